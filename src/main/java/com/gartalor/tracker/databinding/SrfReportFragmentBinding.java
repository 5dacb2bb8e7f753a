/*
 * Gives typed access to the srf_report_fragment layout under a CoordinatorLayout root. The layout
 * holds two TextViews and two HorizontalBarChart views from the charting library. The inflate
 * overloads build the tree and pass it to bind, which can also take an existing root. bind
 * searches for the four children by id in order and throws naming the first absent one. The root
 * is stored both as rootView and as srfReportIDCL.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.gartalor.tracker.R;

public final class SrfReportFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView srfNosalesTVID;

  @NonNull
  public final TextView srfNovisitTVID;

  @NonNull
  public final CoordinatorLayout srfReportIDCL;

  @NonNull
  public final HorizontalBarChart srfSalesreportChart;

  @NonNull
  public final HorizontalBarChart srfVisitreportChart;

  /**
   * Reached only from bind, after both TextViews and both charts have been found.
   */
  private SrfReportFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView srfNosalesTVID, @NonNull TextView srfNovisitTVID,
      @NonNull CoordinatorLayout srfReportIDCL,
      @NonNull HorizontalBarChart srfSalesreportChart,
      @NonNull HorizontalBarChart srfVisitreportChart) {
    this.rootView = rootView;
    this.srfNosalesTVID = srfNosalesTVID;
    this.srfNovisitTVID = srfNovisitTVID;
    this.srfReportIDCL = srfReportIDCL;
    this.srfSalesreportChart = srfSalesreportChart;
    this.srfVisitreportChart = srfVisitreportChart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrfReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrfReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so parent only supplies layout params unless
    // attachToParent asks for more.
    View root = inflater.inflate(R.layout.srf_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrfReportFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.srf_nosales_TV_ID;
      TextView srfNosalesTVID = rootView.findViewById(id);
      if (srfNosalesTVID == null) {
        break missingId;
      }

      id = R.id.srf_novisit_TV_ID;
      TextView srfNovisitTVID = rootView.findViewById(id);
      if (srfNovisitTVID == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so placing it between the searches changes
      // nothing about which id the error reports.
      CoordinatorLayout srfReportIDCL = (CoordinatorLayout) rootView;

      id = R.id.srf_salesreport_chart;
      // The generic findViewById casts on assignment, so a view under srf_salesreport_chart that
      // is not a HorizontalBarChart fails with ClassCastException, not the missing-view error.
      HorizontalBarChart srfSalesreportChart = rootView.findViewById(id);
      if (srfSalesreportChart == null) {
        break missingId;
      }

      id = R.id.srf_visitreport_chart;
      HorizontalBarChart srfVisitreportChart = rootView.findViewById(id);
      if (srfVisitreportChart == null) {
        break missingId;
      }

      return new SrfReportFragmentBinding((CoordinatorLayout) rootView, srfNosalesTVID,
          srfNovisitTVID, srfReportIDCL, srfSalesreportChart, srfVisitreportChart);
    }
    // Example: with both TextViews present and srf_salesreport_chart absent, id equals
    // R.id.srf_salesreport_chart at the break. That name is reported, and srf_visitreport_chart is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
