/*
 * Holds a single public int constant, inlined into callers at compile time.
 */
package app.resources.ids2;

public final class ResourceIdsThird {

    public static final int thirdId = 2131623941;
}
