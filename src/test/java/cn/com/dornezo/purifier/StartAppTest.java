/*
 * Checks where the launcher's splash screen leads and prints the first screen as a tree of views.
 * launch resolves the package's launcher intent, checks that it names WelcomeActivity, and sets
 * that activity up. It then lets 3 s of looper time pass and returns the intent the splash
 * started. print walks the visible views depth first, showing text views with their text and other
 * views with their resource names.
 */
package cn.com.dornezo.purifier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.home.activity.HomeActivity;
import cn.com.dornezo.purifier.home.activity.WelcomeActivity;
import cn.com.dornezo.purifier.me.activity.LoginActivity;
import cn.com.dornezo.purifier.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The launcher's splash opens Login, or Home for a stored user. `start` is the README's
 * start command and prints the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    static Intent launch() {
        PurifierApplication app = (PurifierApplication) RuntimeEnvironment.getApplication();
        // Resolved through the package manager, so the test follows the launcher entry the
        // manifest declares, not a class chosen here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Advances the main looper clock by 3 seconds and runs the tasks that fall due; a splash
        // that waits longer than that would leave no started intent.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void start() {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Builds Login from the intent the splash produced, so any extras it carries reach the
        // screen being printed.
        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("Started " + screen.getClass().getSimpleName() + ":");
        print(screen.getWindow().getDecorView(), "  ");
    }

    @Test
    public void storedUserGoesHome() {
        // The user must be stored before launch, since the splash decides where to go while it
        // runs.
        UserStore.saveUser(GsonUtils.fromJson("{\"id\":\"1\",\"token\":\"t\",\"mobile\":\"13800000001\"}", UserInfo.class));
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }

    static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is appended only when the text is empty; an empty field prints as EditText
            // "" (its hint).
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text + "\""
                    + (hint != null && text.length() == 0 ? " (" + hint + ")" : ""));
        } else if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            System.out.println(indent + view.getClass().getSimpleName() + " "
                    + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
