/*
 * Binds the disp_prerequiste_fragment layout and gives direct access to two buttons, a WebView, a
 * ProgressBar and the CoordinatorLayout root. The static inflate methods build the tree and pass
 * it to bind, which checks the four children by id one after another. It builds the binding
 * through the private constructor only when all of them are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispPrerequisteFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the root itself, not to a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final CoordinatorLayout aHisCLID;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final WebView myWebView;

  @NonNull
  public final ProgressBar progressBar;

  private DispPrerequisteFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout aHisCLID, @NonNull Button button1, @NonNull Button button2,
      @NonNull WebView myWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.aHisCLID = aHisCLID;
    this.button1 = button1;
    this.button2 = button2;
    this.myWebView = myWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispPrerequisteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispPrerequisteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disp_prerequiste_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispPrerequisteFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when children are missing.
      CoordinatorLayout aHisCLID = (CoordinatorLayout) rootView;

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.myWebView;
      WebView myWebView = rootView.findViewById(id);
      if (myWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new DispPrerequisteFragmentBinding((CoordinatorLayout) rootView, aHisCLID, button1,
          button2, myWebView, progressBar);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, it
    // holds R.id.myWebView when the WebView is absent but both buttons exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
