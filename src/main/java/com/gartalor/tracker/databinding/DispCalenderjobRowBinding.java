/*
 * Holds typed references to the views of the disp_calenderjob_row layout, whose root is a CardView
 * with five required children. Inflation and binding follow one path. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind either
 * returns an instance or throws with the name of the first child it could not find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispCalenderjobRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout aContactPurposeTypeLLID;

  @NonNull
  public final ImageView calFlagIDIV;

  @NonNull
  public final TextView calJbNameIDTV;

  @NonNull
  public final TextView calJbPurposeIDTV;

  @NonNull
  public final TextView calJbuniqueIDTV;

  /**
   * Reachable only through bind, so every stored view has been found.
   */
  private DispCalenderjobRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout aContactPurposeTypeLLID, @NonNull ImageView calFlagIDIV,
      @NonNull TextView calJbNameIDTV, @NonNull TextView calJbPurposeIDTV,
      @NonNull TextView calJbuniqueIDTV) {
    this.rootView = rootView;
    this.aContactPurposeTypeLLID = aContactPurposeTypeLLID;
    this.calFlagIDIV = calFlagIDIV;
    this.calJbNameIDTV = calJbNameIDTV;
    this.calJbPurposeIDTV = calJbPurposeIDTV;
    this.calJbuniqueIDTV = calJbuniqueIDTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispCalenderjobRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispCalenderjobRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the row's own CardView root is returned and bind
    // receives it; attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.disp_calenderjob_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispCalenderjobRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the exception code, with id left holding
    // the failing resource ID.
    missingId: {
      // Checked in this order, so if both calFlagID_IV and calJbNameID_TV were absent, only
      // calFlagID_IV would be reported.
      id = R.id.aContactPurposeType_LL_ID;
      LinearLayout aContactPurposeTypeLLID = rootView.findViewById(id);
      if (aContactPurposeTypeLLID == null) {
        break missingId;
      }

      id = R.id.calFlagID_IV;
      ImageView calFlagIDIV = rootView.findViewById(id);
      if (calFlagIDIV == null) {
        break missingId;
      }

      id = R.id.calJbNameID_TV;
      TextView calJbNameIDTV = rootView.findViewById(id);
      if (calJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.calJbPurposeID_TV;
      TextView calJbPurposeIDTV = rootView.findViewById(id);
      if (calJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.calJbuniqueID_TV;
      TextView calJbuniqueIDTV = rootView.findViewById(id);
      if (calJbuniqueIDTV == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DispCalenderjobRowBinding((CardView) rootView, aContactPurposeTypeLLID, calFlagIDIV,
          calJbNameIDTV, calJbPurposeIDTV, calJbuniqueIDTV);
    }
    // Converts the remembered ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
