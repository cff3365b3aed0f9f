package app.util;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import e.e.a.g0.d_2;
import e.e.a.g0.e_2;
import e.e.a.g0.h_2;
import i.b0.d.n_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PaymentMethodMapper {

    /**
     * Maps each usable source to a PaymentMethodDto, marking as default the one whose id equals
     * the holder's default id.
     */
    public static final List<PaymentMethodDto> toPaymentMethodDtos(d_2 $this$getPaymentMethodsDto) {
        n_2.e($this$getPaymentMethodsDto, "$this$getPaymentMethodsDto");
        List<PaymentMethodDto> tempList = new ArrayList<>();
        Iterable sources = $this$getPaymentMethodsDto.n();
        n_2.d(sources, "sources");

        for (e_2 item : (Iterable<e_2>) sources) {
            if (item != null) {
                h_2 source = item.k();
                if (source != null) {
                    Map<String, Object> details = source.p();
                    // Sources lacking details or an id are skipped silently, so the list may be
                    // shorter than the input.
                    if (details != null && item.getId() != null) {
                        String id = item.getId();
                        n_2.c(id);
                        n_2.d(id, "source.id!!");
                        String sourceType = item.m();
                        n_2.d(sourceType, "source.sourceType");
                        // String.valueOf turns a missing "last4" or "brand" into the text "null",
                        // not a null reference.
                        String last4 = String.valueOf(details.get("last4"));
                        String brand = String.valueOf(details.get("brand"));
                        boolean isDefault = n_2.a(item.getId(), $this$getPaymentMethodsDto.l());
                        tempList.add(new PaymentMethodDto(id, sourceType, last4, brand, isDefault));
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Converts a single source; isDefault is always false here, so callers decide defaulting
     * themselves.
     */
    public static final PaymentMethodDto toPaymentMethodDto(h_2 $this$toPaymentMethodDto) {
        n_2.e($this$toPaymentMethodDto, "$this$toPaymentMethodDto");
        String id = $this$toPaymentMethodDto.getId();
        n_2.d(id, "this.id");
        String sourceType = $this$toPaymentMethodDto.s();
        n_2.d(sourceType, "this.type");
        String last4 = String.valueOf($this$toPaymentMethodDto.p().get("last4"));
        String brand = String.valueOf($this$toPaymentMethodDto.p().get("brand"));
        boolean isDefault = false;
        return new PaymentMethodDto(id, sourceType, last4, brand, isDefault);
    }
}
