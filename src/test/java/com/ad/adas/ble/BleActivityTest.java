/*
 * Tests the TPMS screen against a simulated receiver: connecting, showing each sensor's pressure,
 * warning once about the low one, pairing, deleting, and a second panel using the same service.
 * setUp resets the shared TpmsProtocolHelper, starts the receiver with its sensors, opens the
 * activity and runs the main looper long enough for readings to arrive. Each test then clicks a
 * sensor panel and an action button, idles the looper, and checks labels, toasts, backgrounds,
 * sounds and broadcasts.
 */
package com.ad.adas.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import com.ad.adas.R;
import com.ad.adas.ShadowPhoneSoundPool;
import com.ad.adas.ble.protocol.TpmsProtocolHelper;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BleActivityTest {
    private TpmsReceiver device;
    private BleActivity activity;
    private SoundPool sounds;

    @Before
    public void setUp() {
        // The helper is a singleton shared by every test, so its handler is pointed at the main
        // looper and its sensors are cleared; otherwise readings from an earlier test would still
        // show.
        TpmsProtocolHelper.getInstance().setHandler(new Handler(Looper.getMainLooper()));
        TpmsProtocolHelper.getInstance().clearAllSensors();
        // Slots 0 and 2 are paired, at 150 and 240 kpa. The inRange entry at 235 kpa is the one a
        // study on slot 1 is expected to learn.
        device = TpmsReceiver.start().sensor(0, 150, 24).sensor(2, 240, 25).inRange(1, 235, 24);
        activity = Robolectric.buildActivity(BleActivity.class).setup().get();
        // The activity keeps its SoundPool in a static field, so it is read by reflection to check
        // which sounds were played.
        sounds = ReflectionHelpers.getStaticField(BleActivity.class, "soundPool");
        // 3.5 seconds of main-looper time lets the connection, the scan and the first readings
        // finish before any test asserts.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
    }

    /**
     * Reads the pressure label inside the given sensor panel; an unpaired slot shows "——".
     */
    private String pressure(int panel) {
        return ((TextView) activity.findViewById(panel).findViewById(R.id.pressure_label)).getText().toString();
    }

    @Test
    public void connectsShowsTheSensorsAndWarnsOnceOfTheLowOne() {
        // No LE scan callback may still be registered once the device is connected.
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks().isEmpty());
        assertEquals("150 kpa", pressure(R.id.sensor0_view));
        assertEquals("240 kpa", pressure(R.id.sensor2_view));
        assertEquals("——", pressure(R.id.sensor1_view));
        // The low sensor, slot 0 at 150 kpa, must carry the lightbar background.
        assertEquals(R.drawable.lightbar, shadowOf(activity.findViewById(R.id.sensor0_view).getBackground()).getCreatedFromResId());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.warning));
        // Only warning broadcasts are counted; exactly one must have been sent, although readings
        // keep arriving during the 3.5 seconds of setUp.
        List<Intent> warnings = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.ad.adas.action.tpms.warning".equals(i.getAction())).collect(Collectors.toList());
        assertEquals(1, warnings.size());
        assertEquals("Left front tyre: slow leak", warnings.get(0).getStringExtra("TPMS_KEY_ERROR_MSG"));
    }

    @Test
    public void pairingShowsTheSensorTheDeviceLearns() {
        activity.findViewById(R.id.sensor1_view).performClick();
        activity.findViewById(R.id.study).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("235 kpa", pressure(R.id.sensor1_view));
        assertEquals(activity.getString(R.string.tpms_pair_succed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingClearsTheSensorAndItsAlarm() {
        activity.findViewById(R.id.sensor0_view).performClick();
        activity.findViewById(R.id.delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("——", pressure(R.id.sensor0_view));
        assertFalse(device.paired.containsKey(0));
        assertEquals(activity.getString(R.string.tpms_remove_sensor_succed), ShadowToast.getTextOfLatestToast());
        // A resource id of 0 means the background no longer comes from a drawable resource, so the
        // alarm look is gone.
        assertEquals(0, shadowOf(activity.findViewById(R.id.sensor0_view).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theAlarmOfASensorPairedAgainStopsWhenItIsDeletedAgain() {
        // Two rounds of delete then study on slot 0. The second round checks that a sensor paired
        // again still has its alarm stopped when it is deleted again.
        for (int i = 0; i < 2; i++) {
            // Sounds are recorded by the shadow pool; clearing the list makes each round check
            // only its own delete.
            ShadowPhoneSoundPool.heard.clear();
            activity.findViewById(R.id.sensor0_view).performClick();
            activity.findViewById(R.id.delete).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("delete " + i, List.of("warning stopped"), ShadowPhoneSoundPool.heard);
            activity.findViewById(R.id.sensor0_view).performClick();
            activity.findViewById(R.id.study).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void aSecondPanelOpenOnTheServiceCanPair() {
        // Opened while the first activity is still alive, so both panels work through the same
        // service.
        BleActivity second = Robolectric.buildActivity(BleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        second.findViewById(R.id.sensor1_view).performClick();
        second.findViewById(R.id.study).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("235 kpa", ((TextView) second.findViewById(R.id.sensor1_view).findViewById(R.id.pressure_label)).getText().toString());
    }
}
