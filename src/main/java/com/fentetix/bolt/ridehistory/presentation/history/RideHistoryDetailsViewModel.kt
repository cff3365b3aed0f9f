/*
 * Turns a receipt's products into a single route request and publishes the returned routes as live
 * data for the details map.
 */
package com.fentetix.bolt.ridehistory.presentation.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.common.rider.ridehistory.StringIds
import app.ride.details.RideDetailsLoader
import app.ui.base.BaseViewModel
import com.fentetix.bolt.domain.model.receipt.Product
import com.fentetix.bolt.domain.model.ride.RidePath

/**
 * Loads the route of each ride of one receipt for the details map. getRideDetailsUseCase is set by
 * RideHistoryDetailsViewModelInjector.
 */
class RideHistoryDetailsViewModel(application: Application) : BaseViewModel(application) {

    lateinit var getRideDetailsUseCase: RideDetailsLoader

    val paths = MutableLiveData<List<RidePath>>()

    /**
     * One request per product's ride; the paths arrive together, in product order, or the shared
     * error handler shows errorRidesHistory.
     */
    fun loadPaths(products: List<Product>) {
        // The ride ids keep the products' order, e.g. products with rides 7 and 9 give Params([7,
        // 9]); the request is wrapped by withLoadingSingle.
        val single = withLoadingSingle(getRideDetailsUseCase.execute(RideDetailsLoader.Params(products.map { it.ride.id })))
        // On success the whole list replaces paths at once; a failure goes to the shared handler
        // with the ride history error text.
        BaseViewModel.`subscribeSingle$default`(this, single, StringIds.errorRidesHistory, { result: List<RidePath> -> paths.value = result }, null, 4, null)
    }
}
