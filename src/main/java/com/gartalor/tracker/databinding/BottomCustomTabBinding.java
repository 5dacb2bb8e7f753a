/*
 * Wraps the tab layout in a binding that holds its root LinearLayout plus one image view and one
 * text view, found by id. Callers get an instance from either inflate overload, which inflates the
 * layout and hands it to bind, or they call bind directly on a view they already inflated. bind
 * checks each child in order and fails on the first one that is absent.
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

public final class BottomCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aBTIconIDIV;

  @NonNull
  public final TextView aBTTitleIDIV;

  private BottomCustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView aBTIconIDIV,
      @NonNull TextView aBTTitleIDIV) {
    this.rootView = rootView;
    this.aBTIconIDIV = aBTIconIDIV;
    this.aBTTitleIDIV = aBTTitleIDIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root pointing at the inflated layout
    // rather than at the parent, which is what bind needs, while parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.bottom_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCustomTabBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.aBTIcon_ID_IV;
      ImageView aBTIconIDIV = rootView.findViewById(id);
      if (aBTIconIDIV == null) {
        break missingId;
      }

      id = R.id.aBTTitle_ID_IV;
      TextView aBTTitleIDIV = rootView.findViewById(id);
      if (aBTTitleIDIV == null) {
        break missingId;
      }

      return new BottomCustomTabBinding((LinearLayout) rootView, aBTIconIDIV, aBTTitleIDIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
