/*
 * Shows a schedule screen with two job pages (new and accepted) in a ViewPager. Each page has a
 * tab whose custom view holds a job count, and a bar beneath the tabs slides as the pages scroll.
 * Other code reaches the live screen through the static instance and calls the refresh and count
 * methods. Selecting a tab reloads the list of that page's fragment. Turning the outstation switch
 * on sends a background web request, and its reply decides whether the switch stays on and locked
 * or is reset.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Common;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.dispatch.helpers.Progress_Dialog;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.TRISessionService;
import com.gartalor.tracker.service.TRIWebServices;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * The pager, tab and view fields are set in onCreateView, so the public refresh, count, switch and
 * device methods expect the view to exist and must run on the UI thread.
 */
public class MyScheduleFragment extends Fragment implements DISP_Constants, android.widget.CompoundButton.OnCheckedChangeListener {

    /**
     * Pixel width of one tab. It is set once layout has run and is used to turn pager scroll
     * progress into the indicator's left margin.
     */
    private int indicatorWidth;
    View mIndicator;
    CoordinatorLayout myParentCL;
    LinearLayout outstationLL;
    LinearLayout myTab1Circle;
    Switch sw;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    TextView myTab1headTV, myTab1CountTV;
    /**
     * Set in onCreate and never cleared. It stays null until the first onCreate and afterwards
     * refers to the most recently created instance.
     */
    private static MyScheduleFragment instance;
    DISP_Preference myDispPref;
    TRISession mySession;
    DISP_Common myDispCmn;
    String myResponse = "";
    private LinearLayout myHeadL;
    /**
     * aRow and aRow2 are shown or hidden by refreshDeviceValues. aRow1 is looked up but not
     * changed here.
     */
    private TableRow aRow, aRow1, aRow2;
    TextView aText1, aText2, aText3;
    TRISessionService mySessionService;
    TRIWebServices myWebService;
    /**
     * The page list that ViewPagerAdapter reads in getItem and getCount. It belongs to the outer
     * fragment so that setupViewPager can clear it before adding the two pages.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            L.a("Oncreate MyScheduleFragment");
            myDispPref = new DISP_Preference(getActivity());
            mySession = new TRISession(getActivity());
            mySessionService = new TRISessionService(getActivity());
            myWebService = new TRIWebServices(getActivity());
            myDispCmn = new DISP_Common(getActivity());
            // Publishes this fragment through getInstance before its view exists, so callers must
            // not touch view fields until onCreateView has run.
            instance = this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static MyScheduleFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.a("onCreateView MyScheduleFragment");
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.disp_myschedule_fragment, container, false);
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
            tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
            myParentCL = (CoordinatorLayout) rootView.findViewById(R.id.cs_ID_CL);
            mIndicator = rootView.findViewById(R.id.indicator);

            myHeadL = (LinearLayout) rootView.findViewById(R.id.aHl);
            outstationLL = (LinearLayout) rootView.findViewById(R.id.LL_Outstation);
            aRow = (TableRow) rootView.findViewById(R.id.aRow);
            aRow1 = (TableRow) rootView.findViewById(R.id.aRow1);
            aRow2 = (TableRow) rootView.findViewById(R.id.aRow2);
            aText1 = (TextView) rootView.findViewById(R.id.aTxt1);
            aText2 = (TextView) rootView.findViewById(R.id.aTxt2);
            aText3 = (TextView) rootView.findViewById(R.id.aTxt3);

            sw = (Switch) rootView.findViewById(R.id.switch1);
            // The device header stays hidden until refreshDeviceValues supplies readings.
            myHeadL.setVisibility(View.GONE);
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            // Must follow setupWithViewPager, which creates the tabs from the adapter titles.
            // Before that, getTabAt returns no tab for setupViews to decorate. Both counts start
            // at "0" until updateCount runs.
            setupViews(0, "0");
            setupViews(1, "0");

            // The superclass call moves the pager to the chosen tab, then the page is reloaded. A
            // swipe also selects the matching tab, so swipes and programmatic page changes reload
            // through here too.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    refreshTabContent();
                }
            });

            System.out.println("My Dev Temp After Store" + mySessionService.getBleDeviceTemp());
            System.out.println("My Dev HUmi After Store" + mySessionService.getBleDeviceHum());
            System.out.println("My Dev After Store" + mySessionService.getBleDevice());
            aRow.setVisibility(View.VISIBLE);
            if (mySession.getOrgCode().equals("WTT")) {
                outstationLL.setVisibility(View.VISIBLE);
            } else {
                outstationLL.setVisibility(View.GONE);
            }
            // Unchecked before the listener is attached, so the initial state sends no request.
            sw.setChecked(false);
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    System.out.println("===>sw.setOnCheckedChangeListener isChecked:  " + isChecked);
                    // Unchecking sends nothing. Only a change to checked submits "2".
                    if (isChecked) {
                        setSwitchStatus("2");
                    }
                }
            });
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    private void setSwitchStatus(String value) {
        System.out.println("Switch Status : " + value);
        MyScheduleFragment.SubmitOutstation submitOutstation = new MyScheduleFragment.SubmitOutstation(getActivity(), value);
        // Uses the thread-pool executor so the request runs at once and does not wait behind other
        // AsyncTasks on the default serial executor.
        submitOutstation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.a("OnDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.a("OnDestroyView");
    }

    @Override
    public void onPause() {
        super.onPause();
        L.a("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        L.a("onStop");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the completed-refresh flag by clearing it. Apart from logging, nothing is
        // reloaded here.
        if (myDispPref.getCompletedRefresh()) {
            L.a("onResume");
            myDispPref.setCompletedRefresh(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        L.a("onStart");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            inflater.inflate(R.menu.menu_jobs, menu);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            super.onPrepareOptionsMenu(menu);
            // The constant is compared first so a null org code gives false. For "PRO" the news
            // item is shown. For any other code the map item is hidden, and other items keep the
            // visibility set in menu_jobs.
            if ("PRO".equals(mySession.getOrgCode())) {
                menu.findItem(R.id.menu_news).setVisible(true);
            } else {
                menu.findItem(R.id.menu_map).setVisible(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshTabContent() {
        try {
            L.a("refreshTabContent " + viewPager.getCurrentItem());
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == 0) {
                    // For a FragmentStatePagerAdapter, instantiateItem returns the fragment
                    // already attached at that position, or builds one from getItem. The casts
                    // rely on setupViewPager putting NewJobFragment at 0 and AcceptedJobFragment
                    // at 1.
                    NewJobFragment fragment = (NewJobFragment) viewPager.getAdapter().
                            instantiateItem(viewPager, viewPager.getCurrentItem());
                    if (fragment != null) {
                        fragment.loadJobsList();
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    AcceptedJobFragment fragment1 = (AcceptedJobFragment) viewPager.getAdapter().
                            instantiateItem(viewPager, viewPager.getCurrentItem());
                    if (fragment1 != null) {
                        fragment1.loadJobsList(0);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshAcceptedFragment() {
        try {
            // Switching to the accepted tab reloads it through the tab listener; a second load
            // beside that one would fill the same list twice. On that tab already, it reloads here.
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
                return;
            }
            AcceptedJobFragment fragment1 = (AcceptedJobFragment) viewPager.getAdapter().
                    instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment1 != null) {
                fragment1.loadJobsList(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshAcceptedFragment_Amap() {
        // Moves to the accepted page. If the page changes, the tab listener reloads it. If the
        // pager is already there, nothing reloads.
        try {
            viewPager.setCurrentItem(1);
            AcceptedJobFragment fragment1 = (AcceptedJobFragment) viewPager.getAdapter().
                    instantiateItem(viewPager, viewPager.getCurrentItem());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateAcceptedJbCount() {
        updateCount(1);
    }

    public void updateNewJbCount() {
        updateCount(0);
    }

    public void refreshNewFragment() {
        try {
            // Mirrors refreshAcceptedFragment: switching tabs reloads through the listener, so a
            // direct load happens here only when page 0 is already showing.
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
                return;
            }
            NewJobFragment fragment = (NewJobFragment) viewPager.getAdapter().
                    instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.loadJobsList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void refreshNewFragment_reload() {
        try {
            // The page is read before switching so the list loads once. For example, from page 1
            // setCurrentItem(0) fires the tab listener's load, and aCurrentItem is 1, so the
            // direct load below is skipped.
            int aCurrentItem = viewPager.getCurrentItem();
            L.u("-----------> refreshNewFragment" + viewPager.getCurrentItem());
            viewPager.setCurrentItem(0);
            NewJobFragment fragment = (NewJobFragment) viewPager.getAdapter().
                    instantiateItem(viewPager, viewPager.getCurrentItem());
            if (fragment != null && aCurrentItem == 0) {
                fragment.loadJobsList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        L.a("setupViewPager MyScheduleFragment");
        try {
            adapter = new ViewPagerAdapter(getChildFragmentManager());
            // Clearing first keeps a re-created view from appending a second pair of pages to the
            // shared list.
            mFragmentList.clear();
            Fragment newJobs = new NewJobFragment();
            adapter.addFragment(newJobs, "NEW JOB");
            Fragment accptJobs = new AcceptedJobFragment();
            adapter.addFragment(accptJobs, "ACCEPTED JOB");
            viewPager.setAdapter(adapter);
            L.a("setupViewPager5 MyScheduleFragment");
            // Posted so it runs after onCreateView has attached the tabs and layout has measured
            // the TabLayout. Run immediately, the width and tab count could be zero. For example,
            // a 1080 px TabLayout with 2 tabs gives 540 px. The cast requires the indicator's
            // parent to be a FrameLayout.
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    indicatorWidth = tabLayout.getWidth() /
                            tabLayout.getTabCount();
                    FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams)
                            mIndicator.getLayoutParams();
                    indicatorParams.width = indicatorWidth;
                    mIndicator.setLayoutParams(indicatorParams);
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                    // The indicator follows the finger. For example, at position 0 with offset 0.5
                    // and width 540, the left margin is 270 px. At position 1 with offset 0, it is
                    // 540 px, under the second tab.
                    params.leftMargin = (int) ((positionOffset + position) * indicatorWidth);
                    mIndicator.setLayoutParams(params);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            L.a(ex.toString());
        }
    }

    /**
     * Pages and titles are added in pairs by addFragment, so index i of both lists describes the
     * same tab.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            L.a("ViewPagerAdapter");
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instances stored in the shared list rather than creating
            // new ones.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            try {
                mFragmentList.add(fragment);
                mFragmentTitleList.add(title);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // A position with no title returns null instead of throwing. The titles become the
                // initial tab texts before setupViews replaces them with custom views.
                if (position < mFragmentTitleList.size()) {
                    return mFragmentTitleList.get(position);
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
            // keeping existing ones.
            return POSITION_NONE;
        }
    }


    //Setup Tab View
    public void setupViews(int position, String value) {
        try {
            // A new tab view is inflated on every call, so the myTab1 fields always refer to the
            // most recently built tab. Positions other than 0 or 1 inflate a view but attach it to
            // nothing.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.disp_myschedule_tabs, null, false);
            L.a(position + " , " + value + " , " + view + " , " + tabLayout.getTabAt(position));
            myTab1headTV = (TextView) view.findViewById(R.id.myschtabhead_ID_IV);
            myTab1CountTV = (TextView) view.findViewById(R.id.myschtabcount_ID_IV);
            myTab1Circle = (LinearLayout) view.findViewById(R.id.bg_circle);
            switch (position) {
                case 0:
                    myTab1headTV.setText(getResources().getString(R.string.new_job));
                    myTab1CountTV.setText(value);
                    tabLayout.getTabAt(0).setCustomView(view);
                    break;
                case 1:
                    myTab1headTV.setText(getResources().getString(R.string.accepted_job));
                    myTab1CountTV.setText(value);
                    tabLayout.getTabAt(1).setCustomView(view);
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    //Update Count
    public void updateCount(int position) {
        try {
            // The count TextView inside the tab's custom view is rewritten, so setupViews must
            // already have attached that view. For example, a stored new-job count of 5 shows "5"
            // on tab 0.
            switch (position) {
                case 0:
                    TextView tv0 = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.myschtabcount_ID_IV);
                    tv0.setText("" + myDispPref.getNewJobCount());
                    break;
                case 1:
                    TextView tv1 = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.myschtabcount_ID_IV);
                    tv1.setText("" + myDispPref.getAcceptedJobCount());
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The switch uses the anonymous listener set in onCreateView, not this interface method.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    public class SubmitOutstation extends AsyncTask<Void, Void, Boolean> {
        /**
         * Raw SOAP reply. It stays null if the call throws or returns nothing.
         */
        Object aOrgResponse = null;
        Progress_Dialog aProgressDialog;
        /**
         * aResponseStatus carries the result to onPostExecute. While it is null or anything but
         * "1", the request is treated as failed.
         */
        String myValue, aResponseStatus, aResponseMessage;

        public SubmitOutstation(FragmentActivity activity, String value) {
            aProgressDialog = new Progress_Dialog(activity);
            myValue = value;
        }

        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before the request starts. The dialog is dismissed in
            // onPostExecute whatever the outcome.
            aProgressDialog.show("");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                Object response = myWebService.saveOutStation(myValue);
                aOrgResponse = response;
                if (response != null) {
                    aResponseStatus = String.valueOf(((SoapObject) aOrgResponse).getProperty("Response_Status"));
                    System.out.println("aResponseCheck" + aResponseStatus);
                    aResponseMessage = (String) ((SoapObject) aOrgResponse).getProperty("Response_Message");
                    System.out.println("Response_Message" + aResponseMessage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Always true, including after an exception, so onPostExecute decides success from
            // aResponseStatus, not from this value.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            aProgressDialog.dismiss();
            try {
                // On "1", the switch is locked on so outstation mode cannot be toggled again.
                // Otherwise it is reset and re-enabled. Unchecking does not fire a new request,
                // because the listener acts only on checked.
                if (aResponseStatus != null && aResponseStatus.equals("1")) {
                    myDispCmn.SnackbarAlert(myParentCL, "Outstation Mode Enabled");
                    sw.setChecked(true);
                    sw.setClickable(false);
                } else {
                    myDispCmn.SnackbarAlert(myParentCL, "Please try again.");
                    sw.setChecked(false);
                    sw.setClickable(true);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void refreshDeviceValues(String a1, String a2, String a3) {
        System.out.println("REFRESH POST DELAYED 2");
        System.out.println("=======" + mySessionService.getBleDeviceTemp());
        System.out.println("=======" + mySessionService.getBleDeviceHum());
        System.out.println("=======" + mySessionService.getBleDevice());
        // Shows the header with the first row and hides aRow2. a2 is shown with a degree Celsius
        // suffix, so a2 = "24.5" appears as "24.5 ℃".
        myHeadL.setVisibility(View.VISIBLE);
        aRow.setVisibility(View.VISIBLE);
        aText1.setText(a1);
        aText2.setText(a2 + " \u2103");
        aText3.setText(a3);
        aRow2.setVisibility(View.GONE);
    }

    public void updateSwitch(String value) {
        try {
            System.out.println("===>>> New Job My Sch OutstationSwitch" + value);
            // "2" is the same value setSwitchStatus sends for outstation on. Because the switch
            // listener is attached, checking an unchecked switch here also fires
            // setSwitchStatus("2"). A null value throws and is caught below, leaving the switch
            // unchanged.
            if (value.equals("2")) {
                System.out.println("===>>> New Job  My Sch OutstationSwitch IF" + value);
                sw.setChecked(true);
                sw.setClickable(false);
            } else {
                System.out.println("===>>> New Job  My Sch OutstationSwitch Else" + value);
                sw.setChecked(false);
                sw.setClickable(true);
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }
}
