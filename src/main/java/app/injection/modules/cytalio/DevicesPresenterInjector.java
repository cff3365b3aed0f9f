/*
 * Types ItemProvider to DevicesViewModel; the interface adds no further members itself.
 */
package app.injection.modules.cytalio;

import app.viewmodel.source.ItemProvider;

import com.fentetix.cytalio.presentation.devices.DevicesViewModel;

public interface DevicesPresenterInjector extends ItemProvider<DevicesViewModel> {

}
