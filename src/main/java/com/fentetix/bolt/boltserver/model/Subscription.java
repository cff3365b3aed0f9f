/*
 * Holds a subscription as read from JSON: area and city ids, display texts, a price with tax and
 * an original price, display flags, a currency, start and next-charge times, cancellation state,
 * the active ModelPackage and a terms link. Gson fills the private fields by reflection under the
 * keys in @SerializedName, and the class has only getters, so anything missing from the JSON stays
 * null. CurrencyEnum with its Adapter turns the lowercase currency code into a constant. equals,
 * hashCode and toString each cover all nineteen fields.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.threeten.bp.OffsetDateTime;

public class Subscription {
    @SerializedName("areaGeoId")
    private Integer areaGeoId = null;
    @SerializedName("cityGeoId")
    private Integer cityGeoId = null;
    @SerializedName("header")
    private String header = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("subtitle")
    private String subtitle = null;
    @SerializedName("details")
    private String details = null;
    /**
     * The JSON key "type" lands in subscriptionType, a plain String rather than an enum, so any
     * value in the JSON is kept as is.
     */
    @SerializedName("type")
    private String subscriptionType = null;
    /**
     * price, tax and originalPrice are boxed Integers with no unit conversion here; each is null
     * when absent, so unbox only after a null check.
     */
    @SerializedName("price")
    private Integer price = null;
    @SerializedName("tax")
    private Integer tax = null;
    @SerializedName("originalPrice")
    private Integer originalPrice = null;
    /**
     * The JSON keys carry an is prefix that the fields drop; the isX getters return Boolean, so
     * using one in an if or assigning it to a boolean throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("isOriginalPriceDisplayed")
    private Boolean originalPriceDisplayed = null;
    @SerializedName("isPromoDiscountDisplayed")
    private Boolean promoDiscountDisplayed = null;
    @SerializedName("currency")
    private CurrencyEnum currency = null;
    /**
     * ThreeTen backport OffsetDateTime values, which need a type adapter registered on the Gson
     * instance because Gson has none built in for this type.
     */
    @SerializedName("start")
    private OffsetDateTime start = null;
    @SerializedName("nextCharge")
    private OffsetDateTime nextCharge = null;
    @SerializedName("isCancelled")
    private Boolean cancelled = null;
    @SerializedName("cancelledAt")
    private OffsetDateTime cancelledAt = null;
    /**
     * A nested ModelPackage filled by Gson in the same pass; equality here relies on
     * ModelPackage.equals.
     */
    @SerializedName("activePackage")
    private ModelPackage activePackage = null;
    @SerializedName("termsUrl")
    private String termsUrl = null;

    /**
     * Lowercase codes on the wire: "eur" reads as EUR, while "EUR" or any code other than usd, eur
     * and jpy reads as null.
     */
    @JsonAdapter(CurrencyEnum.Adapter.class)
    public enum CurrencyEnum {
        USD("usd"),
        EUR("eur"),
        JPY("jpy");
        
        private String value;

        /**
         * Loops over the three constants comparing value with equals, so the first exact match
         * wins and null text finds nothing.
         */
        public static CurrencyEnum fromValue(String text) {
            CurrencyEnum[] constants = values();
            int count = constants.length;
            for (int index = 0; index < count; index++) {
                CurrencyEnum constant = constants[index];
                if (String.valueOf(constant.value).equals(text)) {
                    return constant;
                }
            }
            return null;
        }

        private CurrencyEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<CurrencyEnum> {
            public void write(JsonWriter jsonWriter, CurrencyEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            public CurrencyEnum read(JsonReader jsonReader) throws IOException {
                return CurrencyEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }

    public Integer getAreaGeoId() {
        return this.areaGeoId;
    }

    public Integer getCityGeoId() {
        return this.cityGeoId;
    }

    public String getHeader() {
        return this.header;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDetails() {
        return this.details;
    }

    public String getSubscriptionType() {
        return this.subscriptionType;
    }

    public Integer getPrice() {
        return this.price;
    }

    public Integer getTax() {
        return this.tax;
    }

    public Integer getOriginalPrice() {
        return this.originalPrice;
    }

    public Boolean isOriginalPriceDisplayed() {
        return this.originalPriceDisplayed;
    }

    public Boolean isPromoDiscountDisplayed() {
        return this.promoDiscountDisplayed;
    }

    public CurrencyEnum getCurrency() {
        return this.currency;
    }

    public OffsetDateTime getStart() {
        return this.start;
    }

    public OffsetDateTime getNextCharge() {
        return this.nextCharge;
    }

    public Boolean isCancelled() {
        return this.cancelled;
    }

    public ModelPackage getActivePackage() {
        return this.activePackage;
    }

    public String getTermsUrl() {
        return this.termsUrl;
    }

    /**
     * The getClass check keeps subclasses unequal; the nineteen fields compare with
     * Objects.equals, and OffsetDateTime.equals compares local time and offset, so the same
     * instant written with offsets +00:00 and +02:00 makes two otherwise identical subscriptions
     * unequal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Subscription subscription = (Subscription) o;
        if (Objects.equals(this.areaGeoId, subscription.areaGeoId) && Objects.equals(this.cityGeoId, subscription.cityGeoId) && Objects.equals(this.header, subscription.header) && Objects.equals(this.title, subscription.title) && Objects.equals(this.subtitle, subscription.subtitle) && Objects.equals(this.details, subscription.details) && Objects.equals(this.subscriptionType, subscription.subscriptionType) && Objects.equals(this.price, subscription.price) && Objects.equals(this.tax, subscription.tax) && Objects.equals(this.originalPrice, subscription.originalPrice) && Objects.equals(this.originalPriceDisplayed, subscription.originalPriceDisplayed) && Objects.equals(this.promoDiscountDisplayed, subscription.promoDiscountDisplayed) && Objects.equals(this.currency, subscription.currency) && Objects.equals(this.start, subscription.start) && Objects.equals(this.nextCharge, subscription.nextCharge) && Objects.equals(this.cancelled, subscription.cancelled) && Objects.equals(this.cancelledAt, subscription.cancelledAt) && Objects.equals(this.activePackage, subscription.activePackage) && Objects.equals(this.termsUrl, subscription.termsUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, cancelledAt included, so equal subscriptions
        // always share a hash.
        return Objects.hash(new Object[]{this.areaGeoId, this.cityGeoId, this.header, this.title, this.subtitle, this.details, this.subscriptionType, this.price, this.tax, this.originalPrice, this.originalPriceDisplayed, this.promoDiscountDisplayed, this.currency, this.start, this.nextCharge, this.cancelled, this.cancelledAt, this.activePackage, this.termsUrl});
    }

    /**
     * Labels lines with JSON keys, not field names: subscriptionType appears as type and cancelled
     * as isCancelled.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Subscription {\n");
        sb.append("    areaGeoId: ");
        sb.append(formatField(this.areaGeoId));
        sb.append("\n");
        sb.append("    cityGeoId: ");
        sb.append(formatField(this.cityGeoId));
        sb.append("\n");
        sb.append("    header: ");
        sb.append(formatField(this.header));
        sb.append("\n");
        sb.append("    title: ");
        sb.append(formatField(this.title));
        sb.append("\n");
        sb.append("    subtitle: ");
        sb.append(formatField(this.subtitle));
        sb.append("\n");
        sb.append("    details: ");
        sb.append(formatField(this.details));
        sb.append("\n");
        sb.append("    type: ");
        sb.append(formatField(this.subscriptionType));
        sb.append("\n");
        sb.append("    price: ");
        sb.append(formatField(this.price));
        sb.append("\n");
        sb.append("    tax: ");
        sb.append(formatField(this.tax));
        sb.append("\n");
        sb.append("    originalPrice: ");
        sb.append(formatField(this.originalPrice));
        sb.append("\n");
        sb.append("    isOriginalPriceDisplayed: ");
        sb.append(formatField(this.originalPriceDisplayed));
        sb.append("\n");
        sb.append("    isPromoDiscountDisplayed: ");
        sb.append(formatField(this.promoDiscountDisplayed));
        sb.append("\n");
        sb.append("    currency: ");
        // currency prints as its lowercase wire code because CurrencyEnum.toString returns value.
        sb.append(formatField(this.currency));
        sb.append("\n");
        sb.append("    start: ");
        sb.append(formatField(this.start));
        sb.append("\n");
        sb.append("    nextCharge: ");
        sb.append(formatField(this.nextCharge));
        sb.append("\n");
        sb.append("    isCancelled: ");
        sb.append(formatField(this.cancelled));
        sb.append("\n");
        sb.append("    cancelledAt: ");
        sb.append(formatField(this.cancelledAt));
        sb.append("\n");
        sb.append("    activePackage: ");
        // A nested ModelPackage whose toString spans several lines is indented one level by
        // formatField.
        sb.append(formatField(this.activePackage));
        sb.append("\n");
        sb.append("    termsUrl: ");
        sb.append(formatField(this.termsUrl));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Null becomes the text "null"; otherwise every newline in the value's toString gains four
     * spaces after it, so "a\nb" prints as "a\n    b".
     */
    private String formatField(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
