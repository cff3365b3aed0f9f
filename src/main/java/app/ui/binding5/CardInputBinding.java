/*
 * Wraps an inflated LinearLayout and exposes its card input widget and text field as final fields
 * that bind fills once. bind looks up each required child by id under the given root. It either
 * builds the binding or throws an exception naming the first id it could not find. cardWidget and
 * postalCode are second names for the same two objects.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

import com.stripe.android.view.CardInputWidget;

public final class CardInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CardInputWidget cardInput;

    public final CardInputWidget cardWidget;
    @NonNull
    public final EditText editText;

    public final EditText postalCode;
    /**
     * Each alias field gets the same reference as its partner, so cardWidget == cardInput and
     * postalCode == editText always hold.
     */
    private CardInputBinding(@NonNull LinearLayout root, @NonNull CardInputWidget cardInput, @NonNull EditText editText) {
        this.root = root;
        this.cardInput = cardInput;
        this.cardWidget = cardInput;
        this.editText = editText;
        this.postalCode = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardInputBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            id = ViewIds.cardInput;
            CardInputWidget cardInput = view.findViewById(id);
            if (cardInput == null) break missingId;

            id = ViewIds.cardEditText;
            EditText editText = view.findViewById(id);
            if (editText == null) break missingId;

            return new CardInputBinding((LinearLayout) view, cardInput, editText);
        }

        // The stored id is turned into a package:type/entry resource name and appended to the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
