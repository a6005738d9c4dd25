/*
 * Builds and shows the device "more" popup at the bottom of the screen, and holds the static
 * helpers that its click handlers call. showMorePopup inflates the layout and sets the two switch
 * images and the current location from the DeviceDetailInfo. It then shows the window and wires
 * one shared MorePopupClickListener to every actionable view. showUnbindDialog, calibrateLocation
 * and postSwitchUpdate each hand off to a separate listener class, and every request they build is
 * a TaggedHttpRequest tagged with this class's simple name.
 */
package cn.com.dornezo.purifier.home.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

public class DeviceMorePopup {
	/**
	 * parent only anchors showAtLocation below; the window is full width, as tall as its content,
	 * and pinned to the bottom with no offset.
	 */
	public static void  showMorePopup(Activity context, View parent,DeviceDetailInfo deviceInfo){
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null root, so the root view's own layout params are not
		// applied; the PopupWindow constructor below gives the size explicitly.
		View popView = mLayoutInflater.inflate(R.layout.home_device_more_pop_view, null);
		
		// 非绑定本人此设备,将隐藏授权功能
		if (StringUtils.equals("1", deviceInfo.getIsInvited())) {
			// The entry and its divider line are hidden together, and only isInvited "1" hides
			// them; MorePopupClickListener checks the same flag again when the entry is clicked.
			popView.findViewById(R.id.addAuthTextView).setVisibility(View.GONE);
			popView.findViewById(R.id.addAuthLineView).setVisibility(View.GONE);
		}
		
		// 故障及过滤网更换提醒
		RelativeLayout errMsgLayout = (RelativeLayout) popView.findViewById(R.id.errMsgLayout);
		// 儿童锁
		RelativeLayout childLockLayout = (RelativeLayout) popView.findViewById(R.id.childLockLayout);
		
		ImageView errMsgImageView= (ImageView) popView.findViewById(R.id.errMsgImageView);
		ImageView childLockImageView = (ImageView) popView.findViewById(R.id.childLockImageView);
		
		// 1代表开启 其他代表关闭
		errMsgImageView.setBackgroundResource(StringUtils.equals("1", deviceInfo.getErrorreminder())?R.drawable.common_switch_press:R.drawable.common_switch_normal);
		childLockImageView.setBackgroundResource(StringUtils.equals("1", deviceInfo.getChildlock())?R.drawable.common_switch_press:R.drawable.common_switch_normal);
		
		// 创建一个PopupWindow对象
		final PopupWindow popWindow = new PopupWindow(popView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// 设置PopupWindow的背景
		popWindow.setFocusable(true);
		ColorDrawable cd = new ColorDrawable(0xb0000000);
		popWindow.setBackgroundDrawable(cd);

		// 设置PopupWindow弹出和关闭时的动画
		popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 设置好参数之后再show，显示在底部
		popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		
		// One listener instance serves every view below and dispatches by view id. It gets the two
		// switch images so it can hand the tapped one to postSwitchUpdate, which redraws it after
		// a successful toggle.
		OnClickListener listener = new MorePopupClickListener(context, deviceInfo, popWindow, errMsgImageView, childLockImageView);
		
		// The row layout and the image inside it share the listener, so a tap on either one
		// toggles the same switch.
		errMsgLayout.setOnClickListener(listener);
		errMsgImageView.setOnClickListener(listener);
		childLockLayout.setOnClickListener(listener);
		childLockImageView.setOnClickListener(listener);
		
		//-- 当前位置
		TextView locationTextView = (TextView)popView.findViewById(R.id.curLocationTextView);
		// The value must split into exactly three space-separated parts, the format
		// calibrateLocation sends as lastLocation; for example "P C D" shows "C | D". An empty
		// district gives "P C ", which split trims to two parts, so the layout's default text
		// stays.
		String lastLocatioin = deviceInfo.getLastLocation();
		if (!StringUtils.isEmpty(lastLocatioin)) {
			String[] arr = lastLocatioin.split(" ");
			if (arr.length==3) {
				locationTextView.setText(arr[1]+" | "+arr[2]);
			}
		}
		// 校正位置
		((TextView)popView.findViewById(R.id.locationTextView)).setOnClickListener(listener);
		// 修改名称
		((TextView)popView.findViewById(R.id.nameTextView)).setOnClickListener(listener);
		// 增加授权
		((TextView)popView.findViewById(R.id.addAuthTextView)).setOnClickListener(listener);
		// 解除关联
		((TextView)popView.findViewById(R.id.unBindTextView)).setOnClickListener(listener);
		// 使用说明
		((TextView)popView.findViewById(R.id.useTextView)).setOnClickListener(listener);
		// 设备升级
		((TextView)popView.findViewById(R.id.upgradeTextView)).setOnClickListener(listener);
		 // 取消
		((Button)popView.findViewById(R.id.cancelButton)).setOnClickListener(listener);
	}
	
	/**
	 * 解绑设备弹窗
	 */
	static void showUnbindDialog(Activity context,DeviceDetailInfo deviceInfo){
		// Confirm goes to UnbindConfirmListener, which sends the unbind request; cancel only
		// dismisses the dialog.
		final MaterialDialog dialog = new MaterialDialog(context);
	    dialog.setTitle("确定解除连接吗?");															
	    dialog.setMessage("解除连接后，您将看不到设备数据");
	    dialog.setPositiveButton("确定",new UnbindConfirmListener(dialog, deviceInfo,context));
	    dialog.setNegativeButton("取消", new DialogCancelListener(dialog));
	    dialog.show();
	}
	/**
	 * 执行校准操作
	 */
	@SuppressWarnings("unchecked")
	static void calibrateLocation(Context context,String deviceId){
		// The location text comes from the LastLocation singleton, so it is whatever setLocation
		// stored last.
		Map<String, String> data = new HashMap<String, String>();
		data.put("id",deviceId);
		data.put("lastLocation", LastLocation.getInstance().getLocationText());
		TaggedHttpRequest request = new TaggedHttpRequest(DeviceMorePopup.class.getSimpleName(),
				"https://service.example/device/save", data,
				new CalibrateHttpListener());
		// The loading dialog is shown before execute, so whichever CalibrateHttpListener callback
		// fires has a dialog to dismiss.
		LoadingDialog.showLoading(context);
		request.execute();
	}

	/**
	 * No loading dialog is shown here, and the switch image keeps its old state until
	 * SwitchUpdateListener reports success. switchType 0 selects the error-reminder switch; any
	 * other value selects the child lock.
	 */
	static void postSwitchUpdate(Map<String, String> data,int switchType,DeviceDetailInfo deviceInfo,ImageView switchView) {
		new TaggedHttpRequest(DeviceMorePopup.class.getSimpleName(),
				"https://service.example/device/save", data,
				new SwitchUpdateListener(switchType,deviceInfo,switchView)).execute();
	}
}
