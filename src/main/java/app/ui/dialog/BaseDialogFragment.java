/*
 * Bottom-sheet base where subclasses supply a layout id and a binding factory. onCreateView
 * inflates that layout without attaching it, and onViewCreated builds the binding and then reports
 * the screen view. The binding is cleared in onDestroyView and the disposable container in
 * onDestroy, so requireBinding works only while a view exists.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import analytics.AppScreen;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseDialogFragment<Binding extends ViewBinding> extends BottomSheetDialogFragment {
    private Binding binding;
    private CompositeDisposable disposables;
    /**
     * Stays null, so trackScreen does nothing unless a subclass overrides getAnalyticsEvent to
     * return a screen.
     */
    private AppScreen analyticsEvent = null;
    protected AppScreen getAnalyticsEvent() {
        return  this.analyticsEvent;
    }

    protected BaseDialogFragment() {
        this.disposables = new CompositeDisposable();
    }

    private void trackScreen() {
        AppScreen screen = getAnalyticsEvent();
        if (screen != null) {
            // Tracking is skipped when the fragment has no activity.
            FragmentActivity context = getActivity();
            if (context != null) {
                Analytics.INSTANCE.trackScreenView(context, screen);
            }
        }
    }

    protected final Binding requireBinding() {
        Binding binding = this.binding;
        if (!(binding != null)) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return binding;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetDialogFragment, androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    public abstract Binding createBinding(View view);

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }

    public abstract int getLayoutRes();

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = createBinding(view);
        // Tracking here, after the binding exists, reports a screen view each time the view is
        // created, including after the view is recreated.
        trackScreen();
    }
}
