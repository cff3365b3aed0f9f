/*
 * Wraps an inflated phone-number entry screen whose root is a ConstraintLayout, exposing a country
 * code picker, the phone input, error text and action views as fields. bind finds each child by id
 * in a fixed order and passes them to the private constructor. The first missing child ends the
 * search with a NullPointerException naming that id. The root view itself is stored twice, as
 * rootView and as contentLayout.
 */
package com.fentetix.onboarding.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.fentetix.onboarding.OnboardingIds;

public final class OnboardingEnterNumberBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final FloatingActionButton continueButton;
    public final ImageView backImage;
    public final TextView titleText;
    public final CountryCodePicker countryCodePicker;
    /**
     * Filled from the view under OnboardingIds.phoneIconImage rather than from a separate logo id.
     */
    public final ImageView logoImage;
    public final LinearLayout phoneLayout;
    public final EditText phoneInput;
    public final TextView errorText;
    public final LinearLayout buttonLayout;
    /**
     * Refers to the same object as the root, because bind passes the root for both constructor
     * arguments.
     */
    public final ConstraintLayout contentLayout;
    public final MaterialTextView subtitleText;
    public final ImageView helpImage;
    /**
     * Called only by bind after each argument has been checked for null, so every public field is
     * non-null once construction finishes.
     */
    private OnboardingEnterNumberBinding(final ConstraintLayout rootView, final FloatingActionButton continueButton, final ImageView backImage, final TextView titleText, final CountryCodePicker countryCodePicker, final ImageView logoImage, final LinearLayout phoneLayout, final EditText phoneInput, final TextView errorText, final LinearLayout buttonLayout, final ConstraintLayout contentLayout,
                                       final MaterialTextView subtitleText, final ImageView helpImage) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.backImage = backImage;
        this.titleText = titleText;
        this.countryCodePicker = countryCodePicker;
        this.logoImage = logoImage;
        this.phoneLayout = phoneLayout;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.helpImage = helpImage;
    }
    /**
     * id is reassigned before every lookup so the single throw after the nested checks can name
     * whichever view was missing. The order of the checks decides which one is reported when
     * several are absent.
     */
    public static OnboardingEnterNumberBinding bind(final View view) {
        int id = OnboardingIds.continueButton;
        FloatingActionButton continueButton = (FloatingActionButton)view.findViewById(id);
        if (continueButton != null) {
            id = OnboardingIds.backImage;
            ImageView imageView = (ImageView)view.findViewById(id);
            if (imageView != null) {
                id = OnboardingIds.titleText;
                TextView textView = (TextView)view.findViewById(id);
                if (textView != null) {
                    id = OnboardingIds.countryCodePicker;
                    // The cast fails with ClassCastException if the layout holds a different view
                    // type under this id.
                    CountryCodePicker countryCodePicker = (CountryCodePicker)view.findViewById(id);
                    if (countryCodePicker != null) {
                        id = OnboardingIds.phoneIconImage;
                        ImageView imageView2 = (ImageView)view.findViewById(id);
                        if (imageView2 != null) {
                            id = OnboardingIds.phoneLayout;
                            LinearLayout linearLayout = (LinearLayout)view.findViewById(id);
                            if (linearLayout != null) {
                                id = OnboardingIds.phoneInput;
                                EditText editText = (EditText)view.findViewById(id);
                                if (editText != null) {
                                    id = OnboardingIds.errorText;
                                    TextView textView2 = (TextView)view.findViewById(id);
                                    if (textView2 != null) {
                                        id = OnboardingIds.buttonLayout;
                                        LinearLayout linearLayout2 = (LinearLayout)view.findViewById(id);
                                        if (linearLayout2 != null) {
                                            // The root is cast before the last two lookups, so a
                                            // root that is not a ConstraintLayout throws
                                            // ClassCastException before footerText and helpImage
                                            // are even checked.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout)view;
                                            id = OnboardingIds.footerText;
                                            // subtitleText is taken from the view with id
                                            // footerText, the same id the corporate screen uses
                                            // for its title.
                                            final MaterialTextView textView3 = (MaterialTextView)view.findViewById(id);
                                            if (textView3 != null) {
                                                id = OnboardingIds.helpImage;
                                                final ImageView imageView3 = (ImageView)view.findViewById(id);
                                                if (imageView3 != null)
                                                {
                                                    return new OnboardingEnterNumberBinding(constraintLayout2, continueButton, imageView, textView, countryCodePicker, imageView2, linearLayout, editText, textView2, linearLayout2, constraintLayout2, textView3, imageView3);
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
        // Only reached on a failed lookup; getResourceName converts id, the last identifier tried,
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }
    /**
     * Returns the same ConstraintLayout also held in contentLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
