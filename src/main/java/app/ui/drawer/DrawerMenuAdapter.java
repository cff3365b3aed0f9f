/*
 * Shows drawer menu entries in a RecyclerView, one row per MarkerLabel in the list passed in. Each
 * row comes from the icon-text layout and is filled by MenuViewHolder.bind. The holder sets the
 * icon and title, shows the subtitle only when a description exists, and wires a debounced click
 * that reports the bound item to the listener. Row count and positions come straight from the
 * list.
 */
package app.ui.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BindingViewHolder;
import app.databinding.IconTextBinding;
import app.ui.ext.ViewKt;
import map.marker.MarkerLabel;

import kotlin.Unit;

import java.util.List;

public final class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.MenuViewHolder> {

    /**
     * Held as given, not copied; later changes to the list appear only after the adapter is
     * notified.
     */
    private final List<MarkerLabel> items;

    private final OnMenuItemClickListener listener;
    private final LayoutInflater inflater;

    public interface OnMenuItemClickListener {
        void onItemClick(MarkerLabel menuItem);
    }

    public DrawerMenuAdapter(Context context, List<MarkerLabel> drawerItems, OnMenuItemClickListener listener) {
        this.items = drawerItems;
        this.listener = listener;
        // Built once from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        IconTextBinding b = IconTextBinding.inflate(inflater, parent, false);
        return new MenuViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class MenuViewHolder extends BindingViewHolder<MarkerLabel> {

        private final IconTextBinding b;

        public MenuViewHolder(@NonNull IconTextBinding b) {
            super(b);
            this.b = b;
        }

        @Override
        public void bind(@NonNull MarkerLabel item) {
            b.imageView.setImageResource(item.getIconResId());
            b.menuTitle.setText(item.getTitle());

            // Both branches set visibility, so a recycled row that last showed a subtitle hides it
            // when the new item has none.
            if (item.getDescription() != null) {
                b.menuSubTitle.setText(item.getDescription());
                ViewKt.makeVisible(b.menuSubTitle);
            } else {
                ViewKt.makeGone(b.menuSubTitle);
            }

            // mask 1 keeps the default debounce interval
            ViewKt.setOnDebouncedClickListener$default(itemView, 0L, it -> {
                listener.onItemClick(item);
                return Unit.INSTANCE;
            }, 1, null);
        }
    }
}
