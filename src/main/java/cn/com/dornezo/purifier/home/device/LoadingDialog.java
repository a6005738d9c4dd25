/*
 * Keeps at most one ProgressDialog in a static field. showLoading closes any open dialog before
 * opening a new one; dismissLoading closes it and clears the field, or does nothing if none is
 * open.
 */
package cn.com.dornezo.purifier.home.device;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
	private static ProgressDialog dialog;

	public static void dismissLoading() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public static void showLoading(Context context) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}

		dialog = new ProgressDialog(context);
		dialog.setMessage("正在处理中...");
		dialog.show();
	}
}
