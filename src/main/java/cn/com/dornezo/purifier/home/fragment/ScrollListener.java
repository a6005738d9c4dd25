package cn.com.dornezo.purifier.home.fragment;

/**
 * Pauses the periodic reload while the user scrolls the detail page.
 */
class ScrollListener implements cn.com.dornezo.purifier.home.view.ScrollListener {
    final DeviceDetailFragment fragment;

    ScrollListener(DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolling(boolean isScrolling) {
        fragment.refreshEnabled = !isScrolling;
    }
}
