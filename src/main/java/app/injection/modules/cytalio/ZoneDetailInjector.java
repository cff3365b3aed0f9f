/*
 * Types ItemProvider to ZoneViewModel; the interface adds no members itself.
 */
package app.injection.modules.cytalio;

import app.viewmodel.source.ItemProvider;

import cytalio.zones.dialog.ZoneViewModel;

public interface ZoneDetailInjector extends ItemProvider<ZoneViewModel> {

}
