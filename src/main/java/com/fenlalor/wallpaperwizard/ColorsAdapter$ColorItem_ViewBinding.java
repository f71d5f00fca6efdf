/*
 * Butter Knife binding for a color row holder: the constructor looks up the preview, remove and
 * randomize views and stores them on the holder, and unbind clears them.
 */
package com.fenlalor.wallpaperwizard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ColorsAdapter$ColorItem_ViewBinding implements Unbinder {
  private ColorsAdapter.ColorItem target;

  @UiThread
  public ColorsAdapter$ColorItem_ViewBinding(ColorsAdapter.ColorItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, so a bad layout fails when the
    // row is bound.
    target.preview = Utils.findRequiredView(source, R.id.color_preview, "field 'preview'");
    target.remove = Utils.findRequiredView(source, R.id.remove_color, "field 'remove'");
    target.randomize = Utils.findRequiredView(source, R.id.randomize_color, "field 'randomize'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorsAdapter.ColorItem target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.remove = null;
    target.randomize = null;
  }
}
