// Stand-in for the maps web service (geocoding and place suggestions) on 127.0.0.1, answering from the place list (Place).
package host;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ad.adas.navigator.en.utils.GeocodeUtils;
import com.baidu.mapapi.model.Place;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapsServer extends NanoHTTPD {
    private static MapsServer server;

    private MapsServer() { super("127.0.0.1", 0); }

    /** Starts the server once and points the app's maps server setting at it. */
    public static synchronized void start(Context context) throws IOException {
        if (server == null) {
            server = new MapsServer();
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GeocodeUtils.KEY_SERVER, "http://127.0.0.1:" + server.getListeningPort()).commit();
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            JSONArray found = new JSONArray();
            String key;
            // No API key is checked, only the first matching place is answered where the Google
            // Maps geocoder can list several, and a result has only formatted_address and
            // geometry.location.
            if (session.getUri().equals("/maps/api/geocode/json")) {
                key = "results";
                String q = session.getParms().get("address");
                for (Place p : Place.ALL) {
                    if (found.length() == 0 && (p.matches(q) || english(p, q))) {
                        found.put(new JSONObject().put("formatted_address", p.en + ", China").put("geometry",
                                new JSONObject().put("location", new JSONObject()
                                        .put("lat", p.location.latitude).put("lng", p.location.longitude))));
                    }
                }
            } else if (session.getUri().equals("/maps/api/place/autocomplete/json")) {
                key = "predictions";
                String q = session.getParms().get("input");
                for (Place p : Place.ALL) {
                    // A prediction holds only a description, without the place_id and other fields
                    // of Google's autocomplete.
                    if (p.matches(q) || english(p, q)) found.put(new JSONObject().put("description", p.en + ", China"));
                }
            } else {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
            }
            JSONObject answer = new JSONObject().put("status", found.length() > 0 ? "OK" : "ZERO_RESULTS").put(key, found);
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", answer.toString());
        } catch (JSONException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }

    /** The request is part of the English name and city, or names the place in English. */
    private static boolean english(Place p, String q) {
        if (q == null || q.trim().isEmpty()) return false;
        String en = p.en.toLowerCase(Locale.US), query = q.trim().toLowerCase(Locale.US);
        return en.contains(query) || query.contains(en.substring(0, en.indexOf(',')));
    }
}
