package com.fentetix.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.data.bolt.DeviceService;
import app.model.RideAction;
import app.session.AppContainer;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.rental.UnlockData;
import com.fentetix.qrcode.presentation.QrCodeActivity;
import com.fentetix.rental.presentation.unlock.UnlockActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RentalTest {

    private RideRun run;

    @After
    public void stop() throws Exception {
        run.stop();
    }

    private void city() {
        int city = run.server.addCity("Harbor City", "HC", "37.70 -122.52, 37.70 -122.35, 37.83 -122.35, 37.83 -122.52",
                Map.of("currency", "$", "deposit", "0"));
        run.server.addArea(city, "Downtown", "37.76 -122.45, 37.76 -122.38, 37.81 -122.38, 37.81 -122.45",
                Map.of("initialPayAmount", "1.0", "priceMinRate", "0.15", "deposit", "0"));
        run.server.addVehicle("100001", "ORIGINAL", 37.785, -122.41, 87);
        run.server.addSurvey(city, "How did you find the vehicle?", "On the map", "Walking by");
    }

    @Test
    public void unlock() throws Exception {
        run = new RideRun().start();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("UNCAUGHT in " + t); e.printStackTrace(System.out); });
        city();
        run.signIn("+15550001111").chooseCity();
        DevicePosition dp = new DeviceService(AppContainer.AppConfig.getApiHolder()).fetchDevice("100001").blockingGet();
        UnlockData data = new UnlockData(dp.getPosition(), dp.getDeviceAlias(), dp.getDeviceAlias().getModel(), null, false);
        Activity a = run.show(new Intent(run.app, UnlockActivity.class).putExtra("KEY_UNLOCK_DATA", data));
        System.out.println("OK " + a + "\n" + RideRun.texts(a));
        a.findViewById(com.fentetix.bolt.R.id.unlockBtn).performClick();
        Intent next = run.nextStarted();
        System.out.println("next " + next + " " + next.getExtras());
        Activity loading = run.show(next);
        System.out.println("LOADING\n" + RideRun.texts(loading));
        RideRun.idle(1500);
        System.out.println("LOADING2\n" + RideRun.texts(loading) + loading.isFinishing());
        androidx.recyclerview.widget.RecyclerView answers = loading.findViewById(com.fentetix.bolt.R.id.recyclerView);
        answers.getChildAt(1).performClick();
        RideRun.idle(1500);
        System.out.println("LOADING3 " + loading.isFinishing() + " " + shadowOf(loading).getResultCode() + " " + shadowOf(loading).getResultIntent().getExtras() + " " + run.server.surveyAnswers());
    }
}
