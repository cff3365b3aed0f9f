/*
 * Binds a layout whose root is a RelativeLayout to typed references for a title, a filter button,
 * a results list, an empty-state panel, a search field and several texts. bind finds each view by
 * id in a fixed order and returns the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing resource. Each view has one field name, and
 * getRoot returns the root.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.res.ViewIds;

public final class SearchListBinding implements ViewBinding {
    /**
     * Stored after bind casts rootView to RelativeLayout; any other root type fails that cast.
     */
    private final RelativeLayout rootLayout;

    /**
     * Holds the view found under ViewIds.headerTitle; the field name and the id differ.
     */
    public final TextView titleText;
    public final MaterialButton filterButton;
    public final RecyclerView resultsList;
    public final LinearLayout emptyPanel;
    /**
     * A plain EditText; bind's cast accepts it or any subclass.
     */
    public final EditText searchInput;
    public final TextView countText;
    public final TextView hintText;
    public final ImageView clearIcon;
    /**
     * Holds the view found under ViewIds.sideText; the field name and the id differ.
     */
    public final TextView footerText;
    private SearchListBinding(RelativeLayout rootLayout, TextView titleText, MaterialButton filterButton, RecyclerView resultsList, LinearLayout emptyPanel, EditText searchInput, TextView countText, TextView hintText, ImageView clearIcon, TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.filterButton = filterButton;
        this.resultsList = resultsList;
        this.emptyPanel = emptyPanel;
        this.searchInput = searchInput;
        this.countText = countText;
        this.hintText = hintText;
        this.clearIcon = clearIcon;
        this.footerText = footerText;
    }
    /**
     * rootView must contain all nine ids below, anywhere in its subtree, each with a view of the
     * cast type.
     */
    public static SearchListBinding bind(View rootView) {
        int id;
                    // A missing title is reported under the headerTitle resource name, not under a
                    // titleText name.
                    id = ViewIds.headerTitle;
                    TextView titleText = (TextView) rootView.findViewById(id);
                    if (titleText != null) {
                        id = ViewIds.filterButton;
                        MaterialButton filterButton = (MaterialButton) rootView.findViewById(id);
                        if (filterButton != null) {
                            id = ViewIds.resultsList;
                            RecyclerView resultsList = (RecyclerView) rootView.findViewById(id);
                            if (resultsList != null) {
                                id = ViewIds.emptyPanel;
                                LinearLayout emptyPanel = (LinearLayout) rootView.findViewById(id);
                                if (emptyPanel != null) {
                                    id = ViewIds.searchInput;
                                    EditText searchInput = (EditText) rootView.findViewById(id);
                                    if (searchInput != null) {
                                        id = ViewIds.countText;
                                        TextView countText = (TextView) rootView.findViewById(id);
                                        if (countText != null) {
                                            id = ViewIds.hintText;
                                            TextView hintText = (TextView) rootView.findViewById(id);
                                            if (hintText != null) {
                                                id = ViewIds.clearIcon;
                                                ImageView clearIcon = (ImageView) rootView.findViewById(id);
                                                if (clearIcon != null) {
                                                    // The error for a missing footer therefore names the
                                                    // sideText resource.
                                                    id = ViewIds.sideText;
                                                    TextView footerText = (TextView) rootView.findViewById(id);
                                                    if (footerText != null) {
                                                        // Reached only when every lookup succeeded. Argument
                                                        // order matches the constructor, where several
                                                        // TextView parameters could be swapped without a
                                                        // compile error.
                                                        return new SearchListBinding((RelativeLayout) rootView, titleText, filterButton, resultsList, emptyPanel, searchInput, countText, hintText, clearIcon, footerText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
        // Only reached after a null lookup. id still holds that lookup's id, which becomes its
        // full resource name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @Override
    public RelativeLayout getRoot() { return rootLayout; }
}
