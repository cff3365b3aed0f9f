/*
 * Looks up a legal content URL for a given LegalUrlType by delegating to the user API. The
 * parameter object is a value holder that is compared by its type alone.
 */
package com.fentetix.settings.usecases;

import com.fentetix.bolt.domain.enums.LegalUrlType;

import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.Objects;

/** Use case for retrieving a legal content URL. */
public final class LegalUrlUseCase
  extends ParamSingleUseCase<LegalUrlUseCase.LegalUrlParams, String> {
  private final UserApi userRepository;

  public LegalUrlUseCase(UserApi userRepository) {
    this.userRepository = userRepository;
  }

  @Override
  protected Single<String> buildSingle(LegalUrlParams legalUrlParams) {
    // The Single from the repository is returned without mapping or caching, so its errors reach
    // the subscriber directly.
    return userRepository.getLegalUrl(legalUrlParams.getUrlType());
  }

  /** Action parameters. */
  public static final class LegalUrlParams {
    private final LegalUrlType urlType;

    public LegalUrlParams(LegalUrlType urlType) {
      this.urlType = urlType;
    }

    public final LegalUrlType getUrlType() {
      return urlType;
    }

    @Override
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof LegalUrlParams) {
          LegalUrlParams temp = (LegalUrlParams) other;
          // Objects.equals lets two params with null types count as equal.
          if (Objects.equals(urlType, temp.urlType)) {
            return true;
          }
        }

        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      LegalUrlType type = urlType;
      // A null type hashes to 0, which matches equals treating two null types as equal.
      return type != null ? type.hashCode() : 0;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Params(urlType=").append(urlType).append(")");
      return builder.toString();
    }
  }
}
