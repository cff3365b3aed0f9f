/*
 * Gives typed access to a detail screen laid out in a LinearLayout. The screen has a title row
 * with title, subtitle and action button, text views for amount, date, status and note, a chart
 * frame, a footer, a list with an empty-state row, and a summary row. bind is the only way to
 * build one: it walks seventeen child IDs in a fixed order and constructs the binding only when
 * every one resolves. The caller inflates the layout and passes its root. All fields are final and
 * are set once in the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ui.resources.ViewIds;

public final class ScreenDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout root;

    /**
     * Row containers such as titleRow, footerRow, emptyRow and summaryRow are bound alongside
     * their text views, so callers can reach both a whole row and the text inside it.
     */
    public final LinearLayout titleRow;

    public final TextView titleView;

    public final TextView subtitleView;

    public final MaterialButton actionButton;

    public final TextView amountView;

    public final TextView dateView;

    public final TextView statusView;

    public final TextView noteView;

    public final FrameLayout chartFrame;

    public final TextView footerView;

    public final LinearLayout footerRow;

    public final RecyclerView itemList;

    public final LinearLayout emptyRow;

    public final TextView emptyView;

    public final TextView totalView;

    public final LinearLayout summaryRow;

    public final TextView summaryView;

    /**
     * Parameters follow the lookup order in bind, after the root, and the generic names map by
     * position: textView3 becomes amountView, textView7 footerView and textView10 summaryView.
     */
    private ScreenDetailsBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, MaterialButton materialButton, TextView textView3, TextView textView4, TextView textView5, TextView textView6, FrameLayout frameLayout, TextView textView7, LinearLayout linearLayout3, RecyclerView recyclerView, LinearLayout linearLayout4, TextView textView8, TextView textView9, LinearLayout linearLayout5, TextView textView10) {
        root = linearLayout;
        titleRow = linearLayout2;
        titleView = textView;
        subtitleView = textView2;
        actionButton = materialButton;
        amountView = textView3;
        dateView = textView4;
        statusView = textView5;
        noteView = textView6;
        chartFrame = frameLayout;
        footerView = textView7;
        footerRow = linearLayout3;
        itemList = recyclerView;
        emptyRow = linearLayout4;
        emptyView = textView8;
        totalView = textView9;
        summaryRow = linearLayout5;
        summaryView = textView10;
    }

    /**
     * Each lookup runs only if every earlier one succeeded, and id is reassigned just before each,
     * so after a miss id names the first absent view. For example, if noteView is missing, seven
     * lookups pass, chartFrame and later views are never searched, and the message names
     * ViewIds.noteView.
     */
    public static ScreenDetailsBinding bind(View rootView) {
        int id = ViewIds.titleRow;
        LinearLayout titleRow = (LinearLayout) rootView.findViewById(id);
        if (titleRow != null) {
            id = ViewIds.titleView;
            TextView titleView = (TextView) rootView.findViewById(id);
            if (titleView != null) {
                id = ViewIds.subtitleView;
                TextView subtitleView = (TextView) rootView.findViewById(id);
                if (subtitleView != null) {
                    id = ViewIds.actionButton;
                    // Casts are checked only at run time: a view with the right ID but another
                    // class throws ClassCastException here instead of the missing-view exception.
                    MaterialButton actionButton = (MaterialButton) rootView.findViewById(id);
                    if (actionButton != null) {
                        id = ViewIds.amountView;
                        TextView amountView = (TextView) rootView.findViewById(id);
                        if (amountView != null) {
                            id = ViewIds.dateView;
                            TextView dateView = (TextView) rootView.findViewById(id);
                            if (dateView != null) {
                                // The same ViewIds.statusView ID feeds statusView here and
                                // detailView in CardItemBinding.
                                id = ViewIds.statusView;
                                TextView statusView = (TextView) rootView.findViewById(id);
                                if (statusView != null) {
                                    id = ViewIds.noteView;
                                    TextView noteView = (TextView) rootView.findViewById(id);
                                    if (noteView != null) {
                                        id = ViewIds.chartFrame;
                                        FrameLayout chartFrame = (FrameLayout) rootView.findViewById(id);
                                        if (chartFrame != null) {
                                            id = ViewIds.footerView;
                                            TextView footerView = (TextView) rootView.findViewById(id);
                                            if (footerView != null) {
                                                id = ViewIds.footerRow;
                                                LinearLayout footerRow = (LinearLayout) rootView.findViewById(id);
                                                if (footerRow != null) {
                                                    id = ViewIds.itemList;
                                                    // findViewById searches the whole subtree under
                                                    // rootView, so these views need not be direct
                                                    // children of the root.
                                                    RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
                                                    if (itemList != null) {
                                                        id = ViewIds.emptyRow;
                                                        LinearLayout emptyRow = (LinearLayout) rootView.findViewById(id);
                                                        if (emptyRow != null) {
                                                            id = ViewIds.emptyView;
                                                            TextView emptyView = (TextView) rootView.findViewById(id);
                                                            if (emptyView != null) {
                                                                id = ViewIds.totalView;
                                                                TextView totalView = (TextView) rootView.findViewById(id);
                                                                if (totalView != null) {
                                                                    id = ViewIds.summaryRow;
                                                                    LinearLayout summaryRow = (LinearLayout) rootView.findViewById(id);
                                                                    if (summaryRow != null) {
                                                                        id = ViewIds.summaryView;
                                                                        TextView summaryView = (TextView) rootView.findViewById(id);
                                                                        if (summaryView != null) {
                                                                            // Reached only when all seventeen views are
                                                                            // non-null; rootView itself must be a LinearLayout
                                                                            // or this cast throws.
                                                                            return new ScreenDetailsBinding((LinearLayout) rootView, titleRow, titleView, subtitleView, actionButton, amountView, dateView, statusView, noteView, chartFrame, footerView, footerRow, itemList, emptyRow, emptyView, totalView, summaryRow, summaryView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing ID to its package:type/name form, which is appended
        // to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
