/*
 * Connects the views of LogisticsMoreFragment's layout to its fields through ButterKnife and
 * releases them again. bind looks up eleven ids in the source view and assigns each result, cast
 * to the field's type, to the matching field; unbind sets those same eleven fields back to null.
 * The fragment calls bind after its layout is inflated and unbind when its view is destroyed.
 */
package com.gallatec.ync.trade.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * Generic over the fragment type so that subclasses of LogisticsMoreFragment can use the same
 * binding.
 */
public class LogisticsMoreFragment$$ViewBinder<T extends com.gallatec.ync.trade.fragment.LogisticsMoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_title1, "field 'mLogisticsTitle1'");
    target.mLogisticsTitle1 = finder.castView(view, R.id.logistics_title1, "field 'mLogisticsTitle1'");
    view = finder.findRequiredView(source, R.id.logistics_title2, "field 'mLogisticsTitle2'");
    target.mLogisticsTitle2 = finder.castView(view, R.id.logistics_title2, "field 'mLogisticsTitle2'");
    view = finder.findRequiredView(source, R.id.logistics_title3, "field 'mLogisticsTitle3'");
    target.mLogisticsTitle3 = finder.castView(view, R.id.logistics_title3, "field 'mLogisticsTitle3'");
    view = finder.findRequiredView(source, R.id.logistics_title4, "field 'mLogisticsTitle4'");
    target.mLogisticsTitle4 = finder.castView(view, R.id.logistics_title4, "field 'mLogisticsTitle4'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.ll, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.ll, "field 'mLl'");
    view = finder.findRequiredView(source, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    target.mLayoutCommonBusinessAddress = finder.castView(view, R.id.layout_common_business_address, "field 'mLayoutCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    target.mTvCommonBusinessAddress = finder.castView(view, R.id.tv_common_business_address, "field 'mTvCommonBusinessAddress'");
    view = finder.findRequiredView(source, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    target.mTvCommonBusinessClassify = finder.castView(view, R.id.tv_common_business_classify, "field 'mTvCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    target.mLayoutCommonBusinessClassify = finder.castView(view, R.id.layout_common_business_classify, "field 'mLayoutCommonBusinessClassify'");
    view = finder.findRequiredView(source, R.id.all_choice_layout, "field 'all_choice_layout'");
    target.all_choice_layout = finder.castView(view, R.id.all_choice_layout, "field 'all_choice_layout'");
  }

  @Override
  public void unbind(T target) {
    target.mLogisticsTitle1 = null;
    target.mLogisticsTitle2 = null;
    target.mLogisticsTitle3 = null;
    target.mLogisticsTitle4 = null;
    target.layoutTitle = null;
    target.mLl = null;
    target.mLayoutCommonBusinessAddress = null;
    target.mTvCommonBusinessAddress = null;
    target.mTvCommonBusinessClassify = null;
    target.mLayoutCommonBusinessClassify = null;
    target.all_choice_layout = null;
  }
}
