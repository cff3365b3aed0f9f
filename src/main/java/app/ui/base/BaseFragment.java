/*
 * Base class for view-bound fragments. Fragment inflates the layout given to the constructor,
 * onViewCreated turns that view into a Binding through the subclass's inflateBinding, and
 * onDestroyView drops it, so getBinding works only in between. onCreate logs a screen view when
 * getPendingMessage returns a screen, and onDestroy clears the shared CompositeDisposable.
 * Navigation, keyboard and app-wide dialog calls go to the host activity only when it is a
 * BaseActivity; otherwise they do nothing. Results go to FragmentResultStore under the "resultTag"
 * argument, and string resources can be looked up by name, with an empty string when lookup fails.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import bolt.state.BoltState;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AppScreen;
import analytics.AnalyticsEvent2;
import app.resources2.DrawableIds;
import app.ui.dialog.ProgressDialog;

import androidx.viewbinding.ViewBinding;

import com.fentetix.bolt.domain.model.ForceUpdateData;
import com.fentetix.core.presentation.utils.FragmentResult;
import com.fentetix.core.presentation.utils.FragmentResultStore;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public abstract class BaseFragment<Binding extends ViewBinding> extends Fragment implements TitledItem {

    private final Lazy primaryService = LazyKt.lazy(PrimaryServiceProvider.INSTANCE);
    /**
     * Resolved through SecondaryServiceProvider on the first getFeatureService call, then cached
     * by the Kotlin lazy.
     */
    private final Lazy secondaryService = LazyKt.lazy(SecondaryServiceProvider.INSTANCE);
    /**
     * Created once per instance and cleared, not disposed, in onDestroy, so the container stays
     * usable after clearing.
     */
    private CompositeDisposable disposables;

    private ProgressDialog progressDialog;
    private Binding binding;
    private AppScreen pendingMessage;

    /**
     * Passing the layout to Fragment's constructor makes Fragment inflate it in onCreateView;
     * subclasses then only bind that view.
     */
    public BaseFragment(@LayoutRes int layoutId) {
        super(layoutId);
        disposables = new CompositeDisposable();
    }

    /**
     * Receives the view Fragment already inflated; the result is kept until onDestroyView.
     */
    public abstract Binding inflateBinding(View view);

    private void trackCurrentScreen() {
        AppScreen message = getPendingMessage();
        if (message != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Analytics.INSTANCE.trackScreenView(activity, message);
            }
        }
    }

    /**
     * Dismissing first keeps at most one tracked dialog. Showing it on the child fragment manager
     * ties it to this fragment.
     */
    protected final void showProgressDialog() {
        dismissProgressDialog();
        progressDialog = new ProgressDialog();
        if (progressDialog != null) {
            progressDialog.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Failures from dismiss are logged rather than thrown, and the finally block clears the
     * reference in every case so the next show starts fresh.
     */
    protected final void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isDialogShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e, "dismissProgressDialog()");
        } finally {
            progressDialog = null;
        }
    }

    /**
     * Valid only between onViewCreated and onDestroyView; outside that window it throws.
     */
    protected final Binding getBinding() {
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    protected final BoltState getFeatureService() {
        return (BoltState) (secondaryService.getValue());
    }

    /**
     * trackCurrentScreen reads the screen through this overridable getter, so a subclass can
     * supply its screen here. A null result means no screen view is logged.
     */
    protected AppScreen getPendingMessage() {
        return this.pendingMessage;
    }

    /**
     * Resolves a string resource by name at run time. For an unknown name getIdentifier returns 0,
     * getString(0) throws, and the catch returns "". A detached fragment, where requireContext
     * throws, gives "" too.
     */
    protected final String getStringByName(String name) {
        String stringResourceName = name;

        try {
            int resId = getResources().getIdentifier(stringResourceName, "string", requireContext().getPackageName());
            return getString(resId);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Same lookup as getStringByName, but formatArg fills the resource's format specifier; any
     * failure yields "".
     */
    protected final String getFormattedStringByName(String name, String formatArg) {
        String searchStringResourceName = name;

        try {
            int resId = getResources().getIdentifier(searchStringResourceName, "string", requireContext().getPackageName());
            return getString(resId, formatArg);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    protected final CompositeDisposable getDisposables() {
        return this.disposables;
    }

    protected final void hideKeyboard() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.hideKeyboard();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackCurrentScreen();
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription added through getDisposables before the fragment is
        // destroyed.
        this.disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected; getBinding throws from here
        // until the next onViewCreated.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding = inflateBinding(view);
    }

    /**
     * Does nothing when detached or when the host is not a BaseActivity.
     */
    protected final void openFragment(@NonNull BaseFragment<?> fragment, boolean addToBackStack, String tag, @Nullable Map<String, ? extends View> sharedElements) {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.openFragment(fragment, addToBackStack, tag, sharedElements);
        }
    }

    /**
     * Does nothing without arguments or a "resultTag". With a tag, success stores the bundle with
     * code -1, and failure removes any earlier result under that tag so a caller cannot read a
     * stale one.
     */
    protected final void deliverResult(boolean resultOk, @NonNull Bundle bundle) {
        Bundle args = getArguments();
        if (args != null) {
            String resultTag = args.getString("resultTag");
            if (resultTag != null) {
                if (resultOk) {
                    FragmentResultStore.INSTANCE.putResult(resultTag, new FragmentResult(-1, bundle));
                } else {
                    FragmentResultStore.INSTANCE.removeResult(resultTag);
                }
            }

        }
    }

    protected final void showDialogFragment(@NonNull DialogFragment dialogFragment, String tag) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogFragment, tag);
        // Plain commit throws IllegalStateException if called after the fragment manager has saved
        // its state.
        fragmentTransaction.commit();
    }

    protected final void showUpdateRequiredDialog(@NonNull ForceUpdateData data) {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showUpdateRequiredDialog(data);
        }
    }

    protected final void showMaintenanceDialog() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.showMaintenanceDialog();
        }
    }

    /**
     * Logs a screen view on demand for any given screen, unlike trackCurrentScreen, which runs
     * once from onCreate.
     */
    protected final void showMessage(AppScreen message) {
        if (message != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Analytics.INSTANCE.trackScreenView(activity, message);
            }
        }
    }

    protected final void trackUiEvent(AnalyticsEvent2 uiEvent, AnalyticsEvent eventParams) {
        Analytics.INSTANCE.trackUiEvent(uiEvent, eventParams);
    }

    protected final void updateToolbarTitle() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.updateToolbarTitle();
        }
    }

    /**
     * Defaults for TitledItem: a fixed icon, no title and always enabled; subclasses override as
     * needed.
     */
    @Override
    public int getIconRes() {
        return DrawableIds.icon_00b5;
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
