/*
 * Drives the app without a device on Robolectric. run prepares the host-side servers, sensors and
 * files, opens a first screen, then applies each step and reports on it. A deque of activity
 * controllers models the task: settle advances the main looper and reacts to activities and
 * services the app starts or finishes, opening, covering and closing screens in the order a phone
 * uses. report settles, prints the texts of every window belonging to the top activity along with
 * new toasts and sounds, and draws those windows into a numbered PNG. Steps find views by their
 * resource id name among the top activity's windows.
 */
package com.ad.adas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start command: runs the app in its host (Robolectric).
 * mvn -q test -Dtest=Launch [-Dscreen=activity class] [-Dsteps=tap:id,type:id=text,back,menu,wait:ms]
 * Starts the manifest's launcher activity (or -Dscreen), follows each activity the app starts, does the
 * steps, and after the start and each step writes target/screens/NN-Activity.png and prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = ShadowPhoneCamera.class)
public class Launch {
    /**
     * The head of the deque is the screen in front; push, pop and peek all work on the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Maps the class name of each created service to its controller, so a service is built once
     * and later start commands reuse it.
     */
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    /**
     * A running count used as the screenshot file prefix: 00, 01, and so on.
     */
    private int shot;
    /**
     * Holds the SurfaceViews that have been told their surface exists, so each one gets exactly
     * one create and, later, one destroy.
     */
    private final Set<View> surfaces = new HashSet<>();
    /**
     * The last toast printed, compared by identity, so a toast appears in only one report.
     */
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        // the host's clock reads now also in instrumented classes (MainActivity)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // -Dlocale appends a resource qualifier: -Dlocale=zh adds +zh.
        if (!System.getProperty("locale", "").isEmpty()) RuntimeEnvironment.setQualifiers("+" + System.getProperty("locale"));
        // the stand-ins of servers and devices (stubs/host), one line each
        com.ad.common.HostWifi.connect(RuntimeEnvironment.getApplication());
        com.ad.common.RecordSyncServer.start(RuntimeEnvironment.getApplication());
        com.ad.adas.ble.TpmsReceiver.start().sensor(0, 150, 24).sensor(2, 240, 25).inRange(1, 235, 24);
        com.ad.host.InstalledApps.install();
        com.ad.adas.host.LicenseServer.start(RuntimeEnvironment.getApplication());
        // -Dcontacts, -Dplace, -Dim.accounts and -Dim.friends feed the lines around this one from
        // the command line, each empty or a default when absent.
        com.ad.adas.host.PhoneContactsProvider.register(System.getProperty("contacts", ""));
        com.ad.adas.weather.WeatherServer.start(RuntimeEnvironment.getApplication());
        com.ad.adas.location.HostGps.at(System.getProperty("place", "深圳市民中心"));
        // An accelerometer is registered, so the shake step has a sensor to send from.
        shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        com.ad.adas.music.Wav.fillMusicFolder();
        host.MapsServer.start(RuntimeEnvironment.getApplication());
        com.ad.adas.im.ImServer.start(RuntimeEnvironment.getApplication()).addAccounts(System.getProperty("im.accounts", "")).befriend(System.getProperty("im.friends", ""));
        String screen = System.getProperty("screen", "");
        // Without -Dscreen the package's launcher intent is used; otherwise the named class within
        // com.ad.adas is opened.
        Intent start = screen.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ad.adas")
                : new Intent().setClassName("com.ad.adas", screen);
        open(start);
        report("start");
        String steps = System.getProperty("steps", "");
        // An empty -Dsteps gives no steps, because splitting an empty string would give one empty
        // step.
        for (String step : steps.isEmpty() ? new String[0] : steps.split(",")) {
            step(step.trim());
            // Each report is labelled with its step's text, so the output pairs every step with
            // the screen it leads to.
            report(step);
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        // The intent must name a component; asSubclass throws for a class that is not an Activity.
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // a landscape screen is shown on a landscape display
        boolean land = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation
                == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // The qualifiers are changed before the build, so the activity is created with resources
        // for its orientation.
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        // setup takes the activity through create, start, post-create, resume and visible.
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
        // a device shows and focuses the top window: popups such as drop-down lists need both
        Object root = ctl.get().getWindow().getDecorView().getViewRootImpl();
        // The view root can be null, so the call is guarded.
        if (root != null) ReflectionHelpers.callInstanceMethod(root, "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // windowFocusChanged returns the same controller, so the focused activity is what gets
        // pushed.
        stack.push(ctl.windowFocusChanged(true));
    }

    private void step(String step) throws Exception {
        Activity a = top();
        // Worked: tap:list#3 gives the argument list#3, and back gives an empty argument.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            // tap:id#n picks row n of a list or suggestion n of an AutoCompleteTextView; a plain
            // tap:id clicks the view.
            String[] p = arg.split("#");
            View v = find(p[0]);
            if (v instanceof AdapterView && p.length > 1) {
                AdapterView<?> list = (AdapterView<?>) v;
                int pos = Integer.parseInt(p[1]);
                // The row is looked up among the visible children, so row n must be on screen;
                // subtracting the first visible position gives its child index.
                View row = list.getChildAt(pos - list.getFirstVisiblePosition());
                // a row with its own click listener takes the tap itself
                if (!list.performItemClick(row, pos, list.getItemIdAtPosition(pos))) row.performClick();
            } else if (v instanceof AutoCompleteTextView && p.length > 1) {
                ((AutoCompleteTextView) v).setListSelection(Integer.parseInt(p[1]));
                // Idling lets the popup show before its item is clicked.
                ShadowLooper.idleMainLooper();
                ((ListPopupWindow) ReflectionHelpers.getField(v, "mPopup")).performItemClick(Integer.parseInt(p[1]));
            } else {
                v.performClick();
            }
        } else if (step.startsWith("swipe:")) {
            ViewPager pager = (ViewPager) find(arg);
            // swipe always moves one page forward.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (step.startsWith("type:")) {
            // The split limit of 2 keeps any later = in the text: type:name=a=b types a=b.
            String[] p = arg.split("=", 2);
            View v = find(p[0]);
            // The view is focused first, as a user would, so focus listeners run before the text
            // changes.
            v.requestFocus();
            ((TextView) v).setText(p[1]);
        } else if (step.equals("back")) {
            Dialog d = ShadowDialog.getLatestDialog();
            // Back goes to the top activity's showing dialog when there is one; otherwise it goes
            // to the activity as a key press.
            if (d != null && d.isShowing() && owner(d.getContext()) == a) d.onBackPressed();
            else key(a, KeyEvent.KEYCODE_BACK);
        } else if (step.equals("menu")) {
            key(a, KeyEvent.KEYCODE_MENU);
        } else if (step.equals("reopen")) {
            // reopen destroys the top screen and builds it again from its own intent.
            stack.pop().pause().stop().destroy();
            open(a.getIntent());
        } else if (step.startsWith("open:")) {
            // a screen that nothing in the app opens: open:<activity class>[?<int extra>=<value>]
            String[] p = arg.split("[?=]");
            // Worked: open:Cls?mode=2 splits into Cls, mode and 2; only int extras can be given.
            Intent i = new Intent().setClassName("com.ad.adas", p[0]);
            // Without ?key=value the split has one part, and no extra is added.
            if (p.length == 3) i.putExtra(p[1], Integer.parseInt(p[2]));
            a.startActivity(i);
        } else if (step.startsWith("shake:")) {
            // the accelerometer feels that many m/s² along the phone's x axis
            SensorManager sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
            // The sensor reports gravity, 9.8, on z and the step's argument on x.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    new float[] {Float.parseFloat(arg), 0, 9.8f}).build());
        } else if (step.startsWith("call:")) {
            // idle, ringing, offhook: TelephonyManager's CALL_STATE_ numbers 0, 1, 2
            shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(java.util.Arrays.asList("idle", "ringing", "offhook").indexOf(arg));
        } else if (step.startsWith("wait:")) {
            // Both real time and looper time advance, so work on other threads and delayed
            // main-thread messages can both come due.
            Thread.sleep(Long.parseLong(arg));
            ShadowLooper.idleMainLooper(Long.parseLong(arg), java.util.concurrent.TimeUnit.MILLISECONDS);
        } else {
            // An unrecognised step in -Dsteps ends the run here.
            throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static void key(Activity a, int code) {
        // A down event followed by an up event, the pair a real key press makes.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Lets the app run, then follows the activities it starts and finishes. */
    private void settle() throws Exception {
        // At most ten rounds, so an app that keeps starting screens or services cannot loop
        // forever; each round handles one event.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            // A service event restarts the round before any screen work, so services settle first.
            if (services()) continue;
            // Shown SurfaceViews of the front screen get their surface each round; the surfaces
            // set limits this to once per view.
            surfaces(top().getWindow().getDecorView(), true);
            Activity a = top();
            Intent next = shadowOf(a).getNextStartedActivity();
            // Activities started through the application context are picked up as well.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Only the app's own screens are opened; starts aimed at other packages are printed.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals("com.ad.adas")) {
                surfaces(a.getWindow().getDecorView(), false);
                // as on a phone, the new screen comes up before the one it covers stops (and ends, if finishing)
                ActivityController<? extends Activity> covered = stack.peek().pause();
                // Opening the next screen pushes it onto the stack, so the covered screen stays
                // below it.
                open(next);
                covered.stop();
                // A screen that finished while starting another is destroyed and taken off the
                // stack.
                if (a.isFinishing()) stack.remove(covered.destroy());
                // a screen opened with FLAG_ACTIVITY_CLEAR_TASK closes the other screens of the task
                while ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && stack.size() > 1) stack.remove(stack.peekLast().destroy());
            } else if (next != null) {
                System.out.println("STARTED " + next + " " + next.getData());
            } else if (a.isFinishing() && stack.size() > 1) {
                surfaces(a.getWindow().getDecorView(), false);
                // The finished screen is popped, and its result is delivered to the screen below
                // before that screen restarts and resumes.
                ActivityController<? extends Activity> done = stack.pop();
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                done.pause();
                stack.peek().restart().resume();
                // The finished screen is stopped and destroyed only after the one below has
                // resumed, as on a phone.
                done.stop().destroy();
            } else {
                // Nothing is left to handle, so the app has settled.
                return;
            }
        }
    }

    /** The host's part for the app's services: creates a started one (once), destroys a stopped one. */
    private boolean services() {
        // A start is handled before a stop, and each call handles one event.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent stopped = started == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() : null;
        Intent i = started != null ? started : stopped;
        // An intent for another package is consumed and reported as work done, so settle loops
        // again; a null intent means no service work.
        if (i == null || i.getComponent() == null || !i.getComponent().getPackageName().equals("com.ad.adas")) return i != null;
        String name = i.getComponent().getClassName();
        if (stopped != null) {
            // The created service is destroyed and the binding data kept for its intent is
            // dropped, so a later start or bind builds it afresh.
            if (services.containsKey(name)) services.remove(name).destroy();
            ((java.util.Map<?, ?>) ReflectionHelpers.getField(Shadow.extract(org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()),
                    "serviceConnectionDataForIntent")).remove(new Intent.FilterComparison(i));
            return true;
        }
        if (!services.containsKey(name)) {
            // a bindService is listed among the started services too: the host's binding has made that service
            if (((java.util.Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(Shadow.extract(
                    org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records")).containsKey(i.getComponent())) return true;
            try {
                // Each service is created once, keyed by class name.
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
                // as on a phone, binding to the started service reaches that same service
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(i, i.getComponent(), services.get(name).get().onBind(i));
            } catch (ClassNotFoundException e) {
                // A service class that cannot be found ends the run.
                throw new IllegalStateException(e);
            }
        }
        // Every start, the first or a later one, delivers onStartCommand with flags 0 and start id
        // 1.
        services.get(name).startCommand(0, 1);
        return true;
    }

    /** The host makes no surfaces: tells each SurfaceView when its surface comes (shown) and goes (its screen leaves). */
    private void surfaces(View v, boolean on) {
        // add and remove report whether the set changed, so a view is created only when newly
        // shown and destroyed only if it had been created.
        if (v instanceof SurfaceView && (on ? v.isShown() && surfaces.add(v) : surfaces.remove(v))) {
            SurfaceHolder h = ((SurfaceView) v).getHolder();
            // The callbacks are copied first, so a callback that adds or removes callbacks while
            // being told does not disturb the loop.
            for (SurfaceHolder.Callback c : new ArrayList<>(((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder().getCallbacks())) {
                if (on) {
                    c.surfaceCreated(h);
                    // The reported size is the view's laid-out width and height.
                    c.surfaceChanged(h, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
                } else {
                    c.surfaceDestroyed(h);
                }
            }
        }
        // Recurses through the whole view tree below v.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i), on);
        }
    }

    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", "com.ad.adas");
        for (View root : roots()) {
            View v = root.findViewById(id);
            // Hidden views are skipped, so the first shown view with the id, searching from the
            // top window down, wins.
            if (v != null && v.isShown()) return v;
        }
        throw new IllegalArgumentException("no view shown with id " + idName);
    }

    /** The activity's window, then dialogs and popups, top one first. */
    private List<View> roots() {
        // The window manager lists its views oldest first, so reversing the list puts the newest
        // window first.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(top().getWindowManager())).getViews());
        java.util.Collections.reverse(views);
        // Windows that belong to other activities on the stack are dropped.
        views.removeIf(v -> owner(v.getContext()) != top());
        // The activity's own window is added last if the window manager did not list it.
        if (!views.contains(top().getWindow().getDecorView())) views.add(top().getWindow().getDecorView());
        return views;
    }

    /** The activity a window belongs to (its own, a dialog's or a popup's). */
    private static Activity owner(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        // The loop unwraps ContextWrapper layers, such as a dialog's themed context, until it
        // reaches an Activity or a plain context; the result is null when no activity is found.
        return c instanceof Activity ? (Activity) c : null;
    }

    private void report(String step) throws Exception {
        // Settling first means the report shows the screen the step ends on.
        settle();
        Activity a = top();
        String name = a.getClass().getSimpleName();
        System.out.println("== " + step + " -> " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
        List<View> roots = roots();
        for (View root : roots) {
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println((root == a.getWindow().getDecorView() ? "  screen: " : "  window: ") + texts);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // The toast is compared by identity, so the same toast object is printed only once.
        if (toast != null && toast != lastToast) System.out.println("  toast: " + toast);
        lastToast = toast;
        for (String sound : ShadowPhoneSoundPool.heard) System.out.println("  sound: " + sound);
        // The sounds are cleared after printing, so each report lists only new ones.
        ShadowPhoneSoundPool.heard.clear();
        View decor = a.getWindow().getDecorView();
        // The size is at least 1x1, since createBitmap rejects a zero size before layout.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // roots lists the top window first, so iterating in reverse paints the activity's window
        // first and its dialogs and popups over it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (!root.isShown()) continue;
            int[] at = new int[2];
            // Each window is drawn at its own screen location, so a centred dialog lands where it
            // shows.
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Worked: the third shot taken while MainActivity is in front is written as
        // 02-MainActivity.png.
        File out = new File(dir, String.format("%02d-%s.png", shot++, name));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  screenshot: " + out);
    }

    private static void texts(View v, List<String> out) {
        // Hidden views and their whole subtrees are skipped, and empty texts are left out.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
