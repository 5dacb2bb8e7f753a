/*
 * Gives a filter dialog layout's views to callers as final fields, so they need no repeated
 * lookups. The inflate overloads build the layout from R.layout.stf_filter_dialog, add it to a
 * parent if asked, and then pass the root to bind. bind looks up each required child by id in a
 * fixed order. It builds the binding only when all eight children are found. If any is absent, it
 * throws a NullPointerException naming the first missing one, and later ids are not checked.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Only bind calls the private constructor, and it does so after every lookup has returned a
 * non-null view, so each public field is set once and is never null.
 */
public final class StfFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cmFleetRLID;

  @NonNull
  public final LinearLayout cmStateRLID;

  @NonNull
  public final AutoCompleteTextView sftDialogFleetSPID;

  @NonNull
  public final AutoCompleteTextView sftDialogStateSPID;

  @NonNull
  public final LinearLayout stfCityRLID;

  @NonNull
  public final AutoCompleteTextView stfDialogCitySPID;

  @NonNull
  public final Button stfFilterSubmitBTID;

  @NonNull
  public final LinearLayout stfFilterSubmitRLID;

  private StfFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cmFleetRLID,
      @NonNull LinearLayout cmStateRLID, @NonNull AutoCompleteTextView sftDialogFleetSPID,
      @NonNull AutoCompleteTextView sftDialogStateSPID, @NonNull LinearLayout stfCityRLID,
      @NonNull AutoCompleteTextView stfDialogCitySPID, @NonNull Button stfFilterSubmitBTID,
      @NonNull LinearLayout stfFilterSubmitRLID) {
    this.rootView = rootView;
    this.cmFleetRLID = cmFleetRLID;
    this.cmStateRLID = cmStateRLID;
    this.sftDialogFleetSPID = sftDialogFleetSPID;
    this.sftDialogStateSPID = sftDialogStateSPID;
    this.stfCityRLID = stfCityRLID;
    this.stfDialogCitySPID = stfDialogCitySPID;
    this.stfFilterSubmitBTID = stfFilterSubmitBTID;
    this.stfFilterSubmitRLID = stfFilterSubmitRLID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StfFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StfFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.stf_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StfFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.cm_fleet_RL_ID;
      LinearLayout cmFleetRLID = rootView.findViewById(id);
      if (cmFleetRLID == null) {
        break missingId;
      }

      id = R.id.cm_state_RL_ID;
      LinearLayout cmStateRLID = rootView.findViewById(id);
      if (cmStateRLID == null) {
        break missingId;
      }

      id = R.id.sft_dialog_fleet_SP_ID;
      AutoCompleteTextView sftDialogFleetSPID = rootView.findViewById(id);
      if (sftDialogFleetSPID == null) {
        break missingId;
      }

      id = R.id.sft_dialog_state_SP_ID;
      AutoCompleteTextView sftDialogStateSPID = rootView.findViewById(id);
      if (sftDialogStateSPID == null) {
        break missingId;
      }

      id = R.id.stf_city_RL_ID;
      LinearLayout stfCityRLID = rootView.findViewById(id);
      if (stfCityRLID == null) {
        break missingId;
      }

      id = R.id.stf_dialog_city_SP_ID;
      AutoCompleteTextView stfDialogCitySPID = rootView.findViewById(id);
      if (stfDialogCitySPID == null) {
        break missingId;
      }

      id = R.id.stf_filter_submit_BT_ID;
      Button stfFilterSubmitBTID = rootView.findViewById(id);
      if (stfFilterSubmitBTID == null) {
        break missingId;
      }

      id = R.id.stf_filter_submit_RL_ID;
      LinearLayout stfFilterSubmitRLID = rootView.findViewById(id);
      if (stfFilterSubmitRLID == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a LinearLayout fails with a
      // ClassCastException after all children are found.
      return new StfFilterDialogBinding((LinearLayout) rootView, cmFleetRLID, cmStateRLID,
          sftDialogFleetSPID, sftDialogStateSPID, stfCityRLID, stfDialogCitySPID,
          stfFilterSubmitBTID, stfFilterSubmitRLID);
    }
    // For example, if cm_fleet_RL_ID resolves but cm_state_RL_ID does not, id still holds
    // R.id.cm_state_RL_ID, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
