/*
 * Shows the product lines of one invoice, one row per InvoiceProductList item, each row using the
 * same layout. The constructor's last argument sets a split-up mode: when it is 1, every row's
 * menu icon is hidden. Each holder picks its segment label from the session's organisation code
 * when it is created. A tap on a row's menu icon opens the sales action popup anchored to that
 * icon.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.model.InvoiceProductList;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.promech.helper.PROReusable;
import com.gartalor.tracker.promech.interfaces.UpdateList;

import java.util.ArrayList;

public class InvoiceViewProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private LayoutInflater inflater;
    TRIDBHelper mySqliteDB;
    ArrayList<InvoiceProductList> myPROItemArrLst;
    private Context myCtx;
    UpdateList myUpdateList;
    RecyclerView mySalesOrderRV;
    TRISession mySession;
    /**
     * Set from the constructor's myPosition argument. The value 1 hides each row's menu icon in
     * onBindViewHolder, and other values leave the icon as the layout defines it.
     */
    int mySlitUp;
    public InvoiceViewProductAdapter(RecyclerView mySalesOrderRV, Context ctx, ArrayList<InvoiceProductList> PROItemArrLst, TRIDBHelper mySqliteDB, int myPosition){
        this.myCtx=ctx;
        inflater = LayoutInflater.from(ctx);
        this.myPROItemArrLst=PROItemArrLst;
        this.mySqliteDB=mySqliteDB;
        myProReusable=new PROReusable(ctx);
        this.mySalesOrderRV=mySalesOrderRV;
        mySession=new TRISession(myCtx);
        this.mySlitUp= myPosition;

    }

    PROReusable myProReusable;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,final int position) {
        // Every row body gets the shared mOnClickListener, which is separate from the holder's own
        // listener on the menu icon.
        View view= inflater.inflate(R.layout.payment_view_product_adapter, viewGroup, false);
        view.setOnClickListener(mOnClickListener);

        return new MyViewHolder(view);

    }
    private final View.OnClickListener mOnClickListener = new MyOnClickListener();
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    try {

        // The views are filled by what the code assigns, not by their names. The quantity view
        // shows the product name, the rate view the total amount, the discount view the quantity
        // and the amount view the cost.
        final InvoiceProductList aPROItem = myPROItemArrLst.get(position);
        // In split-up mode the item menu is hidden
        if (mySlitUp == 1) {
            ((MyViewHolder) holder).myMenuIV.setVisibility(View.GONE);
        }
        ((MyViewHolder) holder).myMenuIV.setTag(position);

        ((MyViewHolder) holder).myQuantityTV.setText(aPROItem.getMyProductName());

            ((MyViewHolder) holder).myRateTV.setText(String.valueOf(aPROItem.getMyTotalAmount()));

            ((MyViewHolder) holder).myDiscountTV.setText(aPROItem.getMyQty());

            ((MyViewHolder) holder).myAmountTV.setText(String.valueOf(aPROItem.getMyCoast()));


    }catch (Exception e){
        // getMessage only reads the exception text, so a failed bind is dropped silently and the
        // row keeps whatever it showed before.
        e.getMessage();
    }

    }

    @Override
    public int getItemCount() {
        return myPROItemArrLst.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mySegmentLabelTV,mySegmentTV,myItemNameTV,myQuantityTV,myRateTV,myDiscountTV,myAmountTV;
        ImageView myMenuIV;

        public MyViewHolder(View view) {
            super(view);
            try {
                mySegmentLabelTV=(TextView)view.findViewById(R.id.srf_segment_Label_TV_ID);
                mySegmentTV=(TextView)view.findViewById(R.id.srf_segment_TV_ID);
                myItemNameTV=(TextView)view.findViewById(R.id.srf_itemno_TV_ID);
                myQuantityTV=(TextView)view.findViewById(R.id.srf_quantity_TV_ID);
                myRateTV=(TextView)view.findViewById(R.id.srf_amount_total_TV_ID);
                myDiscountTV=(TextView)view.findViewById(R.id.srf_qty_TV_ID);
                myAmountTV=(TextView)view.findViewById(R.id.srf_amount_TV_ID);
                myMenuIV=(ImageView) view.findViewById(R.id.aMenuItem_ID_TV);

               // Organisation code "PRO" sets the label's text. Any other code sets only a hint,
               // which a TextView shows while its text is empty. A null code throws here and is
               // caught below, leaving the menu icon without a listener.
               if(mySession.getOrgCode().equals("PRO")){
                   mySegmentLabelTV.setText(R.string.pro_segment);
               }else{
                   mySegmentLabelTV.setHint(R.string.srf_segment);
               }
                myMenuIV.setOnClickListener(this);


            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.aMenuItem_ID_TV){

                int myposi = (int) view.getTag();
                // No item listener is attached, so choosing an entry in this popup triggers
                // nothing in this adapter.
                PopupMenu popup = new PopupMenu(myCtx, view);
                popup.inflate(R.menu.menu_sales_action);
                popup.show();
            }

        }

    }
    public void setListener(UpdateList listener) {
        this.myUpdateList = listener;
    }
    /**
     * Returning the position gives each row its own view type, so a holder is reused only for the
     * position it was first bound to.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
