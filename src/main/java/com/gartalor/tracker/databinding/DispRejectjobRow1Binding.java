/*
 * Wraps one inflated disp_rejectjob_row1 layout in an object whose public final fields hold its
 * child views, so callers can use each view without calling findViewById again. Control enters
 * through either inflate overload, which inflates the layout and passes the root to bind, or
 * through bind directly for a view inflated elsewhere. bind looks up all forty-six required ids in
 * a fixed order and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout, because bind
 * casts it before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;
import com.gartalor.tracker.R;

/**
 * Holds references to the root and its child views for as long as the binding object lives. It
 * keeps no other state and does no work after construction.
 */
public final class DispRejectjobRow1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null. The private constructor is reached only from
   * bind, after each lookup has returned a view, so callers need no null checks. Each field's
   * declared type matches the type its lookup result was assigned to, so type-specific methods can
   * be called directly.
   */
  @NonNull
  public final RippleView aCompleteRPID;

  @NonNull
  public final LinearLayout aContactPurposeTypeDividerLLID;

  @NonNull
  public final LinearLayout aContactPurposeTypeLLID;

  @NonNull
  public final LinearLayout aContainerSNTDistanceTime;

  @NonNull
  public final RippleView aDeclineRPID;

  @NonNull
  public final RippleView aHoldRPID;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeDividerLLID;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeLLID;

  @NonNull
  public final RippleView aStartRPID;

  @NonNull
  public final ImageView accpCallIDIV;

  @NonNull
  public final CheckBox accpCheckIDCB;

  @NonNull
  public final ImageView accpFlagIDIV;

  @NonNull
  public final LinearLayout accpJbCompIDBTn;

  @NonNull
  public final LinearLayout accpJbDecIDBTn;

  @NonNull
  public final LinearLayout accpJbHoldIDBTn;

  @NonNull
  public final TextView accpJbNameIDTV;

  @NonNull
  public final LinearLayout accpJbStartIDBTn;

  @NonNull
  public final TextView accpJbTakHrsIDTV;

  @NonNull
  public final ImageView accpResheduleIDIV;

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
   * Bound to an id with no suffix. It is a separate view from the two newJbpdtmodel_SNT_ID_TV
   * fields that follow, and each needs its own id in the layout.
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

  @NonNull
  public final TextView rejJbAddr1IDTV;

  @NonNull
  public final TextView rejJbCDateIDTV;

  @NonNull
  public final TextView rejJbConNameIDTV;

  @NonNull
  public final TextView rejJbDDateIDTV;

  @NonNull
  public final TextView rejJbDistIDTV;

  @NonNull
  public final TextView rejJbPriorityIDTV;

  @NonNull
  public final TextView rejJbPurposeIDTV;

  @NonNull
  public final TextView rejJbTimeIDTV;

  @NonNull
  public final TextView rejJbuniqueIDTV;

  @NonNull
  public final TextView rejJobStateTVID;

  @NonNull
  public final LinearLayout stmLLID;

  @NonNull
  public final LinearLayout stmSalesLLID;

  @NonNull
  public final LinearLayout stmScheduleTypeLLID;

  @NonNull
  public final LinearLayout stmServiceLLID;

  /**
   * Called only from bind. It copies each argument into the matching field without checks, relying
   * on bind to have rejected nulls. The argument order must stay in step with bind's call, because
   * many neighbouring parameters share a type: a swap would still compile but would put the wrong
   * view in a field.
   */
  private DispRejectjobRow1Binding(@NonNull LinearLayout rootView,
      @NonNull RippleView aCompleteRPID, @NonNull LinearLayout aContactPurposeTypeDividerLLID,
      @NonNull LinearLayout aContactPurposeTypeLLID,
      @NonNull LinearLayout aContainerSNTDistanceTime, @NonNull RippleView aDeclineRPID,
      @NonNull RippleView aHoldRPID, @NonNull LinearLayout aJbHrsLeadTypeDividerLLID,
      @NonNull LinearLayout aJbHrsLeadTypeLLID, @NonNull RippleView aStartRPID,
      @NonNull ImageView accpCallIDIV, @NonNull CheckBox accpCheckIDCB,
      @NonNull ImageView accpFlagIDIV, @NonNull LinearLayout accpJbCompIDBTn,
      @NonNull LinearLayout accpJbDecIDBTn, @NonNull LinearLayout accpJbHoldIDBTn,
      @NonNull TextView accpJbNameIDTV, @NonNull LinearLayout accpJbStartIDBTn,
      @NonNull TextView accpJbTakHrsIDTV, @NonNull ImageView accpResheduleIDIV,
      @NonNull LinearLayout leadTypeLLID, @NonNull TextView myModelSNTTV,
      @NonNull TextView myNameSNTTV, @NonNull TextView newJbActivitySNTIDTV,
      @NonNull TextView newJbCallResponseSNTIDTV, @NonNull TextView newJbCallTypeSNTIDTV,
      @NonNull TextView newJbScheduleIDTV, @NonNull TextView newJbStageSNTIDTV,
      @NonNull TextView newJbpdtmodel, @NonNull TextView newJbpdtmodelSNTIDTV,
      @NonNull TextView newJbpdtmodelSNTIDTV1, @NonNull TextView newJbpdtnameSNTIDTV,
      @NonNull TextView newJbpdtnameSNTIDTV1, @NonNull TextView rejJbAddr1IDTV,
      @NonNull TextView rejJbCDateIDTV, @NonNull TextView rejJbConNameIDTV,
      @NonNull TextView rejJbDDateIDTV, @NonNull TextView rejJbDistIDTV,
      @NonNull TextView rejJbPriorityIDTV, @NonNull TextView rejJbPurposeIDTV,
      @NonNull TextView rejJbTimeIDTV, @NonNull TextView rejJbuniqueIDTV,
      @NonNull TextView rejJobStateTVID, @NonNull LinearLayout stmLLID,
      @NonNull LinearLayout stmSalesLLID, @NonNull LinearLayout stmScheduleTypeLLID,
      @NonNull LinearLayout stmServiceLLID) {
    this.rootView = rootView;
    this.aCompleteRPID = aCompleteRPID;
    this.aContactPurposeTypeDividerLLID = aContactPurposeTypeDividerLLID;
    this.aContactPurposeTypeLLID = aContactPurposeTypeLLID;
    this.aContainerSNTDistanceTime = aContainerSNTDistanceTime;
    this.aDeclineRPID = aDeclineRPID;
    this.aHoldRPID = aHoldRPID;
    this.aJbHrsLeadTypeDividerLLID = aJbHrsLeadTypeDividerLLID;
    this.aJbHrsLeadTypeLLID = aJbHrsLeadTypeLLID;
    this.aStartRPID = aStartRPID;
    this.accpCallIDIV = accpCallIDIV;
    this.accpCheckIDCB = accpCheckIDCB;
    this.accpFlagIDIV = accpFlagIDIV;
    this.accpJbCompIDBTn = accpJbCompIDBTn;
    this.accpJbDecIDBTn = accpJbDecIDBTn;
    this.accpJbHoldIDBTn = accpJbHoldIDBTn;
    this.accpJbNameIDTV = accpJbNameIDTV;
    this.accpJbStartIDBTn = accpJbStartIDBTn;
    this.accpJbTakHrsIDTV = accpJbTakHrsIDTV;
    this.accpResheduleIDIV = accpResheduleIDIV;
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
    this.rejJbAddr1IDTV = rejJbAddr1IDTV;
    this.rejJbCDateIDTV = rejJbCDateIDTV;
    this.rejJbConNameIDTV = rejJbConNameIDTV;
    this.rejJbDDateIDTV = rejJbDDateIDTV;
    this.rejJbDistIDTV = rejJbDistIDTV;
    this.rejJbPriorityIDTV = rejJbPriorityIDTV;
    this.rejJbPurposeIDTV = rejJbPurposeIDTV;
    this.rejJbTimeIDTV = rejJbTimeIDTV;
    this.rejJbuniqueIDTV = rejJbuniqueIDTV;
    this.rejJobStateTVID = rejJobStateTVID;
    this.stmLLID = stmLLID;
    this.stmSalesLLID = stmSalesLLID;
    this.stmScheduleTypeLLID = stmScheduleTypeLLID;
    this.stmServiceLLID = stmServiceLLID;
  }

  /**
   * Returns the view passed to bind, already narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and the layout_*
   * attributes on the root element are not applied. Use the three-argument form when the parent is
   * known.
   */
  @NonNull
  public static DispRejectjobRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it.
   */
  @NonNull
  public static DispRejectjobRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attaching. Passing
    // parent still lets the inflater build LayoutParams for the root. With false, inflate returns
    // the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.disp_rejectjob_row1, parent, false);
    // Attaching after inflation adds the root as the last child of parent. The returned binding
    // still wraps the new root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true,
    // yet no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be the layout's root LinearLayout, or the cast at the end throws
   * ClassCastException after all lookups have succeeded. findViewById searches rootView itself and
   * all of its descendants, and returns a single match per id.
   */
  @NonNull
  public static DispRejectjobRow1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Labeled block: each failed lookup breaks out past the constructor call to the code after the
    // block. The id reported there is the last one written before the break.
    missingId: {
      // Lookups run in field-declaration order, and that order decides which id is reported when
      // several are absent. For example, if both aHoldRP_ID and rejJbDistID_TV were missing,
      // checking stops at aHoldRP_ID, the sixth lookup, and never reaches the later one.
      id = R.id.aCompleteRP_ID;
      // findViewById is generic, so its result is cast to RippleView on assignment. A view of
      // another type under this id throws ClassCastException here instead of reaching the null
      // check.
      RippleView aCompleteRPID = rootView.findViewById(id);
      // Null means no view with this id exists anywhere under rootView.
      if (aCompleteRPID == null) {
        break missingId;
      }

      id = R.id.aContactPurposeTypeDivider_LL_ID;
      LinearLayout aContactPurposeTypeDividerLLID = rootView.findViewById(id);
      if (aContactPurposeTypeDividerLLID == null) {
        break missingId;
      }

      id = R.id.aContactPurposeType_LL_ID;
      LinearLayout aContactPurposeTypeLLID = rootView.findViewById(id);
      if (aContactPurposeTypeLLID == null) {
        break missingId;
      }

      id = R.id.aContainerSNTDistanceTime;
      LinearLayout aContainerSNTDistanceTime = rootView.findViewById(id);
      if (aContainerSNTDistanceTime == null) {
        break missingId;
      }

      id = R.id.aDeclineRP_ID;
      RippleView aDeclineRPID = rootView.findViewById(id);
      if (aDeclineRPID == null) {
        break missingId;
      }

      id = R.id.aHoldRP_ID;
      RippleView aHoldRPID = rootView.findViewById(id);
      if (aHoldRPID == null) {
        break missingId;
      }

      id = R.id.aJbHrsLeadTypeDivider_LL_ID;
      LinearLayout aJbHrsLeadTypeDividerLLID = rootView.findViewById(id);
      if (aJbHrsLeadTypeDividerLLID == null) {
        break missingId;
      }

      id = R.id.aJbHrsLeadType_LL_ID;
      LinearLayout aJbHrsLeadTypeLLID = rootView.findViewById(id);
      if (aJbHrsLeadTypeLLID == null) {
        break missingId;
      }

      id = R.id.aStartRP_ID;
      RippleView aStartRPID = rootView.findViewById(id);
      if (aStartRPID == null) {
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
        break missingId;
      }

      id = R.id.accpFlagID_IV;
      ImageView accpFlagIDIV = rootView.findViewById(id);
      if (accpFlagIDIV == null) {
        break missingId;
      }

      id = R.id.accpJbCompID_BTn;
      LinearLayout accpJbCompIDBTn = rootView.findViewById(id);
      if (accpJbCompIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbDecID_BTn;
      LinearLayout accpJbDecIDBTn = rootView.findViewById(id);
      if (accpJbDecIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbHoldID_BTn;
      LinearLayout accpJbHoldIDBTn = rootView.findViewById(id);
      if (accpJbHoldIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbNameID_TV;
      TextView accpJbNameIDTV = rootView.findViewById(id);
      if (accpJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbStartID_BTn;
      LinearLayout accpJbStartIDBTn = rootView.findViewById(id);
      if (accpJbStartIDBTn == null) {
        break missingId;
      }

      id = R.id.accpJbTakHrsID_TV;
      TextView accpJbTakHrsIDTV = rootView.findViewById(id);
      if (accpJbTakHrsIDTV == null) {
        break missingId;
      }

      id = R.id.accpResheduleID_IV;
      ImageView accpResheduleIDIV = rootView.findViewById(id);
      if (accpResheduleIDIV == null) {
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

      // The _TV1 id is a separate resource from newJbpdtmodel_SNT_ID_TV. Both must be present, and
      // each binds to its own field.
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

      id = R.id.rejJbAddr1ID_TV;
      TextView rejJbAddr1IDTV = rootView.findViewById(id);
      if (rejJbAddr1IDTV == null) {
        break missingId;
      }

      id = R.id.rejJbCDateID_TV;
      TextView rejJbCDateIDTV = rootView.findViewById(id);
      if (rejJbCDateIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbConNameID_TV;
      TextView rejJbConNameIDTV = rootView.findViewById(id);
      if (rejJbConNameIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbDDateID_TV;
      TextView rejJbDDateIDTV = rootView.findViewById(id);
      if (rejJbDDateIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbDistID_TV;
      TextView rejJbDistIDTV = rootView.findViewById(id);
      if (rejJbDistIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbPriorityID_TV;
      TextView rejJbPriorityIDTV = rootView.findViewById(id);
      if (rejJbPriorityIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbPurposeID_TV;
      TextView rejJbPurposeIDTV = rootView.findViewById(id);
      if (rejJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.rejJbTimeID_TV;
      TextView rejJbTimeIDTV = rootView.findViewById(id);
      if (rejJbTimeIDTV == null) {
        break missingId;
      }

      // The id's letter case must match the layout exactly, since it is resolved through the R
      // class at compile time. A rename in the XML fails the build rather than this lookup.
      id = R.id.rejJbuniqueID_TV;
      TextView rejJbuniqueIDTV = rootView.findViewById(id);
      if (rejJbuniqueIDTV == null) {
        break missingId;
      }

      id = R.id.rejJobStateTV_ID;
      TextView rejJobStateTVID = rootView.findViewById(id);
      if (rejJobStateTVID == null) {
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

      // Last of the forty-six checks. Passing it means every field argument below is non-null.
      id = R.id.stm_service_LL_ID;
      LinearLayout stmServiceLLID = rootView.findViewById(id);
      if (stmServiceLLID == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast is checked at run time, so a root of
      // another type throws ClassCastException here rather than the NullPointerException below.
      return new DispRejectjobRow1Binding((LinearLayout) rootView, aCompleteRPID,
          aContactPurposeTypeDividerLLID, aContactPurposeTypeLLID, aContainerSNTDistanceTime,
          aDeclineRPID, aHoldRPID, aJbHrsLeadTypeDividerLLID, aJbHrsLeadTypeLLID, aStartRPID,
          accpCallIDIV, accpCheckIDCB, accpFlagIDIV, accpJbCompIDBTn, accpJbDecIDBTn,
          accpJbHoldIDBTn, accpJbNameIDTV, accpJbStartIDBTn, accpJbTakHrsIDTV, accpResheduleIDIV,
          leadTypeLLID, myModelSNTTV, myNameSNTTV, newJbActivitySNTIDTV, newJbCallResponseSNTIDTV,
          newJbCallTypeSNTIDTV, newJbScheduleIDTV, newJbStageSNTIDTV, newJbpdtmodel,
          newJbpdtmodelSNTIDTV, newJbpdtmodelSNTIDTV1, newJbpdtnameSNTIDTV, newJbpdtnameSNTIDTV1,
          rejJbAddr1IDTV, rejJbCDateIDTV, rejJbConNameIDTV, rejJbDDateIDTV, rejJbDistIDTV,
          rejJbPriorityIDTV, rejJbPurposeIDTV, rejJbTimeIDTV, rejJbuniqueIDTV, rejJobStateTVID,
          stmLLID, stmSalesLLID, stmScheduleTypeLLID, stmServiceLLID);
    }
    // id still holds the resource id from the failed step. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException, not a binding with empty fields.
    // Code that tolerates layout mismatches must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
