/*
 * Inflates or wraps the activity_gartalor view tree and exposes its root and Start button; both
 * inflate overloads finish in bind, which does the lookup and the checks.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

/**
 * Binds the activity_gartalor layout, whose root must be a RelativeLayout holding one required
 * Start button.
 */
public final class ActivityGartalorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Start;

  private ActivityGartalorBinding(@NonNull RelativeLayout rootView, @NonNull Button Start) {
    this.rootView = rootView;
    this.Start = Start;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGartalorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree comes back detached, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGartalorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gartalor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGartalorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, the block breaks only when no view with id Start exists under
    // rootView. After that, the cast fails only if the root is not a RelativeLayout.
    missingId: {
      id = R.id.Start;
      Button Start = rootView.findViewById(id);
      if (Start == null) {
        break missingId;
      }

      return new ActivityGartalorBinding((RelativeLayout) rootView, Start);
    }
    // Reached only through the break above, so id here is always R.id.Start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
