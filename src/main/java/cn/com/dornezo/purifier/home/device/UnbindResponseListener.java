/*
 * Handles the unbind reply. On success it shows a toast and finishes the activity held by the
 * confirm listener; on failure it only shows the message and the screen stays open.
 */
package cn.com.dornezo.purifier.home.device;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class UnbindResponseListener extends BaseHttpListener {
	final UnbindConfirmListener parent;
	UnbindResponseListener(UnbindConfirmListener listener){
		this.parent = listener;
	}
	
	@Override
	public void getData(String str) {
		ToastUtils.show("解除连接成功");
		parent.activity.finish();
	}

	@Override
	public void onFailed(String problem) {
		ToastUtils.show(problem);
	}

}
