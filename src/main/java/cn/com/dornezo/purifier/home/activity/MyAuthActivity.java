/*
 * Lists the user's device authorizations and acts as the ItemCallback for each row. authList is
 * owned here, shown through authAdapter, and refilled by MyAuthDataListener each time the screen
 * resumes. A row action does one of three things: it opens AddAuthActivity, asks for confirmation
 * before cancelling, or posts an invite answer whose reply goes to MyAuthRefreshListener.
 */
package cn.com.dornezo.purifier.home.activity;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.home.adapter.DeviceAuthAdapter;
import cn.com.dornezo.purifier.home.view.ItemCallback;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.model.DeviceAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.materialdialog.MaterialDialog;

public class MyAuthActivity extends BaseActivity implements ItemCallback {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.listView)
    ListView listView;

    DeviceAuthAdapter authAdapter;
    /**
     * Shared with authAdapter and MyAuthDataListener. It is only changed in place, so the adapter
     * keeps seeing the same list.
     */
    List<DeviceAuth> authList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_my_authorization_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle("我的授权");
    }

    @Override
    protected void initData() {
        authAdapter = new DeviceAuthAdapter(this, authList, this);
        listView.setAdapter(authAdapter);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new MyAuthBackListener(this));
    }

    /**
     * Sends no parameters. MyAuthDataListener replaces the contents of authList with the result.
     */
    final void loadAuthList() {
        TaggedHttpRequest request = new TaggedHttpRequest(getContext(), "https://api.example/user/auth", null, new MyAuthDataListener(this));
        request.execute();
    }

    /**
     * The list is loaded here rather than in initData, so every return to this screen, including
     * the first show, fetches fresh data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAuthList();
    }

    @Override
    public void onAddAuth(String deviceId, String deviceName) {
        Intent intent = new Intent(this, AddAuthActivity.class);
        intent.putExtra("id", deviceId);
        intent.putExtra("name", deviceName);
        startActivity(intent);
    }

    /**
     * Nothing is sent until the positive button is pressed. CancelAuthClickListener receives the
     * dialog, the id and the mobile for that step.
     */
    @Override
    public void onCancelAuth(String id, String mobile) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle("确定取消授权吗?");
        dialog.setPositiveButton("确定", new CancelAuthClickListener(this, dialog, id, mobile));
        dialog.setNegativeButton("取消", new MyAuthDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * inviteStatus is passed through as given, and the server reply goes to MyAuthRefreshListener.
     */
    @Override
    public void onAnswerInvite(String id, String inviteStatus) {
        Map<String, String> parms = new HashMap<>();
        parms.put("id", id);
        parms.put("inviteStatus", inviteStatus);
        TaggedHttpRequest request = new TaggedHttpRequest(getContext(), "https://api.example/user/auth/ack", parms, new MyAuthRefreshListener(this));
        request.execute();
    }

}
