/*
 * Fills the four view fields of ExpressDetailAdapter.ViewHolder by looking up their ids in the row
 * view, and unbind clears them again. Each binding instance can be unbound only once.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ydlm.ydbirdy.R;

public class ExpressDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressDetailAdapter.ViewHolder target;

  @UiThread
  public ExpressDetailAdapter$ViewHolder_ViewBinding(ExpressDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is not found or the view has
    // another type.
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.lineEnd, "field 'lineEnd'", LinearLayout.class);
    target.lineWay = Utils.findRequiredViewAsType(source, R.id.lineWay, "field 'lineWay'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineEnd = null;
    target.lineWay = null;
    target.txtName = null;
    target.txtNumber = null;
  }
}
