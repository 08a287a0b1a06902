/*
 * Binds the nine text, button and image views of AgriculturalServiceAgencyDetailActivity from its
 * layout by view id. It clears the same nine fields on unbind.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class AgriculturalServiceAgencyDetailActivity$$ViewBinder<T extends AgriculturalServiceAgencyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair looks up one view and casts it to the field's declared
   * type. The quoted string names the field in the error when the id is missing or the type does
   * not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.jianjie, "field 'jianjie'");
    target.jianjie = finder.castView(view, R.id.jianjie, "field 'jianjie'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.agentname, "field 'agentname'");
    target.agentname = finder.castView(view, R.id.agentname, "field 'agentname'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.connectUs, "field 'connectUs'");
    target.connectUs = finder.castView(view, R.id.connectUs, "field 'connectUs'");
    view = finder.findRequiredView(source, R.id.agentimg, "field 'agentimg'");
    target.agentimg = finder.castView(view, R.id.agentimg, "field 'agentimg'");
  }

  /**
   * Sets every field bound above back to null, so the activity stops referencing its views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.area = null;
    target.type = null;
    target.phone = null;
    target.jianjie = null;
    target.price = null;
    target.agentname = null;
    target.name = null;
    target.connectUs = null;
    target.agentimg = null;
  }
}
