package com.gartalor.tracker.dispatch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.helpers.GartalorLog;

/**
 * Shows the invoice of the job being completed (DAB/BAT), laid over CompletedJobFragment_AMap.
 * The three comma-joined arguments are read by position, in the order that fragment writes them:
 * "Header" customer name, five address lines, call log number, date, transaction number;
 * "bodyContent" item, item price, org id, car make, car model, registration number, car make,
 * warranty, warranty expiry, sub total, technician, payment mode, note, additional charge;
 * "PriceContent" VAT rate, VAT amount, discount percent, discount amount, final price.
 */
public class MyInvoiceFragment extends Fragment {
    WebView myWebView;
    String[] myHeader, myBody, myPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ((DispatchMain) getActivity()).enableDisableDrawer(1);
            Bundle aArgs = getArguments();
            // The -1 limit keeps empty trailing fields, so the positions stay fixed.
            myHeader = aArgs.getString("Header", "").split(",", -1);
            myBody = aArgs.getString("bodyContent", "").split(",", -1);
            myPrice = aArgs.getString("PriceContent", "").split(",", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View aView = inflater.inflate(R.layout.disp_invoice_fragment, container, false);
        try {
            myWebView = (WebView) aView.findViewById(R.id.myWebView);
            myWebView.loadDataWithBaseURL(null, createInvoice(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
            GartalorLog.logDispatch("MyInvoiceFragment " + e);
        }
        return aView;
    }

    /**
     * Builds the invoice page. Blank address lines and an empty warranty are left out.
     */
    private String createInvoice() {
        StringBuilder aAddress = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            if (!field(myHeader, i).equals("")) {
                aAddress.append("<br>").append(field(myHeader, i));
            }
        }
        StringBuilder aHtml = new StringBuilder();
        aHtml.append("<html><body style='font-family:sans-serif;font-size:13px;color:#212121'>");
        aHtml.append("<h3 style='text-align:center'>INVOICE</h3>");
        aHtml.append("<table width='100%'><tr><td valign='top'><b>").append(field(myHeader, 0)).append("</b>")
                .append(aAddress).append("</td>");
        aHtml.append("<td valign='top' align='right'>Call Log No : ").append(field(myHeader, 6))
                .append("<br>Date : ").append(field(myHeader, 7))
                .append("<br>Transaction No : ").append(field(myHeader, 8)).append("</td></tr></table><br>");
        aHtml.append("<table width='100%' border='1' cellspacing='0' cellpadding='4'>");
        aHtml.append("<tr><th align='left'>Description</th><th>Qty</th><th align='right'>Amount</th></tr>");
        aHtml.append(row(field(myBody, 0), "1", field(myBody, 1)));
        aHtml.append(row("Additional Charge", "", field(myBody, 13)));
        aHtml.append(row("Sub Total", "", field(myBody, 9)));
        aHtml.append(row("VAT (" + field(myPrice, 0) + "%)", "", field(myPrice, 1)));
        aHtml.append(row("Discount (" + field(myPrice, 2) + "%)", "", field(myPrice, 3)));
        aHtml.append(row("<b>Grand Total</b>", "", "<b>" + field(myPrice, 4) + "</b>"));
        aHtml.append("</table><br>");
        aHtml.append("Vehicle : ").append(field(myBody, 3)).append(" ").append(field(myBody, 4))
                .append("<br>Registration No : ").append(field(myBody, 5));
        if (!field(myBody, 7).equals("")) {
            aHtml.append("<br>Warranty : ").append(field(myBody, 7))
                    .append("<br>Warranty Expiry : ").append(field(myBody, 8));
        }
        aHtml.append("<br>Payment Mode : ").append(field(myBody, 11))
                .append("<br>Note : ").append(field(myBody, 12))
                .append("<br><br>Technician : ").append(field(myBody, 10));
        aHtml.append("</body></html>");
        return aHtml.toString();
    }

    private String row(String aDescription, String aQty, String aAmount) {
        return "<tr><td>" + aDescription + "</td><td align='center'>" + aQty + "</td><td align='right'>" + aAmount + "</td></tr>";
    }

    /**
     * The HTML-escaped, trimmed field at aIndex; "" when the argument was shorter.
     */
    private String field(String[] aFields, int aIndex) {
        if (aFields == null || aIndex >= aFields.length) {
            return "";
        }
        return TextUtils.htmlEncode(aFields[aIndex].trim());
    }
}
