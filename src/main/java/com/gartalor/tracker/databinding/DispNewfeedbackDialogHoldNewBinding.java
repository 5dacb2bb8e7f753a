/*
 * Wraps an inflated disp_newfeedback_dialog_hold_new layout and exposes its views as non-null
 * public fields. Both inflate overloads build the view tree and pass it to bind, which resolves
 * each required child by id and throws a NullPointerException naming the first id it cannot find.
 * bind can also wrap a view the caller inflated itself.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispNewfeedbackDialogHoldNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disNewFBCanIDBTHold;

  @NonNull
  public final EditText disNewFBCmnIDET;

  @NonNull
  public final TextView disNewFBSubIDBTHold;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from a
   * lookup, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout dispNewFBIDCL;

  @NonNull
  public final TextView dispNewFBTitleIDTV;

  private DispNewfeedbackDialogHoldNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disNewFBCanIDBTHold, @NonNull EditText disNewFBCmnIDET,
      @NonNull TextView disNewFBSubIDBTHold, @NonNull ConstraintLayout dispNewFBIDCL,
      @NonNull TextView dispNewFBTitleIDTV) {
    this.rootView = rootView;
    this.disNewFBCanIDBTHold = disNewFBCanIDBTHold;
    this.disNewFBCmnIDET = disNewFBCmnIDET;
    this.disNewFBSubIDBTHold = disNewFBSubIDBTHold;
    this.dispNewFBIDCL = dispNewFBIDCL;
    this.dispNewFBTitleIDTV = dispNewFBTitleIDTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispNewfeedbackDialogHoldNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNewfeedbackDialogHoldNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, with parent only supplying layout params; attaching is done by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.disp_newfeedback_dialog_hold_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispNewfeedbackDialogHoldNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding exactly the missing
    // view's id; only the first absent view in this order is reported.
    missingId: {
      id = R.id.dis_newFBCan_ID_BT_hold;
      TextView disNewFBCanIDBTHold = rootView.findViewById(id);
      if (disNewFBCanIDBTHold == null) {
        break missingId;
      }

      id = R.id.dis_newFBCmn_ID_ET;
      EditText disNewFBCmnIDET = rootView.findViewById(id);
      if (disNewFBCmnIDET == null) {
        break missingId;
      }

      id = R.id.dis_newFBSub_ID_BT_hold;
      TextView disNewFBSubIDBTHold = rootView.findViewById(id);
      if (disNewFBSubIDBTHold == null) {
        break missingId;
      }

      // The root cast comes after three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once those three children have been found.
      ConstraintLayout dispNewFBIDCL = (ConstraintLayout) rootView;

      id = R.id.disp_newFBTitle_ID_TV;
      TextView dispNewFBTitleIDTV = rootView.findViewById(id);
      if (dispNewFBTitleIDTV == null) {
        break missingId;
      }

      return new DispNewfeedbackDialogHoldNewBinding((ConstraintLayout) rootView,
          disNewFBCanIDBTHold, disNewFBCmnIDET, disNewFBSubIDBTHold, dispNewFBIDCL,
          dispNewFBTitleIDTV);
    }
    // Turns the numeric id into a name of the form package:id/entry, for example ending in
    // dis_newFBCmn_ID_ET, so the exception names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
