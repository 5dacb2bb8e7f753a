/*
 * Binds the four TextViews of the rd_detail_adpter layout, whose root is a LinearLayout, to public
 * fields. The inflate methods inflate that layout and pass its root to bind. bind looks up each
 * TextView by id, builds the instance only when all four exist, and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class RdDetailAdpterBinding implements ViewBinding {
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

  /**
   * Private so that instances come only through bind, after every view has been found.
   */
  private RdDetailAdpterBinding(@NonNull LinearLayout rootView,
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
  public static RdDetailAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and the caller
    // adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdDetailAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent only supplies layout params, and the root is
    // added below when the caller asks for it.
    View root = inflater.inflate(R.layout.rd_detail_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdDetailAdpterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. If invoice_adapter_qty
    // were absent, the message would name it, and invoice_adapter_total_amt would not be searched.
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

      // The cast requires the root to be a LinearLayout. Any other root type throws a
      // ClassCastException here, even after all lookups have passed.
      return new RdDetailAdpterBinding((LinearLayout) rootView, invoiceAdapterCost,
          invoiceAdapterProName, invoiceAdapterQty, invoiceAdapterTotalAmt);
    }
    // Converts the leftover numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
