/*
 * Binds a layout with a LinearLayout root and no views exposed by id, so the binding carries only
 * that root for getRoot.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DeviceadminActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceadminActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceadminActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceadminActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call returns the inflated LinearLayout itself because it is not attached here;
    // addView attaches it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.deviceadmin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceadminActivityBinding bind(@NonNull View rootView) {
    // bind does no child lookups, so a null argument is the one case reported by name; a root that
    // is not a LinearLayout throws at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceadminActivityBinding((LinearLayout) rootView);
  }
}
