package app.mapper.detail;

import com.fentetix.bolt.boltserver.model.CityStats;
import com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats;
import com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem;
import com.fentetix.bolt.domain.model.geofence.RadarGroup;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.stream.Collectors;

public final class DetailMapperKt {


    public static final com.fentetix.bolt.domain.model.geofence.CityStats toDomainDetail(CityStats dto){
        final String cityName = dto.getCity();

    return new com.fentetix.bolt.domain.model.geofence.CityStats(
      cityName == null ? "" : cityName,
      dto.getLastUpdated() == null ? "" : dto.getLastUpdated(),
      dto.getLastUpdatedDateTime() == null ? "" : dto.getLastUpdatedDateTime().toString(),
      dto.getLastUpdatedTimezone() == null ? "" : dto.getLastUpdatedTimezone(),
      dto.getTotalDeployed() == null ? 0 : dto.getTotalDeployed(),
      dto.getGroups() == null ? CollectionsKt.emptyList() : dto.getGroups().stream().map(
        it -> toDomainLine(it)).collect(Collectors.toList()));}



    public static final GeofenceDeviceStats toDomainSummary(com.fentetix.bolt.boltserver.model.GeofenceDeviceStats dto) {
        // A null items list stays null here and is swapped for an empty list on the next line.
        List<com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem> items = dto.getItems() == null ? null : dto.getItems().stream().map(it -> toDomainPrice(it)).collect(Collectors.toList());
        // Example: items null and total 7 give an empty list and 7; a null total gives 0.
        return new GeofenceDeviceStats(items == null ? CollectionsKt.emptyList() : items, dto.getTotal() == null ? 0 : dto.getTotal());
    }

    public static final com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem toDomainPrice(com.fentetix.bolt.boltserver.model.GeofenceDeviceStatsItem dto) {
        return new GeofenceDeviceStatsItem(dto.getGeofenceName() == null ? "" :  dto.getGeofenceName(), dto.getCount() == null ? 0 :  dto.getCount());
    }

    public static final com.fentetix.bolt.domain.model.geofence.RadarGroup toDomainLine(com.fentetix.bolt.boltserver.model.CityGroup dto) {
        return new RadarGroup(dto.getName() == null ? "" :  dto.getName(), dto.getCount() == null ? 0 :  dto.getCount());
    }

    }
