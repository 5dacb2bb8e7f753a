/*
 * Wraps the fragment_page layout, whose root is itself a TextView, so the root returned by getRoot
 * is the only view exposed. The inflate overloads inflate it and call bind, which only checks for
 * null and casts.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class FragmentPageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FragmentPageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens after inflating; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageBinding bind(@NonNull View rootView) {
    // A null root is the only failure checked, since this layout has no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the whole layout to be a single TextView; any other root type throws
    // ClassCastException.
    return new FragmentPageBinding((TextView) rootView);
  }
}
