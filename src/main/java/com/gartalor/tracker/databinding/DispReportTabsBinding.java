/*
 * Binds the disp_report_tabs layout, a RelativeLayout root with one required TextView, through the
 * same path as the other bindings: inflate, optionally attach, then bind. bind throws a
 * NullPointerException naming the id if that view is absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispReportTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reportTabHeadIDIV;

  private DispReportTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reportTabHeadIDIV) {
    this.rootView = rootView;
    this.reportTabHeadIDIV = reportTabHeadIDIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispReportTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispReportTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so pass a parent whenever
    // attaching.
    View root = inflater.inflate(R.layout.disp_report_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispReportTabsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Assigned as TextView, so the view under this id must be a TextView or a subclass of it, or
      // the assignment throws ClassCastException.
      id = R.id.reportTabHead_ID_IV;
      TextView reportTabHeadIDIV = rootView.findViewById(id);
      if (reportTabHeadIDIV == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DispReportTabsBinding((RelativeLayout) rootView, reportTabHeadIDIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
