/*
 * Shows the list of available packages so the user can pick a new one. The view model's packages
 * LiveData feeds the adapter, and a derived empty flag switches between the list and the empty
 * label. onCreate obtains the view model, and onViewCreated builds the views before it attaches
 * listeners, so the RecyclerView already has its adapter when the click binder attaches. Tapping a
 * row opens the details fragment in CHANGE mode with the row's price view as a shared transition
 * element, while the pay-per-ride button just finishes the activity.
 */
package com.fentetix.payment.presentation.packages;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;
import com.fentetix.payment.presentation.packages.details.PackageDetailsFragment;

import app.resources.ids3.LayoutIds;
import app.mobility.payment.ResourceIds;
import app.resources.ids3.StringIds;
import app.resources.ids3.ViewIds;
import app.mobility.payment.databinding.FragmentPackagesBinding;
import app.data.cache.DataStorage;
import app.extensions.LiveDataExtensionsKt;
import analytics.AppScreen;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class PackagesFragment extends ViewModelFragment<PackagesViewModel, FragmentPackagesBinding> {
    /**
     * Created in setupRecyclerView and set to null in onDestroyView so it is not held past the
     * view; the list observer checks it for null.
     */
    private PackageAdapter adapter;
    private final AppScreen analyticsScreen = AppScreen.PACKAGES;

    public PackagesFragment() {
        super(LayoutIds.fragmentPackages);
    }

    /**
     * Wires the pay-per-ride button, the info icon and row clicks; onViewCreated does not keep the
     * returned binder.
     */
    private RecyclerViewClickBinder setupListeners() {
        FragmentPackagesBinding binding = getBinding();
        MaterialButton payPerRide = binding.payPerRide;
        // Finishing the host activity closes the packages screen without choosing a package; no
        // result is set here.
        Function1<View, Unit> onPayPerRideClick = it -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        };
        ViewKt.setOnDebouncedClickListener$default(payPerRide, 0L, onPayPerRideClick, 1, null);
        ImageView packagesInfo = binding.packagesInfo;
        Function1<View, Unit> onPackagesInfoClick = it -> {
            // The view model fetches the subscription URL asynchronously and navigates only once
            // it arrives.
            getViewModel().openSubscriptionUrl();
            return Unit.INSTANCE;
        };
        ViewKt.setOnDebouncedClickListener$default(packagesInfo, 0L, onPackagesInfoClick, 1, null);
        RecyclerViewClickBinder.Companion companion = RecyclerViewClickBinder.Companion;
        RecyclerView packages = binding.packages;
        Function2<Integer, View, Unit> onItemClick = (position, itemView) -> {
            // getPackageAt returns null when no list has loaded yet, and throws if the position
            // lies outside the loaded list.
            PackageDto item = getViewModel().getPackageAt(position);
            if (item != null) {
                int id = item.getId();
                int priceViewId = ViewIds.packagePriceView;
                // The clicked row's price view transition name is passed to the details fragment
                // so both ends use the same name; it is null when the view has none.
                String transitionName = ViewCompat.getTransitionName(itemView.findViewById(priceViewId));
                PackageDetailsFragment fragment = PackageDetailsFragment.Companion.newInstance(
                        PackagesMode.CHANGE,
                        id,
                        transitionName
                );

                // If a transition name was set, perform a shared element transition
                Map<String, View> shareElements = transitionName == null
                        ? null
                        : Collections.singletonMap(transitionName, itemView.findViewById(priceViewId));

                openFragment(fragment, true, null, shareElements);
                return Unit.INSTANCE;
            }
            // Reached only when no list is loaded; the click is logged and otherwise ignored.
            timber.log.Timber.e("Cannot find a package for position #" + position);
            return Unit.INSTANCE;
        };
        return companion.attach(packages).setOnItemClickListener(onItemClick);
    }

    private void setupRecyclerView() {
        FragmentPackagesBinding binding = getBinding();
        Context context = getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.packages.setLayoutManager(linearLayoutManager);
        // A new adapter is made on each view creation, which pairs with the reset in
        // onDestroyView.
        adapter = new PackageAdapter();
        binding.packages.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(binding.packages.getContext(),
                linearLayoutManager.getOrientation());
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        Drawable drawable = ContextCompat.getDrawable(binding.packages.getContext(), ResourceIds.divider);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        binding.packages.addItemDecoration(divider);
    }

    private void setupViews() {
        setupRecyclerView();
        TextView emptyViewLabel = getBinding().emptyLayout.emptyViewLabel;
        emptyViewLabel.setText(getString(StringIds.noPackages));
        View payPerRide = getBinding().payPerRide;
        // Pay-per-ride is shown only while DataStorage holds no current package.
        payPerRide.setVisibility(DataStorage.INSTANCE.getCurrentPackage() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        MutableLiveData<List<PackageDto>> packages = getViewModel().getPackages();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Each emission replaces the adapter's list; the adapter may be null once the view is
        // gone.
        Function1<List<PackageDto>, Unit> onPackages = list -> {
            PackageAdapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.submitList(list);
            }
            PackageAdapter recyclerAdapter = adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        };
        LiveDataExtensionsKt.safeObserve(packages, viewLifecycleOwner, onPackages);
        LiveData<Boolean> isEmpty = getViewModel().isEmpty();
        LifecycleOwner emptyLifecycleOwner = getViewLifecycleOwner();
        // Exactly one of the list and the empty label is visible: true shows the label and false
        // shows the list.
        Function1<Boolean, Unit> onEmpty = empty -> {
            View packagesView = getBinding().packages;
            packagesView.setVisibility(!empty ? View.VISIBLE : View.GONE);
            View emptyViewLabel = getBinding().emptyLayout.emptyViewLabel;
            emptyViewLabel.setVisibility(!empty ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
        };
        LiveDataExtensionsKt.safeObserve(isEmpty, emptyLifecycleOwner, onEmpty);
    }

    @Override
    public FragmentPackagesBinding inflateBinding(View view) {
        return FragmentPackagesBinding.bind(view);
    }

    public int getBackgroundRes() {
        return ResourceIds.background;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return analyticsScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its loaded packages survive view
        // recreation and configuration changes, but not the fragment's final removal.
        PackagesViewModel viewModel = new ViewModelProvider(this).get(PackagesViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call so that a late list emission, which checks for null,
        // cannot reach a detached adapter.
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first because setupListeners attaches the click binder to the RecyclerView
        // set up here.
        setupViews();
        setupListeners();
    }

    @Override
    public String getTitle() {
        return "";
    }
}
