/*
 * Binds the profile screen's ConstraintLayout-rooted view tree to typed references. bind finds
 * eleven views by id in a fixed order and stops at the first one that is absent. The constructor
 * stores each of them twice: once under its layout name and once under a second, settings-style
 * name. Both names therefore point at the same view object, and a change made through one name
 * shows through the other.
 */
package com.fentetix.settings.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentetix.settings.IdResources;

public final class FragmentProfileBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout contentLayout;
    public final TextView headerText;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView titleText;
    // The settings screen's names for the same views (ids in IdResources).
    public final TextView area;
    public final LinearLayout findMyScooterLayout;
    public final TextView key;
    public final TextView legal;
    public final TextView logOut;
    public final TextView notifications;
    public final TextView testUserSettings;
    public final TextView truckSettings;
    public final TextView updateAccount;
    public final TextView version;
    public final TextView welcomeMessage;

    /**
     * The parameter order must match the order in which bind passes the views. The compiler cannot
     * catch a swap of two TextView arguments, such as infoText1 and infoText2.
     */
    private FragmentProfileBinding(ConstraintLayout rootView, TextView headerText,
            LinearLayout contentLayout, TextView titleText, TextView infoText1,
            TextView infoText2, TextView infoText3, TextView infoText4,
            TextView infoText5, TextView infoText6, TextView infoText7,
            TextView infoText8) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        // The alias mapping is positional. headerText is area, contentLayout is
        // findMyScooterLayout, titleText is key, and infoText1 to infoText8 become legal, logOut,
        // notifications, testUserSettings, truckSettings, updateAccount, version and
        // welcomeMessage in that order. Reordering either list changes which view each alias
        // names.
        this.area = headerText;
        this.findMyScooterLayout = contentLayout;
        this.key = titleText;
        this.legal = infoText1;
        this.logOut = infoText2;
        this.notifications = infoText3;
        this.testUserSettings = infoText4;
        this.truckSettings = infoText5;
        this.updateAccount = infoText6;
        this.version = infoText7;
        this.welcomeMessage = infoText8;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView must be the ConstraintLayout that the getRoot cast expects, and it
     * must contain every id below.
     */
    public static FragmentProfileBinding bind(View rootView) {
        int id;
        // Views are searched in the order headerText, contentLayout, titleText, infoText1 to
        // infoText8. If infoText3 is absent, the search stops there, id holds
        // IdResources.infoText3, the exception names it, and infoText4 to infoText8 are never
        // looked up.
        missingId: {
            id = IdResources.headerText;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }
            id = IdResources.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = IdResources.titleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = IdResources.infoText1;
            TextView infoText1 = rootView.findViewById(id);
            if (infoText1 == null) {
                break missingId;
            }
            id = IdResources.infoText2;
            TextView infoText2 = rootView.findViewById(id);
            if (infoText2 == null) {
                break missingId;
            }
            id = IdResources.infoText3;
            TextView infoText3 = rootView.findViewById(id);
            if (infoText3 == null) {
                break missingId;
            }
            id = IdResources.infoText4;
            TextView infoText4 = rootView.findViewById(id);
            if (infoText4 == null) {
                break missingId;
            }
            id = IdResources.infoText5;
            TextView infoText5 = rootView.findViewById(id);
            if (infoText5 == null) {
                break missingId;
            }
            id = IdResources.infoText6;
            TextView infoText6 = rootView.findViewById(id);
            if (infoText6 == null) {
                break missingId;
            }
            id = IdResources.infoText7;
            TextView infoText7 = rootView.findViewById(id);
            if (infoText7 == null) {
                break missingId;
            }
            id = IdResources.infoText8;
            TextView infoText8 = rootView.findViewById(id);
            if (infoText8 == null) {
                break missingId;
            }
            // The cast runs only after all eleven lookups succeed, so a wrong root type shows up
            // as ClassCastException rather than as a missing-view error.
            return new FragmentProfileBinding((ConstraintLayout) rootView,
                    headerText,
                    contentLayout,
                    titleText,
                    infoText1,
                    infoText2,
                    infoText3,
                    infoText4,
                    infoText5,
                    infoText6,
                    infoText7,
                    infoText8);
        }
        // Reached only when a view lookup failed; id holds the missing view's id
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
