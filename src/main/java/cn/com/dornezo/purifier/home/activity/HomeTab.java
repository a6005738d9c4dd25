/*
 * Describes one bottom tab: its title and icon resources, the fragment class it shows, and a
 * lazily inflated indicator view. HomeActivity builds the tab host from these values. setSelected
 * switches the icon and the title color between the normal and selected states.
 */
package cn.com.dornezo.purifier.home.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dornezo.purifier.R;

class HomeTab {

    private int titleResId;
    private int normalIconResId;
    private int selectedIconResId;
    public Class<? extends Fragment> fragmentClass;

    public View indicatorView;
    public ImageView iconView;
    public TextView titleView;

    final HomeActivity activity;

    public HomeTab(HomeActivity activity, int iconNormalResId, int iconSelectedResId, int titleResId, Class fragmentClass) {
        this.activity = activity;
        this.titleResId = titleResId;
        this.selectedIconResId = iconSelectedResId;
        this.normalIconResId = iconNormalResId;
        this.fragmentClass = fragmentClass;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    /**
     * Uses iconView and titleView, which exist only after getIndicatorView has run once. Before
     * that, this call throws a NullPointerException.
     */
    public void setSelected(boolean selected) {
        iconView.setImageResource(selected ? selectedIconResId : normalIconResId);
        titleView.setTextColor(activity.getResources().getColor(selected ? R.color.blue : R.color.gray));
    }

    /**
     * The localized title also serves as the tab id in HomeActivity, and HomeTabChangeListener
     * matches on it. Two tabs with the same title would therefore both be styled as selected.
     */
    public String getTitle() {
        return activity.getString(titleResId);
    }

    /**
     * Inflated once and cached, so the tab host and setSelected both work on the same icon and
     * title views.
     */
    public View getIndicatorView() {
        if (indicatorView == null) {
            indicatorView = activity.getLayoutInflater().inflate(R.layout.common_tab_indicator, null);
            iconView = (ImageView) indicatorView.findViewById(R.id.tab_iv_image);
            iconView.setImageResource(normalIconResId);
            titleView = (TextView) indicatorView.findViewById(R.id.tab_tv_text);
            titleView.setText(titleResId);
        }
        return indicatorView;
    }

}
