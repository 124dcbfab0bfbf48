package com.fensazo.jizhangquannengwang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds BookManagementActivity's views. The return icon's click calls onViewClicked with no
 * arguments.
 */
public class BookManagementActivity_ViewBinding implements Unbinder {
    private BookManagementActivity target;

    private View bmIvReturnView;

    public BookManagementActivity_ViewBinding(BookManagementActivity target) {
        // Lookups start at the decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BookManagementActivity_ViewBinding(final BookManagementActivity target, View source) {
        this.target = target;

        View view;
        target.bmRlName = Utils.findRequiredViewAsType(source, R.id.bm_rl_name, "field 'bmRlName'", TextView.class);
        // Throws if the id is missing, and castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.bm_iv_return, "field 'bmIvReturn' and method 'onViewClicked'");
        target.bmIvReturn = Utils.castView(view, R.id.bm_iv_return, "field 'bmIvReturn'", ImageView.class);
        bmIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bmTop = Utils.findRequiredViewAsType(source, R.id.bm_top, "field 'bmTop'", RelativeLayout.class);
        target.bmSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.bm_smartTabLayout, "field 'bmSmartTabLayout'", SmartTabLayout.class);
        target.bmViewPager = Utils.findRequiredViewAsType(source, R.id.bm_viewPager, "field 'bmViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BookManagementActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bmRlName = null;
        target.bmIvReturn = null;
        target.bmTop = null;
        target.bmSmartTabLayout = null;
        target.bmViewPager = null;

        // Detaching the listener drops its reference to the activity.
        bmIvReturnView.setOnClickListener(null);
        bmIvReturnView = null;
    }
}
