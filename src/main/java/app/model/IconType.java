/*
 * Selects which of a BatteryLevel's three drawables getIconRes returns.
 */
package app.model;

public enum IconType {
  DEFAULT, LIGHT, GREY;

  private IconType() {}
}
