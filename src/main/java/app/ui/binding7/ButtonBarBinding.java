/*
 * Holds typed references to the two buttons of a FrameLayout-rooted button bar, found by bind from
 * a view the caller has already inflated. bind looks up the two buttons in order. It returns a
 * binding only when both exist, and otherwise throws an exception naming the first one that is
 * absent.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import app.ui.res.ViewIds;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
    private final FrameLayout root;
    public final MaterialButton firstButton;
    /**
     * close and scanAnother are second names for firstButton and secondButton; the constructor
     * sets each to the same instance, so both names reach one view.
     */
    public final MaterialButton close;
    public final MaterialButton secondButton;

    public final MaterialButton scanAnother;
    private ButtonBarBinding(FrameLayout root, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.close = firstButton;
        this.secondButton = secondButton;
        this.scanAnother = secondButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ButtonBarBinding bind(View view) {
        int id = ViewIds.firstButton;
        MaterialButton firstButton = (MaterialButton) view.findViewById(id);
        if (firstButton != null) {
            id = ViewIds.secondButton;
            MaterialButton secondButton = (MaterialButton) view.findViewById(id);
            if (secondButton != null) {
                return new ButtonBarBinding((FrameLayout) view, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
