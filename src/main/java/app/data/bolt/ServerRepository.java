/*
 * Collects the app's server-side lookups: which server to use, the current users, the host session
 * and a stream of live events. Calls go through the ApiHolder APIs and return RxJava Singles
 * mapped by the small shared mappers in this package. fetchServer tries the main server first,
 * then a fixed backup configuration server, and reduces a final failure to LoadServerException.
 * getEvents can add to each message event the parking hubs that buildParkingHubs computes from
 * DataStorage and the nearby geofences in BoltState.
 */
package app.data.bolt;

import com.google.maps.android.PolyUtil;
import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.exceptions.ServerUnavailableException;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ServerDto;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DeviceShortInfo;
import com.fentetix.bolt.domain.model.events.StreamEvent;
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import app.core.util.PolygonUtils;
import app.core.util.SessionReset;
import app.data.cache.DataStorage;
import app.domain.extensions.GeofenceDtoKt;
import app.domain.extensions.VehicleTypeKt;
import app.intercom.DeviceInfo;
import app.network2.ApiHolder;
import app.prefs.BaseUrlConfig;
import app.realtime.socket.StateStream;
import app.session.AppContainer;
import app.session.AppInitializer;
import app.util.GeofenceUtils;
import bolt.state.BoltState;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerRepository {

	public static final Companion companion = new Companion(null);
	private final ApiHolder apiHolder;
	/**
	 * Comes from AppInitializer at construction and may be null, in which case getEvents returns
	 * an empty stream.
	 */
	private final StateStream eventSource;
	private final BoltState appConfig;

	public ServerRepository(ApiHolder apiHolder, BoltState appConfig) {
		this.apiHolder = apiHolder;
		this.appConfig = appConfig;
		this.eventSource = AppInitializer.instance.getNetworkClient();
	}

	public static final List parkingHubsOf(ServerRepository serverRepository) {
		return serverRepository.buildParkingHubs();
	}

	/**
	 * Returns one CytaLioDto per nearby geofence of type cytaLio, or null when BoltState holds no
	 * nearby geofences. An empty geofence list gives an empty list, not null.
	 */
	private final List<CytaLioDto> buildParkingHubs() {
		final DataStorage dataStorage = DataStorage.INSTANCE;
		final Set keys = dataStorage.getDevices().keySet();
		final Map positions = dataStorage.getPositions();
		// Keeps only positions whose device id is also a known device. Positions for unknown
		// devices are dropped.
		final Map knownPositions = new LinkedHashMap<>();
		for (Map.Entry entry : (Set<Map.Entry>) positions.entrySet()) {
			if (keys.contains(((Number) entry.getKey()).longValue())) {
				knownPositions.put(entry.getKey(), entry.getValue());
			}
		}
		// Kept mutable so that each hub can remove the vehicles it claims.
		final Set deviceLocations = kotlin.collections.CollectionsKt.toMutableSet(knownPositions.values());

		ArrayList<GeofenceDto> arrayList;
		final Iterable nearbyGeofences = this.appConfig.getNearbyGeofences();
		if (nearbyGeofences != null) {
			final ArrayList destination = new ArrayList();
			Iterator iterator = nearbyGeofences.iterator();
			for (; iterator.hasNext(); ) {
				final Object element = iterator.next();
				if ("cytaLio".equals(GeofenceDtoKt.getType((GeofenceDto) element))) {
					destination.add(element);
				}
			}
			arrayList = destination;
		} else arrayList = null;
		final UserDto user = this.appConfig.getUser();
		UserAttributesDto attributes;
		boolean showV5Bikes;
		// A missing user, missing attributes or a null flag all count as false, so every vehicle
		// placed in a hub is hidden.
		if (user != null && (attributes = user.getAttributes()) != null) {
			showV5Bikes = Boolean.TRUE.equals(attributes.isGotchaMigrationCompleted());
		} else {
			showV5Bikes = false;
		}

		ArrayList<CytaLioDto> parkingHubs;
		if (arrayList != null) {
			parkingHubs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
			for (final GeofenceDto geofence : arrayList) {
				final PolygonUtils.Polygon2 polygon = GeofenceUtils.getPolygon(geofence);
				final ArrayList destination3 = new ArrayList();
				for (final Object element2 : deviceLocations) {
					final DeviceLocation it = (DeviceLocation) element2;
					final boolean b = PolyUtil.containsLocation(it.getLatitude(), it.getLongitude(), polygon, false);
					if (b) {
						destination3.add(element2);
					}
				}
				// a vehicle is counted for the first hub that contains it only
				deviceLocations.removeAll(destination3);
				final ArrayList destination4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(destination3, 10));
				for (final Object vehicleFromHub : destination3) {
					destination4.add(((DeviceLocation) vehicleFromHub).getDeviceId());
				}
				final ArrayList<DeviceShortInfo> destination5 = new ArrayList<>();
				// Each id is looked up in DataStorage again. Devices without a resolvable vehicle
				// type are left out of the hub and are not hidden.
				for (final Object element3 : destination4) {
					long longValue = ((Number) element3).longValue();
					final Device device = (Device) DataStorage.INSTANCE.getDevices().get(longValue);
					DomainVehicleType type;
					String vehicleType;
					if (device != null && (type = VehicleTypeKt.toVehicleType(device)) != null) {
						vehicleType = type.name();
					} else {
						vehicleType = null;
					}
					DeviceShortInfo deviceShortInfo;
					if (vehicleType != null) {
						// This changes the Device held in the DataStorage map itself.
						device.setHidden(!showV5Bikes);
						deviceShortInfo = new DeviceShortInfo(longValue, vehicleType);
					} else {
						deviceShortInfo = null;
					}
					if (deviceShortInfo != null) {
						destination5.add(deviceShortInfo);
					}
				}
				// Splits the description on a literal pipe. Only exactly two parts fill the last
				// two fields: "A|B" gives A and B, while "A" or "A|B|C" leaves both null.
				final List parts = kotlin.text.StringsKt.split(geofence.getDescription(), new String[]{"|"}, false, 0);
				parkingHubs.add(new CytaLioDto(geofence.getId(), GeofenceUtils.getDisplayName(geofence), destination5, GeofenceUtils.getCenter(polygon), parts.size() == 2 ? (String) parts.get(0) : null, parts.size() == 2 ? (String) parts.get(1) : null));
			}
		} else parkingHubs = null;
		return parkingHubs;
	}

	public final Single<String> fetchApiBaseUrl() {
		return this.apiHolder.getConfigurationApi().getApiBaseUrl(DeviceInfo.INSTANCE.getServerName());
	}

	public final Single<ServerDto> fetchServer(final AppType appType) {
		// Takes the first emission from the main server. On any error it logs and asks the backup
		// server. Because fetchServerFrom already turns its own failures into LoadServerException,
		// the backup handler logs that exception rather than the network error.
		final Single<ServerDto> onErrorResumeNext = this.apiHolder.getBoltTraccarApi().getServerInfo(appType.getCode())
				.firstOrError().map(new ServerResponseMapper<>(appType))
				.onErrorResumeNext(new Function<Throwable, SingleSource<? extends ServerDto>>() {
					@Override
					public final SingleSource<? extends ServerDto> apply(final Throwable e) {
						timber.log.Timber.e(new ServerUnavailableException("Main Server Unavailable", e));
						return ServerRepository.this.fetchServerFrom("https://server.example/", appType).onErrorResumeNext(BackupServerErrorHandler.instance);
					}
				});
		return onErrorResumeNext;
	}

	public final Single<ServerDto> fetchServerFrom(final String url, final AppType appType) {
		// The path is joined by plain concatenation, so url must end with a slash. For a code x
		// the query becomes server?app=x.
		final Single<ServerDto> onErrorResumeNext = this.apiHolder.getConfigurationApi().getServer(url + "server?app=" + appType.getCode())
				.map(new ConfigServerMapper<>(appType))
				.onErrorResumeNext(LoadServerErrorHandler.instance);
		return onErrorResumeNext;
	}

	public final Single<UserDto> fetchTraccarUser() {
		// Uses only the first emission. An empty response fails with NoSuchElementException.
		final Single<UserDto> map = this.apiHolder.getBoltTraccarApi().getSession().firstOrError().map(TraccarUserMapper.instance);
		return map;
	}

	public final Single<UserDto> fetchBoltUser() {
		final Single<UserDto> map = this.apiHolder.getBoltApi().getCurrentUser().firstOrError().map(BoltUserMapper.instance);
		return map;
	}

	/**
	 * When the flag is true, each message event is rebuilt with freshly computed parking hubs in
	 * place of its own list. Other events pass through unchanged.
	 */
	public final Observable<StreamEvent> getEvents(final boolean includeParkingHubs) {
		final StateStream eventSource = this.eventSource;
		Observable source = null;
		Observable observable = null;
		Label_0230:
		{
			if (eventSource != null) {
				final Observable states = eventSource.states();
				if (states != null) {
					observable = states.map((Function) new Function<StreamEvent, StreamEvent>() {
						@Override
						public final StreamEvent apply(final StreamEvent event) {
							StreamEvent streamEvent;
							if (includeParkingHubs && event instanceof StreamEvent.StreamMessageEvent) {
								final StreamEvent.StreamMessageEvent messageEvent = (StreamEvent.StreamMessageEvent) event;
								streamEvent = new StreamEvent.StreamMessageEvent(messageEvent.getDevices(), messageEvent.getPositions(), messageEvent.getEvents(), (List) parkingHubsOf(ServerRepository.this));
							} else streamEvent = event;
							return streamEvent;
						}
					});
					if (observable != null) {
						source = observable;
						break Label_0230;
					}
				}
			}
			// Reached when there is no event source or states() returns null. Subscribers then
			// just complete.
			final Observable empty = Observable.empty();
			source = empty;
		}
		return source;
	}

	public final Single<UserDto> fetchHost() {
		// The active geofence id scopes the registered session, or null is sent when there is
		// none. The mapped user then goes to CookieHostSetter.
		final GeofenceDto geofenceDto = AppContainer.AppConfig.getAppConfig().getActiveGeofence();
		Integer n;
		if (geofenceDto != null) n = geofenceDto.getId();
		else n = null;
		final Single<UserDto> map = this.apiHolder.getBoltTraccarApi().registerSession(n)
				.firstOrError().map(TraccarHostMapper.instance).doOnSuccess(CookieHostSetter.instance);
		return map;
	}

	public final void resetConfigServer() {
		SessionReset.INSTANCE.setServerUrl(null, true);
	}

	/**
	 * Falls back to the base URL from BaseUrlConfig when there is no company or the company has no
	 * configuration server URL. force is passed on unchanged.
	 */
	public final void applyConfigServer(final boolean force) {
		final CompanyDto company = this.appConfig.getCompany();
		String configServerUrl;
		if (company == null || (configServerUrl = company.getConfigServerUrl()) == null)
			configServerUrl = BaseUrlConfig.INSTANCE.getBaseUrl();
		SessionReset.INSTANCE.setServerUrl(configServerUrl, force);
	}

	public final void setLogging(final boolean enable) {
		AppInitializer.instance.refreshSession(enable);
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
