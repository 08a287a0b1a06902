package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout. The "field '...'" text names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
        // castView fails if the view found is not of the field's declared type.
        target.mEtRealname = (EditText) finder.castView(view, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_male, "field 'mRbMale'");
        target.mRbMale = (RadioButton) finder.castView(view, R.id.trade_completeinfo_male, "field 'mRbMale'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_female, "field 'mRbFemale'");
        target.mRbFemale = (RadioButton) finder.castView(view, R.id.trade_completeinfo_female, "field 'mRbFemale'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
        target.mLlBusiness = (LinearLayout) finder.castView(view, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_address, "field 'mLlAddress'");
        target.mLlAddress = (LinearLayout) finder.castView(view, R.id.trade_completeinfo_address, "field 'mLlAddress'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
        target.mTvAddress = (TextView) finder.castView(view, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
        target.mTvMainBusiness = (TextView) finder.castView(view, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_purchasetype, "field 'mLlPurchaseType'");
        target.mLlPurchaseType = (LinearLayout) finder.castView(view, R.id.trade_completeinfo_purchasetype, "field 'mLlPurchaseType'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
        target.mGvPurchases = (NoScrollGridView) finder.castView(view, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_supplytype, "field 'mLlSupplyType'");
        target.mLlSupplyType = (LinearLayout) finder.castView(view, R.id.trade_completeinfo_supplytype, "field 'mLlSupplyType'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
        target.mGvSupplys = (NoScrollGridView) finder.castView(view, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
        view = (View) finder.findRequiredView(source, R.id.trade_completeinfo_commit, "field 'mBtnCommit'");
        target.mBtnCommit = (Button) finder.castView(view, R.id.trade_completeinfo_commit, "field 'mBtnCommit'");
    }

    /**
     * Clears every bound field so the activity no longer holds its views after unbinding. Using a
     * field after this gives a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mEtRealname = null;
        target.mRbMale = null;
        target.mRbFemale = null;
        target.mLlBusiness = null;
        target.mLlAddress = null;
        target.mTvAddress = null;
        target.mTvMainBusiness = null;
        target.mLlPurchaseType = null;
        target.mGvPurchases = null;
        target.mLlSupplyType = null;
        target.mGvSupplys = null;
        target.mBtnCommit = null;
    }
}
