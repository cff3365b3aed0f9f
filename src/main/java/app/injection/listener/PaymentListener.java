/*
 * Marker interface: an ItemProvider fixed to the TruckerRepositoryImpl item type.
 */
package app.injection.listener;

import app.data.repository.TruckerRepositoryImpl;
import app.viewmodel.source.ItemProvider;

public interface PaymentListener extends ItemProvider<TruckerRepositoryImpl> {
}
