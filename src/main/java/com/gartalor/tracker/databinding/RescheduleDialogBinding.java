/*
 * Binds the reschedule__dialog layout, rooted in a LinearLayout, to fields for a Button, a
 * RelativeLayout, an AutoCompleteTextView and an EditText. Callers inflate through either inflate
 * method or pass an existing root to bind. bind finds each of the four views by id and either
 * returns a binding holding all of them or throws a NullPointerException that names the first id
 * not found.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class RescheduleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assignBtn;

  @NonNull
  public final RelativeLayout dueIDRL;

  @NonNull
  public final AutoCompleteTextView execuAssIDSPDialog;

  /**
   * Typed as EditText. The result of findViewById is cast to that type on assignment in bind, so
   * the view with this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText rescheduleDuedateIDBT;

  private RescheduleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button assignBtn,
      @NonNull RelativeLayout dueIDRL, @NonNull AutoCompleteTextView execuAssIDSPDialog,
      @NonNull EditText rescheduleDuedateIDBT) {
    this.rootView = rootView;
    this.assignBtn = assignBtn;
    this.dueIDRL = dueIDRL;
    this.execuAssIDSPDialog = execuAssIDSPDialog;
    this.rescheduleDuedateIDBT = rescheduleDuedateIDBT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.reschedule__dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each findViewById, so after a break it still holds the id that came
    // back null. For example, when execuAssID_SP_dialog is absent, that id is named in the message
    // and reschedule_duedate_ID_BT is never searched.
    missingId: {
      id = R.id.assign_btn;
      Button assignBtn = rootView.findViewById(id);
      if (assignBtn == null) {
        break missingId;
      }

      id = R.id.due_ID_RL;
      RelativeLayout dueIDRL = rootView.findViewById(id);
      if (dueIDRL == null) {
        break missingId;
      }

      id = R.id.execuAssID_SP_dialog;
      AutoCompleteTextView execuAssIDSPDialog = rootView.findViewById(id);
      if (execuAssIDSPDialog == null) {
        break missingId;
      }

      id = R.id.reschedule_duedate_ID_BT;
      EditText rescheduleDuedateIDBT = rootView.findViewById(id);
      if (rescheduleDuedateIDBT == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views. The root must be a LinearLayout for the
      // cast to succeed.
      return new RescheduleDialogBinding((LinearLayout) rootView, assignBtn, dueIDRL,
          execuAssIDSPDialog, rescheduleDuedateIDBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
