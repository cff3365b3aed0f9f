package app.injection.modules.main;

import app.viewmodel.source.ItemProvider;

import com.fentetix.bolt.presentation.main.trucker.map.DeviceMapViewModel;

/**
 * Binds DeviceMapViewModel to the ItemProvider contract; declares no members itself.
 */
public interface MainDetailInjector extends ItemProvider<DeviceMapViewModel> {

}
