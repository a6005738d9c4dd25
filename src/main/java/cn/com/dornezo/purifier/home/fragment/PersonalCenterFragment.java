/*
 * Shows the personal center: the user's mobile number, the device count, and rows that open two
 * web pages, the feedback and authorization screens, a cache toast and logout. Views and click
 * handlers are bound through the view binder in onCreateView and released in onDestroyView. The
 * device count is read again on every resume. Logout goes through a confirmation dialog whose
 * confirm button sends the logout request.
 */
package cn.com.dornezo.purifier.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.user.UserStore;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.PurifierFragment;
import cn.com.dornezo.purifier.home.activity.MyAuthActivity;
import cn.com.dornezo.purifier.home.activity.WebViewActivity;
import cn.com.dornezo.purifier.home.device.PurifierMode;
import cn.com.dornezo.purifier.me.activity.FeedBackActivity;
import cn.com.dornezo.purifier.model.UserInfo;

import me.drakeet.materialdialog.MaterialDialog;

public class PersonalCenterFragment extends PurifierFragment {

    /**
     * Set by the view binder in onCreateView and set to null again in onDestroyView, as are the
     * two fields below.
     */
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.mobileTextView)
    TextView mobileTextView;
    @Bind(R.id.deviceCountTextView)
    TextView deviceCountTextView;

    /**
     * Confirm sends the logout request through LogoutConfirmListener; cancel only closes the
     * dialog.
     */
    @OnClick(R.id.logoutButton)
    public void logout() {
        final MaterialDialog dialog = new MaterialDialog(getActivity());
        dialog.setTitle("确定退出登录吗?");
        dialog.setMessage("退出登录后，您将看不到设备数据");
        dialog.setPositiveButton("确定", new LogoutConfirmListener(this, dialog));
        dialog.setNegativeButton("取消", new LogoutCancelListener(this, dialog));
        dialog.show();
    }

    @OnClick(R.id.agreementLayout)
    public void agreement() {
        openWebPage("http://api.example/static/privacy.html");
    }

    @OnClick(R.id.popularScienceLayout)
    public void popularScience() {
        openWebPage("http://api.example/static/quality.html");
    }

    @OnClick(R.id.feedbackLayout)
    public void feedback() {
        Intent intent = new Intent(getActivity(), FeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.authorizationLayout)
    public void myAuthorization() {
        Intent intent = new Intent(getActivity(), MyAuthActivity.class);
        startActivity(intent);
    }

    /**
     * Only shows a toast; this method removes nothing.
     */
    @OnClick(R.id.cleanLayout)
    public void clean() {
        ToastUtils.show("缓存已清理完成");
    }

    /**
     * WebViewActivity receives the address under the "url" extra.
     */
    private void openWebPage(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_personal_center_fragment,
                container, false);
        // Must run before commonTitleView and mobileTextView are touched, because the binder is
        // what sets those fields.
        ButterKnife.bind(this, view);
        commonTitleView.setTitle(getString(R.string.personal_center));
        commonTitleView.hideBackButton();
        UserInfo user = UserStore.getUser();
        // With no stored user, the number keeps the layout's own text.
        if (user != null) {
            mobileTextView.setText(user.getMobile());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; they are set again when onCreateView runs
        // for a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The count is read on every resume, so a change made while another screen was in front
        // shows on return.
        deviceCountTextView.setText(getResources().getString(R.string.device_count, PurifierMode.getInstance().getDeviceCount()));
    }

}
