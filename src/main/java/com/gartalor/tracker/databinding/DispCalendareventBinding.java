/*
 * Wraps the view tree of the disp_calendarevent layout, holding typed references to its
 * CoordinatorLayout root and ten child views so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which looks up every child by ID and either returns a filled
 * instance or throws an exception naming the first view it could not find. The fields are final
 * and set only by the private constructor that bind calls, so an instance never holds a partial
 * set of views.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gartalor.tracker.R;

public final class DispCalendareventBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields below are the views bind found under this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aNoRemindersLLID;

  @NonNull
  public final TextView aReminderCountTVID;

  @NonNull
  public final ImageView aReminderNotifyIVID;

  @NonNull
  public final LinearLayout aRemindersLLID;

  @NonNull
  public final TextView aSelectedDateTVID;

  @NonNull
  public final LinearLayout calendarEventID;

  @NonNull
  public final RecyclerView calendarNotesRVID;

  @NonNull
  public final TextView shiftInCalJbNameIDTV;

  @NonNull
  public final TextView shiftOutCalJbPurposeIDTV;

  @NonNull
  public final AppBarLayout tabanimAppbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private DispCalendareventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aNoRemindersLLID, @NonNull TextView aReminderCountTVID,
      @NonNull ImageView aReminderNotifyIVID, @NonNull LinearLayout aRemindersLLID,
      @NonNull TextView aSelectedDateTVID, @NonNull LinearLayout calendarEventID,
      @NonNull RecyclerView calendarNotesRVID, @NonNull TextView shiftInCalJbNameIDTV,
      @NonNull TextView shiftOutCalJbPurposeIDTV, @NonNull AppBarLayout tabanimAppbar) {
    this.rootView = rootView;
    this.aNoRemindersLLID = aNoRemindersLLID;
    this.aReminderCountTVID = aReminderCountTVID;
    this.aReminderNotifyIVID = aReminderNotifyIVID;
    this.aRemindersLLID = aRemindersLLID;
    this.aSelectedDateTVID = aSelectedDateTVID;
    this.calendarEventID = calendarEventID;
    this.calendarNotesRVID = calendarNotesRVID;
    this.shiftInCalJbNameIDTV = shiftInCalJbNameIDTV;
    this.shiftOutCalJbPurposeIDTV = shiftOutCalJbPurposeIDTV;
    this.tabanimAppbar = tabanimAppbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispCalendareventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispCalendareventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout's
    // own root rather than the parent that inflate would return after attaching; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.disp_calendarevent, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispCalendareventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that, when a break leaves the block, it still holds the
    // ID of the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, if only
      // aReminderCountTV_ID is absent, the first check passes, the second breaks, and the
      // exception names aReminderCountTV_ID.
      id = R.id.aNoRemindersLL_ID;
      LinearLayout aNoRemindersLLID = rootView.findViewById(id);
      if (aNoRemindersLLID == null) {
        break missingId;
      }

      id = R.id.aReminderCountTV_ID;
      TextView aReminderCountTVID = rootView.findViewById(id);
      if (aReminderCountTVID == null) {
        break missingId;
      }

      id = R.id.aReminderNotifyIV_ID;
      ImageView aReminderNotifyIVID = rootView.findViewById(id);
      if (aReminderNotifyIVID == null) {
        break missingId;
      }

      id = R.id.aRemindersLL_ID;
      LinearLayout aRemindersLLID = rootView.findViewById(id);
      if (aRemindersLLID == null) {
        break missingId;
      }

      id = R.id.aSelectedDateTV_ID;
      TextView aSelectedDateTVID = rootView.findViewById(id);
      if (aSelectedDateTVID == null) {
        break missingId;
      }

      id = R.id.calendarEvent_ID;
      LinearLayout calendarEventID = rootView.findViewById(id);
      if (calendarEventID == null) {
        break missingId;
      }

      id = R.id.calendarNotesRV_ID;
      RecyclerView calendarNotesRVID = rootView.findViewById(id);
      if (calendarNotesRVID == null) {
        break missingId;
      }

      id = R.id.shift_in_calJbNameID_TV;
      TextView shiftInCalJbNameIDTV = rootView.findViewById(id);
      if (shiftInCalJbNameIDTV == null) {
        break missingId;
      }

      id = R.id.shift_out_calJbPurposeID_TV;
      TextView shiftOutCalJbPurposeIDTV = rootView.findViewById(id);
      if (shiftOutCalJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.tabanim_appbar;
      AppBarLayout tabanimAppbar = rootView.findViewById(id);
      if (tabanimAppbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new DispCalendareventBinding((CoordinatorLayout) rootView, aNoRemindersLLID,
          aReminderCountTVID, aReminderNotifyIVID, aRemindersLLID, aSelectedDateTVID,
          calendarEventID, calendarNotesRVID, shiftInCalJbNameIDTV, shiftOutCalJbPurposeIDTV,
          tabanimAppbar);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // form so the message is readable, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
