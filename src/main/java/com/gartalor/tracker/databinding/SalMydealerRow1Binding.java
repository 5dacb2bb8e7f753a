/*
 * Wraps an inflated row layout by finding each of its required child views by id and keeping them
 * in public final fields. The layout is built in one of three ways: by inflating it with the
 * one-argument inflate, by inflating it with the three-argument inflate, or by handing an existing
 * view to bind. Every path ends in bind, which looks up each id in a fixed order. bind then passes
 * the found views to the private constructor. If any id is not found, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, so every field of a constructed object refers to a view that was
 * found under the root.
 */
public final class SalMydealerRow1Binding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aContactPurposeTypeDividerLLID;

  @NonNull
  public final LinearLayout aContactPurposeTypeLLID;

  @NonNull
  public final LinearLayout aContainerSNTDistanceTime;

  /**
   * Typed as RippleView from the com.andexert.library package, so the view at this id must be of
   * that class or the lookup assignment fails with a ClassCastException.
   */
  @NonNull
  public final RippleView aJBDeclineRPID;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeDividerLLID;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeLLID;

  @NonNull
  public final TextView addJblocationIDTV;

  @NonNull
  public final TextView categIdLTV;

  @NonNull
  public final LinearLayout leadTypeLLID;

  /**
   * Declared and looked up as a LinearLayout, so callers get container methods here, not TextView
   * text methods.
   */
  @NonNull
  public final LinearLayout locationIDLTV;

  @NonNull
  public final TextView myModelSNTTV;

  @NonNull
  public final TextView myNameSNTTV;

  @NonNull
  public final ImageView newCallIDIV;

  /**
   * The only CheckBox in the row.
   */
  @NonNull
  public final CheckBox newCheckIDCB;

  @NonNull
  public final ImageView newFlagIDIV;

  /**
   * Held as a LinearLayout, not a Button; newJbDecIDBTn below is typed the same way.
   */
  @NonNull
  public final LinearLayout newJbAccptIDBTn;

  @NonNull
  public final TextView newJbActivitySNTIDTV;

  @NonNull
  public final TextView newJbAddr1IDTV;

  @NonNull
  public final TextView newJbCDateIDTV;

  @NonNull
  public final TextView newJbCallResponseSNTIDTV;

  @NonNull
  public final TextView newJbCallTypeSNTIDTV;

  @NonNull
  public final TextView newJbConNameIDTV;

  @NonNull
  public final TextView newJbDDateIDTV;

  @NonNull
  public final LinearLayout newJbDecIDBTn;

  @NonNull
  public final TextView newJbDistIDTV;

  @NonNull
  public final TextView newJbNameIDTV;

  @NonNull
  public final TextView newJbPriorityIDTV;

  @NonNull
  public final TextView newJbPurposeIDTV;

  @NonNull
  public final TextView newJbScheduleIDTV;

  @NonNull
  public final TextView newJbStageSNTIDTV;

  @NonNull
  public final TextView newJbTakHrsIDTV;

  @NonNull
  public final TextView newJbTimeIDTV;

  @NonNull
  public final TextView newJblocationIDTV;

  @NonNull
  public final TextView newJbpdtmodelSNTIDTV;

  @NonNull
  public final TextView newJbpdtnameSNTIDTV;

  @NonNull
  public final TextView newJbuniqueIDTV;

  /**
   * The only Button-typed field.
   */
  @NonNull
  public final Button newJobloadMoreBT;

  @NonNull
  public final TextView salEmailTV;

  @NonNull
  public final LinearLayout stmLLID;

  @NonNull
  public final LinearLayout stmSalesLLID;

  @NonNull
  public final LinearLayout stmScheduleTypeLLID;

  @NonNull
  public final LinearLayout stmServiceLLID;

  /**
   * Parameters are positional and many neighbours share a type (LinearLayout or TextView), so
   * swapping two of the same type still compiles but stores the wrong view; the order here must
   * match the argument order in bind.
   */
  private SalMydealerRow1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aContactPurposeTypeDividerLLID,
      @NonNull LinearLayout aContactPurposeTypeLLID,
      @NonNull LinearLayout aContainerSNTDistanceTime, @NonNull RippleView aJBDeclineRPID,
      @NonNull LinearLayout aJbHrsLeadTypeDividerLLID,
      @NonNull LinearLayout aJbHrsLeadTypeLLID, @NonNull TextView addJblocationIDTV,
      @NonNull TextView categIdLTV, @NonNull LinearLayout leadTypeLLID,
      @NonNull LinearLayout locationIDLTV, @NonNull TextView myModelSNTTV,
      @NonNull TextView myNameSNTTV, @NonNull ImageView newCallIDIV, @NonNull CheckBox newCheckIDCB,
      @NonNull ImageView newFlagIDIV, @NonNull LinearLayout newJbAccptIDBTn,
      @NonNull TextView newJbActivitySNTIDTV, @NonNull TextView newJbAddr1IDTV,
      @NonNull TextView newJbCDateIDTV, @NonNull TextView newJbCallResponseSNTIDTV,
      @NonNull TextView newJbCallTypeSNTIDTV, @NonNull TextView newJbConNameIDTV,
      @NonNull TextView newJbDDateIDTV, @NonNull LinearLayout newJbDecIDBTn,
      @NonNull TextView newJbDistIDTV, @NonNull TextView newJbNameIDTV,
      @NonNull TextView newJbPriorityIDTV, @NonNull TextView newJbPurposeIDTV,
      @NonNull TextView newJbScheduleIDTV, @NonNull TextView newJbStageSNTIDTV,
      @NonNull TextView newJbTakHrsIDTV, @NonNull TextView newJbTimeIDTV,
      @NonNull TextView newJblocationIDTV, @NonNull TextView newJbpdtmodelSNTIDTV,
      @NonNull TextView newJbpdtnameSNTIDTV, @NonNull TextView newJbuniqueIDTV,
      @NonNull Button newJobloadMoreBT, @NonNull TextView salEmailTV,
      @NonNull LinearLayout stmLLID, @NonNull LinearLayout stmSalesLLID,
      @NonNull LinearLayout stmScheduleTypeLLID, @NonNull LinearLayout stmServiceLLID) {
    // No null checks happen here; the @NonNull guarantee rests entirely on bind having returned
    // early for any missing view.
    this.rootView = rootView;
    this.aContactPurposeTypeDividerLLID = aContactPurposeTypeDividerLLID;
    this.aContactPurposeTypeLLID = aContactPurposeTypeLLID;
    this.aContainerSNTDistanceTime = aContainerSNTDistanceTime;
    this.aJBDeclineRPID = aJBDeclineRPID;
    this.aJbHrsLeadTypeDividerLLID = aJbHrsLeadTypeDividerLLID;
    this.aJbHrsLeadTypeLLID = aJbHrsLeadTypeLLID;
    this.addJblocationIDTV = addJblocationIDTV;
    this.categIdLTV = categIdLTV;
    this.leadTypeLLID = leadTypeLLID;
    this.locationIDLTV = locationIDLTV;
    this.myModelSNTTV = myModelSNTTV;
    this.myNameSNTTV = myNameSNTTV;
    this.newCallIDIV = newCallIDIV;
    this.newCheckIDCB = newCheckIDCB;
    this.newFlagIDIV = newFlagIDIV;
    this.newJbAccptIDBTn = newJbAccptIDBTn;
    this.newJbActivitySNTIDTV = newJbActivitySNTIDTV;
    this.newJbAddr1IDTV = newJbAddr1IDTV;
    this.newJbCDateIDTV = newJbCDateIDTV;
    this.newJbCallResponseSNTIDTV = newJbCallResponseSNTIDTV;
    this.newJbCallTypeSNTIDTV = newJbCallTypeSNTIDTV;
    this.newJbConNameIDTV = newJbConNameIDTV;
    this.newJbDDateIDTV = newJbDDateIDTV;
    this.newJbDecIDBTn = newJbDecIDBTn;
    this.newJbDistIDTV = newJbDistIDTV;
    this.newJbNameIDTV = newJbNameIDTV;
    this.newJbPriorityIDTV = newJbPriorityIDTV;
    this.newJbPurposeIDTV = newJbPurposeIDTV;
    this.newJbScheduleIDTV = newJbScheduleIDTV;
    this.newJbStageSNTIDTV = newJbStageSNTIDTV;
    this.newJbTakHrsIDTV = newJbTakHrsIDTV;
    this.newJbTimeIDTV = newJbTimeIDTV;
    this.newJblocationIDTV = newJblocationIDTV;
    this.newJbpdtmodelSNTIDTV = newJbpdtmodelSNTIDTV;
    this.newJbpdtnameSNTIDTV = newJbpdtnameSNTIDTV;
    this.newJbuniqueIDTV = newJbuniqueIDTV;
    this.newJobloadMoreBT = newJobloadMoreBT;
    this.salEmailTV = salEmailTV;
    this.stmLLID = stmLLID;
    this.stmSalesLLID = stmSalesLLID;
    this.stmScheduleTypeLLID = stmScheduleTypeLLID;
    this.stmServiceLLID = stmServiceLLID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, not a fresh inflation, so repeated calls give the same
    // view.
    return rootView;
  }

  @NonNull
  public static SalMydealerRow1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the row root is
    // created without parent-specific layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalMydealerRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, is used only to build
    // layout params, and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.sal_mydealer_row1, parent, false);
    // When attachToParent is true the caller must supply a parent, since a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and existing views go through the same lookup, so a layout file missing any of the
    // ids fails here as well.
    return bind(root);
  }

  @NonNull
  public static SalMydealerRow1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the exception below reports.
    int id;
    // Every successful lookup falls through to the next; the only exits are the return at the end
    // of the block or a break that lands on the error path after it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id; for
      // example, if the first two views exist but aContainerSNTDistanceTime does not, id equals
      // R.id.aContainerSNTDistanceTime when the block is left.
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

      id = R.id.aJBDecline_RP_ID;
      // The found view is assigned to a RippleView local, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      RippleView aJBDeclineRPID = rootView.findViewById(id);
      if (aJBDeclineRPID == null) {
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

      id = R.id.addJblocationID_TV;
      TextView addJblocationIDTV = rootView.findViewById(id);
      if (addJblocationIDTV == null) {
        break missingId;
      }

      id = R.id.categ_id_L_TV;
      TextView categIdLTV = rootView.findViewById(id);
      if (categIdLTV == null) {
        break missingId;
      }

      id = R.id.leadType_LL_ID;
      LinearLayout leadTypeLLID = rootView.findViewById(id);
      if (leadTypeLLID == null) {
        break missingId;
      }

      id = R.id.locationID_L_TV;
      // Looked up into a LinearLayout local, matching the field type, so the layout must place a
      // LinearLayout (or subclass) at this id.
      LinearLayout locationIDLTV = rootView.findViewById(id);
      if (locationIDLTV == null) {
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

      id = R.id.newCallID_IV;
      ImageView newCallIDIV = rootView.findViewById(id);
      if (newCallIDIV == null) {
        break missingId;
      }

      id = R.id.newCheckID_CB;
      CheckBox newCheckIDCB = rootView.findViewById(id);
      if (newCheckIDCB == null) {
        break missingId;
      }

      id = R.id.newFlagID_IV;
      ImageView newFlagIDIV = rootView.findViewById(id);
      if (newFlagIDIV == null) {
        break missingId;
      }

      id = R.id.newJbAccptID_BTn;
      // Accept and decline entries are looked up as LinearLayout, so any click handling belongs on
      // that container type.
      LinearLayout newJbAccptIDBTn = rootView.findViewById(id);
      if (newJbAccptIDBTn == null) {
        break missingId;
      }

      id = R.id.newJbActivity_SNT_ID_TV;
      TextView newJbActivitySNTIDTV = rootView.findViewById(id);
      if (newJbActivitySNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbAddr1ID_TV;
      TextView newJbAddr1IDTV = rootView.findViewById(id);
      if (newJbAddr1IDTV == null) {
        break missingId;
      }

      id = R.id.newJbCDateID_TV;
      TextView newJbCDateIDTV = rootView.findViewById(id);
      if (newJbCDateIDTV == null) {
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

      id = R.id.newJbConNameID_TV;
      TextView newJbConNameIDTV = rootView.findViewById(id);
      if (newJbConNameIDTV == null) {
        break missingId;
      }

      id = R.id.newJbDDateID_TV;
      TextView newJbDDateIDTV = rootView.findViewById(id);
      if (newJbDDateIDTV == null) {
        break missingId;
      }

      id = R.id.newJbDecID_BTn;
      LinearLayout newJbDecIDBTn = rootView.findViewById(id);
      if (newJbDecIDBTn == null) {
        break missingId;
      }

      id = R.id.newJbDistID_TV;
      TextView newJbDistIDTV = rootView.findViewById(id);
      if (newJbDistIDTV == null) {
        break missingId;
      }

      id = R.id.newJbNameID_TV;
      TextView newJbNameIDTV = rootView.findViewById(id);
      if (newJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.newJbPriorityID_TV;
      TextView newJbPriorityIDTV = rootView.findViewById(id);
      if (newJbPriorityIDTV == null) {
        break missingId;
      }

      id = R.id.newJbPurposeID_TV;
      TextView newJbPurposeIDTV = rootView.findViewById(id);
      if (newJbPurposeIDTV == null) {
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

      id = R.id.newJbTakHrsID_TV;
      TextView newJbTakHrsIDTV = rootView.findViewById(id);
      if (newJbTakHrsIDTV == null) {
        break missingId;
      }

      id = R.id.newJbTimeID_TV;
      TextView newJbTimeIDTV = rootView.findViewById(id);
      if (newJbTimeIDTV == null) {
        break missingId;
      }

      id = R.id.newJblocationID_TV;
      TextView newJblocationIDTV = rootView.findViewById(id);
      if (newJblocationIDTV == null) {
        break missingId;
      }

      id = R.id.newJbpdtmodel_SNT_ID_TV;
      TextView newJbpdtmodelSNTIDTV = rootView.findViewById(id);
      if (newJbpdtmodelSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbpdtname_SNT_ID_TV;
      TextView newJbpdtnameSNTIDTV = rootView.findViewById(id);
      if (newJbpdtnameSNTIDTV == null) {
        break missingId;
      }

      id = R.id.newJbuniqueID_TV;
      TextView newJbuniqueIDTV = rootView.findViewById(id);
      if (newJbuniqueIDTV == null) {
        break missingId;
      }

      id = R.id.newJobloadMore_BT;
      // Assigned to a Button local, which is the one lookup in this method requiring a Button.
      Button newJobloadMoreBT = rootView.findViewById(id);
      if (newJobloadMoreBT == null) {
        break missingId;
      }

      id = R.id.sal_email_TV;
      TextView salEmailTV = rootView.findViewById(id);
      if (salEmailTV == null) {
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
      // Last check; passing it means all listed views were found.
      LinearLayout stmServiceLLID = rootView.findViewById(id);
      if (stmServiceLLID == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so binding a root of any other class fails with
      // ClassCastException even when every child id is present.
      return new SalMydealerRow1Binding((LinearLayout) rootView, aContactPurposeTypeDividerLLID,
          aContactPurposeTypeLLID, aContainerSNTDistanceTime, aJBDeclineRPID,
          aJbHrsLeadTypeDividerLLID, aJbHrsLeadTypeLLID, addJblocationIDTV, categIdLTV, leadTypeLLID,
          locationIDLTV, myModelSNTTV, myNameSNTTV, newCallIDIV, newCheckIDCB, newFlagIDIV,
          newJbAccptIDBTn, newJbActivitySNTIDTV, newJbAddr1IDTV, newJbCDateIDTV,
          newJbCallResponseSNTIDTV, newJbCallTypeSNTIDTV, newJbConNameIDTV, newJbDDateIDTV,
          newJbDecIDBTn, newJbDistIDTV, newJbNameIDTV, newJbPriorityIDTV, newJbPurposeIDTV,
          newJbScheduleIDTV, newJbStageSNTIDTV, newJbTakHrsIDTV, newJbTimeIDTV, newJblocationIDTV,
          newJbpdtmodelSNTIDTV, newJbpdtnameSNTIDTV, newJbuniqueIDTV, newJobloadMoreBT, salEmailTV,
          stmLLID, stmSalesLLID, stmScheduleTypeLLID, stmServiceLLID);
    }
    // Reached only by a break, so id is the failing lookup's id and getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a custom exception type, so
    // callers catching failures must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
