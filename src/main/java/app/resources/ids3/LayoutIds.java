/*
 * Copies twenty-three R.layout ids into int constants covering list rows and cards, card payment
 * screens, package screens, payment history, a prepaid activity, auto reload and payment methods.
 * Field names mix snake case, camel case and upper case, and a few differ from their resource
 * entries, so search by the R name when tracing a layout.
 */
package app.resources.ids3;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LayoutIds {
    public static final int header_row = R.layout.header_row;
    public static final int card = R.layout.card;
    public static final int simple_text = R.layout.simple_text;
    public static final int icon_text_row = R.layout.icon_text_row;
    public static final int swipe_item = R.layout.swipe_item;
    public static final int itemRow = R.layout.item_row;
    public static final int info_row = R.layout.info_row;
    public static final int paymentLayout = R.layout.payment_layout;
    public static final int cardPaymentLayout = R.layout.card_payment_layout;
    public static final int fragment_card_payment = R.layout.fragment_card_payment;
    public static final int fragmentClipperCardAccount = R.layout.fragment_clipper_card_account;
    /**
     * activityLayout points at activity_fragment_host, a name that does not appear in the field.
     */
    public static final int activityLayout = R.layout.activity_fragment_host;
    public static final int fragmentClipperCardInfo = R.layout.fragment_clipper_card_info;
    public static final int fragmentPackages = R.layout.fragment_packages;
    public static final int activityPackages = R.layout.activity_packages;
    public static final int fragment_package_details = R.layout.fragment_package_details;
    public static final int paymentHistoryHeader = R.layout.payment_history_header;
    public static final int fragment_payment_history_tabs = R.layout.fragment_payment_history_tabs;
    public static final int activity_prepaid = R.layout.activity_prepaid;
    /**
     * AUTO_RELOAD is upper case like a constant name, but it is the same kind of layout id as its
     * neighbours.
     */
    public static final int AUTO_RELOAD = R.layout.auto_reload;
    public static final int fragmentPaymentMethods = R.layout.fragment_payment_methods;
    public static final int layoutPaymentMethods = R.layout.layout_payment_methods;
    public static final int fragment_payment_method = R.layout.fragment_payment_method;
}
