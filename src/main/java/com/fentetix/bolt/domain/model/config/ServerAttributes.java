/*
 * Holds one immutable set of server-supplied settings: two API endpoint URLs, two key strings
 * (stripePk and stripePkLive), document URLs, a legal-docs version, an Android force-update URL
 * with its texts, and two flags. Values enter only through the constructor, which rejects null for
 * five of the strings and lets the rest be null. Most of them are read back through getters.
 * equals, hashCode and toString each cover all fifteen fields, so two instances built from the
 * same arguments compare equal and hash alike.
 */
package com.fentetix.bolt.domain.model.config;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ServerAttributes implements Serializable {
  private final String androidForceUpdateButtonText;
  private final String androidForceUpdateMessage;
  private final String androidForceUpdateTitle;
  private final String androidForceUpdateUrl;
  private final String androidMinAppVersionUrl;
  /**
   * Filled from the constructor parameter boltApiUrl and printed by toString under that name, so
   * the field, its getter getApiUrl and the log text use different names for the same value.
   */
  private final String apiUrl;
  private final String chargerAgreementUrl;
  /**
   * Read through isCorporate(), which has the same name as this field.
   */
  private final boolean isCorporate;
  private final String legalDocsVersion;
  private final String privacyPolicyAndTermsUrl;
  private final boolean remoteLoggingEnabled;
  private final String rentalAgreementUrl;
  private final String stripePk;
  private final String stripePkLive;
  private final String tracApiUrl;

  /**
   * Arguments are positional and thirteen of them are Strings, so swapping two of them still
   * compiles. The parameter order also differs from the field declaration order: boltApiUrl and
   * tracApiUrl come first and the two flags come last.
   */
  public ServerAttributes(String boltApiUrl, String tracApiUrl, String stripePk, String stripePkLive, String legalDocsVersion, String androidMinAppVersionUrl, String privacyPolicyAndTermsUrl, String rentalAgreementUrl, String chargerAgreementUrl, String androidForceUpdateUrl, String androidForceUpdateTitle, String androidForceUpdateMessage, String androidForceUpdateButtonText, boolean isCorporate, boolean remoteLoggingEnabled) {
    // Only these five parameters are checked, and a null one throws before any field is set.
    // stripePk, stripePkLive, the three policy and agreement URLs and the three force-update texts
    // may be null and stay null.
    Intrinsics.checkNotNullParameter(boltApiUrl, "boltApiUrl");
    Intrinsics.checkNotNullParameter(tracApiUrl, "tracApiUrl");
    Intrinsics.checkNotNullParameter(legalDocsVersion, "legalDocsVersion");
    Intrinsics.checkNotNullParameter(androidMinAppVersionUrl, "androidMinAppVersionUrl");
    Intrinsics.checkNotNullParameter(androidForceUpdateUrl, "androidForceUpdateUrl");
    this.apiUrl = boltApiUrl;
    this.tracApiUrl = tracApiUrl;
    this.stripePk = stripePk;
    this.stripePkLive = stripePkLive;
    this.legalDocsVersion = legalDocsVersion;
    this.androidMinAppVersionUrl = androidMinAppVersionUrl;
    this.privacyPolicyAndTermsUrl = privacyPolicyAndTermsUrl;
    this.rentalAgreementUrl = rentalAgreementUrl;
    this.chargerAgreementUrl = chargerAgreementUrl;
    this.androidForceUpdateUrl = androidForceUpdateUrl;
    this.androidForceUpdateTitle = androidForceUpdateTitle;
    this.androidForceUpdateMessage = androidForceUpdateMessage;
    this.androidForceUpdateButtonText = androidForceUpdateButtonText;
    this.isCorporate = isCorporate;
    this.remoteLoggingEnabled = remoteLoggingEnabled;
  }

  public final String getAndroidForceUpdateButtonText() {
    return this.androidForceUpdateButtonText;
  }

  public final String getAndroidForceUpdateMessage() {
    return this.androidForceUpdateMessage;
  }

  public final String getAndroidForceUpdateTitle() {
    return this.androidForceUpdateTitle;
  }

  public final String getAndroidForceUpdateUrl() {
    return this.androidForceUpdateUrl;
  }

  public final String getAndroidMinAppVersionUrl() {
    return this.androidMinAppVersionUrl;
  }

  public final String getApiUrl() {
    return this.apiUrl;
  }

  public final String getChargerAgreementUrl() {
    return this.chargerAgreementUrl;
  }

  public final String getLegalDocsVersion() {
    return this.legalDocsVersion;
  }

  public final String getPrivacyPolicyAndTermsUrl() {
    return this.privacyPolicyAndTermsUrl;
  }

  public final String getRentalAgreementUrl() {
    return this.rentalAgreementUrl;
  }

  public final String getStripePk() {
    return this.stripePk;
  }

  public final String getStripePkLive() {
    return this.stripePkLive;
  }

  public final String getTracApiUrl() {
    return this.tracApiUrl;
  }

  public final boolean isCorporate() {
    return this.isCorporate;
  }

  /**
   * The class is final, so the instanceof test below cannot match a subclass, and equality stays
   * symmetric.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Intrinsics.areEqual treats two nulls as equal and null versus non-null as unequal, which the
    // nullable strings rely on. The && chain stops at the first field that differs.
    if ((obj instanceof ServerAttributes)
        && Intrinsics.areEqual(this.apiUrl, ((ServerAttributes) obj).apiUrl)
        && Intrinsics.areEqual(this.tracApiUrl, ((ServerAttributes) obj).tracApiUrl)
        && Intrinsics.areEqual(this.stripePk, ((ServerAttributes) obj).stripePk)
        && Intrinsics.areEqual(this.stripePkLive, ((ServerAttributes) obj).stripePkLive)
        && Intrinsics.areEqual(this.legalDocsVersion, ((ServerAttributes) obj).legalDocsVersion)
        && Intrinsics.areEqual(this.androidMinAppVersionUrl, ((ServerAttributes) obj).androidMinAppVersionUrl)
        && Intrinsics.areEqual(this.privacyPolicyAndTermsUrl, ((ServerAttributes) obj).privacyPolicyAndTermsUrl)
        && Intrinsics.areEqual(this.rentalAgreementUrl, ((ServerAttributes) obj).rentalAgreementUrl)
        && Intrinsics.areEqual(this.chargerAgreementUrl, ((ServerAttributes) obj).chargerAgreementUrl)
        && Intrinsics.areEqual(this.androidForceUpdateUrl, ((ServerAttributes) obj).androidForceUpdateUrl)
        && Intrinsics.areEqual(this.androidForceUpdateTitle, ((ServerAttributes) obj).androidForceUpdateTitle)
        && Intrinsics.areEqual(this.androidForceUpdateMessage, ((ServerAttributes) obj).androidForceUpdateMessage)
        && Intrinsics.areEqual(this.androidForceUpdateButtonText, ((ServerAttributes) obj).androidForceUpdateButtonText)
        && this.isCorporate == ((ServerAttributes) obj).isCorporate
        && this.remoteLoggingEnabled == ((ServerAttributes) obj).remoteLoggingEnabled) {
      return true;
    }
    return false;
  }

  /**
   * Folds the same fields, in the same order as equals, with a multiplier of 31, so equal
   * instances always hash equal. A null string adds 0, and int overflow simply wraps.
   */
  public int hashCode() {
    String apiUrl = this.apiUrl;
    // Starts at 0 and is replaced only when the button text is non-null, which gives the same
    // null-as-0 rule that the other strings get inline.
    int buttonTextHash = 0;
    int result =
        (apiUrl != null ? apiUrl.hashCode() : 0)
            * 31;
    String tracApiUrl = this.tracApiUrl;
    result =
        (result + (tracApiUrl != null ? tracApiUrl.hashCode() : 0))
            * 31;
    String stripePk = this.stripePk;
    result =
        (result + (stripePk != null ? stripePk.hashCode() : 0))
            * 31;
    String stripePkLive = this.stripePkLive;
    result =
        (result + (stripePkLive != null ? stripePkLive.hashCode() : 0))
            * 31;
    String legalDocsVersion = this.legalDocsVersion;
    result =
        (result + (legalDocsVersion != null ? legalDocsVersion.hashCode() : 0))
            * 31;
    String androidMinAppVersionUrl = this.androidMinAppVersionUrl;
    result =
        (result + (androidMinAppVersionUrl != null ? androidMinAppVersionUrl.hashCode() : 0))
            * 31;
    String privacyPolicyAndTermsUrl = this.privacyPolicyAndTermsUrl;
    result =
        (result + (privacyPolicyAndTermsUrl != null ? privacyPolicyAndTermsUrl.hashCode() : 0))
            * 31;
    String rentalAgreementUrl = this.rentalAgreementUrl;
    result =
        (result + (rentalAgreementUrl != null ? rentalAgreementUrl.hashCode() : 0))
            * 31;
    String chargerAgreementUrl = this.chargerAgreementUrl;
    result =
        (result + (chargerAgreementUrl != null ? chargerAgreementUrl.hashCode() : 0))
            * 31;
    String androidForceUpdateUrl = this.androidForceUpdateUrl;
    result =
        (result + (androidForceUpdateUrl != null ? androidForceUpdateUrl.hashCode() : 0))
            * 31;
    String androidForceUpdateTitle = this.androidForceUpdateTitle;
    result =
        (result + (androidForceUpdateTitle != null ? androidForceUpdateTitle.hashCode() : 0))
            * 31;
    String androidForceUpdateMessage = this.androidForceUpdateMessage;
    result =
        (result + (androidForceUpdateMessage != null ? androidForceUpdateMessage.hashCode() : 0))
            * 31;
    String androidForceUpdateButtonText = this.androidForceUpdateButtonText;
    if (androidForceUpdateButtonText != null) {
      buttonTextHash = androidForceUpdateButtonText.hashCode();
    }
    result =
        (result + buttonTextHash)
            * 31;
    boolean corporate = this.isCorporate;
    // Starts at 1 and drops to 0 when logging is disabled, mirroring the corporate ? 1 : 0 term
    // above.
    int loggingHash = 1;
    result =
        (result + (corporate ? 1 : 0))
            * 31;
    boolean loggingEnabled = this.remoteLoggingEnabled;
    if (!loggingEnabled) {
      loggingHash = 0;
    }
    // The last term is added without another multiply by 31. Example: if the string terms leave
    // result at 0, isCorporate true gives (0 + 1) * 31 = 31, and remoteLoggingEnabled false
    // returns 31 + 0 = 31. With both flags true it returns 32.
    return result + loggingHash;
  }

  /**
   * Prints all fifteen fields in constructor order, under the constructor's parameter names and
   * the label ServerAttributesDto. Null fields appear as the text null.
   */
  public String toString() {
    return "ServerAttributesDto(boltApiUrl="
        + this.apiUrl
        + ", tracApiUrl="
        + this.tracApiUrl
        + ", stripePk="
        + this.stripePk
        + ", stripePkLive="
        + this.stripePkLive
        + ", legalDocsVersion="
        + this.legalDocsVersion
        + ", androidMinAppVersionUrl="
        + this.androidMinAppVersionUrl
        + ", privacyPolicyAndTermsUrl="
        + this.privacyPolicyAndTermsUrl
        + ", rentalAgreementUrl="
        + this.rentalAgreementUrl
        + ", chargerAgreementUrl="
        + this.chargerAgreementUrl
        + ", androidForceUpdateUrl="
        + this.androidForceUpdateUrl
        + ", androidForceUpdateTitle="
        + this.androidForceUpdateTitle
        + ", androidForceUpdateMessage="
        + this.androidForceUpdateMessage
        + ", androidForceUpdateButtonText="
        + this.androidForceUpdateButtonText
        + ", isCorporate="
        + this.isCorporate
        + ", remoteLoggingEnabled="
        + this.remoteLoggingEnabled
        + ")";
  }
}
