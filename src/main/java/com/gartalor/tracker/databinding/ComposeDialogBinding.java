/*
 * Binds the dialog layout, giving typed access to its RelativeLayout root, one button and two edit
 * texts. Both inflate overloads inflate the layout and hand the result to bind. bind looks the
 * three children up by id in a fixed order and builds the binding only when all of them are
 * present.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class ComposeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button aComposeBTN;

  @NonNull
  public final EditText aComposeEmailId;

  @NonNull
  public final EditText aComposePwdId;

  private ComposeDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button aComposeBTN,
      @NonNull EditText aComposeEmailId, @NonNull EditText aComposePwdId) {
    this.rootView = rootView;
    this.aComposeBTN = aComposeBTN;
    this.aComposeEmailId = aComposeEmailId;
    this.aComposePwdId = aComposePwdId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root itself, so bind gets that root;
    // addView attaches it afterwards, and parent still supplies the layout params.
    View root = inflater.inflate(R.layout.compose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The checks run button, then email field, then password field. If the button exists but the
    // email field does not, id is left at R.id.aComposeEmailId and the error names that resource.
    missingId: {
      id = R.id.aComposeBTN;
      Button aComposeBTN = rootView.findViewById(id);
      if (aComposeBTN == null) {
        break missingId;
      }

      id = R.id.aComposeEmailId;
      EditText aComposeEmailId = rootView.findViewById(id);
      if (aComposeEmailId == null) {
        break missingId;
      }

      id = R.id.aComposePwdId;
      EditText aComposePwdId = rootView.findViewById(id);
      if (aComposePwdId == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; calling bind on any other
      // view type fails here with a ClassCastException.
      return new ComposeDialogBinding((RelativeLayout) rootView, aComposeBTN, aComposeEmailId,
          aComposePwdId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
