/*
 * Binds the row_main layout, whose root is a LinearLayoutCompat. It exposes an ImageView, a
 * TextView, and the root itself under the name mCardview. bind finds image and mName by id, reuses
 * the root for mCardview without a lookup, and throws a NullPointerException naming the first
 * missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class RowMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayoutCompat mCardview;

  @NonNull
  public final TextView mName;

  private RowMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView image,
      @NonNull LinearLayoutCompat mCardview, @NonNull TextView mName) {
    this.rootView = rootView;
    this.image = image;
    this.mCardview = mCardview;
    this.mName = mName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so if image is absent the message names image and mName is
    // never searched.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by a cast with no lookup, so this step cannot trigger the missing-id
      // path. A root of another type throws a ClassCastException here.
      LinearLayoutCompat mCardview = (LinearLayoutCompat) rootView;

      id = R.id.mName;
      TextView mName = rootView.findViewById(id);
      if (mName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mCardview, so getRoot and the field return
      // the same view.
      return new RowMainBinding((LinearLayoutCompat) rootView, image, mCardview, mName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
