/*
 * Adds a view model and toast error reporting to the bottom-sheet base. After the base
 * onViewCreated builds the binding and tracks the screen, observeErrors subscribes to the view
 * model's error LiveData with the view lifecycle owner. The subscription therefore ends with each
 * view and is made again for the next one.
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

public abstract class ViewModelBottomSheetFragment<T extends BaseViewModel, Binding extends ViewBinding> extends BaseDialogFragment<Binding> {
    protected T viewModel;

    protected final T getViewModel() {
        return this.viewModel;
    }

    protected void showError(ResponseException e) {
        String message = e.getMessage();
        // A null message falls back to the general error text.
        if (message == null) {
            message = getString(StringRes.error_general);
        }
        NavigationKt.toastText(this, message);
    }

    protected void observeErrors() {
        // viewModel must be assigned through setViewModel before onViewCreated, otherwise this
        // dereference throws a NullPointerException.
        T t = this.viewModel;
        t.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseException>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(ResponseException it) {
                ViewModelBottomSheetFragment viewModelBottomSheetFragment = ViewModelBottomSheetFragment.this;
                // Goes through the overridable showError, so subclasses can change how errors
                // appear.
                viewModelBottomSheetFragment.showError(it);
            }
        });
    }

    protected final void setViewModel(T t) {
        this.viewModel = t;
    }

    @Override // app.ui.dialog.BaseDialogFragment, androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeErrors();
    }
}
