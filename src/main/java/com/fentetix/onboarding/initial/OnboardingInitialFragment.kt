/*
 * Runs the first onboarding screen: it switches one layout between three visual states, reformats
 * the phone number as the user types, and passes the full international number to the view model
 * when Continue is tapped. Arguments built by newArgs can pin the screen to one state. onCreate
 * reads that state, and onViewCreated applies it once and then clears canChangeState, so every
 * later applyState call returns early. Otherwise, focusing the phone field moves to ENTER_NUMBER
 * and tapping the root layout returns to DEFAULT_OPTIONS. The view model's phoneNumberEvent
 * navigates to phone verification, and its company data fills the corporate logo and name.
 */
package com.fentetix.onboarding.initial

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics.AppScreen
import app.extensions.safeObserve
import app.phone.format.PhoneNumberKt.removeExtraCharactersFromNumber as stripFormatting
import app.ui.base.ViewModelFragment
import app.ui.ext.makeGone
import app.ui.ext.ViewKt.invisible
import app.ui.ext.makeVisible
import app.ui.ext.openHelpChat
import app.ui.ext.ViewKt.setOnTwoFingersClickListener
import app.ui.ext.NavigationKt.start
import com.fentetix.bolt.domain.model.corporate.CompanyDto
import com.fentetix.core.presentation.settings.testuser.TestUserSettingsActivity
import com.fentetix.core.presentation.utils.ImageLoader
import com.fentetix.core.presentation.utils.KeyboardEventUtils
import com.fentetix.core.presentation.utils.MapDefaults
import com.fentetix.core.presentation.utils.TermsTextFactory
import com.fentetix.onboarding.R
import com.fentetix.onboarding.binding.FragmentOnboardingInitialBinding
import com.fentetix.onboarding.delegate.OnboardingDelegate
import com.fentetix.onboarding.verifyphone.VerifyPhoneNumberFragment
import dagger.android.support.AndroidSupportInjection
import java.util.Locale

class OnboardingInitialFragment : ViewModelFragment<OnboardingInitialViewModel, FragmentOnboardingInitialBinding>(R.layout.fragment_onboarding_initial),
    View.OnClickListener {

    private val screenType = AppScreen.ONBOARDING_INITIAL

    /**
     * Must be assigned before the terms text is tapped, because onClick calls attachViewModel on
     * it; reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingDelegate: OnboardingDelegate

    private val keyboardUtils = KeyboardEventUtils()

    /**
     * Null unless the arguments carried a ScreenState under KEY_SHOW_SINGLE_STATE.
     */
    private var initialState: ScreenState? = null

    /**
     * Current visual state; getTitle returns an empty title only for DEFAULT_OPTIONS.
     */
    private var state: ScreenState = ScreenState.DEFAULT_OPTIONS

    /**
     * Region code, such as "GB", used to preselect the picker and as the region for
     * PhoneNumberUtils.formatNumber.
     */
    private var currentCountry = Locale.getDefault().country

    /**
     * Dialing code with a plus, such as "+44"; it stays empty until setupInitialViews reads it
     * from the picker.
     */
    private var countryCode = ""

    // When false, the screen is locked to the single state passed in the arguments
    private var canChangeState = true

    override fun isEnabled() = false

    override fun inflateBinding(view: View) = FragmentOnboardingInitialBinding.bind(view)

    override fun getTitle() = if (ScreenState.DEFAULT_OPTIONS == state) "" else getString(R.string.phone_number)

    override fun getPendingMessage() = screenType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this)[OnboardingInitialViewModel::class.java]
        // The safe cast yields null when the argument is missing or is not a ScreenState.
        initialState = arguments?.getSerializable(KEY_SHOW_SINGLE_STATE) as? ScreenState
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.onboarding_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.settingsItem) {
            openHelpChat()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInitialViews()
        setupListeners()
        // The guard is opened just long enough to apply the pinned state and then closed, so focus
        // changes and root taps cannot move away from it.
        if (initialState != null) {
            val singleState = requireNotNull(initialState)
            this.state = singleState
            canChangeState = true
            applyState(singleState)
            canChangeState = false
        } else {
            // Applies whatever state this instance holds, which is DEFAULT_OPTIONS on first
            // creation.
            applyState(state)
        }
    }

    private fun setupListeners() {
        arrayOf(
            binding.rootLayout,
            binding.terms,
            binding.continueBtn
        ).forEach {
            it?.setOnClickListener(this)
        }
        setupLongPressSettings()
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Detached while reformatting so that setText doesn't call this watcher again
                binding.phoneNumber.removeTextChangedListener(this)
                // Continue is enabled only while the field holds non-blank text.
                binding.continueBtn.isEnabled = !editable.isNullOrBlank()
                try {
                    // The dial code is prefixed so the number is formatted as international, then
                    // stripped again, leaving only the local part in the field. If formatNumber
                    // returns null, the replace call throws, and the catch leaves the text as
                    // typed.
                    val phone = countryCode + stripFormatting(editable.toString())
                    val formatNumber = PhoneNumberUtils.formatNumber(phone, currentCountry)
                        .replace(countryCode, "").trim()
                    binding.phoneNumber.setText(formatNumber)
                    // setText moves the cursor, so it is put back at the end of the reformatted
                    // text.
                    binding.phoneNumber.setSelection(formatNumber.length)
                } catch (ignored: Exception) {
                } finally {
                    // Runs on every path, including after an exception, so the watcher is always
                    // reattached.
                    binding.phoneNumber.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })

        // Losing focus does not change the state; only gaining it does.
        binding.phoneNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) applyState(ScreenState.ENTER_NUMBER)
        }
        // Text already in the field is reformatted with the new country only on its next edit.
        binding.countryCodePicker.setOnCountryChangeListener {
            currentCountry = binding.countryCodePicker.selectedCountryNameCode
            countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        }
    }

    private fun setupLongPressSettings() {
        // A two-finger click on the root layout opens TestUserSettingsActivity.
        setOnTwoFingersClickListener(binding.rootLayout, MapDefaults.getDefaultZoomIn()) {
            start(this, TestUserSettingsActivity::class.java)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.phoneNumberEvent.safeObserve(viewLifecycleOwner) { number ->
            findNavController().navigate(R.id.verifyPhone, VerifyPhoneNumberFragment.newArguments(number))
        }
        viewModel.company.safeObserve(viewLifecycleOwner) { company ->
            bindCorporate(company)
        }
    }

    /**
     * Runs before setupListeners, so countryCode already matches the preselected country when the
     * first text change is formatted.
     */
    private fun setupInitialViews() {
        binding.run {
            continueBtn.apply {
                isEnabled = false
            }
            countryCodePicker.setCountryForNameCode(currentCountry)
            countryCode = countryCodePicker.selectedCountryCodeWithPlus
            terms.text = TermsTextFactory.INSTANCE.buildTermsText(requireContext())
        }
    }

    /**
     * Sets both the container and the logo; ENTER_NUMBER shrinks them to one pixel.
     */
    private fun setLogoHeight(height: Int) {
        binding.logoLayout.layoutParams.height = height
        binding.logo.layoutParams.height = height
    }

    /**
     * Every applied change also dismisses any progress dialog. CORPORATE leaves the title,
     * keyboard and focus as they were.
     */
    private fun applyState(newState: ScreenState) {
        if (canChangeState.not()) return
        state = newState
        dismissProgressDialog()
        binding.run {
            when (newState) {
                ScreenState.DEFAULT_OPTIONS -> {
                    setLogoHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    topLines.makeVisible()
                    logo.makeVisible()
                    setTitleText(R.string.title_default, true)
                    continueBtn.makeGone()
                    hideKeyboard()
                    phoneNumber.clearFocus()
                }
                ScreenState.ENTER_NUMBER -> {
                    setLogoHeight(1)
                    topLines.makeGone()
                    invisible(logo)
                    setTitleText(R.string.title_enter_number)
                    continueBtn.makeVisible()
                }
                ScreenState.CORPORATE -> {
                    setLogoHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    topLines.makeGone()
                    logo.makeGone()
                    continueBtn.makeVisible()
                }
            }
        }
    }

    /**
     * Shows the company's logo, or the placeholder drawable when loadOrFallback cannot load
     * logoUrl, along with the company name.
     */
    private fun bindCorporate(company: CompanyDto) {
        binding.run {
            corporateLogo.makeVisible()
            ImageLoader.INSTANCE.loadOrFallback(
                company.logoUrl,
                corporateLogo,
                R.drawable.corporate_logo_placeholder
            )
            corporateName.makeVisible()
            corporateName.text = company.name
        }
    }

    /**
     * The title is written into the errorText view; only the default state sets it in capitals.
     */
    private fun setTitleText(textRes: Int, isUpperCase: Boolean = false) {
        binding.errorText.also {
            it.setText(textRes)
            it.isAllCaps = isUpperCase
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and removed in onPause, so only one listener is active at a
        // time. Only a pinned screen hides the corporate logo and name while the keyboard is
        // shown.
        keyboardUtils.observe(requireActivity()) { show ->
            if (canChangeState.not()) {
                binding.corporateLogo.isVisible = !show
                binding.corporateName.isVisible = show.not()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        keyboardUtils.removeLayoutListener()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when {
            id == R.id.rootLayout -> applyState(ScreenState.DEFAULT_OPTIONS)
            id == R.id.terms -> onboardingDelegate.attachViewModel(this)
            id == R.id.continueBtn -> {
                // Reads the dial code from the picker at tap time instead of from the countryCode
                // field. For example, "+44" plus the stripped field text becomes the number sent
                // to signInWithPhoneNumber.
                val countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
                val number = countryCode + stripFormatting(binding.phoneNumber.text.toString())
                viewModel.signInWithPhoneNumber(number)
            }
        }
    }

    /**
     * Enum values are Serializable, which lets newArgs put them in a Bundle and onCreate read them
     * back with getSerializable.
     */
    enum class ScreenState {
        DEFAULT_OPTIONS,
        ENTER_NUMBER,
        CORPORATE
    }

    companion object ArgsFactory {

        private const val KEY_SHOW_SINGLE_STATE = "KEY_SHOW_SINGLE_STATE"

        /**
         * Builds arguments that pin the fragment to the given state.
         */
        fun newArgs(state: ScreenState) = bundleOf(
            KEY_SHOW_SINGLE_STATE to state
        )
    }
}
