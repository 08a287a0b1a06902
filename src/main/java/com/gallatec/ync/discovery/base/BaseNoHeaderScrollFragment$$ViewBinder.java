/*
 * Binds a BaseNoHeaderScrollFragment to its layout: bind looks up the views with ids prsv_pull and
 * nsgv_list and casts them into the fragment's two fields, and unbind clears both again.
 */
package com.gallatec.ync.discovery.base;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class BaseNoHeaderScrollFragment$$ViewBinder<T extends BaseNoHeaderScrollFragment> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.prsv_pull, "field 'mPlvBasePull'");
        target.mPlvBasePull = finder.castView(view, R.id.prsv_pull, "field 'mPlvBasePull'");
        target.mGridView = finder.castView(finder.findRequiredView(source, R.id.nsgv_list, "field 'mGridView'"), R.id.nsgv_list, "field 'mGridView'");
    }

    /**
     * Nulling the fields lets the fragment's null check in setDataResult skip results that arrive
     * after the views are gone.
     */
    @Override public void unbind(T target) {
        target.mPlvBasePull = null;
        target.mGridView = null;
    }
}
