/*
 * Binds the view tree of a CoordinatorLayout-rooted screen to typed fields. The screen holds a
 * scroll view, an auto-complete field, three buttons, six edit texts, a RecyclerView and four
 * TextViews. Either inflate overload inflates the layout, attaches it to a parent only on request,
 * then calls bind; bind also accepts a root inflated elsewhere. bind resolves the root and sixteen
 * descendants and stops at the first missing one, so a constructed instance has no null field. The
 * fields are final, so one instance stays tied to one view tree.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispInvoiceCreationFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root itself: bind assigns the cast root here, so csIDCL and rootView are the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout csIDCL;

  @NonNull
  public final ScrollView csIDSV;

  @NonNull
  public final AutoCompleteTextView exisCusIDSP;

  @NonNull
  public final Button invoiceAddBtn;

  @NonNull
  public final Button invoiceCalculateBtn;

  @NonNull
  public final EditText invoiceCostET;

  @NonNull
  public final EditText invoiceDisET;

  @NonNull
  public final EditText invoiceProductET;

  @NonNull
  public final RecyclerView invoiceProductRV;

  @NonNull
  public final EditText invoiceQtyET;

  @NonNull
  public final EditText invoiceRemarksED;

  @NonNull
  public final Button invoiceSave;

  @NonNull
  public final EditText invoiceTaxET;

  @NonNull
  public final TextView invoiveDisAmt;

  @NonNull
  public final TextView invoiveSubTotal;

  @NonNull
  public final TextView invoiveTaxAmt;

  @NonNull
  public final TextView invoiveTotalAmt;

  /**
   * Takes seventeen views in field order; the root arrives twice because csIDCL is the root, not a
   * child of it.
   */
  private DispInvoiceCreationFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout csIDCL, @NonNull ScrollView csIDSV,
      @NonNull AutoCompleteTextView exisCusIDSP, @NonNull Button invoiceAddBtn,
      @NonNull Button invoiceCalculateBtn, @NonNull EditText invoiceCostET,
      @NonNull EditText invoiceDisET, @NonNull EditText invoiceProductET,
      @NonNull RecyclerView invoiceProductRV, @NonNull EditText invoiceQtyET,
      @NonNull EditText invoiceRemarksED, @NonNull Button invoiceSave, @NonNull EditText invoiceTaxET,
      @NonNull TextView invoiveDisAmt, @NonNull TextView invoiveSubTotal,
      @NonNull TextView invoiveTaxAmt, @NonNull TextView invoiveTotalAmt) {
    this.rootView = rootView;
    this.csIDCL = csIDCL;
    this.csIDSV = csIDSV;
    this.exisCusIDSP = exisCusIDSP;
    this.invoiceAddBtn = invoiceAddBtn;
    this.invoiceCalculateBtn = invoiceCalculateBtn;
    this.invoiceCostET = invoiceCostET;
    this.invoiceDisET = invoiceDisET;
    this.invoiceProductET = invoiceProductET;
    this.invoiceProductRV = invoiceProductRV;
    this.invoiceQtyET = invoiceQtyET;
    this.invoiceRemarksED = invoiceRemarksED;
    this.invoiceSave = invoiceSave;
    this.invoiceTaxET = invoiceTaxET;
    this.invoiveDisAmt = invoiveDisAmt;
    this.invoiveSubTotal = invoiveSubTotal;
    this.invoiveTaxAmt = invoiveTaxAmt;
    this.invoiveTotalAmt = invoiveTotalAmt;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispInvoiceCreationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispInvoiceCreationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here; attaching happens in the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.disp_invoice_creation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispInvoiceCreationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any ID is checked.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      // The sixteen lookups run in this order and stop at the first null, so if invoice_qty_ET and
      // invoive_total_amt are both absent, only invoice_qty_ET is reported.
      id = R.id.cs_ID_SV;
      ScrollView csIDSV = rootView.findViewById(id);
      if (csIDSV == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so this view and the ones after it may sit inside
      // the scroll view at any depth.
      id = R.id.exis_cusID_SP;
      AutoCompleteTextView exisCusIDSP = rootView.findViewById(id);
      if (exisCusIDSP == null) {
        break missingId;
      }

      id = R.id.invoice_add_Btn;
      Button invoiceAddBtn = rootView.findViewById(id);
      if (invoiceAddBtn == null) {
        break missingId;
      }

      id = R.id.invoice_calculate_btn;
      Button invoiceCalculateBtn = rootView.findViewById(id);
      if (invoiceCalculateBtn == null) {
        break missingId;
      }

      id = R.id.invoice_cost_ET;
      EditText invoiceCostET = rootView.findViewById(id);
      if (invoiceCostET == null) {
        break missingId;
      }

      id = R.id.invoice_dis_ET;
      EditText invoiceDisET = rootView.findViewById(id);
      if (invoiceDisET == null) {
        break missingId;
      }

      id = R.id.invoice_product_ET;
      EditText invoiceProductET = rootView.findViewById(id);
      if (invoiceProductET == null) {
        break missingId;
      }

      id = R.id.invoice_product_RV;
      RecyclerView invoiceProductRV = rootView.findViewById(id);
      if (invoiceProductRV == null) {
        break missingId;
      }

      id = R.id.invoice_qty_ET;
      EditText invoiceQtyET = rootView.findViewById(id);
      if (invoiceQtyET == null) {
        break missingId;
      }

      id = R.id.invoice_remarks_ED;
      EditText invoiceRemarksED = rootView.findViewById(id);
      if (invoiceRemarksED == null) {
        break missingId;
      }

      id = R.id.invoice_save;
      Button invoiceSave = rootView.findViewById(id);
      if (invoiceSave == null) {
        break missingId;
      }

      id = R.id.invoice_tax_ET;
      EditText invoiceTaxET = rootView.findViewById(id);
      if (invoiceTaxET == null) {
        break missingId;
      }

      id = R.id.invoive_dis_amt;
      TextView invoiveDisAmt = rootView.findViewById(id);
      if (invoiveDisAmt == null) {
        break missingId;
      }

      id = R.id.invoive_sub_total;
      TextView invoiveSubTotal = rootView.findViewById(id);
      if (invoiveSubTotal == null) {
        break missingId;
      }

      id = R.id.invoive_tax_amt;
      TextView invoiveTaxAmt = rootView.findViewById(id);
      if (invoiveTaxAmt == null) {
        break missingId;
      }

      id = R.id.invoive_total_amt;
      TextView invoiveTotalAmt = rootView.findViewById(id);
      if (invoiveTotalAmt == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, and this second root cast repeats the one that already
      // passed, so it cannot fail here.
      return new DispInvoiceCreationFragmentBinding((CoordinatorLayout) rootView, csIDCL, csIDSV,
          exisCusIDSP, invoiceAddBtn, invoiceCalculateBtn, invoiceCostET, invoiceDisET,
          invoiceProductET, invoiceProductRV, invoiceQtyET, invoiceRemarksED, invoiceSave,
          invoiceTaxET, invoiveDisAmt, invoiveSubTotal, invoiveTaxAmt, invoiveTotalAmt);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
