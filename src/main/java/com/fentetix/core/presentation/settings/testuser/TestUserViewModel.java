package com.fentetix.core.presentation.settings.testuser;

import android.app.Application;

import app.ui.base.BaseViewModel;

/**
 * ViewModel for the test user settings. It holds no state or logic of its own.
 */
public final class TestUserViewModel extends BaseViewModel {
    /**
     * Adds no behaviour beyond what the base class constructor sets up with the application.
     */
    public TestUserViewModel(Application application) {
        super(application);
    }
}
