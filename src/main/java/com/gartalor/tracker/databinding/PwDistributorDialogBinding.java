/*
 * Binds the pw_distributor_dialog layout: a LinearLayout root holding a RecyclerView and a
 * TextView. The inflate overloads create the layout and delegate to bind. bind looks up both
 * children and either returns the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PwDistributorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dgSelectdistributorRVID;

  @NonNull
  public final TextView nodistributorRVID;

  private PwDistributorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dgSelectdistributorRVID, @NonNull TextView nodistributorRVID) {
    this.rootView = rootView;
    this.dgSelectdistributorRVID = dgSelectdistributorRVID;
    this.nodistributorRVID = nodistributorRVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDistributorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDistributorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; attaching, if requested, is done
    // by hand with a parent that must be non-null.
    View root = inflater.inflate(R.layout.pw_distributor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDistributorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view; if the
    // RecyclerView is absent, the TextView is never checked.
    missingId: {
      id = R.id.dg_selectdistributor_RV_ID;
      RecyclerView dgSelectdistributorRVID = rootView.findViewById(id);
      if (dgSelectdistributorRVID == null) {
        break missingId;
      }

      id = R.id.nodistributor_RV_ID;
      TextView nodistributorRVID = rootView.findViewById(id);
      if (nodistributorRVID == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PwDistributorDialogBinding((LinearLayout) rootView, dgSelectdistributorRVID,
          nodistributorRVID);
    }
    // getResourceName gives the full resource name of the missing ID, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
