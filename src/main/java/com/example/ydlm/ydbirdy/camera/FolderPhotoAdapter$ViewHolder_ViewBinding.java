/*
 * Binds the three views of a folder tile to the FolderPhotoAdapter.ViewHolder fields by resource
 * ID, and clears them again on unbind.
 */
package com.example.ydlm.ydbirdy.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.ydlm.ydbirdy.R;

public class FolderPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FolderPhotoAdapter.ViewHolder target;

  @UiThread
  public FolderPhotoAdapter$ViewHolder_ViewBinding(FolderPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the ID is missing from the item
    // layout or the view has another type, so a mismatch fails when the row is created.
    target.uploadAblumFolderChoose = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_choose, "field 'uploadAblumFolderChoose'", ImageView.class);
    target.uploadAblumFolderCount = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_count, "field 'uploadAblumFolderCount'", TextView.class);
    target.uploadAblumFolderName = Utils.findRequiredViewAsType(source, R.id.upload_ablum_folder_name, "field 'uploadAblumFolderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadAblumFolderChoose = null;
    target.uploadAblumFolderCount = null;
    target.uploadAblumFolderName = null;
  }
}
