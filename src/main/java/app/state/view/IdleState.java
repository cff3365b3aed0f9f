package app.state.view;

/**
 * Signifies
 * the view is in an idle state
 */
public final class IdleState implements ViewState {

    /**
     * Single shared instance, so idle checks can compare references.
     */
    public static final IdleState instance = new IdleState();

    private IdleState() {

    }
}
