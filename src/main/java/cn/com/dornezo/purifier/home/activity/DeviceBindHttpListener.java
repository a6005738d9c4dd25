package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;

import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.http.BaseHttpRequest;
import cn.com.dornezo.purifier.http.ResponseParser;
import cn.com.dornezo.purifier.http.core.HttpListener;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import me.drakeet.materialdialog.MaterialDialog;

class DeviceBindHttpListener
        implements HttpListener
{
    final DeviceBindActivity activity;

    DeviceBindHttpListener( DeviceBindActivity activity )
    {
        this.activity = activity;
    }

    /**
     * Branches on the answer's code: 601 and 200 both lead to the home screen, and any other code shows the
     * message parsed from data.
     */
    public void handleResult( BaseHttpRequest httpRequest, int code, String data )
    {
        switch( code )
        {
            // device is already bound to this account
            case 601:
                // Home is reached only after the user confirms this dialog.
                MaterialDialog dialog = new MaterialDialog( activity );
                dialog.setMessage( "该设备已在您的账户下\n请勿重新绑定" );
                dialog.setPositiveButton( "确定",
                        new DuplicateBindConfirmClickListener( this, dialog ) );
                dialog.setCanceledOnTouchOutside( false );
                dialog.show();
                break;

            case 200:
                Intent intent = new Intent( activity, HomeActivity.class );
                activity.startActivity( intent );
                // Finishing keeps the bind screen off the back stack once binding succeeds.
                activity.finish();
                break;

            default:
                ToastUtils.show( ResponseParser.getMsg( data ) );
                break;
        }
    }

    @Override
    public void onError( BaseHttpRequest httpRequest, VolleyError error )
    {
        ToastUtils.show( "出错啦~" );
    }

    @Override
    public void onSuccess( BaseHttpRequest httpRequest, int statusCode,
            Object response )
    {
        // response must be a String here, or the cast throws ClassCastException. The cloud's
        // answer code is the body's "code"; statusCode is only the HTTP status.
        JSONObject body = ResponseParser.parseJson( (String) response );
        handleResult( httpRequest, body != null ? body.optInt( "code" ) : statusCode, (String) response );
    }

    @Override
    public void noNet( BaseHttpRequest httpRequest )
    {
        ToastUtils.show( "世界上最遥远的距离就是没网~" );
    }
}
