package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

class CalibrateCancelListener implements OnClickListener{
	final me.a.a.a dialog;
	final MorePopupClickListener parent;
	
	CalibrateCancelListener(MorePopupClickListener parent,me.a.a.a dialog){
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.b();
	}

}
