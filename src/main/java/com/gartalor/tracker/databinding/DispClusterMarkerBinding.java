/*
 * Binds the disp_cluster_marker layout, a LinearLayout root holding a count TextView and an
 * ImageView, to typed fields. inflate produces the tree and hands it to bind, which looks up both
 * children and throws an exception naming the first one that is missing.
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

public final class DispClusterMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aJbCountTVID;

  @NonNull
  public final ImageView aMarkerClusterID;

  private DispClusterMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView aJbCountTVID,
      @NonNull ImageView aMarkerClusterID) {
    this.rootView = rootView;
    this.aJbCountTVID = aJbCountTVID;
    this.aMarkerClusterID = aMarkerClusterID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root itself is what bind receives; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.disp_cluster_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispClusterMarkerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if aJbCount_TV_ID
    // is missing, aMarker_Cluster_ID is never searched.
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

      // Requires the root to be a LinearLayout; another root type throws ClassCastException.
      return new DispClusterMarkerBinding((LinearLayout) rootView, aJbCountTVID, aMarkerClusterID);
    }
    // getResourceName yields the ID's package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
