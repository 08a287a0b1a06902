/*
 * Binds LazyGridFragment's views: the shop_goods_pull_grid view is cast to PullToRefreshGridView,
 * and the shop_goods_pull_empty view is stored as a plain View. unbind clears both fields.
 */
package com.gallatec.ync.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.gallatec.ync.R;

public class LazyGridFragment$$ViewBinder<T extends LazyGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_goods_pull_grid, "field 'mPlvBasePull'");
    target.mPlvBasePull = finder.castView(view, R.id.shop_goods_pull_grid, "field 'mPlvBasePull'");
    view = finder.findRequiredView(source, R.id.shop_goods_pull_empty, "field 'mEmptyView'");
    target.mEmptyView = view;
  }

  @Override public void unbind(T target) {
    target.mPlvBasePull = null;
    // Once cleared, the fragment's setDataResult skips its updates because of its null check.
    target.mEmptyView = null;
  }
}
