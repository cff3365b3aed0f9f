package app.res.ids;

/**
 * View resource ids used by the binding classes, all in the 0x7f0a id range.
 */
public final class ViewIds {
    /**
     * Values are compile-time constants, so they are inlined wherever they are used and must match
     * the ids the layouts actually declare.
     */
    public static final int titleLabel = 0x7f0a024c;
    public static final int viewId0501 = 0x7f0a0501;
    public static final int viewId025c = 0x7f0a025c;
    public static final int viewId0506 = 0x7f0a0506;
    public static final int viewId0264 = 0x7f0a0264;
    /**
     * Names here need not match the fields that use them; bindings map, for example, cardNote to a
     * hintText field and counterText to a subtitleText field.
     */
    public static final int cardIcon = 0x7f0a050e;
    public static final int cardTitle = 0x7f0a0266;
    public static final int viewId0512 = 0x7f0a0512;
    public static final int secondaryButton = 0x7f0a0279;
    public static final int viewId056b = 0x7f0a056b;
    public static final int topGuideline = 0x7f0a02a5;
    public static final int promoButton = 0x7f0a0580;
    public static final int listGuideline = 0x7f0a02a6;
    public static final int viewId0584 = 0x7f0a0584;
    public static final int bottomGuideline = 0x7f0a02a8;
    public static final int viewId058a = 0x7f0a058a;
    public static final int viewId02b9 = 0x7f0a02b9;
    public static final int viewId058e = 0x7f0a058e;
    public static final int viewId02ba = 0x7f0a02ba;
    public static final int viewId0590 = 0x7f0a0590;
    public static final int viewId02bd = 0x7f0a02bd;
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
    public static final int bodyText = 0x7f0a038b;
    public static final int viewId05ed = 0x7f0a05ed;
    public static final int ctaButton = 0x7f0a038c;
    public static final int viewId05fd = 0x7f0a05fd;
    public static final int bannerView = 0x7f0a038d;
    public static final int leftButton = 0x7f0a05ff;
    public static final int dividerView = 0x7f0a038e;
    public static final int rightButton = 0x7f0a0600;
    public static final int counterText = 0x7f0a038f;
    public static final int bottomBarrier = 0x7f0a0602;
    public static final int itemGroup = 0x7f0a0390;
    public static final int legalText = 0x7f0a0608;
    public static final int badgeImage = 0x7f0a0391;
    public static final int viewId0658 = 0x7f0a0658;
    public static final int captionText = 0x7f0a0392;
    public static final int recyclerView = 0x7f0a0659;
    /**
     * Declaration order is irrelevant; lookups go only by the numeric value.
     */
    public static final int viewId00a5 = 0x7f0a00a5;
    public static final int infoText = 0x7f0a0393;
    public static final int headerText = 0x7f0a065a;
    public static final int fab = 0x7f0a00a6;
    public static final int detailText = 0x7f0a0394;
    public static final int progressIndicator = 0x7f0a065b;
    public static final int pickerTitle = 0x7f0a00a7;
    public static final int viewId039c = 0x7f0a039c;
    public static final int statusText = 0x7f0a065c;
    public static final int titleText = 0x7f0a00d3;
    public static final int viewId03a7 = 0x7f0a03a7;
    public static final int timerText = 0x7f0a065d;
    public static final int viewId00e7 = 0x7f0a00e7;
    public static final int viewId03aa = 0x7f0a03aa;
    public static final int thumbnailImage = 0x7f0a065e;
    public static final int subtitleText = 0x7f0a00e9;
    public static final int viewId03ab = 0x7f0a03ab;
    public static final int hintText = 0x7f0a065f;
    public static final int topBarrier = 0x7f0a00ee;
    public static final int viewId03ac = 0x7f0a03ac;
    public static final int avatarImage = 0x7f0a0660;
    public static final int iconImage = 0x7f0a00ef;
    public static final int viewId03d5 = 0x7f0a03d5;
    public static final int cardNote = 0x7f0a0696;
    public static final int viewId00f0 = 0x7f0a00f0;
    public static final int viewId03d6 = 0x7f0a03d6;
    public static final int viewId00fb = 0x7f0a00fb;
    public static final int viewId03d7 = 0x7f0a03d7;
    public static final int viewId0118 = 0x7f0a0118;
    public static final int nameInput = 0x7f0a03f5;
    public static final int viewId0127 = 0x7f0a0127;
    public static final int footerText = 0x7f0a0419;
    public static final int closeButton = 0x7f0a0165;
    public static final int cardButton = 0x7f0a0425;
    public static final int viewId0169 = 0x7f0a0169;
    public static final int viewId0450 = 0x7f0a0450;
    public static final int viewId0185 = 0x7f0a0185;
    public static final int extraInput = 0x7f0a048a;
    public static final int viewId018a = 0x7f0a018a;
    public static final int viewId0492 = 0x7f0a0492;
    public static final int countryPicker = 0x7f0a019d;
    public static final int viewId04ab = 0x7f0a04ab;
    public static final int viewId01c2 = 0x7f0a01c2;
    public static final int viewId04b6 = 0x7f0a04b6;
    public static final int viewId01ce = 0x7f0a01ce;
    public static final int viewId04b8 = 0x7f0a04b8;
    public static final int viewId01f5 = 0x7f0a01f5;
    public static final int viewId04b9 = 0x7f0a04b9;
    public static final int phoneInput = 0x7f0a020f;
    public static final int viewId04ce = 0x7f0a04ce;
    public static final int viewId0216 = 0x7f0a0216;
    public static final int viewId04cf = 0x7f0a04cf;
    public static final int actionButton = 0x7f0a021f;
    public static final int viewId04d0 = 0x7f0a04d0;
    public static final int viewId0241 = 0x7f0a0241;
    public static final int valueText = 0x7f0a04e2;
    public static final int viewId0242 = 0x7f0a0242;
    public static final int viewId04e9 = 0x7f0a04e9;
    public static final int viewId0243 = 0x7f0a0243;
    public static final int cardSubtitle = 0x7f0a04fd;

}
