/*
 * Binds the list_row_pgr layout, a CardView root with two TextView children, to typed fields. The
 * inflate overloads produce the view tree and pass it to bind. bind finds both children by id and
 * constructs the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class ListRowPgrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ListRowPgrBinding(@NonNull CardView rootView, @NonNull TextView tvEmailId,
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
  public static ListRowPgrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowPgrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root itself; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_row_pgr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowPgrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // tvEmailId is looked up first, so when both views are missing the exception names tvEmailId.
    missingId: {
      id = R.id.tvEmailId;
      TextView tvEmailId = rootView.findViewById(id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      return new ListRowPgrBinding((CardView) rootView, tvEmailId, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
