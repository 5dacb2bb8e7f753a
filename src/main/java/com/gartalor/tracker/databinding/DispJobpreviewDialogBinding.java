/*
 * Binds an inflated LinearLayout-rooted layout with two ImageViews and one TextView to typed
 * fields. The inflate overloads inflate the layout, attach it to a parent only when asked, and
 * pass the root to bind. bind looks up the three views in order and builds the instance only when
 * all of them are present.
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

public final class DispJobpreviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aCloseIDIV;

  @NonNull
  public final TextView aNoPreviewIDTV;

  @NonNull
  public final ImageView aPreviewIDIV;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DispJobpreviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aCloseIDIV, @NonNull TextView aNoPreviewIDTV,
      @NonNull ImageView aPreviewIDIV) {
    this.rootView = rootView;
    this.aCloseIDIV = aCloseIDIV;
    this.aNoPreviewIDTV = aNoPreviewIDTV;
    this.aPreviewIDIV = aPreviewIDIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispJobpreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispJobpreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the addView below attaches, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.disp_jobpreview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispJobpreviewDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if aClose_ID_IV and aPreview_ID_IV are both missing,
      // only aClose_ID_IV is reported.
      id = R.id.aClose_ID_IV;
      ImageView aCloseIDIV = rootView.findViewById(id);
      if (aCloseIDIV == null) {
        break missingId;
      }

      id = R.id.aNoPreview_ID_TV;
      TextView aNoPreviewIDTV = rootView.findViewById(id);
      if (aNoPreviewIDTV == null) {
        break missingId;
      }

      id = R.id.aPreview_ID_IV;
      ImageView aPreviewIDIV = rootView.findViewById(id);
      if (aPreviewIDIV == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a wrong root type fails here with
      // ClassCastException.
      return new DispJobpreviewDialogBinding((LinearLayout) rootView, aCloseIDIV, aNoPreviewIDTV,
          aPreviewIDIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
