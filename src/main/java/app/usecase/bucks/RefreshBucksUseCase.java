/*
 * Fetches default settings as a BucksDto, reduces it to its total balance in cents through
 * BucksToCents, saves that value with saveSetting and emits it. ClaimBucksUseCase runs this after
 * its lookup; a failed fetch stores nothing.
 */
package app.usecase.bucks;

import app.api.SettingsStore;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class RefreshBucksUseCase extends SingleUseCase<Integer> {
  private final SettingsStore bucksRepository;

  public RefreshBucksUseCase(SettingsStore bucksRepository) {
    this.bucksRepository = bucksRepository;
  }

  @Override
  protected Single<Integer> buildSingle() {
    Single<Integer> singleBucks =
        bucksRepository
            .getDefaultSettings()
            .map(BucksToCents.INSTANCE)
            .doOnSuccess((Consumer<Integer>) integer -> {
              this.bucksRepository.saveSetting(integer);
            });
    return singleBucks;
  }

}
