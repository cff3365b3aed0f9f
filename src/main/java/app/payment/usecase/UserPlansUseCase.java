/*
 * Returns UserApi.fetchPackages() as is, with no caching or mapping, so its list, empty or not,
 * and its errors reach the subscriber unchanged.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.TopUpItem;

import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

/**
 * Emits the prepaid top-up amounts the user can choose from
 */
public final class UserPlansUseCase extends SingleUseCase<List<TopUpItem>> {

  private final UserApi userRepository;

  public UserPlansUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Single<List<TopUpItem>> buildSingle() {
    return userRepository.fetchPackages();
  }
}
