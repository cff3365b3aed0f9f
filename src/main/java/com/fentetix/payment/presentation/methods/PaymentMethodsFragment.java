/*
 * Screen that lists the user's payment methods in a swipeable list, where each row can be deleted
 * or made the default. onCreate creates a view model scoped to this fragment, and that view model
 * starts loading at once. onViewCreated wires the list, the adapter and the empty-state button.
 * observeViewModel subscribes to four view-model streams: the loaded list, the empty flag, the
 * list after a default change or refresh, and the source id of a deleted method. The
 * default-change stream also sets the host activity's result to the current default method. Adding
 * a method opens another activity, and a successful return triggers a refresh.
 */
package com.fentetix.payment.presentation.methods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;
import com.fentetix.payment.presentation.widget.recyclerviewswipe.SwipeItemLayout;
import com.fentetix.payment.presentation.widget.recyclerviewswipe.SwipeLinearLayoutManager;

import analytics.AppScreen;

import app.extensions.LiveDataExtensionsKt;
import app.resources.ids3.LayoutIds;
import app.resources.ids3.MenuIds;
import app.resources.ids3.ResourceIds;
import app.resources.ids3.StringIds;
import app.resources.ids3.ViewIds;
import app.ride.ActiveRideHolder;
import app.ui.base.ViewModelFragment;
import app.ui.binding5.ButtonRowBinding;
import app.ui.binding5.RecyclerListBinding;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoDialog;
import app.ui.ext.ViewKt;
import app.util.mapping.TransactionMappingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PaymentMethodsFragment
        extends ViewModelFragment<PaymentMethodsViewModel, RecyclerListBinding>
        implements SwipeItemLayout.OnSwipeItemTouchListener {

    /**
     * Extra under which the current default method goes into the activity result intent.
     */
    private static final String KEY_PAYMENT_METHOD = "KEY_PAYMENT_METHOD";
    /**
     * onActivityResult refreshes only for this request code combined with RESULT_OK.
     */
    private static final int REQUEST_ADD_PAYMENT_METHOD_CODE = 11401;

    private final AppScreen screen = AppScreen.PAYMENT_METHODS;
    /**
     * Built on the first getAdapter call rather than in the constructor, and it receives this
     * fragment.
     */
    private final Lazy<PaymentMethodAdapter> adapter;

    public PaymentMethodsFragment() {
        super(LayoutIds.fragmentPaymentMethods);
        adapter = LazyKt.lazy(() -> new PaymentMethodAdapter(this));
    }

    private void showDefaultCardDeleteError() {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.errorTitle);
        String message = getString(StringIds.cannot_delete_default_card);
        showDialogFragment(companion.newInstance(title, message), companion.getDialogTag());
    }

    private void showCannotDeleteCardError() {
        InfoDialog.Companion companion = InfoDialog.Companion;
        String title = getString(StringIds.errorTitle);
        String message = getString(StringIds.cannot_delete_card_if_you_have_ride);
        showDialogFragment(companion.newInstance(title, message), companion.getDialogTag());
    }

    /**
     * The row is not removed here. Confirming only asks the view model to delete by source id, and
     * the row disappears when the deleted-id stream fires.
     */
    private void showDeleteConfirmation(PaymentMethodDto method) {
        ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
        String title = TransactionMappingKt.fetchName(method);
        String message = getString(StringIds.are_you_sure_want_to_delete_card);
        // The two int arguments keep their default values (mask 12)
        ConfirmationDialog dialog = ConfirmationDialog.Factory.newInstance$default(companion, title, message, 0, 0, 12, null);
        dialog.setConfirmAction(() -> {
            getViewModel().deleteMethod(method.getSourceId());
            return Unit.INSTANCE;
        });
        showDialogFragment(dialog, companion.getTag());
    }

    @Override
    protected void observeViewModel() {
        RecyclerListBinding binding = getBinding();
        super.observeViewModel();
        // The initial load replaces the whole adapter content.
        LiveDataExtensionsKt.safeObserve(getViewModel().getMethodsLiveData(), getViewLifecycleOwner(), list -> {
            getAdapter().setPaymentMethods(list);
            return Unit.INSTANCE;
        });

        LiveDataExtensionsKt.safeObserve(getViewModel().getIsEmptyLiveData(), getViewLifecycleOwner(), new EmptyStateObserver(binding));

        // Fires after a default change or a refresh. Each time, the adapter gets the new list and
        // the activity result is overwritten, so the last emission is what the caller receives.
        LiveDataExtensionsKt.safeObserve(getViewModel().getDefaultMethodLiveData(), getViewLifecycleOwner(), list -> {
            getAdapter().setPaymentMethods(list);
            Intent intent = new Intent();
            PaymentMethodDto defaultMethod = null;
            // The first item flagged default wins. If none is flagged, defaultMethod stays null
            // and a null extra is stored.
            for (PaymentMethodDto method : list) {
                if (method.isDefault()) {
                    defaultMethod = method;
                    break;
                }
            }
            // The cast selects the Serializable overload of putExtra.
            intent.putExtra(KEY_PAYMENT_METHOD, (Serializable) defaultMethod);
            Activity activity = getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, intent);
            }
            return Unit.INSTANCE;
        });

        // Locates the deleted row by source id in the adapter's current list. For example, with
        // items A, B and C, a deletion of B gives position 1 and leaves A and C. Objects.equals
        // tolerates null ids. If no row matches, such as after a refresh already dropped it, the
        // adapter is left untouched.
        LiveDataExtensionsKt.safeObserve(getViewModel().getDeletedSourceIdLiveData(), getViewLifecycleOwner(), sourceId -> {
            int position = -1;
            int index = 0;
            for (PaymentMethodDto method : getAdapter().getPaymentMethods()) {
                if (Objects.equals(method.getSourceId(), sourceId)) {
                    position = index;
                    break;
                }
                index++;
            }
            if (position != -1) {
                List<PaymentMethodDto> remaining = new ArrayList<>();
                int itemIndex = 0;
                for (PaymentMethodDto method : getAdapter().getPaymentMethods()) {
                    if (itemIndex != position) {
                        remaining.add(method);
                    }
                    itemIndex++;
                }
                // The adapter gets a new list without the item; its diff tells of that one
                // removal, so only that row animates.
                getAdapter().setPaymentMethods(remaining);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public RecyclerListBinding inflateBinding(View view) {
        return RecyclerListBinding.bind(view);
    }

    public int getSwipeLayoutId() {
        return ResourceIds.swipeLayout;
    }

    /**
     * The active-ride check comes first, so a default card during a ride shows the ride error
     * rather than the default-card error. The position must be a valid index into the adapter's
     * list.
     */
    @Override
    public void onDeleteClicked(int position) {
        PaymentMethodDto item = (PaymentMethodDto) getAdapter().getPaymentMethods().get(position);
        if (ActiveRideHolder.INSTANCE.hasActiveRide()) {
            showCannotDeleteCardError();
        } else if (item.isDefault()) {
            showDefaultCardDeleteError();
        } else {
            showDeleteConfirmation(item);
        }
    }

    @Override
    public void onSetDefaultClicked(int position) {
        PaymentMethodDto item = (PaymentMethodDto) getAdapter().getPaymentMethods().get(position);
        // Tapping a method that is already the default makes no call and leaves the activity
        // result unchanged.
        if (!item.isDefault()) {
            getViewModel().setDefaultMethod(item);
        }
    }

    @Override
    public String getTitle() {
        return getString(StringIds.select_default);
    }

    @Override
    protected AppScreen getPendingMessage() {
        return screen;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh posts to the default-method stream, so the adapter updates and the activity
        // result is set again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_PAYMENT_METHOD_CODE) {
            getViewModel().refreshPaymentMethods();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // ViewModelProvider(this) ties the view model to this fragment's scope. Its constructor
        // triggers the first load.
        PaymentMethodsViewModel viewModel = new ViewModelProvider(this).get(PaymentMethodsViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.paymentMethodsMenu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The menu's add action and the empty layout's button open the same add-method screen.
        if (item.getItemId() == ViewIds.addAction) {
            AddPaymentMethodActivity.Companion.startFromFragment(this);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView paymentMethods = getBinding().paymentMethods;
        Context context = paymentMethods.getContext();
        // A swipe-aware layout manager so that rows can reveal their delete and set-default
        // actions.
        paymentMethods.setLayoutManager(new SwipeLinearLayoutManager(context));
        paymentMethods.setAdapter(getAdapter());

        ButtonRowBinding emptyLayout = getBinding().emptyLayout;
        TextView label = emptyLayout.label;
        label.setText(getString(StringIds.paymentMethodsLabel));
        MaterialButton buttonAdd = emptyLayout.buttonAdd;
        buttonAdd.setText(getString(StringIds.addButtonText));
        // Debounce interval keeps its default value (mask 1)
        ViewKt.setOnDebouncedClickListener$default(buttonAdd, 0L, clickedView -> {
            AddPaymentMethodActivity.Companion.startFromFragment(this);
            return Unit.INSTANCE;
        }, 1, null);
    }

    private PaymentMethodAdapter getAdapter() {
        return adapter.getValue();
    }

    /**
     * Swipe is always on for this list.
     */
    public boolean isSwipeEnabled() {
        return true;
    }
}
