/*
 * Drives Home and the purifier detail pager through the real activities. home() signs one user up
 * with two purifiers, unplugs the first so it shows offline, and opens Home; openDetail builds on
 * it by tapping the second row and returning that pager page. Tests then act on the page and check
 * both the widgets and the record Cloud.purifier returns by name. The home and detail fields are
 * set only by those two helpers, so page() works only after openDetail. Custom views are read by
 * reflection, and drawables by the resource ids they were created from.
 */
package cn.com.dornezo.purifier.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabWidget;
import android.widget.TextView;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.home.activity.DetailListActivity;
import cn.com.dornezo.purifier.home.activity.DeviceTypeListActivity;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.device.LastLocation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Cloud;
import standin.PurifierDevice;

/** Home tabs, device list, detail page, power, mode and timer, on the stand-ins. */
public class DevicesTest extends CloudTest {

    /**
     * Set by home() with the activity already created, so list() can be called straight after.
     */
    private HomeActivity home;
    /**
     * Set by openDetail; page() reads its pager and cannot work before that.
     */
    private DetailListActivity detail;

    /** Signs up with two purifiers, 客厅 gone offline and 卧室 on, and opens Home at its two rows. */
    private void home() {
        signUp("13900000201", "secret");
        addPurifier("客厅");
        addPurifier("卧室");
        // Unplugging the device by its deviceToken leaves 客厅 offline while 卧室 stays on.
        PurifierDevice.unplug(Cloud.purifier("客厅").get("deviceToken"));
        home = open(HomeActivity.class, new Intent());
        // Child views are awaited, not the adapter count, because the tests read rows through
        // getChildAt.
        await("two rows", () -> list().getChildCount() == 2);
    }

    /** The device list as the tab shows it now (a new view each time the tab comes back). */
    private ListView list() {
        return home.findViewById(R.id.listView);
    }

    /** Taps 卧室's row and returns its page of the detail pager once loaded. */
    private View openDetail() {
        home();
        // Row 1 is 卧室, the second purifier added. The pager opens at that position, as the detail
        // test checks with getCurrentItem.
        shadowOf(list()).performItemClick(1);
        detail = openNext(DetailListActivity.class);
        View page = page(1);
        // Any non-empty name shows the page has loaded, since only 卧室's page is opened here.
        await("卧室's page", () -> text(page, R.id.nameTextView).length() > 0);
        return page;
    }

    private View page(int index) {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the adapter already holds for that position or
        // creates one. That lets page(0) reach the offline purifier's page even though it is off
        // screen.
        return ((Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, index)).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Reads a field of the circular progress view by reflection, because its top and bottom text
     * are not held in a TextView.
     */
    private static Object ring(View page, String field) {
        return ReflectionHelpers.getField(page.findViewById(R.id.circleProgressBar), field);
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable, where the mode buttons carry their
     * icons.
     */
    private static int icon(TextView button) {
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /** Taps a control and checks the label it shows until the purifier answers (which may come at the next idle). */
    private static void press(View control, TextView label, String pending) {
        // performClick is called directly, so the label can be read before the looper delivers the
        // purifier's answer.
        control.performClick();
        assertEquals(pending, label.getText().toString());
    }

    private static void press(TextView control, String pending) {
        press(control, control, pending);
    }

    /** Waits as await does, and checks the page caught up at the first polls, not when the ten polls run out. */
    private static void awaitSoon(String what, BooleanSupplier condition) {
        // Elapsed wall time around await must stay under 5000 ms for the wait to count as caught
        // up early.
        long start = System.currentTimeMillis();
        await(what, condition);
        assertTrue(what + " only after the polls ran out", System.currentTimeMillis() - start < 5000);
    }

    /**
     * A tab is checked by its title, its current text colour resolved from colorId, and the
     * resource its icon came from. The chosen tab is expected blue with a press icon, and the
     * other gray with a normal icon.
     */
    private static void assertTab(TabWidget tabs, int index, String title, int iconId, int colorId) {
        View tab = tabs.getChildTabViewAt(index);
        TextView titleView = tab.findViewById(R.id.tab_tv_text);
        assertEquals(title, titleView.getText().toString());
        assertEquals(color(colorId), titleView.getCurrentTextColor());
        assertEquals(iconId, shadowOf(((ImageView) tab.findViewById(R.id.tab_iv_image)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A simulated GPS fix set before Home opens must reach LastLocation. Switching to the second
     * tab swaps the highlight and shows the user's mobile and 2台设备 for the two purifiers home()
     * added.
     */
    @Test
    public void homeTabsHighlightTheChosenTab() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.93);
        here.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        home();
        assertEquals(22.54, LastLocation.getLatitude(), 1e-9);
        assertEquals(113.93, LastLocation.getLongitude(), 1e-9);
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        assertTab(tabs, 0, "我的设备", R.drawable.home_device_press, R.color.blue);
        assertTab(tabs, 1, "个人中心", R.drawable.home_personal_center_normal, R.color.gray);

        click(tabs.getChildTabViewAt(1));
        assertTab(tabs, 0, "我的设备", R.drawable.home_device_normal, R.color.gray);
        assertTab(tabs, 1, "个人中心", R.drawable.home_personal_center_press, R.color.blue);
        View center = home.findViewById(android.R.id.tabcontent);
        assertEquals("13900000201", text(center, R.id.mobileTextView));
        assertEquals("2台设备", text(center, R.id.deviceCountTextView));
        // LastLocation is static state, so it is reset here to keep these coordinates out of later
        // tests.
        LastLocation.setLocation("", "", "", 0, 0);
    }

    /**
     * Row 0 is offline with its detail line hidden, and row 1 is on in auto mode with a PM2.5
     * reading. After the purifier is set to mode 3 and switched off on the cloud, leaving and
     * re-entering the device tab reloads the row. The title's right icon opens the device type
     * list.
     */
    @Test
    public void deviceListShowsEachPurifierAndReloadsOnReturn() {
        home();
        View living = list().getChildAt(0);
        View bedroom = list().getChildAt(1);
        assertEquals("客厅", text(living, R.id.nameTextView));
        assertEquals("离线", text(living, R.id.statusTextView));
        assertEquals(View.GONE, living.findViewById(R.id.detailTextView).getVisibility());
        assertEquals("卧室", text(bedroom, R.id.nameTextView));
        assertEquals("开机", text(bedroom, R.id.statusTextView));
        // The pipe is escaped because matches treats a bare pipe as alternation; the PM2.5 value
        // varies, so only its digits are checked.
        assertTrue(text(bedroom, R.id.detailTextView).matches("模式：自动 \\| PM2.5：\\d+"));
        // The list request carries the user's token.
        assertEquals("https", Cloud.lastScheme("/device/list"));

        // The purifier is set to speed 2 and turned off elsewhere; back on the tab the list shows it.
        String id = Cloud.purifier("卧室").get("id"), token = UserStore.getUser().getToken();
        // Mode "3" maps to 二档, as the mode test below shows: the speeds set modes 2 to 4.
        post("http://api.example/device/mode", "id", id, "mode", "3", "token", token);
        post("http://api.example/device/mode", "id", id, "switchStatus", "0", "token", token);
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        // Leaving the device tab and coming back triggers the reload; the row is awaited because
        // the request is asynchronous.
        click(tabs.getChildTabViewAt(1));
        click(tabs.getChildTabViewAt(0));
        await("the reloaded row", () -> "关机".equals(text(list().getChildAt(1), R.id.statusTextView)));
        assertEquals("模式：二档", text(list().getChildAt(1), R.id.detailTextView));

        click(((CommonTitleView) home.findViewById(R.id.commonTitleView)).getRightImageView());
        awaitStarted(DeviceTypeListActivity.class);
    }

    /**
     * The pager opens on 卧室's page, which shows the cloud's readings. 客厅's neighbouring page shows
     * 离线 in its ring. Faults reported later appear through the page's refresh as a marker, and its
     * dialog lists each message on its own line.
     */
    @Test
    public void detailPageShowsThePurifierAndListsItsErrors() {
        View page = openDetail();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getCurrentItem());
        Map<String, String> bedroom = Cloud.purifier("卧室");
        assertEquals("卧室", text(page, R.id.nameTextView));
        assertEquals("模式：自动 | 开机", text(page, R.id.modeTextView));
        assertEquals(bedroom.get("temperature"), text(page, R.id.temperatureTextView));
        assertEquals(bedroom.get("humidity"), text(page, R.id.humidityTextView));
        assertEquals(bedroom.get("totm"), text(page, R.id.totalWorkTimeTextView));
        assertTrue(text(page, R.id.totalPurifiedTimeTextView).matches("\\d+"));
        assertEquals("室外PM2.5：" + bedroom.get("pm2p5Out"), text(page, R.id.outsidePm25TextView));
        assertTrue(((String) ring(page, "topText")).matches("\\d+"));
        assertEquals("pm2.5", ring(page, "bottomText"));
        assertEquals(color(R.color.blue), ((ColorDrawable) page.getBackground()).getColor());
        // The offline purifier's ring shows 离线 where the other page shows a PM2.5 number.
        await("客厅's page", () -> "离线".equals(ring(page(0), "topText")));
        assertEquals("模式：自动 | 离线", text(page(0), R.id.modeTextView));

        // The purifier reports faults; the page's periodic refresh shows the marker.
        View marker = page.findViewById(R.id.errorImageView);
        assertEquals(View.GONE, marker.getVisibility());
        Cloud.reportErrors(bedroom.get("id"), List.of("滤网需要更换", "风机异常"));
        await("the error marker", () -> marker.getVisibility() == View.VISIBLE);
        click(marker);
        AlertDialog dialog = awaitDialog();
        assertEquals("异常提示", shadowOf(dialog).getTitle().toString());
        // Each fault is followed by a newline, including the last, so two faults give a message
        // ending in a newline.
        assertEquals("滤网需要更换\n风机异常\n", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
    }

    /**
     * Power shows 设置中 until the purifier answers, then 关机 with switchStatus "0" and 关机 in the
     * ring. While off, a mode tap changes neither the label nor mode, which stays "0", the value
     * behind the 自动 label. Powering on restores a numeric ring.
     */
    @Test
    public void powerTurnsThePurifierOffAndOnWhileModesWaitForIt() {
        View page = openDetail();
        TextView power = page.findViewById(R.id.switchTextView);
        press(power, "设置中");
        awaitSoon("the purifier off", () -> "关机".equals(power.getText().toString()));
        assertEquals("0", Cloud.purifier("卧室").get("switchStatus"));
        assertEquals("关机", ring(page, "topText"));

        // While off, the mode buttons are ignored.
        TextView sleep = page.findViewById(R.id.sleepTextView);
        // The shared click helper is enough here because no pending label is expected; sleep keeps
        // its idle text 睡眠.
        click(sleep);
        assertEquals("睡眠", sleep.getText().toString());
        assertEquals("0", Cloud.purifier("卧室").get("mode"));

        press(power, "设置中");
        awaitSoon("the purifier on", () -> "开机".equals(power.getText().toString()));
        assertEquals("1", Cloud.purifier("卧室").get("switchStatus"));
        assertTrue(((String) ring(page, "topText")).matches("\\d+"));
    }

    /**
     * Sleep sets mode 1, and speed button i sets mode i + 2, so 一档 is 2, 二档 is 3 and 三档 is 4. Each
     * pressed button takes its press icon. Choosing a speed returns sleep to its normal icon and
     * the background from the sleep colour to blue.
     */
    @Test
    public void modeButtonsSetSleepAndTheSpeeds() {
        View page = openDetail();
        TextView sleep = page.findViewById(R.id.sleepTextView);
        press(sleep, "设置中");
        awaitSoon("sleep mode", () -> "睡眠".equals(sleep.getText().toString()));
        assertEquals("1", Cloud.purifier("卧室").get("mode"));
        assertEquals(R.drawable.home_device_sleep_press, icon(sleep));
        assertEquals(color(R.color.sleep_mode), ((ColorDrawable) page.getBackground()).getColor());

        // The speeds are on the second page of the buttons.
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The button pager has two pages, as the indicator's two children show.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.circleIndicator)).getChildCount());
        int[] buttons = {R.id.lowSpeedTextView, R.id.intermediateSpeedTextView, R.id.highSpeedTextView};
        int[] pressed = {R.drawable.home_device_low_press, R.drawable.home_device_intermediate_press, R.drawable.home_device_high_press};
        String[] labels = {"一档", "二档", "三档"};
        for (int i = 0; i < 3; i++) {
            TextView speed = page.findViewById(buttons[i]);
            press(speed, "设置中");
            String label = labels[i];
            awaitSoon(label, () -> label.equals(speed.getText().toString()));
            assertEquals(String.valueOf(i + 2), Cloud.purifier("卧室").get("mode"));
            assertEquals(pressed[i], icon(speed));
        }
        assertEquals(R.drawable.home_device_sleep_normal, icon(sleep));
        assertEquals(color(R.color.blue), ((ColorDrawable) page.getBackground()).getColor());
    }

    /**
     * Choosing one hour then eight leaves only eight highlighted. OK closes the popup, shows the
     * pending timer text, and sets timing to 28800 seconds (8 × 3600), shown as 8小时0分钟后关机. Tapping
     * the clock again clears timing to "0" and hides the label.
     */
    @Test
    public void clockSetsATimerAndATapClearsIt() {
        View page = openDetail();
        ImageView clock = page.findViewById(R.id.clockImageView);
        click(clock);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View options = popup.getContentView();
        TextView one = options.findViewById(R.id.oneHourTextView);
        TextView eight = options.findViewById(R.id.eightHoursTextView);
        click(one);
        click(eight);
        assertEquals(color(R.color.gray_text), one.getCurrentTextColor());
        assertEquals(color(R.color.blue), eight.getCurrentTextColor());
        TextView timing = page.findViewById(R.id.timingTextView);
        // The pending text is read from the page's timing label, not from the OK button that was
        // pressed.
        press(options.findViewById(R.id.okTextView), timing, "定时设置中");
        assertFalse(popup.isShowing());
        awaitSoon("the 8 h timer", () -> "8小时0分钟后关机".equals(timing.getText().toString()));
        assertEquals("28800", Cloud.purifier("卧室").get("timing"));
        assertEquals(R.drawable.common_clock_press, shadowOf(clock.getDrawable()).getCreatedFromResId());

        // With a timer running, a clock tap clears it instead of reopening the options.
        press(clock, timing, "定时设置中");
        awaitSoon("the timer cleared", () -> timing.getVisibility() == View.INVISIBLE);
        assertEquals("0", Cloud.purifier("卧室").get("timing"));
        assertEquals(R.drawable.common_clock, shadowOf(clock.getDrawable()).getCreatedFromResId());
    }
}
