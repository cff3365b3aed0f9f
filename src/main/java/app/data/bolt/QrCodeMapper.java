/*
 * Maps a SurveyInfo response into a Survey through ModelMappersKt.toSurveyDto.
 * SurveyRepository.fetchQrCode applies the shared static instance to the first emission.
 */
package app.data.bolt;

import com.fentetix.bolt.boltserver.model.SurveyInfo;
import com.fentetix.bolt.domain.model.survey.Survey;

import app.core.util.ModelMappersKt;

import io.reactivex.functions.Function;

final class QrCodeMapper<T, R> implements Function<SurveyInfo, Survey> {

	public static final QrCodeMapper instance;

	@Override
	public final Survey apply(final SurveyInfo it) {
		return ModelMappersKt.toSurveyDto(it);
	}

	static {
		instance = new QrCodeMapper();
	}
}
