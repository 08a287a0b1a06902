/*
 * Binds the pull-to-refresh scroll view, header pager and grid of a BaseScrollFragment to its
 * fields by id; unbind sets them back to null.
 */
package com.gallatec.ync.keycloud.base;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class BaseScrollFragment$$ViewBinder<T extends BaseScrollFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * All three are required, so a subclass layout must contain each id with a view of the field's
   * type, or binding fails naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prsv_pull, "field 'mPlvBasePull'");
    target.mPlvBasePull = finder.castView(view, R.id.prsv_pull, "field 'mPlvBasePull'");
    view = finder.findRequiredView(source, R.id.hvp_header, "field 'mHeaderViewPager'");
    target.mHeaderViewPager = finder.castView(view, R.id.hvp_header, "field 'mHeaderViewPager'");
    view = finder.findRequiredView(source, R.id.nsgv_list, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.nsgv_list, "field 'mGridView'");
  }

  @Override public void unbind(T target) {
    target.mPlvBasePull = null;
    target.mHeaderViewPager = null;
    target.mGridView = null;
  }
}
