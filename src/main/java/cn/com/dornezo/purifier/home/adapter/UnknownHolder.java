/*
 * Row views cached in the tag of a type 1 row in DeviceAuthAdapter, holding its agree and reject
 * buttons.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class UnknownHolder {
    Button agreeButton;
    Button rejectButton;
    TextView msgTextView;
    TextView nameTextView;
    ImageView deviceImageView;
    final DeviceAuthAdapter adapter;

    UnknownHolder(DeviceAuthAdapter adapter) {
        this.adapter = adapter;
    }
}
