// Stand-in for NewbieGuide's Controller: each page once per label as a dim overlay; a tap goes to the next page.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder builder;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences(PREFS, 0);
        // NewbieGuide keeps an int count of shows under the label and compares it with a show
        // limit; this stub stores a boolean, so a label shows once unless alwaysShow is set.
        if ((!builder.alwaysShow && sp.getBoolean(builder.label, false)) || builder.pages.isEmpty()) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        showPage(0);
    }

    private void showPage(int index) {
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        if (overlay != null) {
            decor.removeView(overlay);
            overlay = null;
        }
        current = index;
        if (index >= builder.pages.size()) {
            return;
        }
        GuidePage page = builder.pages.get(index);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(0xB0000000);
        overlay.setClickable(true);
        if (page.getLayoutResId() != 0) {
            LayoutInflater.from(builder.activity).inflate(page.getLayoutResId(), overlay, true);
        }
        View.OnClickListener next = v -> showPage(current + 1);
        if (page.isEverywhereCancelable()) {
            overlay.setOnClickListener(next);
        }
        for (int id : page.getClickToDismissIds()) {
            View v = overlay.findViewById(id);
            if (v != null) {
                v.setOnClickListener(next);
            }
        }
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
