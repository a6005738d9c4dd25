/*
 * Confirm button of the cancel-authorization dialog. It closes the dialog, then posts the
 * authorization id, plus a mobile number when one is present, to the cancel endpoint.
 * CancelAuthListener handles the reply and refreshes the owning MyAuthActivity's list on success.
 */
package cn.com.dornezo.purifier.home.activity;

import android.view.View;

import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

class CancelAuthClickListener
        implements View.OnClickListener
{
    final MyAuthActivity activity;
    final MaterialDialog dialog;
    final String id;
    final String mobile;

    CancelAuthClickListener( MyAuthActivity activity,
            MaterialDialog dialog,
            String id,
            String mobile )
    {
        this.activity = activity;
        this.dialog = dialog;
        this.id = id;
        this.mobile = mobile;
    }

    @Override
    public void onClick( View v )
    {
        dialog.dismiss();

        Map<String, String> params = new HashMap<String, String>();
        params.put( "id", id );
        // An empty or null mobile is left out of the map entirely, so the request then carries
        // only the id.
        if( !StringUtils.isEmpty( mobile ) ) params.put( "mobile", mobile );

        TaggedHttpRequest request = new TaggedHttpRequest( activity.getContext(),
                "https://service.example/user/auth/cancel", params,
                new CancelAuthListener( this ) );
        request.execute();
    }
}
