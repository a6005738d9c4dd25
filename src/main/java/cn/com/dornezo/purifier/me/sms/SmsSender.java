/*
 * Requests an SMS code for a mobile number: send builds the type, mobile and deviceID params and
 * fires a tagged POST whose reply goes to SmsCodeListener.
 */
package cn.com.dornezo.purifier.me.sms;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.common.util.DeviceUtils;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SmsSender {

    private String requestTag;
    private String mobile;
    private String type;

    public SmsSender(String requestTag,String mobile,String type){
        this.requestTag = requestTag;
        this.mobile = mobile;
        this.type = type;
    }

    public void send(){
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("mobile",mobile);
        params.put("deviceID",
        DeviceUtils.getDeviceId(PurifierApplication.context));


        // Tagging with requestTag lets the caller cancel it through
        // RequestManager.cancelPendingRequests; execute also adds the user's token when one is
        // stored.
        new TaggedHttpRequest(
                requestTag,
                "https://sms-service.example/user/sms",
                params,
                new SmsCodeListener(this)
        ).
                execute();

    }
}
