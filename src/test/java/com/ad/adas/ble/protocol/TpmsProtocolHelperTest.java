/*
 * Tests the decoding of receiver frames by TpmsProtocolHelper and the messages it posts for them.
 * setUp replaces the helper's handler with one that keeps a copy of each message, clears the
 * sensors, drains the looper and forgets whatever was posted. receive turns ints into a byte
 * frame, feeds it in and idles the looper so the posted messages are recorded.
 */
package com.ad.adas.ble.protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TpmsProtocolHelperTest {
    private final TpmsProtocolHelper helper = TpmsProtocolHelper.getInstance();
    private final List<Message> posted = new ArrayList<>();

    @Before
    public void setUp() {
        helper.setHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the original is recycled after
                // handleMessage returns.
                posted.add(Message.obtain(msg));
            }
        });
        helper.clearAllSensors();
        // With no arguments, receive only drains messages left from earlier tests before the list
        // is cleared.
        receive();
        posted.clear();
    }

    private void receive(int... frame) {
        if (frame.length > 0) {
            byte[] bytes = new byte[frame.length];
            // Values above 127 such as 0x96 are cast to signed bytes, as a receiver would send
            // them.
            for (int i = 0; i < frame.length; i++) bytes[i] = (byte) frame[i];
            helper.onDataReceived(bytes);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(int what) {
        return (int) posted.stream().filter(m -> m.what == what).count();
    }

    @Test
    public void decodesAReadingAndItsAlarmText() {
        receive(0x01, 0x05, 0x01, 0x2C, 0x41, 0x02, 0x50, 0x00);
        TpmsMessage reading = (TpmsMessage) posted.get(0).obj;
        // The first message, of what 11, carries the decoded TpmsMessage; the second carries the
        // alarm text in its data bundle.
        assertEquals(11, posted.get(0).what);
        assertEquals(2, reading.getSensorId());
        assertEquals(300, reading.getPressure());
        assertEquals(65, reading.getTemperature());
        assertEquals("Right front tyre: fast leak, sensor: no signal",
                posted.get(1).getData().getString("TPMS_KEY_ERROR_MSG"));
        assertEquals(300, helper.getReading(1).getPressure());
    }

    @Test
    public void warnsOncePerChange() {
        // Identical frames must not post a second message of what 26.
        receive(0x01, 0x05, 0x00, 0x96, 0x40, 0x00, 0x80, 0x00);
        receive(0x01, 0x05, 0x00, 0x96, 0x40, 0x00, 0x80, 0x00);
        assertEquals(1, count(26));
        // One field changes, so a second message of what 26 follows; the two repeats after it add
        // none. Five frames also give only two messages of what 11, so readings are posted only on
        // change too.
        receive(0x01, 0x05, 0x00, 0x94, 0x40, 0x00, 0x80, 0x00);
        receive(0x01, 0x05, 0x00, 0x94, 0x40, 0x00, 0x80, 0x00);
        receive(0x01, 0x05, 0x00, 0x94, 0x40, 0x00, 0x80, 0x00);
        assertEquals(2, count(26));
        assertEquals(2, count(11));
    }
}
