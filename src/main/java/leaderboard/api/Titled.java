/*
 * Contract for anything that exposes a display title as a string.
 */
package leaderboard.api;

public interface Titled {
    String getTitle();
}
