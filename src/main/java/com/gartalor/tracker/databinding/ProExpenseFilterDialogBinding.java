/*
 * Binds the pro_expense_filter_dialog layout: a CardView root with five children, two bound as
 * Buttons and three as TextViews. inflate builds the layout detached, adds it to parent if asked,
 * then passes the root to bind. bind resolves the children by id in declaration order and throws
 * NullPointerException with the resource name of the first missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class ProExpenseFilterDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aHisFilterTitIDTV;

  /**
   * Bound as a TextView rather than a Button, so any TextView subclass satisfies this lookup, a
   * Button included. Code that needs Button-only members has to cast.
   */
  @NonNull
  public final TextView disFilterCanIDBT;

  /**
   * The view under dis_filterFD_ID_BT must be a Button or a subclass. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button disFilterFDIDBT;

  /**
   * Like disFilterCanIDBT, this is typed only as TextView, so the layout may hold any TextView
   * subclass under dis_filterSub_ID_BT.
   */
  @NonNull
  public final TextView disFilterSubIDBT;

  @NonNull
  public final Button disFilterTDIDBT;

  private ProExpenseFilterDialogBinding(@NonNull CardView rootView,
      @NonNull TextView aHisFilterTitIDTV, @NonNull TextView disFilterCanIDBT,
      @NonNull Button disFilterFDIDBT, @NonNull TextView disFilterSubIDBT,
      @NonNull Button disFilterTDIDBT) {
    this.rootView = rootView;
    this.aHisFilterTitIDTV = aHisFilterTitIDTV;
    this.disFilterCanIDBT = disFilterCanIDBT;
    this.disFilterFDIDBT = disFilterFDIDBT;
    this.disFilterSubIDBT = disFilterSubIDBT;
    this.disFilterTDIDBT = disFilterTDIDBT;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProExpenseFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added after inflating with
   * attaching off, so the returned binding still wraps the CardView, not parent.
   */
  @NonNull
  public static ProExpenseFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pro_expense_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProExpenseFilterDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.aHisFilterTitID_TV;
      TextView aHisFilterTitIDTV = rootView.findViewById(id);
      if (aHisFilterTitIDTV == null) {
        break missingId;
      }

      // Checked only after aHisFilterTitID_TV is found. A break at any step skips every later
      // lookup.
      id = R.id.dis_filterCan_ID_BT;
      TextView disFilterCanIDBT = rootView.findViewById(id);
      if (disFilterCanIDBT == null) {
        break missingId;
      }

      id = R.id.dis_filterFD_ID_BT;
      Button disFilterFDIDBT = rootView.findViewById(id);
      if (disFilterFDIDBT == null) {
        break missingId;
      }

      id = R.id.dis_filterSub_ID_BT;
      TextView disFilterSubIDBT = rootView.findViewById(id);
      if (disFilterSubIDBT == null) {
        break missingId;
      }

      id = R.id.dis_filterTD_ID_BT;
      Button disFilterTDIDBT = rootView.findViewById(id);
      if (disFilterTDIDBT == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a CardView throws
      // ClassCastException, not the NullPointerException used for missing children.
      return new ProExpenseFilterDialogBinding((CardView) rootView, aHisFilterTitIDTV,
          disFilterCanIDBT, disFilterFDIDBT, disFilterSubIDBT, disFilterTDIDBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
