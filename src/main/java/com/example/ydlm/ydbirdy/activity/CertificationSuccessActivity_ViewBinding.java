/*
 * Binds the views of CertificationSuccessActivity for Butter Knife and releases them again. The
 * constructor looks up each id under a root view and assigns the result straight into the
 * activity's package-visible fields. unbind nulls those same fields and can run only once. The
 * default root is the window's decor view, so the layout has to be inflated before binding.
 */
package com.example.ydlm.ydbirdy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ydlm.ydbirdy.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value afterwards marks the bindings as already
   * cleared.
   */
  private CertificationSuccessActivity target;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears only in that error message.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.lyRealName = Utils.findRequiredViewAsType(source, R.id.ly_real_name, "field 'lyRealName'", LinearLayout.class);
    target.tvRealId = Utils.findRequiredViewAsType(source, R.id.tv_real_id, "field 'tvRealId'", TextView.class);
    target.lyId = Utils.findRequiredViewAsType(source, R.id.ly_id, "field 'lyId'", LinearLayout.class);
    target.tvRealPhone = Utils.findRequiredViewAsType(source, R.id.tv_real_phone, "field 'tvRealPhone'", TextView.class);
    target.lyRealPhone = Utils.findRequiredViewAsType(source, R.id.ly_real_phone, "field 'lyRealPhone'", LinearLayout.class);
    // The divider field is a plain View, so it is looked up with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvRealBody = Utils.findRequiredViewAsType(source, R.id.tv_real_body, "field 'tvRealBody'", TextView.class);
    target.lyRealBody = Utils.findRequiredViewAsType(source, R.id.ly_real_body, "field 'lyRealBody'", LinearLayout.class);
    target.tvSafetyNumber = Utils.findRequiredViewAsType(source, R.id.tv_safety_number, "field 'tvSafetyNumber'", TextView.class);
    target.lySafetyNumber = Utils.findRequiredViewAsType(source, R.id.ly_safety_number, "field 'lySafetyNumber'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lyPassword = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target locally before clearing the field, so the views can still be nulled. A
    // second call finds null and throws IllegalStateException.
    CertificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the inflated views after unbinding.
    target.tvRealName = null;
    target.lyRealName = null;
    target.tvRealId = null;
    target.lyId = null;
    target.tvRealPhone = null;
    target.lyRealPhone = null;
    target.divider = null;
    target.tvRealBody = null;
    target.lyRealBody = null;
    target.tvSafetyNumber = null;
    target.lySafetyNumber = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.lyPassword = null;
  }
}
