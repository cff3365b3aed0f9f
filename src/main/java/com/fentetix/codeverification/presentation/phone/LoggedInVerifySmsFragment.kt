/*
 * Lets a signed-in user enter a phone number and request a verification SMS for it. The country
 * picker supplies the country and dial code, kept in two fields that the country listener updates
 * and the text watcher uses to reformat the number as it is typed. The continue button joins the
 * picker's dial code to the stripped digits and passes the result to the view model. When the view
 * model reports the number as sent, the screen opens the code-entry fragment for a phone
 * verification.
 */
package com.fentetix.codeverification.presentation.phone

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.modules.codeverification.R
import app.ui.binding2.PhoneInputBinding
import app.extensions.safeObserve
import analytics.AppScreen
import app.phone.format.PhoneNumberKt.removeExtraCharactersFromNumber as stripFormatting
import app.ui.base.ViewModelFragment
import app.ui.ext.NavigationKt.openHelpChat
import app.ui.ext.setOnDebouncedClickListener
import com.fentetix.codeverification.presentation.verify.VerificationType
import com.fentetix.codeverification.presentation.verify.VerifyCodeFragment
import java.util.Locale
import timber.log.Timber

class LoggedInVerifySmsFragment : ViewModelFragment<LoggedInUserPhoneVerificationViewModel, PhoneInputBinding>(R.layout.fragment_logged_in_verify_sms) {
    private val screen = AppScreen.VERIFY_SMS_LOGGED_IN
    /**
     * Starts as the device locale's region code; it presets the picker and is the country passed
     * to the formatter.
     */
    private var currentCountry = Locale.getDefault().country
    /**
     * Set in initCountryCode and again on every country change, so the watcher and observer always
     * use the picker's current dial code.
     */
    private var dialCode = ""

    override fun getPendingMessage(): AppScreen = screen

    override fun getTitle(): String = getString(R.string.verify_phone_number)

    override fun getIconRes(): Int = R.drawable.icon_flag

    override fun inflateBinding(view: View): PhoneInputBinding {
        return PhoneInputBinding.bind(view)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the view as owner, so a view recreated on return from the code screen
        // does not add a second navigation observer.
        viewModel.sentPhoneNumber.safeObserve(viewLifecycleOwner) { phoneNumber ->
            openFragment(VerifyCodeFragment.Companion.newInstance(phoneNumber, VerificationType.PHONE), true, null, null)
        }

        // Shows numbers pushed by the view model in the input, without their international prefix.
        viewModel.phoneNumber.safeObserve(viewLifecycleOwner) { s: String ->
            // strip the dial code and the plus sign before showing the number
            val text = s.replace(dialCode, "").replace("+", "")
            // Skipping equal text avoids an extra setText, which would run the formatting watcher
            // again and move the cursor to the end.
            if (text != binding.phoneNumber.text.toString()) {
                binding.phoneNumber.setText(text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the same view model outlives view recreation and keeps its
        // observed state.
        viewModel = ViewModelProvider(this).get(LoggedInUserPhoneVerificationViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                openHelpChat(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCountryCode()
        setupListeners()
    }

    private fun initCountryCode() {
        binding.countryCodePicker.setCountryForNameCode(currentCountry)
        // Holds the code with its plus sign, for example "+1".
        dialCode = binding.countryCodePicker.selectedCountryCodeWithPlus
    }

    private fun setupListeners() {
        binding.verifyPhoneContinue.setOnDebouncedClickListener {
            // Read from the picker at click time instead of from the field.
            val dialCode = binding.countryCodePicker.selectedCountryCodeWithPlus
            val phoneNumber = dialCode + stripFormatting(binding.phoneNumber.text.toString())
            viewModel.sendVerificationSms(phoneNumber)
        }

        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // setText below would call this watcher again and recurse, so it is detached
                // first; the finally block always reattaches it, even after an exception.
                binding.phoneNumber.removeTextChangedListener(this)

                binding.verifyPhoneContinue.isEnabled = editable != null && editable.isNotBlank()

                try {
                    val number = dialCode + stripFormatting(editable.toString())
                    // The number is formatted with its dial code, which is then removed again; if
                    // formatNumber returns null, the replace call throws and the catch only logs,
                    // leaving the typed text unchanged.
                    val phoneNumber = PhoneNumberUtils.formatNumber(number, currentCountry)
                        .replace(dialCode, "").trim()
                    binding.phoneNumber.setText(phoneNumber)
                    // setText moves the cursor to the start, so it is put back after the last
                    // character.
                    binding.phoneNumber.setSelection(phoneNumber.length)
                } catch (ex: Exception) {
                    Timber.e(ex, "phoneNumber.afterTextChanged ${ex.message}")
                } finally {
                    binding.phoneNumber.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Updating both fields keeps later formatting and stripping in step with the chosen
        // country.
        binding.countryCodePicker.setOnCountryChangeListener {
            currentCountry = binding.countryCodePicker.selectedCountryNameCode
            dialCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        }
    }

    companion object {
        fun create() = LoggedInVerifySmsFragment()
    }
}
