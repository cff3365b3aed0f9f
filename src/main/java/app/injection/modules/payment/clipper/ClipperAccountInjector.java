/*
 * Types ItemProvider to ClipperCardAccountViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.clipper;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.clipper.account.ClipperCardAccountViewModel;

public interface ClipperAccountInjector extends ItemProvider<ClipperCardAccountViewModel> {

}
