/*
 * Binds one amap_acceptjob_row1 layout instance, whose root is a LinearLayout, to twenty-nine
 * typed view fields. These include text views, image views, a check box, a chronometer, a button,
 * nested LinearLayouts and RippleView wrappers from com.andexert.library. inflate creates the
 * tree, optionally adds it to a parent, and always passes the root to bind. bind looks up each id
 * in a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * passes the root and all views to the private constructor, so every field of a returned instance
 * is non-null.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.andexert.library.RippleView;
import com.gartalor.tracker.R;

public final class AmapAcceptjobRow1Binding implements ViewBinding {
  /**
   * Returned by getRoot; its type fixes the row root to LinearLayout, which bind enforces with a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fills this from R.id.aContactPurposeType_LL_ID2. Field names match the ids with each
   * underscore removed and the following letter upper-cased; for example, accp_Amap_calltypeID_TV
   * gives accpAmapCalltypeIDTV.
   */
  @NonNull
  public final LinearLayout aContactPurposeTypeLLID2;

  @NonNull
  public final LinearLayout aContactPurposeTypeLLID3;

  @NonNull
  public final TextView accpAmapCalltypeIDTV;

  @NonNull
  public final LinearLayout accpJbStartIDBTnAmap;

  /**
   * One of four RippleView fields, bound from amap_aCompleteRP_ID, amap_aDeclineRP_ID,
   * amap_aHoldRP_ID and amap_aStartRP_ID. findViewById's generic result is cast to RippleView on
   * assignment in bind, so a view of another class under that id throws ClassCastException instead
   * of taking the missing-view path.
   */
  @NonNull
  public final RippleView amapACompleteRPID;

  @NonNull
  public final LinearLayout amapAContactPurposeTypeLLID;

  @NonNull
  public final LinearLayout amapAContactPurposeTypeLLID1;

  @NonNull
  public final RippleView amapADeclineRPID;

  @NonNull
  public final RippleView amapAHoldRPID;

  @NonNull
  public final RippleView amapAStartRPID;

  @NonNull
  public final LinearLayout amapAccepLL;

  @NonNull
  public final ImageView amapAccpCallIDIV;

  /**
   * Bound like every other view; this class sets no listener or state on it, so its checked state
   * comes from the layout or from callers.
   */
  @NonNull
  public final CheckBox amapAccpCheckIDCB;

  @NonNull
  public final ImageView amapAccpFlagIDIV;

  @NonNull
  public final LinearLayout amapAccpJbCompIDBTn1;

  @NonNull
  public final LinearLayout amapAccpJbDecIDBTn;

  @NonNull
  public final LinearLayout amapAccpJbHoldIDBTn;

  @NonNull
  public final TextView amapAccpJbuniqueIDTV;

  @NonNull
  public final TextView amapAccpJobStateTVID;

  @NonNull
  public final TextView amapNewJbDDateIDTV;

  /**
   * Typed Button, while fields whose ids end in BTn or BTn1, such as amapAccpJbHoldIDBTn, are
   * declared as LinearLayout. Code using them has to go by the declared types, not by the names.
   */
  @NonNull
  public final Button amapNewJobloadMoreBT;

  @NonNull
  public final TextView batteryIDTV;

  /**
   * The only Chronometer in the row; this class just holds it and never starts or stops it.
   */
  @NonNull
  public final Chronometer chronometer1;

  @NonNull
  public final TextView newDueIDTV;

  @NonNull
  public final TextView newDueOnIDTV;

  @NonNull
  public final TextView newJbAddrsTV;

  @NonNull
  public final TextView newJbContNameIDTV;

  @NonNull
  public final TextView newJbMembIDTV;

  @NonNull
  public final TextView newPartnerIDTV;

  /**
   * Private, so instances come only from bind. The parameters arrive in the same order as the
   * lookups in bind, and each is stored unchanged in its final field.
   */
  private AmapAcceptjobRow1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aContactPurposeTypeLLID2,
      @NonNull LinearLayout aContactPurposeTypeLLID3, @NonNull TextView accpAmapCalltypeIDTV,
      @NonNull LinearLayout accpJbStartIDBTnAmap, @NonNull RippleView amapACompleteRPID,
      @NonNull LinearLayout amapAContactPurposeTypeLLID,
      @NonNull LinearLayout amapAContactPurposeTypeLLID1, @NonNull RippleView amapADeclineRPID,
      @NonNull RippleView amapAHoldRPID, @NonNull RippleView amapAStartRPID,
      @NonNull LinearLayout amapAccepLL, @NonNull ImageView amapAccpCallIDIV,
      @NonNull CheckBox amapAccpCheckIDCB, @NonNull ImageView amapAccpFlagIDIV,
      @NonNull LinearLayout amapAccpJbCompIDBTn1, @NonNull LinearLayout amapAccpJbDecIDBTn,
      @NonNull LinearLayout amapAccpJbHoldIDBTn, @NonNull TextView amapAccpJbuniqueIDTV,
      @NonNull TextView amapAccpJobStateTVID, @NonNull TextView amapNewJbDDateIDTV,
      @NonNull Button amapNewJobloadMoreBT, @NonNull TextView batteryIDTV,
      @NonNull Chronometer chronometer1, @NonNull TextView newDueIDTV,
      @NonNull TextView newDueOnIDTV, @NonNull TextView newJbAddrsTV,
      @NonNull TextView newJbContNameIDTV, @NonNull TextView newJbMembIDTV,
      @NonNull TextView newPartnerIDTV) {
    this.rootView = rootView;
    this.aContactPurposeTypeLLID2 = aContactPurposeTypeLLID2;
    this.aContactPurposeTypeLLID3 = aContactPurposeTypeLLID3;
    this.accpAmapCalltypeIDTV = accpAmapCalltypeIDTV;
    this.accpJbStartIDBTnAmap = accpJbStartIDBTnAmap;
    this.amapACompleteRPID = amapACompleteRPID;
    this.amapAContactPurposeTypeLLID = amapAContactPurposeTypeLLID;
    this.amapAContactPurposeTypeLLID1 = amapAContactPurposeTypeLLID1;
    this.amapADeclineRPID = amapADeclineRPID;
    this.amapAHoldRPID = amapAHoldRPID;
    this.amapAStartRPID = amapAStartRPID;
    this.amapAccepLL = amapAccepLL;
    this.amapAccpCallIDIV = amapAccpCallIDIV;
    this.amapAccpCheckIDCB = amapAccpCheckIDCB;
    this.amapAccpFlagIDIV = amapAccpFlagIDIV;
    this.amapAccpJbCompIDBTn1 = amapAccpJbCompIDBTn1;
    this.amapAccpJbDecIDBTn = amapAccpJbDecIDBTn;
    this.amapAccpJbHoldIDBTn = amapAccpJbHoldIDBTn;
    this.amapAccpJbuniqueIDTV = amapAccpJbuniqueIDTV;
    this.amapAccpJobStateTVID = amapAccpJobStateTVID;
    this.amapNewJbDDateIDTV = amapNewJbDDateIDTV;
    this.amapNewJobloadMoreBT = amapNewJobloadMoreBT;
    this.batteryIDTV = batteryIDTV;
    this.chronometer1 = chronometer1;
    this.newDueIDTV = newDueIDTV;
    this.newDueOnIDTV = newDueOnIDTV;
    this.newJbAddrsTV = newJbAddrsTV;
    this.newJbContNameIDTV = newJbContNameIDTV;
    this.newJbMembIDTV = newJbMembIDTV;
    this.newPartnerIDTV = newPartnerIDTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmapAcceptjobRow1Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmapAcceptjobRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout parameters without adding the row. The
    // addView below adds the row only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.amap_acceptjob_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmapAcceptjobRow1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for all twenty-nine checks. Each failed lookup breaks out
    // with id still set to that lookup, and leaving the block this way is the only route to the
    // throw below. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.aContactPurposeType_LL_ID2;
      LinearLayout aContactPurposeTypeLLID2 = rootView.findViewById(id);
      if (aContactPurposeTypeLLID2 == null) {
        break missingId;
      }

      id = R.id.aContactPurposeType_LL_ID3;
      LinearLayout aContactPurposeTypeLLID3 = rootView.findViewById(id);
      if (aContactPurposeTypeLLID3 == null) {
        break missingId;
      }

      id = R.id.accp_Amap_calltypeID_TV;
      TextView accpAmapCalltypeIDTV = rootView.findViewById(id);
      if (accpAmapCalltypeIDTV == null) {
        break missingId;
      }

      id = R.id.accpJbStartID_BTn_Amap;
      LinearLayout accpJbStartIDBTnAmap = rootView.findViewById(id);
      if (accpJbStartIDBTnAmap == null) {
        break missingId;
      }

      id = R.id.amap_aCompleteRP_ID;
      RippleView amapACompleteRPID = rootView.findViewById(id);
      if (amapACompleteRPID == null) {
        break missingId;
      }

      id = R.id.amap_aContactPurposeType_LL_ID;
      LinearLayout amapAContactPurposeTypeLLID = rootView.findViewById(id);
      if (amapAContactPurposeTypeLLID == null) {
        break missingId;
      }

      id = R.id.amap_aContactPurposeType_LL_ID1;
      LinearLayout amapAContactPurposeTypeLLID1 = rootView.findViewById(id);
      if (amapAContactPurposeTypeLLID1 == null) {
        break missingId;
      }

      id = R.id.amap_aDeclineRP_ID;
      RippleView amapADeclineRPID = rootView.findViewById(id);
      if (amapADeclineRPID == null) {
        break missingId;
      }

      // Worked example: if amap_aHoldRP_ID were missing, the eight lookups before it succeed. The
      // ninth check then breaks with id equal to R.id.amap_aHoldRP_ID, and the exception names
      // that id.
      id = R.id.amap_aHoldRP_ID;
      RippleView amapAHoldRPID = rootView.findViewById(id);
      if (amapAHoldRPID == null) {
        break missingId;
      }

      id = R.id.amap_aStartRP_ID;
      RippleView amapAStartRPID = rootView.findViewById(id);
      if (amapAStartRPID == null) {
        break missingId;
      }

      id = R.id.amap_accep_LL;
      LinearLayout amapAccepLL = rootView.findViewById(id);
      if (amapAccepLL == null) {
        break missingId;
      }

      id = R.id.amap_accpCallID_IV;
      ImageView amapAccpCallIDIV = rootView.findViewById(id);
      if (amapAccpCallIDIV == null) {
        break missingId;
      }

      id = R.id.amap_accpCheckID_CB;
      CheckBox amapAccpCheckIDCB = rootView.findViewById(id);
      if (amapAccpCheckIDCB == null) {
        break missingId;
      }

      id = R.id.amap_accpFlagID_IV;
      ImageView amapAccpFlagIDIV = rootView.findViewById(id);
      if (amapAccpFlagIDIV == null) {
        break missingId;
      }

      id = R.id.amap_accpJbCompID_BTn1;
      LinearLayout amapAccpJbCompIDBTn1 = rootView.findViewById(id);
      if (amapAccpJbCompIDBTn1 == null) {
        break missingId;
      }

      id = R.id.amap_accpJbDecID_BTn;
      LinearLayout amapAccpJbDecIDBTn = rootView.findViewById(id);
      if (amapAccpJbDecIDBTn == null) {
        break missingId;
      }

      id = R.id.amap_accpJbHoldID_BTn;
      LinearLayout amapAccpJbHoldIDBTn = rootView.findViewById(id);
      if (amapAccpJbHoldIDBTn == null) {
        break missingId;
      }

      id = R.id.amap_accpJbuniqueID_TV;
      TextView amapAccpJbuniqueIDTV = rootView.findViewById(id);
      if (amapAccpJbuniqueIDTV == null) {
        break missingId;
      }

      id = R.id.amap_accpJobStateTV_ID;
      TextView amapAccpJobStateTVID = rootView.findViewById(id);
      if (amapAccpJobStateTVID == null) {
        break missingId;
      }

      id = R.id.amap_newJbDDateID_TV;
      TextView amapNewJbDDateIDTV = rootView.findViewById(id);
      if (amapNewJbDDateIDTV == null) {
        break missingId;
      }

      id = R.id.amap_newJobloadMore_BT;
      Button amapNewJobloadMoreBT = rootView.findViewById(id);
      if (amapNewJobloadMoreBT == null) {
        break missingId;
      }

      id = R.id.batteryID_TV;
      TextView batteryIDTV = rootView.findViewById(id);
      if (batteryIDTV == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so these ids may sit at any depth
      // in the row. If an id occurs more than once, only one of those views is bound.
      id = R.id.chronometer1;
      Chronometer chronometer1 = rootView.findViewById(id);
      if (chronometer1 == null) {
        break missingId;
      }

      id = R.id.newDueID_TV;
      TextView newDueIDTV = rootView.findViewById(id);
      if (newDueIDTV == null) {
        break missingId;
      }

      id = R.id.newDueOnID_TV;
      TextView newDueOnIDTV = rootView.findViewById(id);
      if (newDueOnIDTV == null) {
        break missingId;
      }

      id = R.id.newJbAddrs_TV;
      TextView newJbAddrsTV = rootView.findViewById(id);
      if (newJbAddrsTV == null) {
        break missingId;
      }

      id = R.id.newJbContNameID_TV;
      TextView newJbContNameIDTV = rootView.findViewById(id);
      if (newJbContNameIDTV == null) {
        break missingId;
      }

      id = R.id.newJbMembID_TV;
      TextView newJbMembIDTV = rootView.findViewById(id);
      if (newJbMembIDTV == null) {
        break missingId;
      }

      id = R.id.newPartnerID_TV;
      TextView newPartnerIDTV = rootView.findViewById(id);
      if (newPartnerIDTV == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the root to be a LinearLayout,
      // matching getRoot's return type.
      return new AmapAcceptjobRow1Binding((LinearLayout) rootView, aContactPurposeTypeLLID2,
          aContactPurposeTypeLLID3, accpAmapCalltypeIDTV, accpJbStartIDBTnAmap, amapACompleteRPID,
          amapAContactPurposeTypeLLID, amapAContactPurposeTypeLLID1, amapADeclineRPID, amapAHoldRPID,
          amapAStartRPID, amapAccepLL, amapAccpCallIDIV, amapAccpCheckIDCB, amapAccpFlagIDIV,
          amapAccpJbCompIDBTn1, amapAccpJbDecIDBTn, amapAccpJbHoldIDBTn, amapAccpJbuniqueIDTV,
          amapAccpJobStateTVID, amapNewJbDDateIDTV, amapNewJobloadMoreBT, batteryIDTV, chronometer1,
          newDueIDTV, newDueOnIDTV, newJbAddrsTV, newJbContNameIDTV, newJbMembIDTV, newPartnerIDTV);
    }
    // getResourceName yields the id in package:type/entry form, so a missing partner view gives a
    // message ending in id/newPartnerID_TV rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
