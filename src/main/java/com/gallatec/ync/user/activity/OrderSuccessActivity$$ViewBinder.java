/*
 * Connects the nine ButterKnife-bound view fields of an OrderSuccessActivity to their views and
 * later releases them. bind looks up each resource id in the given source through the finder,
 * casts the view to the field's type and stores it on the target. unbind sets the same nine fields
 * to null, so the activity no longer holds those views.
 */
package com.gallatec.ync.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class OrderSuccessActivity$$ViewBinder<T extends OrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids fails here
   * instead of leaving that field null. The description string names the field for the finder's
   * error message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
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
    view = finder.findRequiredView(source, R.id.notbindtip, "field 'notbindtip'");
    target.notbindtip = finder.castView(view, R.id.notbindtip, "field 'notbindtip'");
    view = finder.findRequiredView(source, R.id.btn_bindynb, "field 'btn_bindynb'");
    target.btn_bindynb = finder.castView(view, R.id.btn_bindynb, "field 'btn_bindynb'");
  }

  /**
   * Must match bind field for field: a field added there needs a null assignment here, or the
   * target keeps that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_order_num = null;
    target.rl_upay = null;
    target.rl_wechatpay = null;
    target.rl_jdpay = null;
    target.rl_abcpay = null;
    target.highpaytip = null;
    target.ll_paycontent = null;
    target.notbindtip = null;
    target.btn_bindynb = null;
  }
}
