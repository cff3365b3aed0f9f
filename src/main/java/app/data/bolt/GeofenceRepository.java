/*
 * Fetches geofences from the remote tracking API, converts them to domain DTOs and delivers them
 * as RxJava Singles, with a second path for the safety pages of a city. fetchGeofences maps the
 * first emitted list, sorts it by display name and stores it in the shared BoltState.
 * loadGeofences runs a filtered request, marks some neutral zones, sorts by name, regroups by type
 * and then styles each geofence from attributes read from GeofenceStore. The nested classes are
 * the mapping, sorting, marking and styling steps these pipelines plug in. Nothing runs until a
 * caller subscribes to the returned Single.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.ApiName;
import com.fentetix.bolt.boltserver.model.Geofence;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.geofenceattributes.ColorDto;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import app.data.cache.GeofenceStore;
import bolt.state.BoltState;
import app.domain.extensions.GeofenceDtoKt;
import app.mapping.GeofenceMapperKt;
import app.mapping.NamedEntityMapperKt;
import app.network2.ApiHolder;
import app.util.ColorUtils;
import app.util.GeofenceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public final class GeofenceRepository {
    /**
     * Supplies the remote clients; both the tracking API and the safety page API are reached
     * through it.
     */
    private final ApiHolder apiHolder;
    /**
     * Shared state that fetchGeofences writes the sorted list into on success.
     */
    private final BoltState appConfig;
    /**
     * Local source of the store-wide style and parking reward attributes used by applyAttributes.
     */
    private final GeofenceStore geofenceLocalDataSource;

    public GeofenceRepository(ApiHolder apiHolder, BoltState appConfig, GeofenceStore geofenceLocalDataSource) {
        // Each check throws as soon as a null dependency is passed, so a repository is never built
        // with a missing collaborator.
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(geofenceLocalDataSource, "geofenceLocalDataSource");
        this.apiHolder = apiHolder;
        this.appConfig = appConfig;
        this.geofenceLocalDataSource = geofenceLocalDataSource;
    }

    /**
     * Akış:
     * 1) Servisden gelen "Geofence" modelini domain'in "GeofenceDto" modeline dönüştür (.toDto())
     * 2) sortGeofences() ile geoFence listesini isme göre sırala
     * 3) appConfig'deki değişken "geofenceList"e set et.
     */
    public final Single<List<GeofenceDto>> fetchGeofences() {

        // firstOrError keeps only the first list the API emits and turns an empty stream into an
        // error, so the Single ends with exactly one list or a failure.
        Single singleOnGeofenceStyle = apiHolder.getBoltTraccarApi().
                getGeofences(null, null, null, null, null)
                .firstOrError()
                .map(TraccarGeofenceMapper.INSTANCE); //servisden gelen liste "geofence" listesini "GeofenceDto" listesine dönüştür

        // Sorting runs before the state write, so the list stored in BoltState is the name-ordered
        // one.
        Single<List<GeofenceDto>> singleOnSortGeofenceProvider = sortGeofences(singleOnGeofenceStyle);

        Single<List<GeofenceDto>> singleOnConfigSetter = singleOnSortGeofenceProvider
                .doOnSuccess(
                        new Consumer<List<GeofenceDto>>() {
                            @Override
                            public final void accept(List<GeofenceDto> geofenceList) {
                                appConfig.setGeofenceList(geofenceList); // config manager nesnesine ata
                            }
                        });

        // Kotlin runtime null check on the built chain; the message only labels the expression in
        // the exception.
        Intrinsics.checkNotNullExpressionValue(singleOnConfigSetter, "apiHolder.boltTraccarApi\u2026= geofences\n            }");
        return singleOnConfigSetter;
    }


    // alt geofence'leri çek, sırala ve stilleri uygula
    public final Single<List<GeofenceDto>> loadGeofences(final int i) {


        // The request passes true as the first argument and the caller's value i as the fourth;
        // CytaLioMarker then changes attributes in place before any sorting, so every later step
        // gets the already changed geofences.
        Single singleOnGeofenceStyleProvider
                = apiHolder.getBoltTraccarApi()
                    .getGeofences(true, null, -2, Integer.valueOf(i), null)
                    .firstOrError()
                    .map(BoltGeofenceMapper.INSTANCE)
                    .doOnSuccess(CytaLioMarker.INSTANCE);

        // The name sort runs first and the category sort keeps input order inside each group, so
        // every group stays alphabetical.
        Single eventualGeofenceProvider =
                sortGeofences(singleOnGeofenceStyleProvider)
                        .map(GeofenceCategorySorter.INSTANCE);

        // Styling comes last, so the attribute store is read only after the remote list has
        // arrived and been ordered.
        Single applySetterChain = applyAttributes(eventualGeofenceProvider);
        return  applySetterChain;
    }


    /**
     * flatMap waits for the list, subscribes to fetchGeofenceAttributes once per emitted list and
     * maps those attributes onto it; an error from either the API or the store ends the Single
     * with that error.
     */
    private final Single<List<GeofenceDto>> applyAttributes(Single<List<GeofenceDto>> geofencesIn) {
        Single<List<GeofenceDto>> routeStatus = geofencesIn.flatMap(
                new Function<List<GeofenceDto>, SingleSource<? extends List<GeofenceDto>>>() {
                    @Override
                    public final SingleSource<? extends List<GeofenceDto>> apply(List<GeofenceDto> geofences) {


                        Intrinsics.checkNotNullParameter(geofences, "geofences");

                        final Single<GeofenceAttributes> fetchedAttributes =
                                geofenceLocalDataSource
                                        .fetchGeofenceAttributes();

                        // The styler captures this list, so the attributes are applied to exactly
                        // the geofences received in this emission.
                        Single mapEvent = fetchedAttributes.map(
                                new GeofenceStyleApplier(geofences)
                        );

                        return mapEvent;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(routeStatus, "this.flatMap { geofences\u2026)\n            }\n        }");
        return routeStatus;
    }

    private final Single<List<GeofenceDto>> sortGeofences(Single<List<GeofenceDto>> geofencesIn) {
        // A flatMap whose function returns Single.just acts like a map here: one sorted copy per
        // input list.
        Single sortedGeofences = geofencesIn.flatMap(GeofenceSortFunction.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(sortedGeofences, "this.flatMap { geofences\u2026ngle.just(list)\n        }");
        return sortedGeofences;
    }

    /**
     * Writes fill, stroke and parking reward values into each DTO, choosing per field the
     * geofence's own value, then the store-wide value, then a fixed default.
     */
    static final class GeofenceStyleApplier<T, R> implements Function<GeofenceAttributes, List<GeofenceDto>> {
        GeofenceStyleApplier(List geofences) {
            this.geofences = geofences;
        }

        @Override
        public final List<GeofenceDto> apply(GeofenceAttributes attributes) {
            Intrinsics.checkNotNullParameter(attributes, "attributes");
            // The store-wide fallbacks are parsed once per call rather than once per geofence; the
            // single border string yields both the stroke colour and the stroke width.
            ColorDto fillColor = ColorUtils.parseRgbaColor(attributes.getFillRgba());
            Integer borderColorInt = ColorUtils.parseRgbaToColorInt(attributes.getBorderRgbat());
            Float borderWidth = ColorUtils.parseRgbaThickness(attributes.getBorderRgbat());
            Iterable iterable = geofences;
            Intrinsics.checkNotNullExpressionValue(iterable, "geofences");
            Iterator geofenceIterator = iterable.iterator();

            while (true) {
                while (geofenceIterator.hasNext()) {
                    GeofenceDto feature = (GeofenceDto) geofenceIterator.next();
                    // Optional.map gives empty both when the geofence has no fill string and when
                    // parsing returns null, so either case falls back to the store fill, and a
                    // null store fill to GeofenceDto's default.
                    ColorDto bFillColor = Optional.ofNullable(
                            GeofenceDtoKt
                                 .getFillRgba(feature))
                           .map(ColorUtils::parseRgbaColor)
                           .orElse(fillColor);

                    Object bgFillColor;
                    if (bFillColor == null) {
                        bgFillColor = GeofenceDto.Companion.getDefaultFillColor();
                    } else {
                        bgFillColor = bFillColor;
                    }

                    feature.setBgFillColor((ColorDto) bgFillColor);

                    Integer strokeColorInt;

                    // Same three-step choice for the stroke colour, parsed from the geofence's own
                    // border string.
                    strokeColorInt = Optional.ofNullable(GeofenceDtoKt.getBorderRgbat(feature))
                                                      .map(ColorUtils::parseRgbaToColorInt)
                                                      .orElse(borderColorInt);

                    feature.setStrokeColor( strokeColorInt != null ?
                                                      strokeColorInt :
                                                      GeofenceDto.Companion.getDefaultStrokeColor());

                    Float strokeWidthFloat =
                            Optional.ofNullable(
                                    GeofenceDtoKt
                                            .getBorderRgbat(feature))
                                                    .map(ColorUtils::parseRgbaThickness)
                                                .orElse(borderWidth  );

                    // If neither the geofence nor the store yields a thickness, the width becomes
                    // 0.5F; for example a geofence with no border string, under a store border
                    // string that parses to no thickness, gets 0.5F.
                    feature.setStrokeWidth((strokeWidthFloat != null ? strokeWidthFloat :0.5F));

                    double contextParkingRewardPercentage = 0.0;

                    // The reward percentage applies only to the type exactly equal to
                    // "parkingReward": the geofence's own value wins, else the store's; every
                    // other type, a null type included, gets 0.0.
                    if (!Intrinsics.areEqual(GeofenceDtoKt.getType(feature), "parkingReward")) {
                        contextParkingRewardPercentage = 0.0;
                    } else {
                        Double companionParkingRewardPercentage = GeofenceDtoKt.getParkingRewardPercentageAttr(feature);
                        contextParkingRewardPercentage = companionParkingRewardPercentage != null ? companionParkingRewardPercentage : attributes.getParkingRewardPercentage();
                    }
                    feature.setParkingRewardPercentage(contextParkingRewardPercentage);


                    int minRidePrice = 0;
                    // Same rule for the minimum ride price: the geofence's value, else the
                    // store's, and 0 for every other type.
                    if (!Intrinsics.areEqual(GeofenceDtoKt.getType(feature), "parkingReward")) {
                        minRidePrice = 0;
                    } else {
                        Integer companionMinRidePrice = GeofenceDtoKt.getParkingRewardMinRidePriceAttr(feature);
                        minRidePrice = companionMinRidePrice != null ? companionMinRidePrice : attributes.getParkingRewardMinRidePrice();
                    }
                    feature.setParkingRewardMinRidePrice(minRidePrice);
                }

                List geofenceList = geofences;
                Intrinsics.checkNotNullExpressionValue(geofenceList, "geofences");
                // The DTOs were changed in place; the result is a new list holding the same
                // objects, so anything else holding these DTOs sees the new styling as well.
                return CollectionsKt.toList(geofenceList);
            }
        }

        /**
         * List captured at construction; it is raw, so elements are cast to GeofenceDto as they
         * are read.
         */
        final List geofences;
    }

    /**
     * Converts each API geofence with toGeofence into a new list presized to the input size, or 10
     * when the input is not a Collection; output order matches input order.
     */
    static final class BoltGeofenceMapper<T, R> implements Function<List<Geofence>, List<GeofenceDto>> {
        public static final BoltGeofenceMapper INSTANCE = new BoltGeofenceMapper();

        @Override
        public final List<GeofenceDto> apply(List<Geofence> src) {
            Intrinsics.checkNotNullParameter(src, "geofences");
            Iterable iterable = src;
            Collection destCollection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Geofence it = (Geofence) next;
                // A null element in the API list throws here instead of reaching the mapper.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                destCollection.add(GeofenceMapperKt.toGeofence(it));
            }

            return (List<GeofenceDto>) destCollection;
        }

    }

    // sıra: neutral, diğerleri, restricted, city
    static final class GeofenceCategorySorter<T, R> implements Function {
        public static final GeofenceCategorySorter INSTANCE = new GeofenceCategorySorter();

        GeofenceCategorySorter() {}

        /**
         * Buckets by getType and concatenates the buckets; input order is kept inside each bucket.
         * Example: [Alp:city, Bay:neutral, Cove:restricted, Dune:no type, Elm:parkingReward]
         * becomes [Bay, Dune, Elm, Cove, Alp].
         */
        public final List<GeofenceDto> apply(List<GeofenceDto> subGeofences) {
            Intrinsics.checkNotNullParameter(subGeofences, "subGeofences");

            final List result = new ArrayList();
            final List neutralGeofences = new ArrayList();
            final List restrictedGeofences = new ArrayList();
            List cityGeofences = new ArrayList();
            List otherGeofences = new ArrayList();
            Iterator subGeofencesListIterator = subGeofences.iterator();


            while (subGeofencesListIterator.hasNext()) {
                GeofenceDto geofence = (GeofenceDto)subGeofencesListIterator.next();
                String typeString = GeofenceDtoKt.getType(geofence);
                if(typeString != null){
                    switch(typeString) {
                        case "neutral":
                            neutralGeofences.add(geofence);
                            break;
                        case "city":
                            cityGeofences.add(geofence);
                            // continue ends this loop pass, which has the same effect as break
                            // here because nothing follows the if.
                            continue;
                        case "restricted":
                            restrictedGeofences.add(geofence);
                            break;
                        default:
                            otherGeofences.add(geofence);
                            break;
                        }
                }else{
                    // A missing type is grouped with the unlisted types, between neutral and
                    // restricted.
                    otherGeofences.add(geofence);
                }
            }

            result.addAll(neutralGeofences);
            result.addAll(otherGeofences);
            result.addAll(restrictedGeofences);
            result.addAll(cityGeofences);
            return result;
        }

        @Override
        public Object apply(Object x0) {
            return apply((List) x0);
        }
    }

    /**
     * Side-effect step of loadGeofences: each geofence whose type is "neutral" and for which
     * isCytaLio holds gets its "type" attribute set to "cytaLio" in place; the list itself is not
     * reordered or resized.
     */
    static final class CytaLioMarker<T> implements Consumer {
        public static final CytaLioMarker INSTANCE = new CytaLioMarker();



        public final void accept(List<GeofenceDto> geofences) {
            Intrinsics.checkNotNullExpressionValue(geofences, "geofences");
            Iterable iterable = geofences;
            Iterator geofenceIterator = iterable.iterator();

            while (geofenceIterator.hasNext()) {
                GeofenceDto feature = (GeofenceDto)geofenceIterator.next();
                if (Intrinsics.areEqual(GeofenceDtoKt.getType(feature), "neutral") && GeofenceDtoKt.isCytaLio(feature)) {
                    (feature.getAttributes()).put("type", "cytaLio");
                }
            }

        }

        @Override
        public void accept(Object x0) {
            // Untyped bridge for the raw Consumer; it casts and delegates to the typed accept.
            accept((List)x0);
        }
    }

    /**
     * Same element-wise toGeofence conversion and presizing as BoltGeofenceMapper; fetchGeofences
     * uses this one.
     */
    static final class TraccarGeofenceMapper<T, R> implements Function<List<Geofence>, List<GeofenceDto>> {
        public static final TraccarGeofenceMapper INSTANCE = new TraccarGeofenceMapper();

        @Override
        public final List<GeofenceDto> apply(List<Geofence> geofences) {
            Intrinsics.checkNotNullParameter(geofences, "geofences");
            Iterable resultList = geofences;
            Collection newlist= new ArrayList(CollectionsKt.collectionSizeOrDefault(resultList, 10));
            Iterator iterator = resultList.iterator();

            while (iterator.hasNext()) {
                Geofence feature = (Geofence) iterator.next();
                Intrinsics.checkNotNullExpressionValue(feature, "it");
                GeofenceDto dto = GeofenceMapperKt.toGeofence(feature);
                newlist.add(dto);
            }

            return (List) newlist;
        }
    }

    static final class GeofenceSortFunction<T, R> implements Function {
        public static final GeofenceSortFunction INSTANCE = new GeofenceSortFunction();

        public final SingleSource<? extends List<GeofenceDto>> apply(List<GeofenceDto> geofences) {
            Intrinsics.checkNotNullParameter(geofences, "geofences");
            // sortedWith returns a new list and is stable, so geofences with equal display names
            // keep their input order.
            return Single.just(CollectionsKt.sortedWith(geofences, GeofenceNameComparator.INSTANCE));
        }

        @Override
        public Object apply(Object x0) {
            // Untyped bridge for the raw Function, delegating to the typed apply.
            return apply((List) x0);
        }
    }

    /**
     * Orders by display name with String.compareTo, which is case-sensitive and compares UTF-16
     * code units, so "Zoo" sorts before "apple".
     */
    static final class GeofenceNameComparator<T> implements Comparator<GeofenceDto> {
        public static final GeofenceNameComparator INSTANCE = new GeofenceNameComparator();
        GeofenceNameComparator() {
        }

        @Override
        public final int compare(GeofenceDto firstGeofence, GeofenceDto secondGeofence) {
            // A null geofence or a null display name compares as the empty string, so such entries
            // sort before every named one.
            String firstGeofenceDisplayName = "";
            String secondGeofenceDisplayName ="";
            if (firstGeofence != null) {
                String displayName = GeofenceUtils.getDisplayName(firstGeofence);
                if (displayName == null) {
                    firstGeofenceDisplayName = "";
                } else {
                    firstGeofenceDisplayName = displayName;
                }
            }

            if (secondGeofence != null) {
                String displayName = GeofenceUtils.getDisplayName(secondGeofence);
                if (displayName == null) {
                    secondGeofenceDisplayName ="";
                } else {
                    secondGeofenceDisplayName = displayName;
                }
            }
            return firstGeofenceDisplayName.compareTo(secondGeofenceDisplayName);
        }
    }

    /**
     * Requests the safety pages of one city code, keeps the first emitted list, turning an empty
     * stream into an error, and maps each item to a SafetyPage.
     */
    public final Single<List<SafetyPage>> getSafetyZones(String cityCode) {
        Intrinsics.checkNotNullParameter(cityCode, "cityCode");

        Single fetchedSingle = apiHolder.getBoltApi()
                                        .getSafetyPages(cityCode)
                                        .firstOrError()
                                        .map(SafetyZoneMapper.INSTANCE);

        Intrinsics.checkNotNullExpressionValue(
                fetchedSingle,
                "apiHolder.boltApi.safety\u2026t.toDto() }\n            }");
        return fetchedSingle;
    }

    static final class SafetyZoneMapper<T, R> implements Function<List<ApiName>, List<SafetyPage>> {
        public static final SafetyZoneMapper INSTANCE = new SafetyZoneMapper();

        @Override
        public final List<SafetyPage> apply(List<ApiName> safeSpots) {
            Intrinsics.checkNotNullParameter(
                    safeSpots,
                    "items");

            Iterable transferSafeSpots = safeSpots;
            Collection transferSafeSpotsResult = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(transferSafeSpots, 10)
            );
            Iterator safeSpotsIterator = safeSpots.iterator();
            while (true) {
                while (safeSpotsIterator.hasNext()) {
                    ApiName safeSpot = (ApiName) safeSpotsIterator.next();
                    Intrinsics.checkNotNullExpressionValue(
                            safeSpot,
                            "it");

                    SafetyPage nonNativePage = NamedEntityMapperKt.toNamedEntity(safeSpot);
                    transferSafeSpotsResult.add(nonNativePage);
                }
                return (List) transferSafeSpotsResult;
            }
        }
    }
}
