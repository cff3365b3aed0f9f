/*
 * Single-method callback that receives the BaseFragment whose zone update is being reported.
 */
package cytalio.callback;

import app.ui.base.BaseFragment;

public interface ZoneUpdateListener {

    void onZoneUpdated(BaseFragment<?> fragment);
}
