/*
 * Row views cached in the tag of a type 2 row in DeviceAuthAdapter, whose only button is the
 * cancel button.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CancelHolder {
    Button actionButton;
    TextView msgTextView;
    TextView nameTextView;
    ImageView deviceImageView;
    final DeviceAuthAdapter adapter;

    CancelHolder(DeviceAuthAdapter adapter) {
        this.adapter = adapter;
    }
}
