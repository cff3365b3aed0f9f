/*
 * Route that opens LockActivity from a fragment, carrying the receipt given at construction. The
 * receipt may be null. It is stored unchanged and handed to LockActivity's companion starter when
 * launchFragment runs.
 */
package app.route;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.rental.presentation.lock.LockActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockRoute extends ScreenLauncher {
    private final Receipt2 lockRide;

    public LockRoute(@Nullable Receipt2 lockRide) {
        super();
        this.lockRide = lockRide;
    }

    @Override
    public void launchFragment(@NotNull BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LockActivity.LockLauncher companion = LockActivity.Companion;
        Receipt2 receipt2 = this.lockRide;
        companion.start(fragment, receipt2);
    }
}
