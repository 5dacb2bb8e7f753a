/*
 * Binds the disp_current_marker layout, whose root is a LinearLayout holding one required image
 * view. Both inflate overloads go through bind, which looks up that view and fails with a
 * NullPointerException naming the ID if it is absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispCurrentMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aMarkerCurID;

  private DispCurrentMarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aMarkerCurID) {
    this.rootView = rootView;
    this.aMarkerCurID = aMarkerCurID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispCurrentMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispCurrentMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps root as the layout's own top view. The
    // optional addView then attaches it, and bind searches from that view.
    View root = inflater.inflate(R.layout.disp_current_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispCurrentMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing; its ID is then reported.
    int id;
    missingId: {
      id = R.id.aMarker_Cur_ID;
      ImageView aMarkerCurID = rootView.findViewById(id);
      if (aMarkerCurID == null) {
        break missingId;
      }

      // Casts the root without a type check, so a root of another type throws ClassCastException
      // here after the image view has been found.
      return new DispCurrentMarkerBinding((LinearLayout) rootView, aMarkerCurID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
