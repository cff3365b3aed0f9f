/*
 * Wraps an inflated email form whose root view is itself a ScrollView, exposing the email field,
 * info and footer texts, images and an action button. bind resolves each child by id in order and
 * hands them to the private constructor. The first missing child triggers a NullPointerException
 * naming it. Because the root is the scroll container, rootView and scrollView hold the same
 * object.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.onboarding.OnboardingIds;

public final class OnboardingFormScrollBinding implements androidx.viewbinding.ViewBinding {
    private final ScrollView rootView;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialTextView infoText;
    public final FloatingActionButton actionButton;
    public final TextView subtitleText;
    public final ImageView logoImage;
    /**
     * Filled from the view under OnboardingIds.backArrowImage.
     */
    public final ImageView backImage;
    public final ScrollView scrollView;
    public final MaterialTextView footerText;
    /**
     * Filled from the view under OnboardingIds.helpImage.
     */
    public final ImageView closeImage;
    /**
     * Only bind calls this, passing the root view for both rootView and scrollView, with every
     * argument already checked against null.
     */
    private OnboardingFormScrollBinding(final ScrollView rootView, final TextInputEditText emailInput, final TextInputLayout emailLayout, final MaterialTextView infoText, final FloatingActionButton actionButton, final TextView subtitleText, final ImageView logoImage, final ImageView backImage,
                                       final ScrollView scrollView, final MaterialTextView footerText, final ImageView closeImage) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.logoImage = logoImage;
        this.backImage = backImage;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.closeImage = closeImage;
    }
    /**
     * Every lookup first stores its identifier in id, so the throw after the nested checks reports
     * the first view, in this order, that was not found.
     */
    public static OnboardingFormScrollBinding bind(final View view) {
        int id = OnboardingIds.emailInput;
        TextInputEditText editText2 = (TextInputEditText)view.findViewById(id);
        if (editText2 != null) {
            id = OnboardingIds.emailLayout;
            TextInputLayout layout = (TextInputLayout)view.findViewById(id);
            if (layout != null) {
                id = OnboardingIds.infoText;
                MaterialTextView infoTextView = (MaterialTextView)view.findViewById(id);
                if (infoTextView != null) {
                    id = OnboardingIds.actionButton;
                    FloatingActionButton floatingActionButton = (FloatingActionButton)view.findViewById(id);
                    if (floatingActionButton != null) {
                        id = OnboardingIds.subtitleText;
                        TextView textView = (TextView)view.findViewById(id);
                        if (textView != null) {
                            id = OnboardingIds.logoImage;
                            ImageView imageView = (ImageView)view.findViewById(id);
                            if (imageView != null) {
                                id = OnboardingIds.backArrowImage;
                                ImageView imageView2 = (ImageView)view.findViewById(id);
                                if (imageView2 != null) {
                                    // The root is cast here, before the footer and help lookups; a
                                    // root that is not a ScrollView throws ClassCastException
                                    // rather than the missing-view error.
                                    final ScrollView scrollView = (ScrollView)view;
                                    id = OnboardingIds.footerText;
                                    final MaterialTextView textView2 = (MaterialTextView)view.findViewById(id);
                                    if (textView2 != null) {
                                        id = OnboardingIds.helpImage;
                                        final ImageView imageView3 = (ImageView)view.findViewById(id);
                                        if (imageView3 != null)
                                        {
                                            // scrollView is passed twice, once as the root and
                                            // once for the scrollView field.
                                            return new OnboardingFormScrollBinding(scrollView, editText2, layout, infoTextView, floatingActionButton, textView, imageView, imageView2, scrollView, textView2, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps id, the identifier of the missing view, to its resource name, so
        // the message identifies which layout element is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same ScrollView stored in scrollView.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
