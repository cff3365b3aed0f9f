/*
 * Empty beyond its supertype: ItemProvider, typed to the UpdateAccountViewModel class.
 */
package settings.updateaccount.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.settings.updateaccount.UpdateAccountViewModel;

public interface UpdateAccountComponent extends ItemProvider<UpdateAccountViewModel> {
}
