/*
 * Binds the medium_list_row layout, whose root is a CardView, to two TextView fields, tvEmailId
 * and tvName. inflate builds the row and calls bind. bind looks up both ids in that order and
 * constructs the binding only when both exist; otherwise it throws a NullPointerException naming
 * the first one that is absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class MediumListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvName;

  private MediumListRowBinding(@NonNull CardView rootView, @NonNull TextView tvEmailId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvEmailId = tvEmailId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the row itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.medium_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEmailId;
      TextView tvEmailId = rootView.findViewById(R.id.tvEmailId);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, even though both
      // lookups have already succeeded.
      return new MediumListRowBinding((CardView) rootView, tvEmailId, tvName);
    }
    // If only tvName is missing, id was set to R.id.tvName just before the break, so the message
    // names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
