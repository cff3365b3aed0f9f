/*
 * Fetches a survey for a QR code and submits survey results, each as a single remote call on the
 * survey source. Both arguments are null-checked before the call, and the submission reports only
 * completion or error through a Completable.
 */
package app.data.repository;

import app.api.ReportApi;
import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.bolt.domain.model.survey.SurveyResults;
import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyRepository implements ReportApi {
   private final app.data.bolt.SurveyRepository remoteDataSource;

   public SurveyRepository(app.data.bolt.SurveyRepository surveyRemoteDataSource) {
      Intrinsics.checkNotNullParameter(surveyRemoteDataSource, "surveyRemoteDataSource");
      this.remoteDataSource = surveyRemoteDataSource;
   }

   @Override
   public Single<Survey> fetchReport(String qrCode) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.fetchQrCode(qrCode);
   }

   @Override
   public Completable sendReport(SurveyResults surveyResultsDto) {
      Intrinsics.checkNotNullParameter(surveyResultsDto, "surveyResultsDto");
      return this.remoteDataSource.submitSurvey(surveyResultsDto);
   }
}
