/*
 * Robolectric tests for age verification. Each test signs in one fixed phone number, then either
 * opens IdRecognizerActivity directly or drives VerifyIdActivity through a scan. scanWithAge
 * clicks verify, checks the scanner was requested, and hands the activity a scanner result of the
 * given age. The tests then read the server's hasAgeVerified attribute, the activity's result and
 * what is shown.
 */
package com.fentetix.idverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.dialog.InfoDialog;
import app.verification.model.IdData;

import com.fentetix.bolt.AppRun;
import com.fentetix.bolt.Drawn;
import com.fentetix.idverification.presentation.recognizer.IdRecognizerActivity;
import com.fentetix.idverification.presentation.verifyid.VerifyIdActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Verify the rider's age from a scanned ID; the scanner's licence is refused here. */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {

    /**
     * Used both to sign in and to read the user's attribute on the server, so the two always name
     * the same account.
     */
    private static final String PHONE = "+15550002222";
    private AppRun run;

    @Before
    public void signIn() throws Exception {
        run = new AppRun().start().signIn(PHONE);
    }

    @After
    public void stop() throws Exception {
        run.stop();
    }

    /**
     * The result is delivered with the very intent the activity started, so it matches the
     * activity's pending request.
     */
    private Activity scanWithAge(int age) throws Exception {
        Activity screen = run.show(new Intent(run.app, VerifyIdActivity.class));
        screen.findViewById(com.fentetix.idverification.R.id.verifyIdButton).performClick();
        Intent scan = run.nextStarted();
        assertEquals(IdRecognizerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("KEY_ID_DATA", new IdData(age)));
        // Idling 1.5 seconds gives the verification time to reach the server before attributes are
        // read.
        AppRun.idle(1500);
        return screen;
    }

    @Test
    public void anAdultsScannedIdMarksTheAccountAgeVerified() throws Exception {
        Activity screen = scanWithAge(30);

        // The server stores the attribute as the string "true".
        assertEquals("true", run.server.userAttribute(PHONE, "hasAgeVerified"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("YOUR AGE IS VERIFIED", ((TextView) screen.findViewById(com.fentetix.idverification.R.id.description)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMinorsIdIsRefusedWithTheAgeNotice() throws Exception {
        Activity screen = scanWithAge(16);

        // Age 16 leaves the attribute unset (null), not "false".
        assertNull(run.server.userAttribute(PHONE, "hasAgeVerified"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The notice is found in the child manager of the activity's first fragment, so this
        // relies on that fragment being first.
        DialogFragment notice = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(InfoDialog.dialogTag);
        assertNotNull(notice);
        // Drawn as on a phone: the notice on its own card, its text readable, its button with its word.
        View card = notice.getDialog().getWindow().getDecorView();
        Drawn.png(card, "age-refused");
        TextView button = card.findViewById(com.fentetix.idverification.R.id.actionButton);
        TextView title = card.findViewById(com.fentetix.idverification.R.id.headerText);
        TextView text = card.findViewById(com.fentetix.idverification.R.id.messageText);
        assertEquals("OK", button.getText().toString());
        Drawn.apart(button, title, text);
        Drawn.readable(card, title);
        Drawn.readable(card, text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScannerWithARefusedLicenceTellsTheRiderAndCloses() throws Exception {
        // Opened with no extras: the window is drawn and checked first, then the test expects the
        // scanner already finishing with a toast.
        Activity scanner = run.show(new Intent(run.app, IdRecognizerActivity.class));
        // Drawn as on a phone: the help button shows its icon and names the help chat.
        Drawn.png(scanner.getWindow().getDecorView(), "id-scanner");
        FloatingActionButton help = scanner.findViewById(com.fentetix.idverification.R.id.helpBtn);
        assertNotNull(help.getDrawable());
        assertEquals("Help chat", help.getContentDescription());

        // No idling comes before this check, so finishing has to happen while the activity starts.
        assertTrue(scanner.isFinishing());
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }
}
