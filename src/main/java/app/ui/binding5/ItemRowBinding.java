/*
 * Binds a row layout with three required text views so callers get typed fields instead of
 * repeated lookups. bind searches a given view tree for all three ids and fails fast if any is
 * absent. inflate adds the row layout to a parent first and then binds that parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.ids3.LayoutIds;
import app.resources.ids3.ViewIds;

import java.util.Objects;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    private ItemRowBinding(View rootView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemRowBinding bind(View rootView) {
        // Each lookup runs only if the previous one succeeded. Because id is reassigned before
        // each lookup, it always holds the first id that was not found when control reaches the
        // throw.
        int id = ViewIds.firstText;
        TextView firstText = rootView.findViewById(id);
        if (firstText != null) {
            id = ViewIds.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText != null) {
                id = ViewIds.thirdText;
                TextView thirdText = rootView.findViewById(id);
                if (thirdText != null) {
                    return new ItemRowBinding(rootView, firstText, secondText, thirdText);
                }
            }
        }
        // Reaching this line means one lookup returned null. The resource name makes the exception
        // say which view is missing, for example secondText when only firstText exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout is inflated straight into the parent, so the parent is bound as the root.
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.itemRow, parent);
        return bind(parent);
    }
}
