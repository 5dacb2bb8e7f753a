/*
 * Shows invoice product lines in a RecyclerView, one row per InvoiceProductList entry, with
 * product name, quantity, cost and total amount as text. The list is held by reference, so the
 * rows show whatever it contains when RecyclerView binds them.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.model.InvoiceProductList;

import java.util.ArrayList;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty initial list with its argument.
     */
    ArrayList<InvoiceProductList> myProductList = new ArrayList<>();
    Context myContext;
    public InvoiceListAdapter(ArrayList<InvoiceProductList> myProductList,Context myContext){
        this.myProductList = myProductList;
        this.myContext = myContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_product_adpter,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bound position indexes the list directly, and each getter's value goes into its
        // matching text view.
        holder.myProduct.setText(myProductList.get(position).getMyProductName());
        holder.myQty.setText(myProductList.get(position).getMyQty());
        holder.myCost.setText(myProductList.get(position).getMyCoast());
        holder.myTotalAmt.setText(myProductList.get(position).getMyTotalAmount());

    }

    @Override
    public int getItemCount() { return myProductList.size(); }

    /**
     * Looks up the four column views once per inflated row, so binds only set their text.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView myProduct,myQty,myCost,myTotalAmt;
        public ViewHolder(View itemview) {
            super(itemview);
            myProduct = (TextView) itemview.findViewById(R.id.invoice_adapter_pro_name);
            myQty = (TextView) itemview.findViewById(R.id.invoice_adapter_qty);
            myCost = (TextView) itemview.findViewById(R.id.invoice_adapter_cost);
            myTotalAmt = (TextView) itemview.findViewById(R.id.invoice_adapter_total_amt);
        }
    }
}
