package com.gartalor.tracker.dispatch.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.DispatchMain;
import com.gartalor.tracker.dispatch.adapter.NewsAdapter;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.dispatch.model.NewsDetails;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

/**
 * The "NEWS" screen opened from the job lists' menu: the organisation's news from getNews, one
 * title and text per row. Added over the list with a back stack entry, so Back returns to it.
 */
public class PM_NewsFragment extends Fragment implements DISP_Constants {
    RecyclerView myRecyclerView;
    TextView myNewsEmptyTV;
    NewsAdapter myNewsAdapter;
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    private ArrayList<NewsDetails> myNewsLst = new ArrayList<NewsDetails>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GartalorLog.logDispatch("onCreate PM_NewsFragment");
            myWebService = new TRIWebServices(getActivity());
            myNetState = new TRINetworkState(getActivity());
            ((DispatchMain) getActivity()).enableDisableDrawer(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pm_news_fragment, container, false);
        try {
            myRecyclerView = (RecyclerView) rootView.findViewById(R.id.news_listView);
            myNewsEmptyTV = (TextView) rootView.findViewById(R.id.newsData_ID_TV);
            myRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            loadNews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void loadNews() {
        try {
            if (myNetState.isInternetOn()) {
                new ListNews(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                Toast.makeText(getContext(), "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                updateNews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the ListNews worker thread. A null reply, or a failure part way, leaves the items
     * read so far.
     */
    private void createList() {
        try {
            myNewsLst.clear();
            Object aResponse = myWebService.getNews();
            if (aResponse != null) {
                SoapObject aNewsList = (SoapObject) aResponse;
                for (int i = 0; i < aNewsList.getPropertyCount(); i++) {
                    SoapObject aNews = (SoapObject) aNewsList.getProperty(i);
                    NewsDetails aItem = new NewsDetails();
                    aItem.setMyNewsTitle(aNews.getProperty("Title").toString());
                    aItem.setMyNewsDes(aNews.getProperty("Description").toString());
                    myNewsLst.add(aItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            GartalorLog.logDispatch("PM_NewsFragment " + e);
        }
    }

    private void updateNews() {
        if (myNewsLst.size() > 0) {
            myRecyclerView.setVisibility(View.VISIBLE);
            myNewsEmptyTV.setVisibility(View.GONE);
            myNewsAdapter = new NewsAdapter(myNewsLst, getActivity());
            myRecyclerView.setAdapter(myNewsAdapter);
            myNewsAdapter.notifyDataSetChanged();
        } else {
            myRecyclerView.setVisibility(View.GONE);
            myNewsEmptyTV.setVisibility(View.VISIBLE);
        }
    }

    public class ListNews extends AsyncTask<Void, Void, Boolean> {
        Progress_Dialog aProgressDialog;

        public ListNews(FragmentActivity activity) {
            aProgressDialog = new Progress_Dialog(activity);
        }

        @Override
        protected void onPreExecute() {
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            createList();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                aProgressDialog.dismiss();
                updateNews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
