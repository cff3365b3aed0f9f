/*
 * Binds a ride sheet laid out in a ConstraintLayout with a back button, two Material buttons,
 * their container and a ViewPager. There is no inflate here, so callers pass an already inflated
 * root to bind. bind looks up every child by id and hands them to the private constructor, and
 * getRoot returns that root cast to ConstraintLayout.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import app.mobility.feature.safety.ViewIds;

public final class RideSheetBinding implements ViewBinding {

    public final ImageButton backButton;

    public final LinearLayout buttonContainer;

    public final ViewPager pager;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    private final ConstraintLayout rootView;

    /**
     * Arguments come in bind's lookup order, not field declaration order, so keep the call in bind
     * and this signature aligned when adding a view.
     */
    private RideSheetBinding(final ConstraintLayout rootView, final ImageButton backButton,
            final MaterialButton primaryButton, final LinearLayout buttonContainer,
            final MaterialButton secondaryButton, final ViewPager pager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.secondaryButton = secondaryButton;
        this.pager = pager;
    }

    /**
     * Each step overwrites resourceId before its lookup, so if pager is the only missing view the
     * exception names pager's id. A wrongly typed child throws ClassCastException at its own cast.
     * A root that is not a ConstraintLayout fails only after all five views are found.
     */
    public static RideSheetBinding bind(final View rootView) {
        int resourceId = ViewIds.backButton;
        final ImageButton backButton = ((ImageButton) (rootView.findViewById(resourceId)));
        if (backButton != null) {
            resourceId = ViewIds.primaryButton;
            final MaterialButton primaryButton = ((MaterialButton) (rootView.findViewById(resourceId)));
            if (primaryButton != null) {
                resourceId = ViewIds.buttonContainer;
                final LinearLayout buttonContainer = ((LinearLayout) (rootView.findViewById(resourceId)));
                if (buttonContainer != null) {
                    resourceId = ViewIds.secondaryButton;
                    final MaterialButton secondaryButton = ((MaterialButton) (rootView.findViewById(resourceId)));
                    if (secondaryButton != null) {
                        resourceId = ViewIds.pager;
                        final ViewPager pager = ((ViewPager) (rootView.findViewById(resourceId)));
                        if (pager != null) {
                            return new RideSheetBinding((ConstraintLayout)rootView,
                                    backButton, primaryButton, buttonContainer, secondaryButton, pager);
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
