package cn.com.dornezo.purifier.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dornezo.purifier.CloudTest;
import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.activity.MyAuthActivity;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;
import cn.com.dornezo.purifier.me.activity.FeedBackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Cloud;

/** The personal center tab and its rows (log out is in AccountTest). */
public class PersonalCenterTest extends CloudTest {

    private HomeActivity personalCenter(int devices) {
        HomeActivity home = open(HomeActivity.class, new Intent());
        ListView list = home.findViewById(R.id.listView);
        await("the device list", () -> list.getAdapter().getCount() == devices);
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndOpensItsRows() {
        signUp("13900000031", "other-pw");
        addPurifier("别人的");
        signUp("13900000032", "secret");
        addPurifier("客厅");
        addPurifier("卧室");

        HomeActivity home = personalCenter(2);
        assertEquals("13900000032", text(home, R.id.mobileTextView));
        assertEquals("2台设备", text(home, R.id.deviceCountTextView));

        click(home, R.id.authorizationLayout);
        awaitStarted(MyAuthActivity.class);
        click(home, R.id.agreementLayout);
        assertEquals("http://api.example/static/privacy.html", awaitStarted(WebViewActivity.class).getStringExtra("url"));
        click(home, R.id.popularScienceLayout);
        assertEquals("http://api.example/static/quality.html", awaitStarted(WebViewActivity.class).getStringExtra("url"));
        click(home, R.id.cleanLayout);
        assertEquals("缓存已清理完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusesEmptyAndReachesTheCloud() {
        signUp("13900000033", "secret");
        HomeActivity home = personalCenter(0);
        click(home, R.id.feedbackLayout);
        FeedBackActivity feedback = openNext(FeedBackActivity.class);

        type(feedback, R.id.contentEditText, "  ");
        click(feedback, R.id.submitButton);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Cloud.feedback().isEmpty());

        type(feedback, R.id.contentEditText, "夜里睡眠模式还是有点吵");
        click(feedback, R.id.submitButton);
        awaitToast("提交成功");
        assertTrue(feedback.isFinishing());
        List<Map<String, String>> received = Cloud.feedback();
        assertEquals(1, received.size());
        assertEquals("13900000033", received.get(0).get("mobile"));
        assertEquals("夜里睡眠模式还是有点吵", received.get(0).get("content"));
        assertEquals("https", Cloud.lastScheme("/user/feedback"));
    }
}
