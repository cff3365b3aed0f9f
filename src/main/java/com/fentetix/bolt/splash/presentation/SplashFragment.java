package com.fentetix.bolt.splash.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ViewModelFragment;
import app.resources.extra.ToolbarIds;
import app.databinding.frames.FrameBinding;
import app.launch.config.AppLauncher;

import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.exceptions.LoadServerException;
import com.fentetix.bolt.domain.exceptions.OutdatedAppException;
import com.fentetix.bolt.domain.exceptions.RegisterSessionException;
import com.fentetix.bolt.domain.exceptions.ResponseException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the splash layout, starts session verification and routes to the launch or open flow by
 * the result.
 */
public final class SplashFragment extends ViewModelFragment<SplashViewModel, FrameBinding> {

    public AppLauncher splashDelegate;

    public SplashFragment() {
        super(ToolbarIds.icon);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before onViewCreated reads splashDelegate, or getSplashDelegate
        // throws.
        dagger.android.support.AndroidSupportInjection.inject(this);

        // Scoped to the activity, so this is the same instance the activity uses for deep links
        // and clipboard checks.
        setViewModel(new ViewModelProvider(requireActivity()).get(SplashViewModel.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        /* Verify Session with Server */
        getViewModel().startVerification(splashDelegate.getLabel(), splashDelegate.getType(), splashDelegate.isEnabled());
    }

    @Override
    public FrameBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameBinding binding = FrameBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentSplashBinding.bind(view)");
        return binding;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // loggedIn is a single event, so a redelivered value does not navigate twice after a
        // configuration change.
        getViewModel().getLoggedIn().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loggedIn) {
                Intrinsics.checkNotNullExpressionValue(loggedIn, "loggedIn");
                // True only when the session is connected and the server counts as corporate;
                // every other result takes the open path.
                if (loggedIn) {
                    AppLauncher splashDelegate = getSplashDelegate();
                    Context requireContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    splashDelegate.launch(requireContext);
                } else {
                    AppLauncher splashDelegate2 = getSplashDelegate();
                    Context requireContext2 = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    splashDelegate2.open(requireContext2);
                }

                // Finishing the splash screen means back from the next screen does not come back
                // here.
                Activity activity = getActivity();
                if (activity != null)
                    activity.finish();
            }
        });
    }

    @Override
    protected void showError(ResponseException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Outdated apps and server load failures show dialogs and stay on this screen; a session
        // registration failure goes to the open flow like a logged-out user.
        if (e instanceof OutdatedAppException) {
            showUpdateRequiredDialog(((OutdatedAppException) e).getForceUpdateData());
        } else if (e instanceof LoadServerException) {
            showMaintenanceDialog();
        } else if (e instanceof RegisterSessionException) {
            AppLauncher appLauncher = splashDelegate;
            if (appLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashDelegate");
            }

            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            appLauncher.open(requireContext);

            Activity activity = getActivity();
            if (activity != null)
                activity.finish();
        } else {
            // Every other error goes to the base handling.
            super.showError(e);
        }
    }

    /**
     * Throws if read before injection has set the field.
     */
    public final AppLauncher getSplashDelegate() {
        AppLauncher appLauncher = splashDelegate;
        if (appLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashDelegate");
        }

        return appLauncher;
    }
}
