/*
 * Types ItemProvider to SafetyViewModel; the interface adds no members itself.
 */
package app.injection.modules;

import app.viewmodel.source.ItemProvider;

import com.fentetix.bolt.safety.presentation.SafetyViewModel;

public interface SafetyPresenterInjector extends ItemProvider<SafetyViewModel> {

}
