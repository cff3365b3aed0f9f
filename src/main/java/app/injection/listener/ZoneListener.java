/*
 * Marker interface: an ItemProvider fixed to the AccountRepository item type.
 */
package app.injection.listener;

import app.data.repository.AccountRepository;
import app.viewmodel.source.ItemProvider;

public interface ZoneListener extends ItemProvider<AccountRepository> {
}
