/*
 * Adds a view model to the binding dialog base and shows the view model's errors as toasts.
 * Subclasses set the view model with setViewModel; onViewCreated then subscribes to its error
 * LiveData, and each emitted error goes to showError.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.domain.exceptions.ResponseException;

import app.resources2.StringRes;
import app.ui.base.BaseViewModel;
import app.ui.ext.NavigationKt;

public abstract class BaseViewModelDialogFragment<T extends BaseViewModel, Binding extends ViewBinding> extends BaseBindingDialogFragment<Binding> {
    protected T viewModel;

    protected final T getViewModel() {
        return this.viewModel;
    }

    protected void showError(ResponseException e) {
        String message = e.getMessage();
        // Errors without a message fall back to the general error string.
        if (message == null) {
            message = getString(StringRes.error_general);
        }
        NavigationKt.toastText(this, message);
    }

    protected void observeErrors() {
        // viewModel must be set before onViewCreated runs, or this dereference throws a
        // NullPointerException.
        T t = this.viewModel;
        t.getErrorLiveData().observe(this, new Observer<ResponseException>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(ResponseException it) {
                BaseViewModelDialogFragment baseViewModelDialogFragment = BaseViewModelDialogFragment.this;
                // Goes through the overridable showError, so subclasses can replace the toast.
                baseViewModelDialogFragment.showError(it);
            }
        });
    }

    @Override // app.ui.dialog.BaseBindingDialogFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeErrors();
    }

    protected final void setViewModel(T t) {
        this.viewModel = t;
    }
}
