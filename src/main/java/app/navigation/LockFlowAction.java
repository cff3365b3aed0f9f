/*
 * Turns a selected lock ride into navigation: it sets a LockRoute carrying the receipt as the
 * router's new state. The receipt may be null and is passed on unchanged.
 */
package app.navigation;

import app.route.LockRoute;
import app.state.view.ViewStateEvent;
import app.state.view.callback.OnItemSelected;

import com.fentetix.bolt.domain.model.receipt.Receipt2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockFlowAction implements OnItemSelected {
    @Override
    public void onItemSelected(@NotNull ViewStateEvent router, @Nullable Receipt2 lockRide) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(new LockRoute(lockRide));
    }
}
