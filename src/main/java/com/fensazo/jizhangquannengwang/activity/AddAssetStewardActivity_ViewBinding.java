/*
 * Binds AddAssetStewardActivity's view fields to the ids in its layout, and routes taps on both
 * the return icon and the confirm button to onViewClicked. It passes the tapped view so the
 * activity can switch on its id. unbind clears every field and detaches both listeners.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class AddAssetStewardActivity_ViewBinding implements Unbinder {
  private AddAssetStewardActivity target;

  private View view2131296303;

  private View view2131296308;

  /**
   * Uses the activity window's decor view as the search root, so setContentView has to run before
   * binding or the required lookups fail.
   */
  public AddAssetStewardActivity_ViewBinding(AddAssetStewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails with a message naming the field when the id is missing from the
   * layout. The AsType variants also check that the view has the expected class.
   */
  public AddAssetStewardActivity_ViewBinding(final AddAssetStewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_as_iv_return, "field 'addAsIvReturn' and method 'onViewClicked'");
    target.addAsIvReturn = Utils.castView(view, R.id.add_as_iv_return, "field 'addAsIvReturn'", ImageView.class);
    // Stored so unbind can remove this listener; view2131296308 plays the same role for the
    // confirm button.
    view2131296303 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAsTitle = Utils.findRequiredViewAsType(source, R.id.add_as_title, "field 'addAsTitle'", TextView.class);
    target.addAsRlTitle = Utils.findRequiredViewAsType(source, R.id.add_as_rl_title, "field 'addAsRlTitle'", RelativeLayout.class);
    target.addAsName = Utils.findRequiredViewAsType(source, R.id.add_as_name, "field 'addAsName'", EditText.class);
    target.addAsLlName = Utils.findRequiredViewAsType(source, R.id.add_as_ll_name, "field 'addAsLlName'", LinearLayout.class);
    // addBookVi01 is looked up as a plain View, so no cast is needed.
    target.addBookVi01 = Utils.findRequiredView(source, R.id.add_book_vi01, "field 'addBookVi01'");
    target.addAsAmount = Utils.findRequiredViewAsType(source, R.id.add_as_amount, "field 'addAsAmount'", EditText.class);
    target.addAsLlAmount = Utils.findRequiredViewAsType(source, R.id.add_as_ll_amount, "field 'addAsLlAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_as_ok, "field 'addAsOk' and method 'onViewClicked'");
    target.addAsOk = Utils.castView(view, R.id.add_as_ok, "field 'addAsOk'", Button.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAsLl = Utils.findRequiredViewAsType(source, R.id.add_as_ll, "field 'addAsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAssetStewardActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAsIvReturn = null;
    target.addAsTitle = null;
    target.addAsRlTitle = null;
    target.addAsName = null;
    target.addAsLlName = null;
    target.addBookVi01 = null;
    target.addAsAmount = null;
    target.addAsLlAmount = null;
    target.addAsOk = null;
    target.addAsLl = null;

    // Both listeners are detached and their views released, so the binding no longer holds any
    // view of the activity.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
