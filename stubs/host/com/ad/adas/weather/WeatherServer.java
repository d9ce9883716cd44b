// Stand-in for the weather server (open.weather.com.cn): answers observe and forecast3d for the areas of its table, "data error" otherwise.
package com.ad.adas.weather;

import android.content.Context;
import android.preference.PreferenceManager;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer extends NanoHTTPD {
    /** Area (the city name the app sends) -> temperature in °C, day weather code, night weather code. */
    private static final Map<String, String[]> AREAS = new HashMap<>();
    static {
        AREAS.put("北京市", new String[] {"12", "00", "01"});
        AREAS.put("上海市", new String[] {"18", "01", "01"});
        AREAS.put("广州市", new String[] {"26", "03", "07"});
        AREAS.put("深圳市", new String[] {"27", "01", "00"});
        AREAS.put("杭州市", new String[] {"16", "02", "07"});
    }

    private WeatherServer() {
        super("127.0.0.1", 0);
    }

    /** Starts on a free port and points the app's weather URL setting at it. */
    public static WeatherServer start(Context context) throws IOException {
        WeatherServer server = new WeatherServer();
        server.start(SOCKET_READ_TIMEOUT, true);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_key_weather_url", "http://127.0.0.1:" + server.getListeningPort() + "/data/?areaid=")
                .commit();
        return server;
    }

    @Override
    public Response serve(IHTTPSession session) {
        String[] area = AREAS.get(param(session, "areaid"));
        String type = param(session, "type");
        String date = param(session, "date");
        String body = "data error";
        if (area != null && "observe".equals(type)) {
            body = "{\"l\":{\"l1\":\"" + area[0] + "\"}}";
        } else if (area != null && "forecast3d".equals(type)) {
            // after 18:00 the day part of today is over: only the night code is given
            boolean evening = date != null && date.length() >= 10 && Integer.parseInt(date.substring(8, 10)) >= 18;
            String today = "{\"fa\":\"" + (evening ? "" : area[1]) + "\",\"fb\":\"" + area[2] + "\"}";
            String day = "{\"fa\":\"" + area[1] + "\",\"fb\":\"" + area[2] + "\"}";
            body = "{\"f\":{\"f1\":[" + today + "," + day + "," + day + "]}}";
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", body);
    }

    private static String param(IHTTPSession session, String name) {
        List<String> values = session.getParameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
