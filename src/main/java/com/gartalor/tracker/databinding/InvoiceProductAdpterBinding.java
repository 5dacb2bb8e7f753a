/*
 * Binds the invoice_product_adpter layout to four typed TextView fields under a LinearLayout root.
 * The inflate overloads inflate the layout and pass it to bind, and bind alone calls the private
 * constructor. It does so after four id lookups succeed in order, so a missing view raises a
 * NullPointerException that names the first absent id.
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

public final class InvoiceProductAdpterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once from a checked lookup in bind, so never null on a constructed instance.
   */
  @NonNull
  public final TextView invoiceAdapterCost;

  @NonNull
  public final TextView invoiceAdapterProName;

  @NonNull
  public final TextView invoiceAdapterQty;

  @NonNull
  public final TextView invoiceAdapterTotalAmt;

  /**
   * Private, so every instance comes from bind with all four views already verified.
   */
  private InvoiceProductAdpterBinding(@NonNull LinearLayout rootView,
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
  public static InvoiceProductAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceProductAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; attaching, when requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.invoice_product_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants, or the view itself, carry the four ids, provided the root
   * is a LinearLayout.
   */
  @NonNull
  public static InvoiceProductAdpterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, if only invoice_adapter_qty is missing, two lookups pass, the third sets id and
    // breaks, and the exception names invoice_adapter_qty.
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

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // lookup passed.
      return new InvoiceProductAdpterBinding((LinearLayout) rootView, invoiceAdapterCost,
          invoiceAdapterProName, invoiceAdapterQty, invoiceAdapterTotalAmt);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
