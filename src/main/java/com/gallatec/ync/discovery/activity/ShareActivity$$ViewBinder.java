/*
 * Connects ShareActivity's title-bar back and text views and its three LinearLayout buttons to the
 * layout by id, and clears all five fields on unbind. Each lookup fails with a message naming the
 * field if its view is absent, so every one of these ids must be reachable from the source.
 */
package com.gallatec.ync.discovery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallatec.ync.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The title-bar views are looked up in the same source as the buttons, so the title bar
        // has to be part of the bound layout.
        view = finder.findRequiredView(source, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
        target.mBaseTitlebarBack = finder.castView(view, R.id.base_titlebar_back, "field 'mBaseTitlebarBack'");
        view = finder.findRequiredView(source, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
        target.mBaseTitlebarText = finder.castView(view, R.id.base_titlebar_text, "field 'mBaseTitlebarText'");
        view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
        target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
        target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
        view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
        target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released with the layout; the activity must not use
        // them after unbind.
        target.mBaseTitlebarBack = null;
        target.mBaseTitlebarText = null;
        target.btn1 = null;
        target.btn2 = null;
        target.btn3 = null;
    }

}
