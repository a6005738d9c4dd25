/*
 * Feeds a list of DeviceAuth records to a ListView and shows each one in one of three row layouts,
 * chosen by getItemViewType. Each row type has its own holder class, which is created on first
 * inflation and stored in the row's tag, so a recycled row is cast back to the holder of its own
 * type. Buttons get small click listener objects that hold this adapter and the record and forward
 * the user's choice to the adapter's ItemCallback. Type 0 rows also nest a SubUserAdapter, whose
 * delete clicks reach the same callback.
 */
package cn.com.dornezo.purifier.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.ImageLoaderHelper;
import cn.com.dornezo.purifier.common.util.ListUtils;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.home.view.AutoHeightListView;
import cn.com.dornezo.purifier.home.view.ItemCallback;
import cn.com.dornezo.purifier.model.DeviceAuth;
import cn.com.dornezo.purifier.model.SubUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备授权列表适配器类
 */
public class DeviceAuthAdapter extends BaseAdapter {
    /**
     * Package-private so that the click listener classes in this package can read it when a click
     * happens.
     */
    ItemCallback listener;
    Context context;

    private LayoutInflater inflater;
    private List<DeviceAuth> authList = new ArrayList<>();

    public DeviceAuthAdapter(Context context, List<DeviceAuth> auths, ItemCallback listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
        this.authList = auths;
    }

    public DeviceAuth getAuth(int position) {
        return authList.get(position);
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(authList);
    }

    @Override
    public Object getItem(int position) {
        return getAuth(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three layouts returned by getItemViewType, 0 to 2, so that recycling
        // never hands a row of one layout to another type.
        return 3;
    }

    @Override
    public int getItemViewType(int postion) {
        if (ListUtils.isEmpty(authList)) {
            return super.getItemViewType(postion);
        }

        // Invited equal to "0" gives type 0; otherwise inviteStatus equal to "0" gives type 1, and
        // any other value, null included, gives type 2. For example, invited "1" with inviteStatus
        // "0" yields 1, and invited "1" with inviteStatus "1" yields 2.
        return StringUtils.equals("0", authList.get(postion).getInvited()) ? 0 : StringUtils.equals("0", authList.get(postion).getInviteStatus()) ? 1 : 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // The type is computed before any holder cast, because the cast below relies on
        // convertView having been built for the same type.
        int type = getItemViewType(position);

        // Fetched once and captured by this bind's listeners, so each click reports the record
        // that was shown at bind time.
        final DeviceAuth auth = getAuth(position);

        switch (type) {

            case 0:
                AuthHolder hold = null;
                if (convertView == null) {
                    // Inflated with a null parent, so the layout parameters on the row's XML root
                    // are not applied.
                    view = inflater.inflate(R.layout.me_my_auth_list_item_view, null);
                    hold = new AuthHolder(this);
                    hold.actionButton = ((Button) view.findViewById(R.id.button));
                    hold.msgTextView = ((TextView) view.findViewById(R.id.msgTextView));
                    hold.nameTextView = ((TextView) view.findViewById(R.id.nameTextView));
                    hold.deviceImageView = ((ImageView) view.findViewById(R.id.deviceImageView));
                    hold.listView = ((AutoHeightListView) view.findViewById(R.id.autoHeightListView));
                    view.setTag(hold);
                } else {
                    view = convertView;
                    hold = (AuthHolder) view.getTag();
                }

                // Drives both the nested sub-user list and the status text below: a list that
                // ListUtils.isEmpty reports as empty shows 未授权, and any other list shows 已授权.
                List<SubUserInfo> tempList = auth.getList();

                hold.nameTextView.setText(auth.getName());
                ImageLoaderHelper.displayImage(auth.getImgUrl(), hold.deviceImageView);
                // A new adapter on every bind; auth.getId() becomes the deviceId that delete clicks
                // report.
                SubUserAdapter adapter = new SubUserAdapter(context, auth.getId(), tempList, listener);
                hold.listView.setAdapter(adapter);

                // The add-authorisation state is set first on every bind and is then overwritten
                // below when the device is at its limit.
                hold.actionButton.setText("添加授权");
                hold.actionButton.setBackgroundResource(R.drawable.common_button_normal);
                hold.actionButton.setOnClickListener(new InviteClickListener(this, auth));

                // isMaxAuth equal to "1" disables clicks and swaps in the limit text and the
                // disabled background.
                if (StringUtils.equals("1", auth.getIsMaxAuth())) {

                    hold.actionButton.setClickable(false);
                    hold.actionButton.setText("授权已达上限");
                    hold.actionButton.setBackgroundResource(R.drawable.me_auth_button_disable_shape);
                }

                hold.msgTextView.setText(ListUtils.isEmpty(tempList) ? "未授权" : "已授权");

                if (!ListUtils.isEmpty(tempList)) {
                    // Tapping the status text is wired up only when there are sub-users, and
                    // MsgClickListener receives the holder as well as the adapter.
                    hold.msgTextView.setOnClickListener(new MsgClickListener(this, hold));
                }

                break;
            case 1://未知的设备

                UnknownHolder unknownHolder = null;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.me_my_auth_unkown_list_item_view, null);
                    unknownHolder = new UnknownHolder(this);
                    unknownHolder.agreeButton = ((Button) view.findViewById(R.id.agreeButton));
                    unknownHolder.rejectButton = ((Button) view.findViewById(R.id.rejectButton));
                    unknownHolder.msgTextView = ((TextView) view.findViewById(R.id.msgTextView));
                    unknownHolder.nameTextView = ((TextView) view.findViewById(R.id.nameTextView));
                    unknownHolder.deviceImageView = ((ImageView) view.findViewById(R.id.deviceImageView));
                    view.setTag(unknownHolder);
                } else {
                    view = convertView;
                    unknownHolder = (UnknownHolder) view.getTag();
                }

                ImageLoaderHelper.displayImage(auth.getImgUrl(), unknownHolder.deviceImageView);
                unknownHolder.nameTextView.setText(auth.getName());
                // The mobile number goes on its own line above the invitation text.
                unknownHolder.msgTextView.setText(auth.getMobile() + "\n向您发送了授权邀请");
                // Both buttons report through onAnswerInvite: agree sends "1" and reject sends "2".
                unknownHolder.agreeButton.setOnClickListener(new AgreeClickListener(this, auth));
                unknownHolder.rejectButton.setOnClickListener(new RejectClickListener(this, auth));
                break;

            case 2://已邀请设备

                CancelHolder cancelHolder = null;
                if (convertView == null) {
                    view = inflater.inflate(R.layout.me_my_auth_cancle_list_item_view, null);

                    cancelHolder = new CancelHolder(this);
                    cancelHolder.actionButton = ((Button) view.findViewById(R.id.cancleButton));
                    cancelHolder.msgTextView = ((TextView) view.findViewById(R.id.msgTextView));
                    cancelHolder.nameTextView = ((TextView) view.findViewById(R.id.nameTextView));
                    cancelHolder.deviceImageView = ((ImageView) view.findViewById(R.id.deviceImageView));
                    view.setTag(cancelHolder);
                } else {
                    view = convertView;
                    cancelHolder = (CancelHolder) view.getTag();
                }

                ImageLoaderHelper.displayImage(auth.getImgUrl(), cancelHolder.deviceImageView);
                cancelHolder.nameTextView.setText(auth.getName());
                // Shows the same invitation text as type 1 rows; only the button and its handler
                // differ.
                cancelHolder.msgTextView.setText(auth.getMobile() + "\n向您发送了授权邀请");
                // Cancel reports through onCancelAuth with an empty second argument.
                cancelHolder.actionButton.setOnClickListener(new CancelClickListener(this, auth));
                break;
        }

        return view;
    }

}
