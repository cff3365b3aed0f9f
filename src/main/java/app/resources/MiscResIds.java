package app.resources;

// Resource ids of this module.
public final class MiscResIds {

    public static final int colorAccent = 2131623939;
}
