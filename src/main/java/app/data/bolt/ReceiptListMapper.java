/*
 * Converts a server list of Receipt into Receipt2 domain objects one by one with
 * ModelMappersKt.toReceiptDto, keeping their order; ReceiptRepository.fetchReceipts applies it to
 * the first response.
 */
package app.data.bolt;

import app.core.util.ModelMappersKt;

import com.fentetix.bolt.boltserver.model.Receipt;
import com.fentetix.bolt.domain.model.receipt.Receipt2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class ReceiptListMapper<T, R> implements Function<List<Receipt>, List<? extends Receipt2>> {
    public static final ReceiptListMapper INSTANCE = new ReceiptListMapper();

    ReceiptListMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final List<Receipt2> apply(List<Receipt> receipts) {
        Intrinsics.checkNotNullParameter(receipts, "receipts");
        // A List is a Collection, so the capacity equals the input size, e.g. 4 receipts give
        // capacity 4, and the fallback of 10 is never used here.
        ArrayList<Receipt2> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receipts, 10));
        for (Receipt it : receipts) {
            // A null entry throws here, before it reaches the mapper.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            list.add(ModelMappersKt.toReceiptDto(it));
        }
        return list;
    }
}
