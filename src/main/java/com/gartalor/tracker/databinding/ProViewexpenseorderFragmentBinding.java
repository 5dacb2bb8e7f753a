/*
 * Holds direct references to the views of the pro_viewexpenseorder_fragment layout, whose
 * CoordinatorLayout root also serves as srfViewsalesIDCL. The inflate overloads create the layout
 * and delegate to bind. bind finds each child by ID and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class ProViewexpenseorderFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aCusLLID;

  @NonNull
  public final TextView aCustomerIDTV;

  @NonNull
  public final TextView noviewsalesRVID;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout srfViewsalesIDCL;

  @NonNull
  public final RecyclerView viewsalesRVID;

  private ProViewexpenseorderFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aCusLLID, @NonNull TextView aCustomerIDTV,
      @NonNull TextView noviewsalesRVID, @NonNull CoordinatorLayout srfViewsalesIDCL,
      @NonNull RecyclerView viewsalesRVID) {
    this.rootView = rootView;
    this.aCusLLID = aCusLLID;
    this.aCustomerIDTV = aCustomerIDTV;
    this.noviewsalesRVID = noviewsalesRVID;
    this.srfViewsalesIDCL = srfViewsalesIDCL;
    this.viewsalesRVID = viewsalesRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProViewexpenseorderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProViewexpenseorderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pro_viewexpenseorder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProViewexpenseorderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the missing view.
    missingId: {
      id = R.id.aCus_LL_ID;
      LinearLayout aCusLLID = rootView.findViewById(id);
      if (aCusLLID == null) {
        break missingId;
      }

      id = R.id.aCustomer_ID_TV;
      TextView aCustomerIDTV = rootView.findViewById(id);
      if (aCustomerIDTV == null) {
        break missingId;
      }

      id = R.id.noviewsales_RV_ID;
      TextView noviewsalesRVID = rootView.findViewById(id);
      if (noviewsalesRVID == null) {
        break missingId;
      }

      // The root doubles as this field. Because a cast cannot break the block, the stale id left
      // here is never used; the next step overwrites it.
      CoordinatorLayout srfViewsalesIDCL = (CoordinatorLayout) rootView;

      id = R.id.viewsales_RV_ID;
      RecyclerView viewsalesRVID = rootView.findViewById(id);
      if (viewsalesRVID == null) {
        break missingId;
      }

      return new ProViewexpenseorderFragmentBinding((CoordinatorLayout) rootView, aCusLLID,
          aCustomerIDTV, noviewsalesRVID, srfViewsalesIDCL, viewsalesRVID);
    }
    // Converts the failing ID to its resource name for the exception message; only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
