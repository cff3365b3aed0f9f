/*
 * Reads the current PromoCodeBalance via getSettings and, on success, stores its bucks amount with
 * saveSetting and passes its waived unlocks amount to clearSetting before emitting the same
 * balance unchanged. These writes repeat on every successful subscription; on error nothing is
 * stored.
 */
package app.usecase.bucks;

import app.api.SettingsStore;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class FetchBucksUseCase extends SingleUseCase<PromoCodeBalance> {
  private final SettingsStore bucksRepository;

  public FetchBucksUseCase(SettingsStore bucksRepository) {
    this.bucksRepository = bucksRepository;
  }

  @Override
  protected Single<PromoCodeBalance> buildSingle() {
    Single<PromoCodeBalance> singleBucks =
        bucksRepository.getSettings().doOnSuccess(
            (Consumer<PromoCodeBalance>) settings -> {
              bucksRepository.saveSetting(settings.getBucksAmountCents());
              bucksRepository.clearSetting(settings.getWaivedUnlocksAmount());
            });
    return singleBucks;
  }
}
