/*
 * Binds the pay screen's six layout views onto the activity's package-visible fields and clears
 * them again. bind looks up each view by its resource id as a required view and casts it to the
 * field's declared type. The quoted field name goes into the finder's error text. unbind nulls the
 * same six fields so the activity stops holding the views.
 */
package com.gallatec.ync.user.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class OrderSuccessExtraActivity$$ViewBinder<T extends OrderSuccessExtraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_upay, "field 'rl_upay'");
    target.rl_upay = finder.castView(view, R.id.rl_upay, "field 'rl_upay'");
    view = finder.findRequiredView(source, R.id.rl_wechatpay, "field 'rl_wechatpay'");
    target.rl_wechatpay = finder.castView(view, R.id.rl_wechatpay, "field 'rl_wechatpay'");
    view = finder.findRequiredView(source, R.id.rl_jdpay, "field 'rl_jdpay'");
    target.rl_jdpay = finder.castView(view, R.id.rl_jdpay, "field 'rl_jdpay'");
    view = finder.findRequiredView(source, R.id.rl_abcpay, "field 'rl_abcpay'");
    target.rl_abcpay = finder.castView(view, R.id.rl_abcpay, "field 'rl_abcpay'");
    view = finder.findRequiredView(source, R.id.highpaytip, "field 'highpaytip'");
    target.highpaytip = finder.castView(view, R.id.highpaytip, "field 'highpaytip'");
    view = finder.findRequiredView(source, R.id.ll_paycontent, "field 'll_paycontent'");
    target.ll_paycontent = finder.castView(view, R.id.ll_paycontent, "field 'll_paycontent'");
  }

  /**
   * Sets exactly the fields that bind filled back to null, in the same order.
   */
  @Override public void unbind(T target) {
    target.rl_upay = null;
    target.rl_wechatpay = null;
    target.rl_jdpay = null;
    target.rl_abcpay = null;
    target.highpaytip = null;
    target.ll_paycontent = null;
  }
}
