/*
 * Implements Stateful by reporting inactive on every call, with no state kept.
 */
package app.bridge;

import app.ui.state.Stateful;

public final class FalseFeatureFlags implements Stateful {
    @Override
    public boolean isActive() {
        return false;
    }
}
