/*
 * Binds the main layout, a RelativeLayout root holding one AutoCompleteTextView, to a typed field.
 * inflate produces the tree and hands it to bind, which looks up autoComplete and calls the
 * private constructor only if that view is found. Otherwise bind throws a NullPointerException
 * naming the id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only from a checked lookup in bind, so never null on a constructed binding.
   */
  @NonNull
  public final AutoCompleteTextView autoComplete;

  private MainBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoComplete) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the RelativeLayout root because attachToRoot is false; an attachToParent of true
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to autoComplete, skipping the return.
    missingId: {
      id = R.id.autoComplete;
      AutoCompleteTextView autoComplete = rootView.findViewById(id);
      if (autoComplete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MainBinding((RelativeLayout) rootView, autoComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
