package com.gallatec.ync.trade.fragment;

import android.os.Bundle;
import android.view.View;

import com.gallatec.ync.R;
import com.gallatec.ync.common.api.CallBack;
import com.gallatec.ync.common.api.TradeApiClient;
import com.gallatec.ync.common.base.BaseFragment;
import com.gallatec.ync.trade.dto.QuotationDetailDTO;
import com.gallatec.ync.trade.entity.QuotationDetailEntity;
import com.gallatec.ync.trade.entity.QuotationDetailListResult;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 行情走势：某地区某品类在一个周期（week / month / march）内的价格折线图
 */
public class QuotationDetailFragment extends BaseFragment {

    private LineChartView mChart;

    public static QuotationDetailFragment newInstance(int regionId, String period, int parentId) {
        QuotationDetailFragment f = new QuotationDetailFragment();
        Bundle args = new Bundle();
        args.putInt("regionId", regionId);
        args.putString("period", period);
        args.putInt("parentId", parentId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_line_chart;
    }

    @Override
    public void initView(View view) {
        mChart = (LineChartView) view.findViewById(R.id.chart);
    }

    @Override
    public void initData() {
        onShowLoading();
        getQuotationDetail();
    }

    @Override
    protected void onForceRefresh() {
        onShowLoading();
        getQuotationDetail();
    }

    private void getQuotationDetail() {
        QuotationDetailDTO dto = new QuotationDetailDTO();
        dto.setRegionId(getArguments().getInt("regionId"));
        dto.setPeriod(getArguments().getString("period"));
        dto.setParentId(getArguments().getInt("parentId"));
        TradeApiClient.getQuotationDetail(getActivity(), dto, new CallBack<QuotationDetailListResult>() {
            @Override
            public void onSuccess(QuotationDetailListResult result) {
                // 页面已销毁时丢弃结果
                if (getView() == null) {
                    return;
                }
                onShowContent();
                if (result.getStatus() == 0) {
                    setChartData(result.getData());
                } else {
                    onErrorMsg(result.getStatus(), result.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                onShowFailed();
                super.onError(errorCode, msg);
            }
        });
    }

    /**
     * 每个日期一个点：横轴为日期，纵轴为价格
     */
    private void setChartData(List<QuotationDetailEntity> list) {
        List<PointValue> values = new ArrayList<PointValue>();
        List<AxisValue> dates = new ArrayList<AxisValue>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                values.add(new PointValue(i, list.get(i).getPrice()));
                dates.add(new AxisValue(i).setLabel(list.get(i).getDate()));
            }
        }
        int axisColor = getResources().getColor(R.color.gray_66);
        List<Line> lines = new ArrayList<Line>();
        lines.add(new Line(values).setColor(getResources().getColor(R.color.trade_green)).setHasLabels(true));
        LineChartData data = new LineChartData(lines);
        data.setAxisXBottom(new Axis(dates).setHasLines(true).setTextColor(axisColor));
        data.setAxisYLeft(new Axis().setHasLines(true).setTextColor(axisColor));
        mChart.setLineChartData(data);
    }
}
