/*
 * Binds a list of NewsDetails to rows that show each item's title and description, with one simple
 * holder per row inflated from pro_news_adpter.
 */
package com.gartalor.tracker.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.model.NewsDetails;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    ArrayList<NewsDetails> myNewsArrayDetails = new ArrayList<NewsDetails>();
    Context myContext;

    /**
     * The given list replaces the default empty one and is kept by reference. After changing it,
     * the caller must call one of the adapter's notify methods for the rows to update.
     */
    public NewsAdapter(ArrayList<NewsDetails> myNewsArrayDetails, Context context) {
        this.myNewsArrayDetails = myNewsArrayDetails;
        this.myContext = context;
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_news_adpter,parent,false);
        ViewHolder vh = new ViewHolder(v) ;
        return vh;
    }

    @Override
    public void onBindViewHolder(NewsAdapter.ViewHolder holder, int position) {

        // Title and description come from the same list entry. A null value leaves that TextView
        // empty, because setText treats null as empty text.
        holder.title.setText(myNewsArrayDetails.get(position).getMyNewsTitle());
        // The description is set as plain text, so any markup in it appears as literal text rather than
        // being rendered.
        holder.Decs.setText(myNewsArrayDetails.get(position).getMyNewsDes());
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no rows.
        return myNewsArrayDetails.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title,Decs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.pro_news_title);

            Decs = (TextView)itemView.findViewById(R.id.pro_news_desc);

            }
    }
}
