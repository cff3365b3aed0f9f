/*
 * Keeps one process-wide server configuration in memory. It is read from the config store when the
 * object is first touched, and reload or setServer replace it later. Every accessor reads a field
 * of server.attributes at call time, so it reflects the latest assignment. Assignments are
 * synchronized but reads are not.
 */
package app.intercom

import app.session.AppContainer
import app.util.ColorUtils
import bolt.state.BoltState
import com.fentetix.bolt.domain.model.ServerDto
import java.util.Locale

/** Holds the current server configuration, loaded from and persisted to the config store. */
object DeviceInfo {

  private val configStore: BoltState = AppContainer.AppConfig.getAppConfig()

  /**
   * Left unset when the store holds no server at init, so any accessor throws
   * UninitializedPropertyAccessException until reload or setServer assigns it.
   */
  lateinit var server: ServerDto

  init {
    val stored = configStore.getServer()
    if (stored != null) {
      server = stored
    }
  }

  /** Comma-separated "key:value" pairs; keys are lowercased, malformed entries are skipped. */
  val attributeMap: Map<String, String>
    get() = server.attributes.legalDocsVersion
      .split(",")
      .map { it.split(":") }
      .filter { it.size == 2 }
      .associate { it[0].lowercase(Locale.getDefault()) to it[1] }

  fun getBaseUrl(): String {
    // The base and socket URLs pass through ColorUtils.withTrailingSlash, unlike the other
    // getters, which return attribute values unchanged.
    return ColorUtils.withTrailingSlash(server.attributes.apiUrl)
  }

  fun getSocketUrl(): String {
    return ColorUtils.withTrailingSlash(server.attributes.tracApiUrl)
  }

  fun getServerName(): String = server.attributes.androidForceUpdateUrl

  fun getVersion(): String = server.attributes.androidMinAppVersionUrl

  val privacyUrl: String?
    get() = server.attributes.privacyPolicyAndTermsUrl

  val termsUrl: String?
    get() = server.attributes.rentalAgreementUrl

  val helpUrl: String?
    get() = server.attributes.chargerAgreementUrl

  @Synchronized
  fun reload() {
    val value = configStore.getServer()
    // A missing stored server throws IllegalArgumentException and keeps the previous value.
    require(value != null) { "App config server should not be null" }
    server = value
  }

  @Synchronized
  fun setServer(server: ServerDto, persist: Boolean = true) {
    this.server = server
    if (persist) {
      configStore.setServer(server)
    }
  }
}
