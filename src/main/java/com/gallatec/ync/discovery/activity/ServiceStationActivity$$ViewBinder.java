/*
 * Connects ServiceStationActivity's two ItemEnterInto fields to their layout views and lets go of
 * them again. bind looks up each id in the given source, fails with a message naming the field
 * when a required view is absent, and casts the view to the field's type. unbind sets both fields
 * back to null so the activity no longer holds the views.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.ItemEnterInto;

/**
 * 服务网点查询
 */
public class ServiceStationActivity$$ViewBinder<T extends ServiceStationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.preparation_station, "field 'mPreparationStation'");
        target.mPreparationStation = finder.castView(view, R.id.preparation_station, "field 'mPreparationStation'");
        view = finder.findRequiredView(source, R.id.village_service_station, "field 'mVillageServiceStation'");
        target.mVillageServiceStation = finder.castView(view, R.id.village_service_station, "field 'mVillageServiceStation'");
    }

    @Override
    public void unbind(T target) {
        target.mPreparationStation = null;
        target.mVillageServiceStation = null;
    }
}
