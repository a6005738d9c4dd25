/*
 * Shows the user's devices in a list and keeps that list current. onCreateView sets up the title
 * bar with an add icon, builds an adapter over the devices list and attaches an item click
 * listener. It then schedules a DeviceListRefreshTask on refreshTimer to run at once and then
 * every 10 s. onResume also calls loadDevices, so each return to the screen fetches the list.
 * resumed is true at creation and after onResume, and false after onStop. onDestroy unbinds the
 * views, then cancels the task and the timer.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.PurifierFragment;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.http.core.RequestManager;
import cn.com.dornezo.purifier.model.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 净化器列表
 */
public class DeviceListFragment extends PurifierFragment {

    /**
     * Used both as the tag of list requests and as the tag to cancel, so loadDevices cancels only
     * earlier list requests from this class.
     */
    private static final String TAG = DeviceListFragment.class.getSimpleName();

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.listView)
    ListView listView;

    BaseListAdapter<DeviceInfo> deviceAdapter;

    boolean resumed = true;

    List<DeviceInfo> devices = new ArrayList<>(); // 设备列表

    private Timer refreshTimer = new Timer();
    private TimerTask refreshTask;

    private TaggedHttpRequest listRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.home_device_list_fragment, container, false);
        ButterKnife.bind(this, mainView);

        commonTitleView.setTitle(getString(R.string.my_device));
        commonTitleView.hideBackButton();
        commonTitleView.setRightIcon(R.drawable.home_device_add_icon);
        commonTitleView.getRightImageView().setOnClickListener(new OpenDeviceTypeListener(this));

        // The adapter gets the same devices list instance, so any change made to that list is what
        // the adapter works from.
        deviceAdapter = new DeviceListAdapter(this, this.getActivity(), devices, R.layout.home_device_list_item_view);
        listView.setAdapter(deviceAdapter);

        listView.setOnItemClickListener(new DeviceItemClickListener(this));

        // A delay of 0 makes the first run immediate, and later runs start 10000 ms after the
        // previous one began, since Timer.schedule uses a fixed delay.
        refreshTimer.schedule(refreshTask = new DeviceListRefreshTask(this), 0, 10000);

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views are unbound here in onDestroy. The refresh task and timer are cancelled
        // afterwards.
        ButterKnife.unbind(this);

        if (refreshTask != null) refreshTask.cancel();
        if (refreshTimer != null) refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        loadDevices();
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    final void loadDevices() {
        // Pending list requests are cancelled before the new one is sent, so the timer task and
        // onResume do not leave older list requests queued. The request is sent with null params.
        RequestManager.getInstance().cancelPendingRequests(TAG);
        listRequest = new TaggedHttpRequest(TAG,
                "https://api.example/device/list",
                null, new DeviceListHttpListener(this));
        listRequest.execute();
    }

}
