/*
 * Provides a settings screen for choosing the backend endpoint and a custom test token. The
 * endpoint comes either from a spinner of preset URLs or from a typed URL. All values live in
 * settingsModel: email holds the endpoint, password holds the prefixed token, and isRemember holds
 * the custom-token switch. populateViews first fills the views from those stored values, and
 * setupListeners then attaches the handlers that write changes back. Every endpoint change clears
 * the cache and shows a hint to relaunch the app.
 */
package com.fentetix.core.presentation.settings.testuser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import analytics.AppScreen
import app.modules.core.ui.R
import app.ui.base.ViewModelActivity
import app.databinding.FormBinding
import app.ui.ext.copyToClipboard
import app.ui.ext.setOnDebouncedClickListener
import app.ui.ext.toastResource
import app.ui.ext.toastText
import java.util.Locale
import java.util.UUID

class TestUserSettingsActivity : ViewModelActivity<TestUserViewModel, FormBinding>() {
    private val screen = AppScreen.TEST_USER_SETTINGS
    override val analyticsScreen: AppScreen = screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TestUserViewModel::class.java)
        populateViews()
        setupListeners()
    }

    override fun createBinding(): FormBinding {
        return FormBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.title = getString(R.string.test_user_settings).toUpperCase(Locale.getDefault())
    }

    /**
     * The prefix is added when a token is stored and removed again for display, so the input only
     * ever shows the 10-character part.
     */
    private fun addTokenPrefix(value: String): String {
        return "SampleV3_test_$value"
    }

    /**
     * Removes every occurrence of the prefix, not only a leading one.
     */
    private fun removeTokenPrefix(value: String): String {
        return value.replace("SampleV3_test_", "")
    }

    private fun setCustomTokenVisible(visible: Boolean) {
        binding.customTokenLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setCustomTokenSwitchVisible(visible: Boolean) {
        binding.useCustomTokenSwitch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** save url, clear the cache and show the relaunch hint */
    private fun saveUrl(endPoint: String) {
        // The endpoint is stored in settingsModel.email, which populateViews reads back on the
        // next start.
        settingsModel.email = endPoint
        cache.clear()
        binding.relaunchApp.visibility = View.VISIBLE
    }

    private fun setupListeners() {
        setupUrlInputs()
        setupTokenViews()
    }

    private fun setupTokenViews() {
        binding.useCustomTokenSwitch.setOnCheckedChangeListener { _, b: Boolean ->
            settingsModel.isRemember = b
            setCustomTokenVisible(b)
            // A token is generated only when none is stored. It is 10 hex characters cut from a
            // random UUID, exactly the length the watcher accepts, so setting the text also saves
            // it.
            if (b && settingsModel.password.isBlank()) {
                val value = UUID.randomUUID().toString().replace("-", "").take(10)
                binding.customToken.setText(value)
            }
        }

        binding.customToken.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Spaces are removed and a null editable counts as empty, so " ab cd " has length
                // 4.
                val value = editable?.toString()?.trim()?.replace(" ", "") ?: ""
                val length = value.length
                val validated = 10 == length
                // On an invalid length the error shows the count, for example "7/10".
                binding.customToken.error = if (validated)
                    null else {
                        "$length/10"
                }
                // Only exactly 10 characters are saved. Lengths 1 to 9 or above 10 keep the
                // previously stored token, and an empty field clears it.
                if (validated) {
                    settingsModel.setToken(addTokenPrefix(value))
                }
                else if (length == 0) {
                    settingsModel.setToken("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.copyToken.setOnDebouncedClickListener {
            // The stored prefixed token is copied, not the text in the field.
            val token = settingsModel.password
            if (token.isBlank()) {
                toastResource(R.string.custom_token_empty)
            }
            else {
                copyToClipboard(token, "Token")
                toastText(this.getString(R.string.copied_to_clipboard_tmpl, token))
            }
        }
    }

    private fun setupUrlInputs() {
        binding.urlSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 is the default entry and maps to an empty endpoint; any other
                // position uses the selected URL string.
                val customEndPoint = position != 0
                val endPoint = if (customEndPoint) binding.urlSpinner.selectedItem as String else ""
                binding.urlEditText.setText(endPoint)
                saveUrl(endPoint)
                setCustomTokenSwitchVisible(customEndPoint)
                // The token field follows only the stored switch state here, not whether a custom
                // endpoint is selected.
                setCustomTokenVisible(settingsModel.isRemember)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // do nothing
            }
        }

        binding.urlEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    val url = binding.urlEditText.text.toString()
                    // A valid URL gets a trailing slash if it lacks one, so "host/api" is saved as
                    // "host/api/".
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        val endpoint = if (!url.endsWith("/")) "$url/" else url
                        hideKeyboard()
                        saveUrl(endpoint)
                    }
                    else {
                        toastResource(R.string.invalid_url)
                    }
                    // DONE is reported as handled for both valid and invalid input.
                    true
                }
                else -> false
            }
        }
    }

    private fun populateViews() {
        val endpoint = settingsModel.email
        // display endpoint
        binding.urlEditText.setText(endpoint)
        binding.urlSpinner.adapter = ArrayAdapter.createFromResource(
            this,
            R.array.alternative_urls,
            android.R.layout.simple_spinner_item
        ).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item)
        }
        val options = this.resources.getStringArray(R.array.alternative_urls)
        // If the stored endpoint is not in the preset list, the spinner falls back to the default
        // entry at 0.
        var selection = options.indexOf(endpoint)
        if (-1 == selection) {
            selection = 0
        }
        // Passing false selects the entry without animation.
        binding.urlSpinner.setSelection(selection, false)

        // Any entry other than the default counts as a custom endpoint and shows the token switch.
        val beta = (selection != 0)
        setCustomTokenSwitchVisible(beta)
        binding.customTokenPrefix.text = "SampleV3_test_"
        binding.customToken.setText(removeTokenPrefix(settingsModel.password))
        val remember = settingsModel.isRemember
        binding.useCustomTokenSwitch.isChecked = remember

        // The token field is shown only when a custom endpoint is selected and the switch is on.
        setCustomTokenVisible(beta && remember)
    }

    companion object
}
