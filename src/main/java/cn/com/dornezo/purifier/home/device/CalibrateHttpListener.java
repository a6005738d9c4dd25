/*
 * Receives the outcome of the calibration request sent by DeviceMorePopup.calibrateLocation. Every
 * callback shows a toast, then closes the shared LoadingDialog that was opened just before the
 * request ran.
 */
package cn.com.dornezo.purifier.home.device;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.core.HttpListener;

import com.android.volley.VolleyError;

final class CalibrateHttpListener implements HttpListener {

	public void onResult(BaseHttpRequest request, int result, String data) {
		ToastUtils.show("校正成功");
		LoadingDialog.dismissLoading();
	}

	@Override
	public void noNet(BaseHttpRequest request) {
		ToastUtils.show("世界上最遥远的距离就是没网~");
		LoadingDialog.dismissLoading();
	}

	@Override
	public void onError(BaseHttpRequest request, VolleyError error) {
		ToastUtils.show("校正出错");
		LoadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(BaseHttpRequest request, int code, Object data) {
		// The payload is cast to String and routed to onResult, with code passed on as result; a
		// non-String payload throws ClassCastException here.
		onResult(request, code, (String)data);
	}

}
