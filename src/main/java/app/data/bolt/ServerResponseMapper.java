/*
 * Converts the main server's Server response into a ServerDto tagged with the AppType given at
 * construction. fetchServer creates one per call.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.Server;
import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.model.ServerDto;

import app.mapping.ServerDtoMapperKt;

import io.reactivex.functions.Function;

final class ServerResponseMapper<T, R> implements Function<Server, ServerDto> {

	final AppType appType;

	@Override
	public final ServerDto apply(final Server server) {
		return ServerDtoMapperKt.toServerDto(server, this.appType);
	}

	ServerResponseMapper(AppType appType) {
		this.appType = appType;
	}
}
