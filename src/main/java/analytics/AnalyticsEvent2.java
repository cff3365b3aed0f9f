/*
 * Gives each tracked event a fixed wire name. Every constant carries one string, set once through
 * the constructor and read back through getEventName, so callers pass the enum while the text
 * stays in one place.
 */
package analytics;

/**
 * Event names
 */
public enum AnalyticsEvent2 {
    /**
     * getEventName returns the string, not the constant name, and the two often differ in wording.
     * For example, RIDE_STARTED yields "start_ride" and DEPOSIT_PAID yields "pay_deposit", so
     * renaming a constant leaves its string unchanged.
     */
    BOLT_BUCKS_SCREEN_FROM_HOME_OPENED("open_bolt_bucks_screen_from_home"),
    BOLT_BUCKS_SCREEN_FROM_MENU_OPENED("open_bolt_bucks_screen_from_menu"),
    SETTINGS_SCREEN_OPENED("open_settings_screen"),
    UNLOCK_SCREEN_OPENED("open_unlock_screen"),
    RENTED_SCOOTER_POPUP_OPENED("open_rented_scooter_popup"),

    PHONE_NUMBER_SENT("phone_number_sent"),
    /**
     * Failure variants pair with a success event and end in "_failure" rather than repeating the
     * constant's FAILED wording.
     */
    PHONE_NUMBER_SENDING_FAILED("phone_number_sending_failure"),

    PHONE_NUMBER_VERIFIED("phone_number_verified"),
    PHONE_NUMBER_VERIFICATION_FAILED("phone_number_verification_failure"),

    EMAIL_VERIFIED("email_verified"),
    EMAIL_VERIFICATION_FAILED("email_verification_failure"),

    PROFILE_CREATED("profile_created"),
    PROFILE_CREATION_FAILED("profile_creation_failure"),

    RIDE_STARTED("start_ride"),
    DEPOSIT_PAID("pay_deposit"),
    TOTAL_PAID("pay_total"),
    PURCHASED("ecommerce_purchase"),
    PURCHASE_FAILED("ecommerce_purchase_failure"),

    PASSES_FROM_MENU_ITEM_OPENED("open_passes_screen_from_menu_item"),
    PASSES_FROM_MENU_BANNER_OPENED("open_passes_screen_from_menu_banner"),
    PASSES_FROM_HOME_OPENED("open_passes_screen_from_home"),
    PASSES_FROM_LOCK_OPENED("open_passes_screen_from_lock"),

    EMAIL_SENT("email_sent"),
    EMAIL_SENDING_FAILED("email_sending_failure"),

    PICK_RIDER_SCREEN_OPENED("open_pick_rider_screen"),

    SCOOTER_PAUSED("pause_scooter"),
    SCOOTER_RESUMED("resume_scooter"),
    RIDE_ENDED("end_ride"),

    HELP_CHAT_FROM_RECEIPT_OPENED("open_help_chat_from_receipt"),

    PARKING_PHOTO_UPLOADED("parking_photo_uploaded"),

    USER_FOLLOWED("follow_user"),

    ID_SCANNER_OPENED("open_id_scanner"),
    ID_SCANNER_CLOSED("close_id_scanner"),
    ID_SCANNED("scan_id"),
    ID_SCANNING_FAILED("scan_id_failure"),

    /**
     * Only these three strings carry an "android_" prefix.
     */
    APP_UPDATE_REQUESTED("android_app_update_requested"),
    APP_UPDATE_CANCELED("android_app_update_canceled"),
    APP_UPDATE_COMPLETED("android_app_update_completed");

    private final String eventName;
    AnalyticsEvent2(final String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }
}
