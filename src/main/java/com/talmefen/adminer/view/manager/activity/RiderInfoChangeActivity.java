/*
 * Edits one rider's details. initData reads the RiderBean from the intent, fills the name, phone,
 * account, school and old-password views, and hides the new-password fields. The checkbox shows or
 * hides those fields. The submit button sends the edits through HttpClient.managerRiderEdit with
 * this activity as callback and request code 1. Any call to dataBack then closes the screen with
 * RESULT_OK.
 */
package com.talmefen.adminer.view.manager.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talmefen.adminer.R;
import com.talmefen.adminer.mode.bean.RiderBean;
import com.talmefen.adminer.mode.utils.MyTextUtil;
import com.talmefen.adminer.presenter.net.HttpClient;
import com.talmefen.adminer.view.common.activity.BaseActivity;

/**
 * Screen for a rider's profile and password fields, filled from the rider that the intent's "rider"
 * extra holds. A change the server takes ends it with RESULT_OK.
 */
public class RiderInfoChangeActivity extends BaseActivity {


    @BindView(R.id.edit_rider_name)
    EditText  editRiderName;//配送员姓名
    @BindView(R.id.edit_rider_phone)
    EditText  editRiderPhone;//电话号码
    @BindView(R.id.tv_rider_account)
    TextView tvRiderAccount;//配送员帐号
    @BindView(R.id.tv_rider_school)
    TextView tvRiderSchool;//所属学校
    @BindView(R.id.cb_change_password_switch)
    CheckBox cbChangePasswordSwitch;//开启修改密码的开关
    @BindView(R.id.tv_older_password)
    TextView tvOlderPassword;//原始密码
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;//新密码
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;//确认密码
    /**
     * Set in initData and read on submit, so submit relies on initData having run with a "rider"
     * extra present.
     */
    private RiderBean rider;

    @OnClick({R.id.tv_submit
            , R.id.cb_change_password_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit://编辑修改个人信息的提交按钮
                // With the switch off, both password arguments are empty strings, so text left in
                // the hidden fields is not sent.
                boolean changePassword = cbChangePasswordSwitch.isChecked();
                HttpClient.getInstance(getContext()).managerRiderEdit(rider.getRider_id(),
                        MyTextUtil.getValueByEditText(editRiderName), MyTextUtil.getValueByEditText(editRiderPhone),
                        changePassword ? MyTextUtil.getValueByEditText(editNewPassword) : "",
                        changePassword ? MyTextUtil.getValueByEditText(editConfirmPassword) : "", this, 1);
                break;
            case R.id.cb_change_password_switch://修改密码的开关按钮
                // A CheckBox toggles before its click listener runs, so isChecked here gives the
                // new state and the fields follow it.
                showPasswordFields(cbChangePasswordSwitch.isChecked());
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rider_info_change;
    }

    @Override
    public void initView() {
        setTitle("配送员信息");
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw NullPointerException.
        rider = (RiderBean) getIntent().getSerializableExtra("rider");
        editRiderName.setText(rider.getName());
        editRiderPhone.setText(rider.getPhone());
        tvRiderAccount.setText(rider.getAccount());
        tvRiderSchool.setText(rider.getSchool());
        tvOlderPassword.setText(rider.getPassword());
        // Starts with the new-password fields GONE whatever state the checkbox has in the layout.
        showPasswordFields(false);
    }

    /**
     * GONE rather than INVISIBLE, so hidden fields take no layout space.
     */
    private void showPasswordFields(boolean shown) {
        editNewPassword.setVisibility(shown ? View.VISIBLE : View.GONE);
        editConfirmPassword.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        setResult(RESULT_OK);
        finish();
    }
}
