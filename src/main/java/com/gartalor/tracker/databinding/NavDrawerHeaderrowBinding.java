/*
 * Binds the nav_drawer_headerrow layout, a RelativeLayout root with a single TextView field,
 * header. Callers either inflate a new tree or pass an existing one to bind. bind looks up the
 * header id and builds the binding, or throws a NullPointerException naming that id if it is
 * absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class NavDrawerHeaderrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Private; bind is the only caller and passes a header already checked for null.
   */
  private NavDrawerHeaderrowBinding(@NonNull RelativeLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_headerrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the header
      // lookup has succeeded.
      return new NavDrawerHeaderrowBinding((RelativeLayout) rootView, header);
    }
    // Reached only when header was not found, since that single lookup is the only way to break
    // out of the block early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
