/*
 * Binds the login_screen layout to typed fields, with a CoordinatorLayout root that is also
 * exposed as loginIDCL. The inflate overloads inflate the layout and call bind. bind takes the
 * root by cast, then looks up six child views by id in order: three ImageViews, two
 * MaterialEditText fields and a Button. It constructs the binding only when all six are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.gartalor.tracker.R;

public final class LoginScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final CoordinatorLayout loginIDCL;

  @NonNull
  public final ImageView logoAccBottomIDIV;

  @NonNull
  public final ImageView logoBottomIDIV;

  @NonNull
  public final ImageView logoTopIDIV;

  /**
   * Typed as MaterialEditText, so the layout must declare that class under this id or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final MaterialEditText passwordETID;

  @NonNull
  public final Button submitBTnID;

  @NonNull
  public final MaterialEditText userNameETID;

  /**
   * Private; bind supplies every argument after checking each looked-up view for null.
   */
  private LoginScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout loginIDCL, @NonNull ImageView logoAccBottomIDIV,
      @NonNull ImageView logoBottomIDIV, @NonNull ImageView logoTopIDIV,
      @NonNull MaterialEditText passwordETID, @NonNull Button submitBTnID,
      @NonNull MaterialEditText userNameETID) {
    this.rootView = rootView;
    this.loginIDCL = loginIDCL;
    this.logoAccBottomIDIV = logoAccBottomIDIV;
    this.logoBottomIDIV = logoBottomIDIV;
    this.logoTopIDIV = logoTopIDIV;
    this.passwordETID = passwordETID;
    this.submitBTnID = submitBTnID;
    this.userNameETID = userNameETID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the CoordinatorLayout root; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with a CoordinatorLayout root; findViewById checks the root and then its
   * descendants.
   */
  @NonNull
  public static LoginScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before id is ever assigned.
      CoordinatorLayout loginIDCL = (CoordinatorLayout) rootView;

      id = R.id.logoAccBottomID_IV;
      ImageView logoAccBottomIDIV = rootView.findViewById(id);
      if (logoAccBottomIDIV == null) {
        break missingId;
      }

      id = R.id.logoBottomID_IV;
      ImageView logoBottomIDIV = rootView.findViewById(id);
      if (logoBottomIDIV == null) {
        break missingId;
      }

      id = R.id.logoTopID_IV;
      ImageView logoTopIDIV = rootView.findViewById(id);
      if (logoTopIDIV == null) {
        break missingId;
      }

      // For example, if password_ET_ID is absent, the three ImageView lookups pass, id is set
      // here, and the break sends control to the throw naming password_ET_ID.
      id = R.id.password_ET_ID;
      MaterialEditText passwordETID = rootView.findViewById(id);
      if (passwordETID == null) {
        break missingId;
      }

      id = R.id.submit_BTn_ID;
      Button submitBTnID = rootView.findViewById(id);
      if (submitBTnID == null) {
        break missingId;
      }

      id = R.id.userName_ET_ID;
      MaterialEditText userNameETID = rootView.findViewById(id);
      if (userNameETID == null) {
        break missingId;
      }

      return new LoginScreenBinding((CoordinatorLayout) rootView, loginIDCL, logoAccBottomIDIV,
          logoBottomIDIV, logoTopIDIV, passwordETID, submitBTnID, userNameETID);
    }
    // Turns the failed id into its full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
