/*
 * Lets the user rename a device. The id and current name arrive as intent extras, and the name is
 * prefilled for editing. submit posts the id and the trimmed new name to the save endpoint and
 * leaves the reply to UpdateNameListener.
 */
package cn.com.dornezo.purifier.home.activity;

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

public class UpdateNameActivity extends BaseActivity {

    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;
    @Bind(R.id.nameEditText)
    EditText nameEditText;

    private String deviceId;

    @Override
    protected int getLayoutId() {
        return R.layout.home_update_name_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        commonTitleView.setTitle("修改设备名称");
    }

    @Override
    protected void initData() {
        // Kept for submit; if the extra is absent, the request carries a null id.
        deviceId = getIntent().getStringExtra("id");
        String deviceName = getIntent().getStringExtra("name");
        nameEditText.setText(deviceName);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new UpdateNameBackClickListener(this));
    }

    @OnClick(R.id.submitButton)
    public void submit() {
        String name = nameEditText.getText().toString().trim();
        // Trimming happens first, so input of only spaces counts as empty. It is rejected with a
        // toast and nothing is sent.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("名称不能为空");
            return;
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("id", deviceId);
        parms.put("name", name);
        TaggedHttpRequest request = new TaggedHttpRequest(getContext(), "https://api.example/device/save", parms, new UpdateNameListener(this));
        request.execute();
    }

}
