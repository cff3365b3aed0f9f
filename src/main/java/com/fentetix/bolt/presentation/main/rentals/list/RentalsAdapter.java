/*
 * Backs a RecyclerView that shows one tile per CompletedRide, then one add tile, capped at
 * itemLimit. Callers fill and clear the rentals and scooterIds lists, and each change rebinds the
 * whole list. The view holders ignore what bind receives and read those lists, plus the shared
 * extendedFabVisible flag, through their current adapter position. Every tile reports a click by
 * passing that position to itemClickListener. scheduleHideTimer starts a ten second countdown,
 * after which the add tile swaps its extended button for the compact one.
 */
package com.fentetix.bolt.presentation.main.rentals.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.rental.CompletedRide;

import app.ui.binding.RentalAddBinding;
import app.ui.binding.RentalItemBinding;
import app.ui.base.BindingViewHolder;
import app.ui.ext.ViewKt;
import app.model.VehicleModel;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class RentalsAdapter extends RecyclerView.Adapter<RentalsAdapter.BaseViewHolder> {

  /**
   * Any view type other than VIEW_TYPE_ADD builds a rental holder, so only the add value is tested
   * in onCreateViewHolder.
   */
  private static final int VIEW_TYPE_RENTAL = 0;
  private static final int VIEW_TYPE_ADD = 5;

  /**
   * Read as seconds by scheduleHideTimer's timer.
   */
  private static final long COLLAPSE_DELAY_IN_SECONDS = 10L;

  private static final Companion Companion = new Companion(null);

  private final LayoutInflater inflater;
  private final Function1<Integer, Unit> itemClickListener;

  /**
   * This starts at 0, so getItemCount returns 0 and the list stays empty until setItemLimit is
   * called.
   */
  private int itemLimit;
  private ArrayList<CompletedRide> rentals;
  /**
   * These are QR codes of rides whose tiles use the ic_bad_parky_scooty background. They are
   * compared with CompletedRide.getQrCode().
   */
  private ArrayList<String> scooterIds;

  public RentalsAdapter(Context context, Function1<? super Integer, Unit> itemClickListener) {
    this.itemClickListener = (Function1<Integer, Unit>) itemClickListener;
    inflater = LayoutInflater.from(context);
    rentals = new ArrayList<>();
    scooterIds = new ArrayList<>();
    // The add tile starts extended. Within this class only collapseExtendedFab changes the flag
    // afterwards, and only to false.
    extendedFabVisible = true;
  }

  public Function1<Integer, Unit> getItemClickListener() {
    return itemClickListener;
  }

  public void clearScooterIds() {
    scooterIds.clear();
    notifyDataSetChanged();
  }

  public void addScooterIds(List<String> scooters) {
    scooterIds.addAll(scooters);
    notifyDataSetChanged();
  }

  public void clearRentals() {
    rentals.clear();
    notifyDataSetChanged();
  }

  public void addRentals(List<CompletedRide> rentals) {
    this.rentals.addAll(rentals);
    notifyDataSetChanged();
  }

  /**
   * No rebind is triggered here, so a new limit shows up only at the next notifyDataSetChanged.
   */
  public void setItemLimit(int limit) {
    itemLimit = limit;
  }

  private boolean extendedFabVisible;

  /**
   * The timer delivers this call on the main thread. notifyDataSetChanged rebinds the add tile so
   * that it swaps buttons.
   */
  private void collapseExtendedFab() {
    extendedFabVisible = false;
    notifyDataSetChanged();
  }

  private Disposable hideSubscription;

  /**
   * Disposing stops a pending collapse. The field is cleared so that scheduleHideTimer returns
   * null when no timer is running.
   */
  private void cancelHideTimer() {
    if (hideSubscription != null && !hideSubscription.isDisposed())
      hideSubscription.dispose();
    hideSubscription = null;
  }

  /**
   * Each call cancels the previous timer first, so repeated calls within ten seconds push the
   * collapse back. Once the tile has collapsed, no timer starts and null is returned. The returned
   * Disposable lets the caller cancel the timer as well.
   */
  public Disposable scheduleHideTimer() {
    cancelHideTimer();
    if (extendedFabVisible) {
      hideSubscription = Observable.timer(COLLAPSE_DELAY_IN_SECONDS, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(tick -> collapseExtendedFab());
    }
    return hideSubscription;
  }

  @Override
  public int getItemCount() {
    // This is the rentals plus the add tile, but at most itemLimit. With 3 rentals and a limit of
    // 5 it gives 4. With a limit of 2 it gives 2, and the add tile at position 3 is cut off.
    return rentals.size() + 1 < itemLimit ? rentals.size() + 1 : itemLimit;
  }

  @Override
  public int getItemViewType(int position) {
    // The add tile sits right after the last rental, so with 3 rentals, position 3 is the add
    // tile.
    if (position == rentals.size()) return VIEW_TYPE_ADD;
    return VIEW_TYPE_RENTAL;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The holders read their data by position, so a placeholder object is enough.
    holder.bind(new Object());
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case VIEW_TYPE_ADD:
        return new AddViewHolder(RentalAddBinding.inflate(inflater, parent, false));
      default:
        return new RentalViewHolder(RentalItemBinding.inflate(inflater, parent, false));
    }
  }

  public abstract class BaseViewHolder extends BindingViewHolder<Object> {
    public BaseViewHolder(ViewBinding b) {
      super(b);
    }
  }

  public final class AddViewHolder extends BaseViewHolder {
    private final RentalAddBinding addBinding;

    public AddViewHolder(RentalAddBinding addBinding) {
      super(addBinding);
      this.addBinding = addBinding;
    }

    @Override
    public void bind(Object item) {
      // Exactly one of the two buttons is visible, chosen by the adapter-wide flag.
      addBinding.addExtended.setVisibility(extendedFabVisible ? View.VISIBLE : View.GONE);
      addBinding.addShrinked.setVisibility(!extendedFabVisible ? View.VISIBLE : View.GONE);

      // The position is looked up when the click happens, not at bind time, so it is still correct
      // after items move. Both buttons report the same position.
      ViewKt.doOnClick$default(addBinding.addExtended, 0L, it -> {
        getItemClickListener().invoke(getBindingAdapterPosition());
        return Unit.INSTANCE;
      }, 1, null);
      ViewKt.doOnClick$default(addBinding.addShrinked, 0L, it -> {
        getItemClickListener().invoke(getBindingAdapterPosition());
        return Unit.INSTANCE;
      }, 1, null);
    }
  }

  public final class RentalViewHolder extends BaseViewHolder {
    private final RentalItemBinding itemBinding;

    public RentalViewHolder(RentalItemBinding itemBinding) {
      super(itemBinding);
      this.itemBinding = itemBinding;
    }

    @Override
    public void bind(Object item) {
      int position = getBindingAdapterPosition();

      // A position past the end of rentals counts as not flagged. Otherwise a ride is flagged when
      // its QR code is in scooterIds.
      boolean isWithoutParky = position < rentals.size()
          ? scooterIds.contains(rentals.get(position).getQrCode())
          : false;

      // A flagged ride gets the ic_bad_parky_scooty background at any position. Otherwise position
      // 0 gets the primary background and the rest get white. With no flagged ids, positions 0, 1
      // and 2 show primary, white, white.
      int backgroundRes =
          isWithoutParky
              ? R.drawable.ic_bad_parky_scooty
              : position == 0
                  ? R.drawable.ic_multirental_scooter_primary
                  : R.drawable.ic_btn_scooter_white;
      itemBinding.rentalBg.setImageResource(backgroundRes);
      // The icon resource comes from mapping the ride's vehicle type name through
      // VehicleModel.FACTORY.
      itemBinding.rentalIcon.setImageResource(
          VehicleModel.FACTORY.fromName(rentals.get(position).getVehicleType()).getDescriptionRes());

      ViewKt.doOnClick$default(itemBinding.rentalBg, 0L, it -> {
        getItemClickListener().invoke(getBindingAdapterPosition());
        return Unit.INSTANCE;
      }, 1, null);
    }
  }

  /**
   * Holds no members. The constructor that takes a marker only delegates to the private one.
   */
  private static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
