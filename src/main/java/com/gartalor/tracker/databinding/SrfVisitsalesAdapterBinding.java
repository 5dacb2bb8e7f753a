/*
 * Binds a layout whose root is a LinearLayout holding one ImageView and three TextViews. inflate
 * builds the tree from the layout and hands the root to bind. bind finds the four children by id
 * and either returns a binding or throws on the first one it cannot find.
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

public final class SrfVisitsalesAdapterBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts the given view to that type and throws ClassCastException
   * for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds an ImageView, found under the id aMenuItem_ID_TV.
   */
  @NonNull
  public final ImageView aMenuItemIDTV;

  @NonNull
  public final TextView srfDateTVID;

  @NonNull
  public final TextView srfStatusTVID;

  @NonNull
  public final TextView srfTypeTVID;

  private SrfVisitsalesAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aMenuItemIDTV, @NonNull TextView srfDateTVID,
      @NonNull TextView srfStatusTVID, @NonNull TextView srfTypeTVID) {
    this.rootView = rootView;
    this.aMenuItemIDTV = aMenuItemIDTV;
    this.srfDateTVID = srfDateTVID;
    this.srfStatusTVID = srfStatusTVID;
    this.srfTypeTVID = srfTypeTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfVisitsalesAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfVisitsalesAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added to parent afterwards only when asked, so bind
    // receives the row root itself, and parent must then be non-null.
    View root = inflater.inflate(R.layout.srf_visitsales_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfVisitsalesAdapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the exception below with id still set to the id that failed.
    missingId: {
      id = R.id.aMenuItem_ID_TV;
      ImageView aMenuItemIDTV = rootView.findViewById(id);
      if (aMenuItemIDTV == null) {
        break missingId;
      }

      id = R.id.srf_date_TV_ID;
      TextView srfDateTVID = rootView.findViewById(id);
      if (srfDateTVID == null) {
        break missingId;
      }

      id = R.id.srf_status_TV_ID;
      TextView srfStatusTVID = rootView.findViewById(id);
      if (srfStatusTVID == null) {
        break missingId;
      }

      id = R.id.srf_type_TV_ID;
      TextView srfTypeTVID = rootView.findViewById(id);
      if (srfTypeTVID == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new SrfVisitsalesAdapterBinding((LinearLayout) rootView, aMenuItemIDTV, srfDateTVID,
          srfStatusTVID, srfTypeTVID);
    }
    // For example, if srf_date_TV_ID is absent while aMenuItem_ID_TV is found, the message names
    // srf_date_TV_ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
