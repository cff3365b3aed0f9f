/*
 * Submits completed survey results through the report API as a Completable. Params wraps the
 * required SurveyResults, and buildCompletable passes them to sendReport unchanged.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.survey.SurveyResults;

import app.api.ReportApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submit survey.
 */
public final class SubmitSurvey extends ParamCompletableUseCase<SubmitSurvey.Params> {

    /**
     * Wraps the single required survey result; its equality and hash use SurveyResults' own equals
     * and hashCode.
     */
    public static final class Params {
        private final SurveyResults surveyResultsDto;
        
		/**
		 * Rejects null results at construction, so sendReport is never given null from here.
		 */
		public Params(SurveyResults surveyResultsDto) {
            super();
            Intrinsics.checkNotNullParameter(surveyResultsDto, "surveyResultsDto");
            this.surveyResultsDto = surveyResultsDto;
        }
        
        public final SurveyResults getSurveyResultsDto() {
			return surveyResultsDto;
		}
			
        @Override
		public boolean equals(Object o) {
			if (this != o) {
				// instanceof handles nullcheck
				if (o instanceof Params) {
					Params other = (Params)o;
					// Two Params are equal exactly when their wrapped results are equal under
					// SurveyResults.equals.
					if (Intrinsics.areEqual(surveyResultsDto, other.surveyResultsDto)) {
						return true;
					}
				}
				return false;
			} else {
				return true;
			}
		}
			

		@Override
		public int hashCode() {
			SurveyResults surveyResultsDto2 = surveyResultsDto;
			// Reuses the wrapped results' hash, which keeps it consistent with equals.
			return surveyResultsDto2 != null ? surveyResultsDto2.hashCode() : 0;
		}
			

		@Override
		public String toString() {
			return "Params(surveyResultsDto=" + surveyResultsDto + ")";
		}
    }

    private final ReportApi surveyRepository;

	public SubmitSurvey(ReportApi surveyRepository) {
        super();
        Intrinsics.checkNotNullParameter(surveyRepository, "surveyRepository");
        this.surveyRepository = surveyRepository;
    }

    @Override
    protected Completable buildCompletable(SubmitSurvey.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The API's Completable is returned as is, so its success or error goes straight to the
        // subscriber.
        return surveyRepository.sendReport(params.getSurveyResultsDto());
    }
}
