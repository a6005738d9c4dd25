/*
 * A single click handler for every actionable view in the device "more" popup, choosing the action
 * by view id. The switch rows post the toggled value and leave the image and value update to
 * SwitchUpdateListener. Each other branch opens an activity, a dialog or a request helper and then
 * dismisses the popup. The DeviceDetailInfo passed in is the same instance SwitchUpdateListener
 * writes into after a successful toggle.
 */
package cn.com.dornezo.purifier.home.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.activity.AddAuthActivity;
import cn.com.dornezo.purifier.home.activity.DeviceUpgradeActivity;
import cn.com.dornezo.purifier.home.activity.UpdateNameActivity;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;
import cn.com.dornezo.purifier.model.DeviceDetailInfo;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

final class MorePopupClickListener implements OnClickListener{
	final Activity activity; 
	final PopupWindow popupWindow;
	final DeviceDetailInfo deviceInfo;
	/**
	 * These are the switch images from the popup, passed to postSwitchUpdate so that only the
	 * tapped switch is redrawn.
	 */
	final ImageView errMsgImageView;
	final ImageView childLockImageView;
	MorePopupClickListener(Activity activity,DeviceDetailInfo deviceInfo,PopupWindow popupWindow, ImageView errMsgImageView, ImageView childLockImageView){
		this.activity = activity;
		this.deviceInfo = deviceInfo;
		this.popupWindow = popupWindow;
		this.errMsgImageView = errMsgImageView;
		this.childLockImageView = childLockImageView;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// A new Intent and request map are created on every click, whichever branch runs.
		Intent intent=new Intent();
		Map<String, String> data = new HashMap<String, String>();
		switch (v.getId()) {
		//故障及过滤网更换提醒
		case R.id.errMsgLayout:
		case R.id.errMsgImageView:
			// The switch toggles only when isOpen() is true. The value sent is the opposite of the
			// current one: errorreminder "1" sends "0", and any other value, including "0", sends
			// "1".
			if(deviceInfo.isOpen()){
				data.put("id", deviceInfo.getId());
				data.put("errorreminder", StringUtils.equals("1", deviceInfo.getErrorreminder())?"0":"1");
				// The popup is not dismissed in this branch, so SwitchUpdateListener can redraw
				// the switch image inside it.
				DeviceMorePopup.postSwitchUpdate(data,0,deviceInfo, errMsgImageView);
			}else {
				ToastUtils.show("设备已离线");
			}
			
			break;
			//儿童锁
		case R.id.childLockLayout:
		case  R.id.childLockImageView:
			if (deviceInfo.isOpen()) {
				data.put("id", deviceInfo.getId());
				data.put("childlock", StringUtils.equals("1", deviceInfo.getChildlock())?"0":"1");
				// Type 1 selects the child-lock branch in SwitchUpdateListener.
				DeviceMorePopup.postSwitchUpdate(data,1,deviceInfo, childLockImageView);
			} else {
				ToastUtils.show("设备已离线");
			}
			
			break;
		// 使用说明
		case R.id.useTextView:
			intent.setClass(activity, WebViewActivity.class);
			intent.putExtra("url", "http://service.example/static/use-1.html");
			activity.startActivity(intent);
			popupWindow.dismiss();
			break;
		// 增加授权
		case R.id.addAuthTextView:
			// Invited accounts get a warning dialog. Otherwise isMaxAuth "1" only shows a toast,
			// and any other value opens AddAuthActivity with the device id and name.
			if (StringUtils.equals("1", deviceInfo.getIsInvited())) {
				final MaterialDialog dialog = new MaterialDialog(activity);
			    dialog.setTitle("提示");
			    dialog.setMessage("您是该设备的被授权账户，\n没有权限为他人添加授权");
			    dialog.setPositiveButton("确定", new AuthWarningListener(this, dialog));
			    dialog.show();
			} else {
				if (StringUtils.equals("1", deviceInfo.getIsMaxAuth())) {
					ToastUtils.show("授权已达上限");
				} else {
					intent.setClass(activity, AddAuthActivity.class);
					intent.putExtra("id", deviceInfo.getId());
					intent.putExtra("name", deviceInfo.getName());
					activity.startActivity(intent);
				}
				
			}
			
			// The popup is dismissed in all three cases; the warning dialog is a separate window
			// and stays open.
			popupWindow.dismiss();
			break;
		// 设备升级
		case R.id.upgradeTextView:
			intent.setClass(activity, DeviceUpgradeActivity.class);
			intent.putExtra("id", deviceInfo.getId());
			intent.putExtra("name", deviceInfo.getName());
			activity.startActivity(intent);
			popupWindow.dismiss();
			break;
		// 解除连接
		case R.id.unBindTextView:
			// Confirming in this dialog leads, on success, to UnbindResponseListener finishing
			// this activity.
			DeviceMorePopup.showUnbindDialog(activity, deviceInfo);
			popupWindow.dismiss();
			break;
		// 校正位置
		case R.id.locationTextView:
			// 校准设备定位数据
			final MaterialDialog dialog = new MaterialDialog(activity);
		    dialog.setTitle("校正净化器位置");
		    dialog.setMessage("净化器需要使用手机当前定位,请确保手机在净化器附近");
		    // Confirm runs calibrateLocation with this listener's activity and device id; cancel
		    // only dismisses the dialog.
		    dialog.setPositiveButton("确定", new CalibrateConfirmListener(this, dialog));
		    dialog.setNegativeButton("取消", new CalibrateCancelListener(this, dialog));
		    dialog.show();
			popupWindow.dismiss();
			break;
		// 修改名称
		case R.id.nameTextView:
			intent.setClass(activity, UpdateNameActivity.class);
			intent.putExtra("id", deviceInfo.getId());
			intent.putExtra("name", deviceInfo.getName());
			activity.startActivity(intent);
			popupWindow.dismiss();
			break;
		//返回及取消
		case R.id.cancelButton:
			// 退出
			popupWindow.dismiss();
			break;
		// Ids not listed above are ignored.
		default:
			break;
		}
	}
}
