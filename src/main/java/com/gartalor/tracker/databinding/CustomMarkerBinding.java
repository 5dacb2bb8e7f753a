/*
 * Binds the marker layout, exposing its LinearLayout root, a count text view and three image
 * views. Either inflate overload inflates the layout and calls bind, which finds the four children
 * by id in declaration order. The binding is built only if each child is found; the first missing
 * one ends the search with an exception that names it.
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

public final class CustomMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aJbCountTVID;

  @NonNull
  public final ImageView aMarkerClusterID;

  @NonNull
  public final ImageView aMarkerCurID;

  @NonNull
  public final ImageView aMarkerJobID;

  private CustomMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView aJbCountTVID,
      @NonNull ImageView aMarkerClusterID, @NonNull ImageView aMarkerCurID,
      @NonNull ImageView aMarkerJobID) {
    this.rootView = rootView;
    this.aJbCountTVID = aJbCountTVID;
    this.aMarkerClusterID = aMarkerClusterID;
    this.aMarkerCurID = aMarkerCurID;
    this.aMarkerJobID = aMarkerJobID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the inflated root; addView then attaches it when asked,
    // and root stays available for bind.
    View root = inflater.inflate(R.layout.custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The lookups run count, cluster, current, job. A break jumps past the return to the throw,
    // with id still set to the lookup that came back null.
    missingId: {
      id = R.id.aJbCount_TV_ID;
      TextView aJbCountTVID = rootView.findViewById(id);
      if (aJbCountTVID == null) {
        break missingId;
      }

      id = R.id.aMarker_Cluster_ID;
      ImageView aMarkerClusterID = rootView.findViewById(id);
      if (aMarkerClusterID == null) {
        break missingId;
      }

      id = R.id.aMarker_Cur_ID;
      ImageView aMarkerCurID = rootView.findViewById(id);
      if (aMarkerCurID == null) {
        break missingId;
      }

      id = R.id.aMarker_Job_ID;
      ImageView aMarkerJobID = rootView.findViewById(id);
      if (aMarkerJobID == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new CustomMarkerBinding((LinearLayout) rootView, aJbCountTVID, aMarkerClusterID,
          aMarkerCurID, aMarkerJobID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
