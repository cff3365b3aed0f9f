/*
 * Layout resource ids; ItemRowBinding.inflate reads screenLayout from here.
 */
package app.resources.ids;

public final class LayoutIds {

    public static final int dialogLayout = 2131558441;

    public static final int rowLayout = 2131558534;

    public static final int screenLayout = 2131558803;
}
