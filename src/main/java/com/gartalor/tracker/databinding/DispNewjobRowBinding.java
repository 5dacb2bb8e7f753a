/*
 * Binds the disp_newjob_row layout, whose root is a CardView, to one object holding a typed,
 * non-null reference to every child view the layout must contain. Callers get an instance from an
 * inflate overload, or by passing an already inflated row to bind. bind checks the children one by
 * one in a fixed order and throws a NullPointerException naming the first one missing, so a built
 * instance always has all fields set. The fields are final, so a binding stays tied to the views
 * it was built from.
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

public final class DispNewjobRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); unlike the dialog and fragment bindings, no public field here
   * aliases the root.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Fields are sorted by name in character-code order, so newJbCDateIDTV precedes
   * newJbCallResponseSNTIDTV. The constructor parameters, the lookups in bind and the final
   * constructor call use the same order, and all four must stay aligned when a view is added or
   * removed.
   */
  @NonNull
  public final LinearLayout aContactPurposeTypeLLID;

  @NonNull
  public final LinearLayout aContainerSNTDistanceTime;

  @NonNull
  public final LinearLayout aJbHrsLeadTypeLLID;

  @NonNull
  public final TextView duedateTxt;

  @NonNull
  public final LinearLayout leadTypeLLID;

  @NonNull
  public final TextView myModelSNTTV;

  @NonNull
  public final TextView myNameSNTTV;

  /**
   * newCallIDIV and newFlagIDIV are ImageViews and newCheckIDCB is a CheckBox. bind assigns each
   * lookup to a local of that type, so a layout that puts another view class under the same id
   * fails with ClassCastException rather than the NullPointerException used for absent ids.
   */
  @NonNull
  public final ImageView newCallIDIV;

  @NonNull
  public final CheckBox newCheckIDCB;

  @NonNull
  public final ImageView newFlagIDIV;

  /**
   * newJbAccptIDBTn and newJbDecIDBTn are typed as TextView despite their suffix, so only TextView
   * members are reachable without a cast, and any TextView subclass in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final TextView newJbAccptIDBTn;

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
  public final TextView newJbDecIDBTn;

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
  public final TextView newJbpdtmodelSNTIDTV;

  @NonNull
  public final TextView newJbpdtnameSNTIDTV;

  @NonNull
  public final TextView newJbuniqueIDTV;

  @NonNull
  public final LinearLayout stmLLID;

  @NonNull
  public final LinearLayout stmSalesLLID;

  @NonNull
  public final LinearLayout stmScheduleTypeLLID;

  @NonNull
  public final LinearLayout stmServiceLLID;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The many TextView parameters are positional, so swapping two of them still compiles but
   * wires the fields to the wrong views.
   */
  private DispNewjobRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout aContactPurposeTypeLLID,
      @NonNull LinearLayout aContainerSNTDistanceTime, @NonNull LinearLayout aJbHrsLeadTypeLLID,
      @NonNull TextView duedateTxt, @NonNull LinearLayout leadTypeLLID,
      @NonNull TextView myModelSNTTV, @NonNull TextView myNameSNTTV, @NonNull ImageView newCallIDIV,
      @NonNull CheckBox newCheckIDCB, @NonNull ImageView newFlagIDIV,
      @NonNull TextView newJbAccptIDBTn, @NonNull TextView newJbActivitySNTIDTV,
      @NonNull TextView newJbAddr1IDTV, @NonNull TextView newJbCDateIDTV,
      @NonNull TextView newJbCallResponseSNTIDTV, @NonNull TextView newJbCallTypeSNTIDTV,
      @NonNull TextView newJbConNameIDTV, @NonNull TextView newJbDDateIDTV,
      @NonNull TextView newJbDecIDBTn, @NonNull TextView newJbDistIDTV,
      @NonNull TextView newJbNameIDTV, @NonNull TextView newJbPriorityIDTV,
      @NonNull TextView newJbPurposeIDTV, @NonNull TextView newJbScheduleIDTV,
      @NonNull TextView newJbStageSNTIDTV, @NonNull TextView newJbTakHrsIDTV,
      @NonNull TextView newJbTimeIDTV, @NonNull TextView newJbpdtmodelSNTIDTV,
      @NonNull TextView newJbpdtnameSNTIDTV, @NonNull TextView newJbuniqueIDTV,
      @NonNull LinearLayout stmLLID, @NonNull LinearLayout stmSalesLLID,
      @NonNull LinearLayout stmScheduleTypeLLID, @NonNull LinearLayout stmServiceLLID) {
    // Plain stores with no checks of their own; the non-null guarantee on every field rests
    // entirely on bind.
    this.rootView = rootView;
    this.aContactPurposeTypeLLID = aContactPurposeTypeLLID;
    this.aContainerSNTDistanceTime = aContainerSNTDistanceTime;
    this.aJbHrsLeadTypeLLID = aJbHrsLeadTypeLLID;
    this.duedateTxt = duedateTxt;
    this.leadTypeLLID = leadTypeLLID;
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
    this.newJbpdtmodelSNTIDTV = newJbpdtmodelSNTIDTV;
    this.newJbpdtnameSNTIDTV = newJbpdtnameSNTIDTV;
    this.newJbuniqueIDTV = newJbuniqueIDTV;
    this.stmLLID = stmLLID;
    this.stmSalesLLID = stmSalesLLID;
    this.stmScheduleTypeLLID = stmScheduleTypeLLID;
    this.stmServiceLLID = stmServiceLLID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView the row was built from, which is the view a caller adds to its parent
    // or container.
    return rootView;
  }

  @NonNull
  public static DispNewjobRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes in the XML have no parent to build layout
    // params from until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNewjobRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case, with parent, when given, only supplying layout params.
    // Attachment happens through the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.disp_newjob_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the fields are resolved from the same tree the caller now
    // holds.
    return bind(root);
  }

  /**
   * Requires rootView to be a CardView containing each child id looked up below; it can wrap an
   * existing row view as well as a freshly inflated one.
   */
  @NonNull
  public static DispNewjobRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id, and reaching the return means every lookup succeeded.
    missingId: {
      // Each search starts at rootView and covers its whole subtree, so a child may sit inside any
      // of the nested LinearLayouts.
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

      id = R.id.aJbHrsLeadType_LL_ID;
      LinearLayout aJbHrsLeadTypeLLID = rootView.findViewById(id);
      if (aJbHrsLeadTypeLLID == null) {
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

      // Assigned to a TextView local, so this id only needs a TextView or a subclass in the
      // layout.
      id = R.id.newJbAccptID_BTn;
      TextView newJbAccptIDBTn = rootView.findViewById(id);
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
      TextView newJbDecIDBTn = rootView.findViewById(id);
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

      // These last four lookups fetch LinearLayouts. A missing view is reported only if every
      // earlier id resolved: if both newJbTimeID_TV and stm_LL_ID are absent, the message names
      // newJbTimeID_TV.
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

      // The CardView cast happens only here, after all lookups, so a root of another type passes
      // every lookup and then throws ClassCastException.
      return new DispNewjobRowBinding((CardView) rootView, aContactPurposeTypeLLID,
          aContainerSNTDistanceTime, aJbHrsLeadTypeLLID, duedateTxt, leadTypeLLID, myModelSNTTV,
          myNameSNTTV, newCallIDIV, newCheckIDCB, newFlagIDIV, newJbAccptIDBTn,
          newJbActivitySNTIDTV, newJbAddr1IDTV, newJbCDateIDTV, newJbCallResponseSNTIDTV,
          newJbCallTypeSNTIDTV, newJbConNameIDTV, newJbDDateIDTV, newJbDecIDBTn, newJbDistIDTV,
          newJbNameIDTV, newJbPriorityIDTV, newJbPurposeIDTV, newJbScheduleIDTV, newJbStageSNTIDTV,
          newJbTakHrsIDTV, newJbTimeIDTV, newJbpdtmodelSNTIDTV, newJbpdtnameSNTIDTV,
          newJbuniqueIDTV, stmLLID, stmSalesLLID, stmScheduleTypeLLID, stmServiceLLID);
    }
    // Converts the integer id of the first absent view into its resource name, for example
    // package:id/newJbDistID_TV, because the raw integer says little in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never hold a partly bound row; only the
    // resource name varies in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
