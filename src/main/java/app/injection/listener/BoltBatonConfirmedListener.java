/*
 * Marker interface: an ItemProvider fixed to the PaymentRepository item type.
 */
package app.injection.listener;

import app.data.repository.PaymentRepository;
import app.viewmodel.source.ItemProvider;

public interface BoltBatonConfirmedListener extends ItemProvider<PaymentRepository> {
}
