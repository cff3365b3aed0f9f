/*
 * A ViewState that pairs a fragment factory with a singleTop flag; createFragment calls the
 * factory again on every call.
 */
package e.c.d.b.navigation;

import app.state.view.ViewState;
import app.ui.base.BaseFragment;

public class FragmentDestination implements ViewState {

	private final FragmentFactory<BaseFragment<?>> fragmentCreator;
	private final boolean singleTop;

	public FragmentDestination(FragmentFactory<BaseFragment<?>> fragmentCreator, boolean singleTop) {
		this.fragmentCreator = fragmentCreator;
		this.singleTop = singleTop;
	}

	public final BaseFragment<?> createFragment() {
		return fragmentCreator.create();
	}

	public final boolean getSingleTop() {
		return singleTop;
	}
}
