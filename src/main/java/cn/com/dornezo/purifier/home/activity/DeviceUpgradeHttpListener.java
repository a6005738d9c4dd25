/*
 * Fills the firmware upgrade screen from the device info reply: image, name, firmware version and
 * version description. It then sets the single action button from two fields: whether a newer
 * version exists and, if one does, the upgrade status. In the "0" status the button's click goes
 * through UpgradeClickListener to the activity's requestUpgrade.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ImageLoaderHelper;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceUpgrade;

class DeviceUpgradeHttpListener
        extends BaseHttpListener
{
    final DeviceUpgradeActivity activity;

    DeviceUpgradeHttpListener( DeviceUpgradeActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onFailed( String msg )
    {
        ToastUtils.show( msg );
    }

    @Override
    public void getData( String data )
    {
        DeviceUpgrade deviceUpgrade = GsonUtils.fromJson( data,
                DeviceUpgrade.class );

        // nothing to do if the object is null
        if( deviceUpgrade == null ) return;

        ImageLoaderHelper.displayImage( deviceUpgrade.getImgUrl(),
                activity.deviceImageView );
        activity.nameTextView.setText( deviceUpgrade.getName() );
        activity.versionTextView
                .setText( deviceUpgrade.getFirmwareVersion() );
        activity.descriptionTextView
                .setText( deviceUpgrade.getVersionDescription() );

        // status: 0, need upgrade; 1, upgrading
        if( StringUtils.equals( "1", deviceUpgrade.getHasNew() ) )
        {
            activity.button.setVisibility( View.VISIBLE );
            // Only "0" attaches a click listener. "1" just relabels the button as updating, and
            // any other status leaves the button's text and listener unchanged.
            switch( deviceUpgrade.getUpgradeStatue() )
            {
                case "0":
                    activity.button.setText( "更新" );
                    activity.button.setOnClickListener(
                            new UpgradeClickListener( this ) );
                    break;

                case "1":
                    activity.button.setText( "正在更新" );
                    break;
            }
        }
        else
        {
            // When the firmware is up to date, the button gets a label saying so and the disabled
            // shape as its background.
            activity.button.setText( "当前为最新" );
            activity.button.setBackgroundResource(
                    R.drawable.me_auth_button_disable_shape );
        }
    }
}
