/*
 * Wraps the disp_manager_row layout, a LinearLayout holding six TextViews and one Switch. inflate
 * builds the tree, and bind looks up all seven children by id and keeps each in a public final
 * field. Binding is all or nothing: if any child is missing, no object is made and a
 * NullPointerException names the first absent id in lookup order.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispManagerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mngrExeAcceptedIDTV;

  @NonNull
  public final TextView mngrExeCompIDTV;

  @NonNull
  public final TextView mngrExeDecIDTV;

  @NonNull
  public final TextView mngrExeInpIDTV;

  @NonNull
  public final TextView mngrExeNameIDTV;

  @NonNull
  public final TextView mngrExePendingIDTV;

  /**
   * Holds only the reference to the android.widget.Switch; its checked state is neither read nor
   * set in this class.
   */
  @NonNull
  public final Switch notifyId;

  private DispManagerRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mngrExeAcceptedIDTV, @NonNull TextView mngrExeCompIDTV,
      @NonNull TextView mngrExeDecIDTV, @NonNull TextView mngrExeInpIDTV,
      @NonNull TextView mngrExeNameIDTV, @NonNull TextView mngrExePendingIDTV,
      @NonNull Switch notifyId) {
    this.rootView = rootView;
    this.mngrExeAcceptedIDTV = mngrExeAcceptedIDTV;
    this.mngrExeCompIDTV = mngrExeCompIDTV;
    this.mngrExeDecIDTV = mngrExeDecIDTV;
    this.mngrExeInpIDTV = mngrExeInpIDTV;
    this.mngrExeNameIDTV = mngrExeNameIDTV;
    this.mngrExePendingIDTV = mngrExePendingIDTV;
    this.notifyId = notifyId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View return type of ViewBinding, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static DispManagerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispManagerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; adding it only when asked keeps the attach step
    // separate from inflation, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.disp_manager_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispManagerRowBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    int id;
    // Seven lookups in field order. With mngrExeInpID_TV absent, the first three succeed, id is
    // left at R.id.mngrExeInpID_TV, and the last three are never searched.
    missingId: {
      id = R.id.mngrExeAcceptedID_TV;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException at the assignment instead of yielding null.
      TextView mngrExeAcceptedIDTV = rootView.findViewById(id);
      if (mngrExeAcceptedIDTV == null) {
        break missingId;
      }

      id = R.id.mngrExeCompID_TV;
      TextView mngrExeCompIDTV = rootView.findViewById(id);
      if (mngrExeCompIDTV == null) {
        break missingId;
      }

      id = R.id.mngrExeDecID_TV;
      TextView mngrExeDecIDTV = rootView.findViewById(id);
      if (mngrExeDecIDTV == null) {
        break missingId;
      }

      id = R.id.mngrExeInpID_TV;
      TextView mngrExeInpIDTV = rootView.findViewById(id);
      if (mngrExeInpIDTV == null) {
        break missingId;
      }

      id = R.id.mngrExeNameID_TV;
      TextView mngrExeNameIDTV = rootView.findViewById(id);
      if (mngrExeNameIDTV == null) {
        break missingId;
      }

      id = R.id.mngrExePendingID_TV;
      TextView mngrExePendingIDTV = rootView.findViewById(id);
      if (mngrExePendingIDTV == null) {
        break missingId;
      }

      id = R.id.notify_id;
      Switch notifyId = rootView.findViewById(id);
      if (notifyId == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds, so a root of another type
      // passes all id checks and then fails here with ClassCastException.
      return new DispManagerRowBinding((LinearLayout) rootView, mngrExeAcceptedIDTV,
          mngrExeCompIDTV, mngrExeDecIDTV, mngrExeInpIDTV, mngrExeNameIDTV, mngrExePendingIDTV,
          notifyId);
    }
    // Resolves the numeric id still held in id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
