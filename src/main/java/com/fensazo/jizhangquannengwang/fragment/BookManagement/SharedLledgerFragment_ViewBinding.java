/*
 * ButterKnife binder for SharedLledgerFragment. The constructor finds pa_recycler and stores it in
 * the fragment's paRecycler, and unbind nulls that field and drops the fragment reference.
 */
package com.fensazo.jizhangquannengwang.fragment.BookManagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.jizhangquannengwang.R;

public class SharedLledgerFragment_ViewBinding implements Unbinder {
  private SharedLledgerFragment target;

  @UiThread
  public SharedLledgerFragment_ViewBinding(SharedLledgerFragment target, View source) {
    this.target = target;

    target.paRecycler = Utils.findRequiredViewAsType(source, R.id.pa_recycler, "field 'paRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedLledgerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the "Bindings already cleared" error
    // instead of nulling the field a second time.
    this.target = null;

    target.paRecycler = null;
  }
}
