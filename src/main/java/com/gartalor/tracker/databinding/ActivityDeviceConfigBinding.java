/*
 * Gives typed access to the views of the activity_device_config layout: inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind. bind looks up a submit button,
 * two text fields and a RelativeLayout by id, then wraps them with the root in a new instance. It
 * throws a NullPointerException naming the first id it cannot find, so every view field of a
 * returned binding is non-null. The root must be a ScrollView, because bind casts it to that type.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class ActivityDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button ActDevConfigButtonSubmit;

  @NonNull
  public final EditText ActDevConfigEdittextMobileNO;

  @NonNull
  public final EditText ActDevConfigEdittextOrganisationCode;

  @NonNull
  public final RelativeLayout relativeLayout1InsideScrollLayout1;

  private ActivityDeviceConfigBinding(@NonNull ScrollView rootView,
      @NonNull Button ActDevConfigButtonSubmit, @NonNull EditText ActDevConfigEdittextMobileNO,
      @NonNull EditText ActDevConfigEdittextOrganisationCode,
      @NonNull RelativeLayout relativeLayout1InsideScrollLayout1) {
    this.rootView = rootView;
    this.ActDevConfigButtonSubmit = ActDevConfigButtonSubmit;
    this.ActDevConfigEdittextMobileNO = ActDevConfigEdittextMobileNO;
    this.ActDevConfigEdittextOrganisationCode = ActDevConfigEdittextOrganisationCode;
    this.relativeLayout1InsideScrollLayout1 = relativeLayout1InsideScrollLayout1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is built detached and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A parent, when given, only supplies layout
    // parameters, and the addView below does the attaching. With attachToParent true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a check breaks out of this block it still holds the
    // id that was not found. The code after the block runs only on such a break, because the block
    // otherwise ends in a return.
    missingId: {
      id = R.id.Act_dev_config_Button_Submit;
      Button ActDevConfigButtonSubmit = rootView.findViewById(id);
      if (ActDevConfigButtonSubmit == null) {
        break missingId;
      }

      id = R.id.Act_dev_config_Edittext_MobileNO;
      EditText ActDevConfigEdittextMobileNO = rootView.findViewById(id);
      if (ActDevConfigEdittextMobileNO == null) {
        break missingId;
      }

      id = R.id.Act_dev_config_Edittext_OrganisationCode;
      EditText ActDevConfigEdittextOrganisationCode = rootView.findViewById(id);
      if (ActDevConfigEdittextOrganisationCode == null) {
        break missingId;
      }

      id = R.id.relative_layout1_inside_Scroll_layout1;
      RelativeLayout relativeLayout1InsideScrollLayout1 = rootView.findViewById(id);
      if (relativeLayout1InsideScrollLayout1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView; this is
      // reached only after all four lookups have succeeded.
      return new ActivityDeviceConfigBinding((ScrollView) rootView, ActDevConfigButtonSubmit,
          ActDevConfigEdittextMobileNO, ActDevConfigEdittextOrganisationCode,
          relativeLayout1InsideScrollLayout1);
    }
    // getResourceName turns the numeric id into package:type/entry form. With the mobile-number
    // field absent, for example, the message ends in id/Act_dev_config_Edittext_MobileNO rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
