/*
 * Gives typed access to a podium layout's three place views. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind. bind looks up each view by ID and either
 * returns an object holding the root and the three views or throws if one is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.leaderboard.presentation.widget.PedestalItemView;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.LayoutIds;
import app.mobility.leaderboard.ViewIds;

public final class PedestalPodiumBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final PedestalItemView firstPlace;
    public final PedestalItemView secondPlace;
    public final PedestalItemView thirdPlace;

    private PedestalPodiumBinding(ConstraintLayout rootView, PedestalItemView firstPlace,
                                  PedestalItemView secondPlace, PedestalItemView thirdPlace) {
        this.rootView = rootView;
        this.firstPlace = firstPlace;
        this.secondPlace = secondPlace;
        this.thirdPlace = thirdPlace;
    }

    /**
     * Searches firstPlace, then secondPlace, then thirdPlace, stopping at the first miss; id
     * always holds the ID last searched, so if secondPlace is absent the error names that ID and
     * thirdPlace is never looked up.
     */
    public static PedestalPodiumBinding bind(View rootView) {
        int id = ViewIds.firstPlace;
        PedestalItemView firstPlace = rootView.findViewById(id);
        if (firstPlace != null) {
            id = ViewIds.secondPlace;
            PedestalItemView secondPlace = rootView.findViewById(id);
            if (secondPlace != null) {
                id = ViewIds.thirdPlace;
                PedestalItemView thirdPlace = rootView.findViewById(id);
                if (thirdPlace != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new PedestalPodiumBinding((ConstraintLayout) rootView, firstPlace, secondPlace, thirdPlace);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PedestalPodiumBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attach) {
        // attachToRoot false makes inflate return the layout root itself, which bind needs; with
        // attach true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.pedestalPodium, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
