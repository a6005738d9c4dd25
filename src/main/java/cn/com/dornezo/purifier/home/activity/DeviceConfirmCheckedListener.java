/*
 * Mirrors a checkbox on the confirmation screen into the next button's look. On each change it
 * switches the background: checked gives the normal drawable, unchecked the disabled one.
 */
package cn.com.dornezo.purifier.home.activity;

import android.widget.CompoundButton;

import cn.com.dornezo.purifier.R;

class DeviceConfirmCheckedListener
        implements CompoundButton.OnCheckedChangeListener
{
    final DeviceConfirmActivity activity;

    DeviceConfirmCheckedListener( DeviceConfirmActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged( CompoundButton buttonView, boolean isChecked )
    {
        activity.nextButton.setBackgroundResource(
                isChecked ? R.drawable.common_button_normal
                        : R.drawable.common_button_disable );
    }
}
