/*
 * Gives typed access to a layout holding a RecyclerView, an ImageView and a SwipeRefreshLayout,
 * built only through bind from an existing root, as there is no inflate method here. bind throws
 * naming the first view it cannot find.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import app.mobility.leaderboard.ViewIds;

public final class RecyclerRefreshBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * recyclerView and leaderBoard refer to the same RecyclerView, as swipeRefresh and
     * leaderBoardRefresh refer to the same SwipeRefreshLayout; the constructor sets both from one
     * argument.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView leaderBoard;
    public final ImageView imageView;
    public final SwipeRefreshLayout swipeRefresh;

    public final SwipeRefreshLayout leaderBoardRefresh;
    private RecyclerRefreshBinding(ConstraintLayout rootView, RecyclerView recyclerView, ImageView imageView,
                                   SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.leaderBoard = recyclerView;
        this.imageView = imageView;
        this.swipeRefresh = swipeRefresh;
        this.leaderBoardRefresh = swipeRefresh;
    }

    /**
     * Searches recyclerView, image and swipeRefresh in that order; id tracks the current search,
     * so a missing image is reported by its ID and swipeRefresh is never looked up. The root must
     * be a ConstraintLayout or the cast fails.
     */
    public static RecyclerRefreshBinding bind(View rootView) {
        int id = ViewIds.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = ViewIds.image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView != null) {
                id = ViewIds.swipeRefresh;
                SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
                if (swipeRefresh != null) {
                    return new RecyclerRefreshBinding((ConstraintLayout) rootView, recyclerView, imageView, swipeRefresh);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
