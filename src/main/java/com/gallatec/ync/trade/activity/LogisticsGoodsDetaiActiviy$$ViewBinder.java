/*
 * Connects each of the 19 TextView fields of LogisticsGoodsDetaiActiviy to the view with the
 * matching resource id, and later disconnects them. For each field, bind runs the same two steps:
 * findRequiredView looks the id up in source, and castView converts the found view to the field's
 * type. The quoted field description goes into the error raised if either step fails. unbind sets
 * the same 19 fields back to null so the activity no longer holds views after teardown. Both
 * methods must cover the same set of fields, or a field is either never bound or keeps a stale
 * view.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * T is bounded by the activity class so the binder can assign its fields directly, which requires
 * those fields to be non-private.
 */
public class LogisticsGoodsDetaiActiviy$$ViewBinder<T extends com.gallatec.ync.trade.activity.LogisticsGoodsDetaiActiviy> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, and target is the activity that receives them.
   * The order of the pairs does not matter, because each field depends only on its own id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; it holds only the most recently found
    // view.
    View view;
    // findRequiredView throws if source has no view with this id, so a layout lacking any of these
    // ids fails here at bind time instead of with a later null dereference in updateDate.
    view = finder.findRequiredView(source, R.id.trade_logistics_starting, "field 'tradeLogisticsStarting'");
    // castView assigns the view to the field as a TextView, and a view of an incompatible class
    // fails here with the same field description.
    target.tradeLogisticsStarting = finder.castView(view, R.id.trade_logistics_starting, "field 'tradeLogisticsStarting'");
    view = finder.findRequiredView(source, R.id.trade_logistics_ending, "field 'tradeLogisticsEnding'");
    target.tradeLogisticsEnding = finder.castView(view, R.id.trade_logistics_ending, "field 'tradeLogisticsEnding'");
    view = finder.findRequiredView(source, R.id.trade_logistics_optionsnumber, "field 'tradeLogisticsOptionsnumber'");
    target.tradeLogisticsOptionsnumber = finder.castView(view, R.id.trade_logistics_optionsnumber, "field 'tradeLogisticsOptionsnumber'");
    view = finder.findRequiredView(source, R.id.trade_logistics_contactperson, "field 'tradeLogisticsContactperson'");
    target.tradeLogisticsContactperson = finder.castView(view, R.id.trade_logistics_contactperson, "field 'tradeLogisticsContactperson'");
    view = finder.findRequiredView(source, R.id.trade_logistics_phonenumber, "field 'tradeLogisticsPhonenumber'");
    target.tradeLogisticsPhonenumber = finder.castView(view, R.id.trade_logistics_phonenumber, "field 'tradeLogisticsPhonenumber'");
    view = finder.findRequiredView(source, R.id.trade_logistics_senddate, "field 'tradeLogisticsSenddate'");
    target.tradeLogisticsSenddate = finder.castView(view, R.id.trade_logistics_senddate, "field 'tradeLogisticsSenddate'");
    view = finder.findRequiredView(source, R.id.trade_logistics_platenumber, "field 'tradeLogisticsPlatenumber'");
    target.tradeLogisticsPlatenumber = finder.castView(view, R.id.trade_logistics_platenumber, "field 'tradeLogisticsPlatenumber'");
    view = finder.findRequiredView(source, R.id.trade_logistics_carinfo, "field 'tradeLogisticsCarinfo'");
    target.tradeLogisticsCarinfo = finder.castView(view, R.id.trade_logistics_carinfo, "field 'tradeLogisticsCarinfo'");
    view = finder.findRequiredView(source, R.id.trade_logistics_carlength, "field 'tradeLogisticsCarlength'");
    target.tradeLogisticsCarlength = finder.castView(view, R.id.trade_logistics_carlength, "field 'tradeLogisticsCarlength'");
    view = finder.findRequiredView(source, R.id.trade_logistics_carload, "field 'tradeLogisticsCarload'");
    target.tradeLogisticsCarload = finder.castView(view, R.id.trade_logistics_carload, "field 'tradeLogisticsCarload'");
    view = finder.findRequiredView(source, R.id.trade_logistics_carold, "field 'tradeLogisticsCarold'");
    target.tradeLogisticsCarold = finder.castView(view, R.id.trade_logistics_carold, "field 'tradeLogisticsCarold'");
    view = finder.findRequiredView(source, R.id.trade_logistics_departtime, "field 'tradeLogisticsDeparttime'");
    target.tradeLogisticsDeparttime = finder.castView(view, R.id.trade_logistics_departtime, "field 'tradeLogisticsDeparttime'");
    view = finder.findRequiredView(source, R.id.trade_logistics_departwhere, "field 'tradeLogisticsDepartwhere'");
    target.tradeLogisticsDepartwhere = finder.castView(view, R.id.trade_logistics_departwhere, "field 'tradeLogisticsDepartwhere'");
    view = finder.findRequiredView(source, R.id.trade_logistics_expect, "field 'tradeLogisticsExpect'");
    target.tradeLogisticsExpect = finder.castView(view, R.id.trade_logistics_expect, "field 'tradeLogisticsExpect'");
    view = finder.findRequiredView(source, R.id.trade_logistics_islong, "field 'tradeLogisticsIslong'");
    target.tradeLogisticsIslong = finder.castView(view, R.id.trade_logistics_islong, "field 'tradeLogisticsIslong'");
    view = finder.findRequiredView(source, R.id.trade_logistics_goingtype, "field 'tradeLogisticsGoingtype'");
    target.tradeLogisticsGoingtype = finder.castView(view, R.id.trade_logistics_goingtype, "field 'tradeLogisticsGoingtype'");
    view = finder.findRequiredView(source, R.id.trade_logistics_lightcost, "field 'tradeLogisticsLightcost'");
    target.tradeLogisticsLightcost = finder.castView(view, R.id.trade_logistics_lightcost, "field 'tradeLogisticsLightcost'");
    view = finder.findRequiredView(source, R.id.trade_logistics_weightcost, "field 'tradeLogisticsWeightcost'");
    target.tradeLogisticsWeightcost = finder.castView(view, R.id.trade_logistics_weightcost, "field 'tradeLogisticsWeightcost'");
    view = finder.findRequiredView(source, R.id.trade_logistics_clearing, "field 'tradeLogisticsClearing'");
    // This is the nineteenth and last pair, and it must stay matched by the last null assignment
    // in unbind.
    target.tradeLogisticsClearing = finder.castView(view, R.id.trade_logistics_clearing, "field 'tradeLogisticsClearing'");
  }

  /**
   * Every field set in bind is cleared here, and nothing else is touched. After this call, using
   * any of these fields, for example in updateDate, dereferences null.
   */
  @Override public void unbind(T target) {
    target.tradeLogisticsStarting = null;
    target.tradeLogisticsEnding = null;
    target.tradeLogisticsOptionsnumber = null;
    target.tradeLogisticsContactperson = null;
    target.tradeLogisticsPhonenumber = null;
    target.tradeLogisticsSenddate = null;
    target.tradeLogisticsPlatenumber = null;
    target.tradeLogisticsCarinfo = null;
    target.tradeLogisticsCarlength = null;
    target.tradeLogisticsCarload = null;
    target.tradeLogisticsCarold = null;
    target.tradeLogisticsDeparttime = null;
    target.tradeLogisticsDepartwhere = null;
    target.tradeLogisticsExpect = null;
    target.tradeLogisticsIslong = null;
    target.tradeLogisticsGoingtype = null;
    target.tradeLogisticsLightcost = null;
    target.tradeLogisticsWeightcost = null;
    // Once this last field is cleared, the activity holds no views from this binder.
    target.tradeLogisticsClearing = null;
  }
}
