package app.state.view;

import java.io.Serializable;

/**
 * Represents the state of a view
 */
public interface ViewState extends Serializable {}
