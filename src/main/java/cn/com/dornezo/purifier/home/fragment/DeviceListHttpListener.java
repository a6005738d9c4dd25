/*
 * Handles the device-list response by parsing the JSON body into DeviceInfo objects and refilling
 * the fragment's devices list in place. It then redraws the list through the fragment's adapter
 * and records the count; a failure only shows a toast.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.home.device.PurifierMode;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;
import cn.com.dornezo.purifier.model.DeviceInfo;

import com.apkfuns.logutils.LogUtils;

import java.util.List;

class DeviceListHttpListener extends BaseHttpListener {

    final DeviceListFragment fragment;

    DeviceListHttpListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getData(String result) {
        LogUtils.d(result);
        List<DeviceInfo> devices = GsonUtils.fromJsonList(result, new DeviceListTypeToken().getType());
        // The list is cleared before the empty check, so an empty or missing result empties the
        // displayed list instead of keeping the old rows.
        fragment.devices.clear();

        if (!ListUtils.isEmpty(devices)) {
            fragment.devices.addAll(devices);
        }

        fragment.deviceAdapter.notifyDataSetChanged();

        // The device count is kept for the personal center.
        PurifierMode.getInstance().setDeviceCount(ListUtils.getSize(devices));
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(msg);
    }

}
