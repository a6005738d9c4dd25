/*
 * Shows exactly two fixed pages, a SwitchView and a Switch2View, which are built once in the
 * constructor and reused for the pager's lifetime. Both share one StringCallback and hold a
 * reference to each other, and update pushes new device detail data to both.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dornezo.purifier.home.view.StringCallback;
import cn.com.dornezo.purifier.home.view.Switch2View;
import cn.com.dornezo.purifier.home.view.SwitchView;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

public class SwitchPagerAdapter extends PagerAdapter {

    private SwitchView switchView;
    private Switch2View switch2View;

    public SwitchPagerAdapter(Context context, StringCallback listener) {
        switchView = new SwitchView(context);
        switch2View = new Switch2View(context);

        switchView.setListener(listener);
        switchView.setSwitch2View(switch2View);

        switch2View.setListener(listener);
        switch2View.setSwitchView(switchView);

    }

    public void update(DeviceDetailInfo info, boolean updateStatus, boolean updateMode) {
        switchView.setData(info, updateStatus, updateMode);
        // Switch2View gets only updateMode; updateStatus goes to switchView alone.
        switch2View.setData(info, updateMode);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is its view itself, so instantiateItem returns the view it adds and identity
        // is enough to match them.
        return view == o;
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Removes the same instance that instantiateItem added for that position, so it can be added
     * again later.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(position == 0 ? switchView : switch2View);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = position == 0 ? switchView : switch2View;
        container.addView(view);
        return view;
    }
}
