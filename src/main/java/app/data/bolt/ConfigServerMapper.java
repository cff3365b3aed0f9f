/*
 * Converts a Server from the configuration API into a ServerDto tagged with the AppType given at
 * construction. fetchServerFrom builds a new mapper on each call.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.Server;
import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.model.ServerDto;

import app.mapping.ServerDtoMapperKt;

import io.reactivex.functions.Function;

final class ConfigServerMapper<T, R> implements Function<Server, ServerDto> {

	final AppType appType;

	@Override
	public final ServerDto apply(final Server server) {
		return ServerDtoMapperKt.toServerDto(server, this.appType);
	}

	ConfigServerMapper(AppType appType) {
		this.appType = appType;
	}
}
