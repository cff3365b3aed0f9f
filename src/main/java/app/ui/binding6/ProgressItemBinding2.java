/*
 * View binding for a progress item layout: a ConstraintLayout root with an icon, a title, a
 * round-corner progress bar, a subtitle and a value text. bind looks up the five children in that
 * order and stops at the first missing one, throwing NullPointerException with that ID's resource
 * name. inflate builds the layout unattached, attaches it to the parent only when asked, then
 * binds it. The constructor is private, so instances come only from bind or inflate.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

public final class ProgressItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ProgressItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull RoundCornerProgressBar progressBar, @NonNull TextView subtitle, @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressItemBinding2 bind(@NonNull View rootView) {
        // id is set before the block because the first lookup happens inside it. Each later step
        // overwrites id before its lookup, so the error path always reports the ID that failed.
        int id = ViewIds.icon;
        missingId: {
            ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = ViewIds.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            RoundCornerProgressBar progressBar = (RoundCornerProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = ViewIds.subtitle;
            TextView subtitle = (TextView) rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = ViewIds.legalText;
            TextView value = (TextView) rootView.findViewById(id);
            if (value == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ProgressItemBinding2((ConstraintLayout) rootView, icon, title, progressBar, subtitle, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps the returned view as the item root rather
        // than the parent.
        View root = inflater.inflate(LayoutIds.progressItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * These public fields are assigned once in the constructor and are non-null whenever a binding
     * exists.
     */
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundCornerProgressBar progressBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView value;
}
