/*
 * ButterKnife binder that finds the pa_recycler view and assigns it to the fragment's paRecycler
 * field, then clears that field again on unbind.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class PersonalAccountBookFragment_ViewBinding implements Unbinder {
  private PersonalAccountBookFragment target;

  @UiThread
  public PersonalAccountBookFragment_ViewBinding(PersonalAccountBookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks pa_recycler or if that view is not a
    // RecyclerView, so the fragment never gets a null field here.
    target.paRecycler = Utils.findRequiredViewAsType(source, R.id.pa_recycler, "field 'paRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAccountBookFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paRecycler = null;
  }
}
