/*
 * Binds the pw_distributor_adapter layout, a LinearLayout root holding one TextView. The inflate
 * overloads create the layout and call bind, which finds that TextView by ID and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PwDistributorAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aDispNameTVID;

  private PwDistributorAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aDispNameTVID) {
    this.rootView = rootView;
    this.aDispNameTVID = aDispNameTVID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwDistributorAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwDistributorAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching happens below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.pw_distributor_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwDistributorAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The same ID is looked up in PwCategoryAdapterBinding, but each lookup searches only this
      // root's own tree, so the two never clash.
      id = R.id.aDispName_TV_ID;
      TextView aDispNameTVID = rootView.findViewById(id);
      if (aDispNameTVID == null) {
        break missingId;
      }

      return new PwDistributorAdapterBinding((LinearLayout) rootView, aDispNameTVID);
    }
    // Reached only when the lookup failed; the message names the ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
