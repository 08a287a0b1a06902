/*
 * Connects ServiceStationMapActivity's ProgressWebView field to the map_web_view view when the
 * screen is bound, and clears it on unbind. The lookup fails if the layout has no such view, and
 * the cast gives the field its own type.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallatec.ync.R;
import com.gallatec.ync.common.widget.ProgressWebView;

/**
 * 服务网点地图
 */
public class ServiceStationMapActivity$$ViewBinder<T extends ServiceStationMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_web_view, "field 'mMapWebView'");
        target.mMapWebView = finder.castView(view, R.id.map_web_view, "field 'mMapWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mMapWebView = null;
    }
}
