/*
 * Form activity where a user fills in or edits a trade profile: real name, sex, address, main
 * business, and purchase and supply focus categories. initData sets up the two category grids and
 * calls getInfomation, which loads the saved profile from TradeApiClient into the widgets and into
 * local state. Taps on the pickers start other activities, and onActivityResult copies their
 * answers back. For the two focus pickers the answers are read from the static maps
 * TradeConstants.purchasefocusData and supplyfocusData. commitdata validates the form, builds a
 * TradeInfomationRequest and, once the server returns status 0, updates the stored Member and
 * closes. The shared maps are cleared on load, after a successful commit and in finish, so picks
 * from one visit do not reach the next.
 */
package com.gallatec.ync.trade.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.activity.AddressActivity;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.dto.AddressDTO;
import com.gallatec.ync.common.entity.Area;
import com.gallatec.ync.common.utils.CommonUiGoto;
import com.gallatec.ync.common.utils.PrefUtils;
import com.gallatec.ync.common.utils.ToastUtils;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.discovery.entity.OneRequest;
import com.gallatec.ync.trade.adapter.FocusAdapter;
import com.gallatec.ync.trade.entity.CategoryMember;
import com.gallatec.ync.trade.entity.TradeInfomationMember;
import com.gallatec.ync.trade.entity.TradeInfomationRequest;
import com.gallatec.ync.trade.entity.TradeInfomationResult;
import com.gallatec.ync.trade.utils.TradeConstants;
import com.gallatec.ync.user.entity.Member;
import com.gallatec.ync.user.eventbus.UserMineEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CompleteInfoActivity extends BaseTitleActivity {
    @Bind(R.id.trade_completeinfo_realname)
    EditText mEtRealname;

    @Bind(R.id.trade_completeinfo_male)
    RadioButton mRbMale;

    @Bind(R.id.trade_completeinfo_female)
    RadioButton mRbFemale;

    @Bind(R.id.trade_completeinfo_business)
    LinearLayout mLlBusiness;

    @Bind(R.id.trade_completeinfo_address)
    LinearLayout mLlAddress;

    @Bind(R.id.trade_completeinfo_tvaddress)
    TextView mTvAddress;
    /**
     * The area chain returned by the address picker. The id of its last element becomes countyID.
     */
    private List<Area> addressList;

    @Bind(R.id.trade_completeinfo_tvbusiness)
    TextView mTvMainBusiness;

    @Bind(R.id.trade_completeinfo_purchasetype)
    LinearLayout mLlPurchaseType;

    @Bind(R.id.trade_completeinfo_purchases)
    NoScrollGridView mGvPurchases;

    @Bind(R.id.trade_completeinfo_supplytype)
    LinearLayout mLlSupplyType;

    @Bind(R.id.trade_completeinfo_supplys)
    NoScrollGridView mGvSupplys;

    @Bind(R.id.trade_completeinfo_commit)
    Button mBtnCommit;
    /**
     * businessid is set only from the main-business picker result, never from the server load. If
     * the user keeps the loaded business, commitdata leaves mgoodscate unset.
     */
    private String businessid;               //主营业务ID值，选择某一类业务的ID
    private String businessvalue;            //主营业务value值，选择某一类业务的名称
    private String className;                                    // 获取跳转完成资料页面的 activity 标识

    private FocusAdapter purchaseadapter;       //采购分类
    private FocusAdapter supplyadapter;         //供应分类

    /**
     * These values go into the "type" extra, so the shared chooser activity can tell which
     * selection it serves.
     */
    private final int TYPE_MAIN_BUSINESS = 2020;  //主营业务
    private final int TYPE_PURCHASE_FOCUS = 2021;  //采购关注
    private final int TYPE_SUPPLY_FOCUS = 2022;  //供商关注

    private TradeInfomationRequest infomationrequest;
    /**
     * Comma-joined category ids, rebuilt from the shared maps on each commit attempt.
     */
    private StringBuffer purchasecate;
    private StringBuffer supplycate;

    /**
     * Request and result codes come in pairs. onActivityResult acts on a branch only when both
     * codes match, for example REQUEST_BUSINESS together with MAIN_BUSINESS.
     */
    public static final int REQUEST_BUSINESS = 2010;  //选择主营业务
    public static final int MAIN_BUSINESS = 2011;     //主营业务选择后结果返回信息

    public static final int REQUEST_PURCHASE = 2012;  //采购关注
    public static final int PURCHASE_BUSINESS = 2013;     //采购关注选择返回信息

    public static final int REQUEST_SUPPLY = 2014;  //供商关注
    public static final int SUPPLY_BUSINESS = 2015;     //供商关注选择后返回

    /**
     * Kept as a String and parsed to int on commit. It comes either from the server's getAreas or
     * from the id of the last picked area.
     */
    private String countyID;   //区域地址编码

    /**
     * These lists back the grids. After a load they hold name-only entries. After a picker result
     * they hold the entries taken from the shared maps.
     */
    private ArrayList<CategoryMember> purchaseList = new ArrayList<>();
    private ArrayList<CategoryMember> supplyList = new ArrayList<>();

    @Override
    public void initView() {
        // The activity itself is the listener. onClick dispatches on the view id.
        mLlBusiness.setOnClickListener(this);
        mLlAddress.setOnClickListener(this);
        mLlPurchaseType.setOnClickListener(this);
        mLlSupplyType.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Fully qualified class name of an activity to open after a successful commit. It may be
        // absent.
        className = intent.getStringExtra("ClassName");

        // The "edit" extra changes only the title.
        if (intent.getBooleanExtra("edit", false)) {
            setTitleText("修改资料");
        } else {
            setTitleText("完善资料");
        }

        purchaseadapter = new FocusAdapter(this);
        mGvPurchases.setAdapter(purchaseadapter);

        supplyadapter = new FocusAdapter(this);
        mGvSupplys.setAdapter(supplyadapter);
        // Only the supply grid gets a transparent selector.
        mGvSupplys.setSelector(new ColorDrawable(0x00000000));
        getInfomation();
    }

    /**
     * Shows the loading dialog and requests the saved profile. The form and lists are filled only
     * when the status is 0, but the dialog is hidden on every onSuccess call.
     */
    private void getInfomation() {
        showDialogLoading();
        TradeApiClient.getInfomation(this, new OneRequest(), new CallBack<TradeInfomationResult>() {
            @Override
            public void onSuccess(TradeInfomationResult result) {
                if (result.getStatus() == 0) {
                    // Clearing the shared maps here means a later commit sends only ids picked
                    // during this visit, not leftovers from earlier.
                    TradeConstants.supplyfocusData.clear();
                    purchaseList.clear();
                    TradeConstants.purchasefocusData.clear();
                    supplyList.clear();

                    TradeInfomationMember infomember = result.getData();
                    if (!TextUtils.isEmpty(infomember.getName())) {
                        mEtRealname.setText(infomember.getName());
                    }

                    // "0" checks male and "1" checks female. Any other number leaves both
                    // unchecked. A null or non-numeric value makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(infomember.getSex()) == 0) {
                        mRbMale.setChecked(true);
                    } else if (Integer.parseInt(infomember.getSex()) == 1) {
                        mRbFemale.setChecked(true);
                    }

                    if (!TextUtils.isEmpty(infomember.getmGoods())) {
                        mTvMainBusiness.setText(infomember.getmGoods());
                    }

                    // Commas are stripped before the empty check. For example, "A,B," becomes "AB"
                    // and is shown, while ",," becomes "" and the text is left unchanged.
                    if (!TextUtils.isEmpty(infomember.getAddress().replaceAll(",", ""))) {
                        mTvAddress.setText(infomember.getAddress().replaceAll(",", ""));
                    }

                    // Each non-blank category name becomes a CategoryMember that carries only the
                    // name. contains, which relies on CategoryMember's equals, skips entries that
                    // are already listed.
                    for (int i = 0; i < infomember.getPurchasecate().size(); i++) {
                        if (!TextUtils.isEmpty(infomember.getPurchasecate().get(i).getCategory_name())) {
                            CategoryMember tempcate = new CategoryMember();
                            tempcate.setName(infomember.getPurchasecate().get(i).getCategory_name());
                            if (!purchaseList.contains(tempcate)) {
                                purchaseList.add(tempcate);
                            }
                        }
                    }

                    for (int i = 0; i < infomember.getSellcate().size(); i++) {
                        if (!TextUtils.isEmpty(infomember.getSellcate().get(i).getCategory_name())) {
                            CategoryMember tempcate = new CategoryMember();
                            tempcate.setName(infomember.getSellcate().get(i).getCategory_name());
                            if (!supplyList.contains(tempcate)) {
                                supplyList.add(tempcate);
                            }
                        }
                    }

                    // Storing the loaded area and business lets the address and business checks in
                    // commitdata pass without picking them again.
                    countyID = infomember.getAreas();
                    businessvalue = infomember.getmGoods();

                    getPurchaseData();
                    getSupplyData();
                }
                hideDialogLoading();
            }
        });

    }

    @Override
    protected int getContentResId() {
        return R.layout.trade_completeinfo_activity;
    }

    /**
     * Replaces the adapter contents with purchaseList. Top and bottom padding of ds_30 is applied
     * only when the list has entries, so an empty grid takes no extra space.
     */
    private void getPurchaseData() {
        purchaseadapter.clear();
        purchaseadapter.addAll(purchaseList);
        if (purchaseList.size() > 0) {
            mGvPurchases.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mGvPurchases.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Same refresh as getPurchaseData, applied to the supply grid and supplyList.
     */
    private void getSupplyData() {
        supplyadapter.clear();
        supplyadapter.addAll(supplyList);
        if (supplyList.size() > 0) {
            mGvSupplys.setPadding(0, getResources().getDimensionPixelSize(R.dimen.ds_30), 0, getResources().getDimensionPixelSize(R.dimen.ds_30));
        } else {
            mGvSupplys.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch routes this form's own views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.trade_completeinfo_business: //选择主营业务
                // Opens the chooser for a single main-business pick. The answer returns with the
                // MAIN_BUSINESS result code.
                Intent mainintent = new Intent(this, MainBusinessChooseActivity.class);
                mainintent.putExtra("title", "主营业务");
                mainintent.putExtra("ensuretext", "确定");
                mainintent.putExtra("type_count", 1);
                mainintent.putExtra("type", TYPE_MAIN_BUSINESS);
                startActivityForResult(mainintent, REQUEST_BUSINESS);
                break;
            case R.id.trade_completeinfo_address:
                   /*选择地址*/
                CommonUiGoto.address(this, new AddressDTO(2));
                break;
            case R.id.trade_completeinfo_purchasetype:
                Intent purchaseintent = new Intent(this, MainBusinessChooseActivity.class);
                purchaseintent.putExtra("title", "请选择");
                purchaseintent.putExtra("ensuretext", "确定");
                purchaseintent.putExtra("type_count", 1);
                purchaseintent.putExtra("type", TYPE_PURCHASE_FOCUS);
                startActivityForResult(purchaseintent, REQUEST_PURCHASE);
                break;
            case R.id.trade_completeinfo_supplytype:
                Intent supplyintent = new Intent(this, MainBusinessChooseActivity.class);
                supplyintent.putExtra("title", "请选择");
                supplyintent.putExtra("ensuretext", "确定");
                supplyintent.putExtra("type_count", 1);
                supplyintent.putExtra("type", TYPE_SUPPLY_FOCUS);
                startActivityForResult(supplyintent, REQUEST_SUPPLY);
                break;
            case R.id.trade_completeinfo_commit:
                commitdata();
                break;
            default:
                break;
        }
    }

    /**
     * Checks address, main business and name in that order. The first missing value shows a toast
     * and stops the commit.
     */
    private void commitdata() {
        if (TextUtils.isEmpty(countyID)) {
            ToastUtils.showShort(this, "请选择地址！");
            return;
        }
        if (TextUtils.isEmpty(businessvalue)){
            ToastUtils.showShort(this, "请选择主营业务！");
            return;
        }
        if (TextUtils.isEmpty(mEtRealname.getText().toString().trim())) {
            ToastUtils.showShort(this, "请填写真实姓名！");
            return;
        }

        int purchasesize = 0;
        purchasecate = new StringBuffer();
        // purchasesize counts selections across all keys. The ids of all keys are joined with
        // commas, e.g. [5, 7] and [9] give "5,7,9".
        for (Integer key : TradeConstants.purchasefocusData.keySet()) {
            purchasesize = purchasesize + TradeConstants.purchasefocusData.get(key).size();
            for (int i = 0; i < TradeConstants.purchasefocusData.get(key).size(); i++) {
                if (purchasecate.length() > 0) {
                    purchasecate.append(",");
                }
                purchasecate.append(TradeConstants.purchasefocusData.get(key).get(i).getId());
            }
        }

        // The check passes if new picks exist or the list loaded from the server is non-empty.
        // With no new picks and two loaded names, it passes, purchasecate stays "", and
        // setPurchasecate is skipped, because loaded entries carry no ids.
        if (purchasesize <= 0 && purchaseList.size() <= 0) {
            ToastUtils.showShort(this, "请选择采购关注！");
            return;
        }

        // Builds supplycate and supplysize from supplyfocusData, the same way as the purchase loop
        // above.
        int supplysize = 0;
        supplycate = new StringBuffer();
        for (Integer key : TradeConstants.supplyfocusData.keySet()) {
            supplysize = supplysize + TradeConstants.supplyfocusData.get(key).size();
            for (int i = 0; i < TradeConstants.supplyfocusData.get(key).size(); i++) {
                if (supplycate.length() > 0) {
                    supplycate.append(",");
                }
                supplycate.append(TradeConstants.supplyfocusData.get(key).get(i).getId());
            }
        }

        if (supplysize <= 0 && supplyList.size() <= 0) {
            ToastUtils.showShort(this, "请选择供应关注！");
            return;
        }

        infomationrequest = new TradeInfomationRequest();
        // countyID must be numeric here, or parseInt throws.
        infomationrequest.setAreas(Integer.parseInt(countyID));
        infomationrequest.setName(mEtRealname.getText().toString().trim());
        if (!TextUtils.isEmpty(businessid)) {
            infomationrequest.setMgoodscate(Integer.parseInt(businessid));
        }
        // Female sends 1. Male, or no choice at all, sends 0.
        if (mRbFemale.isChecked()) {
            infomationrequest.setSex(1);
        } else {
            infomationrequest.setSex(0);
        }
        // TextUtils.isEmpty accepts the StringBuffer directly as a CharSequence. An empty buffer
        // leaves the field unset in the request.
        if(!TextUtils.isEmpty(supplycate)){
            infomationrequest.setSellcate(supplycate.toString());
        }
        if(!TextUtils.isEmpty(purchasecate)){
            infomationrequest.setPurchasecate(purchasecate.toString());
        }

        showDialogLoading();
        TradeApiClient.commit(this, infomationrequest, new CallBack<TradeInfomationResult>() {
            @Override
            public void onSuccess(TradeInfomationResult result) {
                // On status 0: clear the shared maps, set fs to 1 on the stored Member and save
                // it, post UserMineEvent(4,1), optionally open className, then finish. Any other
                // status only hides the dialog.
                if (result.getStatus() == 0) {
                    ToastUtils.showShort(getApplicationContext(), "保存成功！");
                    TradeConstants.supplyfocusData.clear();
                    TradeConstants.purchasefocusData.clear();
                    Member member = PrefUtils.getInstance(CompleteInfoActivity.this).getMember();
                    member.setFs(1);
                    PrefUtils.getInstance(CompleteInfoActivity.this).setMember(member);
                    EventBus.getDefault().post(new UserMineEvent(4,1));

                    if(className != null && !"".equals(className)) {
                        Class classgoto = null;
                        try {
                            // An unknown class name only prints the stack trace. No activity is
                            // opened, but finish still runs.
                            classgoto = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                        if(classgoto != null){
                            Intent intentback = new Intent(CompleteInfoActivity.this,classgoto);
                            startActivity(intentback);
                        }
                    }
                    finish();
                }
                hideDialogLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*地址选择返回值处理*/
        if (resultCode == AddressActivity.RESULT_ADDRESS && requestCode == AddressActivity.REQUEST_ADDRESS) {
            if (data != null) {
                // Expects a non-empty list. The area names are joined with no separator, and the
                // last element's id becomes countyID.
                addressList = (ArrayList<Area>) data.getSerializableExtra("address");
                StringBuffer sb = new StringBuffer();
                for (Area mAreadata : addressList) {
                    sb.append(mAreadata.getName());
                }
                mTvAddress.setText(sb.toString());
                countyID = String.valueOf(addressList.get(addressList.size() - 1).getId());
            }
        }

        /*选择主营业务的返回值*/
        if(resultCode == MAIN_BUSINESS && requestCode == REQUEST_BUSINESS){
            if(data != null){
               businessid = data.getStringExtra("mainBusinessID");
               businessvalue = data.getStringExtra("mainBusiness");
                mTvMainBusiness.setText(businessvalue);
            }
        }

        /*采购关注*/
        if(resultCode == PURCHASE_BUSINESS && requestCode == REQUEST_PURCHASE){
            // The list is replaced by all entries in the shared map, which drops the names loaded
            // from the server.
            purchaseList.clear();
            for (Integer key : TradeConstants.purchasefocusData.keySet()) {
                purchaseList.addAll(TradeConstants.purchasefocusData.get(key));
            }
            getPurchaseData();
        }

        /*供商关注*/
        if(resultCode == SUPPLY_BUSINESS && requestCode == REQUEST_SUPPLY){
            // Same rebuild as for purchases, here from supplyfocusData into supplyList.
            supplyList.clear();
            for (Integer key : TradeConstants.supplyfocusData.keySet()) {
                supplyList.addAll(TradeConstants.supplyfocusData.get(key));
            }
            getSupplyData();
        }
        // RESULT_OK from any request closes this activity as well, after the branches above have
        // run.
        if(resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Clearing here, on every exit, keeps focus selections from reaching the next time this
        // form is opened.
        TradeConstants.purchasefocusData.clear();
        TradeConstants.supplyfocusData.clear();
        super.finish();
    }
}
