/*
 * Connects the layout of NumericPasswordActivity to its fields and its click handling. The
 * constructor looks up each view by id under a root view and casts it into the activity's field;
 * for each clickable view it also keeps the view here and attaches a listener that passes the
 * click to onViewClicked. unbind reverses this by clearing the activity's fields and removing
 * those listeners, and it may run only once for each binding.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class NumericPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private NumericPasswordActivity target;

  /**
   * Each clickable view is also kept here because unbind nulls the activity's fields before it
   * removes the listeners, so it needs its own reference to reach the views.
   */
  private View viewNpIvReturn;

  private View viewNumber1;

  private View viewNumber2;

  private View viewNumber3;

  private View viewNumber4;

  private View viewNumber5;

  private View viewNumber6;

  private View viewNumber7;

  private View viewNumber8;

  private View viewNumber9;

  private View viewNumberClear;

  private View viewNumber10;

  private View viewNumberDelete;

  private View viewNpForgetPassword;

  /**
   * Uses the window's decor view as the root so lookups cover the whole layout; setContentView
   * must already have run, which init does before it binds.
   */
  public NumericPasswordActivity_ViewBinding(NumericPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * text names the field in the error message. target is final because each listener below
   * captures it.
   */
  public NumericPasswordActivity_ViewBinding(final NumericPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.np_iv_return, "field 'npIvReturn' and method 'onViewClicked'");
    target.npIvReturn = Utils.castView(view, R.id.np_iv_return, "field 'npIvReturn'", ImageView.class);
    viewNpIvReturn = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes too soon after one it
    // has just handled, then calls doClick. doClick passes the clicked view so that onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in a single call and are not kept in this
    // class.
    target.npSelectedDate = Utils.findRequiredViewAsType(source, R.id.np_selected_date, "field 'npSelectedDate'", TextView.class);
    target.npTitle = Utils.findRequiredViewAsType(source, R.id.np_title, "field 'npTitle'", RelativeLayout.class);
    target.npText = Utils.findRequiredViewAsType(source, R.id.np_text, "field 'npText'", TextView.class);
    target.npPoint1 = Utils.findRequiredViewAsType(source, R.id.np_point_1, "field 'npPoint1'", ImageView.class);
    target.npPoint2 = Utils.findRequiredViewAsType(source, R.id.np_point_2, "field 'npPoint2'", ImageView.class);
    target.npPoint3 = Utils.findRequiredViewAsType(source, R.id.np_point_3, "field 'npPoint3'", ImageView.class);
    target.npPoint4 = Utils.findRequiredViewAsType(source, R.id.np_point_4, "field 'npPoint4'", ImageView.class);
    // Each keypad key follows the same steps: find it, cast it into the field, keep the view, then
    // route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.number_1, "field 'number1' and method 'onViewClicked'");
    target.number1 = Utils.castView(view, R.id.number_1, "field 'number1'", Button.class);
    viewNumber1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_2, "field 'number2' and method 'onViewClicked'");
    target.number2 = Utils.castView(view, R.id.number_2, "field 'number2'", Button.class);
    viewNumber2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_3, "field 'number3' and method 'onViewClicked'");
    target.number3 = Utils.castView(view, R.id.number_3, "field 'number3'", Button.class);
    viewNumber3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_4, "field 'number4' and method 'onViewClicked'");
    target.number4 = Utils.castView(view, R.id.number_4, "field 'number4'", Button.class);
    viewNumber4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_5, "field 'number5' and method 'onViewClicked'");
    target.number5 = Utils.castView(view, R.id.number_5, "field 'number5'", Button.class);
    viewNumber5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_6, "field 'number6' and method 'onViewClicked'");
    target.number6 = Utils.castView(view, R.id.number_6, "field 'number6'", Button.class);
    viewNumber6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_7, "field 'number7' and method 'onViewClicked'");
    target.number7 = Utils.castView(view, R.id.number_7, "field 'number7'", Button.class);
    viewNumber7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_8, "field 'number8' and method 'onViewClicked'");
    target.number8 = Utils.castView(view, R.id.number_8, "field 'number8'", Button.class);
    viewNumber8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_9, "field 'number9' and method 'onViewClicked'");
    target.number9 = Utils.castView(view, R.id.number_9, "field 'number9'", Button.class);
    viewNumber9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The clear and delete keys are ImageButtons, so their casts name that class; a layout that
    // uses another type here would throw.
    view = Utils.findRequiredView(source, R.id.number_clear, "field 'numberClear' and method 'onViewClicked'");
    target.numberClear = Utils.castView(view, R.id.number_clear, "field 'numberClear'", ImageButton.class);
    viewNumberClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_10, "field 'number10' and method 'onViewClicked'");
    target.number10 = Utils.castView(view, R.id.number_10, "field 'number10'", Button.class);
    viewNumber10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_delete, "field 'numberDelete' and method 'onViewClicked'");
    target.numberDelete = Utils.castView(view, R.id.number_delete, "field 'numberDelete'", ImageButton.class);
    viewNumberDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The forget-password link is a TextView but is wired for clicks like the keys; the activity
    // shows it only in modes 5 and 6.
    view = Utils.findRequiredView(source, R.id.np_forget_password, "field 'npForgetPassword' and method 'onViewClicked'");
    target.npForgetPassword = Utils.castView(view, R.id.np_forget_password, "field 'npForgetPassword'", TextView.class);
    viewNpForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NumericPasswordActivity target = this.target;
    // Nulling target first makes any second call throw IllegalStateException rather than touch
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null.
    target.npIvReturn = null;
    target.npSelectedDate = null;
    target.npTitle = null;
    target.npText = null;
    target.npPoint1 = null;
    target.npPoint2 = null;
    target.npPoint3 = null;
    target.npPoint4 = null;
    target.number1 = null;
    target.number2 = null;
    target.number3 = null;
    target.number4 = null;
    target.number5 = null;
    target.number6 = null;
    target.number7 = null;
    target.number8 = null;
    target.number9 = null;
    target.numberClear = null;
    target.number10 = null;
    target.numberDelete = null;
    target.npForgetPassword = null;

    // Every listener captured target, so removing each one drops the reference from the view to
    // the activity.
    viewNpIvReturn.setOnClickListener(null);
    viewNpIvReturn = null;
    viewNumber1.setOnClickListener(null);
    viewNumber1 = null;
    viewNumber2.setOnClickListener(null);
    viewNumber2 = null;
    viewNumber3.setOnClickListener(null);
    viewNumber3 = null;
    viewNumber4.setOnClickListener(null);
    viewNumber4 = null;
    viewNumber5.setOnClickListener(null);
    viewNumber5 = null;
    viewNumber6.setOnClickListener(null);
    viewNumber6 = null;
    viewNumber7.setOnClickListener(null);
    viewNumber7 = null;
    viewNumber8.setOnClickListener(null);
    viewNumber8 = null;
    viewNumber9.setOnClickListener(null);
    viewNumber9 = null;
    viewNumberClear.setOnClickListener(null);
    viewNumberClear = null;
    viewNumber10.setOnClickListener(null);
    viewNumber10 = null;
    viewNumberDelete.setOnClickListener(null);
    viewNumberDelete = null;
    viewNpForgetPassword.setOnClickListener(null);
    viewNpForgetPassword = null;
  }
}
