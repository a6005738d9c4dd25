/*
 * Generic negative-button handler that only dismisses the dialog it was built with;
 * showUnbindDialog uses it for the cancel button.
 */
package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

import me.drakeet.materialdialog.MaterialDialog;

final class DialogCancelListener implements OnClickListener{
	final MaterialDialog dialog;
	DialogCancelListener(MaterialDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
