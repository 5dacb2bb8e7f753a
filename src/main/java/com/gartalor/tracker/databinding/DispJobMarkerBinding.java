/*
 * Binds an inflated LinearLayout-rooted layout holding a TextView and an ImageView to two typed
 * fields. Callers go through inflate, which inflates and optionally attaches the root before
 * calling bind, or they call bind on an existing root. bind checks both views and throws an
 * exception that names the first absent one.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispJobMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aJbCountTVID;

  @NonNull
  public final ImageView aMarkerJobID;

  private DispJobMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView aJbCountTVID,
      @NonNull ImageView aMarkerJobID) {
    this.rootView = rootView;
    this.aJbCountTVID = aJbCountTVID;
    this.aMarkerJobID = aMarkerJobID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispJobMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispJobMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives matching layout params without attaching; addView
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.disp_job_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispJobMarkerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The TextView is checked first, so if both views are missing the message names
      // aJbCount_TV_ID.
      id = R.id.aJbCount_TV_ID;
      TextView aJbCountTVID = rootView.findViewById(id);
      if (aJbCountTVID == null) {
        break missingId;
      }

      id = R.id.aMarker_Job_ID;
      ImageView aMarkerJobID = rootView.findViewById(id);
      if (aMarkerJobID == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new DispJobMarkerBinding((LinearLayout) rootView, aJbCountTVID, aMarkerJobID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
