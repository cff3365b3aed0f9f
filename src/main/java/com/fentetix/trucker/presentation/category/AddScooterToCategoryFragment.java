/*
 * Lets the user file a scooter, identified by a QR code from the arguments, under one DamageLevel
 * category with a note. onViewCreated reads the code, shows the device image, brand and battery
 * found for it in DataStorage, fills the list with every DamageLevel, then wires the listeners.
 * The first row tap calls selectCategory, which stores the choice and collapses the list to that
 * row. The save tap sends the code, the category name and the note to the view model. When the
 * view model's assigned event fires, the content is replaced by CategorySuccessFragment.
 */
package com.fentetix.trucker.presentation.category;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder;

import analytics.AppScreen;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelFragment;
import app.ui.ext.DeviceKt;
import app.ui.ext.ViewKt;
import app.model.BatteryLevel;
import app.model.VehicleModel;
import app.data.cache.DataStorage;
import app.ui.res.LayoutIds;
import app.platform.trucker.StringIds;
import app.platform.trucker.databinding.FragmentAddScooterToCategoryBinding;
import app.vehicle.state.DamageLevel;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AddScooterToCategoryFragment extends ViewModelFragment<AddScooterToCategoryViewModel, FragmentAddScooterToCategoryBinding> {
  /**
   * Set to AppScreen.ADD_TO_CATEGORY in the constructor and returned from getPendingMessage.
   */
  private final AppScreen flowType;
  /**
   * Starts empty and stays empty when the arguments or KEY_QR_CODE are missing, so it is never
   * null.
   */
  private String qrCode;
  private CategoryAdapter categoryAdapter;
  /**
   * Null until a row is tapped; SaveClickHandler reads it through getSelectedCategory.
   */
  private DamageLevel selectedCategory;
  public static final AddScooterToCategoryFragment.Factory factory = new AddScooterToCategoryFragment.Factory(null);

  @Override
  protected AppScreen getPendingMessage() {
    return this.flowType;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AddScooterToCategoryViewModel viewModel = new ViewModelProvider(this).get(AddScooterToCategoryViewModel.class);
    this.setViewModel(viewModel);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = this.getArguments();
    String code;
    // A null bundle and a missing key both fall through to the empty string.
    if (arguments == null || (code = arguments.getString("KEY_QR_CODE")) == null) {
      code = "";
    }
    this.qrCode = code;

    // bindScooterInfo creates categoryAdapter, which selectCategory needs, so it must run before
    // the listeners are attached.
    this.bindScooterInfo();
    this.setupListeners();
  }

  private final void setupListeners() {
    FragmentAddScooterToCategoryBinding binding = this.getBinding();
    RecyclerViewClickBinder.Companion clickBinder = RecyclerViewClickBinder.Companion;
    RecyclerView categories = binding.categories;
    // CategoryClickHandler detaches this binder after the first tap, so only one selection can be
    // made.
    clickBinder.attach(categories).setOnItemClickListener(new CategoryClickHandler(binding, this));
    MaterialButton saveButton = binding.btnSave;
    ViewKt.setOnDebouncedClickListener$default(saveButton, 0L, new SaveClickHandler(binding, this), 1, null);
  }

  private final void bindScooterInfo() {
    FragmentAddScooterToCategoryBinding binding = this.getBinding();
    TextView qrCodeTextView = binding.qrCodeTextView;
    qrCodeTextView.setText(this.qrCode);
    DataStorage storage = DataStorage.INSTANCE;
    // With no device for the code, the image, name and battery keep their layout defaults; the
    // category list is still built.
    Device device = storage.findDeviceByQr(this.qrCode);
    if (device != null) {
      VehicleModel vehicleModel = DeviceKt.toVehicleType(device);
      binding.vehicleImage.setImageResource(vehicleModel.getImageRes());
      binding.vehicleName.setText(vehicleModel.getBrand());
      // Positions are keyed by device id; a device without a position gets no battery icon or
      // label.
      DeviceLocation location = (DeviceLocation) storage.getPositions().get(device.getDeviceId());
      if (location != null) {
        int batteryIcon = BatteryLevel.FACTORY.fromPercent(location.getBatteryLevel()).getDefaultIcon();
        binding.battery.setCompoundDrawablesWithIntrinsicBounds(batteryIcon, 0, 0, 0);
        TextView battery = binding.battery;
        battery.setText(location.getBatteryLabel());
      }
    }

    RecyclerView categories = binding.categories;
    categories.setLayoutManager(new LinearLayoutManager(this.getContext()));
    // Rows follow DamageLevel declaration order, so before the list collapses a tap at position p
    // picks values()[p].
    this.categoryAdapter = new CategoryAdapter(this.getContext(), ArraysKt.toList(DamageLevel.values()));
    categories.setAdapter(this.categoryAdapter);
  }

  // Narrows the list to the chosen category and reveals the note and save button.
  private final void selectCategory(int position) {
    FragmentAddScooterToCategoryBinding binding = this.getBinding();
    // position indexes the adapter's current list; with the full list, position 2 picks the third
    // DamageLevel.
    DamageLevel category = this.categoryAdapter.getItems().get(position);
    this.selectedCategory = category;
    if (category != null) {
      // setItems does not notify the adapter, hence the explicit notifyDataSetChanged below.
      this.categoryAdapter.setItems(CollectionsKt.listOf(category));
    }

    this.categoryAdapter.notifyDataSetChanged();
    View selectCategoryTitle = binding.selectCategoryTitle;
    // 8 is View.GONE and 0 is View.VISIBLE: the prompt disappears while the note field and save
    // button appear.
    selectCategoryTitle.setVisibility(8);
    View note = binding.note;
    note.setVisibility(0);
    View btnSave = binding.btnSave;
    btnSave.setVisibility(0);
  }

  @Override
  protected void observeViewModel() {
    super.observeViewModel();
    this.getViewModel().getAssignedEvent().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean assigned) {
        // The emitted value is ignored; any emission opens the success screen.
        AddScooterToCategoryFragment.this.openFragment(CategorySuccessFragment.factory.create(), false, null, null);
      }
    });
  }

  @Override
  public FragmentAddScooterToCategoryBinding inflateBinding(View view) {
    FragmentAddScooterToCategoryBinding binding = FragmentAddScooterToCategoryBinding.bind(view);
    return binding;
  }

  @Override
  public String getTitle() {
    return this.getString(StringIds.add_to_category_title);
  }

  public AddScooterToCategoryFragment() {
    super(LayoutIds.fragment_add_scooter_to_category);
    this.flowType = AppScreen.ADD_TO_CATEGORY;
    this.qrCode = "";
  }

  // Accessors used from the listener classes.
  public static final String getQrCode(AddScooterToCategoryFragment fragment) {
    return fragment.qrCode;
  }

  public static final DamageLevel getSelectedCategory(AddScooterToCategoryFragment fragment) {
    return fragment.selectedCategory;
  }

  public static final AddScooterToCategoryViewModel getViewModel(AddScooterToCategoryFragment fragment) {
    return fragment.getViewModel();
  }

  public static final void onCategorySelected(AddScooterToCategoryFragment fragment, int position) {
    fragment.selectCategory(position);
  }

  public static final class Factory {
    public final AddScooterToCategoryFragment create() {
      return new AddScooterToCategoryFragment();
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
