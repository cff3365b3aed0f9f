/*
 * Copies the payment methods menu id into an int constant, usable wherever
 * R.menu.payment_methods_menu is.
 */
package app.resources.ids3;

import com.fentetix.bolt.R;

/**
 * Menu resources named by this package's screens; each is the app's R entry.
 */
public final class MenuIds {
    public static final int paymentMethodsMenu = R.menu.payment_methods_menu;
}
