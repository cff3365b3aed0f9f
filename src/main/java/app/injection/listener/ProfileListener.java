/*
 * Marker interface: an ItemProvider fixed to the UserRepositoryImpl item type.
 */
package app.injection.listener;

import app.data.repository.UserRepositoryImpl;
import app.viewmodel.source.ItemProvider;

public interface ProfileListener extends ItemProvider<UserRepositoryImpl> {
}
