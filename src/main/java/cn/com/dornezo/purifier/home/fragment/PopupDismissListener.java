/*
 * Closes a PopupWindow from the detail fragment without sending anything; the fragment reference
 * is only stored.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final DeviceDetailFragment fragment;
    final PopupWindow popup;

    PopupDismissListener(DeviceDetailFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
