/*
 * Binds the pw_category_adapter layout, whose LinearLayout root also serves as aCategoryLLID, with
 * a CheckBox and a TextView inside it. The inflate overloads create the layout and call bind. bind
 * finds both children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PwCategoryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout aCategoryLLID;

  @NonNull
  public final CheckBox aCheckBoxTVID;

  @NonNull
  public final TextView aDispNameTVID;

  private PwCategoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aCategoryLLID, @NonNull CheckBox aCheckBoxTVID,
      @NonNull TextView aDispNameTVID) {
    this.rootView = rootView;
    this.aCategoryLLID = aCategoryLLID;
    this.aCheckBoxTVID = aCheckBoxTVID;
    this.aDispNameTVID = aDispNameTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; a parent passed in still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.pw_category_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwCategoryAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast, so it cannot be missing and id need not be set first.
      LinearLayout aCategoryLLID = (LinearLayout) rootView;

      // From here on, id is set before each lookup so that a break leaves it naming the absent
      // view.
      id = R.id.aCheckBox_TV_ID;
      CheckBox aCheckBoxTVID = rootView.findViewById(id);
      if (aCheckBoxTVID == null) {
        break missingId;
      }

      id = R.id.aDispName_TV_ID;
      TextView aDispNameTVID = rootView.findViewById(id);
      if (aDispNameTVID == null) {
        break missingId;
      }

      return new PwCategoryAdapterBinding((LinearLayout) rootView, aCategoryLLID, aCheckBoxTVID,
          aDispNameTVID);
    }
    // Builds the message from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
