/*
 * Exercises the More popup on a purifier's detail page from start to finish. Each test signs a
 * user up, adds purifiers, reaches the detail page through the Home list with openDetail, and
 * opens the popup with more. It then acts on one entry and checks both the screen and the record
 * Cloud.purifier returns for that id. The home controller is kept for the whole test, so later
 * detail opens and the Home restart cycle reuse the same activity. Requests made outside the UI go
 * through post with the token from UserStore, so signUp must run before token() is read.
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
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.home.activity.AddAuthActivity;
import cn.com.dornezo.purifier.home.activity.DetailListActivity;
import cn.com.dornezo.purifier.home.activity.DeviceUpgradeActivity;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.activity.UpdateNameActivity;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;
import cn.com.dornezo.purifier.model.UserInfo;

import com.baidu.location.LocationClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

import standin.Cloud;

/** The detail page's More menu, on the cloud stand-in. */
public class DeviceMoreTest extends CloudTest {

    /**
     * Created lazily by openDetail and kept for the rest of the test. A second openDetail
     * therefore taps the same Home list, and the rename and unbind tests can cycle this one
     * activity back to resumed to make its list reload.
     */
    private ActivityController<HomeActivity> home;

    /** Opens Home, taps the list's first row and waits for the detail page to show that purifier. */
    private View openDetail(String name) {
        // JUnit builds a fresh test instance for each test method, so this is null at the first
        // call of each test and Home is started once per test.
        if (home == null) {
            home = start(HomeActivity.class, new Intent());
        }
        ListView list = home.get().findViewById(R.id.listView);
        // The list fills asynchronously, so clicking before the adapter has a row would hit
        // nothing.
        await("the device list", () -> list.getAdapter().getCount() > 0);
        // Row 0 is tapped, which fits these tests because the current user has a single purifier
        // in the list.
        list.performItemClick(null, 0, 0);
        DetailListActivity detail = openNext(DetailListActivity.class);
        // The first fragment of the detail activity is taken as the purifier's page.
        Fragment page = detail.getSupportFragmentManager().getFragments().get(0);
        TextView title = page.getView().findViewById(R.id.nameTextView);
        // Waiting for the exact name, rather than any text, makes sure the page shows this
        // purifier's data before the caller reads it.
        await("the detail", () -> name.equals(title.getText().toString()));
        return page.getView();
    }

    /**
     * Taps the page's more icon and returns the content view of the newest popup, after asserting
     * that it is showing, so callers can find the menu rows inside it.
     */
    private static View more(View page) {
        click(page.findViewById(R.id.moreImageView));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the drawable resource the background was created from. This is how the switch state
     * is read here: the press drawable means on and the normal drawable means off.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * A new purifier starts with the error reminder on and the child lock off. Tapping the error
     * row turns the reminder off ("0" on the cloud), tapping the lock image turns the lock on
     * ("1"), and both switch drawables swap to match.
     */
    @Test
    public void switchesFlipOnTheCloudAndTheMenu() {
        signUp("13900000101", "secret");
        String id = addPurifier("客厅");
        View menu = more(openDetail("客厅"));
        ImageView errMsg = menu.findViewById(R.id.errMsgImageView);
        ImageView childLock = menu.findViewById(R.id.childLockImageView);
        assertEquals(R.drawable.common_switch_press, background(errMsg));
        assertEquals(R.drawable.common_switch_normal, background(childLock));

        // The error switch is toggled through its whole row, while the child lock is toggled
        // through its image, so both tap targets are covered.
        click(menu.findViewById(R.id.errMsgLayout));
        awaitToast("运行异常提醒功能关闭");
        assertEquals("0", Cloud.purifier(id).get("errorreminder"));
        assertEquals(R.drawable.common_switch_normal, background(errMsg));

        click(childLock);
        awaitToast("儿童锁功能开启");
        assertEquals("1", Cloud.purifier(id).get("childlock"));
        assertEquals(R.drawable.common_switch_press, background(childLock));
    }

    /**
     * Switching the purifier off through the mode endpoint before the page opens makes the menu
     * refuse the child lock. The offline toast is already the latest toast right after the click,
     * and childlock stays "0".
     */
    @Test
    public void switchesOfAnOffPurifierSendNothing() {
        signUp("13900000102", "secret");
        String id = addPurifier("卧室");
        post("http://api.example/device/mode", "id", id, "switchStatus", "0", "token", token());
        View menu = more(openDetail("卧室"));
        click(menu.findViewById(R.id.childLockLayout));
        assertEquals("设备已离线", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Cloud.purifier(id).get("childlock"));
    }

    /**
     * A name of only spaces is refused locally as empty. A real name is then saved on the cloud,
     * closes the rename screen, and shows on the still-open detail page and, after Home is cycled,
     * in the first list row.
     */
    @Test
    public void renameRefusesAnEmptyNameThenSaves() {
        signUp("13900000103", "secret");
        String id = addPurifier("客厅");
        View page = openDetail("客厅");
        click(more(page).findViewById(R.id.nameTextView));
        UpdateNameActivity rename = openNext(UpdateNameActivity.class);
        assertEquals("客厅", text(rename.findViewById(R.id.nameEditText)));

        type(rename, R.id.nameEditText, "  ");
        click(rename, R.id.submitButton);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());

        type(rename, R.id.nameEditText, "书房");
        click(rename, R.id.submitButton);
        awaitToast("名称修改成功");
        assertTrue(rename.isFinishing());
        assertEquals("书房", Cloud.purifier(id).get("name"));
        await("the detail's new name", () -> "书房".equals(text(page.findViewById(R.id.nameTextView))));
        // Running the controller through pause, stop, restart, start and resume brings Home back
        // as a user returning to it would. The row is awaited because the reload is asynchronous.
        home.pause().stop().restart().start().resume();
        ListView list = home.get().findViewById(R.id.listView);
        await("the list's new name", () -> list.getChildCount() > 0
                && "书房".equals(text(list.getChildAt(0).findViewById(R.id.nameTextView))));
    }

    /**
     * The check shows the purifier's version 1.0.0 and the newer firmware's note. Tapping 更新 sets
     * upgrading to "1" on the cloud, and a fresh screen built from the same intent then shows
     * 正在更新.
     */
    @Test
    public void firmwareCheckThenUpgrade() {
        signUp("13900000104", "secret");
        String id = addPurifier("客厅");
        click(more(openDetail("客厅")).findViewById(R.id.upgradeTextView));
        DeviceUpgradeActivity upgrade = openNext(DeviceUpgradeActivity.class);
        await("the check", () -> "1.0.0".equals(text(upgrade.findViewById(R.id.versionTextView))));
        assertEquals("客厅", text(upgrade.findViewById(R.id.nameTextView)));
        assertEquals("新版本 1.0.3：修正定时关机后屏幕不熄灭的问题", text(upgrade.findViewById(R.id.descriptionTextView)));
        ImageView image = upgrade.findViewById(R.id.deviceImageView);
        // The device picture loads separately from the version check, so it gets its own wait.
        await("the picture", () -> image.getDrawable() != null);

        Button button = upgrade.findViewById(R.id.button);
        assertEquals("更新", button.getText().toString());
        click(button);
        awaitToast("操作成功");
        assertEquals("1", Cloud.purifier(id).get("upgrading"));
        // Reusing the first screen's intent hands the same purifier extras to the new instance.
        Button again = open(DeviceUpgradeActivity.class, upgrade.getIntent()).findViewById(R.id.button);
        await("the next check", () -> "正在更新".equals(again.getText().toString()));
    }

    /**
     * The latest firmware is set to 1.0.0, the version the purifier reports in the test above, so
     * the check shows 当前为最新 instead of offering an update.
     */
    @Test
    public void firmwareUpToDate() {
        signUp("13900000105", "secret");
        addPurifier("客厅");
        Cloud.setLatestFirmware("1", "1.0.0");
        click(more(openDetail("客厅")).findViewById(R.id.upgradeTextView));
        Button button = openNext(DeviceUpgradeActivity.class).findViewById(R.id.button);
        await("the check", () -> "当前为最新".equals(button.getText().toString()));
    }

    /**
     * Confirming the dialog removes the purifier record entirely (Cloud.purifier returns null) and
     * finishes the detail activity. After Home is cycled, its list has no rows.
     */
    @Test
    public void unbindClosesTheDetailAndLeavesTheList() {
        signUp("13900000106", "secret");
        String id = addPurifier("客厅");
        View page = openDetail("客厅");
        click(more(page).findViewById(R.id.unBindTextView));
        AlertDialog dialog = awaitDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("解除连接成功");
        assertNull(Cloud.purifier(id));
        // The page view's context is the detail activity, so its finishing state shows that the
        // detail closed itself.
        assertTrue(((Activity) page.getContext()).isFinishing());
        home.pause().stop().restart().start().resume();
        ListView list = home.get().findViewById(R.id.listView);
        await("the empty list", () -> list.getAdapter().getCount() == 0);
    }

    /**
     * Seeds the location manager with a GPS fix and the LocationClient geocoder with one address
     * before any screen opens. Confirming calibration stores province, city and district joined by
     * spaces. A freshly opened menu shows city and district joined by " | ".
     */
    @Test
    public void calibrateSendsThePhonesLastLocation() {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.13);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        shadowOf(LocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));

        signUp("13900000107", "secret");
        String id = addPurifier("客厅");
        click(more(openDetail("客厅")).findViewById(R.id.locationTextView));
        click(awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("校正成功");
        assertEquals("浙江省 杭州市 西湖区", Cloud.purifier(id).get("lastLocation"));
        // Opening the detail a second time gives a page loaded after the calibration, so the
        // menu's location row reflects the stored value.
        View menu = more(openDetail("客厅"));
        assertEquals("杭州市 | 西湖区", text(menu.findViewById(R.id.curLocationTextView)));
    }

    /**
     * The usage page loads its help URL and takes its title from the title the page reports. A
     * link is handled inside the same WebView: shouldOverrideUrlLoading returns true, the privacy
     * page becomes the last loaded URL, and no activity starts.
     */
    @Test
    public void usagePageTitleFollowsThePageAndLinksStayInside() {
        signUp("13900000108", "secret");
        addPurifier("客厅");
        click(more(openDetail("客厅")).findViewById(R.id.useTextView));
        WebViewActivity web = openNext(WebViewActivity.class);
        WebView view = web.findViewById(R.id.webview);
        assertEquals("http://service.example/static/use-1.html", shadowOf(view).getLastLoadedUrl());
        // Calling the chrome client directly delivers a title the way a loaded page would.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "净化器使用说明");
        assertEquals("净化器使用说明", text(web.findViewById(R.id.titleTextView)));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://service.example/static/privacy.html"));
        assertEquals("http://service.example/static/privacy.html", shadowOf(view).getLastLoadedUrl());
        assertNull(nextStarted());
    }

    /**
     * Three other users are signed up first so they exist to be authorized; the owner signs up
     * last and so is current. The first tap opens AddAuthActivity with this purifier's id and
     * name. After three grants, the next tap only shows the limit toast.
     */
    @Test
    public void addAuthorizationOpensForThisPurifierUntilTheLimit() {
        // n runs from 1 to 3, giving the mobiles 13900000211, 13900000212 and 13900000213, which
        // are authorized below.
        for (int n = 1; n <= 3; n++) {
            signUp("1390000021" + n, "secret");
        }
        signUp("13900000209", "secret");
        String id = addPurifier("客厅");
        click(more(openDetail("客厅")).findViewById(R.id.addAuthTextView));
        Intent add = awaitStarted(AddAuthActivity.class);
        assertEquals(id, add.getStringExtra("id"));
        assertEquals("客厅", add.getStringExtra("name"));
        for (int n = 1; n <= 3; n++) {
            // The grants go straight to the cloud with the owner's token. After these three, the
            // menu reports 授权已达上限 and starts nothing.
            post("http://api.device-cloud.example/user/auth/add", "id", id, "mobile", "1390000021" + n, "token", token());
        }
        click(more(openDetail("客厅")).findViewById(R.id.addAuthTextView));
        assertEquals("授权已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /**
     * The owner invites the guest, and the guest accepts with their own token. The guest is then
     * stored as the current user, so Home lists the shared purifier, and its detail page hides the
     * more icon.
     */
    @Test
    public void aSharedPurifierHasNoMoreIcon() {
        UserInfo guest = signUp("13900000110", "secret");
        signUp("13900000111", "secret");
        String id = addPurifier("客厅");
        post("http://api.device-cloud.example/user/auth/add", "id", id, "mobile", "13900000110", "token", token());
        post("http://api.device-cloud.example/user/auth/ack", "id", id, "inviteStatus", "1", "token", guest.getToken());
        // Storing the guest makes the guest the current user for the Home and detail screens
        // opened next.
        UserStore.saveUser(guest);
        View more = openDetail("客厅").findViewById(R.id.moreImageView);
        assertEquals(View.GONE, more.getVisibility());
    }

    /**
     * The token of whoever UserStore holds now, meaning the user who signed up or was saved last.
     */
    private static String token() {
        return UserStore.getUser().getToken();
    }
}
