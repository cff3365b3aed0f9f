/*
 * Supplies one fixed title string through the Titled interface and holds no state.
 */
package app.bridge;

import leaderboard.api.Titled;

public final class AppIdProvider implements Titled {
    @Override
    public String getTitle() {
        return "com.fentetix.bolt";
    }
}
