/*
 * Connects the views of a bookkeeping entry screen to the fields of a WriteAnAccountActivity and
 * sends their clicks back to it, using the ButterKnife library. The constructor looks up each
 * required view under the given root by resource id, casts it to the field's declared type and
 * stores it in the activity. For each clickable view it also keeps its own reference and attaches
 * a debouncing listener that calls the activity's single onViewClicked(View) handler. unbind
 * reverses all of this once: it nulls the activity's fields, detaches every listener it attached
 * and drops its own references, and a second call throws.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

/**
 * Pairs with one activity instance; the binding holds that activity from construction until unbind
 * so the click listeners and the cleanup can reach its fields.
 */
public class WriteAnAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; unbind uses a null value here to
   * detect a second call.
   */
  private WriteAnAccountActivity target;

  /**
   * Each field of this kind holds one view that received a click listener in the constructor, so
   * unbind can reach that same view to remove the listener even after the activity's fields are
   * nulled.
   */
  private View view2131296335;

  private View view2131296767;

  private View view2131296784;

  private View view2131296778;

  private View view2131296783;

  private View view2131296775;

  private View view2131296776;

  private View view2131296777;

  private View view2131296779;

  private View view2131296772;

  private View view2131296773;

  private View view2131296774;

  private View view2131296785;

  private View view2131296769;

  private View view2131296770;

  private View view2131296771;

  private View view2131296782;

  private View view2131296787;

  private View view2131296768;

  private View view2131296781;

  private View view2131296786;

  private View view2131296332;

  private View view2131296273;

  private View view2131296274;

  /**
   * Binds against the activity's window decor view, so every id below must resolve somewhere in
   * the activity's current content hierarchy; the activity's layout has to be set before this
   * runs.
   */
  public WriteAnAccountActivity_ViewBinding(WriteAnAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and each one fails with an exception if its id is not found or its
   * view does not fit the field type; in that case the fields and listeners assigned so far stay
   * in place and no binding object is returned.
   */
  public WriteAnAccountActivity_ViewBinding(final WriteAnAccountActivity target, View source) {
    this.target = target;

    // Reused scratch slot: each clickable view is looked up once into it, then cast for the field,
    // saved for unbind and given its listener, all from the same lookup.
    View view;
    // The quoted text is only the description ButterKnife puts into its error message when the
    // lookup or cast fails.
    target.anAccountTitle = Utils.findRequiredViewAsType(source, R.id.an_account_title, "field 'anAccountTitle'", RelativeLayout.class);
    target.anAccountExpenditure = Utils.findRequiredViewAsType(source, R.id.an_account_expenditure, "field 'anAccountExpenditure'", TextView.class);
    // Found as a plain View first so the same instance can both fill the typed field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.an_account_iv_return, "field 'anAccountIvReturn' and method 'onViewClicked'");
    target.anAccountIvReturn = Utils.castView(view, R.id.an_account_iv_return, "field 'anAccountIvReturn'", ImageView.class);
    // Saved here because unbind must still be able to reach this view after
    // target.anAccountIvReturn is cleared.
    view2131296335 = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one, and that enabled flag is shared by all such listeners, so a fast
    // second tap on any bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to this same handler with itself as the argument, so the
        // activity has to tell them apart by v.getId(); a tap on the view bound to keyboardTv7,
        // for example, arrives here with v.getId() equal to R.id.keyboard_tv_7.
        target.onViewClicked(v);
      }
    });
    // Bound for the activity's own use only; no listener is attached here, so its items are
    // handled elsewhere.
    target.anAccountRecyclerview = Utils.findRequiredViewAsType(source, R.id.an_account_recyclerview, "field 'anAccountRecyclerview'", RecyclerView.class);
    target.anAccountKeyboard = Utils.findRequiredViewAsType(source, R.id.an_account_keyboard, "field 'anAccountKeyboard'", LinearLayout.class);
    // The remarks field is an EditText with no click listener; text entry there is left to the
    // activity.
    target.keyboardEtRemarks = Utils.findRequiredViewAsType(source, R.id.keyboard_et_remarks, "field 'keyboardEtRemarks'", EditText.class);
    target.keyboardIvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_iv_date, "field 'keyboardIvDate'", ImageView.class);
    target.keyboardTvDate = Utils.findRequiredViewAsType(source, R.id.keyboard_tv_date, "field 'keyboardTvDate'", TextView.class);
    // Only the container row gets a click listener; the date icon and date text above are bound
    // without one, so taps on them reach onViewClicked only if the container receives them.
    view = Utils.findRequiredView(source, R.id.keyboard_ll_date, "field 'keyboardLlDate' and method 'onViewClicked'");
    target.keyboardLlDate = Utils.castView(view, R.id.keyboard_ll_date, "field 'keyboardLlDate'", LinearLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The money type and bill type labels are bound as TextViews and also forward their taps, so
    // the activity can react to them the same way it reacts to the keypad.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType' and method 'onViewClicked'");
    target.keyboardTvMoneyType = Utils.castView(view, R.id.keyboard_tv_money_type, "field 'keyboardTvMoneyType'", TextView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType' and method 'onViewClicked'");
    target.keyboardTvBillType = Utils.castView(view, R.id.keyboard_tv_bill_type, "field 'keyboardTvBillType'", TextView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the keypad keys are bound row by row, each digit and operator key as its own
    // TextView that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease' and method 'onViewClicked'");
    target.keyboardTvIncrease = Utils.castView(view, R.id.keyboard_tv_increase, "field 'keyboardTvIncrease'", TextView.class);
    view2131296783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Digit keys keep separate fields and separate listener references even though they share one
    // handler, because unbind detaches each view individually.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_7, "field 'keyboardTv7' and method 'onViewClicked'");
    target.keyboardTv7 = Utils.castView(view, R.id.keyboard_tv_7, "field 'keyboardTv7'", TextView.class);
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_8, "field 'keyboardTv8' and method 'onViewClicked'");
    target.keyboardTv8 = Utils.castView(view, R.id.keyboard_tv_8, "field 'keyboardTv8'", TextView.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_9, "field 'keyboardTv9' and method 'onViewClicked'");
    target.keyboardTv9 = Utils.castView(view, R.id.keyboard_tv_9, "field 'keyboardTv9'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack' and method 'onViewClicked'");
    target.keyboardTvCutBack = Utils.castView(view, R.id.keyboard_tv_cut_back, "field 'keyboardTvCutBack'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_4, "field 'keyboardTv4' and method 'onViewClicked'");
    target.keyboardTv4 = Utils.castView(view, R.id.keyboard_tv_4, "field 'keyboardTv4'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_5, "field 'keyboardTv5' and method 'onViewClicked'");
    target.keyboardTv5 = Utils.castView(view, R.id.keyboard_tv_5, "field 'keyboardTv5'", TextView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_6, "field 'keyboardTv6' and method 'onViewClicked'");
    target.keyboardTv6 = Utils.castView(view, R.id.keyboard_tv_6, "field 'keyboardTv6'", TextView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the digit keys: the key is cast to TextView and its taps go to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply' and method 'onViewClicked'");
    target.keyboardTvMultiply = Utils.castView(view, R.id.keyboard_tv_multiply, "field 'keyboardTvMultiply'", TextView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_1, "field 'keyboardTv1' and method 'onViewClicked'");
    target.keyboardTv1 = Utils.castView(view, R.id.keyboard_tv_1, "field 'keyboardTv1'", TextView.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_2, "field 'keyboardTv2' and method 'onViewClicked'");
    target.keyboardTv2 = Utils.castView(view, R.id.keyboard_tv_2, "field 'keyboardTv2'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_3, "field 'keyboardTv3' and method 'onViewClicked'");
    target.keyboardTv3 = Utils.castView(view, R.id.keyboard_tv_3, "field 'keyboardTv3'", TextView.class);
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_except, "field 'keyboardTvExcept' and method 'onViewClicked'");
    target.keyboardTvExcept = Utils.castView(view, R.id.keyboard_tv_except, "field 'keyboardTvExcept'", TextView.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The decimal point key follows the same pattern, so any rule about a single point in the
    // amount has to live in the activity's handler.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_point, "field 'keyboardTvPoint' and method 'onViewClicked'");
    target.keyboardTvPoint = Utils.castView(view, R.id.keyboard_tv_point, "field 'keyboardTvPoint'", TextView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyboard_tv_0, "field 'keyboardTv0' and method 'onViewClicked'");
    target.keyboardTv0 = Utils.castView(view, R.id.keyboard_tv_0, "field 'keyboardTv0'", TextView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is declared as a LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass, or the cast fails during binding.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_delete, "field 'keyboardTvDelete' and method 'onViewClicked'");
    target.keyboardTvDelete = Utils.castView(view, R.id.keyboard_tv_delete, "field 'keyboardTvDelete'", LinearLayout.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keypad's confirm key and the completion view below both forward to the same handler;
    // telling them apart again depends on their ids.
    view = Utils.findRequiredView(source, R.id.keyboard_tv_ok, "field 'keyboardTvOk' and method 'onViewClicked'");
    target.keyboardTvOk = Utils.castView(view, R.id.keyboard_tv_ok, "field 'keyboardTvOk'", TextView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.an_account_carry_out, "field 'anAccountCarryOut' and method 'onViewClicked'");
    target.anAccountCarryOut = Utils.castView(view, R.id.an_account_carry_out, "field 'anAccountCarryOut'", TextView.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast and no listener, so any kind of view may sit at this id.
    target.aaView01 = Utils.findRequiredView(source, R.id.aa_view01, "field 'aaView01'");
    // This ConstraintLayout container is clickable as a whole; the text and view inside it are
    // bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.aa_cl1, "field 'aaCl1' and method 'onViewClicked'");
    target.aaCl1 = Utils.castView(view, R.id.aa_cl1, "field 'aaCl1'", ConstraintLayout.class);
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.anAccountIncome1 = Utils.findRequiredViewAsType(source, R.id.an_account_income1, "field 'anAccountIncome1'", TextView.class);
    target.aaView02 = Utils.findRequiredView(source, R.id.aa_view02, "field 'aaView02'");
    view = Utils.findRequiredView(source, R.id.aa_cl2, "field 'aaCl2' and method 'onViewClicked'");
    target.aaCl2 = Utils.castView(view, R.id.aa_cl2, "field 'aaCl2'", ConstraintLayout.class);
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups bind display views only; because they run after all listeners are
    // attached, a missing id here still leaves the earlier listeners in place.
    target.wnCategoryImg = Utils.findRequiredViewAsType(source, R.id.wn_category_img, "field 'wnCategoryImg'", ImageView.class);
    target.wnCategoryName = Utils.findRequiredViewAsType(source, R.id.wn_category_name, "field 'wnCategoryName'", TextView.class);
    target.wnAmount = Utils.findRequiredViewAsType(source, R.id.wn_amount, "field 'wnAmount'", TextView.class);
  }

  /**
   * Releases the activity's view references and detaches every listener set in the constructor; it
   * may run only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared on the activity after this.target is nulled.
    WriteAnAccountActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the cleanup so a repeated call is caught by the check above.
    this.target = null;

    // Nulling each bound field lets the activity stop holding its views; any activity code that
    // reads these fields after unbind will see null.
    target.anAccountTitle = null;
    target.anAccountExpenditure = null;
    target.anAccountIvReturn = null;
    target.anAccountRecyclerview = null;
    target.anAccountKeyboard = null;
    target.keyboardEtRemarks = null;
    target.keyboardIvDate = null;
    target.keyboardTvDate = null;
    target.keyboardLlDate = null;
    target.keyboardTvMoneyType = null;
    target.keyboardTvBillType = null;
    target.keyboardTvIncrease = null;
    target.keyboardTv7 = null;
    target.keyboardTv8 = null;
    target.keyboardTv9 = null;
    target.keyboardTvCutBack = null;
    target.keyboardTv4 = null;
    target.keyboardTv5 = null;
    target.keyboardTv6 = null;
    target.keyboardTvMultiply = null;
    target.keyboardTv1 = null;
    target.keyboardTv2 = null;
    target.keyboardTv3 = null;
    target.keyboardTvExcept = null;
    target.keyboardTvPoint = null;
    target.keyboardTv0 = null;
    target.keyboardTvDelete = null;
    target.keyboardTvOk = null;
    target.anAccountCarryOut = null;
    target.aaView01 = null;
    target.aaCl1 = null;
    target.anAccountIncome1 = null;
    target.aaView02 = null;
    target.aaCl2 = null;
    target.wnCategoryImg = null;
    target.wnCategoryName = null;
    target.wnAmount = null;

    // Each listener is an anonymous class that keeps a reference to the activity, so removing it
    // stops the view from holding the activity; the saved reference is cleared right after.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    // The two clickable containers are detached last, the same way as the keypad keys, which ends
    // the cleanup for every view that was given a listener.
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
  }
}
