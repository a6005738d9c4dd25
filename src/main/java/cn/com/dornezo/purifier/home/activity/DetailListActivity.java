/*
 * Shows a swipeable set of device pages. The device list and starting index come in the launching
 * intent, a DevicePagerAdapter turns the list into fragment pages, and the pager opens on the
 * requested page.
 */
package cn.com.dornezo.purifier.home.activity;

import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.home.adapter.DevicePagerAdapter;

import java.util.List;

/**
 * 用于显示设备主页，设备列表，可以通过viewpager来切换显示
 */
public class DetailListActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.home_detail_list_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // initData uses viewPager, so it depends on initView having bound the views first; index
        // falls back to 0 when the extra is absent.
        int index = getIntent().getIntExtra("index", 0);
        List deviceInfos = (List) getIntent().getSerializableExtra("list");
        DevicePagerAdapter adapter = new DevicePagerAdapter(getSupportFragmentManager(),
                deviceInfos);

        // Using the list size as the limit keeps every device page attached once created, so
        // swiping does not recreate them; for example, 3 devices keep all 3 fragments.
        viewPager.setOffscreenPageLimit(ListUtils.getSize(deviceInfos));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
