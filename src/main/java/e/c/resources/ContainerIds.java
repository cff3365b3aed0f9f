/*
 * Holds one int constant, assigned once in a static initializer.
 */
package e.c.resources;

public final class ContainerIds {

	public static final int containerId;

	static {
		containerId = 2131231236;
	}
}
