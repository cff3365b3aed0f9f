package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import io.intercom.android.R;

/**
 * A view binding for Nav drawer and drawer layout with nav views.
 */
public final class ActivityMainBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout container;

    public final DrawerLayout drawerLayout;

    public final DrawerBinding mainNav;

    public final DrawerBinding mainNavView;
    public final FiltersBinding truckerFilters;

    public final FiltersBinding truckerFiltersNavView;
    private final DrawerLayout rootView;

    /**
     * Nav drawer and drawer layout with nav views constructor.
     *
     * @param rootView    the root view
     * @param container   the container
     * @param drawerLayout the drawer layout
     * @param mainNav    the main nav
     * @param truckerFilters the trucker filters
     */
    private ActivityMainBinding(DrawerLayout rootView, FrameLayout container, DrawerLayout drawerLayout, DrawerBinding mainNav, FiltersBinding truckerFilters) {
        this.rootView = rootView;
        this.container = container;
        this.drawerLayout = drawerLayout;
        this.mainNav = mainNav;
        this.mainNavView = mainNav;
        this.truckerFilters = truckerFilters;
        this.truckerFiltersNavView = truckerFilters;
    }

    /**
     * Getter for root view.
     */
    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Binds activity main.
     *
     * @param rootView    the root view
     *
     * @return the activity main binding
     */
    public static ActivityMainBinding bind(View rootView) {
        String missingId;
        // The id variable follows each lookup so the failure message names the first missing view.
        int id = R.id.container;
        // Looked up before the root cast, so a missing container is reported even if the root is
        // not a DrawerLayout.
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container != null) {
            // The root itself is the drawer, so it is stored both as rootView and as drawerLayout.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = com.fentetix.bolt.R.id.mainNavView;
            View mainNavView = rootView.findViewById(com.fentetix.bolt.R.id.mainNavView);
            if (mainNavView != null) {
                // The nested binding throws on its own if its required children are absent.
                DrawerBinding mainNav = DrawerBinding.bind(mainNavView);
                id = com.fentetix.bolt.R.id.truckerFiltersNavView;
                View truckerFiltersNavView = rootView.findViewById(com.fentetix.bolt.R.id.truckerFiltersNavView);
                if (truckerFiltersNavView != null) {
                    FiltersBinding truckerFilters = FiltersBinding.bind(truckerFiltersNavView);
                    return new ActivityMainBinding(drawerLayout, container, drawerLayout, mainNav, truckerFilters);
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the view that was missing.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the main activity layout and binds it.
     *
     * @param inflater   the layout inflater.
     * @param root the parent view.
     * @param attachToRoot whether to attach to the root or not.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always inflates detached and adds the view by hand, so a null root with attachToRoot
        // true fails in addView.
        View rootView = inflater.inflate(com.fentetix.bolt.R.layout.activity_main, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
