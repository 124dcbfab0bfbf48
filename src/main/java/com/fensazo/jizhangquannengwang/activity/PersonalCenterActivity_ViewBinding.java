/*
 * Connects a PersonalCenterActivity to the views of its layout and sends their clicks back to it.
 * The two-argument constructor looks up each view by id under a given root and stores the typed
 * ones in the activity's fields. For twenty-two of those views it also attaches a listener that
 * forwards to the activity's single onViewClicked method, which has to tell the source apart by
 * the View it receives. Each view that got a listener is kept in a field of this class, so unbind
 * can later detach exactly those listeners. unbind may run only once per instance, and it clears
 * the activity's fields and these fields together.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. The constructor sets it and unbind sets it to null, and unbind
     * then treats null as the sign that the bindings were already cleared.
     */
    private PersonalCenterActivity target;

    /**
     * Each of these fields holds one view that received a click listener in the constructor, kept
     * so unbind can remove that listener. The login_out view is held only here, since the activity
     * has no field for it.
     */
    private View view7f080125;
    private View view7f0801ed;
    private View view7f080118;
    private View view7f08012d;
    private View view7f080121;
    private View view7f080122;
    private View view7f0801f3;
    private View view7f080071;
    private View view7f080108;
    private View view7f0801c5;
    private View view7f080091;
    private View view7f0801a4;
    private View view7f0801c0;
    private View view7f08008c;
    private View view7f0801f2;
    private View view7f0801ab;
    private View view7f0801b5;
    private View view7f0801fb;
    private View view7f0801fc;
    private View view7f0801be;
    private View view7f08012e;
    private View view7f08003d;

    /**
     * Binds against the activity's window decor view, so every id is searched for in the whole
     * window content. The window must exist, and the layout must already be set, or the required
     * lookups fail.
     */
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view must be found before it is cast and given a listener. A missing id or a wrong view
     * type throws from Butterknife's Utils, with a message that includes the description string
     * naming the field and method. Binding then stops part way, and the activity fields assigned
     * up to that point keep their values.
     */
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it holds the untyped result long enough to cast it into
        // the activity field, save it for unbind and attach the listener.
        View view;
        // Views with no click handler are found and cast in one call and are not remembered in
        // this class, so unbind only nulls the activity field for them.
        target.pcnName = Utils.findRequiredViewAsType(source, R.id.pcn_name, "field 'pcnName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pcn_customer_service, "field 'pcnCustomerService' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws IllegalStateException on a
        // mismatch, so a wrong type never lands in the field.
        target.pcnCustomerService = Utils.castView(view, R.id.pcn_customer_service, "field 'pcnCustomerService'", ImageView.class);
        view7f080125 = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the
        // main thread, and that state is shared by every such listener. Two rapid taps, even on
        // different entries, therefore produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every binding here forwards to the same handler, so onViewClicked gets the
                // clicked view as p0 and must branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.pcnRlTitle = Utils.findRequiredViewAsType(source, R.id.pcn_rl_title, "field 'pcnRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.pcn_head_portrait, "field 'pcnHeadPortrait' and method 'onViewClicked'");
        target.pcnHeadPortrait = Utils.castView(view, R.id.pcn_head_portrait, "field 'pcnHeadPortrait'", CircleImageView.class);
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_login_status_tv, "field 'pcnLoginStatusTv' and method 'onViewClicked'");
        target.pcnLoginStatusTv = Utils.castView(view, R.id.pcn_login_status_tv, "field 'pcnLoginStatusTv'", TextView.class);
        view7f080118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name pcCl01 differs from the id pcn_cl01. The id alone chooses the view, while
        // the field name must match the activity's declaration exactly.
        target.pcCl01 = Utils.findRequiredViewAsType(source, R.id.pcn_cl01, "field 'pcCl01'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.pcn_member_centre, "field 'pcnMemberCentre' and method 'onViewClicked'");
        target.pcnMemberCentre = Utils.castView(view, R.id.pcn_member_centre, "field 'pcnMemberCentre'", LinearLayout.class);
        view7f08012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_data_synchronization, "field 'pcnDataSynchronization' and method 'onViewClicked'");
        target.pcnDataSynchronization = Utils.castView(view, R.id.pcn_data_synchronization, "field 'pcnDataSynchronization'", LinearLayout.class);
        view7f080121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_export_file, "field 'pcnExportFile' and method 'onViewClicked'");
        target.pcnExportFile = Utils.castView(view, R.id.pcn_export_file, "field 'pcnExportFile'", LinearLayout.class);
        view7f080122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_book_management, "field 'pcnBookManagement' and method 'onViewClicked'");
        target.pcnBookManagement = Utils.castView(view, R.id.pcn_book_management, "field 'pcnBookManagement'", LinearLayout.class);
        view7f080071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_exchange_rate_conversion, "field 'pcnExchangeRateConversion' and method 'onViewClicked'");
        target.pcnExchangeRateConversion = Utils.castView(view, R.id.pcn_exchange_rate_conversion, "field 'pcnExchangeRateConversion'", LinearLayout.class);
        view7f0801f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_asset_management, "field 'pcnAssetManagement' and method 'onViewClicked'");
        target.pcnAssetManagement = Utils.castView(view, R.id.pcn_asset_management, "field 'pcnAssetManagement'", LinearLayout.class);
        view7f080108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_invoice_generation, "field 'pcnInvoiceGeneration' and method 'onViewClicked'");
        target.pcnInvoiceGeneration = Utils.castView(view, R.id.pcn_invoice_generation, "field 'pcnInvoiceGeneration'", LinearLayout.class);
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_calculator, "field 'pcnCalculator' and method 'onViewClicked'");
        target.pcnCalculator = Utils.castView(view, R.id.pcn_calculator, "field 'pcnCalculator'", LinearLayout.class);
        view7f080091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_password_unlock, "field 'pcnPasswordUnlock' and method 'onViewClicked'");
        target.pcnPasswordUnlock = Utils.castView(view, R.id.pcn_password_unlock, "field 'pcnPasswordUnlock'", LinearLayout.class);
        view7f0801a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_share_it, "field 'pcnShareIt' and method 'onViewClicked'");
        target.pcnShareIt = Utils.castView(view, R.id.pcn_share_it, "field 'pcnShareIt'", LinearLayout.class);
        view7f0801c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_feedback, "field 'pcnFeedback' and method 'onViewClicked'");
        target.pcnFeedback = Utils.castView(view, R.id.pcn_feedback, "field 'pcnFeedback'", LinearLayout.class);
        view7f08008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_update, "field 'pcnUpdate' and method 'onViewClicked'");
        target.pcnUpdate = Utils.castView(view, R.id.pcn_update, "field 'pcnUpdate'", LinearLayout.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_on_app, "field 'pcnOnApp' and method 'onViewClicked'");
        target.pcnOnApp = Utils.castView(view, R.id.pcn_on_app, "field 'pcnOnApp'", LinearLayout.class);
        view7f0801ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_iv_return, "field 'pcnIvReturn' and method 'onViewClicked'");
        target.pcnIvReturn = Utils.castView(view, R.id.pcn_iv_return, "field 'pcnIvReturn'", ImageView.class);
        view7f0801b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_setting, "field 'pcnSetting' and method 'onViewClicked'");
        target.pcnSetting = Utils.castView(view, R.id.pcn_setting, "field 'pcnSetting'", LinearLayout.class);
        view7f0801fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // pcnRemarks, like pcnName, pcnRlTitle and pcCl01, is bound without a listener. That is
        // why unbind nulls twenty-five activity fields but this class saves only twenty-two views.
        target.pcnRemarks = Utils.findRequiredViewAsType(source, R.id.pcn_remarks, "field 'pcnRemarks'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pcn_yszc, "field 'pcnYszc' and method 'onViewClicked'");
        target.pcnYszc = Utils.castView(view, R.id.pcn_yszc, "field 'pcnYszc'", LinearLayout.class);
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_yhxy, "field 'pcnYhxy' and method 'onViewClicked'");
        target.pcnYhxy = Utils.castView(view, R.id.pcn_yhxy, "field 'pcnYhxy'", LinearLayout.class);
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pcn_oneclick_sharing, "field 'pcnOneclickSharing' and method 'onViewClicked'");
        target.pcnOneclickSharing = Utils.castView(view, R.id.pcn_oneclick_sharing, "field 'pcnOneclickSharing'", LinearLayout.class);
        view7f08012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_out is bound for its click only. No activity field receives it, so the view lives
        // solely in view7f08003d, and the description string names just the method.
        view = Utils.findRequiredView(source, R.id.login_out, "method 'onViewClicked'");
        view7f08003d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor's work. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the writes below still reach the
        // activity after this.target is nulled.
        PersonalCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before anything else means a repeated unbind fails at the check
        // above instead of clearing twice.
        this.target = null;

        // Nulling every view field of the activity lets the views be collected even if the
        // activity object outlives its layout. Any use of these fields after unbind then fails
        // with a NullPointerException.
        target.pcnName = null;
        target.pcnCustomerService = null;
        target.pcnRlTitle = null;
        target.pcnHeadPortrait = null;
        target.pcnLoginStatusTv = null;
        target.pcCl01 = null;
        target.pcnMemberCentre = null;
        target.pcnDataSynchronization = null;
        target.pcnExportFile = null;
        target.pcnBookManagement = null;
        target.pcnExchangeRateConversion = null;
        target.pcnAssetManagement = null;
        target.pcnInvoiceGeneration = null;
        target.pcnCalculator = null;
        target.pcnPasswordUnlock = null;
        target.pcnShareIt = null;
        target.pcnFeedback = null;
        target.pcnUpdate = null;
        target.pcnOnApp = null;
        target.pcnIvReturn = null;
        target.pcnSetting = null;
        target.pcnRemarks = null;
        target.pcnYszc = null;
        target.pcnYhxy = null;
        target.pcnOneclickSharing = null;

        // Removing each listener breaks the reference that each anonymous listener holds to the
        // activity through the captured target, and the view is then dropped from this class as
        // well. The order of these pairs does not matter.
        view7f080125.setOnClickListener(null);
        view7f080125 = null;
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f080118.setOnClickListener(null);
        view7f080118 = null;
        view7f08012d.setOnClickListener(null);
        view7f08012d = null;
        view7f080121.setOnClickListener(null);
        view7f080121 = null;
        view7f080122.setOnClickListener(null);
        view7f080122 = null;
        view7f080071.setOnClickListener(null);
        view7f080071 = null;
        view7f0801f3.setOnClickListener(null);
        view7f0801f3 = null;
        view7f080108.setOnClickListener(null);
        view7f080108 = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f080091.setOnClickListener(null);
        view7f080091 = null;
        view7f0801a4.setOnClickListener(null);
        view7f0801a4 = null;
        view7f0801c0.setOnClickListener(null);
        view7f0801c0 = null;
        view7f08008c.setOnClickListener(null);
        view7f08008c = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f0801ab.setOnClickListener(null);
        view7f0801ab = null;
        view7f0801b5.setOnClickListener(null);
        view7f0801b5 = null;
        view7f0801fb.setOnClickListener(null);
        view7f0801fb = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f08012e.setOnClickListener(null);
        view7f08012e = null;
        // Once the last field is null, this instance holds no views and no activity; a further
        // unbind reaches the null check first and throws.
        view7f08003d.setOnClickListener(null);
        view7f08003d = null;
    }
}
