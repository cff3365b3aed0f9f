/*
 * Maps Stripe payment sources to PaymentMethodDto. toPaymentMethodDtos walks a Customer's sources
 * in order, keeps only entries that convert to a Source with type data and an id, and marks the
 * one whose id equals the customer's default source. toPaymentMethodDto maps a single Source and
 * does not mark it as default.
 */
package app.util;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PaymentMethodMapper {

    public static final List<PaymentMethodDto> toPaymentMethodDtos(Customer $this$getPaymentMethodsDto) {
        Intrinsics.checkNotNullParameter($this$getPaymentMethodsDto, "$this$getPaymentMethodsDto");
        List<PaymentMethodDto> tempList = new ArrayList<>();
        Iterable sources = $this$getPaymentMethodsDto.getSources();
        Intrinsics.checkNotNullExpressionValue(sources, "sources");

        for (CustomerSource item : (Iterable<CustomerSource>) sources) {
            // Null entries, entries that are not a Source, and sources without type data or id are
            // dropped without notice, so the result may be shorter than the source list or empty.
            if (item != null) {
                Source source = item.asSource();
                if (source != null) {
                    Map<String, Object> details = source.getSourceTypeData();
                    if (details != null && item.getId() != null) {
                        String id = item.getId();
                        Intrinsics.checkNotNull(id);
                        Intrinsics.checkNotNullExpressionValue(id, "source.id!!");
                        String sourceType = item.getSourceType();
                        Intrinsics.checkNotNullExpressionValue(sourceType, "source.sourceType");
                        // String.valueOf turns a missing key into the text "null" rather than a
                        // Java null, so these DTO fields are never null.
                        String last4 = String.valueOf(details.get("last4"));
                        String brand = String.valueOf(details.get("brand"));
                        // areEqual handles nulls, so when the customer has no default source no
                        // entry is marked default.
                        boolean isDefault = Intrinsics.areEqual(item.getId(), $this$getPaymentMethodsDto.getDefaultSource());
                        tempList.add(new PaymentMethodDto(id, sourceType, last4, brand, isDefault));
                    }
                }
            }
        }
        return tempList;
    }

    public static final PaymentMethodDto toPaymentMethodDto(Source $this$toPaymentMethodDto) {
        Intrinsics.checkNotNullParameter($this$toPaymentMethodDto, "$this$toPaymentMethodDto");
        String id = $this$toPaymentMethodDto.getId();
        Intrinsics.checkNotNullExpressionValue(id, "this.id");
        String sourceType = $this$toPaymentMethodDto.getType();
        Intrinsics.checkNotNullExpressionValue(sourceType, "this.type");
        String last4 = String.valueOf($this$toPaymentMethodDto.getSourceTypeData().get("last4"));
        String brand = String.valueOf($this$toPaymentMethodDto.getSourceTypeData().get("brand"));
        // A lone Source has no Customer to compare against, so the flag is fixed to false.
        boolean isDefault = false;
        return new PaymentMethodDto(id, sourceType, last4, brand, isDefault);
    }
}
