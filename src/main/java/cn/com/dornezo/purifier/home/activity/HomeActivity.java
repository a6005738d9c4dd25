/*
 * Hosts the two main tabs, device list and personal center, in a FragmentTabHost. It also starts a
 * location client whose results HomeLocationListener stores. initData configures and starts
 * location first, then builds the tab list and attaches it to the tab host. The tabs list is
 * shared with HomeTabChangeListener, which restyles the tabs on every switch, so the list is
 * filled before that listener is registered.
 */
package cn.com.dornezo.purifier.home.activity;

import android.support.v4.app.FragmentTabHost;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.home.fragment.DeviceListFragment;
import cn.com.dornezo.purifier.home.fragment.PersonalCenterFragment;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {

    /**
     * Package-private so HomeTabChangeListener can read it. The list order matches the order of
     * the tab widget's children.
     */
    List<HomeTab> tabs;
    /**
     * Public and created in initData, so it is null before initData runs.
     */
    public LocationClient locationClient = null;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initData() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        // The options are applied and the listener registered before start(), which comes last.
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new HomeLocationListener(this));
        locationClient.start();

        // initTabs must run before setupTabHost, which reads tabs and would fail on a null list.
        initTabs();
        setupTabHost();
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(new HomeTab(this, R.drawable.home_device_normal, R.drawable.home_device_press, R.string.my_device, DeviceListFragment.class));
        tabs.add(new HomeTab(this, R.drawable.home_personal_center_normal, R.drawable.home_personal_center_press, R.string.personal_center, PersonalCenterFragment.class));
    }

    private void setupTabHost() {
        FragmentTabHost mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null); // 去掉tab之间的分隔线
        for (int i = 0; i < tabs.size(); i++) {
            HomeTab homeTab = tabs.get(i);
            // getIndicatorView is first called here. It inflates the indicator and creates the
            // icon and title views that setSelected needs later.
            mTabHost.addTab(mTabHost.newTabSpec(homeTab.getTitle()).setIndicator(homeTab.getIndicatorView()), homeTab.getFragmentClass(), null);
            // Index i matches the child just added, so each tab's indicator gets a white
            // background.
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.white));
            // The first tab is styled as selected by hand. The change listener is attached only
            // after the loop, so it plays no part in these adds.
            if (i == 0) {
                homeTab.setSelected(true);
            }
        }
        mTabHost.setOnTabChangedListener(new HomeTabChangeListener(this));
    }

}
