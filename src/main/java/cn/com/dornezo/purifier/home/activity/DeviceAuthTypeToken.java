/*
 * Subclassing Gson's TypeToken keeps the List<DeviceAuth> type available at runtime, so a JSON
 * array can be parsed into that list type.
 */
package cn.com.dornezo.purifier.home.activity;

import cn.com.dornezo.purifier.model.DeviceAuth;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceAuthTypeToken
        extends TypeToken<List<DeviceAuth>>
{
    final MyAuthDataListener owner;

    DeviceAuthTypeToken( MyAuthDataListener owner )
    {
        this.owner = owner;
    }
}
