/*
 * Marker interface: an ItemProvider fixed to the LeaderBoardRepository item type.
 */
package app.injection.listener;

import app.data.repository.LeaderBoardRepository;
import app.viewmodel.source.ItemProvider;

public interface BoltBatonListener extends ItemProvider<LeaderBoardRepository> {
}
