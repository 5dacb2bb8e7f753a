/*
 * Binds the loadingbar_spinner layout, a RelativeLayout root holding one ProgressWheel, to a typed
 * field. inflate creates the tree and bind looks up progressBar1, constructing the binding only
 * when that view exists. A missing view ends in a NullPointerException with the id's resource
 * name.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.gartalor.tracker.R;

public final class LoadingbarSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null on a constructed instance, because bind checks the lookup before calling the
   * constructor.
   */
  @NonNull
  public final ProgressWheel progressBar1;

  private LoadingbarSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWheel progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingbarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RelativeLayout root; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.loadingbar_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingbarSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either reaches the return or breaks to the throw below with id set to
    // progressBar1.
    missingId: {
      id = R.id.progressBar1;
      ProgressWheel progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LoadingbarSpinnerBinding((RelativeLayout) rootView, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
