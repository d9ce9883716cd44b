// Stand-in for the Wi-Fi dash camera itself (libFHDEV_Net): clock, recording, records, SD card, photos, downloads, playback.
package stubs.wificamera;

import com.ad.adas.wificamera.CameraOperation;
import com.ad.adas.wificamera.OnDownloadListener;
import com.ad.adas.wificamera.entity.RecordNotify;
import com.ad.adas.wificamera.entity.RemoteRecord;
import com.ad.adas.wificamera.entity.RemoteSDCardInfo;
import com.ad.adas.wificamera.entity.RemoteSearch;
import com.ad.adas.wificamera.entity.RemoteTime;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CameraOperation.class)
public class ShadowCameraOperation {
    public static final long BYTES_PER_SECOND = 64 * 1024;
    /** The SD card: a RemoteSDCardInfo state (0..3); any other value means no card. Sizes in bytes. */
    public static int sdState;
    public static long sdTotal, sdUsed;
    /** The camera's records, oldest first. */
    public static final List<RemoteRecord> records = new ArrayList<>();
    /** Playback: the position reported last (camera time, ms), paused, stopped. */
    public static volatile long position;
    public static volatile boolean paused, stopped;
    private static long clockOffset;
    private static long recordingSince;
    private static List<RemoteRecord> found;
    private static int searches, downloads;
    private static volatile int download;

    static {
        reset();
    }

    public static void reset() {
        sdState = RemoteSDCardInfo.FHNPEN_SDCardState_NORMAL;
        sdTotal = 8L << 30;
        sdUsed = 0;
        records.clear();
        position = 0;
        paused = stopped = false;
        clockOffset = new GregorianCalendar(2015, Calendar.JANUARY, 1).getTimeInMillis() - System.currentTimeMillis();
        recordingSince = -1;
        found = null;
        download = 0;
    }

    /** The camera's clock, ms; it starts at 2015-01-01 until the app sets it. */
    public static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static RemoteTime time(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return new RemoteTime(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.DAY_OF_WEEK) - 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                c.get(Calendar.SECOND), c.get(Calendar.MILLISECOND), ms);
    }

    static long millis(RemoteTime t) {
        Calendar c = Calendar.getInstance();
        c.set(t.getYear(), t.getMonth() - 1, t.getDay(), t.getHour(), t.getMinute(), t.getSecond());
        c.set(Calendar.MILLISECOND, t.getMsecond());
        return c.getTimeInMillis();
    }

    private static RemoteRecord find(RemoteRecord r) {
        for (RemoteRecord o : records) {
            if (r != null && o.getUllStartTime().getMilliseconds() == r.getUllStartTime().getMilliseconds()) {
                return o;
            }
        }
        return null;
    }

    private static RecordNotify notice(long start, long stop, long size) {
        RecordNotify n = new RecordNotify();
        n.setBtRecType(RecordNotify.FHNPEN_RecType_Manual);
        n.setUllStartTime(start);
        n.setUllStopTime(stop);
        n.setUllDataSize(size);
        return n;
    }

    @Implementation
    protected static RemoteTime timeConvert(int userId, long timeStamp) {
        return ShadowWifiCameraFragment.open(userId) ? time(timeStamp) : null;
    }

    @Implementation
    protected static int setDevTimeConfig(int userId, int channel, RemoteTime remoteTime) {
        if (!ShadowWifiCameraFragment.open(userId)) {
            return 0;
        }
        clockOffset = millis(remoteTime) - System.currentTimeMillis();
        return 1;
    }

    @Implementation
    protected static int startDevRecord(int userId, int channel) {
        if (!ShadowWifiCameraFragment.open(userId) || sdState != RemoteSDCardInfo.FHNPEN_SDCardState_NORMAL) {
            return 0;
        }
        if (recordingSince < 0) {
            recordingSince = now();
            CameraOperation.recordStartCallback(notice(recordingSince, 0, 0));
        }
        return 1;
    }

    @Implementation
    protected static int stopDevRecord(int userId, int channel) {
        if (!ShadowWifiCameraFragment.open(userId) || recordingSince < 0) {
            return 0;
        }
        long start = recordingSince, stop = now(), size = (stop - start) * BYTES_PER_SECOND / 1000;
        RemoteRecord r = new RemoteRecord();
        r.setBtChannel(channel);
        r.setBtRecType(RemoteRecord.FHNPEN_RecType_Manual);
        r.setUllStartTime(time(start));
        r.setUllStopTime(time(stop));
        r.setUllDataSize(size);
        records.add(r);
        sdUsed += size;
        recordingSince = -1;
        CameraOperation.recordStopCallback(notice(start, stop, size));
        return 1;
    }

    @Implementation
    protected static int getDevRecordState(int userId, int channel) {
        return ShadowWifiCameraFragment.open(userId) && recordingSince >= 0 ? 1 : 0;
    }

    /** Writes a grey JPEG at the path; 1 when written. */
    @Implementation
    protected static int devShot(int userId, int btChannel, boolean isPlayback, String filePathName) {
        if (!ShadowWifiCameraFragment.open(userId)) {
            return 0;
        }
        File file = new File(filePathName);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        try {
            return ImageIO.write(image, "jpg", file) ? 1 : 0;
        } catch (IOException e) {
            return 0;
        }
    }

    @Implementation
    protected static int getSDCardInfo(int userId, RemoteSDCardInfo info) {
        if (!ShadowWifiCameraFragment.open(userId)) {
            return 0;
        }
        info.setBtState(sdState);
        info.setUllTotalSize(sdTotal);
        info.setUllUsedSize(sdUsed + (recordingSince < 0 ? 0 : (now() - recordingSince) * BYTES_PER_SECOND / 1000));
        return 1;
    }

    @Implementation
    protected static int deleteRecords(int userId, int btChannel, List remoteRecordList) {
        if (!ShadowWifiCameraFragment.open(userId)) {
            return 0;
        }
        for (Object o : remoteRecordList) {
            RemoteRecord r = find((RemoteRecord) o);
            if (r != null) {
                records.remove(r);
                sdUsed -= r.getUllDataSize();
            }
        }
        return 1;
    }

    @Implementation
    protected static int lockRecord(int userId, RemoteRecord remoteRecord) {
        RemoteRecord r = find(remoteRecord);
        if (!ShadowWifiCameraFragment.open(userId) || r == null) {
            return 0;
        }
        r.setBtLockFlag(remoteRecord.getBtLockFlag());
        return 1;
    }

    /** Starts a search over the records that overlap the search's times (either may be null); returns its handle, 0 on failure. */
    @Implementation
    protected static int searchRecord(int userId, RemoteSearch remoteSearch) {
        if (!ShadowWifiCameraFragment.open(userId)) {
            return 0;
        }
        found = new ArrayList<>();
        for (RemoteRecord r : records) {
            if ((remoteSearch.getStartTime() == null || r.getUllStopTime().getMilliseconds() >= millis(remoteSearch.getStartTime()))
                    && (remoteSearch.getStopTime() == null || r.getUllStartTime().getMilliseconds() <= millis(remoteSearch.getStopTime()))) {
                found.add(r);
            }
        }
        return ++searches;
    }

    /** Fills the next record found; 1 when filled, 0 when there is none left. */
    @Implementation
    protected static int searchNextRecord(int userId, int searchHandle, RemoteRecord remoteRecord) {
        if (!ShadowWifiCameraFragment.open(userId) || searchHandle != searches || found == null || found.isEmpty()) {
            return 0;
        }
        RemoteRecord r = found.remove(0);
        remoteRecord.setBtChannel(r.getBtChannel());
        remoteRecord.setBtRecType(r.getBtRecType());
        remoteRecord.setBtLockFlag(r.getBtLockFlag());
        remoteRecord.setUllStartTime(r.getUllStartTime());
        remoteRecord.setUllStopTime(r.getUllStopTime());
        remoteRecord.setUllDataSize(r.getUllDataSize());
        return 1;
    }

    @Implementation
    protected static int closeSearchRecord(int userId) {
        found = null;
        return 1;
    }

    /** Writes the record's bytes to the file in ten steps on its own thread, telling each step's camera time, then 0; returns the download's id, 0 on failure. */
    @Implementation
    protected static int createRecDownload(int userId, RemoteRecord remoteRecord, String szServFile, OnDownloadListener downloadListener) {
        RemoteRecord r = find(remoteRecord);
        if (!ShadowWifiCameraFragment.open(userId) || r == null) {
            return 0;
        }
        int id = download = ++downloads;
        new Thread(() -> send(id, r, szServFile, downloadListener), "camera-download").start();
        return id;
    }

    private static void send(int id, RemoteRecord r, String path, OnDownloadListener listener) {
        long start = r.getUllStartTime().getMilliseconds(), stop = r.getUllStopTime().getMilliseconds(), size = r.getUllDataSize();
        try (OutputStream out = new FileOutputStream(path)) {
            for (int i = 1; i <= 10 && download == id; i++) {
                out.write(new byte[(int) (size * i / 10 - size * (i - 1) / 10)]);
                listener.onRecDownload(start + (stop - start) * i / 10);
                Thread.sleep(50);
            }
        } catch (IOException | InterruptedException e) {
            download = 0;
        }
        if (download == id) {
            listener.onRecDownload(0);
        }
    }

    @Implementation
    protected static int destoryRecDownload(int userId) {
        download = 0;
        return 1;
    }

    static void play(long from) {
        position = from;
        paused = stopped = false;
    }

    /** One step of the playback stream; false once it is stopped or at its end. */
    static boolean advance(long ms, long end) {
        if (stopped) {
            return false;
        }
        if (!paused) {
            position = Math.min(position + ms, end);
            CameraOperation.playBackCallback(position);
        }
        return position < end;
    }

    @Implementation
    protected static int jumpPlayBack(long tempTime) {
        position = tempTime;
        CameraOperation.playBackCallback(tempTime);
        return 1;
    }

    @Implementation
    protected static int playBackPause() {
        paused = true;
        return 1;
    }

    @Implementation
    protected static int playBackContinue() {
        paused = false;
        return 1;
    }

    @Implementation
    protected static int stopPlayBack() {
        stopped = true;
        return 1;
    }
}
