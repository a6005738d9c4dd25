/*
 * Lists the sub-users of one authorised device inside a DeviceAuthAdapter row: each row shows one
 * numbered mobile number with a delete icon.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.view.ViewHolder;
import cn.com.dornezo.purifier.home.view.ItemCallback;
import cn.com.dornezo.purifier.model.SubUserInfo;

import java.util.List;

/**
 * 授权次级用户适配器类
 */
public class SubUserAdapter extends BaseListAdapter<SubUserInfo> {
    ItemCallback listener;//item刷新回调接口
    /**
     * Held only to pass back on delete clicks, so the callback knows which device the sub-user
     * belongs to.
     */
    String deviceId;

    public SubUserAdapter(Context context, String deviceId, List<SubUserInfo> data, ItemCallback listener) {
        super(context, data, R.layout.me_my_auth_sub_list_item_view);
        this.listener = listener;
        this.deviceId = deviceId;
    }

    @Override
    public void convert(ViewHolder holder, int position, SubUserInfo item) {
        // Numbering starts at 1, so position 0 with mobile M shows "1. M".
        holder.setText(R.id.mobileTextView, (position + 1) + ". " + item.getMobile());
        ImageView deleteImageView = (ImageView) holder.findView(R.id.deleteImageView);
        deleteImageView.setOnClickListener(new DeleteClickListener(this, item));
    }
}
