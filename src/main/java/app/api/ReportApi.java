/*
 * Declares a report pair: a Single that emits one Survey for a String, and a Completable that
 * sends SurveyResults.
 */
package app.api;

import com.fentetix.bolt.domain.model.survey.Survey;
import com.fentetix.bolt.domain.model.survey.SurveyResults;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ReportApi {
    Single<Survey> fetchReport(String fetchReport);
    Completable sendReport(SurveyResults fetchReport);
}
