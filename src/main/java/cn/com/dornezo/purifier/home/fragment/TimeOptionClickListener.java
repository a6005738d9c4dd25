/*
 * Handles a tap on one timing option in the detail fragment's picker. It resets every view in
 * timingViews to gray, colors the tapped one blue, and stores the chosen duration in the
 * fragment's timingValue for the confirm button to send.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.view.View;
import android.widget.TextView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.ListUtils;

class TimeOptionClickListener implements View.OnClickListener {
    final DeviceDetailFragment fragment;

    TimeOptionClickListener(DeviceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ListUtils.isEmpty(fragment.timingViews)) {
            for (TextView textView : fragment.timingViews) {
                textView.setTextColor(fragment.getResources().getColor(R.color.gray_text));
            }
        }
        TextView textView = (TextView) view;
        textView.setTextColor(fragment.getResources().getColor(R.color.blue));
        // The tag holds a number of hours as text, and multiplying by 3600 gives seconds; for
        // example, tag "2" becomes "7200". A tag that is not an integer string throws.
        fragment.timingValue = String.valueOf(Integer.valueOf((String) textView.getTag()) * 60 * 60);
    }
}
