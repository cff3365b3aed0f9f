/*
 * Converts generated server API models into domain objects, and turns survey answers back into
 * request bodies. Each mapper is a stateless static function that rejects a null receiver and
 * substitutes defaults for absent fields: 0 or 0.0 for numbers, "" for strings and false for
 * flags. Absent timestamps stay null. Lists drop null elements, and a null list becomes an empty
 * list. Enums are converted by constant name through valueOf. Nested mappers call one another:
 * receipt to products to ride and taxes, ride info to ride and path points, survey to questions to
 * options, and scooter info to locations and users.
 */
package app.core.util;

import com.fentetix.bolt.boltserver.model.BucksBalance;
import com.fentetix.bolt.boltserver.model.Coordinate;
import com.fentetix.bolt.boltserver.model.CrmState;
import com.fentetix.bolt.boltserver.model.InlineResponse2001;
import com.fentetix.bolt.boltserver.model.Location2;
import com.fentetix.bolt.boltserver.model.Option;
import com.fentetix.bolt.boltserver.model.PathCoordinates;
import com.fentetix.bolt.boltserver.model.Product;
import com.fentetix.bolt.boltserver.model.PromoBalance;
import com.fentetix.bolt.boltserver.model.PromoRedeemResult;
import com.fentetix.bolt.boltserver.model.Question;
import com.fentetix.bolt.boltserver.model.Receipt;
import com.fentetix.bolt.boltserver.model.Ride;
import com.fentetix.bolt.boltserver.model.RideInfo;
import com.fentetix.bolt.boltserver.model.ScooterInfo;
import com.fentetix.bolt.boltserver.model.SurveyAnswerBody;
import com.fentetix.bolt.boltserver.model.SurveyBody;
import com.fentetix.bolt.boltserver.model.SurveyInfo;
import com.fentetix.bolt.boltserver.model.Tax;
import com.fentetix.bolt.boltserver.model.User;
import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.crm.CrmStateDto;
import com.fentetix.bolt.domain.model.device.DeviceAction;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.receipt.Tax2;
import com.fentetix.bolt.domain.model.rewards.BucksDto;
import com.fentetix.bolt.domain.model.ride.GeoPoint;
import com.fentetix.bolt.domain.model.ride.RideDto;
import com.fentetix.bolt.domain.model.ride.RidePath;
import com.fentetix.bolt.domain.model.survey.Answer;
import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.bolt.domain.model.survey.SurveyResult;
import com.fentetix.bolt.domain.model.survey.SurveyResults;
import com.fentetix.bolt.domain.model.scooter.LocationDto;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;
import com.fentetix.bolt.domain.model.scooter.UserLiteDto;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.OffsetDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ModelMappersKt {

    /**
     * Goes through the Instant, so the offset only fixes the moment and is not kept. Precision
     * below one millisecond is dropped, so an instant 1.5 ms after the epoch becomes Date(1).
     */
    public static final Date toDate(OffsetDateTime $this$toDate) {
        Intrinsics.checkNotNullParameter($this$toDate, "$this$toDate");
        long date = $this$toDate.toInstant().toEpochMilli();
        return new Date(date);
    }

    /**
     * A missing balance is mapped to 0, so callers cannot tell an absent balance from an empty
     * one.
     */
    public static final BucksDto toCountDto(BucksBalance $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new BucksDto(
                $this$toDto.getBalance() != null ? $this$toDto.getBalance() : 0
        );
    }

    /**
     * The API key, app id and user id must be non-null, and the checks throw otherwise. The
     * intercom object and its configuration and user info are dereferenced directly, so all of
     * them must be present. The email is passed on as returned, which may be null.
     */
    public static final CrmStateDto toIntercomDto(CrmState $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        String apiKey = $this$toDto.getIntercom().getConfiguration().getApiKey();
        Intrinsics.checkNotNullExpressionValue(apiKey, "this.intercom.configuration.apiKey");

        String appId = $this$toDto.getIntercom().getConfiguration().getAppId();
        Intrinsics.checkNotNullExpressionValue(appId, "this.intercom.configuration.appId");

        // The platform is converted by enum constant name, so both enums must declare the same
        // names; an unmatched name makes valueOf throw IllegalArgumentException.
        CrmStateDto.Platform valueOf = CrmStateDto.Platform.valueOf($this$toDto.getIntercom().getConfiguration().getOS().name());

        String userId = $this$toDto.getIntercom().getUserInfo().getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "this.intercom.userInfo.userId");

        String email = $this$toDto.getIntercom().getUserInfo().getEmail();

        return new CrmStateDto(apiKey, appId, valueOf, userId, email);
    }

    /**
     * The action must be non-null, and its name must exist in DeviceAction.ActionType, or valueOf
     * throws.
     */
    public static final DeviceAction toDeviceDto(InlineResponse2001 $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        DeviceAction.ActionType valueOf = DeviceAction.ActionType.valueOf($this$toDto.getAction().name());

        return new DeviceAction(valueOf);
    }

    /**
     * Each missing coordinate becomes 0.0, so a point with neither value maps to (0.0, 0.0) rather
     * than being skipped.
     */
    public static final GeoPoint toCoordinateDto(Coordinate $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new GeoPoint(
                $this$toDto.getLatitude() != null ? $this$toDto.getLatitude().doubleValue() : 0.0,
                $this$toDto.getLongitude() != null ? $this$toDto.getLongitude().doubleValue() : 0.0
        );
    }

    /**
     * The ride is mapped with toRideDto and must be non-null. Path coordinates go through
     * filterNotNull before mapping, so null entries are silently dropped and a missing path yields
     * an empty list instead of null.
     */
    public static final RidePath toRideDetailDto(RideInfo $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        RideDto rideDto = toRideDto($this$toDto.getRide());
        PathCoordinates coordinates = $this$toDto.getPathCoordinates();
        List<GeoPoint> pointsDto;
        if (coordinates != null) {
            List<Coordinate> nonNullCoordinates = CollectionsKt.filterNotNull(coordinates);
            // collectionSizeOrDefault gives the real size when the source is a Collection and 10
            // otherwise, so the list is presized without copying twice.
            pointsDto = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullCoordinates, 10));
            for (Coordinate coordinate : nonNullCoordinates) {
                pointsDto.add(toCoordinateDto(coordinate));
            }
        } else {
            pointsDto = CollectionsKt.emptyList();
        }

        return new RidePath(rideDto, pointsDto);
    }

    /**
     * Numeric fields default to zero: the id as 0L and minutes, price and charge as 0.0. Strings
     * default to "", and the vehicle type becomes its enum constant name or "". A missing start
     * time stays null instead of taking a default date.
     */
    public static final RideDto toRideDto(Ride $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new RideDto(
                $this$toDto.getId() != null ? $this$toDto.getId().longValue() : 0L,
                $this$toDto.getBikeQr() != null ? $this$toDto.getBikeQr() : "",
                $this$toDto.getVehicleType() != null ? $this$toDto.getVehicleType().name() : "",
                $this$toDto.getStartTimeTz() != null ? ModelMappersKt.toDate($this$toDto.getStartTimeTz()) : null,

                $this$toDto.getMinutes() != null ? $this$toDto.getMinutes().doubleValue() : 0.0,
                $this$toDto.getPrice() != null ? $this$toDto.getPrice().doubleValue() : 0.0,
                $this$toDto.getCharge() != null ? $this$toDto.getCharge().doubleValue() : 0.0);
    }

    /**
     * Maps a redeem result to the same balance type that toRangeDto builds, with a missing bucks
     * amount or waived-unlock count each becoming 0.
     */
    public static final PromoCodeBalance toPriceRangeDto(PromoRedeemResult $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new PromoCodeBalance(
                $this$toDto.getBucksAmount() != null ? $this$toDto.getBucksAmount() : 0,
                $this$toDto.getWaivedUnlocks() != null ? $this$toDto.getWaivedUnlocks() : 0
        );
    }

    /**
     * Same field mapping as toPriceRangeDto, applied to the balance model.
     */
    public static final PromoCodeBalance toRangeDto(PromoBalance $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new PromoCodeBalance(
                $this$toDto.getBucksAmount() != null ? $this$toDto.getBucksAmount() : 0,
                $this$toDto.getWaivedUnlocks() != null ? $this$toDto.getWaivedUnlocks() : 0
        );
    }

    /**
     * Builds a receipt line from the product. The ride goes through toRideDto, so it must be
     * non-null. Taxes go through toTaxDto after nulls are filtered out, and a missing tax list
     * gives an empty list. Every other numeric field defaults to 0 and the rider to "".
     */
    public static final com.fentetix.bolt.domain.model.receipt.Product toRideReceiptDto(Product $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        List<Tax2> taxes;
        if ($this$toDto.getTaxes() != null) {
            List<Tax> nonNullTaxes = CollectionsKt.filterNotNull($this$toDto.getTaxes());
            taxes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullTaxes, 10));
            for (Tax tax : nonNullTaxes) {
                taxes.add(toTaxDto(tax));
            }
        } else {
            taxes = CollectionsKt.emptyList();
        }

        // The arguments are positional, so their order must match the constructor exactly. The
        // payment plan is dereferenced without a null check and converted by enum constant name
        // into PaymentPlan2.
        return new com.fentetix.bolt.domain.model.receipt.Product(

                toRideDto($this$toDto.getRide()),
                $this$toDto.getRider() != null ? $this$toDto.getRider() : "",
                $this$toDto.getStartPrice() != null ? $this$toDto.getStartPrice() : 0,
                $this$toDto.getMinutePrice() != null ? $this$toDto.getMinutePrice() : 0,
                $this$toDto.getRideTime() != null ? $this$toDto.getRideTime() : 0,
                $this$toDto.getTotalBeforeTax() != null ? $this$toDto.getTotalBeforeTax() : 0,
                $this$toDto.getFine() != null ? $this$toDto.getFine() : 0,
                taxes,
                $this$toDto.getTotalAfterTax() != null ? $this$toDto.getTotalAfterTax() : 0,

                PaymentPlan2.valueOf($this$toDto.getPaymentPlan().name()), $this$toDto.getMinutesAdjustment() != null ? $this$toDto.getMinutesAdjustment() : 0,
                $this$toDto.getMinutesPriceAdjustment() != null ? $this$toDto.getMinutesPriceAdjustment() : 0,
                $this$toDto.getParkingBonus() != null ? $this$toDto.getParkingBonus() : 0);
    }

    /**
     * The receipt id and totals default to 0. Products are mapped one by one with toRideReceiptDto
     * and receipt-level taxes with toTaxDto. In both lists null entries are dropped, and a missing
     * list becomes empty.
     */
    public static final Receipt2 toReceiptDto(Receipt $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        int id = $this$toDto.getId() != null ? $this$toDto.getId() : 0;
        List<com.fentetix.bolt.domain.model.receipt.Product> products;
        if ($this$toDto.getProducts() != null) {
            List<Product> nonNullProducts = CollectionsKt.filterNotNull($this$toDto.getProducts());
            products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullProducts, 10));
            for (Product product : nonNullProducts) {
                products.add(toRideReceiptDto(product));
            }
        } else {
            products = CollectionsKt.emptyList();
        }

        int totalBeforeTax = $this$toDto.getTotalBeforeTax() != null ? $this$toDto.getTotalBeforeTax() : 0;
        int boltBucksUsed = $this$toDto.getBoltBucksUsed() != null ? $this$toDto.getBoltBucksUsed() : 0;
        int boltBucksGained = $this$toDto.getBoltBucksGained() != null ? $this$toDto.getBoltBucksGained() : 0;
        List<Tax2> taxes;
        if ($this$toDto.getTaxes() != null) {
            List<Tax> nonNullTaxes = CollectionsKt.filterNotNull($this$toDto.getTaxes());
            taxes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullTaxes, 10));
            for (Tax tax : nonNullTaxes) {
                taxes.add(toTaxDto(tax));
            }
        } else {
            taxes = CollectionsKt.emptyList();
        }
        return new Receipt2(
                id, products, totalBeforeTax, boltBucksUsed, boltBucksGained,
                taxes, $this$toDto.getTotalAfterTax() != null ? $this$toDto.getTotalAfterTax() : 0);
    }

    /**
     * The tax type is required, so the check throws on null, and it is converted into Tax2.TaxType
     * by constant name. The rate is converted to double, defaulting to 0.0, and a missing taxable
     * flag counts as false.
     */
    public static final Tax2 toTaxDto(Tax $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        Tax.TypeEnum type = $this$toDto.getType();
        Intrinsics.checkNotNullExpressionValue(type, "this.type");
        return new Tax2($this$toDto.getName() != null ? $this$toDto.getName() : "",
                $this$toDto.getRate() != null ? $this$toDto.getRate().doubleValue() : 0.0,
                $this$toDto.getBaseAmount() != null ? $this$toDto.getBaseAmount() : 0,
                $this$toDto.getTaxAmount() != null ? $this$toDto.getTaxAmount() : 0,
                Tax2.TaxType.valueOf(type.name()),
                $this$toDto.isTaxable() != null ? $this$toDto.isTaxable() : false

        );
    }

    /**
     * Each survey option becomes an answer, with the id defaulting to 0 and the text to "".
     */
    public static final Answer toOptionDto(Option $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");

        return new Answer(
                $this$toDto.getId() != null ? $this$toDto.getId() : 0,
                $this$toDto.getText() != null ? $this$toDto.getText() : ""
        );
    }

    /**
     * The question type is dereferenced before any other field and must match a QuestionType
     * constant by name. Options are mapped with toOptionDto after null entries are removed, and a
     * missing option list becomes empty.
     */
    public static final com.fentetix.bolt.domain.model.survey.Question toQuestionDto(Question $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        com.fentetix.bolt.domain.model.survey.Question.QuestionType valueOf = com.fentetix.bolt.domain.model.survey.Question.QuestionType.valueOf($this$toDto.getType().name());
        int id = $this$toDto.getId() != null ? $this$toDto.getId() : 0;
        String text = $this$toDto.getText() != null ? $this$toDto.getText() : "";
        List<Answer> answers;
        if ($this$toDto.getAnswers() != null) {
            List<Option> nonNullOptions = CollectionsKt.filterNotNull($this$toDto.getAnswers());
            answers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullOptions, 10));
            for (Option option : nonNullOptions) {
                answers.add(toOptionDto(option));
            }
        } else {
            answers = CollectionsKt.emptyList();
        }
        return new com.fentetix.bolt.domain.model.survey.Question(
                id, text, valueOf, answers);
    }

    /**
     * Questions are mapped through toQuestionDto, which maps each option in turn. A missing id or
     * timeout becomes 0.
     */
    public static final Survey toSurveyDto(SurveyInfo $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        List<com.fentetix.bolt.domain.model.survey.Question> questions;
        if ($this$toDto.getQuestions() != null) {
            List<Question> nonNullQuestions = CollectionsKt.filterNotNull($this$toDto.getQuestions());
            questions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullQuestions, 10));
            for (Question question : nonNullQuestions) {
                questions.add(toQuestionDto(question));
            }
        } else {
            questions = CollectionsKt.emptyList();
        }

        return new Survey(
                $this$toDto.getId() != null ? $this$toDto.getId() : 0,
                $this$toDto.getTimeout() != null ? $this$toDto.getTimeout() : 0, questions);
    }

    /**
     * The address is passed through as is and may be null. The coordinates default to 0.0, and a
     * missing datetime stays null.
     */
    public static final LocationDto toStatsDto(Location2 $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        return new LocationDto(
                $this$toDto.getAddress(),
                $this$toDto.getLatitude() != null ? $this$toDto.getLatitude().doubleValue() : 0.0,
                $this$toDto.getLongitude() != null ? $this$toDto.getLongitude().doubleValue() : 0.0,
                $this$toDto.getDatetime() != null ? ModelMappersKt.toDate($this$toDto.getDatetime()) : null);
    }

    /**
     * Each nested location goes through toStatsDto and each user through toLocationDto, and each
     * stays null when absent instead of taking a default. The last action is converted by enum
     * name. The last three values are passed through unchanged.
     */
    public static final ScooterInfoDto toScooterInfoDto(ScooterInfo $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        return new ScooterInfoDto(
                $this$toDto.getQrCode() != null ? $this$toDto.getQrCode() : "",
                $this$toDto.getLastParkingLocation() != null ? ModelMappersKt.toStatsDto($this$toDto.getLastParkingLocation()) : null,
                $this$toDto.getLastDeployedLocation() != null ? ModelMappersKt.toStatsDto($this$toDto.getLastDeployedLocation()) : null,
                $this$toDto.getLastDeployedUser() != null ? ModelMappersKt.toLocationDto($this$toDto.getLastDeployedUser()) : null,
                $this$toDto.getLastLocation() != null ? ModelMappersKt.toStatsDto($this$toDto.getLastLocation()) : null,
                $this$toDto.getLastAction() != null ? ScooterInfoDto.ScooterAction.valueOf($this$toDto.getLastAction().name()) : null,
                $this$toDto.getLastActionLocation() != null ? ModelMappersKt.toStatsDto($this$toDto.getLastActionLocation()) : null,
                $this$toDto.getLastActionUser() != null ? ModelMappersKt.toLocationDto($this$toDto.getLastActionUser()) : null,
                $this$toDto.getLastRentalStartDatetime() != null ? ModelMappersKt.toDate($this$toDto.getLastRentalStartDatetime()) : null,
                $this$toDto.getLastRentalEndDatetime() != null ? ModelMappersKt.toDate($this$toDto.getLastRentalEndDatetime()) : null,
                $this$toDto.getLastRentalMinutes(), $this$toDto.getScooterTotalRides(), $this$toDto.getLastParkingPhoto());
    }

    /**
     * Reduces a user to email, name and phone, each defaulting to "".
     */
    public static final UserLiteDto toLocationDto(User $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");


        return new UserLiteDto(
                $this$toDto.getEmail() != null ? $this$toDto.getEmail() : "",
                $this$toDto.getName() != null ? $this$toDto.getName() : "",
                $this$toDto.getPhone() != null ? $this$toDto.getPhone() : ""
        );
    }

    /**
     * Runs the other way from the mappers above, filling a request body through setters. The
     * question id and answer ids are copied as they are, with no defaults.
     */
    public static final SurveyAnswerBody toDataItem(SurveyResult $this$toDataModel) {
        Intrinsics.checkNotNullParameter($this$toDataModel, "$this$toDataModel");

        SurveyAnswerBody dataItem = new SurveyAnswerBody();
        dataItem.setQuestionId($this$toDataModel.getQuestionId());
        dataItem.setAnswerIds($this$toDataModel.getAnswerIds());
        return dataItem;
    }

    /**
     * The survey id is set first, then each result is converted with toDataItem in list order. The
     * results list is iterated directly, so it must be non-null. An empty list yields a body with
     * an empty results list.
     */
    public static final SurveyBody toDataList(SurveyResults $this$toDataModel) {
        Intrinsics.checkNotNullParameter($this$toDataModel, "$this$toDataModel");
        SurveyBody dataList = new SurveyBody();
        dataList.setSurveyId($this$toDataModel.getSurveyId());
        List<SurveyResult> list = $this$toDataModel.getResults();
        ArrayList<SurveyAnswerBody> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SurveyResult surveyResult : list) {
            results.add(ModelMappersKt.toDataItem(surveyResult));
        }
        dataList.setResults(results);
        return dataList;
    }
}
