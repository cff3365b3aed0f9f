/*
 * Member-less interface extending ItemProvider with RadarViewModel as the type.
 */
package trucker.presentation.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.trucker.presentation.radar.RadarViewModel;

public interface TruckerPresentationComponent extends ItemProvider<RadarViewModel> {
}
