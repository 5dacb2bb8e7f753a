/*
 * Binds the disp_notification_row layout, whose root is a CardView, and exposes one LinearLayout
 * and five TextViews as final fields. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up the six children in a fixed order and either returns a full binding through
 * the private constructor or throws, naming the first id it could not find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispNotificationRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout notifJbAckIDLL;

  @NonNull
  public final TextView notifJbClientIDTV;

  @NonNull
  public final TextView notifJbDateTimeIDTV;

  @NonNull
  public final TextView notifJbPurposeIDTV;

  @NonNull
  public final TextView notifJbStatusIDTV;

  @NonNull
  public final TextView notifJbuniqueIDTV;

  /**
   * Kept private so every instance comes from bind, which ensures that none of the stored views is
   * null.
   */
  private DispNotificationRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout notifJbAckIDLL, @NonNull TextView notifJbClientIDTV,
      @NonNull TextView notifJbDateTimeIDTV, @NonNull TextView notifJbPurposeIDTV,
      @NonNull TextView notifJbStatusIDTV, @NonNull TextView notifJbuniqueIDTV) {
    this.rootView = rootView;
    this.notifJbAckIDLL = notifJbAckIDLL;
    this.notifJbClientIDTV = notifJbClientIDTV;
    this.notifJbDateTimeIDTV = notifJbDateTimeIDTV;
    this.notifJbPurposeIDTV = notifJbPurposeIDTV;
    this.notifJbStatusIDTV = notifJbStatusIDTV;
    this.notifJbuniqueIDTV = notifJbuniqueIDTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DispNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand only
    // when requested, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.disp_notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispNotificationRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the message names the
      // earliest one, here the LinearLayout.
      id = R.id.notifJbAckID_LL;
      LinearLayout notifJbAckIDLL = rootView.findViewById(id);
      if (notifJbAckIDLL == null) {
        break missingId;
      }

      id = R.id.notifJbClientID_TV;
      TextView notifJbClientIDTV = rootView.findViewById(id);
      if (notifJbClientIDTV == null) {
        break missingId;
      }

      id = R.id.notifJbDateTimeID_TV;
      TextView notifJbDateTimeIDTV = rootView.findViewById(id);
      if (notifJbDateTimeIDTV == null) {
        break missingId;
      }

      id = R.id.notifJbPurposeID_TV;
      TextView notifJbPurposeIDTV = rootView.findViewById(id);
      if (notifJbPurposeIDTV == null) {
        break missingId;
      }

      id = R.id.notifJbStatusID_TV;
      TextView notifJbStatusIDTV = rootView.findViewById(id);
      if (notifJbStatusIDTV == null) {
        break missingId;
      }

      id = R.id.notifJbuniqueID_TV;
      TextView notifJbuniqueIDTV = rootView.findViewById(id);
      if (notifJbuniqueIDTV == null) {
        break missingId;
      }

      // The cast to CardView comes last, so a root of another type throws ClassCastException only
      // after all six children were found.
      return new DispNotificationRowBinding((CardView) rootView, notifJbAckIDLL, notifJbClientIDTV,
          notifJbDateTimeIDTV, notifJbPurposeIDTV, notifJbStatusIDTV, notifJbuniqueIDTV);
    }
    // id still holds the failing lookup's id here, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
