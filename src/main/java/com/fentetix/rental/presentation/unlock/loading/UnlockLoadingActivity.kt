/*
 * Requests the rental of the device behind a QR code as soon as the screen opens, while a progress
 * bar runs and, if the survey has one, a single survey question picked at random is shown. When
 * the view model reports a successful rent, runLoadingSequence completes the progress and shows
 * the unlocked state. It then finishes at once, waits for a multiple-choice submit, counts down a
 * skip timer, or finishes after one second. Every exit goes through setResultAndFinish, which
 * sends the chosen answer ids and returns the free-ride flag and QR code to the caller. A
 * RentException closes the screen instead.
 */
package com.fentetix.rental.presentation.unlock.loading

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.EventType
import analytics.AnalyticsEvent2
import analytics.AppScreen
import app.data.cache.DataStorage
import app.model.VehicleModel
import app.res.ids.R
import app.ui.base.BaseActivity
import app.ui.base.ViewModelActivity
import app.ui.binding6.ProgressListBinding as ActivityUnlockLoadingBinding
import app.ui.ext.animatePulse
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.toVehicleType
import app.util3.SecondsKt.toMillis
import app.util3.MillisKt.toSeconds
import com.fentetix.bolt.domain.exceptions.RentException
import com.fentetix.bolt.domain.exceptions.ResponseException
import com.fentetix.bolt.domain.model.rental.ContactInfo
import com.fentetix.bolt.domain.model.survey.Answer
import com.fentetix.bolt.domain.model.survey.Question
import com.fentetix.bolt.domain.model.survey.Survey
import com.fentetix.bolt.domain.model.survey.SurveyResult
import com.fentetix.bolt.domain.model.survey.SurveyResults
import com.fentetix.core.presentation.utils.IntervalCountdownTimer
import com.fentetix.core.presentation.utils.RecyclerViewClickBinder
import java.util.Locale

class UnlockLoadingActivity :
    ViewModelActivity<LoadingViewModel, ActivityUnlockLoadingBinding>() {

    override val analyticsScreen: AppScreen? = AppScreen.UNLOCK_LOADING

    private var survey: Survey? = null
    private var question: Question? = null
    /**
     * Assigned only inside the extras block of onCreate, falling back to an empty string when the
     * QR key is absent.
     */
    private lateinit var bikeQr: String
    private var additionalRider: ContactInfo? = null
    private var redeemFreeRide: Boolean = false
    /**
     * Becomes true only once the rent has succeeded, which decides whether a single-choice answer
     * can finish the screen immediately.
     */
    private var animating = false
    private var multipleChoice = false
    /**
     * Answers in the order they were picked; only their ids are sent by submitSurvey.
     */
    private val selectedAnswers = mutableListOf<Answer>()
    private lateinit var answerAdapter: AnswerAdapter
    private lateinit var vehicleType: VehicleModel
    private var countDownTimer: IntervalCountdownTimer? = null
    /**
     * Default countdown length, replaced by the survey timeout only when a question is shown.
     */
    private var timeoutMillis = 5000L

    override fun createBinding(): ActivityUnlockLoadingBinding {
        return ActivityUnlockLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loadingViewModel = ViewModelProvider(this)[LoadingViewModel::class.java]
        setViewModel(loadingViewModel)

        intent.extras?.run {
            survey = getSerializable(KEY_SURVEY) as? Survey
            bikeQr = getString(KEY_QR_CODE) ?: ""
            additionalRider = getSerializable(KEY_ADDITIONAL_RIDER) as? ContactInfo
            redeemFreeRide = getBoolean(KEY_REDEEM_FREE_RIDE)
        }

        val deviceModel = DataStorage.INSTANCE.findDeviceByQr(bikeQr)
        // When no stored device matches the QR code, the factory default model drives the icon and
        // wording.
        vehicleType = deviceModel?.toVehicleType() ?: VehicleModel.FACTORY.default

        // The rent starts before the question is picked; its outcome arrives through the observers
        // set in observeViewModel.
        requestUnlock()

        // Questions without answers are dropped first, so with three questions and one empty, one
        // of the remaining two is chosen; the result is null for no survey or no answerable
        // question.
        question = survey?.questions
            ?.filter { it.answers.isNotEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.random()

        if (question != null) {
            // A survey timeout of 0 keeps the default wait; otherwise the survey timeout is used.
            timeoutMillis = if (survey?.timeout == 0) {
                timeoutMillis
            } else {
                // A missing timeout also keeps the default, and toMillis converts the survey
                // value.
                survey?.timeout?.let { toMillis(it).toLong() } ?: timeoutMillis
            }
        }

        multipleChoice = question?.type == Question.QuestionType.MULTIPLE_CHOICE
        setupContent()
        with(binding) {
            // Fills to 80 percent over ten seconds while waiting, leaving the last part for
            // runLoadingSequence to complete in 350 ms.
            progressIndicator.animateProgress(80.0, 10_000L)
        }
    }

    private fun setupContent() {
        // Only the first word of the name is used, so "Ana Lopez" gives "Ana"; a null or blank
        // name uses the generic title.
        cache.user?.name?.takeIf { it.isNotBlank() }?.let {
            binding.unlockLoadingTitle.text = getString(R.string.unlock_loading_title_name, it.split(" ").first())
        } ?: run {
            binding.unlockLoadingTitle.text = getString(R.string.unlock_loading_title)
        }
        binding.avatarImage.setImageResource(vehicleType.nameRes)
        binding.unlockLoadingDescription.text = getString(R.string.unlock_loading_description, getVehicleTypeName())
        // The answer list and answerAdapter are only set up here, so answer clicks can only happen
        // when a question exists.
        question?.let { setupQuestion() }
    }

    override fun onBackPressed() {
        // Disable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running countdown so its onFinish cannot call setResultAndFinish after the
        // screen is gone.
        countDownTimer?.cancel()
    }

    private fun runLoadingSequence() {
        animating = true
        performHapticFeedback2()

        binding.progressIndicator.animateProgress(100.0, 350L)
        binding.unlockLoadingDescription.text = getString(R.string.unlock_loading_unlocked_description, getVehicleTypeName())

        val hintText = getString(R.string.unlock_loading_description, getVehicleTypeName())
        with(binding.thumbnailImage) {
            setImageResource(R.drawable.ic_unlocked)
            animatePulse(400L)
        }

        // An answer picked before the unlock finishes a single-choice question straight away,
        // while multiple choice shows the submit button and waits.
        if (selectedAnswers.isNotEmpty()) {
            if (multipleChoice) {
                binding.unlockLoadingSkipButton.visibility = View.VISIBLE
            } else {
                setResultAndFinish()
            }
        } else if (survey != null) {
            // The button stays unclickable until an answer is clicked, so the countdown or an
            // answer ends the screen.
            binding.unlockLoadingSkipButton.isClickable = false
            // Shows the full timeout before the first tick, e.g. 5000 ms gives the five-second
            // text.
            binding.unlockLoadingSkipButton.text = getString(R.string.unlock_loading_skip_in_seconds, toSeconds(timeoutMillis))

            if (question != null) {
                binding.unlockLoadingSkipButton.visibility = View.VISIBLE
                startCountdown()
            } else {
                // No question to answer, don't show timer
                binding.progressIndicator.postDelayed({ setResultAndFinish() }, 1000L)
            }
        } else {
            // No survey to answer, don't show timer
            binding.progressIndicator.postDelayed({ setResultAndFinish() }, 1000L)
        }
    }

    private fun setupQuestion() {
        with(binding) {
            statusText.visibility = View.VISIBLE
            statusText.text = question?.text
            unlockLoadingAnswers.layoutManager = LinearLayoutManager(this@UnlockLoadingActivity)
            answerAdapter = AnswerAdapter(this@UnlockLoadingActivity, question?.answers ?: listOf())
            unlockLoadingAnswers.adapter = answerAdapter
            // Routes a tap on any row to onAnswerClicked with that row's position.
            RecyclerViewClickBinder.attach(unlockLoadingAnswers)
                .setOnItemClickListener { position, _ -> onAnswerClicked(position) }
            unlockLoadingSkipButton.setOnDebouncedClickListener {
                // Stopping the timer here keeps onFinish from calling setResultAndFinish a second
                // time.
                countDownTimer?.cancel()
                countDownTimer = null
                setResultAndFinish()
            }
        }
    }

    /**
     * Replaces the plain RESULT_OK set on rent success with one that carries the free-ride flag
     * and the QR code.
     */
    private fun setResultAndFinish() {
        submitSurvey()

        val data = Intent()
        data.putExtra(KEY_REDEEM_FREE_RIDE, redeemFreeRide)
        data.putExtra(KEY_BIKE_QR, bikeQr)

        setResult(RESULT_OK, data)
        finish()
    }

    private fun onAnswerClicked(index: Int) {
        // Any answer tap stops the countdown, so from then on only the button or a single-choice
        // answer ends the screen.
        binding.unlockLoadingSkipButton.isClickable = true
        countDownTimer?.cancel()
        countDownTimer = null

        if (multipleChoice) {
            answerAdapter.toggleSelection(index)
        } else {
            answerAdapter.selectExclusive(index)
        }
        val clickedAnswer = answerAdapter.getItem(index)
        if (answerAdapter.isSelected(index)) {
            // Mirrors the adapter's selection state for the tapped row into selectedAnswers.
            selectedAnswers += clickedAnswer
        } else {
            selectedAnswers -= clickedAnswer
        }
        if (multipleChoice) {
            // The button reads submit while something is selected and skip once every choice is
            // cleared.
            binding.unlockLoadingSkipButton.text = getString(if (selectedAnswers.isNotEmpty()) R.string.unlock_loading_submit else R.string.unlock_loading_skip)
        } else if (animating) {
            setResultAndFinish()
        }
    }

    private fun requestUnlock() {
        viewModel.rentDevice(bikeQr, additionalRider, redeemFreeRide)
    }

    @SuppressLint("CheckResult")
    private fun submitSurvey() {
        survey?.run {
            question?.let {
                val id = it.id
                val answers = selectedAnswers.map { answer -> answer.id }
                val surveyResult = SurveyResult(id, answers)
                val surveyResults = SurveyResults(this.id, listOf(surveyResult))

                // The screen finishes right after this call without waiting for the send to
                // complete.
                viewModel.sendSurveyResults(surveyResults)
            }
        }
    }

    private fun startCountdown() {
        // Ticks once a second, and running out ends the screen exactly as the skip button does.
        countDownTimer = object : IntervalCountdownTimer(timeoutMillis, 1000L) {
            override fun onFinish() {
                countDownTimer = null
                setResultAndFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = toSeconds(millisUntilFinished)
                binding.unlockLoadingSkipButton.text = getString(R.string.unlock_loading_skip_in_seconds, secondsRemaining)
                if (0L == secondsRemaining) {
                    // Hides the button on the last tick, just before onFinish closes the screen.
                    binding.unlockLoadingSkipButton.visibility = View.GONE
                }
            }
        }.start()
    }

    private fun getVehicleTypeName(): String {
        // Only GOTCHA_BIKE is called a bike, every other model a device, lowercased in the default
        // locale.
        return (if (vehicleType == VehicleModel.GOTCHA_BIKE) getString(R.string.bike) else getString(R.string.device)).lowercase(Locale.getDefault())
    }

    private fun performHapticFeedback2() {
        binding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    override fun showError(e: ResponseException) {
        super.showError(e)
        // Rent failures close the screen; other response errors are only shown by the base class.
        if (e is RentException) {
            finish()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.rentSucceeded.observe(this) {
            // Logs the ride start with the QR code and the current active and city geofence ids.
            trackUiEvent(
                AnalyticsEvent2.RIDE_STARTED,
                    AnalyticsEvent(
                        EventType.START_RIDE,
                        bikeQr,
                        cache.activeGeofence?.id,
                        cache.cityGeofence?.id,
                    ),
            )
            // Marks success before the loading sequence so the caller sees RESULT_OK even without
            // setResultAndFinish.
            setResult(RESULT_OK)
            runLoadingSequence()
        }
    }

    companion object Launcher {

        /**
         * These keys are shared between launch, onCreate and the result intent, so renaming one
         * side breaks the other.
         */
        private const val KEY_SURVEY = "KEY_SURVEY"
        private const val KEY_QR_CODE = "KEY_QR_CODE"
        private const val KEY_ADDITIONAL_RIDER = "KEY_ADDITIONAL_RIDER"
        private const val KEY_REDEEM_FREE_RIDE = "KEY_REDEEM_FREE_RIDE"
        private const val KEY_BIKE_QR = "KEY_BIKE_QR"
        private const val REQUEST_RENT_DEVICE = 10251

        fun launch(
            activity: BaseActivity,
            survey: Survey?,
            bikeQr: String,
            additionalRider: ContactInfo?,
            redeemFreeRide: Boolean,
        ) {
            val intent = Intent(activity, UnlockLoadingActivity::class.java)

            intent.putExtra(KEY_SURVEY, survey)
            intent.putExtra(KEY_QR_CODE, bikeQr)
            intent.putExtra(KEY_ADDITIONAL_RIDER, additionalRider)
            intent.putExtra(KEY_REDEEM_FREE_RIDE, redeemFreeRide)

            // The caller receives the outcome for request code 10251 in its activity result.
            activity.startActivityForResult(intent, REQUEST_RENT_DEVICE)
        }
    }
}
