/*
 * Marker interface: an ItemProvider fixed to the EmailRepository item type.
 */
package app.injection.listener;

import app.data.repository.EmailRepository;
import app.viewmodel.source.ItemProvider;

public interface BoltBaseListener extends ItemProvider<EmailRepository> {
}
