/*
 * Base for dialog fragments that inflate a layout chosen by subclasses and wrap it in a view
 * binding. The lifecycle drives it: onCreate reports a screen view when getAnalyticsEvent returns
 * a screen, onCreateView inflates getLayoutRes, and onViewCreated stores the result of
 * createBinding. onDestroyView clears the binding, so it exists only between those two callbacks.
 * The disposable container is cleared in onDestroy.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AppScreen;
import analytics.AnalyticsEvent2;

import bolt.state.BoltState;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseBindingDialogFragment<Binding extends ViewBinding> extends DialogFragment {

    /**
     * Never assigned in this class, so getAnalyticsEvent returns null and no screen view is
     * tracked unless a subclass overrides it.
     */
    private AppScreen analyticsEvent;

    private Binding binding;

    /**
     * Resolved through ServiceProvider on the first getAnalytics call rather than at construction.
     */
    private final Lazy analytics$delegate = LazyKt.lazy(ServiceProvider.INSTANCE);

    private CompositeDisposable disposables = new CompositeDisposable();

    public abstract Binding createBinding(View view);

    public abstract int getLayoutRes();

    private void trackScreen() {
        AppScreen screen = getAnalyticsEvent();
        if (screen != null) {
            FragmentActivity context = getActivity();
            if (context != null) {
                Analytics.INSTANCE.trackScreenView(context, screen);
            }
        }
    }

    // Synthetic helper for trackUiEvent's default analyticsEvent argument
    public static void trackUiEvent$default(BaseBindingDialogFragment fragment, AnalyticsEvent2 uiEvent, AnalyticsEvent analyticsEvent, int mask, Object marker) {
        // A non-null marker throws; otherwise, when bit 2 of mask is set, analyticsEvent is
        // replaced with null, so mask 2 sends the uiEvent with no analytics event.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackUiEvent");
        }
        fragment.trackUiEvent(uiEvent, (mask & 2) != 0 ? null : analyticsEvent);
    }

    protected final void trackUiEvent(AnalyticsEvent2 uiEvent, AnalyticsEvent analyticsEvent) {
        Analytics.INSTANCE.trackUiEvent(uiEvent, analyticsEvent);
    }

    protected AppScreen getAnalyticsEvent() {
        return this.analyticsEvent;
    }

    protected final BoltState getAnalytics() {
        return (BoltState) this.analytics$delegate.getValue();
    }

    /** The binding under the name subclasses call it by. */
    protected final Binding getBinding() {
        return requireBinding();
    }

    /**
     * Throws IllegalArgumentException when called before onViewCreated or after onDestroyView,
     * while binding is null.
     */
    protected final Binding requireBinding() {
        Binding binding = this.binding;
        if (!(binding != null)) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return binding;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the screen is tracked once per fragment creation, not
        // once per view.
        trackScreen();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        return dialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container);
    }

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

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses may call requireBinding only after this assignment, for example in their own
        // onViewCreated after calling super.
        this.binding = createBinding(view);
    }
}
