/*
 * Shows the operation report of one soil-test fertilizing order, identified by the MeasureID
 * string extra. initData reads that id, and getFertilizerReportData requests the report while a
 * loading dialog is shown. The callback hides the dialog and fills the screen only when the status
 * is 0. Report items go into the grid as three text cells each, and scheme entries of manure type
 * "0" and "1" fill two fixed blocks of text views. The order details fill their own fields, and
 * the soil goods list goes to MainLandFertilizerReportAdapter. The @Bind fields must be bound
 * before the callback writes to them.
 */
package com.gallatec.ync.discovery.activity;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.discovery.adapter.MainLandFertilizerReportAdapter;
import com.gallatec.ync.discovery.entity.FertilizeSchemainfoData;
import com.gallatec.ync.discovery.entity.FertilizeSchemainfoTwoData;
import com.gallatec.ync.discovery.entity.FertilizeSoilGoodsData;
import com.gallatec.ync.discovery.entity.FertilizerReporlistData;
import com.gallatec.ync.discovery.entity.FertilizerReportData;
import com.gallatec.ync.discovery.entity.FertilizerReportRequest;
import com.gallatec.ync.discovery.entity.FertilizerReportResponse;
import com.gallatec.ync.discovery.entity.MainLandFertilizerReportItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form: 土测配方施肥操作报表的Activity
 * <p/>
 */
public class MainLandFertilizerReportActivity extends BaseTitleActivity {

    /**
     * Grid of report items with three cells per item; getGridViewData fills it.
     */
    @Bind(R.id.land_configure_report_gridview)
    GridView mLandConfigureReportGridview;
    /**
     * List of soil goods; initList fills it.
     */
    @Bind(R.id.fertilizer_report_listview)
    NoScrollListView mFertilizerReportListview;
    @Bind(R.id.fertilizer_report_order_no)
    TextView mOrderNo;
    @Bind(R.id.fertilizer_report_order_apply_time)
    TextView mOrderApplyTime;
    @Bind(R.id.fertilizer_report_order_apply_area)
    TextView mArea;
    @Bind(R.id.fertilizer_report_order_apply_crop)
    TextView mCrop;
    @Bind(R.id.fertilizer_report_order_apply_address)
    TextView mAddress;
    /**
     * Fields from here form two blocks. The One to Three fields, with mReportPackagOne, show the
     * manure type "0" entry. The Four to Six fields, with mReportPackageTwo, show the type "1"
     * entry.
     */
    @Bind(R.id.report_packag_one)
    TextView mReportPackagOne;
    @Bind(R.id.report_dosage_one)
    TextView mReportDosageOne;
    @Bind(R.id.report_dosage_two)
    TextView mReportDosageTwo;
    @Bind(R.id.report_dosage_three)
    TextView mReportDosageThree;
    @Bind(R.id.report_way_one)
    TextView mReportWayOne;
    @Bind(R.id.report_way_two)
    TextView mReportWayTwo;
    @Bind(R.id.report_way_three)
    TextView mReportWayThree;
    @Bind(R.id.report_time_one)
    TextView mReportTimeOne;
    @Bind(R.id.report_time_two)
    TextView mReportTimeTwo;
    @Bind(R.id.report_time_three)
    TextView mReportTimeThree;
    @Bind(R.id.report_package_two)
    TextView mReportPackageTwo;
    @Bind(R.id.report_dosage_four)
    TextView mReportDosageFour;
    @Bind(R.id.report_dosage_five)
    TextView mReportDosageFive;
    @Bind(R.id.report_dosage_six)
    TextView mReportDosageSix;
    @Bind(R.id.report_way_four)
    TextView mReportWayFour;
    @Bind(R.id.report_way_five)
    TextView mReportWayFive;
    @Bind(R.id.report_way_six)
    TextView mReportWaySix;
    @Bind(R.id.report_time_four)
    TextView mReportTimeFour;
    @Bind(R.id.report_time_five)
    TextView mReportTimefive;
    @Bind(R.id.report_time_six)
    TextView mReportTimeSix;

    /**
     * Parts of the latest successful response; each load overwrites them.
     */
    private FertilizerReportData frData;
    private FertilizerReporlistData[] frlData;
    private FertilizeSchemainfoData[] fsfData;
    private FertilizeSchemainfoTwoData[] fstData;
    private FertilizeSoilGoodsData[] fsgData;
    public static List<FertilizeSoilGoodsData> mfRData;
    private String MeasureID;
    private MainLandFertilizerReportItemEntity item;
    private List<FertilizerReporlistData> demos;
    private List<FertilizeSoilGoodsData> demosGoods;
    private MainLandFertilizerReportAdapter mfrAdapter;


    private Dialog dialog;


    @Override
    protected int getContentResId() {
        return R.layout.ctpf_activity_fertilizer_report;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Throws if the intent carries no extras at all. If the extras lack MeasureID, null is
        // stored here and parseInt rejects it later.
        MeasureID = getIntent().getExtras().getString("MeasureID");
        getFertilizerReportData();
    }


    private void getFertilizerReportData() {
        FertilizerReportRequest request = new FertilizerReportRequest();
        // The id travels as a string but the request takes an int. A non-numeric value throws
        // NumberFormatException here, before the dialog is shown or the request is sent.
        request.setMeasure_id(Integer.parseInt(MeasureID));
        showDialogLoading();
        DiscoveryApiClient.cetuGetInfo(this, request, new CallBack<FertilizerReportResponse>() {

            @Override
            public void onSuccess(FertilizerReportResponse result) {
                // The dialog is hidden before the status check, so it also closes for a non-zero
                // status; in that case nothing on screen changes.
                hideDialogLoading();
                if (result.getStatus() == 0) {
                    FertilizerReportResponse fhlrResponse = result;
                    frData = fhlrResponse.getData();
                    frlData = frData.getReporlist();
                    if (frlData.length >= 0) {
                        // Arrays.asList wraps the array without copying, giving a fixed-size list
                        // backed by it.
                        demos = Arrays.asList(frlData);
                    }
                    getGridViewData(demos);

                    fsfData = frData.getSchemainfo();
                    for (int i = 0; i < fsfData.length; i++) {
                        // Calling equals on the returned type throws if an entry has no type.
                        // Entries of any other type are skipped. If two entries share a type, the
                        // later one overwrites the earlier one's text.
                        if (fsfData[i].getManure_type().equals("0")) {
                            mReportPackagOne.setText(fsfData[i].getPackage_name());
                            // All three time rows of a block show the same how_long value of their
                            // entry.
                            mReportTimeOne.setText(fsfData[i].getHow_long());
                            mReportTimeTwo.setText(fsfData[i].getHow_long());
                            mReportTimeThree.setText(fsfData[i].getHow_long());
                            fstData = fsfData[i].getSchemainfo();
                            // Expects at least three sub-entries, and fewer throw
                            // ArrayIndexOutOfBoundsException. Any beyond the third are not shown.
                            // Sub-entry k supplies both the dosage and the way of row k+1.
                            mReportDosageOne.setText(fstData[0].getDosage());
                            mReportDosageTwo.setText(fstData[1].getDosage());
                            mReportDosageThree.setText(fstData[2].getDosage());
                            mReportWayOne.setText(fstData[0].getUse_way());
                            mReportWayTwo.setText(fstData[1].getUse_way());
                            mReportWayThree.setText(fstData[2].getUse_way());
                        }
                        if (fsfData[i].getManure_type().equals("1")) {
                            mReportPackageTwo.setText(fsfData[i].getPackage_name());
                            mReportTimeFour.setText(fsfData[i].getHow_long());
                            mReportTimefive.setText(fsfData[i].getHow_long());
                            mReportTimeSix.setText(fsfData[i].getHow_long());
                            fstData = fsfData[i].getSchemainfo();
                            mReportDosageFour.setText(fstData[0].getDosage());
                            mReportDosageFive.setText(fstData[1].getDosage());
                            mReportDosageSix.setText(fstData[2].getDosage());
                            mReportWayFour.setText(fstData[0].getUse_way());
                            mReportWayFive.setText(fstData[1].getUse_way());
                            mReportWaySix.setText(fstData[2].getUse_way());
                        }
                    }
                    // Order details are filled only after the scheme loop, so an exception in that
                    // loop leaves them and the goods list unset.
                    mOrderNo.setText(frData.getMeasure_no());
                    String time = frData.getApply_time();
                    mOrderApplyTime.setText(time);
                    mArea.setText(frData.getArea());
                    mCrop.setText(frData.getCrop());
                    mAddress.setText(frData.getAddress());
                    fsgData = frData.getSoil_goods();
                    if (fsgData.length >= 0) {
                        demosGoods = Arrays.asList(fsgData);
                    }
                    initList(demosGoods);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                // super.onError keeps CallBack's own error handling after the dialog is closed.
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Flattens each report item into three consecutive maps, all under the key "textItem", so one
     * SimpleAdapter mapping fills every cell. For example, an item named N with value 5.2, minimum
     * 10 and maximum 20 adds the cells N, 5.2 and 10-20, and two items give six cells. On a
     * three-column grid each item forms one row.
     */
    private void getGridViewData(List<FertilizerReporlistData> demos) {
        //生成动态数组，并且转入数据
        List<Map<String, Object>> data_list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map1 = new HashMap<String, Object>();
        Map<String, Object> map2 = new HashMap<String, Object>();
        Map<String, Object> map3 = new HashMap<String, Object>();
        for (int i = 0; i < demos.size(); i++) {
            FertilizerReporlistData dem = demos.get(i);
            map1 = new HashMap<String, Object>();
            map1.put("textItem", dem.getItem_name());
            data_list.add(map1);

            map2 = new HashMap<String, Object>();
            map2.put("textItem", dem.getItem_value());
            data_list.add(map2);

            map3 = new HashMap<String, Object>();
            // Built by string concatenation, so a null bound shows as the text null.
            map3.put("textItem", dem.getStandard_min() + "-" + dem.getStandard_max());
            data_list.add(map3);
        }

        // Binds the "textItem" value of each map to the single text view in the item layout.
        SimpleAdapter sa_image_items = new SimpleAdapter(this,
                data_list,
                R.layout.ctpf_item_land_fertilizer_report_grid,
                new String[]{"textItem"},
                new int[]{R.id.land_grid_item__report_text});
        mLandConfigureReportGridview.setAdapter(sa_image_items);
    }

    /**
     * Makes a new adapter on each load, replacing any previous one. The parameter shadows the
     * demos field.
     */
    private void initList(List<FertilizeSoilGoodsData> demos) {
        mfrAdapter = new MainLandFertilizerReportAdapter(this);
        mfrAdapter.setmMessageItems(demos);
        mFertilizerReportListview.setAdapter(mfrAdapter);
    }


}
