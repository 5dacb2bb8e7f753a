/*
 * Wraps the disp_manager_fragment layout so its views are reached through fields instead of
 * repeated findViewById calls. inflate builds the view tree from that layout and passes it to
 * bind, which looks up each required child by id and stores it in a final field. The root is a
 * CoordinatorLayout and also fills the mangerIDCL field. A missing child ends binding with a
 * NullPointerException that names the absent id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispManagerFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout mangerIDCL;

  @NonNull
  public final RecyclerView mngrExeJobList;

  @NonNull
  public final TextView mngrExeJobemptyIDTV;

  private DispManagerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mangerIDCL, @NonNull RecyclerView mngrExeJobList,
      @NonNull TextView mngrExeJobemptyIDTV) {
    this.rootView = rootView;
    this.mangerIDCL = mangerIDCL;
    this.mngrExeJobList = mngrExeJobList;
    this.mngrExeJobemptyIDTV = mngrExeJobemptyIDTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's layout_ attributes get no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards. parent is still passed so
    // the inflater can build layout params for the root. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.disp_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispManagerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    CoordinatorLayout mangerIDCL = (CoordinatorLayout) rootView;

    int id;
    // Lookups run in field order and the first null breaks out, leaving id at that view. For
    // example, if mngrExeJobList is absent, id stays R.id.mngrExeJobList and mngrExeJobempty_ID_TV
    // is never searched.
    missingId: {
      id = R.id.mngrExeJobList;
      RecyclerView mngrExeJobList = rootView.findViewById(id);
      if (mngrExeJobList == null) {
        break missingId;
      }

      id = R.id.mngrExeJobempty_ID_TV;
      TextView mngrExeJobemptyIDTV = rootView.findViewById(id);
      if (mngrExeJobemptyIDTV == null) {
        break missingId;
      }

      // This cast repeats the one made for mangerIDCL before any lookup, so a root that is not a
      // CoordinatorLayout has already failed with ClassCastException.
      return new DispManagerFragmentBinding((CoordinatorLayout) rootView, mangerIDCL,
          mngrExeJobList, mngrExeJobemptyIDTV);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.gartalor.tracker:id/mngrExeJobList, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
