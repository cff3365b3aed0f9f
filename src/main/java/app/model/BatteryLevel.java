/*
 * Maps a battery percentage onto one of four bands and gives each band three drawable variants.
 * Callers turn a raw value into a band with FACTORY.fromPercent, then pick the drawable for a
 * display style with getIconRes and an IconType.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.DrawableIds;

public enum BatteryLevel {

  LOW(0, 19, DrawableIds.battery_low_light, DrawableIds.battery_low, DrawableIds.battery_low_grey),

  MEDIUM(20, 69, DrawableIds.battery_medium_light, DrawableIds.battery_medium, DrawableIds.battery_medium_grey),

  MEDIUM_FULL(70, 94, DrawableIds.battery_medium_full_light, DrawableIds.battery_medium_full, DrawableIds.battery_medium_full_grey),

  FULL(95, 100, DrawableIds.battery_full_light, DrawableIds.battery_full, DrawableIds.battery_full_grey);

  public final static Factory FACTORY = new Factory();

  private final int minLevel;

  private final int maxLevel;

  private final int lightIcon;

  private final int defaultIcon;

  private final int greyIcon;

  BatteryLevel(int minLevel, int maxLevel, int light, int defaultIcon, int grey) {
    this.minLevel = minLevel;
    this.maxLevel = maxLevel;
    this.lightIcon = light;
    this.defaultIcon = defaultIcon;
    this.greyIcon = grey;
  }

  /**
   * Chooses among the three stored drawables; DEFAULT shares its branch with default, so any value
   * that is not LIGHT or GREY gets defaultIcon.
   */
  public int getIconRes(@NonNull IconType iconType) {
    int icon;
    switch (iconType) {
      case LIGHT:
        icon = lightIcon;
        break;
      case GREY:
        icon = greyIcon;
        break;
      case DEFAULT:
      default:
        icon = defaultIcon;
        break;
    }
    return icon;
  }

  public int getMinLevel() {
    return minLevel;
  }

  public int getDefaultIcon() {
    return defaultIcon;
  }

  public int getMaxLevel() {
    return maxLevel;
  }

  public static final class Factory {

    private Factory() {}

    /**
     * Tests the bands in order against their inclusive bounds, so 19 gives LOW, 20 gives MEDIUM
     * and 94 gives MEDIUM_FULL. FULL is the fallback: null, 95 to 100, and values below 0 or above
     * 100 match no earlier test and all return FULL.
     */
    public BatteryLevel fromPercent(@Nullable Integer level) {
      if (level == null) return FULL;
      if (LOW.getMinLevel() <= level && LOW.getMaxLevel() >= level) return LOW;
      if (MEDIUM.getMinLevel() <= level && MEDIUM.getMaxLevel() >= level) return MEDIUM;
      if (MEDIUM_FULL.getMinLevel() <= level && MEDIUM_FULL.getMaxLevel() >= level) return MEDIUM_FULL;
      return FULL;
    }
  }
}
