/*
 * Wraps the survey endpoints. fetchQrCode takes the first survey emitted for a scanned code and
 * maps it to a Survey. submitSurvey converts results into a data list and sends them as a
 * Completable.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.bolt.domain.model.survey.SurveyResults;

import app.core.util.ModelMappersKt;
import app.network2.ApiHolder;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SurveyRepository {

	private final ApiHolder apiHolder;

	public SurveyRepository(final ApiHolder apiHolder) {
		this.apiHolder = apiHolder;
	}

	public final Single<Survey> fetchQrCode(final String qrCode) {
		final Single<Survey> map = this.apiHolder.getBoltApi().getSurvey(qrCode).firstOrError().map(QrCodeMapper.instance);
		return map;
	}

	public final Completable submitSurvey(final SurveyResults surveyResultsDto) {
		final Completable completable = this.apiHolder.getBoltApi().sendSurveyResults(ModelMappersKt.toDataList(surveyResultsDto));
		return completable;
	}
}
