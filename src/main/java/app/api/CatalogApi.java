/*
 * Declares two Single catalog reads: one emits a list of Receipt2, the other one RidePath chosen
 * by an int id.
 */
package app.api;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.ride.RidePath;

import io.reactivex.Single;

import java.util.List;

public interface CatalogApi {
    Single<List<Receipt2>> fetchCatalog();
    Single<RidePath> fetchCatalogItem(int catalogId);
}
