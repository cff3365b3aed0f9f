/*
 * Answers catalog calls from a remote receipt source. The whole catalog is the receipt list, and a
 * single catalog item is the ride path fetched by index. Both pass straight through with no
 * caching or reshaping.
 */
package app.data.repository;

import app.api.CatalogApi;
import app.data.bolt.ReceiptRepository;
import com.fentetix.bolt.domain.model.ride.RidePath;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class RideRepository implements CatalogApi {
   private final ReceiptRepository remoteDataSource;

   public RideRepository(ReceiptRepository rideRemoteDataSource) {
      Intrinsics.checkNotNullParameter(rideRemoteDataSource, "rideRemoteDataSource");
      this.remoteDataSource = rideRemoteDataSource;
   }

   @Override
   public Single<List<Receipt2>> fetchCatalog() {
      return this.remoteDataSource.fetchReceipts();
   }

   @Override
   public Single<RidePath> fetchCatalogItem(int index) {
      return this.remoteDataSource.fetchBike(index);
   }
}
