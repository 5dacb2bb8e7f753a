/*
 * Binds a LinearLayout-rooted view tree holding twelve TextViews to typed fields, one per view.
 * The inflate overloads inflate the layout, attach it to a parent only on request, and pass the
 * root to bind. bind finds each TextView by ID in a fixed order and builds the instance only when
 * all twelve are present. Since the constructor is private, every instance comes from bind, so
 * every field is non-null.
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

public final class DispHistoryFragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aBatCoonditionTv;

  @NonNull
  public final TextView aBatpriceTv;

  @NonNull
  public final TextView aCBatteryTv;

  @NonNull
  public final TextView aCarMakeTv;

  @NonNull
  public final TextView aCarModelTv;

  @NonNull
  public final TextView aCarScrapTv;

  @NonNull
  public final TextView aCarYearTv;

  @NonNull
  public final TextView aDiscountTv;

  @NonNull
  public final TextView aDiscountpercentTv;

  @NonNull
  public final TextView aExpiryTv;

  @NonNull
  public final TextView aFinalTv;

  @NonNull
  public final TextView aWarrentyTv;

  /**
   * Receives views that bind has already checked for null, in the same order as the fields.
   */
  private DispHistoryFragmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aBatCoonditionTv, @NonNull TextView aBatpriceTv,
      @NonNull TextView aCBatteryTv, @NonNull TextView aCarMakeTv, @NonNull TextView aCarModelTv,
      @NonNull TextView aCarScrapTv, @NonNull TextView aCarYearTv, @NonNull TextView aDiscountTv,
      @NonNull TextView aDiscountpercentTv, @NonNull TextView aExpiryTv,
      @NonNull TextView aFinalTv, @NonNull TextView aWarrentyTv) {
    this.rootView = rootView;
    this.aBatCoonditionTv = aBatCoonditionTv;
    this.aBatpriceTv = aBatpriceTv;
    this.aCBatteryTv = aCBatteryTv;
    this.aCarMakeTv = aCarMakeTv;
    this.aCarModelTv = aCarModelTv;
    this.aCarScrapTv = aCarScrapTv;
    this.aCarYearTv = aCarYearTv;
    this.aDiscountTv = aDiscountTv;
    this.aDiscountpercentTv = aDiscountpercentTv;
    this.aExpiryTv = aExpiryTv;
    this.aFinalTv = aFinalTv;
    this.aWarrentyTv = aWarrentyTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispHistoryFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned unattached,
    // leaving the caller to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispHistoryFragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater: the parent only supplies layout params here,
    // and the explicit addView below does the attaching, which throws NullPointerException when
    // parent is null.
    View root = inflater.inflate(R.layout.disp_history_fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispHistoryFragmentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so if both aCarMake_tv
      // and aFinal_tv are missing, only aCarMake_tv is reported.
      id = R.id.aBatCoondition_tv;
      // findViewById searches the root and all of its descendants, so each TextView may be nested
      // at any depth under the root.
      TextView aBatCoonditionTv = rootView.findViewById(id);
      if (aBatCoonditionTv == null) {
        break missingId;
      }

      id = R.id.aBatprice_tv;
      TextView aBatpriceTv = rootView.findViewById(id);
      if (aBatpriceTv == null) {
        break missingId;
      }

      id = R.id.aCBattery_tv;
      TextView aCBatteryTv = rootView.findViewById(id);
      if (aCBatteryTv == null) {
        break missingId;
      }

      id = R.id.aCarMake_tv;
      TextView aCarMakeTv = rootView.findViewById(id);
      if (aCarMakeTv == null) {
        break missingId;
      }

      id = R.id.aCarModel_tv;
      TextView aCarModelTv = rootView.findViewById(id);
      if (aCarModelTv == null) {
        break missingId;
      }

      id = R.id.aCarScrap_tv;
      TextView aCarScrapTv = rootView.findViewById(id);
      if (aCarScrapTv == null) {
        break missingId;
      }

      id = R.id.aCarYear_tv;
      TextView aCarYearTv = rootView.findViewById(id);
      if (aCarYearTv == null) {
        break missingId;
      }

      id = R.id.aDiscount_tv;
      TextView aDiscountTv = rootView.findViewById(id);
      if (aDiscountTv == null) {
        break missingId;
      }

      id = R.id.aDiscountpercent_tv;
      TextView aDiscountpercentTv = rootView.findViewById(id);
      if (aDiscountpercentTv == null) {
        break missingId;
      }

      id = R.id.aExpiry_tv;
      TextView aExpiryTv = rootView.findViewById(id);
      if (aExpiryTv == null) {
        break missingId;
      }

      id = R.id.aFinal_tv;
      TextView aFinalTv = rootView.findViewById(id);
      if (aFinalTv == null) {
        break missingId;
      }

      id = R.id.aWarrenty_tv;
      TextView aWarrentyTv = rootView.findViewById(id);
      if (aWarrentyTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all twelve lookups succeed, so a root of another
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new DispHistoryFragmentDetailsBinding((LinearLayout) rootView, aBatCoonditionTv,
          aBatpriceTv, aCBatteryTv, aCarMakeTv, aCarModelTv, aCarScrapTv, aCarYearTv, aDiscountTv,
          aDiscountpercentTv, aExpiryTv, aFinalTv, aWarrentyTv);
    }
    // getResourceName turns the failing integer ID back into its full resource name for the
    // message; id still holds the ID tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
