/*
 * Binds the mc_viewexecutive_adapter layout, whose root is a LinearLayout, to an ImageView and two
 * TextViews. Both inflate overloads end in bind. bind resolves the three IDs in order and returns
 * a binding holding all of them. If an ID cannot be found, it throws a NullPointerException naming
 * the first such ID.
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

public final class McViewexecutiveAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exeStatusIVID;

  @NonNull
  public final TextView executiveDtTm;

  @NonNull
  public final TextView executiveTVID;

  /**
   * Argument order matters: executiveDtTm and executiveTVID are both TextViews, so swapping them
   * would compile and silently exchange the two fields.
   */
  private McViewexecutiveAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exeStatusIVID, @NonNull TextView executiveDtTm,
      @NonNull TextView executiveTVID) {
    this.rootView = rootView;
    this.exeStatusIVID = exeStatusIVID;
    this.executiveDtTm = executiveDtTm;
    this.executiveTVID = executiveTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McViewexecutiveAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McViewexecutiveAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mc_viewexecutive_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McViewexecutiveAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that view's ID, which the
    // error path turns into a resource name.
    missingId: {
      id = R.id.exe_status_IV_ID;
      ImageView exeStatusIVID = rootView.findViewById(id);
      if (exeStatusIVID == null) {
        break missingId;
      }

      id = R.id.executive_Dt_tm;
      TextView executiveDtTm = rootView.findViewById(id);
      if (executiveDtTm == null) {
        break missingId;
      }

      id = R.id.executive_TV_ID;
      TextView executiveTVID = rootView.findViewById(id);
      if (executiveTVID == null) {
        break missingId;
      }

      return new McViewexecutiveAdapterBinding((LinearLayout) rootView, exeStatusIVID,
          executiveDtTm, executiveTVID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
