/*
 * Contract letting a host identify, set up, check and attach a settings component to a fragment.
 */
package com.fentetix.settings.api;

import android.content.Context;

import app.ui.base.BaseFragment;

public interface SettingsBridge {
    String getKey();

    void initialize(Context context);

    boolean isEnabled();

    void register(BaseFragment<?> fragment);
}
