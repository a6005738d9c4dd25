// Stand-in: makes the WeChat API handle. No WeChat app is here, so a request cannot be sent.
// An incoming intent carries a sign-in answer when it has the EXTRA_CODE or EXTRA_ERR_CODE extra.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {

    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_STATE = "state";

    private static final String TAG = "WXAPI";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(appId);
    }

    private static final class StandInApi implements IWXAPI {

        private final String appId;

        StandInApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.w(TAG, "No WeChat app to send " + req + " to (app id " + appId + ")");
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null
                    || !(intent.hasExtra(EXTRA_CODE) || intent.hasExtra(EXTRA_ERR_CODE))) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            resp.state = intent.getStringExtra(EXTRA_STATE);
            handler.onResp(resp);
            return true;
        }
    }
}
