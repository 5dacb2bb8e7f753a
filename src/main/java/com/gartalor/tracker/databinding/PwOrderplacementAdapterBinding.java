/*
 * Turns one inflated list-row layout into an object holding typed references to its children: both
 * inflate methods build the view tree from the row layout and pass its root to bind, which looks
 * up seven child views by id and hands them, with the root, to the private constructor. The result
 * exposes four buttons, two text labels and one editable field as final public fields, so callers
 * look each view up once per inflation instead of on every use. If a required child is missing,
 * binding stops with an exception that names its resource.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PwOrderplacementAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button opAddcartBTID;

  @NonNull
  public final TextView opDescriptionTVID;

  @NonNull
  public final Button opMinusBTID;

  @NonNull
  public final TextView opNameTVID;

  @NonNull
  public final Button opPlusBTID;

  @NonNull
  public final EditText opQuantityTVID;

  @NonNull
  public final Button pwDeleteBTID;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null; the fields are final and keep these references for the life of the object.
   */
  private PwOrderplacementAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull Button opAddcartBTID, @NonNull TextView opDescriptionTVID,
      @NonNull Button opMinusBTID, @NonNull TextView opNameTVID, @NonNull Button opPlusBTID,
      @NonNull EditText opQuantityTVID, @NonNull Button pwDeleteBTID) {
    this.rootView = rootView;
    this.opAddcartBTID = opAddcartBTID;
    this.opDescriptionTVID = opDescriptionTVID;
    this.opMinusBTID = opMinusBTID;
    this.opNameTVID = opNameTVID;
    this.opPlusBTID = opPlusBTID;
    this.opQuantityTVID = opQuantityTVID;
    this.pwDeleteBTID = pwDeleteBTID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwOrderplacementAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no view group to build layout params from, so the root's
    // layout attributes from the layout resource are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwOrderplacementAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be built, while attaching is always left
    // to the next step; inflating with attach set to true would return the parent instead of the
    // row root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pw_orderplacement_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwOrderplacementAdapterBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id set, for the error message.
    int id;
    // Lookups run in this fixed order and the first missing view ends the search, so only that one
    // is reported: if op_addcart_BT_ID is found but op_description_TV_ID is not, id still holds
    // op_description_TV_ID when the block is left.
    missingId: {
      id = R.id.op_addcart_BT_ID;
      Button opAddcartBTID = rootView.findViewById(id);
      if (opAddcartBTID == null) {
        break missingId;
      }

      id = R.id.op_description_TV_ID;
      TextView opDescriptionTVID = rootView.findViewById(id);
      if (opDescriptionTVID == null) {
        break missingId;
      }

      id = R.id.op_Minus_BT_ID;
      Button opMinusBTID = rootView.findViewById(id);
      if (opMinusBTID == null) {
        break missingId;
      }

      id = R.id.op_name_TV_ID;
      TextView opNameTVID = rootView.findViewById(id);
      if (opNameTVID == null) {
        break missingId;
      }

      id = R.id.op_plus_BT_ID;
      Button opPlusBTID = rootView.findViewById(id);
      if (opPlusBTID == null) {
        break missingId;
      }

      id = R.id.op_quantity_TV_ID;
      // findViewById returns a generic type that is cast on assignment, so a view with this id
      // that is not an EditText fails here with ClassCastException rather than with the
      // missing-view message.
      EditText opQuantityTVID = rootView.findViewById(id);
      if (opQuantityTVID == null) {
        break missingId;
      }

      id = R.id.pw_delete_BT_ID;
      Button pwDeleteBTID = rootView.findViewById(id);
      if (pwDeleteBTID == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new PwOrderplacementAdapterBinding((LinearLayout) rootView, opAddcartBTID,
          opDescriptionTVID, opMinusBTID, opNameTVID, opPlusBTID, opQuantityTVID, pwDeleteBTID);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // message; this step runs only after a break, because a successful pass returns from inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
