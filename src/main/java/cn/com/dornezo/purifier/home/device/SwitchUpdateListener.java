/*
 * Applies a switch toggle locally once the server accepts it. It flips the stored value in the
 * shared DeviceDetailInfo, redraws the tapped switch image from the new value, and toasts the new
 * state. On failure it only shows the given message, so both the value and the image stay as they
 * were.
 */
package cn.com.dornezo.purifier.home.device;

import android.widget.ImageView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

final class SwitchUpdateListener extends BaseHttpListener{
	final int switchType;
	final DeviceDetailInfo deviceInfo;
	final ImageView switchView;
	
	SwitchUpdateListener(int switchType,DeviceDetailInfo deviceInfo,ImageView switchView){
		this.switchType = switchType;
		this.deviceInfo = deviceInfo;
		this.switchView = switchView;
	}
	
	@Override
	public void getData(String str) {
		// The new value is derived by flipping the locally held value, which is the same flip
		// MorePopupClickListener sent; for example "1" becomes "0" and anything else becomes "1".
		// Any switchType other than 0 is treated as the child lock.
		if (switchType == 0) {
			deviceInfo.setErrorreminder(StringUtils.equals("1", deviceInfo.getErrorreminder())?"0":"1");
			switchView.setBackgroundResource(StringUtils.equals("1", deviceInfo.getErrorreminder())?R.drawable.common_switch_press:R.drawable.common_switch_normal);
			ToastUtils.show(StringUtils.equals("1", deviceInfo.getErrorreminder())?"运行异常提醒功能开启":"运行异常提醒功能关闭");
		} else {
			deviceInfo.setChildlock(StringUtils.equals("1", deviceInfo.getChildlock())?"0":"1");
			switchView.setBackgroundResource(StringUtils.equals("1", deviceInfo.getChildlock())?R.drawable.common_switch_press:R.drawable.common_switch_normal);
			ToastUtils.show(StringUtils.equals("1", deviceInfo.getChildlock())?"儿童锁功能开启":"儿童锁功能关闭");
		}
	}

	@Override
	public void onFailed(String problem) {
		ToastUtils.show(problem);
	}

}
