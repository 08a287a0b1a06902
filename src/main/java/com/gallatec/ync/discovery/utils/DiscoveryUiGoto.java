/*
 * Static navigation helpers. Each one builds an explicit Intent for a fixed activity class,
 * optionally attaches extras under fixed string keys, and starts it from the caller's Context.
 * Nothing is shared between calls except the two service-station type constants. No new-task flag
 * is ever set, so callers should pass an Activity context.
 */
package com.gallatec.ync.discovery.utils;

import android.content.Context;
import android.content.Intent;

import com.gallatec.ync.common.activity.BrowserActivity;
import com.gallatec.ync.discovery.activity.AgriculturalLeaseholdActivity;
import com.gallatec.ync.discovery.activity.ExpertApproveFirstActivity;
import com.gallatec.ync.discovery.activity.ExpertApproveSecondActivity;
import com.gallatec.ync.discovery.activity.FAQsActivity;
import com.gallatec.ync.discovery.activity.FAQsAnswerActivity;
import com.gallatec.ync.discovery.activity.FAQsDetailActivity;
import com.gallatec.ync.discovery.activity.FAQsSearchActivity;
import com.gallatec.ync.discovery.activity.MainLandConfigureFertilizerActivity;
import com.gallatec.ync.discovery.activity.MainMeasureLandActivity;
import com.gallatec.ync.discovery.activity.ReleaseProblemActivity;
import com.gallatec.ync.discovery.activity.ServiceStationActivity;
import com.gallatec.ync.discovery.activity.ServiceStationMapActivity;
import com.gallatec.ync.discovery.activity.SupplyFertilizerActivity;
import com.gallatec.ync.keycloud.activity.MeasureKeyActivity;

/**
 * Holds only static methods and constants, so it is used without creating an instance.
 */
public class DiscoveryUiGoto {
    /**
     * Value sent as the "serviceStationType" extra; the one-argument serviceStationMap overload
     * uses it by default.
     */
    public static final int SERVICE_STATION_TYPE_VILLAGE = 1;
    /**
     * Alternative value for the same "serviceStationType" extra, chosen by callers of the
     * three-argument overload.
     */
    public static final int SERVICE_STATION_TYPE_PREPARATION = 2;

    /**
     * Opens SupplyFertilizerActivity with no extras.
     */
    public static void cetupeifei(Context context){
        final Intent intent = new Intent(context, SupplyFertilizerActivity.class);
        context.startActivity(intent);
    }
    public static void cetu(Context context){
        final Intent intent = new Intent(context, MainMeasureLandActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens MainLandConfigureFertilizerActivity with no extras.
     */
    public static void gotoCetuRecord(Context context){
        final Intent intent = new Intent(context, MainLandConfigureFertilizerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Delegates with villageId 0 and the village type, so serviceStationMap(ctx) behaves exactly
     * like serviceStationMap(ctx, 0, 1).
     */
    public static void serviceStationMap(Context context) {
        serviceStationMap(context, 0,SERVICE_STATION_TYPE_VILLAGE);
    }
    /**
     * Both values are stored as int extras and passed through unchecked, so any int, including 0,
     * reaches the map screen unchanged.
     */
    public static void serviceStationMap(Context context,int villageId, int serviceStationType) {
        final Intent intent = new Intent(context, ServiceStationMapActivity.class);
        intent.putExtra("villageId", villageId);
        intent.putExtra("serviceStationType", serviceStationType);
        context.startActivity(intent);
    }

    public static void serviceStation(Context context) {
        final Intent intent = new Intent(context, ServiceStationActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reuses the generic BrowserActivity, passing a fixed page title and a fixed URL under the
     * "web_title" and "web_url" keys; productTracking uses the same two keys.
     */
    public static void agreement(Context context) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("web_title", "农技专家协议");
        intent.putExtra("web_url", "http://www.agri-portal.example/download/expert");
        context.startActivity(intent);
    }

    public static void faqs(Context context) {
        final Intent intent = new Intent(context, FAQsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens MeasureKeyActivity, which lives in the keycloud package rather than discovery.
     */
    public static void measure(Context context) {
        final  Intent intent = new Intent(context, MeasureKeyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The question id travels as a String extra under "questionId"; a null id is stored as given.
     */
    public static void faqsDetail(Context context, String questionId) {
        final Intent intent = new Intent(context, FAQsDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    /**
     * Uses the same "questionId" key as faqsDetail, so both screens can be opened with the same
     * id.
     */
    public static void faqsAnswer(Context context, String questionId) {
        final Intent intent = new Intent(context, FAQsAnswerActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    public static void faqsSearch(Context context) {
        final Intent intent = new Intent(context, FAQsSearchActivity.class);
        context.startActivity(intent);
    }

    public static void releaseProblem(Context context) {
        final Intent intent = new Intent(context, ReleaseProblemActivity.class);
        context.startActivity(intent);
    }

    public static void expertApproveFirst(Context context) {
        final Intent intent = new Intent(context, ExpertApproveFirstActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes expertId as a String extra, so this step needs an id that the first approval step
     * does not take.
     */
    public static void expertApproveSecond(Context context, String expertId) {
        final Intent intent = new Intent(context, ExpertApproveSecondActivity.class);
        intent.putExtra("expertId", expertId);
        context.startActivity(intent);
    }

    /**
     * Same browser pattern as agreement, with a different fixed title and URL.
     */
    public static void productTracking(Context context) {
        final Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("web_title", "可追溯产品");
        intent.putExtra("web_url", "http://m.farm-market.example/tag");
        context.startActivity(intent);
    }

    /**
     * Opens AgriculturalLeaseholdActivity; the final modifier on context does not change
     * behaviour.
     */
    public static void agriculturalLeasehold(final Context context) {
        final Intent intent = new Intent(context, AgriculturalLeaseholdActivity.class);
        context.startActivity(intent);
    }
}
