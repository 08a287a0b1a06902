/*
 * Connects the twelve view fields of CompleteInfoActivity to views in a layout for ButterKnife,
 * and releases them again. bind looks up each id in source and stores the cast view in the
 * matching field. unbind sets the same fields back to null. Outside a bind/unbind pair the fields
 * are therefore null.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * The generic bound lets one binder serve CompleteInfoActivity and its subclasses. The fields are
 * package-private, so this class must stay in the same package.
 */
public class CompleteInfoActivity$$ViewBinder<T extends CompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
        target.mEtRealname = finder.castView(view, R.id.trade_completeinfo_realname, "field 'mEtRealname'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_male, "field 'mRbMale'");
        target.mRbMale = finder.castView(view, R.id.trade_completeinfo_male, "field 'mRbMale'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_female, "field 'mRbFemale'");
        target.mRbFemale = finder.castView(view, R.id.trade_completeinfo_female, "field 'mRbFemale'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
        target.mLlBusiness = finder.castView(view, R.id.trade_completeinfo_business, "field 'mLlBusiness'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_address, "field 'mLlAddress'");
        target.mLlAddress = finder.castView(view, R.id.trade_completeinfo_address, "field 'mLlAddress'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.trade_completeinfo_tvaddress, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
        target.mTvMainBusiness = finder.castView(view, R.id.trade_completeinfo_tvbusiness, "field 'mTvMainBusiness'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_purchasetype, "field 'mLlPurchaseType'");
        target.mLlPurchaseType = finder.castView(view, R.id.trade_completeinfo_purchasetype, "field 'mLlPurchaseType'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
        target.mGvPurchases = finder.castView(view, R.id.trade_completeinfo_purchases, "field 'mGvPurchases'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_supplytype, "field 'mLlSupplyType'");
        target.mLlSupplyType = finder.castView(view, R.id.trade_completeinfo_supplytype, "field 'mLlSupplyType'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
        target.mGvSupplys = finder.castView(view, R.id.trade_completeinfo_supplys, "field 'mGvSupplys'");
        view = finder.findRequiredView(source, R.id.trade_completeinfo_commit, "field 'mBtnCommit'");
        target.mBtnCommit = finder.castView(view, R.id.trade_completeinfo_commit, "field 'mBtnCommit'");
    }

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
