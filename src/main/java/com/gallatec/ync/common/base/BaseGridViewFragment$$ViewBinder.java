/*
 * Binds a BaseGridViewFragment's views: bind looks up the pull_refresh_grid and image views by id
 * and stores them in the target's fields, and unbind sets both fields back to null.
 */
package com.gallatec.ync.common.base;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.gallatec.ync.R;

public class BaseGridViewFragment$$ViewBinder<T extends BaseGridViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    // castView returns the found view typed as the field's PullToRefreshGridView. The quoted field
    // name is passed along with it.
    target.mPullRefreshGridView = finder.castView(view, R.id.pull_refresh_grid, "field 'mPullRefreshGridView'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = view;
  }

  @Override public void unbind(T target) {
    target.mPullRefreshGridView = null;
    target.mImage = null;
  }
}
