/*
 * Dagger members injector for SettingsFragment: each injectMembers call takes one SettingsBridge
 * from its provider and writes it into the fragment's public settingsDelegate field, which the
 * fragment reads from onViewCreated onward.
 */
package com.fentetix.settings;

import com.fentetix.settings.api.SettingsBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsBridge> settingsDelegateProvider;

  public SettingsFragmentMembersInjector(Provider<SettingsBridge> settingsDelegateProvider) {
    this.settingsDelegateProvider = settingsDelegateProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSettingsDelegate(instance, this.settingsDelegateProvider.get());
  }

  /**
   * Plain field write with no null check; a null bridge shows up later as the fragment's
   * uninitialized-property exception.
   */
  public static void injectSettingsDelegate(SettingsFragment instance, SettingsBridge settingsDelegate) {
    instance.settingsDelegate = settingsDelegate;
  }
}
