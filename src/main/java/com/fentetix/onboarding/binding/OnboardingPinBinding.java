/*
 * Wraps an inflated PIN entry screen rooted in a CoordinatorLayout, exposing the back image,
 * submit button, PinView and resend text. bind checks four ids in order and throws a
 * NullPointerException naming the first one missing. Each of three pairs of public fields shares
 * one looked-up view.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.fentetix.core.presentation.widget.pinview.PinView;
import com.fentetix.onboarding.OnboardingIds;

public final class OnboardingPinBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final ImageView backImage;
    public final ImageView corporateLogo;
    public final MaterialButton submitButton;
    public final MaterialButton didNotReceiveCode;
    public final PinView pinView;
    public final TextView resendText;
    public final TextView resendCode;
    /**
     * Four views come in but seven fields are set. corporateLogo is the same object as backImage,
     * didNotReceiveCode the same as submitButton, and resendCode the same as resendText, so a
     * listener or text set through either name affects one view.
     */
    private OnboardingPinBinding(final CoordinatorLayout rootView, final ImageView backImage, final MaterialButton submitButton, final PinView pinView, final TextView resendText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.corporateLogo = backImage;
        this.submitButton = submitButton;
        this.didNotReceiveCode = submitButton;
        this.pinView = pinView;
        this.resendText = resendText;
        this.resendCode = resendText;
    }
    public static OnboardingPinBinding bind(final View view) {
        int id = OnboardingIds.backImage;
        ImageView imageView = (ImageView)view.findViewById(id);
        if (imageView != null) {
            id = OnboardingIds.submitButton;
            MaterialButton materialButton = (MaterialButton)view.findViewById(id);
            if (materialButton != null) {
                id = OnboardingIds.pinView;
                PinView view1 = (PinView)view.findViewById(id);
                if (view1 != null) {
                    id = OnboardingIds.resendText;
                    final TextView textView = (TextView)view.findViewById(id);
                    if (textView != null)
                    {
                        // The cast throws ClassCastException if view is not a CoordinatorLayout,
                        // even though all four children were found.
                        return new OnboardingPinBinding((CoordinatorLayout)view, imageView, materialButton, view1, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
