/*
 * Shows the live state of one purifier and sends its control commands. newInstance stores a
 * DeviceInfo in the fragment arguments and onCreate reads it back. onCreateView binds the views,
 * fits the ring's margins to the screen height and attaches a pager whose pages call
 * onModeSelected and onSwitchSelected; it then fetches the detail once and schedules a RefreshTask
 * on mainTimer. Commands go out as TaggedHttpRequests, each carrying a listener object and setting
 * the flag modeChanging, switching or timingSetting first. updateCircleProgress skips its work
 * while switching is set, and the timing display holds while timingSetting is set. The update
 * methods and sendTiming read detailInfo, so they need it loaded. onDestroy cancels every task and
 * timer.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.fragment.PurifierFragment;
import cn.com.dornezo.purifier.common.util.DensityUtils;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.home.adapter.SwitchPagerAdapter;
import cn.com.dornezo.purifier.home.device.DeviceMorePopup;
import cn.com.dornezo.purifier.home.device.LastLocation;
import cn.com.dornezo.purifier.home.view.CircleProgressBar;
import cn.com.dornezo.purifier.home.view.PurifierScrollView;
import cn.com.dornezo.purifier.home.view.StringCallback;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.http.core.RequestManager;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;
import cn.com.dornezo.purifier.model.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 净化器详情
 */
public class DeviceDetailFragment extends PurifierFragment implements StringCallback {

    /**
     * Read from the "device_info" argument in onCreate. It stays null if the fragment was not
     * built through newInstance, and loadDetail, onModeSelected, onSwitchSelected and the
     * refreshAfter* methods read its id.
     */
    private DeviceInfo deviceInfo;

    @Bind(R.id.nameTextView)
    TextView nameTextView;
    @Bind(R.id.modeTextView)
    TextView modeTextView;
    @Bind(R.id.outsidePm25TextView)
    TextView outsidePm25TextView;
    @Bind(R.id.timingTextView)
    TextView timingTextView;
    @Bind(R.id.temperatureTextView)
    TextView temperatureTextView;
    @Bind(R.id.humidityTextView)
    TextView humidityTextView;
    @Bind(R.id.totalWorkTimeTextView)
    TextView totalWorkTimeTextView;
    @Bind(R.id.totalPurifiedTimeTextView)
    TextView totalPurifiedTimeTextView;
    @Bind(R.id.rootLayout)
    RelativeLayout rootLayout;
    @Bind(R.id.errorImageView)
    ImageView errorImageView;
    @Bind(R.id.circleProgressBar)
    CircleProgressBar circleProgressBar;
    @Bind(R.id.topLayout)
    RelativeLayout topLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.pm25Layout)
    LinearLayout pm25Layout;
    @Bind(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @Bind(R.id.scrollView)
    PurifierScrollView scrollView;
    @Bind(R.id.moreImageView)
    ImageView moreImageView;
    @Bind(R.id.clockImageView)
    ImageView clockImageView;
    @Bind(R.id.circleIndicator)
    CircleIndicator circleIndicator;

    /**
     * Constructed with this fragment as its callback, so the pager pages drive onModeSelected and
     * onSwitchSelected.
     */
    SwitchPagerAdapter pagerAdapter;

    // 模式切换中
    boolean modeChanging = false;
    // 定时设置中
    boolean timingSetting = false;
    // 开关机中
    boolean switching = false;
    String timingValue = "0";

    /**
     * Starts true, is cleared in onStop rather than onPause and while the page scrolls, and is
     * set again in onResume.
     */
    boolean refreshEnabled = true;

    /**
     * A java.util.Timer runs its tasks one after another on its own background thread. This one
     * carries only the periodic RefreshTask.
     */
    private Timer mainTimer = new Timer();

    /**
     * Each command kind has a separate timer, so the three polls run on separate threads and can
     * be cancelled one at a time. onDestroy cancels all three.
     */
    Timer modeTimer = new Timer();
    Timer switchTimer = new Timer();
    Timer timingTimer = new Timer();

    /**
     * onDestroy cancels each of these tasks that is non-null before it cancels the timers.
     */
    StatusPollTask modePollTask;
    ModePollTask switchPollTask;
    FlagPollTask timingPollTask;

    /**
     * Holds the hour option views of the most recently opened timing popup. onClock clears it and
     * refills it with three views each time the popup opens.
     */
    List<TextView> timingViews = new ArrayList<>();
    // 设备详情信息
    DeviceDetailInfo detailInfo;

    /**
     * Kept so onDestroy can cancel the periodic refresh.
     */
    private TimerTask refreshTask;

    private TaggedHttpRequest detailRequest;
    private TaggedHttpRequest modeRequest;
    private TaggedHttpRequest switchRequest;

    /**
     * One shared listener serves all three hour options in the timing popup.
     */
    private View.OnClickListener timingClickListener = new TimeOptionClickListener(this);

    /**
     * The DeviceInfo is passed as a Serializable argument. Android restores fragment arguments
     * when it re-creates the fragment, so onCreate can read the device again after a restore.
     */
    public static DeviceDetailFragment newInstance(DeviceInfo deviceInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_info", deviceInfo);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Mode change requested from the pager. Like loadDetail it reads deviceInfo's id, so it works
     * while detailInfo is null. modeChanging is set before the request goes out.
     */
    @Override
    public void onModeSelected(String mode) { // 切换模式
        modeChanging = true;

        Map<String, String> map = new HashMap<>();
        map.put("id", deviceInfo.getId());
        map.put("mode", mode);

        // Both the cancel and the new request use the tag "mode". The cancel therefore targets
        // earlier mode requests sent from this method, not the detail requests, which carry
        // getTag().
        RequestManager.getInstance().cancelPendingRequests("mode");
        // StartPollingListener receives the requested mode along with the fragment.
        modeRequest = new TaggedHttpRequest("mode",
                "https://api.example/device/mode",
                map, new StartPollingListener(this, mode));
        modeRequest.execute();
    }

    @Override
    public void onSwitchSelected(String switchStatus) { // 开关机
        switching = true;

        Map<String, String> map = new HashMap<>();
        map.put("id", deviceInfo.getId());
        map.put("switchStatus", switchStatus);

        // Uses its own "switch" tag, so cancelling switch requests leaves a pending mode request
        // untouched.
        RequestManager.getInstance().cancelPendingRequests("switch");
        // Posts to the same URL as onModeSelected and sendTiming. Only the parameter key differs,
        // and here it is switchStatus.
        switchRequest = new TaggedHttpRequest("switch",
                "https://api.example/device/mode",
                map, new CountdownHttpListener(this, switchStatus));
        switchRequest.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read here, before onCreateView, so deviceInfo is set when the first
        // loadDetail runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceInfo = (DeviceInfo) bundle.getSerializable("device_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View mainView = inflater.inflate(R.layout.home_device_detail_activity, container, false);
        ButterKnife.bind(this, mainView);

        int screenHeight = DensityUtils.getScreenHeight(getActivity().getWindowManager());
        int statusBarHeight = DensityUtils.getStatusBarHeight(getResources());
        int topHeight = DensityUtils.getViewHeight(topLayout);
        int marginTop = DensityUtils.dip2px(getActivity(), 30);
        int bottomHeight = DensityUtils.getViewHeight(bottomLayout);
        int ringHeight = DensityUtils.dip2px(getActivity(), 160);
        int pm25Height = DensityUtils.getViewHeight(pm25Layout);
        // The spare height is what remains after the status bar, top bar, 30 dp margin, bottom
        // bar, PM2.5 row and the 160 dp ring. For example, a 1920 px screen with a 60 px status
        // bar, 150 px top, 90 px margin, 300 px bottom, 200 px PM2.5 row and 480 px ring leaves
        // 640 px. If the fixed parts add up to more than the screen, extraHeight is negative and
        // so are both margins below.
        int extraHeight = screenHeight - statusBarHeight - topHeight - marginTop
                - bottomHeight - pm25Height - ringHeight;

        // 设置pm25的margin-top和margin-bottom
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(circleProgressBar.getLayoutParams());
        // Splits the spare height in two, then moves 20 px from the top margin to the bottom
        // margin, which raises the ring. An extraHeight of 640 gives 300 px above and 340 px
        // below.
        params.setMargins(0, extraHeight / 2 - 20, 0, extraHeight / 2 + 20);
        circleProgressBar.setLayoutParams(params);
        // 设置viewPager
        pagerAdapter = new SwitchPagerAdapter(getActivity(), this);
        // The adapter gets this fragment as its callback, so onModeSelected and onSwitchSelected are
        // invoked from the pager pages.
        viewPager.setAdapter(pagerAdapter);
        // 设置页面指示器
        circleIndicator.setViewPager(viewPager);

        // The first detail fetch happens right away, because the timer's first run comes only
        // after 6 s.
        loadDetail();

        // 启动定时刷新任务
        mainTimer.schedule(refreshTask = new RefreshTask(this), 6000, 5100);

        // 滚动监听器
        scrollView.setOnScrollListener(new ScrollListener(this));

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tasks are cancelled before their timers. Timer.cancel then discards anything still
        // queued and ends each timer thread, and a cancelled Timer accepts no new schedule calls.
        if (refreshTask != null) refreshTask.cancel();
        if (switchPollTask != null) switchPollTask.cancel();
        if (modePollTask != null) modePollTask.cancel();
        if (timingPollTask != null) timingPollTask.cancel();

        if (mainTimer != null) mainTimer.cancel();
        if (modeTimer != null) modeTimer.cancel();
        if (switchTimer != null) switchTimer.cancel();
        if (timingTimer != null) timingTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshEnabled = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        refreshEnabled = false;
    }

    /**
     * Finishes the whole host activity rather than just removing this fragment.
     */
    @OnClick(R.id.backImageView)
    public void back() {
        getActivity().finish();
    }

    @OnClick(R.id.moreImageView)
    public void onMore() {
        // Does nothing until the first detail response has filled detailInfo.
        if (detailInfo != null) {
            DeviceMorePopup.showMorePopup(getActivity(), moreImageView, detailInfo);
        }
    }

    @OnClick(R.id.clockImageView)
    public void onClock() {
        // Clock taps only work on a loaded device that is switched on. If a countdown is running,
        // the tap cancels it; otherwise it opens the hour picker.
        if (detailInfo != null && detailInfo.isOpen()) {
            // timing is a long, so it is compared with 0L.
            if (0L != detailInfo.getTiming()) {
                // sendTiming runs first, so timingSetting is true and timingTextView already shows
                // the setting text. The local reset to 0 then makes updateTimingView skip its
                // open-device branch, which leaves that text in place until a response clears the
                // flag.
                sendTiming("0");
                detailInfo.setTiming(0);
                updateTimingView();
            } else {
                LayoutInflater layoutInflater = (LayoutInflater)
                        getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null root, so the popup's size comes from the PopupWindow
                // constructor below: full width, content height.
                View clockPopView = layoutInflater.inflate(R.layout.home_device_clock_pop_view, null);
                final PopupWindow popupWindow = new PopupWindow(clockPopView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable lets the popup take key events such as back while it is showing.
                popupWindow.setFocusable(true);
                // 设置背景颜色
                popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
                // 设置动画效果
                popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

                // moreImageView only supplies the window to show in. Gravity.BOTTOM with a 0, 0
                // offset places the popup at the bottom of that window.
                popupWindow.showAtLocation(moreImageView, Gravity.BOTTOM, 0, 0);

                TextView oneHourTextView = (TextView) clockPopView.findViewById(R.id.oneHourTextView);
                TextView fourHourTextView = (TextView) clockPopView.findViewById(R.id.fourHoursTextView);
                TextView eightHourTextView = (TextView) clockPopView.findViewById(R.id.eightHoursTextView);
                // Cleared first so views from an earlier popup do not pile up in the list.
                timingViews.clear();
                timingViews.add(oneHourTextView);
                timingViews.add(fourHourTextView);
                timingViews.add(eightHourTextView);
                // 设置点击事件
                oneHourTextView.setOnClickListener(timingClickListener);
                fourHourTextView.setOnClickListener(timingClickListener);
                eightHourTextView.setOnClickListener(timingClickListener);

                // cancel
                TextView cancelTextView = (TextView) clockPopView.findViewById(R.id.cancelTextView);
                // popupWindow is a local variable, so the cancel and confirm listeners get it
                // passed in to be able to act on it.
                cancelTextView.setOnClickListener(new PopupDismissListener(this, popupWindow));

                // confirm
                TextView okTextView = (TextView) clockPopView.findViewById(R.id.okTextView);
                okTextView.setOnClickListener(new PopupConfirmListener(this, popupWindow));
            }
        }
    }

    @OnClick(R.id.errorImageView)
    public void showError() {
        // Errors are shown only for a loaded, switched-on device whose errorreminder is "1" and
        // whose error list is non-empty. A tap in any other state does nothing.
        if (detailInfo != null && detailInfo.isOpen() && StringUtils.equals("1", detailInfo.getErrorreminder())) {
            List<String> errorMsg = detailInfo.getErrorMsg();
            if (!ListUtils.isEmpty(errorMsg)) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String error : errorMsg) {
                    // Each message is followed by a newline, so ["A", "B"] becomes "A\nB\n", with
                    // a trailing line break.
                    stringBuffer.append(error).append("\n");
                }
                final MaterialDialog dialog = new MaterialDialog(getActivity());
                dialog.setTitle("异常提示");
                dialog.setMessage(stringBuffer.toString());
                // The dialog is handed to its own button listener, since the listener is created
                // outside the dialog.
                dialog.setPositiveButton("我知道了", new DialogDismissListener(this, dialog));
                dialog.show();
            }
        }
    }


    /**
     * Sends the device id together with the latitude and longitude that LastLocation holds at call
     * time. The request is tagged with the fragment's tag, and unlike mode and switch requests, no
     * earlier detail request is cancelled first.
     */
    final void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", deviceInfo.getId());
        params.put("lat", String.valueOf(LastLocation.getInstance().getLatitude()));
        params.put("lon", String.valueOf(LastLocation.getInstance().getLongitude()));
        detailRequest = new TaggedHttpRequest(getTag(),
                "https://api.example/device/detail",
                params, new DeviceDetailHttpListener(this));
        detailRequest.execute();
    }

    final void updateBackground() {
        // getSwitchStatus must be non-null, because a switch on a null String throws
        // NullPointerException. When the device is on ("1"), mode "1" gets the sleep_mode colour
        // and any other mode gets blue. Every other status also gets blue.
        switch (detailInfo.getSwitchStatus()) {
            case "1": // 开
                rootLayout.setBackgroundColor(getResources().getColor(
                        StringUtils.equals("1", detailInfo.getMode()) ? R.color.sleep_mode : R.color.blue));
                break;
            default:
                rootLayout.setBackgroundColor(getResources().getColor(R.color.blue));
                break;
        }
    }

    final void updateCircleProgress() {
        // The ring is left as it is while a power change is in flight. For status "1" it shows the
        // PM2.5 value, for "0" it calls setOnLine, and for any other value it calls setOffLine.
        if (!switching) {
            switch (detailInfo.getSwitchStatus()) {
                case "1":
                    circleProgressBar.setText(detailInfo.getPm2p5());
                    break;
                case "0":
                    circleProgressBar.setOnLine();
                    break;
                default:
                    circleProgressBar.setOffLine();
                    break;
            }
        }
    }

    /**
     * Reads the id from detailInfo, not deviceInfo, so detailInfo must be loaded; onClock checks
     * this before it calls here. The flag is set before the text so that updateTimingView leaves
     * the text alone while the request is pending.
     */
    final void sendTiming(String timing) {
        timingSetting = true;

        timingTextView.setText("定时设置中");
        timingTextView.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("id", detailInfo.getId());
        params.put("timing", timing);

        // Not stored in a field and not cancelled before sending. AutoRefreshHttpListener receives
        // the timing value that was sent.
        new TaggedHttpRequest(getTag(),
                "https://api.example/device/mode",
                params, new AutoRefreshHttpListener(this, timing)).execute();
    }

    final void updateTimingView() {
        switch (detailInfo.getSwitchStatus()) {
            case "1": // 开
                // While a timing request is pending, neither the text nor the clock icon changes
                // for a switched-on device.
                if (!timingSetting) {
                    long timing = detailInfo.getTiming();
                    if (0 == timing) {
                        timingTextView.setVisibility(View.INVISIBLE);
                    } else {
                        // timing is treated as seconds. Under an hour it is shown in whole
                        // minutes, so 1800 shows 30 and 59 shows 0. A negative value does not
                        // match this test and goes to the hour branch.
                        if(timing < 3600 && timing > 0){
                            timingTextView.setVisibility(View.VISIBLE);
                            timingTextView.setText(getString(R.string.home_device_detail_timing_minute,
                                    timing / 60));
                        }else{
                            timingTextView.setVisibility(View.VISIBLE);
                            // An hour or more is split into hours and leftover minutes. For
                            // example, 5400 gives 1 hour and 30 minutes, because 5400 % 3600 is
                            // 1800, and 1800 / 60 is 30.
                            int timingHour = (int) (timing / 3600);
                            int timingMinute = (int) (timing % 3600 / 60);
                            timingTextView.setText(getString(R.string.home_device_detail_timing_hour, timingHour, timingMinute));
                        }
                    }
                    clockImageView.setImageResource(0 == timing ?
                            R.drawable.common_clock : R.drawable.common_clock_press);
                }
                break;
            // Off and any unknown status share this branch. The countdown is hidden and the plain
            // clock icon is shown, even while timingSetting is true.
            case "0": // 关
            default:
                timingTextView.setVisibility(View.INVISIBLE);
                clockImageView.setImageResource(R.drawable.common_clock);
                break;
        }
    }

    /**
     * Builds the same detail request as loadDetail and passes the timing value that was sent to
     * TimingHttpListener.
     */
    final void refreshAfterTiming(String timing) {
        Map<String, String> params = new HashMap<>();
        params.put("id", deviceInfo.getId());
        params.put("lat", String.valueOf(LastLocation.getInstance().getLatitude()));
        params.put("lon", String.valueOf(LastLocation.getInstance().getLongitude()));

        new TaggedHttpRequest(getTag(),
                "https://api.example/device/detail",
                params, new TimingHttpListener(this, timing)).execute();
    }

    /**
     * Same detail request as loadDetail. SwitchStatusHttpListener receives the switch status that
     * was requested.
     */
    final void refreshAfterSwitch(String switchStatus) {
        Map<String, String> params = new HashMap<>();
        params.put("id", deviceInfo.getId());
        params.put("lat", String.valueOf(LastLocation.getInstance().getLatitude()));
        params.put("lon", String.valueOf(LastLocation.getInstance().getLongitude()));

        new TaggedHttpRequest(getTag(),
                "https://api.example/device/detail",
                params, new SwitchStatusHttpListener(this, switchStatus)).execute();
    }

    /**
     * Same detail request as loadDetail. ModeHttpListener receives the mode that was requested.
     */
    final void refreshAfterMode(String mode) {
        Map<String, String> params = new HashMap<>();
        params.put("id", deviceInfo.getId());
        params.put("lat", String.valueOf(LastLocation.getInstance().getLatitude()));
        params.put("lon", String.valueOf(LastLocation.getInstance().getLongitude()));

        new TaggedHttpRequest(getTag(),
                "https://api.example/device/detail",
                params, new ModeHttpListener(this, mode)).execute();
    }

}
