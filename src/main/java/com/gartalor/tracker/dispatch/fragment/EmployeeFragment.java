/*
 * Hosts two child pages in a ViewPager with a linked TabLayout: job details and job performance.
 * On each onCreateView it records "employee_details" through
 * DISP_Preference.setDisp_SubFragmentBS, builds the adapter, and links the tabs to the pager. Only
 * after that does it give each tab a custom header view with a string-resource title.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.dispatch.helpers.DISP_Preference;
import com.gartalor.tracker.helpers.GartalorLog;

import java.util.ArrayList;
import java.util.List;

public class EmployeeFragment extends Fragment implements DISP_Constants
{
	private Toolbar toolbar;

	private ViewPager viewPager;

	private TabLayout tabLayout;
	
	DISP_Preference myDisp_Pref;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		myDisp_Pref=new DISP_Preference(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		
		// Written on every view creation, not only once in onCreate, so the value is refreshed
		// each time this screen is rebuilt.
		myDisp_Pref.setDisp_SubFragmentBS("employee_details");
		View lView = inflater.inflate(R.layout.disp_emp_fragment, container,false);
		
		viewPager = (ViewPager) lView.findViewById(R.id.viewpager);		 
		tabLayout = (TabLayout) lView.findViewById(R.id.tabs);
		
		// The adapter must be set before setupWithViewPager, because the tabs are created from the
		// adapter's page count.
		setupViewPager(viewPager);
        
        tabLayout.setupWithViewPager(viewPager);
        // Must follow setupWithViewPager, since getTabAt returns the tabs that call created.
        // Indices 0 and 1 rely on exactly the two pages added in setupViewPager.
        setupViews(0);
        setupViews(1);

        // tab set click listener;
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager){
			// Only delegates to the pager listener, so selecting a tab still moves the ViewPager
			// to that page.
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
			}
        	
        });
		
		return lView;
	}
	
	private void setupViewPager(ViewPager viewPager) 
	{
		GartalorLog.logDispatch("setupViewPager ReportFragment");
		try 
		{
			// The child fragment manager ties both pages to this fragment's lifecycle rather than
			// the activity's. The insertion order sets the page and tab index: 0 is details, 1 is
			// performance.
			ViewPagerAdapter vPAdapter = new ViewPagerAdapter(getChildFragmentManager());
			vPAdapter.addFragment(new EmpJobDetailFragment(), "EmpJobDetailFragment");
			vPAdapter.addFragment(new EmpJobPerformanceFragment(), "EmpJobPerformanceFragment");
			viewPager.setAdapter(vPAdapter);
			GartalorLog.logDispatch("setupViewPager5 MyScheduleFragment");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			GartalorLog.logDispatch(e.toString());
		}

	}
	
	public void setupViews(int i) 
	{
		// Each call inflates a new header view with no parent. For any index other than 0 or 1,
		// the view is built but attached to nothing.
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.disp_report_tabs, null, false);
		TextView vHeadTV = (TextView) v.findViewById(R.id.reportTabHead_ID_IV);
		
		switch (i) 
		{	
		case 0:
			vHeadTV.setText(getResources().getString(R.string.emp_jobdetails_report));
			tabLayout.getTabAt(0).setCustomView(v);
			break;

		case 1:
			vHeadTV.setText(getResources().getString(R.string.emp_jobperformance_report));
			tabLayout.getTabAt(1).setCustomView(v);
			break;

		}
	}

	class ViewPagerAdapter extends FragmentStatePagerAdapter 
	{
		/**
		 * This list and the title list are filled together by addFragment, so the same position in
		 * each refers to the same page.
		 */
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager) 
		{
			super(manager);
			GartalorLog.logDispatch("ViewPagerAdapter");
		}

		@Override
		public Fragment getItem(int position) 
		{
			GartalorLog.logDispatch("ViewPagerAdapter " + position
					+ " MyScheduleFragment");
			// Returns the instance added at that position; positions outside 0 to count minus one
			// throw from List.get.
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			GartalorLog.logDispatch("ViewPagerAdapter getCount "
					+ mFragmentList.size());
			return mFragmentList.size();
		}

		public void addFragment(Fragment fragment, String title) {
			GartalorLog.logDispatch("ViewPagerAdapter addFragment ");
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

}
