// Stand-in for the audio files of the phone's music folder and the app's raw sounds: writes and reads WAV files (8-bit mono, tags in a LIST/INFO chunk).
package com.ad.adas.music;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;

public final class Wav {
    /** Samples a second: 100 bytes make a second, so a song stays small. */
    private static final int RATE = 100;

    public final long durationMs;
    /** INAM title, IART artist, IPRD album. */
    public final Map<String, String> tags = new HashMap<>();

    private Wav(long durationMs) {
        this.durationMs = durationMs;
    }

    /** Two songs in the shared storage's Music folder. */
    public static void fillMusicFolder() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC);
        write(new File(dir, "01.wav"), "Morning Drive", "Road Band", "Highway", 200);
        write(new File(dir, "02.wav"), "City Lights", "Night Trio", "Downtown", 185);
    }

    public static void write(File file, String title, String artist, String album, int seconds) throws IOException {
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write("INFO".getBytes(StandardCharsets.US_ASCII));
        chunk(info, "INAM", text(title));
        chunk(info, "IART", text(artist));
        chunk(info, "IPRD", text(album));
        ByteBuffer fmt = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        fmt.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        // A 200-second song thus holds 20000 sample bytes, against about 35 MB for the same length
        // of CD-quality audio.
        byte[] samples = new byte[RATE * seconds];
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) (128 + 60 * Math.sin(i / 2.0));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WAVE".getBytes(StandardCharsets.US_ASCII));
        chunk(body, "fmt ", fmt.array());
        chunk(body, "LIST", info.toByteArray());
        chunk(body, "data", samples);
        ByteArrayOutputStream riff = new ByteArrayOutputStream();
        chunk(riff, "RIFF", body.toByteArray());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            riff.writeTo(out);
        }
    }

    private static byte[] text(String s) {
        return (s + "\0").getBytes(StandardCharsets.UTF_8);
    }

    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) {
        out.write(id.getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).array(), 0, 4);
        out.write(data, 0, data.length);
        if (data.length % 2 == 1) out.write(0);
    }

    /** The app's raw resource that an android.resource:// source names (MediaPlayer.create(context, R.raw.x)), else 0. */
    static int rawResource(String path) {
        return path.startsWith("android.resource://") ? Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)) : 0;
    }

    /** Reads the length and the tags; IOException when the file is not a WAV file. */
    public static Wav read(String path) throws IOException {
        byte[] all;
        int raw = rawResource(path);
        try (InputStream in = raw != 0 ? RuntimeEnvironment.getApplication().getResources().openRawResource(raw) : new FileInputStream(path)) {
            all = in.readAllBytes();
        }
        ByteBuffer b = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        if (all.length < 12 || !id(all, 0).equals("RIFF") || !id(all, 8).equals("WAVE")) throw new IOException("not a WAV file: " + path);
        int byteRate = 0;
        long dataSize = -1;
        Map<String, String> tags = new HashMap<>();
        for (int at = 12; at + 8 <= all.length; ) {
            String id = id(all, at);
            int size = b.getInt(at + 4);
            int start = at + 8;
            if (id.equals("fmt ")) byteRate = b.getInt(start + 8);
            if (id.equals("data")) dataSize = size;
            if (id.equals("LIST") && id(all, start).equals("INFO")) {
                for (int t = start + 4; t + 8 <= start + size; ) {
                    int len = b.getInt(t + 4);
                    tags.put(id(all, t), new String(all, t + 8, len, StandardCharsets.UTF_8).replace("\0", ""));
                    t += 8 + len + (len % 2);
                }
            }
            at = start + size + (size % 2);
        }
        if (byteRate <= 0 || dataSize < 0) throw new IOException("no fmt or data chunk: " + path);
        Wav wav = new Wav(dataSize * 1000 / byteRate);
        wav.tags.putAll(tags);
        return wav;
    }

    private static String id(byte[] all, int at) {
        return new String(all, at, 4, StandardCharsets.US_ASCII);
    }
}
