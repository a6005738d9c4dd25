/*
 * Row views cached in the tag of a type 0 row in DeviceAuthAdapter, including the nested list that
 * shows the device's sub-users.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dornezo.purifier.home.view.AutoHeightListView;

class AuthHolder {
    Button actionButton;
    TextView msgTextView;
    TextView nameTextView;
    ImageView deviceImageView;
    AutoHeightListView listView;
    final DeviceAuthAdapter adapter;

    AuthHolder(DeviceAuthAdapter adapter) {
        this.adapter = adapter;
    }
}
