/*
 * Wraps the disp_map_infowindow_dialog layout, a LinearLayout holding two ImageViews and six
 * TextViews. It uses the same ids and field names as DispMapInfowindowDialog1Binding, with a
 * different root type. inflate builds the tree and hands it to bind, which finds every child by id
 * in field order. The first missing child stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispMapInfowindowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapJbCloseIDIV;

  @NonNull
  public final TextView mapJbConNameIDTV;

  @NonNull
  public final TextView mapJbDistIDTV;

  @NonNull
  public final TextView mapJbNameIDTV;

  @NonNull
  public final ImageView mapJbNavIDIV;

  @NonNull
  public final TextView mapJbPurposeIDTV;

  @NonNull
  public final TextView mapJbTimeIDTV;

  @NonNull
  public final TextView mapJbuniqueIDTV;

  private DispMapInfowindowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapJbCloseIDIV, @NonNull TextView mapJbConNameIDTV,
      @NonNull TextView mapJbDistIDTV, @NonNull TextView mapJbNameIDTV,
      @NonNull ImageView mapJbNavIDIV, @NonNull TextView mapJbPurposeIDTV,
      @NonNull TextView mapJbTimeIDTV, @NonNull TextView mapJbuniqueIDTV) {
    this.rootView = rootView;
    this.mapJbCloseIDIV = mapJbCloseIDIV;
    this.mapJbConNameIDTV = mapJbConNameIDTV;
    this.mapJbDistIDTV = mapJbDistIDTV;
    this.mapJbNameIDTV = mapJbNameIDTV;
    this.mapJbNavIDIV = mapJbNavIDIV;
    this.mapJbPurposeIDTV = mapJbPurposeIDTV;
    this.mapJbTimeIDTV = mapJbTimeIDTV;
    this.mapJbuniqueIDTV = mapJbuniqueIDTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, the type this binding requires.
    return rootView;
  }

  @NonNull
  public static DispMapInfowindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispMapInfowindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the manual addView keeps attaching optional, and it needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.disp_map_infowindow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispMapInfowindowDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    int id;
    // Lookups follow field order. If only mapJbuniqueID_TV is absent, seven views are found first
    // and the error names that last id.
    missingId: {
      id = R.id.mapJbCloseID_IV;
      // Each lookup searches the root and all of its descendants, so a child nested at any depth
      // under the root is found.
      ImageView mapJbCloseIDIV = rootView.findViewById(id);
      if (mapJbCloseIDIV == null) {
        break missingId;
      }

      id = R.id.mapJbConNameID_TV;
      TextView mapJbConNameIDTV = rootView.findViewById(id);
      if (mapJbConNameIDTV == null) {
        break missingId;
      }

      id = R.id.mapJbDistID_TV;
      TextView mapJbDistIDTV = rootView.findViewById(id);
      if (mapJbDistIDTV == null) {
        break missingId;
      }

      id = R.id.mapJbNameID_TV;
      TextView mapJbNameIDTV = rootView.findViewById(id);
      if (mapJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.mapJbNavID_IV;
      ImageView mapJbNavIDIV = rootView.findViewById(id);
      if (mapJbNavIDIV == null) {
        break missingId;
      }

      id = R.id.mapJbPurposeID_TV;
      TextView mapJbPurposeIDTV = rootView.findViewById(id);
      if (mapJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.mapJbTimeID_TV;
      TextView mapJbTimeIDTV = rootView.findViewById(id);
      if (mapJbTimeIDTV == null) {
        break missingId;
      }

      id = R.id.mapJbuniqueID_TV;
      TextView mapJbuniqueIDTV = rootView.findViewById(id);
      if (mapJbuniqueIDTV == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a CardView root with the right ids fails here with
      // ClassCastException, not with the missing-view error.
      return new DispMapInfowindowDialogBinding((LinearLayout) rootView, mapJbCloseIDIV,
          mapJbConNameIDTV, mapJbDistIDTV, mapJbNameIDTV, mapJbNavIDIV, mapJbPurposeIDTV,
          mapJbTimeIDTV, mapJbuniqueIDTV);
    }
    // Reports the id left over from the last attempted lookup, which is always the first one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
