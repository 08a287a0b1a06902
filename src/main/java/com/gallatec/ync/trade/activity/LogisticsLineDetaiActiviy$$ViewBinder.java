/*
 * Binds the views of the logistics line detail screen into the activity's TextView fields and
 * later releases them. bind looks up each of the 21 views by its layout id in the given source,
 * casts it to TextView and stores it in the matching field of the target, so the activity can fill
 * them once data arrives. unbind sets the same 21 fields back to null. bind must run before any
 * code touches the fields, and after unbind any setText on them throws a NullPointerException.
 */
package com.gallatec.ync.trade.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

/**
 * The bound T lets the same binder serve the activity or any subclass of it, since every field
 * written here is declared on that activity and is package-private, so this class in the same
 * package can assign it directly.
 */
public class LogisticsLineDetaiActiviy$$ViewBinder<T extends LogisticsLineDetaiActiviy> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches; when the activity binds itself it is the activity,
     * whose content view must already hold every id looked up below.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is consumed by the cast on
        // the next line before it is overwritten.
        View view;
        // findRequiredView throws if the id is absent, and the quoted description names the field
        // in that error, so a missing id in the layout fails at bind time instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.trade_logistics_starting, "field 'mTradeLogisticsStarting'");
        // castView checks the view against the field's TextView type and throws with the same
        // description on a mismatch, for example if trade_logistics_starting became an ImageView
        // in the layout.
        target.mTradeLogisticsStarting = finder.castView(view, R.id.trade_logistics_starting, "field 'mTradeLogisticsStarting'");
        view = finder.findRequiredView(source, R.id.trade_logistics_ending, "field 'mTradeLogisticsEnding'");
        target.mTradeLogisticsEnding = finder.castView(view, R.id.trade_logistics_ending, "field 'mTradeLogisticsEnding'");
        // trade_logistics_starting2 is a separate view from trade_logistics_starting with its own
        // field, even though the activity writes the same start name into both.
        view = finder.findRequiredView(source, R.id.trade_logistics_starting2, "field 'mTradeLogisticsStarting2'");
        target.mTradeLogisticsStarting2 = finder.castView(view, R.id.trade_logistics_starting2, "field 'mTradeLogisticsStarting2'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startnetname, "field 'mTradeLogisticsStartnetname'");
        target.mTradeLogisticsStartnetname = finder.castView(view, R.id.trade_logistics_startnetname, "field 'mTradeLogisticsStartnetname'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startcompany, "field 'mTradeLogisticsStartcompany'");
        target.mTradeLogisticsStartcompany = finder.castView(view, R.id.trade_logistics_startcompany, "field 'mTradeLogisticsStartcompany'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startsenddate, "field 'mTradeLogisticsStartsenddate'");
        target.mTradeLogisticsStartsenddate = finder.castView(view, R.id.trade_logistics_startsenddate, "field 'mTradeLogisticsStartsenddate'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startfixphone, "field 'mTradeLogisticsStartfixphone'");
        target.mTradeLogisticsStartfixphone = finder.castView(view, R.id.trade_logistics_startfixphone, "field 'mTradeLogisticsStartfixphone'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startmobilephone, "field 'mTradeLogisticsStartmobilephone'");
        target.mTradeLogisticsStartmobilephone = finder.castView(view, R.id.trade_logistics_startmobilephone, "field 'mTradeLogisticsStartmobilephone'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startqq, "field 'mTradeLogisticsStartqq'");
        target.mTradeLogisticsStartqq = finder.castView(view, R.id.trade_logistics_startqq, "field 'mTradeLogisticsStartqq'");
        view = finder.findRequiredView(source, R.id.trade_logistics_startaddress, "field 'mTradeLogisticsStartaddress'");
        target.mTradeLogisticsStartaddress = finder.castView(view, R.id.trade_logistics_startaddress, "field 'mTradeLogisticsStartaddress'");
        // Likewise trade_logistics_ending2 is its own view and field, later given the same end
        // name as trade_logistics_ending.
        view = finder.findRequiredView(source, R.id.trade_logistics_ending2, "field 'mTradeLogisticsEnding2'");
        target.mTradeLogisticsEnding2 = finder.castView(view, R.id.trade_logistics_ending2, "field 'mTradeLogisticsEnding2'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endnetname, "field 'mTradeLogisticsEndnetname'");
        target.mTradeLogisticsEndnetname = finder.castView(view, R.id.trade_logistics_endnetname, "field 'mTradeLogisticsEndnetname'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endcompany, "field 'mTradeLogisticsEndcompany'");
        target.mTradeLogisticsEndcompany = finder.castView(view, R.id.trade_logistics_endcompany, "field 'mTradeLogisticsEndcompany'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endfixphone, "field 'mTradeLogisticsEndfixphone'");
        target.mTradeLogisticsEndfixphone = finder.castView(view, R.id.trade_logistics_endfixphone, "field 'mTradeLogisticsEndfixphone'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endmobilephone, "field 'mTradeLogisticsEndmobilephone'");
        target.mTradeLogisticsEndmobilephone = finder.castView(view, R.id.trade_logistics_endmobilephone, "field 'mTradeLogisticsEndmobilephone'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endqq, "field 'mTradeLogisticsEndqq'");
        target.mTradeLogisticsEndqq = finder.castView(view, R.id.trade_logistics_endqq, "field 'mTradeLogisticsEndqq'");
        view = finder.findRequiredView(source, R.id.trade_logistics_endaddress, "field 'mTradeLogisticsEndaddress'");
        target.mTradeLogisticsEndaddress = finder.castView(view, R.id.trade_logistics_endaddress, "field 'mTradeLogisticsEndaddress'");
        // Lookups run strictly in sequence, so if any one throws, every field after it, such as
        // these last four, stays unbound.
        view = finder.findRequiredView(source, R.id.trade_logistics_oneordouble, "field 'mTradeLogisticsOneordouble'");
        target.mTradeLogisticsOneordouble = finder.castView(view, R.id.trade_logistics_oneordouble, "field 'mTradeLogisticsOneordouble'");
        view = finder.findRequiredView(source, R.id.trade_logistics_weightprice, "field 'mTradeLogisticsWeightprice'");
        target.mTradeLogisticsWeightprice = finder.castView(view, R.id.trade_logistics_weightprice, "field 'mTradeLogisticsWeightprice'");
        view = finder.findRequiredView(source, R.id.trade_logistics_company, "field 'mTradeLogisticsCompany'");
        target.mTradeLogisticsCompany = finder.castView(view, R.id.trade_logistics_company, "field 'mTradeLogisticsCompany'");
        view = finder.findRequiredView(source, R.id.trade_logistics_contactman, "field 'mTradeLogisticsContactman'");
        target.mTradeLogisticsContactman = finder.castView(view, R.id.trade_logistics_contactman, "field 'mTradeLogisticsContactman'");
    }

    /**
     * Clears all 21 references so the target no longer holds its views; this list must stay in
     * step with bind, because a field added there but not here keeps its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Nulling is unconditional and does not check whether bind finished, so it works the same
        // on a target that was only partly bound.
        target.mTradeLogisticsStarting = null;
        target.mTradeLogisticsEnding = null;
        target.mTradeLogisticsStarting2 = null;
        target.mTradeLogisticsStartnetname = null;
        target.mTradeLogisticsStartcompany = null;
        target.mTradeLogisticsStartsenddate = null;
        target.mTradeLogisticsStartfixphone = null;
        target.mTradeLogisticsStartmobilephone = null;
        target.mTradeLogisticsStartqq = null;
        target.mTradeLogisticsStartaddress = null;
        target.mTradeLogisticsEnding2 = null;
        target.mTradeLogisticsEndnetname = null;
        target.mTradeLogisticsEndcompany = null;
        target.mTradeLogisticsEndfixphone = null;
        target.mTradeLogisticsEndmobilephone = null;
        target.mTradeLogisticsEndqq = null;
        target.mTradeLogisticsEndaddress = null;
        target.mTradeLogisticsOneordouble = null;
        target.mTradeLogisticsWeightprice = null;
        target.mTradeLogisticsCompany = null;
        target.mTradeLogisticsContactman = null;
    }
}
