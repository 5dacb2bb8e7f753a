/*
 * Gives typed access to the disp_view_iamge_dialog layout: a LinearLayout root holding one
 * ImageView. The inflate overloads build the view and pass it to bind. bind looks up the ImageView
 * by ID, returns a binding holding it and the root, and throws with the ID's name if it is absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispViewIamgeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView velJobImage;

  private DispViewIamgeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView velJobImage) {
    this.rootView = rootView;
    this.velJobImage = velJobImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispViewIamgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispViewIamgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating, so a true attachToParent needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.disp_view_iamge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispViewIamgeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup sets id and breaks out here, skipping the return and leading to the exception.
    missingId: {
      ImageView velJobImage = rootView.findViewById(R.id.vel_job_image);
      if (velJobImage == null) {
        id = R.id.vel_job_image;
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new DispViewIamgeDialogBinding((LinearLayout) rootView, velJobImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
