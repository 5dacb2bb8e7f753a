/*
 * Binds the pw_category_dialog layout: a LinearLayout root holding a RecyclerView, a Button and a
 * TextView. The inflate overloads create the layout and pass its root to bind. bind looks up the
 * three children in order and returns a binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PwCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dgSelectcategoryRVID;

  @NonNull
  public final Button dgSubmitcategoryBTID;

  @NonNull
  public final TextView nocategoryRVID;

  private PwCategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dgSelectcategoryRVID, @NonNull Button dgSubmitcategoryBTID,
      @NonNull TextView nocategoryRVID) {
    this.rootView = rootView;
    this.dgSelectcategoryRVID = dgSelectcategoryRVID;
    this.dgSubmitcategoryBTID = dgSubmitcategoryBTID;
    this.nocategoryRVID = nocategoryRVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with attachToParent true the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.pw_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static PwCategoryDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; id then holds that view's ID, for
    // example dg_submitcategory_BT_ID if the button is absent.
    missingId: {
      id = R.id.dg_selectcategory_RV_ID;
      RecyclerView dgSelectcategoryRVID = rootView.findViewById(id);
      if (dgSelectcategoryRVID == null) {
        break missingId;
      }

      id = R.id.dg_submitcategory_BT_ID;
      Button dgSubmitcategoryBTID = rootView.findViewById(id);
      if (dgSubmitcategoryBTID == null) {
        break missingId;
      }

      id = R.id.nocategory_RV_ID;
      TextView nocategoryRVID = rootView.findViewById(id);
      if (nocategoryRVID == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PwCategoryDialogBinding((LinearLayout) rootView, dgSelectcategoryRVID,
          dgSubmitcategoryBTID, nocategoryRVID);
    }
    // Reached only through a break, turning the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
