/*
 * Types ItemProvider to TestUserViewModel; the interface adds no further members itself.
 */
package app.injection.modules.testuser;

import app.viewmodel.source.ItemProvider;

import com.fentetix.core.presentation.settings.testuser.TestUserViewModel;

public interface TestUserInjector extends ItemProvider<TestUserViewModel> {}
