package com.fentetix.settings;

import com.fentetix.settings.api.SettingsBridge;

/**
 * Sets settingsDelegate from outside, since the field is public.
 */
public final class SettingsFragmentMembersInjector implements f.a<SettingsFragment> {
  public static void injectSettingsDelegate(SettingsFragment instance, SettingsBridge settingsDelegate) {
    instance.settingsDelegate = settingsDelegate;
  }
}
