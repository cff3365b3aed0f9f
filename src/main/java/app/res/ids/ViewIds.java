/*
 * Collects the int IDs that the view binding classes pass to findViewById, so each bind method
 * names its children through this class instead of repeating numbers. The first block holds fixed
 * hexadecimal literals, and the second reads R.id fields, so those values follow the app's
 * resource build. Every shown binding takes its child IDs from here, so changing a value changes
 * which child view a binding finds. A value that matches no view in the layout makes that
 * binding's bind throw.
 */
package app.res.ids;

import com.fentetix.bolt.R;

public final class ViewIds {
    /**
     * LoyaltyBannerBinding looks this up and stores it in its titleText field.
     */
    public static final int titleLabel = 0x7f0a024c;
    /**
     * Constants named viewId plus four hex digits take those digits from the end of their own
     * value.
     */
    public static final int viewId0501 = 0x7f0a0501;
    public static final int viewId025c = 0x7f0a025c;
    public static final int viewId0506 = 0x7f0a0506;
    public static final int viewId0264 = 0x7f0a0264;
    /**
     * CardBinding's iconImage; the view under it must be an ImageView or the cast in bind throws.
     */
    public static final int cardIcon = 0x7f0a050e;
    /**
     * First ID CardBinding checks, bound to its titleText.
     */
    public static final int cardTitle = 0x7f0a0266;
    public static final int viewId0512 = 0x7f0a0512;
    /**
     * DialogButtonsBinding's secondaryButton, cast to MaterialButton.
     */
    public static final int secondaryButton = 0x7f0a0279;
    public static final int viewId056b = 0x7f0a056b;
    /**
     * LoyaltyBannerBinding's topGuideline, cast to a ConstraintLayout Guideline.
     */
    public static final int topGuideline = 0x7f0a02a5;
    /**
     * LoyaltyBannerBinding's promoButton, also exposed there as showFullReceipt.
     */
    public static final int promoButton = 0x7f0a0580;
    /**
     * First ID ProgressListBinding checks, stored in its guideline field.
     */
    public static final int listGuideline = 0x7f0a02a6;
    public static final int viewId0584 = 0x7f0a0584;
    /**
     * LoyaltyBannerBinding looks this up and stores it in startGuideline rather than in a field of
     * this name.
     */
    public static final int bottomGuideline = 0x7f0a02a8;
    public static final int viewId058a = 0x7f0a058a;
    public static final int viewId02b9 = 0x7f0a02b9;
    public static final int viewId058e = 0x7f0a058e;
    public static final int viewId02ba = 0x7f0a02ba;
    public static final int viewId0590 = 0x7f0a0590;
    public static final int viewId02bd = 0x7f0a02bd;
    /**
     * CardBinding's footerText, checked after cardIcon.
     */
    public static final int cardFooter = 0x7f0a0591;
    public static final int viewId02c9 = 0x7f0a02c9;
    public static final int viewId0592 = 0x7f0a0592;
    public static final int viewId02ca = 0x7f0a02ca;
    public static final int viewId05a2 = 0x7f0a05a2;
    public static final int viewId02cb = 0x7f0a02cb;
    public static final int viewId05a3 = 0x7f0a05a3;
    public static final int viewId02cc = 0x7f0a02cc;
    public static final int viewId05a4 = 0x7f0a05a4;
    public static final int viewId02cd = 0x7f0a02cd;
    public static final int viewId05a5 = 0x7f0a05a5;
    public static final int viewId0331 = 0x7f0a0331;
    public static final int viewId05d1 = 0x7f0a05d1;
    public static final int viewId0378 = 0x7f0a0378;
    public static final int viewId05d2 = 0x7f0a05d2;
    /**
     * DialogButtonsBinding's bodyText.
     */
    public static final int bodyText = 0x7f0a038b;
    public static final int viewId05ed = 0x7f0a05ed;
    /**
     * LoyaltyBannerBinding's ctaButton, also exposed as lockClose.
     */
    public static final int ctaButton = 0x7f0a038c;
    public static final int viewId05fd = 0x7f0a05fd;
    /**
     * LoyaltyBannerBinding casts this view to LoyaltyVerticalBannerView and also exposes it as
     * lockLoyaltyView.
     */
    public static final int bannerView = 0x7f0a038d;
    /**
     * LoyaltyBannerBinding's leftButton, also exposed as thumbDown.
     */
    public static final int leftButton = 0x7f0a05ff;
    /**
     * LoyaltyBannerBinding keeps this as a plain View with no cast, so any view type matches; also
     * exposed as lockPackageBg.
     */
    public static final int dividerView = 0x7f0a038e;
    /**
     * LoyaltyBannerBinding's rightButton, also exposed as thumbUp.
     */
    public static final int rightButton = 0x7f0a0600;
    /**
     * LoyaltyBannerBinding stores this in its subtitleText field.
     */
    public static final int counterText = 0x7f0a038f;
    /**
     * Second-to-last ID LoyaltyBannerBinding checks, cast to Barrier.
     */
    public static final int bottomBarrier = 0x7f0a0602;
    /**
     * LoyaltyBannerBinding's Group, also exposed as lockPackageGroup.
     */
    public static final int itemGroup = 0x7f0a0390;
    /**
     * Last ID LoyaltyBannerBinding checks before it builds the binding.
     */
    public static final int legalText = 0x7f0a0608;
    /**
     * LoyaltyBannerBinding's badgeImage.
     */
    public static final int badgeImage = 0x7f0a0391;
    public static final int viewId0658 = 0x7f0a0658;
    /**
     * LoyaltyBannerBinding's captionText.
     */
    public static final int captionText = 0x7f0a0392;
    /**
     * ProgressListBinding's recyclerView, also exposed as unlockLoadingAnswers.
     */
    public static final int recyclerView = 0x7f0a0659;
    public static final int viewId00a5 = 0x7f0a00a5;
    /**
     * LoyaltyBannerBinding's infoText.
     */
    public static final int infoText = 0x7f0a0393;
    /**
     * ProgressListBinding's headerText, also exposed as unlockLoadingTitle.
     */
    public static final int headerText = 0x7f0a065a;
    /**
     * First ID PhoneInputBinding checks; its view is exposed as both fab and addRiderSave.
     */
    public static final int fab = 0x7f0a00a6;
    /**
     * LoyaltyBannerBinding's detailText.
     */
    public static final int detailText = 0x7f0a0394;
    /**
     * ProgressListBinding casts this view to CircularProgressIndicator.
     */
    public static final int progressIndicator = 0x7f0a065b;
    /**
     * PhoneInputBinding's pickerTitle, also exposed as addRiderTerms.
     */
    public static final int pickerTitle = 0x7f0a00a7;
    public static final int viewId039c = 0x7f0a039c;
    /**
     * ProgressListBinding's statusText.
     */
    public static final int statusText = 0x7f0a065c;
    /**
     * First ID DialogButtonsBinding checks; LoyaltyBannerBinding's titleText comes from titleLabel
     * instead.
     */
    public static final int titleText = 0x7f0a00d3;
    public static final int viewId03a7 = 0x7f0a03a7;
    /**
     * ProgressListBinding's timerText, also exposed as unlockLoadingDescription.
     */
    public static final int timerText = 0x7f0a065d;
    public static final int viewId00e7 = 0x7f0a00e7;
    public static final int viewId03aa = 0x7f0a03aa;
    /**
     * ProgressListBinding's thumbnailImage.
     */
    public static final int thumbnailImage = 0x7f0a065e;
    /**
     * DialogButtonsBinding's subtitleText.
     */
    public static final int subtitleText = 0x7f0a00e9;
    public static final int viewId03ab = 0x7f0a03ab;
    /**
     * ProgressListBinding's hintText, also exposed as unlockLoadingSkipButton.
     */
    public static final int hintText = 0x7f0a065f;
    /**
     * First ID LoyaltyBannerBinding checks.
     */
    public static final int topBarrier = 0x7f0a00ee;
    public static final int viewId03ac = 0x7f0a03ac;
    /**
     * Last ID ProgressListBinding checks.
     */
    public static final int avatarImage = 0x7f0a0660;
    /**
     * LoyaltyBannerBinding stores this in iconView; CardBinding's iconImage comes from cardIcon
     * instead.
     */
    public static final int iconImage = 0x7f0a00ef;
    public static final int viewId03d5 = 0x7f0a03d5;
    /**
     * Last ID CardBinding checks, stored in its hintText field.
     */
    public static final int cardNote = 0x7f0a0696;
    public static final int viewId00f0 = 0x7f0a00f0;
    public static final int viewId03d6 = 0x7f0a03d6;
    public static final int viewId00fb = 0x7f0a00fb;
    public static final int viewId03d7 = 0x7f0a03d7;
    public static final int viewId0118 = 0x7f0a0118;
    /**
     * PhoneInputBinding's nameInput, also exposed as nameEditText.
     */
    public static final int nameInput = 0x7f0a03f5;
    public static final int viewId0127 = 0x7f0a0127;
    /**
     * Last ID DialogButtonsBinding checks.
     */
    public static final int footerText = 0x7f0a0419;
    /**
     * LoyaltyBannerBinding's closeButton, also exposed as closeBtn.
     */
    public static final int closeButton = 0x7f0a0165;
    /**
     * CardBinding stores this in actionButton, cast to MaterialButton.
     */
    public static final int cardButton = 0x7f0a0425;
    public static final int viewId0169 = 0x7f0a0169;
    public static final int viewId0450 = 0x7f0a0450;
    public static final int viewId0185 = 0x7f0a0185;
    /**
     * Last ID PhoneInputBinding checks; the view is exposed as both extraInput and phoneEditText.
     */
    public static final int extraInput = 0x7f0a048a;
    public static final int viewId018a = 0x7f0a018a;
    public static final int viewId0492 = 0x7f0a0492;
    /**
     * PhoneInputBinding casts this view to the library's CountryCodePicker.
     */
    public static final int countryPicker = 0x7f0a019d;
    public static final int viewId04ab = 0x7f0a04ab;
    public static final int viewId01c2 = 0x7f0a01c2;
    public static final int viewId04b6 = 0x7f0a04b6;
    public static final int viewId01ce = 0x7f0a01ce;
    public static final int viewId04b8 = 0x7f0a04b8;
    public static final int viewId01f5 = 0x7f0a01f5;
    public static final int viewId04b9 = 0x7f0a04b9;
    /**
     * PhoneInputBinding's phoneInput, also exposed as emailEditText.
     */
    public static final int phoneInput = 0x7f0a020f;
    public static final int viewId04ce = 0x7f0a04ce;
    public static final int viewId0216 = 0x7f0a0216;
    public static final int viewId04cf = 0x7f0a04cf;
    /**
     * DialogButtonsBinding stores this in primaryButton.
     */
    public static final int actionButton = 0x7f0a021f;
    public static final int viewId04d0 = 0x7f0a04d0;
    public static final int viewId0241 = 0x7f0a0241;
    /**
     * LoyaltyBannerBinding's valueText, also exposed as receiptTotal.
     */
    public static final int valueText = 0x7f0a04e2;
    public static final int viewId0242 = 0x7f0a0242;
    public static final int viewId04e9 = 0x7f0a04e9;
    public static final int viewId0243 = 0x7f0a0243;
    /**
     * CardBinding stores this in descriptionText.
     */
    public static final int cardSubtitle = 0x7f0a04fd;

    /** Resources the code names that hold no fixed value: the app's R entries. */
    public static final int headerTitle = R.id.headerTitle;
    public static final int headerSubtitle = R.id.headerSubtitle;
    public static final int detailContent = R.id.detailContent;
    public static final int bottomSheet = R.id.bottomSheet;
    public static final int heroImage = R.id.heroImage;
    public static final int priceLabel = R.id.priceLabel;
    public static final int priceValue = R.id.priceValue;
    public static final int detailTitle = R.id.detailTitle;
    public static final int quantityView = R.id.quantityView;
    public static final int totalLabel = R.id.totalLabel;
    public static final int detailsGroup = R.id.detailsGroup;
    public static final int detailIcon = R.id.detailIcon;
    public static final int detailDivider = R.id.detailDivider;
    public static final int extraGroup = R.id.extraGroup;
    public static final int extraIcon = R.id.extraIcon;
    public static final int extraDivider = R.id.extraDivider;
    public static final int confirmButton = R.id.confirmButton;
    public static final int cameraView = R.id.cameraView;
    public static final int cameraTitle = R.id.cameraTitle;
    public static final int cameraActionButton = R.id.cameraActionButton;
    public static final int cameraSubtitle = R.id.cameraSubtitle;
    public static final int cameraContent = R.id.cameraContent;
    public static final int cameraHint = R.id.cameraHint;
    public static final int flashButton = R.id.flashButton;
    public static final int focusView = R.id.focusView;
    public static final int switchButton = R.id.switchButton;
    public static final int previewImage = R.id.previewImage;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int captureButton = R.id.captureButton;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int settingsButton = R.id.settingsButton;
    public static final int previewOverlay = R.id.previewOverlay;
    public static final int icon = R.id.icon;
    public static final int title = R.id.title;
    public static final int progressBar = R.id.progressBar;
    public static final int subtitle = R.id.subtitle;
    public static final int actionDivider = R.id.actionDivider;
    public static final int itemActionButton = R.id.itemActionButton;
    public static final int actionTitle = R.id.actionTitle;
    public static final int actionIcon = R.id.actionIcon;
    public static final int actionSubtitle = R.id.actionSubtitle;
    public static final int progressFrame = R.id.progressFrame;
    public static final int progressContainer = R.id.progressContainer;
    public static final int progressCardLabel = R.id.progressCardLabel;
    public static final int cardProgressBar = R.id.cardProgressBar;
    public static final int startLabel = R.id.startLabel;
    public static final int endLabel = R.id.endLabel;
    public static final int firstText = R.id.firstText;
    public static final int secondText = R.id.secondText;
    public static final int boltButton = R.id.boltButton;
    public static final int progressTitle = R.id.progressTitle;
    public static final int progressIcon = R.id.progressIcon;
    public static final int progressValue = R.id.progressValue;
    public static final int progressLabel = R.id.progressLabel;
    public static final int progressGuideline = R.id.progressGuideline;
    public static final int progressAmount = R.id.progressAmount;
    public static final int progressPercent = R.id.progressPercent;
    public static final int primaryButton = R.id.primaryButton;
    public static final int screenTitle = R.id.screenTitle;
    public static final int listActionButton = R.id.listActionButton;
    public static final int itemHeader = R.id.itemHeader;
    public static final int takePicture = R.id.takePicture;
    public static final int flash = R.id.flash;
    public static final int retake = R.id.retake;
    public static final int continueBtn = R.id.continueBtn;
    public static final int collapsedParkingInstructions = R.id.collapsedParkingInstructions;
    public static final int expandedParkingInstructions = R.id.expandedParkingInstructions;
}
