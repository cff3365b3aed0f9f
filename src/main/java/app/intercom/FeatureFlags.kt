/*
 * Keeps the current user in a process-wide object: read from the config store on first access,
 * replaced by setUser or reload, and reset in memory by clear. Most members read one field of
 * user.attributes at call time. Several fields are comma-separated lists: vehicleLookup joins them
 * by position into priced CompletedRide entries, parseVehicleList builds ContactInfo from "|"
 * triples, and sessionAgeMillis measures the first vehicleLevels timestamp against KronosTime.
 */
package app.intercom

import app.core.util.KronosTime
import app.domain.extensions.hasAttributeFlag
import bolt.state.BoltState
import app.session.AppContainer
import com.fentetix.bolt.domain.enums.DomainVehicleType
import com.fentetix.bolt.domain.model.UserDto
import com.fentetix.bolt.domain.model.rental.CompletedRide
import com.fentetix.bolt.domain.model.rental.ContactInfo
import java.util.Locale

/** Holds the current user, loaded from and persisted to the config store, and reads values from its attributes. */
object FeatureFlags {

  private val sessionStore = AppContainer.AppConfig.getAppConfig()
  private val configStore: BoltState = AppContainer.AppConfig.getAppConfig()

  /**
   * Unset if the store held no user at init, so every reader throws
   * UninitializedPropertyAccessException until setUser or reload runs.
   */
  lateinit var user: UserDto

  init {
    val stored = configStore.getUser()
    if (stored != null) {
      user = stored
    }
  }

  @Synchronized
  fun reload() {
    val value = configStore.getUser()
    // A missing stored user throws IllegalArgumentException and leaves the current user in place.
    require(value != null) { "App config user should not be null" }
    user = value
  }

  @Synchronized
  fun setUser(user: UserDto, persist: Boolean = true) {
    this.user = user
    if (persist) {
      configStore.setUser(user)
    }
  }

  fun user(): UserDto = user

  /** Forgets the user in memory only (the store keeps it), so no flag of the previous session stays. */
  @Synchronized
  fun clear() {
    user = UserDto()
  }

  /** Comma-separated "key:value" pairs; keys are lowercased, malformed entries are skipped. */
  fun getAttributeMap(): MutableMap<String, String> {
    // For example, countryCode "EN:2,x,a:b:c" gives {en=2}, because "x" and "a:b:c" do not split
    // into exactly two parts.
    return countryCode
      .split(",")
      .map { it.split(":") }
      .filter { it.size == 2 }
      .associate { it[0].lowercase(Locale.getDefault()) to it[1] }
      .toMutableMap()
  }

  val sessionAgeMillis: Long?
    get() {
      // Null when there is no vehicleLevels value; with several comma entries only the first is
      // parsed.
      val dateStr = vehicleLevels ?: return null
      val first = if (dateStr.contains(",")) dateStr.split(",")[0] else dateStr
      // An unparsable date yields 0, not null; otherwise a date parsed as epoch 1000 ms with now
      // at 61000 ms gives 60000.
      val legacyDate = KronosTime.instance.parseDate(first, "yyyy-MM-dd'T'HH:mm:ssZ", null) ?: return 0
      return KronosTime.instance.now() - legacyDate.time
    }

  val accountId: String?
    get() = user.attributes.referralCode

  val vehicleCodes: String?
    get() = user.attributes.currentRiders

  val addedRiders: List<ContactInfo>?
    get() = parseVehicleList(vehicleCodes)

  val depositCredit: String?
    get() = user.attributes.depositAmount

  val lockedDeviceCodes: String?
    get() = user.attributes.autoPausedQrs

  val fleetCodes: String?
    get() = user.attributes.frequentRiders

  val riders: List<ContactInfo>?
    get() = parseVehicleList(fleetCodes)

  val isVerified: Boolean
    get() = user.attributes.hasPhoneVerified

  val isActive: Boolean
    get() = user.attributes.hasRide

  val locale: Boolean
    get() = user.attributes.hasAgeVerified

  val countryCode: String
    get() = user.attributes.legalDocsVersionSeen

  val avatarUrl: String?
    get() = user.attributes.navigationApp

  val vehicleLookup: Map<Int, CompletedRide>?
    get() {
      val idsRaw = vehicleIds ?: return null
      val ids = idsRaw.split(",")
      val levelsRaw = vehicleLevels ?: return null
      val levels = levelsRaw.split(",")
      val namesRaw = vehicleNames ?: return null
      val names = namesRaw.split(",")
      val contactsRaw = vehicleCodes ?: ""
      val contactCodes = contactsRaw.split(",")
      val vehicleTypesRaw = vehicleTypes ?: return null
      val vehicleTypes = vehicleTypesRaw.split(",")
      // Only ids and levels are checked for equal length; a names or types list shorter than ids
      // throws IndexOutOfBoundsException at the first missing index.
      if (ids.size != levels.size) return null
      // A lone "0" id counts as having no vehicles.
      if (ids.size == 1 && ids[0] == "0") return null

      return ids.filter { it.isNotBlank() }
        .mapIndexed { index, vehicleId ->
          // The first entry always belongs to the current rider.
          val contact = if (index == 0) {
            ContactInfo("KEY_RIDER_ME")
          } else {
            // Each non-first contact entry needs three "|" parts, e.g. "a|b|c"; a missing entry
            // gives an empty contact, and fewer parts throws IndexOutOfBoundsException.
            val parts = contactCodes.getOrNull(index)?.split("|")
            if (parts == null) ContactInfo("") else ContactInfo(parts[0], parts[1], parts[2])
          }
          // Keys run 0, 1, 2 by position among the non-blank ids, and the rate comes from
          // GeofenceConfig for the type looked up by name.
          index to CompletedRide(
            vehicleId,
            levels[index],
            names[index],
            contact,
            vehicleTypes[index],
            GeofenceConfig.instance.getPriceMinuteRate(DomainVehicleType.byName(vehicleTypes[index]))
          )
        }
        .toMap()
    }

  val vehicleCount: Int
    get() = vehicleLookup?.size ?: 0

  val vehicleNames: String?
    get() = user.attributes.rideEnd

  val vehicleIds: String?
    get() = user.attributes.rideQr

  val vehicleLevels: String?
    get() = user.attributes.rideStart

  val vehicleTypes: String?
    get() = user.attributes.rideVehicleType

  fun isTruckerModeEnabled(): Boolean = user.attributes.isTruck

  fun isEmailVerified(): Boolean = user.attributes.isGm

  fun isGmModeEnabled(): Boolean = isEmailVerified()

  fun hasRatedApp(): Boolean = user.attributes.hasRatedApp

  /**
   * True only when the user has the attribute flag and trucker mode is on; canVerifyEmail pairs
   * the same flag with the isGm attribute.
   */
  fun canVerifyPhone(): Boolean = user.hasAttributeFlag() && isTruckerModeEnabled()

  fun canVerifyEmail(): Boolean = user.hasAttributeFlag() && isEmailVerified()

  private fun parseVehicleList(codes: String?): List<ContactInfo>? {
    val raw = codes ?: return null
    // For example, "parent,a|b|c, " yields one ContactInfo(a, b, c): blank and "parent" entries
    // are dropped, and an entry with fewer than three parts throws IndexOutOfBoundsException.
    return raw.split(",")
      .filter { it.isNotBlank() && it != "parent" }
      .map { it.split("|") }
      .map { ContactInfo(it[0], it[1], it[2]) }
  }
}
