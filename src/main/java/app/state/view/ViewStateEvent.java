package app.state.view;

import app.livedata.SingleLiveEvent;

/**
 * Single live event
 * carrying a view state
 */
public final class ViewStateEvent extends SingleLiveEvent<ViewState> {

    /**
     * Holds the last value passed to setState.
     */
    private ViewState state;

    /**
     * Sets the idle state using the
     * {@link #setState(ViewState)} method
     */
    public final void close() {
        setState(IdleState.instance);
    }

    /**
     * Sets the new state for the view
     * state event
     */
    public final void setState(ViewState state) {
        this.state = state;

        // Emitting through m marks the event pending, so one observer receives it once.
        setValue(state);
    }
}
