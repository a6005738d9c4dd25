/*
 * Negative-button handler for the location calibration dialog built by MorePopupClickListener; a
 * click dismisses the dialog and sends no calibration request.
 */
package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

import me.drakeet.materialdialog.MaterialDialog;

class CalibrateCancelListener implements OnClickListener{
	final MaterialDialog dialog;
	final MorePopupClickListener parent;
	
	CalibrateCancelListener(MorePopupClickListener parent,MaterialDialog dialog){
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
