package com.ad.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.adas.navigator.en.MapActivity;
import com.ad.adas.ui.CallActivity;
import com.ad.adas.ui.RecordActivity;
import com.ad.adas.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's buttons, the dial pad, the TPMS warning and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Class<?> tapAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Intent.class : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        activity.findViewById(R.id.menu).performClick();
        assertEquals(RecordActivity.class, tapAndGetStarted(R.id.btn_files));
        assertEquals(SettingsActivity.class, tapAndGetStarted(R.id.btn_setting));
        assertEquals(MapActivity.class, tapAndGetStarted(R.id.navigator));
    }

    @Test
    public void dialPadCallsTheTypedNumberAndOpensTheContacts() {
        activity.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.btn_call).performClick();
        android.view.View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pad.findViewById(R.id.btn_call).performClick();
        assertEquals(activity.getString(R.string.cn_hanzi_49), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        pad.findViewById(R.id.btn1).performClick();
        pad.findViewById(R.id.btn0).performClick();
        pad.findViewById(R.id.btn_pound).performClick();
        pad.findViewById(R.id.btn_del).performClick();
        assertEquals("10", ((EditText) pad.findViewById(R.id.phoneNumber)).getText().toString());
        pad.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10", call.getData().toString());

        activity.findViewById(R.id.btn_call).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_contact).performClick();
        assertEquals(CallActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aTpmsWarningShowsItsDialogOnceAlsoAfterAResume() {
        controller.pause().resume();
        activity.sendBroadcast(new Intent("com.ad.adas.action.tpms.warning").putExtra("TPMS_KEY_ERROR_MSG", "Left front tyre: slow leak"));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Left front tyre: slow leak", shadowOf(dialog).getTitle().toString());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    @Test
    public void backClosesTheMenuThenAsksBeforeLeaving() {
        activity.findViewById(R.id.menu).performClick();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.menuView).getVisibility());
        assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_alert_msg), shadowOf(exit).getMessage().toString());
    }
}
