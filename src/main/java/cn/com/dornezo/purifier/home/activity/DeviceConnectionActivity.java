/*
 * Waits for a newly configured device to come online. initData starts a rotating progress image
 * and schedules a ConnectionTimeoutTask on a Timer every 3 seconds. checkOnline sends one
 * online-status query with a DeviceConnectedListener for the reply, and cancelTimers stops the
 * polling. The back arrow is hidden and the back key is ignored.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用于用户等待与设备建立连接，定时查询设备是否在线
 */
public class DeviceConnectionActivity extends BaseActivity {

    @Bind(R.id.progressBarImageView)
    ImageView progressBarImageView;
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    int tickCount;
    String deviceId;
    String deviceType;

    private Timer pollTimer = new Timer();
    private TimerTask pollTask;

    /**
     * Cancels the task and then the Timer; Timer.cancel also ends the Timer's background thread,
     * so this Timer cannot schedule anything afterwards.
     */
    final void cancelTimers() {
        if (pollTask != null) {
            pollTask.cancel();
        }

        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    final void checkOnline() {
        Map<String, String> paramMap = new HashMap<>();
        // The request key is deviceToken, while its value comes from the "id" extra.
        paramMap.put("deviceToken", deviceId);
        new TaggedHttpRequest(getContext(), "https://api.device-cloud.example/device/isOnline", paramMap, new DeviceConnectedListener(this)).execute();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_connection_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.getBackImageView().setVisibility(View.GONE);
        commonTitleView.setTitle("尝试与设备建立连接");
    }


    @Override
    protected void initData() {
        deviceId = getIntent().getStringExtra("id");
        deviceType = getIntent().getStringExtra("type");

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        anim.setInterpolator(new LinearInterpolator());
        progressBarImageView.startAnimation(anim);

        pollTask = new ConnectionTimeoutTask(this);
        // A delay of 0 makes the first run happen immediately, then every 3000 ms; runs happen on
        // the Timer's thread, not the UI thread.
        pollTimer.schedule(pollTask, 0L, 3000L);
    }

    @Override
    public void onBackPressed() {
        // not support
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer when the activity is destroyed, so it schedules no more runs against
        // this activity.
        cancelTimers();
    }
}
