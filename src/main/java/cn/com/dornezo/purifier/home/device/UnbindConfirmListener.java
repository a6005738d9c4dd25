/*
 * Positive-button handler of the unbind dialog. It closes the dialog and posts the device id to
 * the unbind endpoint. The reply goes to UnbindResponseListener, which reads this listener's
 * activity field to finish the screen on success.
 */
package cn.com.dornezo.purifier.home.device;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

final class UnbindConfirmListener implements OnClickListener{
	final MaterialDialog dialog;
	final DeviceDetailInfo deviceInfo;
	final Activity activity;
	
	UnbindConfirmListener(MaterialDialog dialog,DeviceDetailInfo deviceInfo,Activity activity){
		this.dialog = dialog;
		this.deviceInfo = deviceInfo;
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the request is sent, so it is already closed whatever the
		// outcome; no loading dialog is shown.
		dialog.dismiss();
		// 解除关联
		Map<String, String> data=new HashMap<String, String>();
		data.put("id", deviceInfo.getId());
		new TaggedHttpRequest(DeviceMorePopup.class.getSimpleName(), "https://service.example/device/unbind", data,new UnbindResponseListener(this)).execute();
	}
}
