/*
 * Wraps an already inflated corporate-details screen, whose root must be a CoordinatorLayout, and
 * exposes its child views as final fields. The static bind method looks up each required child by
 * id in a fixed order and hands them all to the private constructor. The first child not found
 * stops the lookup and raises a NullPointerException naming that id. Once bind succeeds, every
 * field is non-null, and getRoot returns the same root view that was passed in.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.fentetix.onboarding.OnboardingIds;

public final class OnboardingCorporateBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final FloatingActionButton continueButton;
    public final ScrollView scrollView;
    public final TextInputEditText companyNameInput;
    public final TextInputLayout companyNameLayout;
    public final TextInputEditText vatInput;
    public final TextInputLayout vatLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialTextView titleText;
    public final View divider;
    /**
     * Only called from bind, which has checked each argument against null first; the layout passed
     * as textInputLayout is stored in emailLayout.
     */
    private OnboardingCorporateBinding(final CoordinatorLayout rootView, TextInputEditText nameInput, final TextInputLayout nameLayout, final FloatingActionButton continueButton, final ScrollView scrollView, final TextInputEditText companyNameInput, final TextInputLayout companyNameLayout, final TextInputEditText vatInput, final TextInputLayout vatLayout, final TextInputEditText emailInput, final TextInputLayout textInputLayout, final MaterialTextView titleText, final View divider) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.continueButton = continueButton;
        this.scrollView = scrollView;
        this.companyNameInput = companyNameInput;
        this.companyNameLayout = companyNameLayout;
        this.vatInput = vatInput;
        this.vatLayout = vatLayout;
        this.emailInput = emailInput;
        this.emailLayout = textInputLayout;
        this.titleText = titleText;
        this.divider = divider;
    }
    /**
     * Each lookup overwrites id before calling findViewById, so when a check fails, id still holds
     * the identifier of the missing view and the single throw below can report it. findViewById
     * searches the given view and its descendants, so view must be the root of the inflated
     * layout.
     */
    public static OnboardingCorporateBinding bind(final View view) {
        int id = OnboardingIds.nameInput;
        TextInputEditText editText = (TextInputEditText)view.findViewById(id);
        if (editText != null) {
            id = OnboardingIds.nameLayout;
            // Despite its local name, this is the view found under OnboardingIds.nameLayout, and
            // it ends up in the nameLayout field.
            TextInputLayout companyNameInput = (TextInputLayout)view.findViewById(id);
            if (companyNameInput != null) {
                id = OnboardingIds.corporateContinueButton;
                FloatingActionButton continueButton = (FloatingActionButton)view.findViewById(id);
                if (continueButton != null) {
                    id = OnboardingIds.scrollView;
                    ScrollView scrollView = (ScrollView)view.findViewById(id);
                    if (scrollView != null) {
                        id = OnboardingIds.companyNameInput;
                        TextInputEditText editText2 = (TextInputEditText)view.findViewById(id);
                        if (editText2 != null) {
                            id = OnboardingIds.companyNameLayout;
                            TextInputLayout layout = (TextInputLayout)view.findViewById(id);
                            if (layout != null) {
                                id = OnboardingIds.vatInput;
                                TextInputEditText editText3 = (TextInputEditText)view.findViewById(id);
                                if (editText3 != null) {
                                    id = OnboardingIds.vatLayout;
                                    TextInputLayout layout2 = (TextInputLayout)view.findViewById(id);
                                    if (layout2 != null) {
                                        id = OnboardingIds.companyEmailInput;
                                        TextInputEditText view1 = (TextInputEditText)view.findViewById(id);
                                        if (view1 != null) {
                                            id = OnboardingIds.companyEmailLayout;
                                            TextInputLayout layout3 = (TextInputLayout)view.findViewById(id);
                                            if (layout3 != null) {
                                                id = OnboardingIds.footerText;
                                                // The titleText field is filled from the view under
                                                // OnboardingIds.footerText, so the layout must carry
                                                // that id on a MaterialTextView.
                                                final MaterialTextView textView = (MaterialTextView)view.findViewById(id);
                                                if (textView != null) {
                                                    id = OnboardingIds.divider;
                                                    View view2 = view.findViewById(id);
                                                    if (view2 != null) {
                                                        // The root cast requires view itself to be a
                                                        // CoordinatorLayout; any other type throws
                                                        // ClassCastException here even when every child was
                                                        // found.
                                                        return new OnboardingCorporateBinding((CoordinatorLayout)view, editText, companyNameInput, continueButton, scrollView, editText2, layout, editText3, layout2, view1, layout3, textView, view2);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name, for example one ending in id/vatLayout, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }
    /**
     * Returns the view given to bind, unchanged.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
