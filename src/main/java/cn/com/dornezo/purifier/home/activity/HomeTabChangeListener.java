/*
 * Keeps tab styling in step with the tab host. On each change it marks the tab whose title equals
 * the new tab id as selected and every other tab as normal, because titles are used as tab ids.
 */
package cn.com.dornezo.purifier.home.activity;

import android.widget.TabHost;

class HomeTabChangeListener implements TabHost.OnTabChangeListener {

    final HomeActivity activity;

    HomeTabChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        for (int i = 0; i < activity.tabs.size(); i++) {
            HomeTab homeTab = activity.tabs.get(i);
            if (tabId.equals(homeTab.getTitle())) {
                homeTab.setSelected(true);
            } else {
                homeTab.setSelected(false);
            }
        }
    }

}
