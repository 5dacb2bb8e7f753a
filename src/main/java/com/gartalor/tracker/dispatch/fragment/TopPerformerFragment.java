/*
 * Builds a tabbed pager of top-performer screens, with the tab strip bound to the pager. It holds
 * a 30-day page, a 7-day page, and one more page chosen by the session's organisation code. Unlike
 * ReportFragment it has no sliding indicator. The session is created in onCreate and read in
 * setupViewPager, which runs from onCreateView.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TopPerformerFragment extends Fragment implements DISP_Constants {

    private ViewPager viewPager;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    TRISession mySession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.a("Oncreate ReportFragment");
        // Must exist before onCreateView, since setupViewPager reads the organisation code and
        // sales flag from it.
        mySession = new TRISession(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.a("onCreateView ReportFragment");
        View rootView = inflater.inflate(R.layout.disp_report_fragment, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The adapter is set before the tab layout is found and bound, so setupWithViewPager
        // builds its tabs from the pages already added.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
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

            // Pages belong to this fragment's child fragment manager.
            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
            // The "Last 30 Days" title goes with TopPerformerMonth, which asks for a 30-day range,
            // and "Last 7 Days" goes with TopPerformerWeek.
            adapter.addFragment(new TopPerformerMonth(), "Last 30 Days");
            adapter.addFragment(new TopPerformerWeek(), "Last 7 Days");

            // The code is upper-cased before comparing. SRM and PRO add the same report page, SMT
            // or STM adds SNTSalesFragment, and any other code leaves two tabs. A null code throws
            // and is caught, so setAdapter is never reached.
            if (mySession.getOrgCode().toUpperCase().equals("SRM")) {
                adapter.addFragment(new SRFReport(), "Report");
            } else if (mySession.getOrgCode().toUpperCase().equals("PRO")) {
                adapter.addFragment(new SRFReport(), "Report");
            } else if (mySession.getOrgCode().toUpperCase().equals("SMT")
                    || mySession.getOrgCode().toUpperCase().equals("STM")) {
                String laIsSales = mySession.getIsSalesFlag();
                Fragment fragment = new SNTSalesFragment();
                // Only "true" in any letter case gives true; null or other text gives false and
                // the title "Service".
                boolean flag = Boolean.parseBoolean(laIsSales);
                if(flag){
                    adapter.addFragment(fragment, "Sales");
                }else{
                    adapter.addFragment(fragment, "Service");
                }
            }
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            L.a(e.toString());
        }

    }

    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Parallel to mFragmentTitleList; addFragment appends to both, so indexes stay matched for
         * getItem and getPageTitle.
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
            // Hands back the instance stored at that index; nothing is created here.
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
