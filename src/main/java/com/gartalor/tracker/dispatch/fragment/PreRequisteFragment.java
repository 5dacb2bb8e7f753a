package com.gartalor.tracker.dispatch.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.service.TRIWebServices;
import com.gartalor.tracker.utilities.TRINetworkState;

/**
 * The "Prerequisite" screen (menu 31): the organisation's prerequisite page, whose address comes
 * from getPreRequisiteUrl, shown in a WebView. Links open inside the view; the two buttons step
 * back and forward through the pages visited, and the progress bar shows while a page loads.
 */
public class PreRequisteFragment extends Fragment implements DISP_Constants, View.OnClickListener {
    CoordinatorLayout myPreReqCL;
    WebView myWebView;
    ProgressBar myProgressBar;
    Button myBackBT, myForwardBT;
    TRIWebServices myWebService;
    TRINetworkState myNetState;
    DISP_Common myDisCmn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GartalorLog.logDispatch("onCreate PreRequisteFragment");
            myWebService = new TRIWebServices(getActivity());
            myNetState = new TRINetworkState(getActivity());
            myDisCmn = new DISP_Common(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.disp_prerequiste_fragment, container, false);
        try {
            myPreReqCL = (CoordinatorLayout) rootView.findViewById(R.id.aHis_CL_ID);
            myWebView = (WebView) rootView.findViewById(R.id.myWebView);
            myProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
            myBackBT = (Button) rootView.findViewById(R.id.button1);
            myForwardBT = (Button) rootView.findViewById(R.id.button2);
            myBackBT.setOnClickListener(this);
            myForwardBT.setOnClickListener(this);

            myWebView.getSettings().setJavaScriptEnabled(true);
            // Keeps followed links in this view instead of handing them to a browser.
            myWebView.setWebViewClient(new WebViewClient());
            myWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    myProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });

            if (myNetState.isInternetOn()) {
                new LoadPage().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                myProgressBar.setVisibility(View.GONE);
                myDisCmn.SnackbarAlert(myPreReqCL, "Please check your Internet Connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.button1:
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    }
                    break;
                case R.id.button2:
                    if (myWebView.canGoForward()) {
                        myWebView.goForward();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            myWebView.stopLoading();
            myWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the page address off the main thread, then loads it. A null or empty address
     * leaves the view blank and says so.
     */
    public class LoadPage extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                return myWebService.getPreRequisiteUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String aUrl) {
            super.onPostExecute(aUrl);
            try {
                GartalorLog.logDispatch("PreRequisteFragment " + aUrl);
                if (aUrl != null && !aUrl.equals("")) {
                    myWebView.loadUrl(aUrl);
                } else {
                    myProgressBar.setVisibility(View.GONE);
                    myDisCmn.SnackbarAlert(myPreReqCL, "Unable to load the prerequisites");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
