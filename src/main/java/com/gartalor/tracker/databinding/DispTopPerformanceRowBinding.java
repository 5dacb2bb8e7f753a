/*
 * Gives typed access to the disp_top_performance_row layout: a LinearLayout root holding five
 * TextViews. Both inflate overloads inflate the row and then hand it to bind. bind can also wrap a
 * row view the caller already holds. bind finds each TextView by ID in a fixed order and builds
 * the binding only when all five exist; otherwise it throws, naming the first ID it failed to
 * find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispTopPerformanceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field is non-null in practice because bind reaches the constructor only after
   * every lookup has succeeded.
   */
  @NonNull
  public final TextView countTopPerformance;

  @NonNull
  public final TextView mngrExeAcceptedIDTV;

  @NonNull
  public final TextView mngrExeInpIDTV;

  @NonNull
  public final TextView mngrExeNameIDTV;

  @NonNull
  public final TextView mngrExePendingIDTV;

  private DispTopPerformanceRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTopPerformance, @NonNull TextView mngrExeAcceptedIDTV,
      @NonNull TextView mngrExeInpIDTV, @NonNull TextView mngrExeNameIDTV,
      @NonNull TextView mngrExePendingIDTV) {
    this.rootView = rootView;
    this.countTopPerformance = countTopPerformance;
    this.mngrExeAcceptedIDTV = mngrExeAcceptedIDTV;
    this.mngrExeInpIDTV = mngrExeInpIDTV;
    this.mngrExeNameIDTV = mngrExeNameIDTV;
    this.mngrExePendingIDTV = mngrExePendingIDTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispTopPerformanceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching, which suits
    // callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispTopPerformanceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it;
    // inflating with false first lets one code path serve both cases.
    View root = inflater.inflate(R.layout.disp_top_performance_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispTopPerformanceRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup records its ID and breaks out of this block, skipping the constructor call
    // and reaching the throw below.
    missingId: {
      // Lookups run in field order, so if both count_top_performance and mngrExeName_TV are
      // missing, only count_top_performance is reported.
      TextView countTopPerformance = rootView.findViewById(R.id.count_top_performance);
      if (countTopPerformance == null) {
        id = R.id.count_top_performance;
        break missingId;
      }

      TextView mngrExeAcceptedIDTV = rootView.findViewById(R.id.mngrExeAcceptedID_TV);
      if (mngrExeAcceptedIDTV == null) {
        id = R.id.mngrExeAcceptedID_TV;
        break missingId;
      }

      TextView mngrExeInpIDTV = rootView.findViewById(R.id.mngrExeInpID_TV);
      if (mngrExeInpIDTV == null) {
        id = R.id.mngrExeInpID_TV;
        break missingId;
      }

      TextView mngrExeNameIDTV = rootView.findViewById(R.id.mngrExeNameID_TV);
      if (mngrExeNameIDTV == null) {
        id = R.id.mngrExeNameID_TV;
        break missingId;
      }

      TextView mngrExePendingIDTV = rootView.findViewById(R.id.mngrExePendingID_TV);
      if (mngrExePendingIDTV == null) {
        id = R.id.mngrExePendingID_TV;
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DispTopPerformanceRowBinding((LinearLayout) rootView, countTopPerformance,
          mngrExeAcceptedIDTV, mngrExeInpIDTV, mngrExeNameIDTV, mngrExePendingIDTV);
    }
    // The resource name makes the message readable, for example naming mngrExePendingID_TV rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
