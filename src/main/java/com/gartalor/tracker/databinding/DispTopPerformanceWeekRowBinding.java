/*
 * Gives typed access to the disp_top_performance_week_row layout, a LinearLayout root with five
 * TextViews. It uses the same five view IDs and field names as the performance row binding. Both
 * inflate overloads inflate the row and then pass it to bind, or a caller can bind an existing row
 * view directly. bind checks the five lookups in turn and returns a binding only when none is
 * null.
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

public final class DispTopPerformanceWeekRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is assigned once in the constructor, and bind calls the constructor only after all
   * five views were found, so none of these fields is null.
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

  private DispTopPerformanceWeekRowBinding(@NonNull LinearLayout rootView,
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
  public static DispTopPerformanceWeekRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where and how the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispTopPerformanceWeekRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater, and adding to the parent happens by hand; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.disp_top_performance_week_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispTopPerformanceWeekRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view sets id and breaks out of this block, which bypasses the return and falls
    // through to the exception.
    missingId: {
      // Checks run top to bottom, and the first null one stops the search, so only one missing ID
      // is ever reported even if several views are absent.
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

      // Casting the root to LinearLayout assumes the layout's top element is one; otherwise
      // ClassCastException is raised here.
      return new DispTopPerformanceWeekRowBinding((LinearLayout) rootView, countTopPerformance,
          mngrExeAcceptedIDTV, mngrExeInpIDTV, mngrExeNameIDTV, mngrExePendingIDTV);
    }
    // Converting the ID through getResourceName gives a message that names the view, not just its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
