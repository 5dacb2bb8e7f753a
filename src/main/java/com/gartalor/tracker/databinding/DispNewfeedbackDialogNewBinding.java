/*
 * Wraps an inflated disp_newfeedback_dialog_new layout in an object with one non-null field per
 * required view, including the Button disFilterFDIDBT, which the hold variant lacks. Both inflate
 * overloads funnel into bind. bind checks the children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance always has
 * every field set.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispNewfeedbackDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button disFilterFDIDBT;

  @NonNull
  public final TextView disNewFBCanIDBT;

  @NonNull
  public final EditText disNewFBCmnIDET;

  @NonNull
  public final TextView disNewFBSubIDBT;

  /**
   * Aliases the root view rather than a child, since bind fills it from the cast of rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout dispNewFBIDCL;

  @NonNull
  public final TextView dispNewFBTitleIDTV;

  private DispNewfeedbackDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button disFilterFDIDBT, @NonNull TextView disNewFBCanIDBT,
      @NonNull EditText disNewFBCmnIDET, @NonNull TextView disNewFBSubIDBT,
      @NonNull ConstraintLayout dispNewFBIDCL, @NonNull TextView dispNewFBTitleIDTV) {
    this.rootView = rootView;
    this.disFilterFDIDBT = disFilterFDIDBT;
    this.disNewFBCanIDBT = disNewFBCanIDBT;
    this.disNewFBCmnIDET = disNewFBCmnIDET;
    this.disNewFBSubIDBT = disNewFBSubIDBT;
    this.dispNewFBIDCL = dispNewFBIDCL;
    this.dispNewFBTitleIDTV = dispNewFBTitleIDTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispNewfeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNewfeedbackDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is left to addView, so passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.disp_newfeedback_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispNewfeedbackDialogNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup the break skips the return, leaving id set to the id that failed for
    // the error path below.
    missingId: {
      // findViewById assigns to a Button local, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.dis_filterFD_ID_BT;
      Button disFilterFDIDBT = rootView.findViewById(id);
      if (disFilterFDIDBT == null) {
        break missingId;
      }

      // Looks up dis_newFBCan_ID_BT, not the _hold id used by the hold-new binding, so the two
      // layouts must keep their own ids.
      id = R.id.dis_newFBCan_ID_BT;
      TextView disNewFBCanIDBT = rootView.findViewById(id);
      if (disNewFBCanIDBT == null) {
        break missingId;
      }

      id = R.id.dis_newFBCmn_ID_ET;
      EditText disNewFBCmnIDET = rootView.findViewById(id);
      if (disNewFBCmnIDET == null) {
        break missingId;
      }

      id = R.id.dis_newFBSub_ID_BT;
      TextView disNewFBSubIDBT = rootView.findViewById(id);
      if (disNewFBSubIDBT == null) {
        break missingId;
      }

      // The cast happens only after four lookups succeed, so a non-ConstraintLayout root fails
      // with ClassCastException after those lookups rather than up front.
      ConstraintLayout dispNewFBIDCL = (ConstraintLayout) rootView;

      id = R.id.disp_newFBTitle_ID_TV;
      TextView dispNewFBTitleIDTV = rootView.findViewById(id);
      if (dispNewFBTitleIDTV == null) {
        break missingId;
      }

      return new DispNewfeedbackDialogNewBinding((ConstraintLayout) rootView, disFilterFDIDBT,
          disNewFBCanIDBT, disNewFBCmnIDET, disNewFBSubIDBT, dispNewFBIDCL, dispNewFBTitleIDTV);
    }
    // Maps the integer id to its readable resource name, such as package:id/dis_newFBSub_ID_BT,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
