/*
 * Stateless RxJava function mapping ServerAttributes to their isCorporate value; its shared
 * INSTANCE avoids allocating one per use.
 */
package app.deeplink.usecase;

import com.fentetix.bolt.domain.model.config.ServerAttributes;

import io.reactivex.functions.Function;

final class IsCorporateMapper<T, R> implements Function<ServerAttributes, Boolean> {

    public static final IsCorporateMapper INSTANCE = new IsCorporateMapper();

    @Override
    public final Boolean apply(ServerAttributes it) {
        return it.isCorporate();
    }
}
