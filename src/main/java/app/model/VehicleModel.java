/*
 * Describes each vehicle model by a set of resource ids and an electric flag. Each constant stores
 * an image, name, description, feature and icon drawable id, plus a StringRes id kept in the field
 * named brand. FACTORY.fromName turns a constant name back into a model and falls back to
 * ORIGINAL, so a name that matches no constant still resolves to a usable value.
 */
package app.model;

import app.resources2.DrawableIds;
import app.resources2.StringRes;

import kotlin.jvm.internal.Intrinsics;

public enum VehicleModel {
    ORIGINAL(DrawableIds.vehicle_original_image, DrawableIds.vehicle_original_name, DrawableIds.vehicle_original_description, DrawableIds.vehicle_original_feature, DrawableIds.vehicle_original_icon, StringRes.vehicle_original, false),

    ONE(
            DrawableIds.vehicle_one_image,
            DrawableIds.vehicle_one_name,
            DrawableIds.vehicle_one_description,
            DrawableIds.vehicle_one_feature,
            DrawableIds.vehicle_one_icon,
            StringRes.vehicle_one,
            false
    ),

    CHARIOT(
            DrawableIds.vehicle_chariot_image,
            DrawableIds.vehicle_chariot_name,
            DrawableIds.vehicle_chariot_description,
            DrawableIds.vehicle_chariot_feature,
            DrawableIds.vehicle_chariot_icon,
            StringRes.vehicle_chariot,
            true
    ),

    BOLT2(
            DrawableIds.vehicle_bolt2_image,
            DrawableIds.vehicle_bolt2_name,
            DrawableIds.vehicle_bolt2_description,
            DrawableIds.vehicle_bolt2_feature,
            DrawableIds.vehicle_bolt2_icon,
            StringRes.vehicle_bolt2,
            false
    ),

    BOLT_BIKE(
            DrawableIds.vehicle_bolt_bike_image,
            DrawableIds.vehicle_bolt_bike_name,
            DrawableIds.vehicle_bolt_bike_description,
            DrawableIds.vehicle_bolt_bike_feature,
            DrawableIds.vehicle_bolt_bike_icon,
            StringRes.vehicle_bolt_bike,
            true
    ),

    /**
     * Shares the feature and icon drawables of BOLT_BIKE; only its image, name, description and
     * string ids differ.
     */
    BOLT_CRUISER(
            DrawableIds.vehicle_bolt_cruiser_image,
            DrawableIds.vehicle_bolt_cruiser_name,
            DrawableIds.vehicle_bolt_cruiser_description,
            DrawableIds.vehicle_bolt_bike_feature,
            DrawableIds.vehicle_bolt_bike_icon,
            StringRes.vehicle_bolt_cruiser,
            true
    ),

    /**
     * Reuses all five ORIGINAL drawables, so it differs from ORIGINAL only by its string id.
     */
    EBIKE(
            DrawableIds.vehicle_original_image,
            DrawableIds.vehicle_original_name,
            DrawableIds.vehicle_original_description,
            DrawableIds.vehicle_original_feature,
            DrawableIds.vehicle_original_icon,
            StringRes.vehicle_ebike,
            false
    ),

    GOTCHA_CLASSIC(
            DrawableIds.vehicle_gotcha_classic_image,
            DrawableIds.vehicle_gotcha_classic_name,
            DrawableIds.vehicle_gotcha_classic_description,
            DrawableIds.vehicle_gotcha_classic_feature,
            DrawableIds.vehicle_gotcha_classic_icon,
            StringRes.vehicle_gotcha_classic,
            true
    ),

    GOTCHA_SCOOTER(
            DrawableIds.vehicle_gotcha_scooter_image,
            DrawableIds.vehicle_gotcha_scooter_name,
            DrawableIds.vehicle_gotcha_scooter_description,
            DrawableIds.vehicle_gotcha_scooter_feature,
            DrawableIds.vehicle_gotcha_scooter_icon,
            StringRes.vehicle_gotcha_scooter,
            false
    ),

    GOTCHA_CRUISER(
            DrawableIds.vehicle_gotcha_cruiser_image,
            DrawableIds.vehicle_gotcha_cruiser_name,
            DrawableIds.vehicle_gotcha_cruiser_description,
            DrawableIds.vehicle_gotcha_cruiser_feature,
            DrawableIds.vehicle_gotcha_cruiser_icon,
            StringRes.vehicle_gotcha_cruiser,
            false
    ),

    GOTCHA_BIKE(
            DrawableIds.vehicle_gotcha_bike_image,
            DrawableIds.vehicle_gotcha_bike_name,
            DrawableIds.vehicle_gotcha_bike_description,
            DrawableIds.vehicle_gotcha_bike_feature,
            DrawableIds.vehicle_gotcha_bike_icon,
            StringRes.vehicle_gotcha_bike,
            true
    );

    public static final Factory FACTORY = new Factory();

    /**
     * Declared after the constants, so it is assigned once enum initialization reaches it;
     * getDefault and fromName read it only at call time.
     */
    private static final VehicleModel DEFAULT_MODEL = ORIGINAL;

    private final int imageRes;

    private final int nameRes;

    private final int descriptionRes;

    private final int featureRes;

    private final int iconRes;

    /**
     * Holds the sixth constructor argument, a StringRes id, not a Brand constant; getBrand returns
     * it as is.
     */
    private final int brand;

    private final boolean electric;

    public final int getFeatureRes() {
        return featureRes;
    }

    public final int getDescriptionRes() {
        return descriptionRes;
    }

    /**
     * True for CHARIOT, BOLT_BIKE, BOLT_CRUISER, GOTCHA_CLASSIC and GOTCHA_BIKE, and false for the
     * other six constants.
     */
    public final boolean isElectric() {
        return electric;
    }

    /**
     * Only the constant declarations call this. The argument order must match the field
     * assignments, since all six ids are plain ints and a swap would still compile.
     */
    private VehicleModel(
            int imageRes,
            int nameRes,
            int descriptionRes,
            int featureRes,
            int iconRes,
            int brand,
            boolean electric
    ) {
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.featureRes = featureRes;
        this.iconRes = iconRes;
        this.brand = brand;
        this.electric = electric;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final int getNameRes() {
        return nameRes;
    }


    public int getBrand() {
        return brand;
    }

    public static final VehicleModel getDefault() {
        return DEFAULT_MODEL;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Walks values() in declaration order and returns the first constant whose name() equals
         * the input. Intrinsics.areEqual tolerates null, so a null or unknown name, or one that
         * differs only in case such as "one", returns ORIGINAL.
         */
        public final VehicleModel fromName(String name) {
            VehicleModel[] models = values();
            int count = models.length;

            for (int index = 0; index < count; ++index) {
                VehicleModel model = models[index];
                if (Intrinsics.areEqual(model.name(), name)) {
                    return model;
                }
            }

            return getDefault();
        }

        /**
         * Delegates to the enum's static getDefault, so both paths return the same DEFAULT_MODEL.
         */
        public final VehicleModel getDefault() {
            return VehicleModel.getDefault();
        }

    }


}
