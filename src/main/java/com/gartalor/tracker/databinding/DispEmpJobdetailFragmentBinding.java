/*
 * Binds R.layout.disp_emp_jobdetail_fragment, a LinearLayout root holding a TabLayout and a
 * ViewPager, to final fields. Both inflate overloads end in bind, which also serves callers that
 * inflated the tree themselves; it checks the two ids in order and either returns a complete
 * binding or throws naming the first missing id.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;

public final class DispEmpJobdetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout aEmpJbDetailTL;

  @NonNull
  public final ViewPager aEmpJbDetailVP;

  private DispEmpJobdetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout aEmpJbDetailTL, @NonNull ViewPager aEmpJbDetailVP) {
    this.rootView = rootView;
    this.aEmpJbDetailTL = aEmpJbDetailTL;
    this.aEmpJbDetailVP = aEmpJbDetailVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispEmpJobdetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are dropped, so whatever container later adds
    // getRoot() decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispEmpJobdetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.disp_emp_jobdetail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispEmpJobdetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.aEmpJbDetail_TL;
      TabLayout aEmpJbDetailTL = rootView.findViewById(id);
      if (aEmpJbDetailTL == null) {
        break missingId;
      }

      id = R.id.aEmpJbDetail_VP;
      ViewPager aEmpJbDetailVP = rootView.findViewById(id);
      if (aEmpJbDetailVP == null) {
        break missingId;
      }

      // The root is cast only after both child lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new DispEmpJobdetailFragmentBinding((LinearLayout) rootView, aEmpJbDetailTL,
          aEmpJbDetailVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
