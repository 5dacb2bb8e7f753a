/*
 * Binds the menu_togglebutton layout, a LinearLayout root holding one ToggleButton,
 * switchShowProtected. The inflate overloads build the tree and call bind. bind returns a binding
 * once switch_show_protected is found and throws a NullPointerException naming that id when it is
 * not.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class MenuTogglebuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton switchShowProtected;

  private MenuTogglebuttonBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton switchShowProtected) {
    this.rootView = rootView;
    this.switchShowProtected = switchShowProtected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTogglebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  @NonNull
  public static MenuTogglebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_togglebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTogglebuttonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sole lookup; if it fails, the break jumps straight to the exception below with id already
      // set to this value.
      id = R.id.switch_show_protected;
      ToggleButton switchShowProtected = rootView.findViewById(R.id.switch_show_protected);
      if (switchShowProtected == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new MenuTogglebuttonBinding((LinearLayout) rootView, switchShowProtected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
