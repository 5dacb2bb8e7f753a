/*
 * Wraps the disp_map_fragmentsal layout, a LinearLayout with one required Button. inflate builds
 * the tree, and bind finds the button under map_submit_button and keeps it in mapSubmitButton. If
 * the button is missing, binding stops with a NullPointerException naming that id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispMapFragmentsalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mapSubmitButton;

  private DispMapFragmentsalBinding(@NonNull LinearLayout rootView,
      @NonNull Button mapSubmitButton) {
    this.rootView = rootView;
    this.mapSubmitButton = mapSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispMapFragmentsalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispMapFragmentsalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when asked; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.disp_map_fragmentsal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispMapFragmentsalBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    int id;
    // With a single lookup, any failure reports map_submit_button, for example
    // com.gartalor.tracker:id/map_submit_button.
    missingId: {
      id = R.id.map_submit_button;
      Button mapSubmitButton = rootView.findViewById(id);
      if (mapSubmitButton == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a root of another type fails with
      // ClassCastException only once the button is found.
      return new DispMapFragmentsalBinding((LinearLayout) rootView, mapSubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
