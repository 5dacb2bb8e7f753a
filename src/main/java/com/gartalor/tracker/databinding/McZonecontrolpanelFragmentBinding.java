/*
 * Binds mc_zonecontrolpanel_fragment, a CoordinatorLayout root holding four AutoCompleteTextView
 * inputs, six LinearLayout containers, two TextViews and a RecyclerView, to one object of typed
 * fields. inflate builds the view tree and passes it to bind, which looks up the thirteen children
 * by id in field order. bind stops at the first missing id and throws with that id's resource
 * name. The root is stored twice, as rootView and as mcZcIDCL, so both names refer to the same
 * CoordinatorLayout.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class McZonecontrolpanelFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cmLocationRLIDZCP;

  @NonNull
  public final AutoCompleteTextView cmLocationSPIDZCP;

  @NonNull
  public final CoordinatorLayout mcZcIDCL;

  @NonNull
  public final TextView noOfPlanTv;

  @NonNull
  public final LinearLayout opCityRLZCP;

  @NonNull
  public final AutoCompleteTextView opCitySPZCP;

  @NonNull
  public final LinearLayout opStateRLZCP;

  @NonNull
  public final AutoCompleteTextView opStateSPZCP;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final LinearLayout parentSVID;

  @NonNull
  public final LinearLayout totalCountLO;

  @NonNull
  public final TextView zcNoviewplanTVID;

  @NonNull
  public final AutoCompleteTextView zcSalesassociateSPID;

  @NonNull
  public final RecyclerView zcViewplanRVID;

  /**
   * The constructor is private, so instances come only from bind, and only after all thirteen
   * lookups and the root cast have passed. The fields are stored without checks because bind has
   * already rejected nulls.
   */
  private McZonecontrolpanelFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cmLocationRLIDZCP, @NonNull AutoCompleteTextView cmLocationSPIDZCP,
      @NonNull CoordinatorLayout mcZcIDCL, @NonNull TextView noOfPlanTv,
      @NonNull LinearLayout opCityRLZCP, @NonNull AutoCompleteTextView opCitySPZCP,
      @NonNull LinearLayout opStateRLZCP, @NonNull AutoCompleteTextView opStateSPZCP,
      @NonNull LinearLayout parentLLID, @NonNull LinearLayout parentSVID,
      @NonNull LinearLayout totalCountLO, @NonNull TextView zcNoviewplanTVID,
      @NonNull AutoCompleteTextView zcSalesassociateSPID, @NonNull RecyclerView zcViewplanRVID) {
    this.rootView = rootView;
    this.cmLocationRLIDZCP = cmLocationRLIDZCP;
    this.cmLocationSPIDZCP = cmLocationSPIDZCP;
    this.mcZcIDCL = mcZcIDCL;
    this.noOfPlanTv = noOfPlanTv;
    this.opCityRLZCP = opCityRLZCP;
    this.opCitySPZCP = opCitySPZCP;
    this.opStateRLZCP = opStateRLZCP;
    this.opStateSPZCP = opStateSPZCP;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.totalCountLO = totalCountLO;
    this.zcNoviewplanTVID = zcNoviewplanTVID;
    this.zcSalesassociateSPID = zcSalesassociateSPID;
    this.zcViewplanRVID = zcViewplanRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static McZonecontrolpanelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so the view is returned
    // detached and without parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McZonecontrolpanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind needs, rather than the parent. A
    // non-null parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.mc_zonecontrolpanel_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so it stays in the parent even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static McZonecontrolpanelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id that failed, so
    // the code after the block runs only on failure. The order below decides which id is reported
    // when several are missing; for example, if both op_city_RL_ZCP and zc_viewplan_RV_ID are
    // absent, op_city_RL_ZCP is named.
    missingId: {
      id = R.id.cm_location_RL_ID_ZCP;
      // findViewById's result is cast to the declared type. A view with this id but of a different
      // class throws ClassCastException here rather than the missing-view error.
      LinearLayout cmLocationRLIDZCP = rootView.findViewById(id);
      if (cmLocationRLIDZCP == null) {
        break missingId;
      }

      id = R.id.cm_location_SP_ID_ZCP;
      AutoCompleteTextView cmLocationSPIDZCP = rootView.findViewById(id);
      if (cmLocationSPIDZCP == null) {
        break missingId;
      }

      // This cast runs after the two cm_location lookups. A non-CoordinatorLayout root that also
      // lacks one of those views therefore reports the missing id, while one that has both throws
      // ClassCastException at this line.
      CoordinatorLayout mcZcIDCL = (CoordinatorLayout) rootView;

      id = R.id.noOfPlan_tv;
      TextView noOfPlanTv = rootView.findViewById(id);
      if (noOfPlanTv == null) {
        break missingId;
      }

      id = R.id.op_city_RL_ZCP;
      LinearLayout opCityRLZCP = rootView.findViewById(id);
      if (opCityRLZCP == null) {
        break missingId;
      }

      id = R.id.op_city_SP_ZCP;
      AutoCompleteTextView opCitySPZCP = rootView.findViewById(id);
      if (opCitySPZCP == null) {
        break missingId;
      }

      id = R.id.op_state_RL_ZCP;
      LinearLayout opStateRLZCP = rootView.findViewById(id);
      if (opStateRLZCP == null) {
        break missingId;
      }

      id = R.id.op_state_SP_ZCP;
      AutoCompleteTextView opStateSPZCP = rootView.findViewById(id);
      if (opStateSPZCP == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      LinearLayout parentSVID = rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      id = R.id.totalCount_LO;
      LinearLayout totalCountLO = rootView.findViewById(id);
      if (totalCountLO == null) {
        break missingId;
      }

      id = R.id.zc_noviewplan_TV_ID;
      TextView zcNoviewplanTVID = rootView.findViewById(id);
      if (zcNoviewplanTVID == null) {
        break missingId;
      }

      id = R.id.zc_salesassociate_SP_ID;
      AutoCompleteTextView zcSalesassociateSPID = rootView.findViewById(id);
      if (zcSalesassociateSPID == null) {
        break missingId;
      }

      id = R.id.zc_viewplan_RV_ID;
      RecyclerView zcViewplanRVID = rootView.findViewById(id);
      if (zcViewplanRVID == null) {
        break missingId;
      }

      // This is the same cast as mcZcIDCL, applied to the same reference, so rootView and mcZcIDCL
      // are always identical.
      return new McZonecontrolpanelFragmentBinding((CoordinatorLayout) rootView, cmLocationRLIDZCP,
          cmLocationSPIDZCP, mcZcIDCL, noOfPlanTv, opCityRLZCP, opCitySPZCP, opStateRLZCP,
          opStateSPZCP, parentLLID, parentSVID, totalCountLO, zcNoviewplanTVID,
          zcSalesassociateSPID, zcViewplanRVID);
    }
    // getResourceName gives the package:type/entry form of the failed id. This local variable's
    // name matches the label, which Java allows because labels are a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown instead of returning null, so callers get either a fully bound object or
    // an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
