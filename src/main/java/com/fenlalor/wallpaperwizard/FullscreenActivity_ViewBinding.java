/*
 * Looks up each required view of a FullscreenActivity inside a root view and stores it in the
 * activity's fields, then clears those fields again on unbind. The one-argument constructor uses
 * the window's decor view as that root. A binding can be cleared once; a second unbind call
 * throws.
 */
package com.fenlalor.wallpaperwizard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FullscreenActivity_ViewBinding implements Unbinder {
  private FullscreenActivity target;

  @UiThread
  public FullscreenActivity_ViewBinding(FullscreenActivity target) {
    // Passing the decor view makes the lookups search the whole window content, not just one
    // sub-layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullscreenActivity_ViewBinding(FullscreenActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent from the source tree,
    // so removing one of these ids from the layout makes construction fail.
    target.mFullscreenBackground = Utils.findRequiredViewAsType(source, R.id.full_screen_background, "field 'mFullscreenBackground'", FrameLayout.class);
    target.mFullscreenContentContainer = Utils.findRequiredViewAsType(source, R.id.fullscreen_content_container, "field 'mFullscreenContentContainer'", ConstraintLayout.class);
    target.addColor = Utils.findRequiredViewAsType(source, R.id.add_color, "field 'addColor'", ImageView.class);
    target.openHelp = Utils.findRequiredViewAsType(source, R.id.open_help, "field 'openHelp'", ImageView.class);
    target.changeMode = Utils.findRequiredViewAsType(source, R.id.change_mode, "field 'changeMode'", ImageView.class);
    target.saveToDevice = Utils.findRequiredViewAsType(source, R.id.save_to_device, "field 'saveToDevice'", ImageView.class);
    target.pinchHint = Utils.findRequiredViewAsType(source, R.id.pinch_hint, "field 'pinchHint'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.colors_list, "field 'mRecyclerView'", RecyclerView.class);
    // mControlsView is fetched as a plain View, so no type check is made for it.
    target.mControlsView = Utils.findRequiredView(source, R.id.fullscreen_content_controls, "field 'mControlsView'");
    target.randomizeGradientButton = Utils.findRequiredViewAsType(source, R.id.randomize_gradien, "field 'randomizeGradientButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullscreenActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first keeps the binding from holding the activity after
    // unbinding.
    this.target = null;

    // Nulling every view field releases the views even while the activity object itself stays
    // referenced.
    target.mFullscreenBackground = null;
    target.mFullscreenContentContainer = null;
    target.addColor = null;
    target.openHelp = null;
    target.changeMode = null;
    target.saveToDevice = null;
    target.pinchHint = null;
    target.mRecyclerView = null;
    target.mControlsView = null;
    target.randomizeGradientButton = null;
  }
}
