/*
 * Wires MineFragment's @Bind fields to views. bind looks up each of the eleven ids in source,
 * casts the view to the field's type and assigns it, and unbind sets the same eleven fields back
 * to null. The lookups and fields must stay in step with the annotations and the user_fragment
 * layout, since MineFragment's methods dereference these fields without null checks.
 */
package com.gallatec.ync.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup before each cast.
    View view;
    // findRequiredView fails with an error naming the field, which is given as the last argument,
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'mIvTopBg'");
    // castView converts to the declared field type, so a layout element of a different class fails
    // here rather than later.
    target.mIvTopBg = finder.castView(view, R.id.iv_top_bg, "field 'mIvTopBg'");
    view = finder.findRequiredView(source, R.id.iv_user_expert, "field 'mIvUserExpert'");
    target.mIvUserExpert = finder.castView(view, R.id.iv_user_expert, "field 'mIvUserExpert'");
    view = finder.findRequiredView(source, R.id.iv_user_buy, "field 'mIvUserBuy'");
    target.mIvUserBuy = finder.castView(view, R.id.iv_user_buy, "field 'mIvUserBuy'");
    view = finder.findRequiredView(source, R.id.iv_user_professor, "field 'mIvUserProfessor'");
    target.mIvUserProfessor = finder.castView(view, R.id.iv_user_professor, "field 'mIvUserProfessor'");
    view = finder.findRequiredView(source, R.id.iv_user_farm, "field 'mIvUserFarm'");
    target.mIvUserFarm = finder.castView(view, R.id.iv_user_farm, "field 'mIvUserFarm'");
    view = finder.findRequiredView(source, R.id.iv_user_client, "field 'mIvUserClient'");
    target.mIvUserClient = finder.castView(view, R.id.iv_user_client, "field 'mIvUserClient'");
    view = finder.findRequiredView(source, R.id.iv_into, "field 'mIvInto'");
    target.mIvInto = finder.castView(view, R.id.iv_into, "field 'mIvInto'");
    view = finder.findRequiredView(source, R.id.rly_go_info, "field 'mRlyGoInfo'");
    target.mRlyGoInfo = finder.castView(view, R.id.rly_go_info, "field 'mRlyGoInfo'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.gv_mine_content, "field 'mGvMineContent'");
    target.mGvMineContent = finder.castView(view, R.id.gv_mine_content, "field 'mGvMineContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
  }

  /**
   * Clearing each reference lets the views be released once the fragment's view is gone; any use
   * of these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mIvTopBg = null;
    target.mIvUserExpert = null;
    target.mIvUserBuy = null;
    target.mIvUserProfessor = null;
    target.mIvUserFarm = null;
    target.mIvUserClient = null;
    target.mIvInto = null;
    target.mRlyGoInfo = null;
    target.mIvAvatar = null;
    target.mGvMineContent = null;
    target.mTvName = null;
  }
}
