/*
 * Binds BillingDetailsActivty's layout views to its fields and sends taps on the bd_iv_return
 * image to its onViewClicked(View); unbind() undoes both. Every lookup is required, so the layout
 * must already be set when the constructor runs, and a missing or wrongly typed view throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class BillingDetailsActivty_ViewBinding implements Unbinder {
    private BillingDetailsActivty target;

    /**
     * Kept apart from the target's field so that unbind() can still remove the click listener
     * after the target's fields are nulled.
     */
    private View bdIvReturnView;

    public BillingDetailsActivty_ViewBinding(BillingDetailsActivty target) {
        // When no root is given, the lookups search the whole window, starting from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public BillingDetailsActivty_ViewBinding(final BillingDetailsActivty target, View source) {
        this.target = target;

        View view;
        target.bdRlName = Utils.findRequiredViewAsType(source, R.id.bd_rl_name, "field 'bdRlName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bd_iv_return, "field 'bdIvReturn' and method 'onViewClicked'");
        target.bdIvReturn = Utils.castView(view, R.id.bd_iv_return, "field 'bdIvReturn'", ImageView.class);
        bdIvReturnView = view;
        // The debouncing listener ignores a repeated tap that arrives before the first one has
        // been handled, and passes the tapped view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bdRlTitle = Utils.findRequiredViewAsType(source, R.id.bd_rl_title, "field 'bdRlTitle'", RelativeLayout.class);
        target.bdRecyclerview = Utils.findRequiredViewAsType(source, R.id.bd_recyclerview, "field 'bdRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BillingDetailsActivty target = this.target;
        // After a first unbind() the target is already null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bdRlName = null;
        target.bdIvReturn = null;
        target.bdRlTitle = null;
        target.bdRecyclerview = null;

        // Removing the listener drops the anonymous class's reference back to the activity.
        bdIvReturnView.setOnClickListener(null);
        bdIvReturnView = null;
    }
}
