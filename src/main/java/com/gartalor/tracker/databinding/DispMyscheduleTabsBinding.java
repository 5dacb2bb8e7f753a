/*
 * Wraps the disp_myschedule_tabs layout, a RelativeLayout holding a LinearLayout, bgCircle, and
 * two TextViews. It follows the usual flow of inflate, then bind. bind checks the three ids in
 * field order and throws a NullPointerException naming the first one that is missing.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispMyscheduleTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgCircle;

  @NonNull
  public final TextView myschtabcountIDIV;

  @NonNull
  public final TextView myschtabheadIDIV;

  private DispMyscheduleTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgCircle, @NonNull TextView myschtabcountIDIV,
      @NonNull TextView myschtabheadIDIV) {
    this.rootView = rootView;
    this.bgCircle = bgCircle;
    this.myschtabcountIDIV = myschtabcountIDIV;
    this.myschtabheadIDIV = myschtabheadIDIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DispMyscheduleTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispMyscheduleTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand only when asked, which needs a non-null parent; passing parent otherwise
    // lets the inflater set the root's layout params.
    View root = inflater.inflate(R.layout.disp_myschedule_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispMyscheduleTabsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    int id;
    // Three lookups in order. If myschtabcount_ID_IV is missing, bg_circle is found, id stays at
    // R.id.myschtabcount_ID_IV, and myschtabhead_ID_IV is not searched.
    missingId: {
      id = R.id.bg_circle;
      LinearLayout bgCircle = rootView.findViewById(id);
      if (bgCircle == null) {
        break missingId;
      }

      id = R.id.myschtabcount_ID_IV;
      TextView myschtabcountIDIV = rootView.findViewById(id);
      if (myschtabcountIDIV == null) {
        break missingId;
      }

      id = R.id.myschtabhead_ID_IV;
      TextView myschtabheadIDIV = rootView.findViewById(id);
      if (myschtabheadIDIV == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a root of another type fails with
      // ClassCastException only when every id is present.
      return new DispMyscheduleTabsBinding((RelativeLayout) rootView, bgCircle, myschtabcountIDIV,
          myschtabheadIDIV);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
