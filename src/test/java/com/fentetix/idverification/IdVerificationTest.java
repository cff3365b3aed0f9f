package com.fentetix.idverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.verification.model.IdData;

import com.fentetix.bolt.AppRun;
import com.fentetix.idverification.presentation.recognizer.IdRecognizerActivity;
import com.fentetix.idverification.presentation.verifyid.VerifyIdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 21.1 and 21.2: verify the rider's age from a scanned ID; the scanner's licence is refused here. */
@RunWith(RobolectricTestRunner.class)
public class IdVerificationTest {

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

    private Activity scanWithAge(int age) throws Exception {
        Activity screen = run.show(new Intent(run.app, VerifyIdActivity.class));
        screen.findViewById(com.fentetix.idverification.R.id.verifyIdButton).performClick();
        Intent scan = run.nextStarted();
        assertEquals(IdRecognizerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("KEY_ID_DATA", new IdData(age)));
        AppRun.idle(1500);
        return screen;
    }

    @Test
    public void anAdultsScannedIdMarksTheAccountAgeVerified() throws Exception {
        Activity screen = scanWithAge(30);

        assertEquals("true", run.server.userAttribute(PHONE, "hasAgeVerified"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("YOUR AGE IS VERIFIED", ((TextView) screen.findViewById(com.fentetix.idverification.R.id.description)).getText().toString());
    }

    @Test
    public void aMinorsIdIsRefusedWithTheAgeNotice() throws Exception {
        Activity screen = scanWithAge(16);

        assertNull(run.server.userAttribute(PHONE, "hasAgeVerified"));
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void theScannerWithARefusedLicenceTellsTheRiderAndCloses() throws Exception {
        Activity scanner = run.show(new Intent(run.app, IdRecognizerActivity.class));

        assertTrue(scanner.isFinishing());
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
    }
}
