/*
 * Enumerates the supported brands, each pairing name, description and icon resources and a further
 * StringRes id with an Android application id. FACTORY.fromName turns a stored constant name back
 * into a Brand and falls back to BOLT.
 */
package app.model;

import androidx.annotation.NonNull;

import app.resources2.DrawableIds;
import app.resources2.StringRes;

public enum Brand {

  BOLT(DrawableIds.brand_bolt_name, DrawableIds.brand_bolt_description, DrawableIds.brand_bolt_icon, StringRes.brand_bolt, "com.fentetix.bolt"),

  GOTCHA(DrawableIds.brand_gotcha_name, DrawableIds.brand_gotcha_description, DrawableIds.brand_gotcha_icon, StringRes.brand_gotcha, "com.gotcha.gotchascooters"),

  SOCIAL_BICYCLES(DrawableIds.brand_social_bicycles_name, DrawableIds.brand_social_bicycles_description, DrawableIds.brand_social_bicycles_icon, StringRes.brand_social_bicycles, "com.socialbicycles.app");

  public final static Factory FACTORY = new Factory();

  /**
   * Returned by getDefault, and by fromName when no constant matches.
   */
  private final static Brand DEFAULT_BRAND = BOLT;

  private final int nameRes;

  private final int descriptionRes;

  private final int iconRes;

  private final int appResId;

  /**
   * Application id in reverse-domain package form, compared by matchesAppId.
   */
  @NonNull private final String appId;

  Brand(int nameRes, int descriptionRes, int iconRes, int appResId, @NonNull String appId) {
    this.nameRes = nameRes;
    this.descriptionRes = descriptionRes;
    this.iconRes = iconRes;
    this.appResId = appResId;
    this.appId = appId;
  }

  @NonNull
  public final static Brand getDefault() {
    return DEFAULT_BRAND;
  }

  @NonNull public String getAppId() {
    return appId;
  }

  public int getAppResId() {
    return appResId;
  }

  public int getNameRes() {
    return nameRes;
  }

  public int getDescriptionRes() {
    return descriptionRes;
  }

  /**
   * Exact, case-sensitive comparison against the stored application id.
   */
  public boolean matchesAppId(@NonNull String id) {
    return appId.equals(id);
  }

  public int getIconRes() {
    return iconRes;
  }

  public static final class Factory {

    private Factory() {}

    /**
     * Compares the input with each constant's name() exactly, so "bolt" or an unknown name returns
     * BOLT rather than failing.
     */
    public @NonNull Brand fromName(@NonNull String name) {
      for (Brand brand : values()) {
        if (brand.name().equals(name)) {
          return brand;
        }
      }
      return getDefault();
    }

    public final @NonNull Brand getDefault() {
      return Brand.getDefault();
    }

  }
}
