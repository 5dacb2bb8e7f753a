/*
 * Holds direct references to the views of the disp_acceptjob_row layout, whose root is a CardView,
 * so a caller can reach the row's twenty-nine text views, three image views, one checkbox and
 * eight linear layouts without searching the tree again. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each child by resource id in a fixed order and only
 * then calls the private constructor, so an instance exists only when all forty-one children were
 * found. The first id that cannot be found ends the lookup and is reported by name in a
 * NullPointerException.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Every reference is final and set once by the constructor, so a binding never changes which views
 * it points at; to bind a different row view, call bind again and use the new instance.
 */
public final class DispAcceptjobRowBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and reachable through getRoot; every child field was
   * found by searching beneath it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * bind fills each public field from the view under the matching R.id entry, here
   * aContactPurposeType_LL_ID, and field names are those ids with underscores removed. The NonNull
   * mark holds because bind refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final LinearLayout aContactPurposeTypeLLID;

  @NonNull
  public final LinearLayout aContainerSNTDistanceTime;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeLLID;

  @NonNull
  public final ImageView accpCallIDIV;

  /**
   * The one CheckBox in the row; its declared type gives callers the checked-state methods without
   * a cast.
   */
  @NonNull
  public final CheckBox accpCheckIDCB;

  @NonNull
  public final ImageView accpFlagIDIV;

  @NonNull
  public final TextView accpJbAddr1IDTV;

  @NonNull
  public final TextView accpJbCDateIDTV;

  /**
   * Typed as TextView although its id ends in _BTn, like the Dec, Hold and Start fields below; the
   * assignment in bind accepts any view whose class is TextView or a subclass of it.
   */
  @NonNull
  public final TextView accpJbCompIDBTn;

  @NonNull
  public final TextView accpJbConNameIDTV;

  @NonNull
  public final TextView accpJbDDateIDTV;

  @NonNull
  public final TextView accpJbDecIDBTn;

  @NonNull
  public final TextView accpJbDistIDTV;

  @NonNull
  public final TextView accpJbHoldIDBTn;

  @NonNull
  public final TextView accpJbNameIDTV;

  @NonNull
  public final TextView accpJbPriorityIDTV;

  @NonNull
  public final TextView accpJbPurposeIDTV;

  @NonNull
  public final TextView accpJbStartIDBTn;

  @NonNull
  public final TextView accpJbTakHrsIDTV;

  @NonNull
  public final TextView accpJbTimeIDTV;

  @NonNull
  public final TextView accpJbuniqueIDTV;

  @NonNull
  public final TextView accpJobStateTVID;

  @NonNull
  public final ImageView accpResheduleIDIV;

  @NonNull
  public final TextView duedateTxt;

  @NonNull
  public final LinearLayout leadTypeLLID;

  @NonNull
  public final TextView myModelSNTTV;

  @NonNull
  public final TextView myNameSNTTV;

  @NonNull
  public final TextView newJbActivitySNTIDTV;

  @NonNull
  public final TextView newJbCallResponseSNTIDTV;

  @NonNull
  public final TextView newJbCallTypeSNTIDTV;

  @NonNull
  public final TextView newJbScheduleIDTV;

  @NonNull
  public final TextView newJbStageSNTIDTV;

  /**
   * This view, newJbpdtmodelSNTIDTV and newJbpdtmodelSNTIDTV1 come from three separate ids, as do
   * the two newJbpdtname fields, so none is an alias of another and each must exist in the layout.
   */
  @NonNull
  public final TextView newJbpdtmodel;

  @NonNull
  public final TextView newJbpdtmodelSNTIDTV;

  @NonNull
  public final TextView newJbpdtmodelSNTIDTV1;

  @NonNull
  public final TextView newJbpdtnameSNTIDTV;

  @NonNull
  public final TextView newJbpdtnameSNTIDTV1;

  /**
   * The last four fields, all LinearLayout, come from the ids starting with stm_; bind looks them
   * up last, so a layout missing one of them fails only after every earlier id was found.
   */
  @NonNull
  public final LinearLayout stmLLID;

  @NonNull
  public final LinearLayout stmSalesLLID;

  @NonNull
  public final LinearLayout stmScheduleTypeLLID;

  @NonNull
  public final LinearLayout stmServiceLLID;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores each
   * argument as given and checks nothing, relying on bind to have rejected nulls.
   */
  private DispAcceptjobRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout aContactPurposeTypeLLID, @NonNull LinearLayout aContainerSNTDistanceTime,
      @NonNull LinearLayout aJbHrsLeadTypeLLID, @NonNull ImageView accpCallIDIV,
      @NonNull CheckBox accpCheckIDCB, @NonNull ImageView accpFlagIDIV,
      @NonNull TextView accpJbAddr1IDTV, @NonNull TextView accpJbCDateIDTV,
      @NonNull TextView accpJbCompIDBTn, @NonNull TextView accpJbConNameIDTV,
      @NonNull TextView accpJbDDateIDTV, @NonNull TextView accpJbDecIDBTn,
      @NonNull TextView accpJbDistIDTV, @NonNull TextView accpJbHoldIDBTn,
      @NonNull TextView accpJbNameIDTV, @NonNull TextView accpJbPriorityIDTV,
      @NonNull TextView accpJbPurposeIDTV, @NonNull TextView accpJbStartIDBTn,
      @NonNull TextView accpJbTakHrsIDTV, @NonNull TextView accpJbTimeIDTV,
      @NonNull TextView accpJbuniqueIDTV, @NonNull TextView accpJobStateTVID,
      @NonNull ImageView accpResheduleIDIV, @NonNull TextView duedateTxt,
      @NonNull LinearLayout leadTypeLLID, @NonNull TextView myModelSNTTV,
      @NonNull TextView myNameSNTTV, @NonNull TextView newJbActivitySNTIDTV,
      @NonNull TextView newJbCallResponseSNTIDTV, @NonNull TextView newJbCallTypeSNTIDTV,
      @NonNull TextView newJbScheduleIDTV, @NonNull TextView newJbStageSNTIDTV,
      @NonNull TextView newJbpdtmodel, @NonNull TextView newJbpdtmodelSNTIDTV,
      @NonNull TextView newJbpdtmodelSNTIDTV1, @NonNull TextView newJbpdtnameSNTIDTV,
      @NonNull TextView newJbpdtnameSNTIDTV1, @NonNull LinearLayout stmLLID,
      @NonNull LinearLayout stmSalesLLID, @NonNull LinearLayout stmScheduleTypeLLID,
      @NonNull LinearLayout stmServiceLLID) {
    this.rootView = rootView;
    this.aContactPurposeTypeLLID = aContactPurposeTypeLLID;
    this.aContainerSNTDistanceTime = aContainerSNTDistanceTime;
    this.aJbHrsLeadTypeLLID = aJbHrsLeadTypeLLID;
    this.accpCallIDIV = accpCallIDIV;
    this.accpCheckIDCB = accpCheckIDCB;
    this.accpFlagIDIV = accpFlagIDIV;
    this.accpJbAddr1IDTV = accpJbAddr1IDTV;
    this.accpJbCDateIDTV = accpJbCDateIDTV;
    this.accpJbCompIDBTn = accpJbCompIDBTn;
    this.accpJbConNameIDTV = accpJbConNameIDTV;
    this.accpJbDDateIDTV = accpJbDDateIDTV;
    this.accpJbDecIDBTn = accpJbDecIDBTn;
    this.accpJbDistIDTV = accpJbDistIDTV;
    this.accpJbHoldIDBTn = accpJbHoldIDBTn;
    this.accpJbNameIDTV = accpJbNameIDTV;
    this.accpJbPriorityIDTV = accpJbPriorityIDTV;
    this.accpJbPurposeIDTV = accpJbPurposeIDTV;
    this.accpJbStartIDBTn = accpJbStartIDBTn;
    this.accpJbTakHrsIDTV = accpJbTakHrsIDTV;
    this.accpJbTimeIDTV = accpJbTimeIDTV;
    this.accpJbuniqueIDTV = accpJbuniqueIDTV;
    this.accpJobStateTVID = accpJobStateTVID;
    this.accpResheduleIDIV = accpResheduleIDIV;
    this.duedateTxt = duedateTxt;
    this.leadTypeLLID = leadTypeLLID;
    this.myModelSNTTV = myModelSNTTV;
    this.myNameSNTTV = myNameSNTTV;
    this.newJbActivitySNTIDTV = newJbActivitySNTIDTV;
    this.newJbCallResponseSNTIDTV = newJbCallResponseSNTIDTV;
    this.newJbCallTypeSNTIDTV = newJbCallTypeSNTIDTV;
    this.newJbScheduleIDTV = newJbScheduleIDTV;
    this.newJbStageSNTIDTV = newJbStageSNTIDTV;
    this.newJbpdtmodel = newJbpdtmodel;
    this.newJbpdtmodelSNTIDTV = newJbpdtmodelSNTIDTV;
    this.newJbpdtmodelSNTIDTV1 = newJbpdtmodelSNTIDTV1;
    this.newJbpdtnameSNTIDTV = newJbpdtnameSNTIDTV;
    this.newJbpdtnameSNTIDTV1 = newJbpdtnameSNTIDTV1;
    this.stmLLID = stmLLID;
    this.stmSalesLLID = stmSalesLLID;
    this.stmScheduleTypeLLID = stmScheduleTypeLLID;
    this.stmServiceLLID = stmServiceLLID;
  }

  /**
   * Overrides the ViewBinding method with the narrower CardView return type, so callers get the
   * row root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater does not turn the
   * root element's layout_ attributes into layout params here.
   */
  @NonNull
  public static DispAcceptjobRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispAcceptjobRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params for that parent type without adding it; attaching, if asked for, happens separately
    // below.
    View root = inflater.inflate(R.layout.disp_acceptjob_row, parent, false);
    // A true flag calls addView on parent, so it needs a non-null parent; the view is already in
    // the parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root view of this layout, not only one from inflate; the root must be a CardView,
   * because otherwise the cast at the end throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static DispAcceptjobRowBinding bind(@NonNull View rootView) {
    // Holds the id most recently requested, so after an early exit it names the view that was
    // missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; reaching
    // the return inside means all forty-one lookups found a view.
    missingId: {
      id = R.id.aContactPurposeType_LL_ID;
      // findViewById searches rootView and its descendants. The result is cast to the variable's
      // type on assignment, so a view of an unrelated class at this id throws ClassCastException
      // rather than leaving the block.
      LinearLayout aContactPurposeTypeLLID = rootView.findViewById(id);
      if (aContactPurposeTypeLLID == null) {
        // Only the first null is caught and the remaining ids go unchecked, so a layout missing
        // several views reports just one per call.
        break missingId;
      }

      id = R.id.aContainerSNTDistanceTime;
      LinearLayout aContainerSNTDistanceTime = rootView.findViewById(id);
      if (aContainerSNTDistanceTime == null) {
        break missingId;
      }

      id = R.id.aJbHrsLeadType_LL_ID;
      LinearLayout aJbHrsLeadTypeLLID = rootView.findViewById(id);
      if (aJbHrsLeadTypeLLID == null) {
        break missingId;
      }

      id = R.id.accpCallID_IV;
      ImageView accpCallIDIV = rootView.findViewById(id);
      if (accpCallIDIV == null) {
        break missingId;
      }

      id = R.id.accpCheckID_CB;
      CheckBox accpCheckIDCB = rootView.findViewById(id);
      if (accpCheckIDCB == null) {
        // Example: if the first four lookups return views and accpCheckID_CB finds nothing,
        // control leaves here with id equal to R.id.accpCheckID_CB, and the message names that
        // entry rather than any later missing one.
        break missingId;
      }

      id = R.id.accpFlagID_IV;
      ImageView accpFlagIDIV = rootView.findViewById(id);
      if (accpFlagIDIV == null) {
        break missingId;
      }

      id = R.id.accpJbAddr1ID_TV;
      TextView accpJbAddr1IDTV = rootView.findViewById(id);
      if (accpJbAddr1IDTV == null) {
        break missingId;
      }

      id = R.id.accpJbCDateID_TV;
      TextView accpJbCDateIDTV = rootView.findViewById(id);
      if (accpJbCDateIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbCompID_BTn;
      TextView accpJbCompIDBTn = rootView.findViewById(id);
      if (accpJbCompIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbConNameID_TV;
      TextView accpJbConNameIDTV = rootView.findViewById(id);
      if (accpJbConNameIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbDDateID_TV;
      TextView accpJbDDateIDTV = rootView.findViewById(id);
      if (accpJbDDateIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbDecID_BTn;
      TextView accpJbDecIDBTn = rootView.findViewById(id);
      if (accpJbDecIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbDistID_TV;
      TextView accpJbDistIDTV = rootView.findViewById(id);
      if (accpJbDistIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbHoldID_BTn;
      TextView accpJbHoldIDBTn = rootView.findViewById(id);
      if (accpJbHoldIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbNameID_TV;
      TextView accpJbNameIDTV = rootView.findViewById(id);
      if (accpJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbPriorityID_TV;
      TextView accpJbPriorityIDTV = rootView.findViewById(id);
      if (accpJbPriorityIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbPurposeID_TV;
      TextView accpJbPurposeIDTV = rootView.findViewById(id);
      if (accpJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbStartID_BTn;
      TextView accpJbStartIDBTn = rootView.findViewById(id);
      if (accpJbStartIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbTakHrsID_TV;
      TextView accpJbTakHrsIDTV = rootView.findViewById(id);
      if (accpJbTakHrsIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbTimeID_TV;
      TextView accpJbTimeIDTV = rootView.findViewById(id);
      if (accpJbTimeIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbuniqueID_TV;
      TextView accpJbuniqueIDTV = rootView.findViewById(id);
      if (accpJbuniqueIDTV == null) {
        break missingId;
      }

      id = R.id.accpJobStateTV_ID;
      TextView accpJobStateTVID = rootView.findViewById(id);
      if (accpJobStateTVID == null) {
        break missingId;
      }

      id = R.id.accpResheduleID_IV;
      ImageView accpResheduleIDIV = rootView.findViewById(id);
      if (accpResheduleIDIV == null) {
        break missingId;
      }

      id = R.id.duedateTxt;
      TextView duedateTxt = rootView.findViewById(id);
      if (duedateTxt == null) {
        break missingId;
      }

      id = R.id.leadType_LL_ID;
      LinearLayout leadTypeLLID = rootView.findViewById(id);
      if (leadTypeLLID == null) {
        break missingId;
      }

      id = R.id.myModel_SNTTV;
      TextView myModelSNTTV = rootView.findViewById(id);
      if (myModelSNTTV == null) {
        break missingId;
      }

      id = R.id.myName_SNTTV;
      TextView myNameSNTTV = rootView.findViewById(id);
      if (myNameSNTTV == null) {
        break missingId;
      }

      id = R.id.newJbActivity_SNT_ID_TV;
      TextView newJbActivitySNTIDTV = rootView.findViewById(id);
      if (newJbActivitySNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbCallResponse_SNT_ID_TV;
      TextView newJbCallResponseSNTIDTV = rootView.findViewById(id);
      if (newJbCallResponseSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbCallType_SNT_ID_TV;
      TextView newJbCallTypeSNTIDTV = rootView.findViewById(id);
      if (newJbCallTypeSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbScheduleID_TV;
      TextView newJbScheduleIDTV = rootView.findViewById(id);
      if (newJbScheduleIDTV == null) {
        break missingId;
      }

      id = R.id.newJbStage_SNT_ID_TV;
      TextView newJbStageSNTIDTV = rootView.findViewById(id);
      if (newJbStageSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbpdtmodel;
      TextView newJbpdtmodel = rootView.findViewById(id);
      if (newJbpdtmodel == null) {
        break missingId;
      }

      id = R.id.newJbpdtmodel_SNT_ID_TV;
      TextView newJbpdtmodelSNTIDTV = rootView.findViewById(id);
      if (newJbpdtmodelSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbpdtmodel_SNT_ID_TV1;
      TextView newJbpdtmodelSNTIDTV1 = rootView.findViewById(id);
      if (newJbpdtmodelSNTIDTV1 == null) {
        break missingId;
      }

      id = R.id.newJbpdtname_SNT_ID_TV;
      TextView newJbpdtnameSNTIDTV = rootView.findViewById(id);
      if (newJbpdtnameSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbpdtname_SNT_ID_TV1;
      TextView newJbpdtnameSNTIDTV1 = rootView.findViewById(id);
      if (newJbpdtnameSNTIDTV1 == null) {
        break missingId;
      }

      id = R.id.stm_LL_ID;
      LinearLayout stmLLID = rootView.findViewById(id);
      if (stmLLID == null) {
        break missingId;
      }

      id = R.id.stm_sales_LL_ID;
      LinearLayout stmSalesLLID = rootView.findViewById(id);
      if (stmSalesLLID == null) {
        break missingId;
      }

      id = R.id.stm_ScheduleType_LL_ID;
      LinearLayout stmScheduleTypeLLID = rootView.findViewById(id);
      if (stmScheduleTypeLLID == null) {
        break missingId;
      }

      id = R.id.stm_service_LL_ID;
      LinearLayout stmServiceLLID = rootView.findViewById(id);
      if (stmServiceLLID == null) {
        break missingId;
      }

      // Arguments bind to constructor parameters by position, and twenty-nine of them share the
      // TextView type. Swapping two would still compile but store one view in another's field, so
      // keep this list in field order.
      return new DispAcceptjobRowBinding((CardView) rootView, aContactPurposeTypeLLID,
          aContainerSNTDistanceTime, aJbHrsLeadTypeLLID, accpCallIDIV, accpCheckIDCB, accpFlagIDIV,
          accpJbAddr1IDTV, accpJbCDateIDTV, accpJbCompIDBTn, accpJbConNameIDTV, accpJbDDateIDTV,
          accpJbDecIDBTn, accpJbDistIDTV, accpJbHoldIDBTn, accpJbNameIDTV, accpJbPriorityIDTV,
          accpJbPurposeIDTV, accpJbStartIDBTn, accpJbTakHrsIDTV, accpJbTimeIDTV, accpJbuniqueIDTV,
          accpJobStateTVID, accpResheduleIDIV, duedateTxt, leadTypeLLID, myModelSNTTV, myNameSNTTV,
          newJbActivitySNTIDTV, newJbCallResponseSNTIDTV, newJbCallTypeSNTIDTV, newJbScheduleIDTV,
          newJbStageSNTIDTV, newJbpdtmodel, newJbpdtmodelSNTIDTV, newJbpdtmodelSNTIDTV1,
          newJbpdtnameSNTIDTV, newJbpdtnameSNTIDTV1, stmLLID, stmSalesLLID, stmScheduleTypeLLID,
          stmServiceLLID);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the throw replaces the return, no binding with a missing child is ever handed out;
    // inflate passes the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
