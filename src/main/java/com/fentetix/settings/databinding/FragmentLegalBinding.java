/*
 * Binds the legal screen's inflated view tree to typed references for its three agreement text
 * views. bind looks each child up by id in a fixed order, then either returns a binding holding
 * all three or throws, naming the first id it could not find.
 */
package com.fentetix.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.settings.IdResources;

public final class FragmentLegalBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView chargerAgreement;
    public final TextView privacyAndTerms;
    public final TextView rentalAgreement;

    private FragmentLegalBinding(LinearLayout rootView, TextView chargerAgreement,
            TextView privacyAndTerms, TextView rentalAgreement) {
        this.rootView = rootView;
        this.chargerAgreement = chargerAgreement;
        this.privacyAndTerms = privacyAndTerms;
        this.rentalAgreement = rentalAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLegalBinding bind(View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still set to that view's id and skips
        // the constructor, so lookup order decides which missing id is reported.
        missingId: {
            id = IdResources.chargerAgreement;
            TextView chargerAgreement = rootView.findViewById(id);
            if (chargerAgreement == null) {
                break missingId;
            }
            id = IdResources.privacyAndTerms;
            TextView privacyAndTerms = rootView.findViewById(id);
            if (privacyAndTerms == null) {
                break missingId;
            }
            id = IdResources.rentalAgreement;
            TextView rentalAgreement = rootView.findViewById(id);
            if (rentalAgreement == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout; any other root type throws
            // ClassCastException even after every lookup succeeds.
            return new FragmentLegalBinding((LinearLayout) rootView,
                    chargerAgreement,
                    privacyAndTerms,
                    rentalAgreement);
        }
        // Reached only when a view lookup failed; id holds the missing view's id
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
