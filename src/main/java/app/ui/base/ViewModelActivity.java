package app.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import app.state.view.ViewState;
import app.ui.R;
import app.ui.ext.ContextExtKt;
import e.c.d.b.navigation.ScreenLauncher;
import app.extensions.LiveDataExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Subclasses must set viewModel before onPostCreate, because observeViewModel reads it there and
 * throws if it is unset.
 */
@SuppressLint({"Registered"})
public abstract class ViewModelActivity<T extends BaseViewModel, Binding extends ViewBinding> extends BaseActivity {

    protected Binding b;
    protected T viewModel;

    // A null message falls back to the general error string, so a toast is always shown.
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

        ContextExtKt.toastText(this, message);
    }

    protected void observeViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        final class ViewStateHandler extends Lambda implements Function1 {
            public final void handle(ViewState viewState) {
                // Only ScreenLauncher states act here. Every other view state is ignored by
                // activities.
                if (viewState instanceof ScreenLauncher) {
                    ((ScreenLauncher) viewState).launch(ViewModelActivity.this);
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

        LiveDataExtensionsKt.safeObserve(viewModel.getEventBus(), this, (Function1) (new ViewStateHandler()));

        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.getErrorLiveData().observe(this, new Observer<ResponseException>() {
            @Override
            public final void onChanged(ResponseException error) {
                ViewModelActivity<T, Binding> activity = ViewModelActivity.this;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                activity.showError(error);
            }
        });

        viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel.getProgressLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean showProgressIndicator) {
                Intrinsics.checkNotNullExpressionValue(showProgressIndicator, "showProgressIndicator");
                // true comes from subscribe and false from termination. Each value toggles the
                // dialog once.
                if ((Boolean) showProgressIndicator) {
                    ViewModelActivity.this.showProgressDialog();
                } else {
                    ViewModelActivity.this.dismissProgressDialog();
                }

            }
        });
    }

    protected final T getViewModel() {
        T viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    protected final void setViewModel(T viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding must return non-null. The binding is stored before setContentView, so getB
        // works from here on.
        Binding binding = this.createBinding();
        this.b = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        }
        this.setContentView(binding.getRoot());
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.observeViewModel();
    }

    public abstract Binding createBinding();

    protected final Binding getBinding() {
        Binding binding = this.b;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
        }
        return binding;
    }

}
