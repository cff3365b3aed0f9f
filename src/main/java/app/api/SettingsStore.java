/*
 * Declares settings reads as Singles of BucksDto, PromoCodeBalance and CouponDto, plus two
 * synchronous void calls that take an int.
 */
package app.api;

import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import com.fentetix.bolt.domain.model.rewards.BucksDto;
import com.fentetix.bolt.domain.model.rewards.CouponDto;

import io.reactivex.Single;

public interface SettingsStore {
    Single<BucksDto> getDefaultSettings();
    Single<PromoCodeBalance> getSettings();
    Single<CouponDto> getPreferences();
    void saveSetting(int clearSetting);
    void clearSetting(int clearSetting);

    Single<PromoCodeBalance> getSetting(String setting);
}
