/*
 * Holds typed references to the views of the invoice_payment_adapter layout, obtained either by
 * inflating that layout or by binding a view tree that already exists. Both inflate overloads end
 * in bind, which looks up twelve child views by id in a fixed order and hands them, with the root,
 * to the private constructor. An instance therefore exists only when every lookup succeeded. A
 * missing id stops the lookups at the first failure and raises a NullPointerException naming that
 * id, while a root that is not a LinearLayout fails the cast in bind instead.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class InvoicePaymentAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind only passes lookups it
   * has checked, so none of these fields is null on a constructed binding.
   */
  @NonNull
  public final ImageView aMenuItemIDTV;

  @NonNull
  public final TextView exeNameExeTVID;

  @NonNull
  public final CardView exepenseViewCV;

  @NonNull
  public final TextView invoiceAddressTVID;

  @NonNull
  public final TextView invoiceDisTVID;

  @NonNull
  public final TextView invoiceTaxTVID;

  @NonNull
  public final LinearLayout myExpenseApprovEditLL;

  @NonNull
  public final LinearLayout myExpenseRejEditLL;

  @NonNull
  public final TextView proTotAmtTVID;

  @NonNull
  public final TextView srfDateTVID;

  @NonNull
  public final TextView srfStatusTVID;

  @NonNull
  public final TextView srfTypeTVID;

  /**
   * Private, so bind is the only path here that creates an instance; the arguments are stored
   * without further checks.
   */
  private InvoicePaymentAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aMenuItemIDTV, @NonNull TextView exeNameExeTVID,
      @NonNull CardView exepenseViewCV, @NonNull TextView invoiceAddressTVID,
      @NonNull TextView invoiceDisTVID, @NonNull TextView invoiceTaxTVID,
      @NonNull LinearLayout myExpenseApprovEditLL, @NonNull LinearLayout myExpenseRejEditLL,
      @NonNull TextView proTotAmtTVID, @NonNull TextView srfDateTVID,
      @NonNull TextView srfStatusTVID, @NonNull TextView srfTypeTVID) {
    this.rootView = rootView;
    this.aMenuItemIDTV = aMenuItemIDTV;
    this.exeNameExeTVID = exeNameExeTVID;
    this.exepenseViewCV = exepenseViewCV;
    this.invoiceAddressTVID = invoiceAddressTVID;
    this.invoiceDisTVID = invoiceDisTVID;
    this.invoiceTaxTVID = invoiceTaxTVID;
    this.myExpenseApprovEditLL = myExpenseApprovEditLL;
    this.myExpenseRejEditLL = myExpenseRejEditLL;
    this.proTotAmtTVID = proTotAmtTVID;
    this.srfDateTVID = srfDateTVID;
    this.srfStatusTVID = srfStatusTVID;
    this.srfTypeTVID = srfTypeTVID;
  }

  /**
   * Returns the same object bind received, typed as LinearLayout through the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a parent.
   */
  @NonNull
  public static InvoicePaymentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicePaymentAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.invoice_payment_adapter, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, not only one from inflate; findViewById
   * checks the root and then its descendants for each id.
   */
  @NonNull
  public static InvoicePaymentAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, so control reaches the error path with id
    // still holding the failed lookup. For example, if srf_date_TV_ID is absent, the first nine
    // lookups pass, id is set to that id, and the break jumps past the constructor call.
    missingId: {
      id = R.id.aMenuItem_ID_TV;
      ImageView aMenuItemIDTV = rootView.findViewById(id);
      if (aMenuItemIDTV == null) {
        break missingId;
      }

      id = R.id.exe_name_exe_TV_ID;
      TextView exeNameExeTVID = rootView.findViewById(id);
      if (exeNameExeTVID == null) {
        break missingId;
      }

      id = R.id.exepense_view_CV;
      CardView exepenseViewCV = rootView.findViewById(id);
      if (exepenseViewCV == null) {
        break missingId;
      }

      id = R.id.invoice_address_TV_ID;
      TextView invoiceAddressTVID = rootView.findViewById(id);
      if (invoiceAddressTVID == null) {
        break missingId;
      }

      id = R.id.invoice_dis_TV_ID;
      TextView invoiceDisTVID = rootView.findViewById(id);
      if (invoiceDisTVID == null) {
        break missingId;
      }

      id = R.id.invoice_tax_TV_ID;
      TextView invoiceTaxTVID = rootView.findViewById(id);
      if (invoiceTaxTVID == null) {
        break missingId;
      }

      id = R.id.my_expense_approv_edit_LL;
      LinearLayout myExpenseApprovEditLL = rootView.findViewById(id);
      if (myExpenseApprovEditLL == null) {
        break missingId;
      }

      id = R.id.my_expense_rej_edit_LL;
      LinearLayout myExpenseRejEditLL = rootView.findViewById(id);
      if (myExpenseRejEditLL == null) {
        break missingId;
      }

      id = R.id.pro_totAmt_TV_ID;
      TextView proTotAmtTVID = rootView.findViewById(id);
      if (proTotAmtTVID == null) {
        break missingId;
      }

      id = R.id.srf_date_TV_ID;
      TextView srfDateTVID = rootView.findViewById(id);
      if (srfDateTVID == null) {
        break missingId;
      }

      id = R.id.srf_status_TV_ID;
      TextView srfStatusTVID = rootView.findViewById(id);
      if (srfStatusTVID == null) {
        break missingId;
      }

      id = R.id.srf_type_TV_ID;
      TextView srfTypeTVID = rootView.findViewById(id);
      if (srfTypeTVID == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the cast throws
      // ClassCastException if the root is some other view type.
      return new InvoicePaymentAdapterBinding((LinearLayout) rootView, aMenuItemIDTV, exeNameExeTVID,
          exepenseViewCV, invoiceAddressTVID, invoiceDisTVID, invoiceTaxTVID, myExpenseApprovEditLL,
          myExpenseRejEditLL, proTotAmtTVID, srfDateTVID, srfStatusTVID, srfTypeTVID);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
