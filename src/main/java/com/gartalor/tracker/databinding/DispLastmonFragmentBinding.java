/*
 * Binds an inflated ScrollView-rooted layout to typed fields: three TextViews, plus a BarChart and
 * a PieChart from the MPAndroidChart library. The inflate overloads inflate the layout and
 * optionally attach the root before calling bind. bind looks up the five views in order and
 * returns an instance only if all of them exist. The ScrollView type of rootView and getRoot
 * matches the cast that bind applies to the root.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.gartalor.tracker.R;

public final class DispLastmonFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aLMOverallTVID;

  @NonNull
  public final TextView lMonNoBarTVID;

  @NonNull
  public final TextView lMonNoPieTVID;

  /**
   * findViewById is generic, so assigning its result here casts it to BarChart; a view with this
   * ID but of another class fails with ClassCastException.
   */
  @NonNull
  public final BarChart lmonbarchart;

  @NonNull
  public final PieChart lmonpiechart;

  private DispLastmonFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView aLMOverallTVID, @NonNull TextView lMonNoBarTVID,
      @NonNull TextView lMonNoPieTVID, @NonNull BarChart lmonbarchart,
      @NonNull PieChart lmonpiechart) {
    this.rootView = rootView;
    this.aLMOverallTVID = aLMOverallTVID;
    this.lMonNoBarTVID = lMonNoBarTVID;
    this.lMonNoPieTVID = lMonNoPieTVID;
    this.lmonbarchart = lmonbarchart;
    this.lmonpiechart = lmonpiechart;
  }

  /**
   * Narrows the return type to ScrollView, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispLastmonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispLastmonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.disp_lastmon_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispLastmonFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The five lookups run in this order and stop at the first null, so with lMonNoPie_TV_ID and
      // lmonpiechart both absent, only lMonNoPie_TV_ID is reported.
      id = R.id.aLMOverall_TV_ID;
      TextView aLMOverallTVID = rootView.findViewById(id);
      if (aLMOverallTVID == null) {
        break missingId;
      }

      id = R.id.lMonNoBar_TV_ID;
      TextView lMonNoBarTVID = rootView.findViewById(id);
      if (lMonNoBarTVID == null) {
        break missingId;
      }

      id = R.id.lMonNoPie_TV_ID;
      TextView lMonNoPieTVID = rootView.findViewById(id);
      if (lMonNoPieTVID == null) {
        break missingId;
      }

      id = R.id.lmonbarchart;
      BarChart lmonbarchart = rootView.findViewById(id);
      if (lmonbarchart == null) {
        break missingId;
      }

      id = R.id.lmonpiechart;
      PieChart lmonpiechart = rootView.findViewById(id);
      if (lmonpiechart == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup succeeds, so a root of another type
      // throws ClassCastException here, not the missing-view exception.
      return new DispLastmonFragmentBinding((ScrollView) rootView, aLMOverallTVID, lMonNoBarTVID,
          lMonNoPieTVID, lmonbarchart, lmonpiechart);
    }
    // id still holds the ID that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
