/*
 * Activity that receives callbacks from the WeChat SDK. In onCreate and in each onNewIntent it
 * passes the intent to the shared wxApi, which then calls onReq or onResp on this activity. When
 * an auth response succeeds, its code goes to loginWithWeChat, which posts it to the third-party
 * login endpoint with "from" set to "WX". WeChatLoginListener handles the server's reply. The
 * activity finishes after every request or response it receives.
 */
package cn.com.dornezo.purifier.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private void loginWithWeChat(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("from", "WX");

        // The request is tagged with this class's simple name and sends only two values: the
        // WeChat code and the "WX" source marker.
        new TaggedHttpRequest(
                WXEntryActivity.class.getSimpleName(),
                "https://service.example/user/third",
                map,
                new WeChatLoginListener(this)).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 处理从微信回来的intent信息
        PurifierApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android does not update getIntent() by itself when onNewIntent is called, so setIntent
        // keeps it in step with the newest intent.
        setIntent(intent);
        PurifierApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK starts a login. Cancelled, denied or other error codes fall to the default
        // case and just close the activity, with no message shown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 获得code
                loginWithWeChat(((SendAuth.Resp) resp).code);
                break;
            default:
                break;
        }
        // Runs after every response, whether or not a login request was started.
        finish();
    }
}
