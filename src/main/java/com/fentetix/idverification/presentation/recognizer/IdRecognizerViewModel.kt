/*
 * Turns a finished document scan into an age result. onRecognitionFinished takes the recognizer
 * bundle and picks the last date of birth found among the supported recognizer types. It posts a
 * scanned or failed analytics event. It then publishes, through the event returned by
 * getResultData, either IdData holding the age in whole years or null.
 */
package com.fentetix.idverification.presentation.recognizer

import android.app.Application
import app.livedata.SingleLiveEvent
import app.ui.base.BaseViewModel
import app.verification.model.IdData
import analytics.AnalyticsEvent2
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer
import com.microblink.entities.recognizers.blinkid.visa.VisaRecognizer
import com.microblink.results.date.DateResult
import java.util.Calendar

class IdRecognizerViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the outcome of the latest scan; null means no usable date of birth was found.
     */
    private val ageResult = SingleLiveEvent<IdData?>()

    fun getResultData() = ageResult

    fun onRecognitionFinished(results: RecognizerBundle?) {
        onAgeIdScanned(extractDateResult(results))
    }

    private fun onAgeIdScanned(dateResult: DateResult?) {
        // A null DateResult and one without a date both take the failure branch.
        val result = if (dateResult?.date != null) {
            postUiEvent(AnalyticsEvent2.ID_SCANNED, null)
            val idData = IdData(calculateAge(dateResult.date ?: throw IllegalArgumentException("Required value was null.")))
            idData
        } else {
            postUiEvent(AnalyticsEvent2.ID_SCANNING_FAILED, null)
            null
        }
        // Set after the analytics event in both branches, so observers always receive a value,
        // possibly null.
        ageResult.value = result
    }


    private fun calculateAge(dob: com.microblink.results.date.Date): Int {
        val dobCalendar = Calendar.getInstance()
        // The date's parts go into Calendar.set as year, month, day, with the 1-based month moved
        // down by one; Calendar months start at 0.
        dobCalendar.set(dob.year, dob.month - 1, dob.day)

        val today = Calendar.getInstance()

        // Age starts as the year difference and drops by one when today's day of year is before
        // the birthday's: years 20 apart, today on day 100 and the birthday on day 150 give 19.
        var age = today.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)

        if (today.get(Calendar.DAY_OF_YEAR) < dobCalendar.get(Calendar.DAY_OF_YEAR)) {
            age--
        }
        return age
    }


    // Returns the last recognizer result that carries a date.
    private fun extractDateResult(results: RecognizerBundle?): DateResult? {
        var dateOfBirth: DateResult? = null
        // A null bundle gives an empty array, so the loop is skipped and null is returned.
        val resultArray = results?.recognizers ?: emptyArray()

        for (recognizer in resultArray) {
            val result: Recognizer.Result = recognizer.result
            // Passport, MRTD and visa results read the date from mrzResult, BlinkId and USDL
            // results carry it directly, and any other result type gives null.
            val recognizerDate = when (recognizer.result) {
                is BlinkIdRecognizer.Result -> {
                    (result as BlinkIdRecognizer.Result).dateOfBirth
                }

                is PassportRecognizer.Result -> {
                    (result as PassportRecognizer.Result).mrzResult.dateOfBirth
                }

                is MrtdRecognizer.Result -> {
                    (result as MrtdRecognizer.Result).mrzResult.dateOfBirth
                }

                is VisaRecognizer.Result -> {
                    (result as VisaRecognizer.Result).mrzResult.dateOfBirth
                }

                is UsdlRecognizer.Result -> {
                    (result as UsdlRecognizer.Result).dateOfBirth
                }

                else -> null
            }

            // Later matches overwrite earlier ones, and a result with a null date never replaces
            // one already found.
            if (recognizerDate?.date != null) {
                dateOfBirth = recognizerDate
            }
        }
        return dateOfBirth
    }
}
