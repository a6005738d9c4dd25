/*
 * Captures the generic type List<DeviceInfo> so Gson can parse a JSON array into it.
 */
package cn.com.dornezo.purifier.home.fragment;

import cn.com.dornezo.purifier.model.DeviceInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceListTypeToken extends TypeToken<List<DeviceInfo>> {
}
