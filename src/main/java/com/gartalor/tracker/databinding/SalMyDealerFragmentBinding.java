/*
 * Binds the sal_my_dealer_fragment layout, rooted in a CoordinatorLayout, to fields for a
 * SearchView, a RecyclerView, a TextView and a Button, plus the root under a second name. Both
 * inflate methods end in bind. bind finds the four children by id in order and reuses the root for
 * newIDCLDealer. It either returns a complete binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class SalMyDealerFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the AppCompat SearchView class. The view under my_dealer_search must be that type or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SearchView myDealerSearch;

  /**
   * Filled by casting the root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout newIDCLDealer;

  @NonNull
  public final RecyclerView newJobList;

  @NonNull
  public final TextView newJobemptyIDTV;

  @NonNull
  public final Button newJobloadMoreBT;

  private SalMyDealerFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchView myDealerSearch, @NonNull CoordinatorLayout newIDCLDealer,
      @NonNull RecyclerView newJobList, @NonNull TextView newJobemptyIDTV,
      @NonNull Button newJobloadMoreBT) {
    this.rootView = rootView;
    this.myDealerSearch = myDealerSearch;
    this.newIDCLDealer = newIDCLDealer;
    this.newJobList = newJobList;
    this.newJobemptyIDTV = newJobemptyIDTV;
    this.newJobloadMoreBT = newJobloadMoreBT;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalMyDealerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalMyDealerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.sal_my_dealer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalMyDealerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. If newJobList is absent, the break leaves id at
    // newJobList, its name goes into the message, and the two later ids are skipped.
    missingId: {
      id = R.id.my_dealer_search;
      SearchView myDealerSearch = rootView.findViewById(id);
      if (myDealerSearch == null) {
        break missingId;
      }

      CoordinatorLayout newIDCLDealer = (CoordinatorLayout) rootView;

      id = R.id.newJobList;
      RecyclerView newJobList = rootView.findViewById(id);
      if (newJobList == null) {
        break missingId;
      }

      id = R.id.newJobempty_ID_TV;
      TextView newJobemptyIDTV = rootView.findViewById(id);
      if (newJobemptyIDTV == null) {
        break missingId;
      }

      id = R.id.newJobloadMore_BT;
      Button newJobloadMoreBT = rootView.findViewById(id);
      if (newJobloadMoreBT == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to CoordinatorLayout for
      // rootView, just as it was for newIDCLDealer.
      return new SalMyDealerFragmentBinding((CoordinatorLayout) rootView, myDealerSearch,
          newIDCLDealer, newJobList, newJobemptyIDTV, newJobloadMoreBT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
