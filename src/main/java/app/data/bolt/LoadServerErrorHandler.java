/*
 * Replaces any error from a configuration-server request with a LoadServerException and drops the
 * original cause without logging it. fetchServerFrom uses the shared instance as its resume
 * handler.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.exceptions.LoadServerException;
import com.fentetix.bolt.domain.model.ServerDto;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class LoadServerErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends ServerDto>> {

	public static final LoadServerErrorHandler instance;

	@Override
	public final SingleSource<? extends ServerDto> apply(final Throwable p1) {
		return Single.error(new LoadServerException());
	}

	static {
		instance = new LoadServerErrorHandler();
	}
}
