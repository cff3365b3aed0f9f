/*
 * Turns an already inflated view tree into typed references. bind looks up each child by id in a
 * fixed order, casts it to its field's type and stops at the first lookup that returns null. It
 * then throws a NullPointerException naming that view's resource. When every lookup succeeds, the
 * private constructor stores the views in public final fields, and the root is returned by
 * getRoot. Many views are stored under two field names that point at one object, so text,
 * visibility or listeners set through either name change the same widget.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.res.ViewIds;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field then refers
 * to a non-null view, because bind checks each lookup before constructing.
 */
public final class ConstraintDetailBinding implements ViewBinding {
    /**
     * Holds the root as a LinearLayout because bind casts rootView to that type. It is private and
     * reached only through getRoot.
     */
    private final LinearLayout rootLayout;

    /**
     * Looked up with ViewIds.headerTitle, first in bind's order. If this id is missing, no other
     * lookup runs.
     */
    public final TextView headerTitle;
    /**
     * Same TextView object as headerTitle. The constructor fills both fields from the one
     * headerTitle argument, so no second lookup exists for this name.
     */
    public final TextView vehicleTypeTextView;
    /**
     * The cast in bind needs the view under ViewIds.closeButton to be an ImageButton or a subclass
     * of it. Otherwise binding ends in ClassCastException rather than the missing-view error.
     */
    public final ImageButton closeButton;
    /**
     * Second name for the closeButton ImageButton, assigned from the same constructor argument.
     */
    public final ImageButton bell;
    /**
     * Declared as a plain View, so bind applies no cast and accepts any widget class under
     * ViewIds.divider.
     */
    public final View divider;
    /**
     * Same View object as divider.
     */
    public final View topShadow;
    /**
     * Needs an AppCompatButton or a subclass of it under ViewIds.actionButton for bind's cast to
     * pass.
     */
    public final AppCompatButton actionButton;
    /**
     * Refers to actionButton, not to closeButton: close and closeButton are two different widgets,
     * so wiring a listener to the wrong one attaches it elsewhere.
     */
    public final AppCompatButton close;
    /**
     * ConstraintLayout found by ViewIds.contentLayout inside the LinearLayout root, not the root
     * itself.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Same ConstraintLayout object as contentLayout.
     */
    public final ConstraintLayout deviceDetailsLayout;
    /**
     * Has a single field name, unlike most neighbours. It is the NestedScrollView under
     * ViewIds.scrollView.
     */
    public final NestedScrollView scrollView;
    public final TextView bodyText;
    /**
     * Same TextView object as bodyText.
     */
    public final TextView deviceQr;
    /**
     * A ConstraintLayout Guideline only positions other views, yet bind null-checks it like any
     * widget. A layout without it fails to bind.
     */
    public final Guideline topGuideline;
    public final TextView captionText;
    /**
     * Same TextView object as captionText.
     */
    public final TextView lastUpdate;
    /**
     * Barrier helper that bind requires like a visible view. Its absence makes bind report
     * ViewIds.topBarrier if everything before it was found.
     */
    public final Barrier topBarrier;
    /**
     * Start of four rows, each with a label, value and note TextView. Every one of them has a
     * second name declared just below it.
     */
    public final TextView rowLabelOne;
    /**
     * Same TextView object as rowLabelOne.
     */
    public final TextView lastActionName;
    public final TextView rowValueOne;
    /**
     * Same TextView object as rowValueOne.
     */
    public final TextView lastActionDate;
    public final TextView rowNoteOne;
    /**
     * Same TextView object as rowNoteOne.
     */
    public final TextView lastActionTime;
    /**
     * Looked up right after rowNoteOne and before the second row.
     */
    public final Barrier firstSectionBarrier;
    public final TextView rowLabelTwo;
    /**
     * Same TextView object as rowLabelTwo.
     */
    public final TextView lastParkingLocationAddress;
    public final TextView rowValueTwo;
    /**
     * Same TextView object as rowValueTwo.
     */
    public final TextView lastParkingLocationDate;
    public final TextView rowNoteTwo;
    /**
     * Same TextView object as rowNoteTwo.
     */
    public final TextView lastParkingLocationTime;
    /**
     * Follows rowNoteTwo in declaration, constructor and lookup order.
     */
    public final Barrier secondSectionBarrier;
    public final TextView rowLabelThree;
    /**
     * Same TextView object as rowLabelThree.
     */
    public final TextView lastDeployedLocationAddress;
    public final TextView rowValueThree;
    /**
     * Same TextView object as rowValueThree.
     */
    public final TextView lastDeployedLocationDate;
    /**
     * In row three the barrier sits between the value and the note in declaration, constructor and
     * lookup order, while in rows one and two the barrier follows the note. Keep all three orders
     * in step when editing.
     */
    public final Barrier thirdSectionBarrier;
    public final TextView rowNoteThree;
    /**
     * Same TextView object as rowNoteThree, assigned after thirdSectionBarrier.
     */
    public final TextView lastDeployedLocationTime;
    /**
     * Looked up after rowNoteThree and before rowLabelFour.
     */
    public final Barrier fourthSectionBarrier;
    public final TextView rowLabelFour;
    /**
     * Same TextView object as rowLabelFour.
     */
    public final TextView lastRentalDuration;
    public final TextView rowValueFour;
    /**
     * Same TextView object as rowValueFour.
     */
    public final TextView lastRentalDate;
    public final TextView rowNoteFour;
    /**
     * Same TextView object as rowNoteFour.
     */
    public final TextView lastRentalTime;
    /**
     * ImageView under ViewIds.iconImage, looked up right after the fourth row.
     */
    public final ImageView iconImage;
    /**
     * Same ImageView object as iconImage.
     */
    public final ImageView lastParkingPhotoImage;
    /**
     * Single-name TextView, the first of the footer lookups in bind.
     */
    public final TextView footerText;
    /**
     * Barrier required by bind between footerText and footerLabel.
     */
    public final Barrier footerBarrier;
    public final TextView footerLabel;
    /**
     * Its second name follows on the next field.
     */
    public final TextView footerValue;
    /**
     * Same TextView object as footerValue.
     */
    public final TextView ridesNumberText;
    public final TextView footerNote;
    /**
     * Its second name follows on the next field.
     */
    public final TextView footerExtra;
    /**
     * Refers to footerExtra, a footer view, even though its prefix matches the second names of the
     * row-three TextViews.
     */
    public final TextView lastDeployedLocationEmail;
    public final TextView footerHint;
    /**
     * Needs an AppCompatButton or a subclass of it under ViewIds.confirmButton.
     */
    public final AppCompatButton confirmButton;
    /**
     * Same button object as confirmButton.
     */
    public final AppCompatButton ping;
    /**
     * ProgressBar under ViewIds.loadingBar. bind requires it to exist even when it is never shown.
     */
    public final ProgressBar loadingBar;
    /**
     * Same ProgressBar object as loadingBar.
     */
    public final ProgressBar progress;
    /**
     * errorText, emptyStateText and emptyStateImage each have one name. Like every view here, they
     * must be present in the layout for bind to succeed.
     */
    public final TextView errorText;
    public final TextView emptyStateText;
    public final ImageView emptyStateImage;
    /**
     * Second Guideline, checked after emptyStateImage.
     */
    public final Guideline bottomGuideline;
    /**
     * Plain View with no cast in bind.
     */
    public final View bottomDivider;
    /**
     * Same View object as bottomDivider.
     */
    public final View bottomShadow;
    /**
     * A ConstraintLayout Group passes its visibility to the views it references. Hiding it through
     * either of its two names hides those views together.
     */
    public final Group detailGroup;
    /**
     * Same Group object as detailGroup.
     */
    public final Group tapToExtendGroup;
    public final TextView detailText;
    /**
     * Plain View with no cast, like divider and bottomDivider.
     */
    public final View sideDivider;
    /**
     * Looked up with ViewIds.sideText.
     */
    public final TextView sideText;
    /**
     * Same TextView object as sideText.
     */
    public final TextView battery;
    /**
     * Last lookup in bind. Its id is the one reported only when every earlier view was found.
     */
    public final Guideline sideGuideline;
    /**
     * Takes the views in exactly the order bind passes them. Many parameters share the type
     * TextView or Barrier, so swapping two arguments compiles but binds fields to the wrong
     * widgets.
     */
    private ConstraintDetailBinding(LinearLayout rootLayout, TextView headerTitle, ImageButton closeButton, View divider, AppCompatButton actionButton, ConstraintLayout contentLayout, NestedScrollView scrollView, TextView bodyText, Guideline topGuideline, TextView captionText, Barrier topBarrier, TextView rowLabelOne, TextView rowValueOne, TextView rowNoteOne, Barrier firstSectionBarrier, TextView rowLabelTwo, TextView rowValueTwo, TextView rowNoteTwo, Barrier secondSectionBarrier, TextView rowLabelThree, TextView rowValueThree, Barrier thirdSectionBarrier, TextView rowNoteThree, Barrier fourthSectionBarrier, TextView rowLabelFour, TextView rowValueFour, TextView rowNoteFour, ImageView iconImage, TextView footerText, Barrier footerBarrier, TextView footerLabel, TextView footerValue, TextView footerNote, TextView footerExtra, TextView footerHint, AppCompatButton confirmButton, ProgressBar loadingBar, TextView errorText, TextView emptyStateText, ImageView emptyStateImage, Guideline bottomGuideline, View bottomDivider, Group detailGroup, TextView detailText, View sideDivider, TextView sideText, Guideline sideGuideline) {
        this.rootLayout = rootLayout;
        // Each two-name pair is written as two consecutive assignments from one parameter. Adding
        // another name for an existing view needs a field and an assignment, not a new parameter
        // or lookup.
        this.headerTitle = headerTitle;
        this.vehicleTypeTextView = headerTitle;
        this.closeButton = closeButton;
        this.bell = closeButton;
        this.divider = divider;
        this.topShadow = divider;
        this.actionButton = actionButton;
        this.close = actionButton;
        this.contentLayout = contentLayout;
        this.deviceDetailsLayout = contentLayout;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.deviceQr = bodyText;
        this.topGuideline = topGuideline;
        this.captionText = captionText;
        this.lastUpdate = captionText;
        this.topBarrier = topBarrier;
        this.rowLabelOne = rowLabelOne;
        this.lastActionName = rowLabelOne;
        this.rowValueOne = rowValueOne;
        this.lastActionDate = rowValueOne;
        this.rowNoteOne = rowNoteOne;
        this.lastActionTime = rowNoteOne;
        this.firstSectionBarrier = firstSectionBarrier;
        this.rowLabelTwo = rowLabelTwo;
        this.lastParkingLocationAddress = rowLabelTwo;
        this.rowValueTwo = rowValueTwo;
        this.lastParkingLocationDate = rowValueTwo;
        this.rowNoteTwo = rowNoteTwo;
        this.lastParkingLocationTime = rowNoteTwo;
        this.secondSectionBarrier = secondSectionBarrier;
        this.rowLabelThree = rowLabelThree;
        this.lastDeployedLocationAddress = rowLabelThree;
        this.rowValueThree = rowValueThree;
        this.lastDeployedLocationDate = rowValueThree;
        this.thirdSectionBarrier = thirdSectionBarrier;
        this.rowNoteThree = rowNoteThree;
        this.lastDeployedLocationTime = rowNoteThree;
        this.fourthSectionBarrier = fourthSectionBarrier;
        this.rowLabelFour = rowLabelFour;
        this.lastRentalDuration = rowLabelFour;
        this.rowValueFour = rowValueFour;
        this.lastRentalDate = rowValueFour;
        this.rowNoteFour = rowNoteFour;
        this.lastRentalTime = rowNoteFour;
        this.iconImage = iconImage;
        this.lastParkingPhotoImage = iconImage;
        this.footerText = footerText;
        this.footerBarrier = footerBarrier;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.ridesNumberText = footerValue;
        this.footerNote = footerNote;
        this.footerExtra = footerExtra;
        this.lastDeployedLocationEmail = footerExtra;
        this.footerHint = footerHint;
        this.confirmButton = confirmButton;
        this.ping = confirmButton;
        this.loadingBar = loadingBar;
        this.progress = loadingBar;
        this.errorText = errorText;
        this.emptyStateText = emptyStateText;
        this.emptyStateImage = emptyStateImage;
        this.bottomGuideline = bottomGuideline;
        this.bottomDivider = bottomDivider;
        this.bottomShadow = bottomDivider;
        this.detailGroup = detailGroup;
        this.tapToExtendGroup = detailGroup;
        this.detailText = detailText;
        this.sideDivider = sideDivider;
        this.sideText = sideText;
        this.battery = sideText;
        this.sideGuideline = sideGuideline;
    }
    /**
     * rootView must already contain every required id. findViewById searches rootView and its
     * descendants, so nesting depth does not matter, but a view of the wrong class under a
     * matching id raises ClassCastException from its cast.
     */
    public static ConstraintDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress. When a null check fails, control falls out of
        // all the nested blocks with id unchanged, and the code after them names it. Example: if
        // headerTitle and closeButton are found but ViewIds.divider is absent, id still equals
        // ViewIds.divider at the throw.
        int id;
                    // The lookup chain stops at the first absent id. If several views are missing,
                    // only the earliest in this order is reported, and fixing it may reveal the
                    // next.
                    id = ViewIds.headerTitle;
                    TextView headerTitle = (TextView) rootView.findViewById(id);
                    if (headerTitle != null) {
                        id = ViewIds.closeButton;
                        ImageButton closeButton = (ImageButton) rootView.findViewById(id);
                        if (closeButton != null) {
                            id = ViewIds.divider;
                            // No cast is applied, so any view class is accepted for
                            // ViewIds.divider.
                            View divider = rootView.findViewById(id);
                            if (divider != null) {
                                id = ViewIds.actionButton;
                                AppCompatButton actionButton = (AppCompatButton) rootView.findViewById(id);
                                if (actionButton != null) {
                                    id = ViewIds.contentLayout;
                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
                                    if (contentLayout != null) {
                                        id = ViewIds.scrollView;
                                        // Only reached if contentLayout was found. Each lookup
                                        // runs only after all earlier ones succeeded.
                                        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
                                        if (scrollView != null) {
                                            id = ViewIds.bodyText;
                                            TextView bodyText = (TextView) rootView.findViewById(id);
                                            if (bodyText != null) {
                                                id = ViewIds.topGuideline;
                                                // Helpers such as Guidelines and Barriers go through
                                                // the same null check, so deleting one from the
                                                // layout breaks binding.
                                                Guideline topGuideline = (Guideline) rootView.findViewById(id);
                                                if (topGuideline != null) {
                                                    id = ViewIds.captionText;
                                                    TextView captionText = (TextView) rootView.findViewById(id);
                                                    if (captionText != null) {
                                                        id = ViewIds.topBarrier;
                                                        Barrier topBarrier = (Barrier) rootView.findViewById(id);
                                                        if (topBarrier != null) {
                                                            id = ViewIds.rowLabelOne;
                                                            TextView rowLabelOne = (TextView) rootView.findViewById(id);
                                                            if (rowLabelOne != null) {
                                                                id = ViewIds.rowValueOne;
                                                                TextView rowValueOne = (TextView) rootView.findViewById(id);
                                                                if (rowValueOne != null) {
                                                                    id = ViewIds.rowNoteOne;
                                                                    TextView rowNoteOne = (TextView) rootView.findViewById(id);
                                                                    if (rowNoteOne != null) {
                                                                        id = ViewIds.firstSectionBarrier;
                                                                        Barrier firstSectionBarrier = (Barrier) rootView.findViewById(id);
                                                                        if (firstSectionBarrier != null) {
                                                                            id = ViewIds.rowLabelTwo;
                                                                            TextView rowLabelTwo = (TextView) rootView.findViewById(id);
                                                                            if (rowLabelTwo != null) {
                                                                                id = ViewIds.rowValueTwo;
                                                                                TextView rowValueTwo = (TextView) rootView.findViewById(id);
                                                                                if (rowValueTwo != null) {
                                                                                    id = ViewIds.rowNoteTwo;
                                                                                    TextView rowNoteTwo = (TextView) rootView.findViewById(id);
                                                                                    if (rowNoteTwo != null) {
                                                                                        id = ViewIds.secondSectionBarrier;
                                                                                        Barrier secondSectionBarrier = (Barrier) rootView.findViewById(id);
                                                                                        if (secondSectionBarrier != null) {
                                                                                            id = ViewIds.rowLabelThree;
                                                                                            TextView rowLabelThree = (TextView) rootView.findViewById(id);
                                                                                            if (rowLabelThree != null) {
                                                                                                id = ViewIds.rowValueThree;
                                                                                                TextView rowValueThree = (TextView) rootView.findViewById(id);
                                                                                                if (rowValueThree != null) {
                                                                                                    id = ViewIds.thirdSectionBarrier;
                                                                                                    // This barrier is checked before rowNoteThree, the
                                                                                                    // reverse of rows one and two. It decides which id
                                                                                                    // is reported when both are missing.
                                                                                                    Barrier thirdSectionBarrier = (Barrier) rootView.findViewById(id);
                                                                                                    if (thirdSectionBarrier != null) {
                                                                                                        id = ViewIds.rowNoteThree;
                                                                                                        TextView rowNoteThree = (TextView) rootView.findViewById(id);
                                                                                                        if (rowNoteThree != null) {
                                                                                                            id = ViewIds.fourthSectionBarrier;
                                                                                                            Barrier fourthSectionBarrier = (Barrier) rootView.findViewById(id);
                                                                                                            if (fourthSectionBarrier != null) {
                                                                                                                id = ViewIds.rowLabelFour;
                                                                                                                TextView rowLabelFour = (TextView) rootView.findViewById(id);
                                                                                                                if (rowLabelFour != null) {
                                                                                                                    id = ViewIds.rowValueFour;
                                                                                                                    TextView rowValueFour = (TextView) rootView.findViewById(id);
                                                                                                                    if (rowValueFour != null) {
                                                                                                                        id = ViewIds.rowNoteFour;
                                                                                                                        TextView rowNoteFour = (TextView) rootView.findViewById(id);
                                                                                                                        if (rowNoteFour != null) {
                                                                                                                            id = ViewIds.iconImage;
                                                                                                                            ImageView iconImage = (ImageView) rootView.findViewById(id);
                                                                                                                            if (iconImage != null) {
                                                                                                                                id = ViewIds.footerText;
                                                                                                                                TextView footerText = (TextView) rootView.findViewById(id);
                                                                                                                                if (footerText != null) {
                                                                                                                                    id = ViewIds.footerBarrier;
                                                                                                                                    Barrier footerBarrier = (Barrier) rootView.findViewById(id);
                                                                                                                                    if (footerBarrier != null) {
                                                                                                                                        id = ViewIds.footerLabel;
                                                                                                                                        TextView footerLabel = (TextView) rootView.findViewById(id);
                                                                                                                                        if (footerLabel != null) {
                                                                                                                                            id = ViewIds.footerValue;
                                                                                                                                            TextView footerValue = (TextView) rootView.findViewById(id);
                                                                                                                                            if (footerValue != null) {
                                                                                                                                                id = ViewIds.footerNote;
                                                                                                                                                TextView footerNote = (TextView) rootView.findViewById(id);
                                                                                                                                                if (footerNote != null) {
                                                                                                                                                    id = ViewIds.footerExtra;
                                                                                                                                                    TextView footerExtra = (TextView) rootView.findViewById(id);
                                                                                                                                                    if (footerExtra != null) {
                                                                                                                                                        id = ViewIds.footerHint;
                                                                                                                                                        TextView footerHint = (TextView) rootView.findViewById(id);
                                                                                                                                                        if (footerHint != null) {
                                                                                                                                                            id = ViewIds.confirmButton;
                                                                                                                                                            AppCompatButton confirmButton = (AppCompatButton) rootView.findViewById(id);
                                                                                                                                                            if (confirmButton != null) {
                                                                                                                                                                id = ViewIds.loadingBar;
                                                                                                                                                                ProgressBar loadingBar = (ProgressBar) rootView.findViewById(id);
                                                                                                                                                                if (loadingBar != null) {
                                                                                                                                                                    id = ViewIds.errorText;
                                                                                                                                                                    TextView errorText = (TextView) rootView.findViewById(id);
                                                                                                                                                                    if (errorText != null) {
                                                                                                                                                                        id = ViewIds.emptyStateText;
                                                                                                                                                                        TextView emptyStateText = (TextView) rootView.findViewById(id);
                                                                                                                                                                        if (emptyStateText != null) {
                                                                                                                                                                            id = ViewIds.emptyStateImage;
                                                                                                                                                                            ImageView emptyStateImage = (ImageView) rootView.findViewById(id);
                                                                                                                                                                            if (emptyStateImage != null) {
                                                                                                                                                                                id = ViewIds.bottomGuideline;
                                                                                                                                                                                Guideline bottomGuideline = (Guideline) rootView.findViewById(id);
                                                                                                                                                                                if (bottomGuideline != null) {
                                                                                                                                                                                    id = ViewIds.bottomDivider;
                                                                                                                                                                                    View bottomDivider = rootView.findViewById(id);
                                                                                                                                                                                    if (bottomDivider != null) {
                                                                                                                                                                                        id = ViewIds.detailGroup;
                                                                                                                                                                                        // The cast requires a ConstraintLayout Group under
                                                                                                                                                                                        // ViewIds.detailGroup.
                                                                                                                                                                                        Group detailGroup = (Group) rootView.findViewById(id);
                                                                                                                                                                                        if (detailGroup != null) {
                                                                                                                                                                                            id = ViewIds.detailText;
                                                                                                                                                                                            TextView detailText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                            if (detailText != null) {
                                                                                                                                                                                                id = ViewIds.sideDivider;
                                                                                                                                                                                                View sideDivider = rootView.findViewById(id);
                                                                                                                                                                                                if (sideDivider != null) {
                                                                                                                                                                                                    id = ViewIds.sideText;
                                                                                                                                                                                                    TextView sideText = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                    if (sideText != null) {
                                                                                                                                                                                                        id = ViewIds.sideGuideline;
                                                                                                                                                                                                        // Final lookup, after which construction is certain.
                                                                                                                                                                                                        Guideline sideGuideline = (Guideline) rootView.findViewById(id);
                                                                                                                                                                                                        if (sideGuideline != null) {
                                                                                                                                                                                                            // Reached only when every lookup found a view. The
                                                                                                                                                                                                            // cast of rootView to LinearLayout fails with
                                                                                                                                                                                                            // ClassCastException for any other root type, and
                                                                                                                                                                                                            // the argument order must match the constructor's
                                                                                                                                                                                                            // parameters one by one.
                                                                                                                                                                                                            return new ConstraintDetailBinding((LinearLayout) rootView, headerTitle, closeButton, divider, actionButton, contentLayout, scrollView, bodyText, topGuideline, captionText, topBarrier, rowLabelOne, rowValueOne, rowNoteOne, firstSectionBarrier, rowLabelTwo, rowValueTwo, rowNoteTwo, secondSectionBarrier, rowLabelThree, rowValueThree, thirdSectionBarrier, rowNoteThree, fourthSectionBarrier, rowLabelFour, rowValueFour, rowNoteFour, iconImage, footerText, footerBarrier, footerLabel, footerValue, footerNote, footerExtra, footerHint, confirmButton, loadingBar, errorText, emptyStateText, emptyStateImage, bottomGuideline, bottomDivider, detailGroup, detailText, sideDivider, sideText, sideGuideline);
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
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout edit that drops or renames a required id fails here at bind time, with a
        // readable name, rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    /**
     * Returns the same object bind received as rootView.
     */
    @Override
    public LinearLayout getRoot() { return rootLayout; }
}
