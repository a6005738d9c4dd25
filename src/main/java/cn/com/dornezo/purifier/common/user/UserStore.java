/*
 * Keeps the signed-in user as one JSON string under key user_info in the purifier preferences
 * file, converted with Gson on each read and write.
 */
package cn.com.dornezo.purifier.common.user;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.common.util.GsonUtils;
import cn.com.dornezo.purifier.common.util.PrefsUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.model.UserInfo;

public class UserStore {
    public static UserInfo getUser() {
        String userInfo = PrefsUtils.getString(PurifierApplication.instance, "purifier", "user_info", null);
        // An absent key and the empty string written by clearUser both yield null, so a cleared
        // user reads back as no user.
        return StringUtils.isEmpty(userInfo) ? null : GsonUtils.fromJson(userInfo, UserInfo.class);
    }

    public static void saveUser(UserInfo user) {
        if (user != null) {
            String userInfo = GsonUtils.toJson(user);
            PrefsUtils.putString(PurifierApplication.instance, "purifier", "user_info", userInfo);
        }
    }

    public static void clearUser() {
        PrefsUtils.putString(PurifierApplication.instance, "purifier", "user_info", "");
    }
}
