/*
 * Binds the activity_main layout, whose root is a DrawerLayout, and exposes its views as typed
 * fields. inflate builds the tree and passes the root to bind. bind looks up each required id in
 * turn, stops at the first one missing and throws a NullPointerException naming it. The view with
 * id toolbar is not stored as a view but wrapped in a nested ToolbarBinding through
 * ToolbarBinding.bind. The drawerLayout field and the root are the same object.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backArrowIDIV;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final RelativeLayout containerHeader;

  @NonNull
  public final LinearLayout containerToolbar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView headTitleIDTV;

  @NonNull
  public final ImageView refrshIDIV;

  /**
   * Holds the nested ToolbarBinding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView updateIDIV;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ImageView backArrowIDIV,
      @NonNull FrameLayout containerBody, @NonNull RelativeLayout containerHeader,
      @NonNull LinearLayout containerToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView headTitleIDTV, @NonNull ImageView refrshIDIV, @NonNull ToolbarBinding toolbar,
      @NonNull ImageView updateIDIV) {
    this.rootView = rootView;
    this.backArrowIDIV = backArrowIDIV;
    this.containerBody = containerBody;
    this.containerHeader = containerHeader;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.headTitleIDTV = headTitleIDTV;
    this.refrshIDIV = refrshIDIV;
    this.toolbar = toolbar;
    this.updateIDIV = updateIDIV;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters here. Attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backArrow_ID_IV;
      ImageView backArrowIDIV = rootView.findViewById(id);
      if (backArrowIDIV == null) {
        break missingId;
      }

      id = R.id.container_body;
      FrameLayout containerBody = rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      id = R.id.container_header;
      RelativeLayout containerHeader = rootView.findViewById(id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      LinearLayout containerToolbar = rootView.findViewById(id);
      if (containerToolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never takes the missing-view path. A
      // root that is not a DrawerLayout throws ClassCastException here, before headTitle_ID_TV and
      // the later ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.headTitle_ID_TV;
      TextView headTitleIDTV = rootView.findViewById(id);
      if (headTitleIDTV == null) {
        break missingId;
      }

      id = R.id.refrsh_ID_IV;
      ImageView refrshIDIV = rootView.findViewById(id);
      if (refrshIDIV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before update_ID_IV is checked. Anything it throws propagates out of
      // this method unchanged, since nothing here catches it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.update_ID_IV;
      ImageView updateIDIV = rootView.findViewById(id);
      if (updateIDIV == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, backArrowIDIV, containerBody,
          containerHeader, containerToolbar, drawerLayout, headTitleIDTV, refrshIDIV,
          binding_toolbar, updateIDIV);
    }
    // Example: with container_header absent, backArrow_ID_IV and container_body are found, and the
    // third check breaks with id set to R.id.container_header. That id's name then goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
