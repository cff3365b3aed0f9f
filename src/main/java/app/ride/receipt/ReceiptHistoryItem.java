/*
 * Navigation destination holding a factory that builds a new RideHistoryDetailsFragment for the
 * captured receipt each time create is called. The constructor passes true to FragmentDestination
 * alongside the factory.
 */
package app.ride.receipt;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsFragment;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.FragmentDestination;
import e.c.d.b.navigation.FragmentFactory;

public final class ReceiptHistoryItem extends FragmentDestination {

    public ReceiptHistoryItem(final Receipt2 receipt) {
        super(new FragmentFactory<BaseFragment<?>>() {

            @Override
            public final BaseFragment<?> create() {
                return RideHistoryDetailsFragment.Companion.newInstance(receipt);
            }
        }, true);
    }
}
