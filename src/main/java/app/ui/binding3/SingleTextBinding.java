/*
 * Gives typed access to a FrameLayout whose only required child is a message TextView; inflate
 * builds the layout, optionally attaches it to a parent, and passes the root to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.LayoutIds;
import app.mobility.leaderboard.ViewIds;

public final class SingleTextBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView messageText;

    private SingleTextBinding(FrameLayout rootView, TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    /**
     * With only one lookup, the check is direct instead of nested; a missing messageText throws
     * with its resource name, and a root that is not a FrameLayout fails the cast.
     */
    public static SingleTextBinding bind(View rootView) {
        int id = ViewIds.messageText;
        TextView messageText = rootView.findViewById(id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SingleTextBinding((FrameLayout) rootView, messageText);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot false returns the FrameLayout itself; attach true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.singleText, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
