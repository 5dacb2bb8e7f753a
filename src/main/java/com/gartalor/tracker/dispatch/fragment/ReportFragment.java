/*
 * Builds a tabbed pager of report screens and slides an indicator view under the tabs.
 * setupViewPager fills a ViewPagerAdapter with two date-range fragments and, depending on the
 * session's organisation code, one extra fragment, then sets it on the pager. After the tabs are
 * laid out, the indicator is sized to one tab's width. A page-change listener then moves the
 * indicator by that width as the pager scrolls.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.helpers.L;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.sntmachine.fragment.SNTSalesFragment;
import com.gartalor.tracker.sriramfoams.fragment.SRFReport;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment implements DISP_Constants {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;

    View mIndicator;
    /**
     * Width of one tab in pixels. It stays 0 until the posted runnable has run, so early scroll
     * callbacks put the indicator at margin 0.
     */
    private int indicatorWidth;
    TRISession mySession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.a("Oncreate ReportFragment");
        // Created here because setupViewPager, called from onCreateView, reads the organisation
        // code and sales flag from it.
        mySession = new TRISession(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.a("onCreateView ReportFragment");
        View rootView = inflater.inflate(R.layout.disp_report_fragment, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Its layout params are cast to FrameLayout.LayoutParams below, so this view must sit
        // inside a FrameLayout.
        mIndicator = rootView.findViewById(R.id.indicator);

        setupViewPager(viewPager);
        return rootView;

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
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupViewPager(ViewPager viewPager) {
        L.a("setupViewPager ReportFragment");
        try {

            // Uses the child fragment manager, so the pages belong to this fragment rather than to
            // the activity.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            adapter.addFragment(new LWeekFragment(), "Last 7 Days");
            adapter.addFragment(new LMonthFragment(), "Last 30 Days");

           // The code is upper-cased before each comparison, so "srm" and "SRM" match alike. SRM
           // and PRO add the same report page, SMT and STM add the sales page, and any other code
           // leaves only the two date tabs. A null code throws, is caught below, and the pager is
           // left without an adapter.
           if (mySession.getOrgCode().toUpperCase().equals("SRM")) {
               adapter.addFragment(new SRFReport(), "Report");
            } else if (mySession.getOrgCode().toUpperCase().equals("PRO")) {
                adapter.addFragment(new SRFReport(), "Report");
            } else if (mySession.getOrgCode().toUpperCase().equals("SMT")
                    || mySession.getOrgCode().toUpperCase().equals("STM")) {
                String laIsSales = mySession.getIsSalesFlag();
                Fragment fragment = new SNTSalesFragment();
                // parseBoolean gives true only for "true" in any letter case; null or any other
                // text gives false and the title "Service".
                boolean flag = Boolean.parseBoolean(laIsSales);
                if(flag){
                     adapter.addFragment(fragment, "Sales");
                }else{
                    adapter.addFragment(fragment, "Service");
                }
            }

            viewPager.setAdapter(adapter);
            // size the indicator to one tab once the tab layout has been measured
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    indicatorWidth = tabLayout.getWidth() / tabLayout.getTabCount();
                    FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                    indicatorParams.width = indicatorWidth;
                    mIndicator.setLayoutParams(indicatorParams);
                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mIndicator.getLayoutParams();
                    int totalDelta = indicatorWidth;

                    // The margin tracks the scroll between tabs: position 1 with offset 0.5 and a
                    // 360 px tab gives 540 px, halfway between the second and third tabs.
                    params.leftMargin = (int) ((positionOffset + position) * totalDelta);
                    mIndicator.setLayoutParams(params);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            L.a(e.toString());
        }

    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Kept index-aligned with mFragmentTitleList by addFragment, so one position picks both a
         * page and its title.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
            L.a("ViewPagerAdapter");
        }

        @Override
        public Fragment getItem(int position) {
            L.a("ViewPagerAdapter " + position + " MyScheduleFragment");
            // Returns the prebuilt instance added at that position instead of creating a new one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            L.a("ViewPagerAdapter getCount " + mFragmentList.size());
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            L.a("ViewPagerAdapter addFragment ");
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
