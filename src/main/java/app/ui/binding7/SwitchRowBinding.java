/*
 * Binds a LinearLayout row made of an icon, a label and a Switch, created through inflate or from
 * an existing view. bind checks the three children in order and builds the instance only when all
 * of them are found.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.res.LayoutIds;
import app.ui.res.ViewIds;

public final class SwitchRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * itemName is another name for labelView, and switchView another name for toggleSwitch; each
     * pair shares one view instance.
     */
    public final TextView itemName;
    public final Switch toggleSwitch;

    public final Switch switchView;
    private SwitchRowBinding(LinearLayout root, ImageView iconView, TextView labelView, Switch toggleSwitch) {
        this.root = root;
        this.iconView = iconView;
        this.labelView = labelView;
        this.itemName = labelView;
        this.toggleSwitch = toggleSwitch;
        this.switchView = toggleSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The lookup order is icon, label, toggle. For example, with the label missing, id holds
     * ViewIds.rowLabel at the throw and the toggle is never searched.
     */
    public static SwitchRowBinding bind(View view) {
        int id = ViewIds.rowIcon;
        ImageView iconView = (ImageView) view.findViewById(id);
        if (iconView != null) {
            id = ViewIds.rowLabel;
            TextView labelView = (TextView) view.findViewById(id);
            if (labelView != null) {
                id = ViewIds.toggle;
                Switch toggle = (Switch) view.findViewById(id);
                if (toggle != null) {
                    return new SwitchRowBinding((LinearLayout) view, iconView, labelView, toggle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the row is attached by hand afterwards, and
        // only when attachToParent is true.
        View view = inflater.inflate(LayoutIds.switchRow, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
