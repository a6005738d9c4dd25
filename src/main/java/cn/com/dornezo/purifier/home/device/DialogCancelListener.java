package cn.com.dornezo.purifier.home.device;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogCancelListener implements OnClickListener{
	final me.a.a.a dialog;
	DialogCancelListener(me.a.a.a dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.b();
	}

}
