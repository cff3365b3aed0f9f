/*
 * Base fragment that, once its view exists, observes the view model's event bus, error and
 * progress live data with the view lifecycle owner and then calls the view model's onReady. View
 * states drive navigation: ScreenLauncher launches from this fragment, FragmentDestination opens a
 * new fragment, and IdleState ends the host activity with RESULT_OK. Subclasses must set viewModel
 * before onViewCreated runs, otherwise observeViewModel throws.
 */
package app.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import app.state.view.IdleState;
import app.state.view.ViewState;
import app.ui.R;
import app.ui.ext.NavigationKt;
import e.c.d.b.navigation.FragmentDestination;
import e.c.d.b.navigation.ScreenLauncher;
import app.extensions.LiveDataExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ViewModelFragment<T extends BaseViewModel, Binding extends ViewBinding> extends BaseFragment<Binding> {
    protected T viewModel;

    protected final T getViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    /**
     * Same message choice as the activity version: the exception's message, or the
     * R.string.error_general text when that is null, shown as a toast.
     */
    protected void showError(ResponseException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String message;
        String errorMessage = e.getMessage();
        if (errorMessage == null) {
            String fallback = this.getString(R.string.error_general);
            Intrinsics.checkNotNullExpressionValue(fallback, "getString(R.string.error_general)");
            message = fallback;
        } else {
            message = errorMessage;
        }

        NavigationKt.toastText(this, message);
    }

    protected void observeViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        final class ViewStateHandler extends Lambda implements Function1 {
            public final void handle(ViewState viewState) {
                // Checks run in order, so a state that is both a ScreenLauncher and a
                // FragmentDestination is only launched; states of other types are ignored.
                if (viewState instanceof ScreenLauncher) {
                    ((ScreenLauncher) viewState).launchFragment(ViewModelFragment.this);
                } else if (viewState instanceof FragmentDestination) {
                    // The tag and the shared elements are left null.
                    ViewModelFragment.this.openFragment(
                            ((FragmentDestination) viewState).createFragment(),
                            ((FragmentDestination) viewState).getSingleTop(),
                            null,
                            null);
                } else if (viewState instanceof IdleState) {
                    // getActivity returns null once the fragment is detached, and each step is
                    // then skipped; setResult comes before finish so the calling screen receives
                    // RESULT_OK.
                    Activity activity = ViewModelFragment.this.getActivity();
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK);
                    }
                    activity = ViewModelFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

            }

            public Object invoke(Object p1) {
                this.handle((ViewState) p1);
                return Unit.INSTANCE;
            }

            ViewStateHandler() {
                super(1);
            }
        }

        // The event handler is attached to the view lifecycle rather than the fragment's own.
        LiveDataExtensionsKt.safeObserve(viewModel.getEventBus(), this.getViewLifecycleOwner(), (Function1) (new ViewStateHandler()));

        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Observing with getViewLifecycleOwner removes these observers when the view is destroyed,
        // so a fragment whose view is recreated does not collect duplicate observers.
        viewModel.getErrorLiveData().observe(this.getViewLifecycleOwner(), new Observer<ResponseException>() {
            @Override
            public final void onChanged(ResponseException error) {
                ViewModelFragment<T, Binding> fragment = ViewModelFragment.this;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                fragment.showError(error);
            }
        });

        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.getProgressLiveData().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean showProgressIndicator) {
                Intrinsics.checkNotNullExpressionValue(showProgressIndicator, "showProgressIndicator");
                // true shows the progress dialog and false dismisses it, in step with the
                // withLoading operators.
                if ((Boolean) showProgressIndicator) {
                    ViewModelFragment.this.showProgressDialog();
                } else {
                    ViewModelFragment.this.dismissProgressDialog();
                }

            }
        });
    }

    protected final void setViewModel(T viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public ViewModelFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached before onReady, so values the view model posts in onReady reach
        // them.
        this.observeViewModel();

        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Because T extends BaseViewModel, any non-null viewModel passes this check, so onReady
        // runs on every view creation, including when the view is recreated.
        if (this.viewModel instanceof BaseViewModel) {
            BaseViewModel readyViewModel = (BaseViewModel) this.viewModel;
            readyViewModel.onReady();
        }
    }

}
