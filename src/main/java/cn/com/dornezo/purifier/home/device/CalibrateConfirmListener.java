package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

class CalibrateConfirmListener implements OnClickListener{
	final me.a.a.a dialog;
	final MorePopupClickListener parent;
	
	CalibrateConfirmListener(MorePopupClickListener parent,me.a.a.a dialog){
		this.parent = parent;
		this.dialog = dialog;
		
	}
	
	@Override
	public void onClick(View v) {
		dialog.b();
		// 执行校准操作
		DeviceMorePopup.calibrateLocation(parent.activity, parent.deviceInfo.getId());
	}

}
