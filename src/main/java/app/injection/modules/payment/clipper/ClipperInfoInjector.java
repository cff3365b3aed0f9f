/*
 * Types ItemProvider to ClipperCardInfoViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.clipper;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.clipper.info.ClipperCardInfoViewModel;

public interface ClipperInfoInjector extends ItemProvider<ClipperCardInfoViewModel> {

}
