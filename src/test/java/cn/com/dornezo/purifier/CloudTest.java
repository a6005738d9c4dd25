/*
 * Base for tests that drive real activities under Robolectric while Cloud and PurifierDevice
 * answer the app's network traffic. Before each test both are started, Cloud is reset and the
 * phone's device id is fixed. Screens opened through start are recorded, so teardown can cancel
 * the app's queued requests and then destroy those screens newest first. await polls by idling the
 * main looper between short sleeps, which lets answers from network threads reach the UI. post,
 * signUp and addPurifier set up accounts and bound purifiers directly, without going through the
 * screens.
 */
package cn.com.dornezo.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.Encryptor;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.http.ResponseParser;
import cn.com.dornezo.purifier.http.core.RequestManager;
import cn.com.dornezo.purifier.model.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Cloud;
import standin.PurifierDevice;

/**
 * Runs the app's activities against the cloud and device stand-ins; activities opened here are
 * destroyed after each test, with the requests still queued.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTest {

    /**
     * Holds every controller built by start, in creation order; teardown walks it backwards so
     * that later screens are destroyed before earlier ones.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        Cloud.start();
        PurifierDevice.start();
        Cloud.reset();
        // The phone's IMEI, which the SMS request carries.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @After
    public void closeActivities() {
        // The filter accepts every request, so the app's whole queue is cancelled before any
        // screen is torn down.
        RequestManager.getInstance().getRequestQueue().cancelAll(request -> true);
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Screens that a test has already destroyed itself are skipped, so destroy never runs
            // twice on one controller.
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        // Runs whatever the teardown lifecycle calls posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    /**
     * setup drives the new activity through create, start and resume up to visible; the controller
     * is recorded first so that teardown covers it.
     */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Opens the activity the app started last, after checking that it is of this type. */
    protected <T extends Activity> T openNext(Class<T> type) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // sees only activities started after this one.
        Intent next = nextStarted();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper and the network threads run until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) {
        // Gives up after 500 rounds of idle, check and 20 ms sleep, which is at least 10 s of
        // sleeping. The condition is checked after each idle, so callbacks that network threads
        // posted to the main looper have already run.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent awaitStarted(Class<? extends Activity> type) {
        // The condition consumes the intent when it reads it, so the one-element array keeps it
        // for the checks after the wait.
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " started", () -> (next[0] = nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static AlertDialog awaitDialog() {
        // A dialog that was dismissed earlier stays the latest one, so the wait also requires it
        // to be showing.
        await("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Sets the text directly, so the click that follows reads this value.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs any work the click handler posted to the main looper.
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Posts a form to the cloud as the app does, and returns the answer's data. */
    protected static String post(String url, String... keysAndValues) {
        // Any failure, including a non-200 code, is turned into an AssertionError, so the test
        // fails where the call was made.
        try {
            StringBuilder form = new StringBuilder();
            // Arguments come in key and value pairs, and only the values are URL-encoded: ("type",
            // "register", "mobile", m) becomes type=register&mobile=m. An odd count runs past the
            // array's end.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            String answer = body.toString("UTF-8");
            // The whole answer is used as the assertion message, so a refused call shows what the
            // server sent.
            assertEquals(answer, 200, new JSONObject(answer).getInt("code"));
            return ResponseParser.getData(answer);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Produces the same hex digest the app sends for a password, so server-side records match what
     * a user would type.
     */
    protected static String digest(String password) {
        try {
            return new Encryptor().encrypt(password.getBytes("UTF8"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user on the cloud and stores it as the app's logged-in user. */
    protected static UserInfo signUp(String mobile, String password) {
        // Requests the SMS code first; the register call then reads that code back from Cloud
        // instead of from a message.
        post("https://sms-service.example/user/sms", "type", "register", "mobile", mobile);
        String data = post("http://api.service.example/user/register", "mobile", mobile,
                "password", digest(password), "sms", Cloud.lastSmsCode(mobile));
        // Saving the returned user makes the app treat this account as logged in for the rest of
        // the test.
        UserInfo user = GsonUtils.fromJson(data, UserInfo.class);
        UserStore.saveUser(user);
        return user;
    }

    /** Configures the device stand-in and binds it to the stored user; returns the purifier id. */
    protected static String addPurifier(String name) {
        // Prepares the next device and keeps its token, which the bind call sends.
        String token = PurifierDevice.nextDevice();
        // The device answers Wi-Fi settings over TCP; a configured device counts as online.
        new cn.com.dornezo.purifier.home.device.WifiConfigThread("home-wifi", "pw").run();
        post("http://api.device-cloud.example/device/bind", "deviceToken", token, "modelId", "1",
                "name", name, "status", "1", "token", UserStore.getUser().getToken());
        // Looks the new purifier up in Cloud by the name it was bound with.
        return Cloud.purifier(name).get("id");
    }
}
