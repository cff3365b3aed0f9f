/*
 * Adds no members; it only inherits ItemProvider, fixed to the CreateProfileViewModel type.
 */
package onboarding.createprofile.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.onboarding.createprofile.CreateProfileViewModel;

public interface CreateProfileRouterComponent extends ItemProvider<CreateProfileViewModel> {
}
