/*
 * Fetches ride paths for several ids in one Single: each id becomes a catalog request, and
 * Single.zip emits once all of them succeed, or errors on the first failure.
 */
package app.ride.details

import app.api.CatalogApi
import app.usecase.base.ParamSingleUseCase
import com.fentetix.bolt.domain.model.ride.RidePath as RideDetailsDto
import io.reactivex.Single
import io.reactivex.functions.Function

class RideDetailsLoader(private val rideRepository: CatalogApi) : ParamSingleUseCase<RideDetailsLoader.Params, List<RideDetailsDto>>() {
    override fun buildSingle(params: Params): Single<List<RideDetailsDto>> {
        return Single.zip(params.ridesIds.map { rideRepository.fetchCatalogItem(it.toInt()) }, RideDetailsMapper)
    }

    object RideDetailsMapper : Function<Array<Any>, List<RideDetailsDto>> {
        override fun apply(results: Array<Any>): List<RideDetailsDto> {
            // Zip passes the results untyped and in source order, so the list keeps the order of
            // ridesIds.
            return results.map { it as RideDetailsDto }
        }

    }


    data class Params(val ridesIds: List<Long>)
}
