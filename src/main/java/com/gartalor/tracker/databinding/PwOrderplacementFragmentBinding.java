/*
 * Turns the inflated screen layout for order placement into an object with typed references to its
 * parts: the inflate methods build the view tree and pass its root to bind, which looks up eight
 * child views by id in a fixed order and hands them to the private constructor. Among them are a
 * button, an autocomplete field, two labels, a list view, a separate text view and two linear
 * layouts. The root coordinator layout is held twice, once as the private root and once as a
 * public field. A missing child stops binding with an exception naming its resource.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * The only way to get an instance is through bind, directly or via inflate, since the constructor
 * is private.
 */
public final class PwOrderplacementFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button aCategoryBTID;

  @NonNull
  public final AutoCompleteTextView aDistributorBTID;

  @NonNull
  public final TextView noviewproductRVID;

  @NonNull
  public final LinearLayout parentLLID;

  @NonNull
  public final LinearLayout parentSVID;

  /**
   * This field always refers to the same object as rootView; bind fills it from the root, not from
   * a lookup.
   */
  @NonNull
  public final CoordinatorLayout pwOrderplaceIDCL;

  @NonNull
  public final TextView pwVpCountIDTV;

  @NonNull
  public final TextView pwVpIDTV;

  @NonNull
  public final RecyclerView viewproductRVID;

  private PwOrderplacementFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button aCategoryBTID, @NonNull AutoCompleteTextView aDistributorBTID,
      @NonNull TextView noviewproductRVID, @NonNull LinearLayout parentLLID,
      @NonNull LinearLayout parentSVID, @NonNull CoordinatorLayout pwOrderplaceIDCL,
      @NonNull TextView pwVpCountIDTV, @NonNull TextView pwVpIDTV,
      @NonNull RecyclerView viewproductRVID) {
    this.rootView = rootView;
    this.aCategoryBTID = aCategoryBTID;
    this.aDistributorBTID = aDistributorBTID;
    this.noviewproductRVID = noviewproductRVID;
    this.parentLLID = parentLLID;
    this.parentSVID = parentSVID;
    this.pwOrderplaceIDCL = pwOrderplaceIDCL;
    this.pwVpCountIDTV = pwVpCountIDTV;
    this.pwVpIDTV = pwVpIDTV;
    this.viewproductRVID = viewproductRVID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwOrderplacementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's layout attributes get no parent to
    // build layout params from and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwOrderplacementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off here, so the inflater returns the inflated root itself;
    // passing the parent still lets its layout params be applied to that root.
    View root = inflater.inflate(R.layout.pw_orderplacement_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwOrderplacementFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set, for the error message.
    int id;
    // Each failed lookup breaks out with id naming that view, and the lookups that follow it are
    // never run; for example, if aCategory_BT_ID and aDistributor_BT_ID resolve but
    // noviewproduct_RV_ID does not, the exception names noviewproduct_RV_ID.
    missingId: {
      id = R.id.aCategory_BT_ID;
      Button aCategoryBTID = rootView.findViewById(id);
      if (aCategoryBTID == null) {
        break missingId;
      }

      id = R.id.aDistributor_BT_ID;
      AutoCompleteTextView aDistributorBTID = rootView.findViewById(id);
      if (aDistributorBTID == null) {
        break missingId;
      }

      id = R.id.noviewproduct_RV_ID;
      TextView noviewproductRVID = rootView.findViewById(id);
      if (noviewproductRVID == null) {
        break missingId;
      }

      id = R.id.parent_LL_ID;
      LinearLayout parentLLID = rootView.findViewById(id);
      if (parentLLID == null) {
        break missingId;
      }

      id = R.id.parent_SV_ID;
      // findViewById's generic result is cast on assignment, so the view found under this id must
      // be a LinearLayout, or ClassCastException is thrown here.
      LinearLayout parentSVID = rootView.findViewById(id);
      if (parentSVID == null) {
        break missingId;
      }

      // No lookup is made for the root because the root is the coordinator layout itself, so this
      // step cannot fail and leaves id unchanged; a root of any other type throws
      // ClassCastException.
      CoordinatorLayout pwOrderplaceIDCL = (CoordinatorLayout) rootView;

      id = R.id.pw_vp_count_ID_TV;
      TextView pwVpCountIDTV = rootView.findViewById(id);
      if (pwVpCountIDTV == null) {
        break missingId;
      }

      id = R.id.pw_vp_ID_TV;
      TextView pwVpIDTV = rootView.findViewById(id);
      if (pwVpIDTV == null) {
        break missingId;
      }

      id = R.id.viewproduct_RV_ID;
      RecyclerView viewproductRVID = rootView.findViewById(id);
      if (viewproductRVID == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as pwOrderplaceIDCL, so getRoot() and the
      // public field return one object.
      return new PwOrderplacementFragmentBinding((CoordinatorLayout) rootView, aCategoryBTID,
          aDistributorBTID, noviewproductRVID, parentLLID, parentSVID, pwOrderplaceIDCL,
          pwVpCountIDTV, pwVpIDTV, viewproductRVID);
    }
    // getResourceName turns the integer id left by the failed lookup into its package:type/entry
    // name for the message; a successful pass returns inside the block and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
