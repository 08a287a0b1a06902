/*
 * Binds LazyListFragment's mPlvBasePull to the plv_base_pull view, cast to PullToRefreshListView,
 * and sets it back to null on unbind.
 */
package com.gallatec.ync.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gallatec.ync.R;

public class LazyListFragment$$ViewBinder<T extends LazyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_base_pull, "field 'mPlvBasePull'");
    target.mPlvBasePull = finder.castView(view, R.id.plv_base_pull, "field 'mPlvBasePull'");
  }

  @Override public void unbind(T target) {
    // After this, the fragment's setDataResult skips its work because the field is null.
    target.mPlvBasePull = null;
  }
}
