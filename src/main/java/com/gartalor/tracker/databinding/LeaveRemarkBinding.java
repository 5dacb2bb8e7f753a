/*
 * Binds the leave_remark layout, whose root is a CoordinatorLayout, to typed view fields. inflate
 * funnels into bind, and bind looks up seven child views by id. The root itself is stored in a
 * second field, dispNewFBIDCL, so that reference needs no lookup. The private constructor runs
 * only after every lookup succeeds. Otherwise bind throws a NullPointerException naming the first
 * id that was not found.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class LeaveRemarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView disNewFBCanIDBTHold;

  /**
   * An EditText rather than a plain TextView, so a cast here fails if the layout declares another
   * view type under that id.
   */
  @NonNull
  public final EditText disNewFBCmnIDET;

  @NonNull
  public final LinearLayout disNewFBCommentsLL;

  @NonNull
  public final LinearLayout disNewFBDateLL;

  @NonNull
  public final TextView disNewFBSubIDBTHold;

  /**
   * Holds the same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout dispNewFBIDCL;

  @NonNull
  public final RelativeLayout dispNewFBTitleIDRL;

  @NonNull
  public final TextView dispNewFBTitleIDTV;

  /**
   * Private; bind is the only caller here, and it passes rootView twice, once as the root and once
   * as dispNewFBIDCL.
   */
  private LeaveRemarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView disNewFBCanIDBTHold, @NonNull EditText disNewFBCmnIDET,
      @NonNull LinearLayout disNewFBCommentsLL, @NonNull LinearLayout disNewFBDateLL,
      @NonNull TextView disNewFBSubIDBTHold, @NonNull CoordinatorLayout dispNewFBIDCL,
      @NonNull RelativeLayout dispNewFBTitleIDRL, @NonNull TextView dispNewFBTitleIDTV) {
    this.rootView = rootView;
    this.disNewFBCanIDBTHold = disNewFBCanIDBTHold;
    this.disNewFBCmnIDET = disNewFBCmnIDET;
    this.disNewFBCommentsLL = disNewFBCommentsLL;
    this.disNewFBDateLL = disNewFBDateLL;
    this.disNewFBSubIDBTHold = disNewFBSubIDBTHold;
    this.dispNewFBIDCL = dispNewFBIDCL;
    this.dispNewFBTitleIDRL = dispNewFBTitleIDRL;
    this.dispNewFBTitleIDTV = dispNewFBTitleIDTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the CoordinatorLayout root, which bind needs; an attachToParent
    // of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.leave_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view tree whose root is a CoordinatorLayout; findViewById searches that root and its
   * descendants.
   */
  @NonNull
  public static LeaveRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, if dis_newFBDate_LL is missing, three lookups pass, id is set to that value,
    // and the break skips the return and reaches the throw.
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

      id = R.id.dis_newFBComments_LL;
      LinearLayout disNewFBCommentsLL = rootView.findViewById(id);
      if (disNewFBCommentsLL == null) {
        break missingId;
      }

      id = R.id.dis_newFBDate_LL;
      LinearLayout disNewFBDateLL = rootView.findViewById(id);
      if (disNewFBDateLL == null) {
        break missingId;
      }

      id = R.id.dis_newFBSub_ID_BT_hold;
      TextView disNewFBSubIDBTHold = rootView.findViewById(id);
      if (disNewFBSubIDBTHold == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so this step cannot fail on a missing view. It
      // throws ClassCastException if the root is not a CoordinatorLayout, and a later failure
      // still reports that later id.
      CoordinatorLayout dispNewFBIDCL = (CoordinatorLayout) rootView;

      id = R.id.disp_newFBTitle_ID_RL;
      RelativeLayout dispNewFBTitleIDRL = rootView.findViewById(id);
      if (dispNewFBTitleIDRL == null) {
        break missingId;
      }

      id = R.id.disp_newFBTitle_ID_TV;
      TextView dispNewFBTitleIDTV = rootView.findViewById(id);
      if (dispNewFBTitleIDTV == null) {
        break missingId;
      }

      return new LeaveRemarkBinding((CoordinatorLayout) rootView, disNewFBCanIDBTHold,
          disNewFBCmnIDET, disNewFBCommentsLL, disNewFBDateLL, disNewFBSubIDBTHold, dispNewFBIDCL,
          dispNewFBTitleIDRL, dispNewFBTitleIDTV);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
