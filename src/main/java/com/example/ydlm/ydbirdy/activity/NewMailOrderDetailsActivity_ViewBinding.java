/*
 * Connects NewMailOrderDetailsActivity's view fields to the views of its layout, and later
 * disconnects them. The constructor looks up each view by its resource id under a root view and
 * writes it straight into the activity's package-visible fields, with a type check for all but
 * one. unbind writes null into every one of those same fields. The instance holds the activity
 * between the two calls, and that reference also marks whether the binding is still live, so
 * construction must come first and unbind may run only once.
 */
package com.example.ydlm.ydbirdy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.ydlm.ydbirdy.R;

/**
 * Implements Unbinder so the activity can keep this object and release all its views through one
 * unbind call. Each field set in the constructor has a matching null assignment in unbind, and the
 * two lists must be edited together when a view is added or removed.
 */
public class NewMailOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind reads it to decide whether the
   * bindings were already cleared.
   */
  private NewMailOrderDetailsActivity target;

  /**
   * Binds against the activity's whole window by passing its decor view as the search root to the
   * two-argument constructor.
   */
  @UiThread
  public NewMailOrderDetailsActivity_ViewBinding(NewMailOrderDetailsActivity target) {
    // The decor view holds the page content only after the activity has set its layout; if this
    // runs earlier, the lookups below find none of the required ids and the first one fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source, which may be any view that contains all the ids below, not
   * only the decor view.
   */
  @UiThread
  public NewMailOrderDetailsActivity_ViewBinding(NewMailOrderDetailsActivity target, View source) {
    // Kept so unbind can reach the same activity's fields later; it is the only state this object
    // holds.
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id, casts the view to the given
    // class and writes it into the named field. If the id is missing or the view has another type,
    // ButterKnife throws an exception whose message includes the quoted field description, so a
    // layout change that drops or retypes one of these views fails here instead of leaving a null
    // field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
    target.startLocation = Utils.findRequiredViewAsType(source, R.id.start_location, "field 'startLocation'", LinearLayout.class);
    target.takeNamePhone = Utils.findRequiredViewAsType(source, R.id.take_name_phone, "field 'takeNamePhone'", TextView.class);
    target.takePlace = Utils.findRequiredViewAsType(source, R.id.take_place, "field 'takePlace'", TextView.class);
    target.endLocation = Utils.findRequiredViewAsType(source, R.id.end_location, "field 'endLocation'", LinearLayout.class);
    target.goodsType = Utils.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rlType, "field 'rlType'", RelativeLayout.class);
    target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goods_weight, "field 'goodsWeight'", TextView.class);
    target.rlWight = Utils.findRequiredViewAsType(source, R.id.rlWight, "field 'rlWight'", RelativeLayout.class);
    target.goodsValue = Utils.findRequiredViewAsType(source, R.id.goods_value, "field 'goodsValue'", TextView.class);
    target.rlValue = Utils.findRequiredViewAsType(source, R.id.rlValue, "field 'rlValue'", RelativeLayout.class);
    target.goodsTool = Utils.findRequiredViewAsType(source, R.id.goods_tool, "field 'goodsTool'", TextView.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rlTool, "field 'rlTool'", RelativeLayout.class);
    target.goodsRemark = Utils.findRequiredViewAsType(source, R.id.goods_remark, "field 'goodsRemark'", TextView.class);
    // rlRamker is bound as a LinearLayout, unlike the RelativeLayout rows around it; the class
    // passed here must match the view type in the layout for the cast to pass.
    target.rlRamker = Utils.findRequiredViewAsType(source, R.id.rlRamker, "field 'rlRamker'", LinearLayout.class);
    target.beforeImageUploadIm = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im, "field 'beforeImageUploadIm'", ImageView.class);
    target.beforeImageUploadIm1 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im1, "field 'beforeImageUploadIm1'", ImageView.class);
    target.beforeImageUploadIm2 = Utils.findRequiredViewAsType(source, R.id.before_image_upload_im2, "field 'beforeImageUploadIm2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.expressTypeTv = Utils.findRequiredViewAsType(source, R.id.express_type_tv, "field 'expressTypeTv'", TextView.class);
    target.sendType = Utils.findRequiredViewAsType(source, R.id.send_type, "field 'sendType'", TextView.class);
    target.sendTypeRl = Utils.findRequiredViewAsType(source, R.id.send_type_rl, "field 'sendTypeRl'", RelativeLayout.class);
    target.payStateTv = Utils.findRequiredViewAsType(source, R.id.pay_state_tv, "field 'payStateTv'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.priceDiffStateTv = Utils.findRequiredViewAsType(source, R.id.price_diff_state_tv, "field 'priceDiffStateTv'", TextView.class);
    target.priceDiffMoney = Utils.findRequiredViewAsType(source, R.id.price_diff_money, "field 'priceDiffMoney'", TextView.class);
    target.priceDiffRl = Utils.findRequiredViewAsType(source, R.id.price_diff_rl, "field 'priceDiffRl'", RelativeLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.orderRl = Utils.findRequiredViewAsType(source, R.id.order_rl, "field 'orderRl'", RelativeLayout.class);
    target.waybillTv = Utils.findRequiredViewAsType(source, R.id.waybill_tv, "field 'waybillTv'", TextView.class);
    target.waybillRl = Utils.findRequiredViewAsType(source, R.id.waybill_rl, "field 'waybillRl'", RelativeLayout.class);
    target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.release_time_tv, "field 'releaseTimeTv'", TextView.class);
    target.releaseRl = Utils.findRequiredViewAsType(source, R.id.release_rl, "field 'releaseRl'", RelativeLayout.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.cancelTimeTv = Utils.findRequiredViewAsType(source, R.id.cancel_time_tv, "field 'cancelTimeTv'", TextView.class);
    target.cancelRl = Utils.findRequiredViewAsType(source, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.receive_time_tv, "field 'receiveTimeTv'", TextView.class);
    target.receiveRl = Utils.findRequiredViewAsType(source, R.id.receive_rl, "field 'receiveRl'", RelativeLayout.class);
    target.changePriTimeTv = Utils.findRequiredViewAsType(source, R.id.change_pri_time_tv, "field 'changePriTimeTv'", TextView.class);
    target.changePriTimeRl = Utils.findRequiredViewAsType(source, R.id.change_pri_time_rl, "field 'changePriTimeRl'", RelativeLayout.class);
    target.cancelOrderTv = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv, "field 'cancelOrderTv'", TextView.class);
    target.cancelOrderRl = Utils.findRequiredViewAsType(source, R.id.cancel_order_rl, "field 'cancelOrderRl'", RelativeLayout.class);
    target.changePriTv = Utils.findRequiredViewAsType(source, R.id.change_pri_tv, "field 'changePriTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_tv, "field 'payTimeTv'", TextView.class);
    target.payTimeRl = Utils.findRequiredViewAsType(source, R.id.pay_time_rl, "field 'payTimeRl'", RelativeLayout.class);
    target.embraceTimeTv = Utils.findRequiredViewAsType(source, R.id.embrace_time_tv, "field 'embraceTimeTv'", TextView.class);
    target.embraceRl = Utils.findRequiredViewAsType(source, R.id.embrace_rl, "field 'embraceRl'", RelativeLayout.class);
    target.completionTimeTv = Utils.findRequiredViewAsType(source, R.id.completion_time_tv, "field 'completionTimeTv'", TextView.class);
    target.completionRl = Utils.findRequiredViewAsType(source, R.id.completion_rl, "field 'completionRl'", RelativeLayout.class);
    // line is looked up with findRequiredView, which checks only that the id exists and returns a
    // plain View with no cast, so any view type in the layout is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", Button.class);
    target.alreadyLl = Utils.findRequiredViewAsType(source, R.id.already_ll, "field 'alreadyLl'", LinearLayout.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", TextView.class);
    target.tvDaoH = Utils.findRequiredViewAsType(source, R.id.tvDaoH, "field 'tvDaoH'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSetting = Utils.findRequiredViewAsType(source, R.id.txtSetting, "field 'txtSetting'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be set to null while the activity's fields stay reachable
    // through the local copy.
    NewMailOrderDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding counts as released from this point on.
    this.target = null;

    // Dropping every view reference lets the view tree be collected even while the activity object
    // lives on; afterwards any activity code that reads one of these fields gets null.
    target.mMapView = null;
    target.tvText1 = null;
    target.tvNumber = null;
    target.tvText2 = null;
    target.namePhone = null;
    target.place = null;
    target.startLocation = null;
    target.takeNamePhone = null;
    target.takePlace = null;
    target.endLocation = null;
    target.goodsType = null;
    target.rlType = null;
    target.goodsWeight = null;
    target.rlWight = null;
    target.goodsValue = null;
    target.rlValue = null;
    target.goodsTool = null;
    target.rlTool = null;
    target.goodsRemark = null;
    target.rlRamker = null;
    target.beforeImageUploadIm = null;
    target.beforeImageUploadIm1 = null;
    target.beforeImageUploadIm2 = null;
    target.recyclerView = null;
    target.expressTypeTv = null;
    target.sendType = null;
    target.sendTypeRl = null;
    target.payStateTv = null;
    target.payMoney = null;
    target.payRl = null;
    target.priceDiffStateTv = null;
    target.priceDiffMoney = null;
    target.priceDiffRl = null;
    target.orderTv = null;
    target.orderRl = null;
    target.waybillTv = null;
    target.waybillRl = null;
    target.releaseTimeTv = null;
    target.releaseRl = null;
    target.cancelTv = null;
    target.cancelTimeTv = null;
    target.cancelRl = null;
    target.receiveTimeTv = null;
    target.receiveRl = null;
    target.changePriTimeTv = null;
    target.changePriTimeRl = null;
    target.cancelOrderTv = null;
    target.cancelOrderRl = null;
    target.changePriTv = null;
    target.payTimeTv = null;
    target.payTimeRl = null;
    target.embraceTimeTv = null;
    target.embraceRl = null;
    target.completionTimeTv = null;
    target.completionRl = null;
    target.line = null;
    target.payBtn = null;
    target.cancelBtn = null;
    target.finishBtn = null;
    target.alreadyLl = null;
    target.offer = null;
    target.tvDaoH = null;
    target.btn1 = null;
    target.btn2 = null;
    target.position = null;
    target.txtTitle = null;
    target.txtSetting = null;
    target.toolbar = null;
  }
}
