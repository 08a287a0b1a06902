/*
 * Collects the first page of an expert certification request: the expert type from a radio group,
 * the real name, a phone number prefilled from the stored member, a self-introduction, and areas
 * of expertise picked in SclyActivity. The picked ids and names come back through
 * onActivityResult, are paired into Sort items in Names and shown in the grid by getPurchaseData.
 * Pressing next checks each input in turn, showing a toast and stopping at the first gap. It then
 * has getData post a GetRzzjDTO through DiscoveryApiClient, and on status 0 it moves to the second
 * step with the returned id.
 */
package com.gallatec.ync.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.adapter.Scly2Adapter;
import com.gallatec.ync.discovery.dto.GetRzzjDTO;
import com.gallatec.ync.discovery.entity.RzzjResult;
import com.gallatec.ync.discovery.entity.Sort;
import com.gallatec.ync.discovery.utils.DiscoveryUiGoto;

import java.util.ArrayList;

public class ExpertApproveFirstActivity extends BaseTitleActivity {
    private LinearLayout relativeLayout_scly;
    private RadioGroup radiogroup;
    private EditText ed_xm, ed_phone, ed_grjj;
    private RadioButton radioBtn1, radioBtn2;
    private Button textview_next;
    private LinearLayout linerlayout;
    /**
     * This is the request code for SclyActivity; onActivityResult accepts only results that carry
     * this code and RESULT_OK.
     */
    private int REQUESTCODE = 10;
    /**
     * "-1" means no radio button is picked yet and blocks the next step; the change listener sets
     * it to "0" or "1".
     */
    String type = "-1";
    /**
     * The Sort items sent as the crops list, rebuilt from IdList and NameList on each result.
     */
    private ArrayList<Sort> Names = new ArrayList<Sort>();
    private Scly2Adapter scly2adapter;
    /**
     * A static reference to the latest instance, set in initView.
     */
    public static Activity ucontext;
    /**
     * 擅长领域Id集合
     */
    private ArrayList<String> IdList = new ArrayList<>();
    /**
     * 擅长领域Name集合
     */
    private ArrayList<String> NameList = new ArrayList<>();
    /**
     * Filled by the view binder's bind rather than by findViewById like the other views; initView
     * needs it bound before it calls setAdapter.
     */
    @Bind(R.id.gridview)
    NoScrollGridView mGvPurchases;

    /**
     * Both clickable views are sent to this activity's onClick, which switches on the view id.
     */
    private void initListener() {
        textview_next.setOnClickListener(this);
        radiogroup.setOnCheckedChangeListener(onCheckListener);
        relativeLayout_scly.setOnClickListener(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.discovery_expert_approve_first_activity;
    }

    @Override
    public void initView() {
        ucontext = this;
        // Views are looked up by id, so this must run after the layout from getContentResId has
        // been set.
        textview_next = (Button) findViewById(R.id.btn_next);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioBtn1 = (RadioButton) findViewById(R.id.radiobutton_njzj);
        radioBtn2 = (RadioButton) findViewById(R.id.radiobutton_nzdz);
        relativeLayout_scly = (LinearLayout) findViewById(R.id.linearlayout_completeinfo_scly);
        linerlayout = (LinearLayout) findViewById(R.id.linerlayout);
        ed_xm = (EditText) findViewById(R.id.ed_name);
        ed_phone = (EditText) findViewById(R.id.ed_phone);
        ed_grjj = (EditText) findViewById(R.id.ed_grjj);
        scly2adapter = new Scly2Adapter(this);
        mGvPurchases.setAdapter(scly2adapter);
        initListener();

    }

    @Override
    public void initData() {
        setTitleText("申请认证");
        // The phone field starts with the stored member's mobile number, which the user can still
        // edit.
        ed_phone.setText(PrefUtils.getInstance(this).getMember().getUserMobile());
    }

    /**
     * Replaces the grid contents with Names and adds ds_30 vertical padding only when something
     * was picked, so an empty grid has no padding.
     */
    private void getPurchaseData() {
        scly2adapter.clear();
        scly2adapter.addAll(Names);
        if (NameList.size() > 0) {
            mGvPurchases.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mGvPurchases.setPadding(0, 0, 0, 0);
        }
    }

    RadioGroup.OnCheckedChangeListener onCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The two radio ids map to type "0" and "1"; any other id leaves type unchanged.
            if (i == R.id.radiobutton_njzj) {
                type = "0";
            } else if (i == R.id.radiobutton_nzdz) {
                type = "1";
            }
        }
    };

    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.linearlayout_completeinfo_scly:
                intent = new Intent();
                intent.setClass(this, SclyActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.btn_next:
                // The checks run in order (type, name, introduction, phone, expertise), and the
                // first one that fails shows its toast and returns.
                if (type.equals("-1")) {
                    ToastUtils.showShort(this, "请选择专家类型！");
                    return;
                }
                if (ed_xm.getText() == null || ed_xm.getText().length() == 0) {
                    ToastUtils.showShort(this, "请输入真实姓名");
                    return;
                }
                if (ed_grjj.getText() == null || ed_grjj.getText().length() == 0) {
                    ToastUtils.showShort(this, "请输入个人简介");
                    return;
                }
                if (ed_phone.getText() == null || ed_phone.getText().length() == 0) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (Names != null && !Names.isEmpty()) {
                    getData(type, ed_xm.getText().toString(), ed_phone.getText().toString(), Names, ed_grjj.getText().toString());
                } else {
                    ToastUtils.showShort(this, "请选择擅长领域");
                    return;
                }
                break;
        }
    }

    public void getData(String type, String name, String phone, ArrayList<Sort> sort, String nr) {
        // The loading dialog is hidden on both success and error; a nonzero status only hides it,
        // with no message and no navigation.
        showDialogLoading();
        GetRzzjDTO dto = new GetRzzjDTO();
        dto.setType(type);
        dto.setRealname(name);
        dto.setPhone(phone);
        dto.setCrops(sort);
        dto.setDecribe(nr);
        DiscoveryApiClient.qurryRzzj(this, dto, new CallBack<RzzjResult>() {
            @Override
            public void onSuccess(RzzjResult result) {
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    DiscoveryUiGoto.expertApproveSecond(ExpertApproveFirstActivity.this, result.getData().getProfessor_id());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                hideDialogLoading();
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An empty or cancelled result leaves the earlier picks as they were.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            if (data != null) {
                IdList = data.getStringArrayListExtra("Id");
                NameList = data.getStringArrayListExtra("Name");
                // IdList and NameList are parallel lists paired by index: ids [a, b] with names
                // [x, y] give Sort(a, x) and Sort(b, y), so NameList must be at least as long as
                // IdList. Clearing first means each result replaces the earlier choice instead of
                // adding to it.
                Names.clear();
                for (int i = 0; i < IdList.size(); i++) {
                    Sort sort = new Sort();
                    sort.setId(IdList.get(i));
                    sort.setName(NameList.get(i));
                    Names.add(sort);
                }
                getPurchaseData();
            }
        }
    }

}
