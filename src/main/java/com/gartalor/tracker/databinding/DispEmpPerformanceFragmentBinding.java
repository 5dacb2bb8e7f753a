/*
 * Connects R.layout.disp_emp_performance_fragment, a ScrollView root, to two TextViews and a
 * PieChart. inflate creates the tree and hands its root to bind; bind searches for the three views
 * in field order and builds the instance only when all are found, otherwise it throws
 * NullPointerException naming the first missing id. The fields are final and public, so callers
 * read the views directly.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.gartalor.tracker.R;

public final class DispEmpPerformanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aEmpPFNoPieTVID;

  @NonNull
  public final TextView aEmpPFOverallTVID;

  /**
   * Typed as the charting library's PieChart, so the layout element with this id must be that
   * class or a subclass, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final PieChart aEmpPFPiechart;

  private DispEmpPerformanceFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView aEmpPFNoPieTVID, @NonNull TextView aEmpPFOverallTVID,
      @NonNull PieChart aEmpPFPiechart) {
    this.rootView = rootView;
    this.aEmpPFNoPieTVID = aEmpPFNoPieTVID;
    this.aEmpPFOverallTVID = aEmpPFOverallTVID;
    this.aEmpPFPiechart = aEmpPFPiechart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispEmpPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispEmpPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disp_emp_performance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispEmpPerformanceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: with both TextViews present but no chart, the third lookup breaks out with id set
    // to R.id.aEmp_PFPiechart, and the message carries that entry's resource name.
    missingId: {
      id = R.id.aEmp_PFNoPie_TV_ID;
      TextView aEmpPFNoPieTVID = rootView.findViewById(id);
      if (aEmpPFNoPieTVID == null) {
        break missingId;
      }

      id = R.id.aEmp_PF_Overall_TV_ID;
      TextView aEmpPFOverallTVID = rootView.findViewById(id);
      if (aEmpPFOverallTVID == null) {
        break missingId;
      }

      id = R.id.aEmp_PFPiechart;
      PieChart aEmpPFPiechart = rootView.findViewById(id);
      if (aEmpPFPiechart == null) {
        break missingId;
      }

      return new DispEmpPerformanceFragmentBinding((ScrollView) rootView, aEmpPFNoPieTVID,
          aEmpPFOverallTVID, aEmpPFPiechart);
    }
    // getResourceName yields package:type/entry text, so the message shows the id's name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
