/*
 * Holds the views of the disp_attendance_fragment layout: the CoordinatorLayout root, a
 * RecyclerView, a LinearLayout and two Buttons. bind casts the root first, then looks up the four
 * children in a fixed order. The first missing child ends the lookup with a NullPointerException
 * naming its id, so a returned binding always has every field set. Both inflate overloads pass the
 * inflated root to bind.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispAttendanceFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; both come from the single root cast in bind.
   */
  @NonNull
  public final CoordinatorLayout attendanceFrgCL;

  @NonNull
  public final RecyclerView myAttendanceRcView;

  @NonNull
  public final LinearLayout myNodataLlView;

  /**
   * The two Buttons come from separate ids, shift_in_button and shift_out_button, and bind
   * succeeds only if both are present.
   */
  @NonNull
  public final Button shiftInButton;

  @NonNull
  public final Button shiftOutButton;

  private DispAttendanceFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout attendanceFrgCL, @NonNull RecyclerView myAttendanceRcView,
      @NonNull LinearLayout myNodataLlView, @NonNull Button shiftInButton,
      @NonNull Button shiftOutButton) {
    this.rootView = rootView;
    this.attendanceFrgCL = attendanceFrgCL;
    this.myAttendanceRcView = myAttendanceRcView;
    this.myNodataLlView = myNodataLlView;
    this.shiftInButton = shiftInButton;
    this.shiftOutButton = shiftOutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disp_attendance_fragment, parent, false);
    // addView is called only when asked, and on the given parent, so passing true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispAttendanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root of another class fails with ClassCastException before any
      // child id is checked.
      CoordinatorLayout attendanceFrgCL = (CoordinatorLayout) rootView;

      id = R.id.my_Attendance_rc_view;
      RecyclerView myAttendanceRcView = rootView.findViewById(id);
      if (myAttendanceRcView == null) {
        break missingId;
      }

      id = R.id.my_nodata_ll_view;
      LinearLayout myNodataLlView = rootView.findViewById(id);
      if (myNodataLlView == null) {
        break missingId;
      }

      id = R.id.shift_in_button;
      Button shiftInButton = rootView.findViewById(id);
      if (shiftInButton == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only after the three earlier views were found;
      // id then holds R.id.shift_out_button.
      id = R.id.shift_out_button;
      Button shiftOutButton = rootView.findViewById(id);
      if (shiftOutButton == null) {
        break missingId;
      }

      return new DispAttendanceFragmentBinding((CoordinatorLayout) rootView, attendanceFrgCL,
          myAttendanceRcView, myNodataLlView, shiftInButton, shiftOutButton);
    }
    // getResourceName gives the package:type/entry name of that id for the message, and the throw
    // means bind never returns a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
