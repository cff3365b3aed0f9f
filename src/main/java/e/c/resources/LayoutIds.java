/*
 * Holds three int constants assigned in a static initializer; WebViewBinding passes webViewLayout
 * to LayoutInflater.inflate.
 */
package e.c.resources;

public final class LayoutIds {

	public static final int emptyStateLayout;
	public static final int listItemLayout;
	public static final int webViewLayout;

	static {
		emptyStateLayout = 2131558430;
		listItemLayout = 2131558433;
		webViewLayout = 2131558542;
	}
}
