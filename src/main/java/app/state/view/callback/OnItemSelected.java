/*
 * Callback reporting that a Receipt2 item was selected, together with its ViewStateEvent.
 */
package app.state.view.callback;

import app.state.view.ViewStateEvent;

import com.fentetix.bolt.domain.model.receipt.Receipt2;

public interface OnItemSelected {
    void onItemSelected(final ViewStateEvent event, final Receipt2 item);
}
