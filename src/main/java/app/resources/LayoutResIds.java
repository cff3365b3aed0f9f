package app.resources;

// Resource ids of this module.
public final class LayoutResIds {

    public static final int layoutPhone = 2131558431;
    public static final int layoutPin = 2131558515;
    public static final int layoutPinHeader = 2131558516;

}
