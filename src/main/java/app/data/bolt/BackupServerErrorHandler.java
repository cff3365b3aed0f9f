/*
 * Turns a failure from the backup server lookup into the single error type callers expect. It logs
 * a ServerUnavailableException that wraps the original cause, then resumes with a
 * LoadServerException.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.exceptions.LoadServerException;
import com.fentetix.bolt.domain.exceptions.ServerUnavailableException;
import com.fentetix.bolt.domain.model.ServerDto;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class BackupServerErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends ServerDto>> {

	public static final BackupServerErrorHandler instance;

	@Override
	public final SingleSource<? extends ServerDto> apply(final Throwable e) {
		timber.log.Timber.e(new ServerUnavailableException("Back Up Server Unavailable", e));
		return Single.error(new LoadServerException());
	}

	static {
		instance = new BackupServerErrorHandler();
	}
}
