package cn.com.dornezo.purifier.me.sms;

import cn.com.dornezo.purifier.PurifierApplication;
import cn.com.dornezo.purifier.common.util.DeviceUtils;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class SmsSender {

    private String url;
    private String mobile;
    private String type;

    public SmsSender(String url,String mobile,String type){
        this.url = url;
        this.mobile = mobile;
        this.type = type;
    }

    /**
     * Builds a fresh form on each call; execute adds a token when a user is stored.
     */
    public void send(){
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        params.put("mobile",mobile);
        params.put("deviceID",
        DeviceUtils.getDeviceId(PurifierApplication.context));


        // The url field becomes the cancel tag; the literal string is the endpoint actually
        // requested.
        new TaggedHttpRequest(
                url,
                "https://sms-service.example/user/sms",
                params,
                new SmsCodeListener(this)
        ).
                execute();

    }
}
