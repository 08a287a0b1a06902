/*
 * Shows one soil-test fertilizer order and the user's test history on a single screen. initView
 * fires two server requests back to back; mLoadingShow makes only the first of them open the
 * loading dialog. Each success sets its own flag, mOne or mList, and whichever answer arrives
 * second hides the dialog. The order answer fills the order block and, from the status name, picks
 * a progress image and turns the labels of reached stages green. The history answer is copied into
 * the static mMessageList, which initData hands to the list adapter.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.DiscoveryApiClient;
import com.gallatec.ync.common.base.BaseTitleActivity;
import com.gallatec.ync.common.widget.NoScrollListView;
import com.gallatec.ync.discovery.adapter.MainLandConfigureFertilizerAdapter;
import com.gallatec.ync.discovery.entity.FertilizerHistoryListData;
import com.gallatec.ync.discovery.entity.FertilizerHistoryListResponse;
import com.gallatec.ync.discovery.entity.LandFertilizerData;
import com.gallatec.ync.discovery.entity.LandFertilizerResponse;
import com.gallatec.ync.discovery.entity.MainLandConfigureFertilizerItemEntity;
import com.gallatec.ync.discovery.entity.OneRequest;
import com.gallatec.ync.common.utils.StringUtils;

import java.util.ArrayList;

/**
 * 测土配肥订单详情
 */
public class MainLandConfigureFertilizerActivity extends BaseTitleActivity {
    /**
     * These fields are package-visible so the view binder in the same package can assign them;
     * they are null until binding runs and after unbind.
     */
    @Bind(R.id.land_configure_fertilizer_listview)
    NoScrollListView mLandListview;
    @Bind(R.id.land_configure_fertilizer_image)
    ImageView mLandConfigureFertilizerImage;
    @Bind(R.id.linerlayout)
    LinearLayout mLinerlayout;
    @Bind(R.id.fertilizer_examine)
    TextView mFertilizerExamine;
    @Bind(R.id.fertilizer_borrow)
    TextView mFertilizerBorrow;
    @Bind(R.id.fertilizer_sampling)
    TextView mFertilizerSampling;
    @Bind(R.id.fertilizer_report)
    TextView mFertilizerReport;
    @Bind(R.id.fertilizer_fertilizers)
    TextView mFertilizerFertilizers;
    @Bind(R.id.fertilizer_order_no)
    TextView fertilizerOrderNo;
    @Bind(R.id.fertilizer_order_state)
    TextView mFertilizerOrderState;
    @Bind(R.id.fertilizer_apply_time)
    TextView mFertilizerApplyTime;
    @Bind(R.id.fertilizer_address)
    TextView mFertilizerAddress;
    @Bind(R.id.fertilizer_order)
    LinearLayout mFertilizerOrder;
    @Bind(R.id.land_configure_no_orderinfo)
    TextView mLandConfigureNoOrderinfo;
    @Bind(R.id.land_configure_no_history)
    TextView mLandConfigureNoHistory;
    @Bind(R.id.ctpf_scrollview)
    ScrollView mScrollView;

    /**
     * Raw array from the latest history answer whose status was 0; its elements are copied into
     * mMessageList.
     */
    private FertilizerHistoryListData[] fhlr;
    /**
     * Order data from the latest order answer; may be null when the server sent none.
     */
    private LandFertilizerData lfd;
    private MainLandConfigureFertilizerAdapter mAdapter;
    private MainLandConfigureFertilizerItemEntity item;

    /**
     * Set to true when the order request succeeds and checked together with mList before the
     * dialog is hidden.
     */
    private boolean mOne = false;
    /**
     * Set to true when the history request succeeds; the order callback checks it the same way.
     */
    private boolean mList = false;

    //防止两个请求重复显示加载框
    private boolean mLoadingShow = false;

    /**
     * Both requests start here without waiting for each other. The first call opens the dialog and
     * sets mLoadingShow, so the second skips opening another one.
     */
    @Override
    public void initView() {
        setTitleText("测土记录");
        getLandFertilizerData();
        getFertilize0rHistoryData();

    }

    /**
     * Requests the single current order and fills the order block from it.
     */
    private void getLandFertilizerData() {
        if (!mLoadingShow) {
            showDialogLoading();
            mLoadingShow = true;
        }

        OneRequest request = new OneRequest();
        DiscoveryApiClient.cetuGetOne(this, request, new CallBack<LandFertilizerResponse>() {
            @Override
            public void onSuccess(LandFertilizerResponse result) {
                lfd = result.getData();
                // No data (a status that isn't OK) or a null measure id means there is no order. The
                // order block is then hidden and the no-order text is shown instead. The history
                // request is unaffected.
                if (lfd == null || lfd.getMeasure_id() == null) {
                    mFertilizerOrder.setVisibility(View.GONE);
                    mLandConfigureNoOrderinfo.setVisibility(View.VISIBLE);
                } else {
                    fertilizerOrderNo.setText(lfd.getMeasure_no());
                    mFertilizerOrderState.setText(lfd.getStatus_name());
                    // The apply time string is parsed to milliseconds and then formatted back into
                    // the display form.
                    long time = StringUtils.getStringToDate(lfd.getApply_time());
                    mFertilizerApplyTime.setText(StringUtils.getDateToString(time));
                    mFertilizerAddress.setText(lfd.getAddress());
                    // Each stage highlights its own label and all earlier ones. For example, "制样"
                    // turns the examine, borrow and sampling labels green and shows the
                    // make-sample node image. An empty status shows only the gray node image, and
                    // a status matching no branch leaves the labels and image as they were.
                    if (lfd.getStatus_name().equals("")) {
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_gray);
                    } else if (lfd.getStatus_name().equals("审核") || lfd.getStatus_name().equals("未审核")) {
                        mFertilizerExamine.setTextColor(getResources().getColor(R.color.green_light));
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_check);
                    } else if (lfd.getStatus_name().equals("取土")) {
                        mFertilizerExamine.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerBorrow.setTextColor(getResources().getColor(R.color.green_light));
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_borrow);
                    } else if (lfd.getStatus_name().equals("制样")) {
                        mFertilizerExamine.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerBorrow.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerSampling.setTextColor(getResources().getColor(R.color.green_light));
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_make);

                    } else if (lfd.getStatus_name().equals("报告")) {
                        mFertilizerExamine.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerBorrow.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerSampling.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerReport.setTextColor(getResources().getColor(R.color.green_light));
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_report);

                    } else if (lfd.getStatus_name().equals("配肥")) {
                        mFertilizerExamine.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerBorrow.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerSampling.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerReport.setTextColor(getResources().getColor(R.color.green_light));
                        mFertilizerFertilizers.setTextColor(getResources().getColor(R.color.green_light));
                        mLandConfigureFertilizerImage.setBackgroundResource(R.drawable.ctpf_node_done);
                    }
                }

                // The order side is done; the dialog closes here only if the history answer has
                // already arrived.
                mOne = true;
                if (mOne && mList) {
                    hideDialogLoading();
                    mLoadingShow = false;
                }
            }

            // Hides the dialog at once without waiting for the other request, then defers to the
            // base callback's error handling.
            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * Requests the history list and shows it or the no-history text, depending on the response
     * status.
     */
    private void getFertilize0rHistoryData() {
        if (!mLoadingShow) {
            showDialogLoading();
            mLoadingShow = true;
        }


        OneRequest request = new OneRequest();
        DiscoveryApiClient.cetuGetList(this, request, new CallBack<FertilizerHistoryListResponse>() {
            @Override
            public void onSuccess(final FertilizerHistoryListResponse result) {
                // Status 0 builds a fresh list in response order. For example, three returned
                // records become a three-element mMessageList before initData rebuilds the
                // adapter.
                if (result.getStatus() == 0) {
                    fhlr = result.getData();
                    mMessageList = new ArrayList<FertilizerHistoryListData>();
                    for (int i = 0; i < fhlr.length; i++) {
                        mMessageList.add(fhlr[i]);
                    }
                    initData();
                }
                // Status 200 shows the no-history text in place of the list. Any status other than
                // 0 or 200 changes neither view.
                if (result.getStatus() == 200) {
                    mLandConfigureNoHistory.setVisibility(View.VISIBLE);
                    mLandListview.setVisibility(View.GONE);

                }

                // The history side is done; the matching check in the order callback covers the
                // opposite arrival order.
                mList = true;

                if (mOne && mList) {
                    hideDialogLoading();
                    mLoadingShow = false;
                }

            }

            // As for the order request, the dialog is hidden here without waiting for the other
            // answer.
            @Override
            public void onError(int errorCode, String msg) {
                hideDialogLoading();
                super.onError(errorCode, msg);
            }
        });

    }

    /**
     * Builds a new adapter over the shared mMessageList. It then scrolls the scroll view back to
     * the top, since filling the list can move the scroll position.
     */
    @Override
    public void initData() {
        mAdapter = new MainLandConfigureFertilizerAdapter(this, mMessageList);
        mLandListview.setAdapter(mAdapter);
        mScrollView.smoothScrollTo(0, 0);

    }

    /**
     * The layout returned here must contain every id the view binder looks up, or binding fails.
     */
    @Override
    protected int getContentResId() {
        return R.layout.ctpf_activity_land_configure_fertilizer;
    }

    /**
     * Static, so every instance of this screen shares one list; each successful history answer
     * replaces it with a new list.
     */
    public static ArrayList<FertilizerHistoryListData> mMessageList;

}
