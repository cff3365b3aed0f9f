/*
 * Shows the booster history list and earnings totals, backed by TruckerHistoryViewModel. onCreate
 * obtains the view model, and onViewCreated builds BoosterHistoryAdapter over this fragment's own
 * dates list and ridesByDate map and wires item clicks. observeViewModel attaches three observer
 * classes to the loading, history and empty updates. Those observers reach the fragment's private
 * state through the static access$ methods, and EarningsObserver refills dates and ridesByDate in
 * place before notifying the adapter. Tapping a row opens BoosterHistoryDetailsFragment with that
 * row's entries sorted newest first.
 */
package com.fentetix.trucker.presentation.history;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.NavigationKt;
import app.ui.res.ColorIds;
import app.ui.res.ColorRes;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds2;
import app.ui.res.ViewIds;
import app.ui.binding7.FullListBinding;

import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry;
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;
import com.fentetix.trucker.presentation.boosterhistory.BoosterHistoryDetailsFragment;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public final class BoosterHistoryFragment extends ViewModelFragment<TruckerHistoryViewModel, FullListBinding> {
    /**
     * Assigned in onViewCreated; reading it through access$getAdapter$p before then throws an
     * uninitialized-property exception.
     */
    private BoosterHistoryAdapter adapter;
    private final AppScreen analyticsScreen = AppScreen.BOOSTER_HISTORY;
    /**
     * The adapter receives this instance, and EarningsObserver clears and refills it instead of
     * assigning a new list.
     */
    private final List<DateTime> dates = new ArrayList<>();
    @Override
    protected AppScreen getPendingMessage() {
        return analyticsScreen;
    }

    /**
     * LinkedHashMap keeps the iteration order of the map that EarningsObserver copies in; it is
     * shared with the adapter in the same way as dates.
     */
    private final Map<DateTime, List<TruckerHistoryEntry>> ridesByDate = new LinkedHashMap<>();

    public BoosterHistoryFragment() {
        super(LayoutIds.boosterHistoryFragment);
        setHasOptionsMenu(true);
    }

    // Accessors used by the observer classes of this screen.
    public static final FullListBinding access$getBinding$p(BoosterHistoryFragment fragment) {
        return fragment.getBinding();
    }

    public static final BoosterHistoryAdapter access$getAdapter$p(BoosterHistoryFragment fragment) {
        BoosterHistoryAdapter historyAdapter = fragment.adapter;
        // The adapter stays null until onViewCreated, so this throws instead of returning null.
        if (historyAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("boosterHistoryAdapter");
        }
        return historyAdapter;
    }

    public static final Map access$getRidesByDate$p(BoosterHistoryFragment fragment) {
        return fragment.ridesByDate;
    }

    public static final List access$getDates$p(BoosterHistoryFragment fragment) {
        return fragment.dates;
    }

    @Override
    protected void observeViewModel() {
        // The binding is captured before the super call and handed to the observers, which also
        // read the fragment's current binding through access$getBinding$p.
        final FullListBinding b = getBinding();
        super.observeViewModel();

        TruckerHistoryViewModel vm = getViewModel();

        // All three observers are bound to the view lifecycle owner, so they stop receiving
        // updates once the view is destroyed.
        vm.getProgressLiveData().observe(getViewLifecycleOwner(), new LoadingVisibilityObserver<>(b, this));

        LiveDataExtensionsKt.safeObserve(vm.getHistory(), getViewLifecycleOwner(), new EarningsObserver(b, this));

        LiveDataExtensionsKt.safeObserve(vm.getEmpty(), getViewLifecycleOwner(), new EmptyStateObserver(b, this));
    }

    @Override
    public FullListBinding inflateBinding(View view) {
        FullListBinding binding = FullListBinding.bind(view);

        return binding;
    }

    public int getColorResId() {
        return ColorRes.boosterHistoryId;
    }

    @Override
    public String getTitle() {
        String title = getString(StringIds2.menuItemBoosterHistory);

        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first get for this owner constructs TruckerHistoryViewModel, whose constructor
        // starts loading history; later gets for the same owner return that same instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        ViewModel viewModel = viewModelProvider.get(TruckerHistoryViewModel.class);

        this.setViewModel((TruckerHistoryViewModel) viewModel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the menu resource referenced by ColorIds.resId; onOptionsItemSelected handles
        // its help item.
        inflater.inflate(ColorIds.resId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The help item opens the chat and consumes the event; every other item goes to the base
        // class.
        if(item.getItemId() == ViewIds.helpMenuItem) {
            NavigationKt.openHelpChat(this);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built over the same dates and ridesByDate instances that EarningsObserver
        // refills later.
        adapter = new BoosterHistoryAdapter(this.getContext(), this.dates, this.ridesByDate);
        RecyclerView recyclerView = ((FullListBinding) this.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.boosterHistory");
        // Uses a vertical linear layout, which is set before the adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        RecyclerView historyList = ((FullListBinding) this.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(historyList, "b.boosterHistory");
        BoosterHistoryAdapter historyAdapter = adapter;
        if (adapter != null) {
            historyList.setAdapter(historyAdapter);
            RecyclerViewClickBinder.Companion clickBinder = RecyclerViewClickBinder.Companion;
            RecyclerView clickTarget = ((FullListBinding) this.getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(clickTarget, "b.boosterHistory");
            // Item clicks arrive through RecyclerViewClickBinder with the adapter position and the
            // clicked view; only the position is used.
            clickBinder.attach(clickTarget).setOnItemClickListener((Function2)(new Function2() {
                public final void handleItemClick(int position, View itemView) {
                    Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 1>");
                    List boostersForRide = BoosterHistoryFragment.this.adapter.getBoostersForPosition(position);
                    // A null list for the position means there is nothing to show, so no
                    // navigation happens.
                    if (boostersForRide != null) {
                        // sortedWith returns a new list ordered newest first by
                        // DateDescendingComparator, so the adapter's own data keeps its order.
                        List sortedBoostersForRide = CollectionsKt.sortedWith((Iterable) boostersForRide, (Comparator) (new DateDescendingComparator()));
                        BaseFragment fragment = BoosterHistoryDetailsFragment.Companion.newInstance((List) sortedBoostersForRide);
                        BaseFragment detailsFragment = fragment;
                        BoosterHistoryFragment.this.openFragment(detailsFragment, true, null, null);
                    }
                }

                @Override
                public Object invoke(Object position, Object itemView) {
                    // Kotlin calls invoke with boxed arguments; this unboxes the position and
                    // forwards it to handleItemClick.
                    this.handleItemClick(((Number) position).intValue(), (View) itemView);
                    return Unit.INSTANCE;
                }
            }));
            // The empty label's text and color are set once here; EmptyStateObserver only toggles
            // its visibility.
            TextView emptyLabel = ((FullListBinding) this.getBinding()).summaryBinding.emptyViewLabel;
            emptyLabel.setText((CharSequence)this.getString(StringIds2.emptyHistoryLabel));
            emptyLabel.setTextColor(-16777216);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("boosterHistoryAdapter");
        }
    }
}
