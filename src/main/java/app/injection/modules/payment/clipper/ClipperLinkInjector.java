/*
 * Types ItemProvider to LinkClipperCardViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.clipper;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.clipper.link.LinkClipperCardViewModel;

public interface ClipperLinkInjector extends ItemProvider<LinkClipperCardViewModel> {

}
