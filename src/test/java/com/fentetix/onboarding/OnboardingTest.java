/*
 * Runs onboarding end to end under Robolectric. Each test builds an OnboardingRun, starts the app
 * and reaches the first onboarding screen through onboarding(), which launches from the launcher
 * intent and asserts that the splash routes there. From then on the tests fill in views found by
 * id in the current nav destination and use await to wait out server round trips and navigation.
 * They assert on destinations, toasts, stored app config, the user held by FeatureFlags and the
 * codes the RentalServer recorded. The @After method dereferences run, so every test assigns it
 * before anything else.
 */
package com.fentetix.onboarding;

import static com.fentetix.onboarding.OnboardingRun.await;
import static com.fentetix.onboarding.OnboardingRun.destination;
import static com.fentetix.onboarding.OnboardingRun.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import app.intercom.FeatureFlags;
import app.session.AppContainer;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.bolt.domain.enums.AccountType;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;
import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.core.presentation.settings.testuser.TestUserSettingsActivity;
import com.fentetix.core.presentation.widget.pinview.PinView;
import com.fentetix.settings.legal.LegalActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Onboarding and the test-user switch, driven through the app's own
 * screens: the app starts from its launcher, the rider types into the views the fragments bind and
 * taps their buttons, and the stand-in server on loopback answers.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The full number the server keys its SMS codes by. It matches the digits typed in enterPhone
     * once the country picker is set to US.
     */
    private static final String PHONE = "+12025550123";

    private OnboardingRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    // The rider picks the country, types the number and continues; the server sends a code.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhoneNumberGetsAnSmsCode() throws Exception {
        run = new OnboardingRun().start();
        FragmentActivity onboarding = onboarding();
        // The continue button shows once the rider is typing the number.
        EditText number = view(onboarding, R.id.phoneNumber);
        number.requestFocus();
        number.setText("2025550123");
        // Idling 100 ms lets the fragment react to the focus and the new text before the continue
        // button is drawn and checked.
        AppRun.idle(100);
        Drawn.png(onboarding.getWindow().getDecorView(), "onboarding-phone");
        showsContinue(view(onboarding, R.id.continueBtn));

        enterPhone(onboarding, "2025550123");

        // The screen navigates only after the server answers, so the test polls instead of
        // checking at once.
        assertTrue(await(() -> destination(onboarding) == R.id.verifyPhoneNumberFragment));
        assertNotNull(run.server.smsCode(PHONE));
        assertTrue(((View) view(onboarding, R.id.resendText)).isShown());
        // The rider reads the SMS in another app and comes back: once the countdown ends, a new code can be asked for.
        run.leftAndBack(onboarding);
        // Advances the main looper's clock by 21 seconds, past the resend countdown, so the button
        // for a new code shows without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(((View) view(onboarding, R.id.submitButton)).isShown());
    }

    // The code from the SMS verifies the phone; a new rider goes on to the profile.
    @Test
    public void theSmsCodeVerifiesThePhone() throws Exception {
        run = new OnboardingRun().start();
        FragmentActivity onboarding = onboarding();
        enterPhone(onboarding, "2025550123");
        assertTrue(await(() -> destination(onboarding) == R.id.verifyPhoneNumberFragment));

        ((EditText) view(onboarding, R.id.pinView)).setText(run.server.smsCode(PHONE));

        // Putting the code into the PinView starts verification with no button tap. On success the
        // graph moves to profile creation for a new rider.
        assertTrue(await(() -> destination(onboarding) == R.id.createProfileFragment));
        UserDto user = FeatureFlags.INSTANCE.getUser();
        assertEquals(PHONE, user.getPhone());
        assertTrue(user.getAttributes().getHasPhoneVerified());
        // Once a code is used it is no longer held for the number, so smsCode returns null after
        // verification.
        assertNull(run.server.smsCode(PHONE));
    }

    // Name, e-mail and password make the profile; onboarding ends, the splash leads to the main screen.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theProfileCompletesOnboarding() throws Exception {
        run = new OnboardingRun().start();
        FragmentActivity onboarding = onboarding();
        enterPhone(onboarding, "2025550123");
        assertTrue(await(() -> destination(onboarding) == R.id.verifyPhoneNumberFragment));
        ((EditText) view(onboarding, R.id.pinView)).setText(run.server.smsCode(PHONE));
        assertTrue(await(() -> destination(onboarding) == R.id.createProfileFragment));

        fillProfile(onboarding, "Ada Rider", "ada@example.com", "secret-pass-1", "secret-pass-1");
        View submit = view(onboarding, R.id.createProfileContinue);
        // The button is checked visible and enabled before the click, so a form the screen has not
        // accepted fails here and not later at the next-screen check.
        assertTrue(submit.isShown() && submit.isEnabled());
        Drawn.png(onboarding.getWindow().getDecorView(), "onboarding-profile");
        showsContinue((FloatingActionButton) submit);
        submit.performClick();

        // Onboarding ends by starting the splash and finishing itself. The stored user is read
        // only after that.
        Intent next = run.nextStarted();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        UserDto user = FeatureFlags.INSTANCE.getUser();
        assertEquals("ada@example.com", user.getEmail());
        assertEquals("Ada Rider", user.getName());
        assertTrue(user.getAttributes().getHasEmail());
        // Showing the splash intent runs its routing again; for a rider with a finished profile
        // the next screen started must be MainActivity.
        run.show(next);
        assertEquals(MainActivity.class.getName(), run.nextStarted().getComponent().getClassName());
    }

    // A corporate rider's access code joins the company (its config server registers the
    // session) and leads to the phone screen showing the company.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCorporateAccessCodeJoinsTheCompany() throws Exception {
        run = new OnboardingRun().start();
        // The company's config server URL is the RentalServer's own URL, so the session
        // registration goes to the same server the test inspects.
        run.server.registerCompany("ACME-2024", "Acme Fleet", run.server.url());

        // Starts a second OnboardingActivity in corporate mode from the first. show builds it from
        // the captured intent, and its graph must open on the access-code screen.
        OnboardingActivity.Companion.start(onboarding(), AccountType.CORPORATE);
        FragmentActivity onboarding = run.show(run.nextStarted());
        assertEquals(R.id.corporateAccessFragment, destination(onboarding));
        ((EditText) view(onboarding, R.id.accessCode)).setText("ACME-2024");
        View submit = view(onboarding, R.id.corporateCodeContinue);
        assertTrue(submit.isShown() && submit.isEnabled());
        Drawn.png(onboarding.getWindow().getDecorView(), "onboarding-access-code");
        showsContinue((FloatingActionButton) submit);
        submit.performClick();

        // Once the code is accepted the flow returns to the initial phone screen. The company name
        // label is filled asynchronously, so it gets its own await.
        assertTrue(await(() -> destination(onboarding) == R.id.onboardingInitialFragment));
        CompanyDto company = AppContainer.AppConfig.getAppConfig().getCompany();
        assertEquals("ACME-2024", company.getAccessCode());
        assertEquals("Acme Fleet", company.getName());
        assertTrue(await(() -> "Acme Fleet".equals(((TextView) view(onboarding, R.id.corporateName)).getText().toString())));
    }

    // The terms text opens every legal document (LegalActivity in SHOW_ALL); one opens from the server's URL.
    @Test
    public void theTermsOpenTheLegalDocuments() throws Exception {
        // Built without start, so the server attribute is already set when the app starts and
        // talks to the server.
        run = new OnboardingRun();
        run.server.setServerAttribute("privacyPolicyAndTermsURL", "https://legal.ridefleet.example/privacy");
        run.start();
        FragmentActivity onboarding = onboarding();

        ((View) view(onboarding, R.id.terms)).performClick();

        Intent legal = run.nextStarted();
        assertEquals(LegalActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals(LegalActivity.Mode.SHOW_ALL, legal.getSerializableExtra("KEY_MODE"));
        FragmentActivity documents = run.show(legal);
        View privacy = documents.findViewById(R.id.privacyAndTerms);
        assertTrue(privacy.isShown());
        assertTrue(documents.findViewById(R.id.rentalAgreement).isShown());
        privacy.performClick();
        // The WebView exists only after the click, so the window's view tree is searched again on
        // each poll until one appears. getLastLoadedUrl then reports the URL handed to it.
        assertTrue(await(() -> webView(documents.getWindow().getDecorView()) != null));
        assertEquals("https://legal.ridefleet.example/privacy", shadowOf(webView(documents.getWindow().getDecorView())).getLastLoadedUrl());
    }

    // Ten two-finger taps on the first screen open the test-user settings; the rider picks
    // the server and a custom token; after a relaunch the app talks to that server with that token.
    @Test
    public void theHiddenTestUserSwitchSetsServerAndToken() throws Exception {
        run = new OnboardingRun().start();
        FragmentActivity onboarding = onboarding();
        View root = view(onboarding, R.id.rootLayout);
        // Ten two-finger taps on the first screen's root layout, each a full down, pointer-down,
        // pointer-up and up sequence, open the hidden test-user settings.
        for (int i = 0; i < 10; i++) {
            OnboardingRun.twoFingerTap(onboarding, root);
        }
        Intent next = run.nextStarted();
        assertEquals(TestUserSettingsActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity settings = run.show(next);
        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(1);
        AppRun.idle(200);
        SwitchCompat useToken = settings.findViewById(R.id.toggleSwitch);
        assertTrue(useToken.isShown());
        useToken.performClick();
        // Turning the switch on fills the title input with a generated token. Only its length, 10,
        // is checked, and its text is kept for the checks after the relaunch.
        String token = ((EditText) settings.findViewById(R.id.titleInput)).getText().toString();
        assertEquals(10, token.length());
        EditText url = settings.findViewById(R.id.noteInput);
        url.setText(run.server.url());
        // The DONE editor action commits the typed URL, and the label's visibility is the screen's
        // confirmation checked next.
        url.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(settings.findViewById(R.id.labelText).isShown());

        // A relaunch is a new process, so the server URL and the token come back only from what
        // the app stored. getTracToken must return the generated token with the fixed prefix in
        // front.
        run.relaunch();
        assertEquals("SampleV3_test_" + token, AppContainer.AppConfig.getTracToken());
        // Going through the launcher again makes the app call the server with the prefixed token,
        // after which the server holds a user id for it.
        onboarding();
        assertNotNull(run.server.userIdForToken("SampleV3_test_" + token));
        // A rider signed in under that token is still signed in after the next relaunch: the splash leads to the map.
        run.signIn(PHONE);
        run.relaunch();
        // After the second relaunch the launcher intent must take the signed-in rider straight to
        // MainActivity instead of onboarding.
        run.show(run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName()));
        assertEquals(MainActivity.class.getName(), run.nextStarted().getComponent().getClassName());
    }

    // Rules 3.1 / 3.2 / 3.3: no number, a number the server refuses, a wrong code, passwords that differ.
    @Test
    public void riderMistakesAreCaught() throws Exception {
        run = new OnboardingRun().start();
        FragmentActivity onboarding = onboarding();
        EditText number = view(onboarding, R.id.phoneNumber);
        number.requestFocus();
        // With the field focused but no digits typed, the continue button stays disabled.
        assertFalse(((View) view(onboarding, R.id.continueBtn)).isEnabled());

        // Two digits still enable the button, so the refusal comes after the click: a toast, and
        // the graph stays on the initial screen.
        enterPhone(onboarding, "12");
        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("The phone number is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.onboardingInitialFragment, destination(onboarding));

        enterPhone(onboarding, "2025550123");
        assertTrue(await(() -> destination(onboarding) == R.id.verifyPhoneNumberFragment));
        // Cleared so the next toast check sees only the wrong-code message and not the earlier
        // invalid-number toast.
        ShadowToast.reset();
        PinView pin = view(onboarding, R.id.pinView);
        // A code that differs from the one sent. PinView.getShowError turns true once verification
        // fails, and the graph must stay on the verify screen.
        pin.setText("00000");
        assertTrue(await(() -> pin.getShowError()));
        assertEquals("The code is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.verifyPhoneNumberFragment, destination(onboarding));

        pin.setText(run.server.smsCode(PHONE));
        assertTrue(await(() -> destination(onboarding) == R.id.createProfileFragment));
        fillProfile(onboarding, "Ada Rider", "ada@example.com", "secret-pass-1", "secret-pass-2");
        ((View) view(onboarding, R.id.createProfileContinue)).performClick();
        // A fixed idle and not await, because the expected outcome is that nothing happens: the
        // confirm field shows an error, the destination stays put and no activity is started.
        AppRun.idle(300);
        assertNotNull(((TextInputLayout) view(onboarding, R.id.confirmPasswordLayout)).getError());
        assertEquals(R.id.createProfileFragment, destination(onboarding));
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    // Rule 3.4: an access code no company holds is refused and the rider stays on the code screen.
    @Test
    public void anUnknownAccessCodeIsRefused() throws Exception {
        run = new OnboardingRun().start();
        OnboardingActivity.Companion.start(onboarding(), AccountType.CORPORATE);
        FragmentActivity onboarding = run.show(run.nextStarted());

        ((EditText) view(onboarding, R.id.accessCode)).setText("NO-SUCH-CODE");
        ((View) view(onboarding, R.id.corporateCodeContinue)).performClick();

        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("This access code is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.corporateAccessFragment, destination(onboarding));
        assertNull(AppContainer.AppConfig.getAppConfig().getCompany());
    }

    /** From the launcher, as a new rider starts the app: the splash leads to onboarding's first screen. */
    private FragmentActivity onboarding() throws Exception {
        run.show(run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName()));
        Intent next = run.nextStarted();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity onboarding = run.show(next);
        // Every test starts from this state: the onboarding activity shown, with its graph on the
        // first screen.
        assertEquals(R.id.onboardingInitialFragment, destination(onboarding));
        return onboarding;
    }

    /** Drawn as on a phone, a continue button shows its icon and says what it does. */
    private static void showsContinue(FloatingActionButton button) {
        assertNotNull(button.getDrawable());
        assertEquals("Continue", button.getContentDescription());
    }

    /** The rider picks the United States, taps the number field, types the number and taps continue. */
    private static void enterPhone(FragmentActivity onboarding, String digits) {
        ((CountryCodePicker) view(onboarding, R.id.countryCodePicker)).setCountryForNameCode("US");
        // The country is set before typing so the digits are read against it. The field is focused
        // first, since the first test shows the continue button appears once the rider is typing.
        EditText number = view(onboarding, R.id.phoneNumber);
        number.requestFocus();
        number.setText(digits);
        View submit = view(onboarding, R.id.continueBtn);
        // Asserted so a form the screen has not accepted fails here. With "12" the button is still
        // enabled, so that refusal comes only after the click.
        assertTrue(submit.isShown() && submit.isEnabled());
        submit.performClick();
    }

    /**
     * Fills the four profile fields in order. The last one is the password confirmation, which
     * riderMistakesAreCaught sets to a different value to cause a mismatch.
     */
    private static void fillProfile(FragmentActivity onboarding, String name, String email, String password, String again) {
        ((EditText) view(onboarding, R.id.name)).setText(name);
        ((EditText) view(onboarding, R.id.email)).setText(email);
        ((EditText) view(onboarding, R.id.password)).setText(password);
        ((EditText) view(onboarding, R.id.confirmPassword)).setText(again);
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it finds, or null. A
     * WebView is returned before its own children are searched.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
