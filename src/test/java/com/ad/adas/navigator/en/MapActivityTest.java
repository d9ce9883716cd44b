/*
 * Exercises the place search screen against the local maps server started in setUp. Typed text
 * fills the suggestion list, and a failing server shows a toast. Filter results apply only when
 * they are published. A search marks the place and turns the button into "Go", and that button
 * opens the route screen with a distance, a duration and one polyline. Network work is
 * asynchronous, so every check waits through waitFor, which both sleeps and advances the main
 * looper.
 */
package com.ad.adas.navigator.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ad.adas.R;
import com.ad.adas.navigator.en.utils.GeocodeUtils;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.c;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private MapActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server and the position must be in place before the activity is built, since its
        // setup may already use them.
        host.MapsServer.start(RuntimeEnvironment.getApplication());
        com.ad.adas.location.HostGps.at("深圳大学");
        activity = Robolectric.buildActivity(MapActivity.class).setup().get();
    }

    /**
     * Polls up to 200 times, each time sleeping 25 ms of real time for background threads and
     * advancing the main looper by 25 ms so posted results run. That allows about five seconds in
     * all; the final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Both the search screen and the route screen hold their map in the fragment with id R.id.map,
     * so one helper serves either.
     */
    private c map(android.app.Activity a) {
        return ((MapFragment) a.getFragmentManager().findFragmentById(R.id.map)).a();
    }

    @Test
    public void typingOffersMatchingPlaces() throws Exception {
        AutoCompleteTextView input = activity.findViewById(R.id.etPlaces);
        input.setText("shenzhen");
        waitFor(() -> ((SuggestionAdapter) input.getAdapter()).suggestions != null);
        assertEquals(4, input.getAdapter().getCount());
        assertEquals("Window of the World, Shenzhen, China", input.getAdapter().getItem(0));

        // Points the geocode server at port 9 on the loopback address, so the next lookup cannot
        // connect. commit, unlike apply, makes the value visible before the text changes.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(GeocodeUtils.KEY_SERVER, "http://127.0.0.1:9").commit();
        input.setText("west");
        // A failed lookup sets the suggestions back to null, and the error toast may come later,
        // hence two separate waits.
        waitFor(() -> ((SuggestionAdapter) input.getAdapter()).suggestions == null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newSuggestionsReachTheListOnlyWhenPublished() throws Exception {
        AutoCompleteTextView input = activity.findViewById(R.id.etPlaces);
        input.setText("shenzhen");
        waitFor(() -> input.getAdapter().getCount() == 4);
        // the host filters on the UI thread; the phone runs this half on the filter's thread
        SuggestionFilter filter = new SuggestionFilter((SuggestionAdapter) input.getAdapter());
        // The result is computed but not yet applied: the adapter still reports the four earlier
        // places until publishResults runs.
        var found = filter.performFiltering("shanghai");
        assertEquals(4, input.getAdapter().getCount());
        filter.publishResults("shanghai", found);
        assertEquals(2, input.getAdapter().getCount());
    }

    @Test
    public void searchMarksPlaceThenGoShowsRoute() throws Exception {
        ((TextView) activity.findViewById(R.id.etPlaces)).setText("window of the world");
        activity.findViewById(R.id.bSearch).performClick();
        waitFor(() -> !map(activity).markers.isEmpty());
        assertEquals(22.5366, map(activity).markers.get(0).position.b, 1e-6);
        assertEquals("Window of the World, Shenzhen, China", map(activity).markers.get(0).title);
        assertEquals("Go", ((TextView) activity.findViewById(R.id.bSearch)).getText().toString());

        // The second click on the same button, now labelled Go, starts the route screen instead of
        // searching again.
        activity.findViewById(R.id.bSearch).performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(113.9304, go.getDoubleExtra("start.lng", 0), 1e-6);
        assertEquals(113.9738, go.getDoubleExtra("end.lng", 0), 1e-6);
        // Builds the route screen from the intent the search screen started, so its start and end
        // extras are the ones checked above.
        NavigatorActivity route = Robolectric.buildActivity(NavigatorActivity.class, go).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4.5 km", ((TextView) route.findViewById(R.id.navDistanceTV)).getText().toString());
        assertEquals("5 mins", ((TextView) route.findViewById(R.id.navDurationTV)).getText().toString());
        assertEquals(2, map(route).polylines.get(0).points.size());
    }

    @Test
    public void unknownPlaceShowsFailure() throws Exception {
        ((TextView) activity.findViewById(R.id.etPlaces)).setText("Atlantis");
        activity.findViewById(R.id.bSearch).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Place not found", ShadowToast.getTextOfLatestToast());
        // After a failed search the button keeps its Search label, so no route can be started.
        assertEquals("Search", ((TextView) activity.findViewById(R.id.bSearch)).getText().toString());
    }
}
