/*
 * Runs as a doOnSuccess step after a host session is registered. It records in ApiManager whether
 * the user carries the attribute flag, then points the stored session cookie at the configured
 * server's host.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.UserDto;

import app.domain.extensions.UserDtoKt;
import app.network2.ApiManager;

import io.reactivex.functions.Consumer;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;

final class CookieHostSetter<T> implements Consumer<UserDto> {

	public static final CookieHostSetter instance;

	@Override
	public final void accept(final UserDto host) throws URISyntaxException {
		final ApiManager instance = ApiManager.INSTANCE;
		instance.setAuthorized(UserDtoKt.hasAttributeFlag(host));
		final String serverUrl = instance.getTraccarUrl();
		// move the session cookie to the Traccar host when one is configured
		if (serverUrl != null && !kotlin.text.StringsKt.isBlank(serverUrl)) {
			// Only the first stored cookie is changed, and URI.getHost keeps just the host name. A
			// malformed URL throws URISyntaxException, which fails the Single.
			final Object value = instance.getCookieManager().getCookieStore().getCookies().get(0);
			((HttpCookie) value).setDomain(new URI(serverUrl).getHost());
		}
	}

	static {
		instance = new CookieHostSetter();
	}
}
