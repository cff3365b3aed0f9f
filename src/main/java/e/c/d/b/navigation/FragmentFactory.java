/*
 * Single-method callback that produces a value of type T on demand.
 */
package e.c.d.b.navigation;

public interface FragmentFactory<T> {

	T create();
}
