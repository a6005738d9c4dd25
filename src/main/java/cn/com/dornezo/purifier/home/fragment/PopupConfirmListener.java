/*
 * Confirm button of the timing popup. It sends the fragment's selected timingValue, redraws the
 * timing view, then closes the popup.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupConfirmListener implements View.OnClickListener {
    final DeviceDetailFragment fragment;
    final PopupWindow popup;

    PopupConfirmListener(DeviceDetailFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        fragment.sendTiming(fragment.timingValue);
        fragment.updateTimingView();
        popup.dismiss();
    }
}
