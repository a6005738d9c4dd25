/*
 * Positive-button handler for the location calibration dialog. It closes the dialog, then starts
 * calibration through DeviceMorePopup.calibrateLocation with the popup's activity and device id.
 */
package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

import me.drakeet.materialdialog.MaterialDialog;

class CalibrateConfirmListener implements OnClickListener{
	final MaterialDialog dialog;
	final MorePopupClickListener parent;
	
	CalibrateConfirmListener(MorePopupClickListener parent,MaterialDialog dialog){
		this.parent = parent;
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// 执行校准操作
		DeviceMorePopup.calibrateLocation(parent.activity, parent.deviceInfo.getId());
	}

}
