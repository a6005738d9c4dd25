/*
 * Reacts to the SMS code request: a code-200 reply shows a sent toast, any other reply shows the
 * server's msg; the SmsSender is kept alongside.
 */
package cn.com.dornezo.purifier.me.sms;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.core.BaseHttpListener;

class SmsCodeListener extends BaseHttpListener {

      SmsCodeListener(SmsSender sender)
      {
          this.sender = sender;
      }

      @Override
      public void getData(String data)
      {
          ToastUtils.show("验证码已发送,请注意查收");
      }

      @Override
      public void onFailed(String message)
      {
          ToastUtils.show(message);
      }

      final SmsSender sender;
}
