/*
 * Subclassing Gson's TypeToken keeps the List<DeviceTypeInfo> type available at runtime, so
 * DeviceTypeListHttpListener can parse a JSON array into that list.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.model.DeviceTypeInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceTypeListTypeToken
        extends TypeToken<List<DeviceTypeInfo>>
{
    final DeviceTypeListHttpListener listener;

    DeviceTypeListTypeToken( DeviceTypeListHttpListener listener )
    {
        this.listener = listener;
    }
}
