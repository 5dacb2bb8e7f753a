/*
 * Holds typed references to the views of the nav_drawer_row layout. inflate builds the layout and
 * hands its root to bind, which looks up the icon and title views by id and returns a binding, or
 * throws if one is missing. The RelativeLayout root is stored twice: as rootView for getRoot and
 * as aRowIDRL.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class NavDrawerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView. bind takes it by casting the root, not by an id lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout aRowIDRL;

  @NonNull
  public final ImageView menuIconIV;

  @NonNull
  public final TextView title;

  private NavDrawerRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aRowIDRL,
      @NonNull ImageView menuIconIV, @NonNull TextView title) {
    this.rootView = rootView;
    this.aRowIDRL = aRowIDRL;
    this.menuIconIV = menuIconIV;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added with
   * addView. The inflater is always told not to attach, so inflate returns the layout root rather
   * than parent, and bind searches the right view.
   */
  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if rootView is not a RelativeLayout.
      RelativeLayout aRowIDRL = (RelativeLayout) rootView;

      id = R.id.menu_icon_IV;
      ImageView menuIconIV = rootView.findViewById(id);
      if (menuIconIV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NavDrawerRowBinding((RelativeLayout) rootView, aRowIDRL, menuIconIV, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
