/*
 * Fetches the survey for a scanned QR code through the report API. Params wraps the required code
 * and compares by value, and buildSingle passes the code on unchanged.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.survey.Survey;

import app.api.ReportApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Get survey by QR code.
 */
public final class GetSurveyByQrCode extends ParamSingleUseCase<GetSurveyByQrCode.Params, Survey> {

    /**
     * Include the survey qr code parameter necessary to complete the use case.
     *
     * @param qrCode mandatory parameter.
     */
    public static final class Params {
        private final String qrCode;
        
		/**
		 * Rejects a null code at construction, so getQrCode never returns null.
		 */
		public Params(String qrCode) {
            super();
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            this.qrCode = qrCode;
        }

        public final String getQrCode() {
			return qrCode;
		}
		
        /**
         * Two Params are equal exactly when their codes are equal strings.
         */
        @Override
		public boolean equals(Object o) {
			if (this != o) {
				// instanceof handles nullcheck
				if (o instanceof Params) {
					Params other = (Params)o;
					if (Intrinsics.areEqual(qrCode, other.qrCode)) {
						return true;
					}
				}
				return false;
			} else {
				return true;
			}
		}
			

		/**
		 * The hash is the code's own String hash, which agrees with equals.
		 */
		@Override
		public int hashCode() {
			String qrCode2 = qrCode;
			return qrCode2 != null ? qrCode2.hashCode() : 0;
		}
			

		@Override
		public String toString() {
			return "Params(qrCode=" + qrCode + ")";
		}
    }

    private final ReportApi surveyRepository;

    public GetSurveyByQrCode(ReportApi surveyRepository) {
        super();
        Intrinsics.checkNotNullParameter(surveyRepository, "surveyRepository");
        this.surveyRepository = surveyRepository;
    }

    /**
     * The API call's success or error passes straight to the subscriber; no mapping is applied.
     */
    @Override
	protected Single<Survey> buildSingle(final GetSurveyByQrCode.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return surveyRepository.fetchReport(params.getQrCode());
    }
}
