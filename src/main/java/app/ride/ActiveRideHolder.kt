/*
 * Reads the shared app config on every call and keeps no state of its own.
 */
package app.ride

import app.session.AppContainer

/** Tells whether the signed-in rider has a rental under way, from the stored user's attributes. */
object ActiveRideHolder {

  /**
   * False, not null, when the user, its attributes or hasRide is missing, since the safe calls
   * yield null and null == true is false.
   */
  fun hasActiveRide(): Boolean = AppContainer.AppConfig.getAppConfig().getUser()?.attributes?.hasRide == true
}
