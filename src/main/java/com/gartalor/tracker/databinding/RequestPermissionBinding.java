/*
 * Binds the six children of the request_permission layout, under a RelativeLayout root, to public
 * fields: a LinearLayout, an ImageView, two TextViews and two Buttons. Both inflate methods end in
 * bind. bind searches for the children in declaration order and constructs the binding only when
 * all six are present; the first absent id is reported through a NullPointerException carrying its
 * resource name.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class RequestPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout locButtons;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final TextView locMessageText;

  @NonNull
  public final Button locNegativeButton;

  @NonNull
  public final Button locOkButton;

  @NonNull
  public final TextView locTitleText;

  /**
   * Private. bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private RequestPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout locButtons, @NonNull ImageView locIcon,
      @NonNull TextView locMessageText, @NonNull Button locNegativeButton,
      @NonNull Button locOkButton, @NonNull TextView locTitleText) {
    this.rootView = rootView;
    this.locButtons = locButtons;
    this.locIcon = locIcon;
    this.locMessageText = locMessageText;
    this.locNegativeButton = locNegativeButton;
    this.locOkButton = locOkButton;
    this.locTitleText = locTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller must attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Whether the root is attached is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order locButtons, locIcon, locMessageText, locNegativeButton,
    // locOkButton, locTitleText, and id tracks the current one. So if both locIcon and
    // locTitleText were missing, only locIcon would be reported.
    missingId: {
      id = R.id.locButtons;
      LinearLayout locButtons = rootView.findViewById(id);
      if (locButtons == null) {
        break missingId;
      }

      id = R.id.locIcon;
      ImageView locIcon = rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.locMessageText;
      TextView locMessageText = rootView.findViewById(id);
      if (locMessageText == null) {
        break missingId;
      }

      id = R.id.locNegativeButton;
      Button locNegativeButton = rootView.findViewById(id);
      if (locNegativeButton == null) {
        break missingId;
      }

      id = R.id.locOkButton;
      Button locOkButton = rootView.findViewById(id);
      if (locOkButton == null) {
        break missingId;
      }

      id = R.id.locTitleText;
      TextView locTitleText = rootView.findViewById(id);
      if (locTitleText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to RelativeLayout, which
      // throws a ClassCastException for any other root type.
      return new RequestPermissionBinding((RelativeLayout) rootView, locButtons, locIcon,
          locMessageText, locNegativeButton, locOkButton, locTitleText);
    }
    // getResourceName turns the leftover numeric id into its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
