/*
 * Shows the welcome image and posts SplashNavigationTask, built with this activity, on the image
 * view. postDelayed counts in milliseconds, so the task runs 3000 ms, or three seconds, later.
 */
package cn.com.dornezo.purifier.home.activity;

import android.widget.ImageView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.fragment.BaseActivity;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.home_welcome_activity;
    }

    @Override
    protected void initData() {
        ImageView welcomeImageView = (ImageView) findViewById(R.id.welcomeImageView);
        welcomeImageView.postDelayed(new SplashNavigationTask(this), 3000);
    }

}
