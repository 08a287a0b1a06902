/*
 * Wires HomeFragment's grid and list fields to the views with ids common_home_grid and
 * common_home_list, and clears both fields again on unbind.
 */
package com.gallatec.ync.common.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;
import com.gallatec.ync.common.widget.NoScrollListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and names the field in its
    // message.
    view = finder.findRequiredView(source, R.id.common_home_grid, "field 'mCommonHomeGrid'");
    target.mCommonHomeGrid = finder.castView(view, R.id.common_home_grid, "field 'mCommonHomeGrid'");
    view = finder.findRequiredView(source, R.id.common_home_list, "field 'mCommonHomeList'");
    target.mCommonHomeList = finder.castView(view, R.id.common_home_list, "field 'mCommonHomeList'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.mCommonHomeGrid = null;
    target.mCommonHomeList = null;
  }
}
