/*
 * Types ItemProvider to IdRecognizerViewModel; the interface declares no members of its own.
 */
package app.injection.modules.idverification;

import app.viewmodel.source.ItemProvider;

import com.fentetix.idverification.presentation.recognizer.IdRecognizerViewModel;

public interface RecognizerInjector extends ItemProvider<IdRecognizerViewModel> {

}
