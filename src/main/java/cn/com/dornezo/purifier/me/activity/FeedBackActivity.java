/*
 * Screen for sending free-text feedback. After binding, the title view gets a fixed title and its
 * back image finishes the screen. submit posts the trimmed text as a content parameter and leaves
 * the outcome to FeedBackResultListener.
 */
package cn.com.dornezo.purifier.me.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.util.StringUtils;
import cn.com.dornezo.purifier.common.util.ToastUtils;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @Bind(R.id.commonTitleView) CommonTitleView commonTitleView;
    @Bind(R.id.contentEditText) EditText contentEditText;

    @Override
    protected int getLayoutId() {
        return R.layout.me_feedback_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle("意见反馈");
    }

    @Override
    protected void initListener() {
        // This uses commonTitleView, so it depends on initView having already run
        // ButterKnife.bind.
        commonTitleView.getBackImageView().setOnClickListener(new FeedBackBackListener(this));
    }

    @OnClick(R.id.submitButton)
    public void submit() {
        String content = contentEditText.getText().toString().trim();

        // Whitespace-only input trims to empty and is rejected here with a toast, so no request is
        // sent.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("内容不能为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("content", content);

        // The activity's request tag is attached to the request; on success the result listener
        // closes this screen.
        new TaggedHttpRequest(getRequestTag(), "https://api.service.example/user/feedback", params, new FeedBackResultListener(this)).execute();
    }

}
