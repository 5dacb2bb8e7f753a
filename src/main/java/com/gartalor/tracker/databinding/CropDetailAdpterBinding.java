/*
 * Binds a row layout with a LinearLayout root and four text views for cost, product name, quantity
 * and total amount, each found by its id. The inflate overloads inflate the layout and pass it to
 * bind, and bind can also be called on a view that was inflated elsewhere. Each lookup must
 * succeed, in order, or no binding is built.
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

public final class CropDetailAdpterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceAdapterCost;

  @NonNull
  public final TextView invoiceAdapterProName;

  @NonNull
  public final TextView invoiceAdapterQty;

  @NonNull
  public final TextView invoiceAdapterTotalAmt;

  private CropDetailAdpterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceAdapterCost, @NonNull TextView invoiceAdapterProName,
      @NonNull TextView invoiceAdapterQty, @NonNull TextView invoiceAdapterTotalAmt) {
    this.rootView = rootView;
    this.invoiceAdapterCost = invoiceAdapterCost;
    this.invoiceAdapterProName = invoiceAdapterProName;
    this.invoiceAdapterQty = invoiceAdapterQty;
    this.invoiceAdapterTotalAmt = invoiceAdapterTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropDetailAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropDetailAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is this layout's root rather than
    // parent; parent only supplies layout params until addView attaches the view.
    View root = inflater.inflate(R.layout.crop_detail_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropDetailAdpterBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // of the first missing view. With cost and name present but quantity absent, the message names
    // R.id.invoice_adapter_qty.
    missingId: {
      id = R.id.invoice_adapter_cost;
      TextView invoiceAdapterCost = rootView.findViewById(id);
      if (invoiceAdapterCost == null) {
        break missingId;
      }

      id = R.id.invoice_adapter_pro_name;
      TextView invoiceAdapterProName = rootView.findViewById(id);
      if (invoiceAdapterProName == null) {
        break missingId;
      }

      id = R.id.invoice_adapter_qty;
      TextView invoiceAdapterQty = rootView.findViewById(id);
      if (invoiceAdapterQty == null) {
        break missingId;
      }

      id = R.id.invoice_adapter_total_amt;
      TextView invoiceAdapterTotalAmt = rootView.findViewById(id);
      if (invoiceAdapterTotalAmt == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the root must be a
      // LinearLayout or this cast throws.
      return new CropDetailAdpterBinding((LinearLayout) rootView, invoiceAdapterCost,
          invoiceAdapterProName, invoiceAdapterQty, invoiceAdapterTotalAmt);
    }
    // getResourceName turns the numeric id into its resource name so the exception text points at
    // the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
