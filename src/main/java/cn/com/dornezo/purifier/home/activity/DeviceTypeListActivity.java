/*
 * Entry screen of device network setup, listing the device models to choose from. initView hooks a
 * DeviceTypeAdapter over the deviceTypes list to the ListView. initData requests the model list
 * with a DeviceTypeListHttpListener and shows a loading dialog after starting it.
 */
package cn.com.dornezo.purifier.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;
import cn.com.dornezo.purifier.common.adapter.BaseListAdapter;
import cn.com.dornezo.purifier.common.view.CommonTitleView;
import cn.com.dornezo.purifier.fragment.BaseActivity;
import cn.com.dornezo.purifier.home.device.LoadingDialog;
import cn.com.dornezo.purifier.http.TaggedHttpRequest;
import cn.com.dornezo.purifier.model.DeviceTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备入网首页，选择要入网的设备型号
 */
public class DeviceTypeListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.commonTitleView)
    CommonTitleView commonTitleView;

    /**
     * The list starts empty and is the same object the adapter displays, so changes made to it in
     * place are what the list view shows once the adapter is refreshed.
     */
    List<DeviceTypeInfo> deviceTypes = new ArrayList<>();
    BaseListAdapter<DeviceTypeInfo> adapter;

    /**
     * Opens the type list and finishes the caller; other setup screens use it to return here, for
     * example on the back key in DeviceConfirmActivity and DeviceSwitchNetActivity.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, DeviceTypeListActivity.class);
        context.startActivity(intent);
        context.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_device_type_list_activity;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        commonTitleView.setTitle("选择设备型号");

        adapter = new DeviceTypeAdapter(this, this, deviceTypes, R.layout.home_device_type_list_item_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeviceTypeItemClickListener(this));
    }

    @Override
    protected void initData() {
        // A null parameter map is passed because this request sends no form fields.
        new TaggedHttpRequest(getContext(), "https://api.device-cloud.example/device/model", null, new DeviceTypeListHttpListener(this)).execute();
        LoadingDialog.showLoading(this);
    }

    @Override
    protected void initListener() {
        commonTitleView.getBackImageView().setOnClickListener(new DeviceTypeListBackClickListener(this));
    }

}
