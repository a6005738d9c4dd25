/*
 * End-to-end tests of adding a purifier, from the device list's title icon through model, confirm,
 * Wi-Fi, network switch, connection and bind screens. One test opens each screen by hand from the
 * intent the previous one started. Another keeps its own back stack with settle and launch, which
 * act like the system by applying launch modes, finishing screens and reusing instances. The
 * remaining tests cover Wi-Fi being switched on, returning from the settings twice, a purifier
 * that is already bound, an unreachable purifier, and one that never comes online.
 */
package cn.com.dornezo.purifier.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.home.activity.DeviceBindActivity;
import cn.com.dornezo.purifier.home.activity.DeviceConfirmActivity;
import cn.com.dornezo.purifier.home.activity.DeviceConnectionActivity;
import cn.com.dornezo.purifier.home.activity.DeviceSwitchNetActivity;
import cn.com.dornezo.purifier.home.activity.DeviceTypeListActivity;
import cn.com.dornezo.purifier.home.activity.DeviceWifiActivity;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.device.WifiConfigThread;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Cloud;
import standin.PurifierDevice;

/** Adding a purifier from the device list's "+" icon, on both stand-ins. */
public class AddPurifierTest extends CloudTest {

    /**
     * Replaces the Wi-Fi scan results with one result per SSID; called with no names, it leaves
     * the scan empty.
     */
    private static void scanResults(String... ssids) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            results.add(result);
        }
        shadowOf(wifi).setScanResults(results);
    }

    /** Opens the switch-network screen, goes to the system settings and comes back. */
    private DeviceSwitchNetActivity switchNetwork(Intent intent) {
        // Goes through start so that teardown destroys this screen too.
        ActivityController<DeviceSwitchNetActivity> switchNet = start(DeviceSwitchNetActivity.class, intent);
        click(switchNet.get(), R.id.nextButton);
        // Next hands over to the system settings, and reading the intent here also removes it from
        // the started queue.
        assertEquals(Settings.ACTION_SETTINGS, nextStarted().getAction());
        // Stopping and restarting the screen acts out the user's return from the settings; the
        // tests expect the purifier's setup to follow this return.
        return switchNet.pause().stop().restart().start().resume().get();
    }

    private static ListView listOf(Activity activity) {
        return activity.findViewById(R.id.listView);
    }

    private static String nameAt(ListView list, int position) {
        // Builds a fresh row for the position from the adapter and reads its name, so the list
        // never needs a layout pass.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.nameTextView)).getText().toString();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void plusIconAddsAPurifierToTheList() {
        signUp("13900000101", "secret");
        // Readies a purifier for the setup, which later hands back its token.
        PurifierDevice.nextDevice();
        scanResults("home-wifi", "other-wifi");
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(((CommonTitleView) home.findViewById(R.id.commonTitleView)).getRightImageView());

        ListView models = listOf(openNext(DeviceTypeListActivity.class));
        // Models load asynchronously, so the test waits for all three before it reads row 1 or
        // clicks row 0.
        await("the models", () -> models.getAdapter().getCount() == 3);
        assertEquals("DZ-B2 客厅净化器", nameAt(models, 1));
        ImageView icon = models.getAdapter().getView(0, null, models).findViewById(R.id.typeIconImageView);
        // The model image also loads off the main thread, so its drawable arrives later than the
        // row.
        await("the model image", () -> icon.getDrawable() != null);
        models.performItemClick(null, 0, 0);

        DeviceConfirmActivity confirm = openNext(DeviceConfirmActivity.class);
        // Before the box is ticked, Next starts nothing, as the null check below confirms.
        click(confirm, R.id.nextButton);
        assertNull(nextStarted());
        click(confirm, R.id.checkBox);
        // Ticking the box switches Next to the normal button drawable, which is checked by
        // resource id.
        assertEquals(R.drawable.common_button_normal,
                shadowOf(confirm.findViewById(R.id.nextButton).getBackground()).getCreatedFromResId());
        click(confirm, R.id.nextButton);

        DeviceWifiActivity wifi = openNext(DeviceWifiActivity.class);
        // The password is typed with spaces on both sides; the device later receives it trimmed,
        // as wifi-pass.
        type(wifi, R.id.pwdEditText, " wifi-pass ");
        click(wifi, R.id.nextButton);
        Intent next = nextStarted();
        assertEquals("home-wifi", next.getStringExtra("wifi"));

        // The intent from the Wi-Fi screen, carrying the chosen SSID, is replayed into the
        // network-switch screen.
        switchNetwork(next);
        Intent connection = awaitStarted(DeviceConnectionActivity.class);
        assertEquals("home-wifi", PurifierDevice.lastSsid());
        assertEquals("wifi-pass", PurifierDevice.lastPassword());
        // The connection screen is given the token of the purifier that was just configured.
        assertEquals(PurifierDevice.token(), connection.getStringExtra("id"));

        // Opening the connection screen is what leads on to the bind screen awaited next.
        open(DeviceConnectionActivity.class, connection);
        DeviceBindActivity bind = open(DeviceBindActivity.class, awaitStarted(DeviceBindActivity.class));
        click(bind, R.id.nextButton);
        // With an empty name, Next only shows a toast and starts no screen.
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        type(bind, R.id.nameEditText, "卧室");
        click(bind, R.id.nextButton);

        // Binding returns to Home, whose list shows the new purifier once the reload finishes.
        ListView devices = listOf(open(HomeActivity.class, awaitStarted(HomeActivity.class)));
        await("the new purifier", () -> devices.getAdapter().getCount() == 1);
        assertEquals("卧室", nameAt(devices, 0));
        // Model row 0 was picked, and it is stored on the cloud as model "1".
        assertEquals("1", Cloud.purifier("卧室").get("model"));
    }

    /** The back stack as the host keeps it, bottom first, and every screen the app started. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Class names of the app screens launch has started, in order; addFromHome clears it so each
     * add is counted on its own.
     */
    private final List<String> started = new ArrayList<>();

    /**
     * Plays the host: destroys finished screens, and starts the app's screens as their resolved launch
     * mode and the intent's flags say. Robolectric itself applies neither.
     */
    private void settle() throws Exception {
        // Repeats until a full pass neither removes a screen nor launches one, since each launch
        // may finish screens and each finish may start another.
        for (boolean changed = true; changed; ) {
            changed = false;
            // Works from the top down; a finishing screen is paused, stopped and destroyed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    gone.pause().stop().destroy();
                    // Only when the removed screen was on top is the one below resumed. With
                    // [Home, A, B] and B finishing at i = 2, the size after removal is 2, so A
                    // resumes. With A finishing at i = 1 under B, the size becomes 2, not 1, and
                    // nothing resumes.
                    if (i == stack.size() && i > 0) {
                        stack.get(i - 1).restart().start().resume();
                    }
                    changed = true;
                }
            }
            // Handles one started intent per pass; any others wait for the next pass.
            Intent next = nextStarted();
            if (next != null) {
                launch(next);
                changed = true;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        // An intent without a component targets a system screen such as the Wi-Fi settings. The
        // top screen is only stopped and brought back, so its return path runs.
        if (intent.getComponent() == null) {
            // A system screen (the Wi-Fi settings): the user picks the network and comes back.
            top.pause().stop().restart().start().resume();
            return;
        }
        String name = intent.getComponent().getClassName();
        started.add(name);
        int launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(intent.getComponent(), 0).launchMode;
        // Clear-top applies for singleTask or singleInstance launch modes, or when the intent sets
        // FLAG_ACTIVITY_CLEAR_TOP.
        boolean clearTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        int open = stack.size() - 1;
        // Searches from the top for an existing screen of the same class; open ends at -1 when
        // there is none.
        while (open >= 0 && !stack.get(open).get().getClass().getName().equals(name)) {
            open--;
        }
        // When clear-top finds an instance, every screen above it is finished and destroyed, and
        // that instance receives the intent through newIntent instead of being created again.
        // Clear-top with no instance in the stack falls through and pushes a new one.
        if (clearTop && open >= 0) {
            while (stack.size() > open + 1) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                above.get().finish();
                above.pause().stop().destroy();
            }
            stack.get(open).restart().start().newIntent(intent).resume();
        } else {
            // The old top is paused before the new screen starts and stopped after it has resumed,
            // the order the framework uses when one screen covers another.
            top.pause();
            // start also records the controller in the base class, so teardown destroys screens
            // this stack no longer holds.
            stack.add(start((Class<? extends Activity>) Class.forName(name), intent));
            top.stop();
        }
    }

    private <T extends Activity> T awaitTop(Class<T> type) {
        // Each poll first settles the stack and then checks the type of the top screen, so
        // asynchronous navigation gets time to finish.
        await(type.getSimpleName() + " on top", () -> {
            try {
                settle();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return type.isInstance(stack.get(stack.size() - 1).get());
        });
        return type.cast(stack.get(stack.size() - 1).get());
    }

    /** From Home's "+" to the bind screen's button, through the real screens, with the purifier now waiting. */
    private void addFromHome(int model, String name) {
        // Clearing here makes assertOnlyHomeLeft count only the screens started by this add.
        started.clear();
        click(((CommonTitleView) awaitTop(HomeActivity.class).findViewById(R.id.commonTitleView)).getRightImageView());
        ListView models = listOf(awaitTop(DeviceTypeListActivity.class));
        await("the models", () -> models.getAdapter().getCount() == 3);
        // The position picks the model: row 0 is bound as model "1" and row 2 as model "3", as the
        // test below checks.
        models.performItemClick(null, model, model);
        DeviceConfirmActivity confirm = awaitTop(DeviceConfirmActivity.class);
        click(confirm, R.id.checkBox);
        click(confirm, R.id.nextButton);
        DeviceWifiActivity wifi = awaitTop(DeviceWifiActivity.class);
        type(wifi, R.id.pwdEditText, "wifi-pass");
        click(wifi, R.id.nextButton);
        // The system settings intent this starts is played out by launch's branch for intents
        // without a component.
        click(awaitTop(DeviceSwitchNetActivity.class), R.id.nextButton);
        DeviceBindActivity bind = awaitTop(DeviceBindActivity.class);
        type(bind, R.id.nameEditText, name);
        click(bind, R.id.nextButton);
    }

    /**
     * Afterwards only Home may remain on the stack, and the connection and bind screens must each
     * have been started exactly once during the add.
     */
    private void assertOnlyHomeLeft() {
        awaitTop(HomeActivity.class);
        assertEquals(1, stack.size());
        assertEquals(1, Collections.frequency(started, DeviceConnectionActivity.class.getName()));
        assertEquals(1, Collections.frequency(started, DeviceBindActivity.class.getName()));
    }

    @Test
    public void twoAddsInOneSessionEachBindTheirOwnModelAndLeaveOnlyHome() {
        signUp("13900000105", "secret");
        scanResults("home-wifi");
        stack.add(start(HomeActivity.class, new Intent()));

        // A fresh purifier is readied before each of the first two adds; the third add reuses the
        // last one on purpose.
        PurifierDevice.nextDevice();
        addFromHome(0, "阁楼");
        assertOnlyHomeLeft();
        PurifierDevice.nextDevice();
        addFromHome(2, "地下室");
        assertOnlyHomeLeft();
        assertEquals("1", Cloud.purifier("阁楼").get("model"));
        assertEquals("3", Cloud.purifier("地下室").get("model"));

        // The same purifier once more: the already-bound dialog's 确定 leaves only Home too.
        addFromHome(2, "又一台");
        // The third add binds a purifier already on this account, so the already-bound dialog
        // appears and its positive button leads back to Home.
        click(awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertOnlyHomeLeft();
        assertNull(Cloud.purifier("又一台"));
    }

    @Test
    public void wifiJustSwitchedOnGetsItsNetworksAtNext() {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off and the scan empty; opening the screen turns Wi-Fi on, as the next
        // check shows.
        manager.setWifiEnabled(false);
        scanResults();
        DeviceWifiActivity wifi = open(DeviceWifiActivity.class, new Intent().putExtra("type", "1"));
        assertTrue(manager.isWifiEnabled());
        // With no networks yet, Next starts nothing.
        click(wifi, R.id.nextButton);
        assertNull(nextStarted());

        // The scan has finished: Next fills the list, and the network picked goes on.
        scanResults("home-wifi");
        // Once results exist, the first Next only fills the list, and the second goes on with the
        // network that was picked.
        click(wifi, R.id.nextButton);
        assertNull(nextStarted());
        click(wifi, R.id.nextButton);
        assertEquals("home-wifi", nextStarted().getStringExtra("wifi"));
    }

    @Test
    public void comingBackFromTheSettingsTwiceSetsUpOnce() throws Exception {
        PurifierDevice.nextDevice();
        Intent intent = new Intent().putExtra("wifi", "home-wifi").putExtra("pwd", "pw").putExtra("type", "1");
        ActivityController<DeviceSwitchNetActivity> switchNet = start(DeviceSwitchNetActivity.class, intent);
        // The purifier is still busy with another phone, so the first setup waits for its answer.
        try (Socket otherPhone = new Socket(InetAddress.getLoopbackAddress(), 12345)) {
            switchNet.pause().stop().restart().start().resume();
            // The phone is locked and unlocked.
            switchNet.pause().stop().restart().start().resume();
        }
        // Waits up to 5 s for each live WifiConfigThread, so every setup has finished before the
        // checks.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof WifiConfigThread) {
                thread.join(5000);
            }
        }
        // The connection screen must start exactly once; the null check after idling rules out a
        // second start from the other return.
        awaitStarted(DeviceConnectionActivity.class);
        ShadowLooper.idleMainLooper();
        assertNull(nextStarted());
    }

    @Test
    public void aSecondBindShowsTheAlreadyBoundDialog() {
        signUp("13900000102", "secret");
        // The purifier is first bound to this user without the UI, so the bind below is a repeat.
        addPurifier("客厅");
        Intent again = new Intent().putExtra("type", "1").putExtra("id", PurifierDevice.token());
        DeviceBindActivity bind = open(DeviceBindActivity.class, again);
        type(bind, R.id.nameEditText, "又一台");
        click(bind, R.id.nextButton);

        AlertDialog dialog = awaitDialog();
        assertEquals("该设备已在您的账户下\n请勿重新绑定", message(dialog));
        assertNull(nextStarted());
        // The dialog's positive button leads to Home, and the repeated bind leaves no purifier
        // under the new name.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitStarted(HomeActivity.class);
        assertNull(Cloud.purifier("又一台"));

        // Another user's bind of the same purifier is refused with the cloud's message.
        signUp("13900000103", "secret");
        // A new user now holds the stored login; the same token is sent again, and this time the
        // refusal is a toast with no dialog.
        bind = open(DeviceBindActivity.class, again);
        type(bind, R.id.nameEditText, "又一台");
        click(bind, R.id.nextButton);
        awaitToast("该设备已被其他用户绑定");
        assertNull(nextStarted());
    }

    @Test
    public void anUnreachablePurifierLeadsBackToTheModelList() {
        // setProperty returns the previous value, which the finally block restores so that later
        // tests use the usual host.
        String host = System.setProperty("purifier.device.host", "127.0.0.2");
        DeviceSwitchNetActivity switchNet;
        try {
            switchNet = switchNetwork(new Intent().putExtra("wifi", "home-wifi").putExtra("pwd", "pw").putExtra("type", "1"));
            awaitToast("入网失败");
        } finally {
            System.setProperty("purifier.device.host", host);
        }
        awaitStarted(DeviceTypeListActivity.class);
        // After the failure toast, the switch screen has started the model list and is finishing
        // itself.
        assertTrue(switchNet.isFinishing());
    }

    @Test
    public void aPurifierNeverOnlineEndsInTheFailureDialog() throws Exception {
        signUp("13900000104", "secret");
        Intent offline = new Intent().putExtra("type", "1").putExtra("id", PurifierDevice.nextDevice());
        DeviceConnectionActivity connection = open(DeviceConnectionActivity.class, offline);
        // The screen's private tick counter is read and set through reflection.
        Field ticks = DeviceConnectionActivity.class.getDeclaredField("tickCount");
        ticks.setAccessible(true);
        // Waits for the first check to happen before the counter is moved forward.
        await("the first check", () -> tick(ticks, connection) == 1);
        // Tries 2 to 20 would take 3 s each; the next tick is the 21st.
        ticks.setInt(connection, 20);

        // When the checks run out, a dialog is shown; its positive button returns to the model
        // list without any other screen being started first.
        AlertDialog dialog = awaitDialog();
        assertEquals("连接失败,请检测净化器WiFi状态", message(dialog));
        assertNull(nextStarted());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitStarted(DeviceTypeListActivity.class);
    }

    /**
     * Wraps the reflective read so it can be used inside the await condition, which cannot throw
     * checked exceptions.
     */
    private static int tick(Field ticks, Object activity) {
        try {
            return ticks.getInt(activity);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
