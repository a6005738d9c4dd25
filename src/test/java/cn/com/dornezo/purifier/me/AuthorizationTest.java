package cn.com.dornezo.purifier.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.home.activity.AddAuthActivity;
import cn.com.dornezo.purifier.home.activity.DetailListActivity;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.activity.MyAuthActivity;
import cn.com.dornezo.purifier.model.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Cloud;

/** MyAuthActivity and AddAuthActivity with several users on the cloud stand-in. */
public class AuthorizationTest extends CloudTest {

    private static final String OWNER = "13900000011", GUEST = "13900000012";

    private MyAuthActivity openList(int rows) {
        MyAuthActivity screen = open(MyAuthActivity.class, new Intent());
        awaitRows(screen, rows);
        return screen;
    }

    private static void awaitRows(MyAuthActivity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        await(rows + " rows", () -> list.getAdapter().getCount() == rows);
    }

    /** The list's own row view, after a layout pass. */
    private static View row(MyAuthActivity screen, int position) {
        ListView list = screen.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerInvitesAndTheGuestAgrees() {
        UserInfo guest = signUp(GUEST, "guest-pw");
        signUp(OWNER, "owner-pw");
        addPurifier("客厅");

        MyAuthActivity list = openList(1);
        View own = row(list, 0);
        assertEquals("客厅", text(own, R.id.nameTextView));
        assertEquals("未授权", text(own, R.id.msgTextView));
        click(own.findViewById(R.id.button));
        AddAuthActivity add = openNext(AddAuthActivity.class);
        click(add, R.id.submitButton);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.mobileEditText, GUEST);
        click(add, R.id.submitButton);
        awaitToast("授权成功");
        assertTrue(add.isFinishing());
        assertEquals(GUEST, Cloud.purifier("客厅").get("invited"));

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await("the list reloaded", () -> "已授权".equals(text(row(list, 0), R.id.msgTextView)));

        UserStore.saveUser(guest);
        MyAuthActivity guestList = openList(1);
        View invitation = row(guestList, 0);
        assertEquals(OWNER + "\n向您发送了授权邀请", text(invitation, R.id.msgTextView));
        click(invitation.findViewById(R.id.agreeButton));
        awaitToast("操作成功");
        await("the accepted row", () -> row(guestList, 0).findViewById(R.id.cancleButton) != null);
        assertEquals(GUEST, Cloud.purifier("客厅").get("shared"));

        HomeActivity home = open(HomeActivity.class, new Intent());
        ListView devices = home.findViewById(R.id.listView);
        await("the shared purifier", () -> devices.getAdapter().getCount() == 1);
        assertEquals("客厅", text(devices.getAdapter().getView(0, null, devices), R.id.nameTextView));
    }

    /** The owner invites a user as the app does; the answer carries no state the tests read. */
    private static void invite(String purifierId, String mobile) {
        post("http://api.device-cloud.example/user/auth/add", "id", purifierId, "mobile", mobile,
                "token", UserStore.getUser().getToken());
    }

    @Test
    public void ownerAtTheLimitShowsSubUsersAndDeletesOne() {
        String[] guests = {GUEST, "13900000013", "13900000014"};
        for (String mobile : guests) {
            signUp(mobile, "pw");
        }
        signUp(OWNER, "owner-pw");
        String id = addPurifier("卧室");
        for (String mobile : guests) {
            invite(id, mobile);
        }

        MyAuthActivity screen = openList(1);
        View own = row(screen, 0);
        TextView button = own.findViewById(R.id.button);
        assertEquals("授权已达上限", button.getText().toString());
        assertFalse(button.isClickable());
        ListView subs = own.findViewById(R.id.autoHeightListView);
        assertEquals(View.GONE, subs.getVisibility());
        click(own.findViewById(R.id.msgTextView));
        assertEquals(View.VISIBLE, subs.getVisibility());
        click(own.findViewById(R.id.msgTextView));
        assertEquals(View.GONE, subs.getVisibility());

        click(own.findViewById(R.id.msgTextView));
        row(screen, 0);
        View first = subs.getChildAt(0);
        assertEquals("1. " + GUEST, text(first, R.id.mobileTextView));
        click(first.findViewById(R.id.deleteImageView));
        click(awaitDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(String.join(",", guests), Cloud.purifier(id).get("invited"));
        click(first.findViewById(R.id.deleteImageView));
        click(awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("操作成功");
        assertEquals(guests[1] + "," + guests[2], Cloud.purifier(id).get("invited"));
        await("the list reloaded", () -> text(row(screen, 0), R.id.button).equals("添加授权"));
        // The row's view is reused: it must not keep the limit's look.
        TextView reloaded = row(screen, 0).findViewById(R.id.button);
        assertTrue(reloaded.isClickable());
        assertEquals(R.drawable.common_button_normal, shadowOf(reloaded.getBackground()).getCreatedFromResId());
        assertEquals(2, ((ListView) row(screen, 0).findViewById(R.id.autoHeightListView)).getAdapter().getCount());
    }

    @Test
    public void guestRejectsOneAndCancelsAnother() {
        UserInfo guest = signUp(GUEST, "guest-pw");
        signUp(OWNER, "owner-pw");
        String kept = addPurifier("书房");
        String declined = addPurifier("厨房");
        invite(kept, GUEST);
        invite(declined, GUEST);
        UserStore.saveUser(guest);
        post("http://api.example/user/auth/ack", "id", kept, "inviteStatus", "1", "token", guest.getToken());

        MyAuthActivity screen = openList(2);
        assertEquals("厨房", text(row(screen, 0), R.id.nameTextView));
        click(row(screen, 0).findViewById(R.id.rejectButton));
        awaitToast("操作成功");
        awaitRows(screen, 1);
        assertEquals("", Cloud.purifier(declined).get("invited"));

        View accepted = row(screen, 0);
        assertEquals("书房", text(accepted, R.id.nameTextView));
        click(accepted.findViewById(R.id.cancleButton));
        click(awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("操作成功");
        awaitRows(screen, 0);
        assertEquals("", Cloud.purifier(kept).get("shared"));
    }

    /** Opens the purifier's detail page from the device list and taps the More menu's "增加授权". */
    private void addFromMoreMenu(String name) {
        HomeActivity home = open(HomeActivity.class, new Intent());
        ListView devices = home.findViewById(R.id.listView);
        await("the device list", () -> devices.getAdapter().getCount() == 1);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        DetailListActivity detail = openNext(DetailListActivity.class);
        await("the detail", () -> name.equals(((TextView) detail.findViewById(R.id.nameTextView)).getText().toString()));
        click(detail, R.id.moreImageView);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.addAuthTextView));
    }

    @Test
    public void moreMenuAddsUntilTheLimit() {
        String[] guests = {"13900000021", "13900000022", "13900000023"};
        for (String mobile : guests) {
            signUp(mobile, "pw");
        }
        signUp(OWNER, "owner-pw");
        String id = addPurifier("客厅");
        invite(id, guests[0]);
        invite(id, guests[1]);

        addFromMoreMenu("客厅");
        AddAuthActivity add = openNext(AddAuthActivity.class);
        type(add, R.id.mobileEditText, guests[0]);
        click(add, R.id.submitButton);
        awaitToast("该用户已被邀请");
        assertFalse(add.isFinishing());
        type(add, R.id.mobileEditText, guests[2]);
        click(add, R.id.submitButton);
        awaitToast("授权成功");
        assertEquals(String.join(",", guests), Cloud.purifier(id).get("invited"));

        addFromMoreMenu("客厅");
        assertEquals("授权已达上限", ShadowToast.getTextOfLatestToast());
    }
}
