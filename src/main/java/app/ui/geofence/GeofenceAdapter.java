/*
 * Shows a list of geofences in a RecyclerView, one text row per item, with each label taken from
 * GeofenceUtils.getDisplayName.
 */
package app.ui.geofence;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentetix.bolt.domain.model.GeofenceDto;

import app.ui.base.BindingViewHolder;
import app.databinding.FrameTextBinding;
import app.util.GeofenceUtils;

import java.util.List;

public final class GeofenceAdapter extends RecyclerView.Adapter<GeofenceAdapter.GeofenceViewHolder> {

  private final LayoutInflater inflater;

  /**
   * The adapter keeps the caller's list itself and returns it from getItems. Changing that list
   * needs a notify call on the adapter before the rows update.
   */
  private List<GeofenceDto> items;

  public GeofenceAdapter(Context context, @NonNull List<GeofenceDto> items) {
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  @NonNull @Override public GeofenceViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    // attachToParent is false because the RecyclerView attaches the row view itself.
    FrameTextBinding binding = FrameTextBinding.inflate(inflater, parent, false);
    return new GeofenceViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull GeofenceViewHolder holder, int position) {
    // position comes from RecyclerView and stays below getItemCount, which is items.size().
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public final List<GeofenceDto> getItems() {
    return items;
  }

  public final class GeofenceViewHolder extends BindingViewHolder<GeofenceDto> {

    private final FrameTextBinding binding;

    public GeofenceViewHolder(FrameTextBinding binding) {
      super(binding);
      this.binding = binding;
    }

    @Override public void bind(@NonNull GeofenceDto item) {
      TextView name = binding.textView;
      name.setText(GeofenceUtils.getDisplayName(item));
    }
  }


}
