/*
 * Drives MainActivity under Robolectric: the menu buttons, the dial pad popup, the TPMS warning
 * and the BLE panel it opens, weather kept when the screen is created again, the back key, and a
 * recording that carries on after the screen is left. Each test starts from open(), which clears
 * static state earlier tests leave behind and seeds two tyre sensors before the activity is built.
 * Because of that seeding, sensor 0's warning is already pending when a test begins. Tests click
 * views, drain or advance the main looper, and then read what the shadows recorded: started
 * activities and services, toasts, dialogs and popup windows.
 */
package com.ad.adas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ad.adas.ble.BleActivity;
import com.ad.adas.ble.BleService;
import com.ad.adas.ble.TpmsReceiver;
import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import com.ad.adas.location.HostGps;
import com.ad.adas.navigator.en.MapActivity;
import com.ad.adas.service.LocalCameraServiceConnector;
import com.ad.adas.ui.CallActivity;
import com.ad.adas.ui.RecordActivity;
import com.ad.adas.ui.SettingsActivity;
import com.ad.adas.ui.fragment.LocalCameraFragment;
import com.ad.adas.weather.WeatherServer;
import com.ad.util.PrefUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's buttons, the dial pad, the TPMS warning and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept beside the activity so tests can drive its lifecycle themselves (pause, resume, stop,
     * restart).
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void open() {
        LocalCameraServiceConnector.service = null; // an earlier test's main screen left its binding
        // the tyre readings of an earlier test go, so the low tyre warns again
        TpmsProtocolHelper.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        // The helper is one instance for the whole process, so without this call sensors seeded by
        // an earlier test would still be registered.
        TpmsProtocolHelper.getInstance().clearAllSensors();
        // The 150 and 235 come back on the panel as "150 kpa" and "235 kpa". Sensor 0 is the low
        // one behind the left-front warning. Sensor 1 is only in range and appears on the panel
        // once it is learnt with the study button.
        TpmsReceiver.start().sensor(0, 150, 24).inRange(1, 235, 24);
        // Sets the emulated clock to the host's wall clock, so code that reads either clock sees
        // the same time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // setup() runs create, start and resume, so the screen is live before any test touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Clicks the view and drains the looper so a start posted by the click has run. It returns the
     * class of the next started activity, null when nothing was started, or Intent.class when the
     * intent has no component.
     */
    private Class<?> tapAndGetStarted(int id) {
        // Each call takes the next started activity off the shadow's queue, so consecutive calls
        // see one intent each.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? Intent.class : classOf(next);
    }

    /**
     * Resolves the intent's component name to a class; an unknown name fails the test with an
     * AssertionError instead of a checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachButtonOpensItsScreen() {
        // Opening the menu first makes the file, settings and navigator buttons reachable for the
        // clicks below.
        activity.findViewById(R.id.menu).performClick();
        assertEquals(RecordActivity.class, tapAndGetStarted(R.id.btn_files));
        assertEquals(SettingsActivity.class, tapAndGetStarted(R.id.btn_setting));
        assertEquals(MapActivity.class, tapAndGetStarted(R.id.navigator));
    }

    @Test
    public void dialPadCallsTheTypedNumberAndOpensTheContacts() {
        activity.findViewById(R.id.menu).performClick();
        activity.findViewById(R.id.btn_call).performClick();
        // The dial pad is a PopupWindow, so it is reached through the application shadow's latest
        // popup, not the activity's views.
        android.view.View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pad.findViewById(R.id.btn_call).performClick();
        // Calling with an empty number only shows this toast and starts no call.
        assertEquals(activity.getString(R.string.cn_hanzi_49), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Typing 1, 0 and # gives "10#"; the delete below removes the character before the cursor,
        // leaving "10".
        pad.findViewById(R.id.btn1).performClick();
        pad.findViewById(R.id.btn0).performClick();
        pad.findViewById(R.id.btn_pound).performClick();
        pad.findViewById(R.id.btn_del).performClick();
        assertEquals("10", ((EditText) pad.findViewById(R.id.phoneNumber)).getText().toString());
        ((EditText) pad.findViewById(R.id.phoneNumber)).setSelection(0); // nothing before the cursor to delete
        // With the cursor at 0 the delete changes nothing, so the number stays "10".
        pad.findViewById(R.id.btn_del).performClick();
        assertEquals("10", ((EditText) pad.findViewById(R.id.phoneNumber)).getText().toString());
        pad.findViewById(R.id.btn_call).performClick();
        // The call intent is read from the application's shadow, not the activity's.
        Intent call = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10", call.getData().toString());

        // Opens the pad again and uses the newest popup, whose contact button must start
        // CallActivity.
        activity.findViewById(R.id.btn_call).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_contact).performClick();
        assertEquals(CallActivity.class, classOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void aTpmsWarningShowsItsDialogOnceAlsoAfterAResume() {
        // The pause and resume come before the broadcast, so the warning must still reach the
        // screen after a resume and must show exactly one dialog, not one per registration.
        controller.pause().resume();
        // The message extra becomes the dialog's title, as the assertion below checks.
        activity.sendBroadcast(new Intent("com.ad.adas.action.tpms.warning").putExtra("TPMS_KEY_ERROR_MSG", "Left front tyre: slow leak"));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Left front tyre: slow leak", shadowOf(dialog).getTitle().toString());
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }

    /**
     * Reads the pressure label inside one sensor's view on the panel.
     */
    private static String pressure(BleActivity panel, int sensor) {
        return ((TextView) panel.findViewById(sensor).findViewById(R.id.pressure_label)).getText().toString();
    }

    @Test
    public void theTpmsWarningOpensThePanelOfTheServiceTheMainScreenStarted() {
        // filterEquals compares action, data, type, class and categories but not extras, so this
        // checks that setup started BleService itself.
        Intent ble = new Intent(activity.getApplicationContext(), BleService.class);
        assertTrue(ble.filterEquals(shadowOf(activity.getApplication()).getNextStartedService()));
        // the host's part: the started service is the one the panel binds to
        BleService service = Robolectric.buildService(BleService.class, ble).create().startCommand(0, 1).get();
        // Registers this service's binder, so the panel's bindService connects to this same
        // instance.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(ble, ble.getComponent(), service.onBind(ble));
        // Advancing 3.5 s of looper time lets the pending warning for low sensor 0 show its
        // dialog.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Left front tyre: slow leak", shadowOf(warning).getTitle().toString());
        // The positive button starts BleActivity, and its intent is used to build the panel.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BleActivity panel = Robolectric.buildActivity(BleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(panel.findViewById(R.id.sensor0_view).isEnabled());
        assertEquals("150 kpa", pressure(panel, R.id.sensor0_view));
        // the low tyre alarmed before the panel's sound was loaded: it sounds once it is
        assertTrue(shadowOf((SoundPool) ReflectionHelpers.getStaticField(BleActivity.class, "soundPool")).wasResourcePlayed(R.raw.warning));

        // Selecting sensor 1 and pressing study learns it; after the looper drains, its 235
        // reading shows.
        panel.findViewById(R.id.sensor1_view).performClick();
        panel.findViewById(R.id.study).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("235 kpa", pressure(panel, R.id.sensor1_view));
        // Deleting sensor 0 resets its label to the dashes and shows the success toast.
        panel.findViewById(R.id.sensor0_view).performClick();
        panel.findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("——", pressure(panel, R.id.sensor0_view));
        assertEquals(panel.getString(R.string.tpms_remove_sensor_succed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls up to 300 times, sleeping 10 ms of real time and advancing the looper 10 ms each turn,
     * so both the server's reply and the looper's posts move on. After about 3 s it returns even
     * if still loading, and callers assert the state.
     */
    private static void waitForTheWeather(MainActivity screen) throws InterruptedException {
        for (int i = 0; i < 300 && screen.weatherView.isLoading(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aMainScreenCreatedAgainShowsTheKeptWeatherAtOnceThenRefreshesIt() throws Exception {
        // The finally below stops the server even when an assertion fails.
        WeatherServer server = WeatherServer.start(RuntimeEnvironment.getApplication());
        try {
            HostGps.at("深圳市民中心");
            waitForTheWeather(activity);
            // Nothing waits before these reads, so the values must come from the weather the first
            // screen kept. 81°F is the same reading WeatherPanelTest sees as 27°C: 27 × 9/5 + 32 =
            // 80.6, rounded to 81.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("81°F", ((TextView) again.findViewById(R.id.weather_temp)).getText().toString());
            assertEquals("深圳市", ((TextView) again.findViewById(R.id.weather_city)).getText().toString());
            // Then the new screen's own refresh must finish and stop its spinner.
            waitForTheWeather(again);
            assertFalse(again.weatherView.isLoading());
        } finally {
            server.stop();
        }
    }

    @Test
    public void backClosesTheMenuThenAsksBeforeLeaving() {
        activity.findViewById(R.id.menu).performClick();
        // With the menu open, the first back only hides it and shows no dialog; the second asks
        // before leaving.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.menuView).getVisibility());
        assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_alert_msg), shadowOf(exit).getMessage().toString());
    }

    @Test
    public void aRecordingGoesOnAndTheSettingsApplyWhenTheMainScreenComesBackFromAnotherScreen() {
        // Advances two seconds so work posted with a delay during setup has run before record is
        // pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        activity.findViewById(R.id.recordVideo).performClick();
        assertTrue(LocalCameraFragment.isRecording());

        // Stop, a preference change, then restart and resume: the path the screen takes when the
        // user comes back from settings.
        controller.pause().stop();
        PrefUtils.putBoolean(activity, "pref_key_enable_test_mode", true); // set on the settings screen
        controller.restart().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(LocalCameraFragment.isRecording());
        // 36 shows only if the test-mode preference was read on the way back.
        assertEquals("36", ((TextView) activity.findViewById(R.id.speedText)).getText().toString());
        LocalCameraFragment.stopRecord(); // its segment timer would run on into later tests
    }
}
