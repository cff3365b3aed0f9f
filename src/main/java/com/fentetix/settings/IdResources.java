/*
 * Aliases view ids from the app's R class under the names the settings screens use. Most aliases
 * match their R entry, but the last eleven point at ids with other names. A search of the layouts
 * therefore has to use the R name, not the alias.
 */
package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class IdResources {
    public static final int chargerAgreement = R.id.chargerAgreement;
    public static final int privacyAndTerms = R.id.privacyAndTerms;
    public static final int rentalAgreement = R.id.rentalAgreement;
    public static final int checkBox = R.id.checkBox;
    public static final int webContentLayout = R.id.webContentLayout;
    public static final int actionButton = R.id.actionButton;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int webView = R.id.webView;
    public static final int addressText = R.id.addressText;
    public static final int addressDivider = R.id.addressDivider;
    public static final int cityText = R.id.cityText;
    public static final int emailText = R.id.emailText;
    public static final int nameDivider = R.id.nameDivider;
    public static final int nameText = R.id.nameText;
    public static final int phoneText = R.id.phoneText;
    public static final int phoneDivider = R.id.phoneDivider;
    public static final int valueText = R.id.valueText;
    public static final int zipText = R.id.zipText;
    public static final int zipDivider = R.id.zipDivider;
    /**
     * headerText is the view whose id is area in the layouts.
     */
    public static final int headerText = R.id.area;
    /**
     * contentLayout resolves to findMyScooterLayout.
     */
    public static final int contentLayout = R.id.findMyScooterLayout;
    /**
     * titleText resolves to R.id.key.
     */
    public static final int titleText = R.id.key;
    /**
     * infoText1 to infoText8 map in order to legal, logOut, notifications, testUserSettings,
     * truckSettings, updateAccount, version and welcomeMessage.
     */
    public static final int infoText1 = R.id.legal;
    public static final int infoText2 = R.id.logOut;
    public static final int infoText3 = R.id.notifications;
    public static final int infoText4 = R.id.testUserSettings;
    public static final int infoText5 = R.id.truckSettings;
    public static final int infoText6 = R.id.updateAccount;
    public static final int infoText7 = R.id.version;
    public static final int infoText8 = R.id.welcomeMessage;
}
