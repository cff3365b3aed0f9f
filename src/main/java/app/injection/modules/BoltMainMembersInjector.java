/*
 * Types ItemProvider to MainViewModel; the interface adds no members itself.
 */
package app.injection.modules;

import app.viewmodel.source.ItemProvider;

import com.fentetix.bolt.presentation.main.MainViewModel;

public interface BoltMainMembersInjector extends ItemProvider<MainViewModel> {

}
