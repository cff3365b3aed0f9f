/*
 * Gives typed access to a LinearLayout holding a primary and a secondary TextView, built only
 * through bind from an existing root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.ViewIds;

public final class TwoTextBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView primaryText;
    public final TextView secondaryText;

    private TwoTextBinding(LinearLayout rootView, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Looks up primaryText before secondaryText; id is updated before each search, so if
     * primaryText is absent the error names it and secondaryText is not searched. The root must be
     * a LinearLayout for the cast to succeed.
     */
    public static TwoTextBinding bind(View rootView) {
        int id = ViewIds.primaryText;
        TextView primaryText = rootView.findViewById(id);
        if (primaryText != null) {
            id = ViewIds.secondaryText;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText != null) {
                return new TwoTextBinding((LinearLayout) rootView, primaryText, secondaryText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
