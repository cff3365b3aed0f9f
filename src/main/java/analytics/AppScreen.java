/*
 * Maps each screen constant to a human-readable title, stored in a final field by the constructor
 * and returned unchanged by getTitle. The constant name and the title are independent, so code
 * that compares titles must use the strings below, not the names.
 */
package analytics;

/**
 * Screen titles
 */
public enum AppScreen {
    /**
     * Titles need not match the constant: SAFETY yields "Tutorial", so searching the titles for
     * "Safety" would miss it.
     */
    SAFETY("Tutorial"),

    MAP_CUSTOMER("Map Customer"),
    MAP_TRUCK("Map Truck"),

    ONBOARDING_INITIAL("Onboarding Initial"),
    CREATE_PROFILE("Create Profile"),
    LEGAL("Legal"),
    LEGAL_DOCUMENT("Legal Document"),

    BOLT_BUCKS("Bolt Bucks"),
    /**
     * Screens shown as dialogs end their title in "Popup", as here and in later *_DIALOG constants
     * such as SCOOTER_DIALOG.
     */
    BUCKS_REDEEMED("Bucks Redeemed Popup"),
    BUCKS_EARNED("Bucks Earned Popup"),

    WELCOME_MESSAGE("Welcome Message"),
    SELECT_AREA("Select Your Area"),
    SELECT_CITY("Select Your City"),

    SETTINGS("Settings"),
    /**
     * UPDATE_PROFILE is titled "My Profile", another case where name and title differ.
     */
    UPDATE_PROFILE("My Profile"),
    TRUCK_SETTINGS("Truck Settings"),
    KEY_SETTINGS("Key Settings"),
    MY_SCOOTERS("My Scooters"),
    TEST_USER_SETTINGS("Test User Settings"),

    SCAN_QR_CODE("Scan QR Code"),
    /**
     * Manual code entry is titled "Enter Scooter Code", with no mention of QR.
     */
    ENTER_QR_MANUALLY("Enter Scooter Code"),
    WRONG_QR_SCANNED("Wrong QR Code Scanned Popup"),

    VERIFY_SMS("Enter SMS Code"),
    VERIFY_SMS_LOGGED_IN("Enter SMS Code Logged In"),

    VERIFY_EMAIL("Enter Email Code"),

    CORPORATE_ACCESS("Corporate Access"),

    UNLOCK_SCOOTER("Unlock Scooter"),
    UNLOCK_LOADING("Unlock Loading"),

    PAYMENT("Payment"),
    PREPAID("Prepaid"),
    PAYMENT_METHODS("Payment Methods"),
    ADD_PAYMENT_METHOD("Add Payment Method"),
    PAYMENT_HISTORY("Payment History"),
    PAYMENT_DETAILS("Payment Details"),
    PAYMENT_FAILURE("Payment Failure Popup"),
    PAYMENT_FAILURE_RIDE_ENDED("Payment Failure Ride Ended Popup"),

    PACKAGES("Packages"),
    PACKAGE_DETAILS("Package Details"),
    LOYALTY_INFO("Loyalty Info"),
    LOYALTY_REWARD("Loyalty Reward"),
    LEADER_BOARD("Leader Board"),
    LEADER_BOARD_SETTINGS("Leader Board Settings"),

    /**
     * The title is "Pick Rider", and code refers to this constant as PICK_PIDER.
     */
    PICK_PIDER("Pick Rider"),
    ADD_RIDER("Add Rider"),

    SLOW_RIDE_DIALOG("Slow Ride Popup"),
    SCOOTER_DIALOG("Scooter Popup"),
    SCOOTER_INFO_DIALOG("Scooter Info Popup"),

    SAFETY_QUIZ("Safety Quiz"),

    LOCK_SCOOTER("Lock Scooter"),
    RECEIPT_DIALOG("Receipt Popup"),
    /**
     * BAD_AREA_DIALOG and WARNING_AREA_DIALOG are titled as parking popups: "Illegal Parking
     * Popup" and "Warning Parking Popup".
     */
    BAD_AREA_DIALOG("Illegal Parking Popup"),
    WARNING_AREA_DIALOG("Warning Parking Popup"),
    PARKING_PHOTO("Parking Photo"),

    RIDE_HISTORY("Ride History"),
    RIDE_DETAILS("Ride Details"),

    LINK_CLIPPER_CARD("Link Clipper Card"),
    CLIPPER_CARD_INFO("Clipper Card Info"),
    CLIPPER_CARD_ACCOUNT("Clipper Card Account"),

    BECOME_BOOSTER("Become a Booster"),
    BOOSTER_HISTORY("Booster History"),
    BOOSTER_HISTORY_DETAILS("Booster History Details"),

    TRUCK_RADAR("Truck Radar"),

    ADD_TO_CATEGORY("Add to Category"),
    CATEGORY_SUCCESS("Category Success"),

    VERIFY_ID("ID Verification"),

    ZONE_DIALOG("Zone Popup"),

    PARKING_ZONES("Parking Zones"),

    RIDE_ACKNOWLEDGEMENT("Ride Acknowledgement"),
    PARKING_HUB_SCOOTERS("Parking Hub Scooters");

    private final String title;
    AppScreen(final String title) {
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }
}
