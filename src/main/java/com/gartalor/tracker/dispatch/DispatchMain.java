package com.gartalor.tracker.dispatch;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.fragment.AcceptedJobFragment;
import com.gartalor.tracker.dispatch.fragment.CreateScheduleFragment;
import com.gartalor.tracker.dispatch.fragment.FragmentDrawer;
import com.gartalor.tracker.dispatch.fragment.MyScheduleFragment;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.helpers.TRIMenuList;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.promech.fragment.PROPayment;
import com.gartalor.tracker.rajshreebio.fragment.RBSVisit;
import com.gartalor.tracker.scientificagro.DealerDetailsModel;
import com.gartalor.tracker.scientificagro.SALCreateDealer;
import com.gartalor.tracker.scientificagro.SALCreateFarmer;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateCustomer;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateSchedule;
import com.gartalor.tracker.sntmachine.fragment.SNTCreateScheduleFragmentTST;
import com.gartalor.tracker.sriramfoams.fragment.SRFPayment;

import java.util.ArrayList;

/**
 * Main screen after login: the toolbar, the header line, the navigation drawer built from the
 * menu list that login stored, and container_body where the drawer's screens are shown. Drawer
 * position 0 is the header row, so position n opens the (n-1)th id of the menu list.
 */
public class DispatchMain extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener,
		AcceptedJobFragment.OnAccpJobFragListener, View.OnClickListener {

	private static final String DRAWER_HEADER = "MENU";

	TRISession mySession;
	TRIMenuList myMenuList;
	FragmentDrawer myDrawerFragment;
	DrawerLayout myDrawerLayout;
	TextView myHeadTitleTV;
	ImageView myBackArrowIV, myUpdateIV;
	String[] myMenuIds;
	String myCurrentTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mySession = new TRISession(this);
		myMenuList = new TRIMenuList(this);

		Toolbar aToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(aToolbar);
		myDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		myHeadTitleTV = (TextView) findViewById(R.id.headTitle_ID_TV);
		myBackArrowIV = (ImageView) findViewById(R.id.backArrow_ID_IV);
		myBackArrowIV.setOnClickListener(this);
		myUpdateIV = (ImageView) findViewById(R.id.update_ID_IV);
		myUpdateIV.setOnClickListener(this);

		myDrawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
		myDrawerFragment.setUp(R.id.fragment_navigation_drawer, myDrawerLayout, aToolbar);
		myDrawerFragment.setDrawerListener(this);

		myMenuIds = mySession.getMenuList().split(",");
		String[] aLabels = new String[myMenuIds.length + 1];
		aLabels[0] = DRAWER_HEADER;
		for (int i = 0; i < myMenuIds.length; i++) {
			aLabels[i + 1] = myMenuList.getMenuItem(myMenuIds[i].trim());
		}
		myDrawerFragment.changeDrawerItems(aLabels);

		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				// Back on the drawer's own screen: its title, no back arrow, drawer usable again.
				if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
					setHeaderTitle(myCurrentTitle);
					myBackArrowIV.setVisibility(View.GONE);
					myUpdateIV.setVisibility(View.GONE);
					enableDisableDrawer(0);
				}
			}
		});
		if (savedInstanceState == null) {
			displayView(1, null);
		}
	}

	@Override
	public void onDrawerItemSelected(View view, int position) {
		displayView(position, null);
	}

	/** Opens the screen of drawer position aPosition, as a tap on that row does. */
	public void displayView1(int aPosition) {
		myDrawerFragment.changeDrawerItems1(aPosition);
		displayView(aPosition, null);
	}

	/** Opens drawer position aPosition (Create Dealer) for the given dealer, to add its location. */
	public void displayView1_sal(int aPosition, ArrayList<DealerDetailsModel> aDealers) {
		Bundle aArgs = new Bundle();
		aArgs.putParcelableArrayList("EditDealer", aDealers);
		myDrawerFragment.changeDrawerItems1(aPosition);
		displayView(aPosition, aArgs);
	}

	private void displayView(int aPosition, Bundle aArgs) {
		if (aPosition < 1 || aPosition > myMenuIds.length) {
			return;
		}
		// The label, not the title the drawer shows, picks the screen: the drawer strips the org
		// code from labels such as "RSBVisit", which would then name another screen.
		String aLabel = myMenuList.getMenuItem(myMenuIds[aPosition - 1].trim());
		Fragment aFragment = myMenuList.getMenuFragment(aLabel);
		if (aFragment == null) {
			GartalorLog.logDispatch("No screen for menu id " + myMenuIds[aPosition - 1]);
			return;
		}
		aFragment.setArguments(aArgs);
		FragmentManager aManager = getSupportFragmentManager();
		aManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		aManager.beginTransaction().replace(R.id.container_body, aFragment, aLabel.toUpperCase()).commit();
		String aOrgCode = mySession.getOrgCode().toUpperCase();
		myCurrentTitle = (aLabel.contains(aOrgCode) ? aLabel.replace(aOrgCode, "") : aLabel).toUpperCase();
		setHeaderTitle(myCurrentTitle);
		myBackArrowIV.setVisibility(View.GONE);
		myUpdateIV.setVisibility(View.GONE);
		enableDisableDrawer(0);
	}

	public void setHeaderTitle(String aTitle) {
		myHeadTitleTV.setText(aTitle);
	}

	/**
	 * A screen opened over the drawer's screen (details, map, form): the header shows the back
	 * arrow. Level 3 is a form whose own submit button is hidden (a payment taken within a visit
	 * or a sales order): the header's update icon saves it.
	 */
	public void setHeader_ChildFrag(int aLevel) {
		myBackArrowIV.setVisibility(View.VISIBLE);
		myUpdateIV.setVisibility(aLevel == 3 ? View.VISIBLE : View.GONE);
	}

	/** 1 locks the drawer closed while a child screen is shown; any other value unlocks it. */
	public void enableDisableDrawer(int aDisable) {
		myDrawerLayout.setDrawerLockMode(aDisable == 1 ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backArrow_ID_IV) {
			onBackPressed();
		} else if (v.getId() == R.id.update_ID_IV) {
			Fragment aShown = getSupportFragmentManager().findFragmentById(R.id.container_body);
			if (aShown instanceof SRFPayment) {
				((SRFPayment) aShown).submitFormValidation();
			} else if (aShown instanceof PROPayment) {
				((PROPayment) aShown).submitFormValidation();
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (myDrawerFragment.isDrawerOpened()) {
			myDrawerFragment.closeDrawer();
		} else {
			FragmentManager aManager = getSupportFragmentManager();
			int aCount = aManager.getBackStackEntryCount();
			String aBackStack = aCount > 0 ? aManager.getBackStackEntryAt(aCount - 1).getName() : null;
			super.onBackPressed();
			// Back from the map a form opened to pick a place (its back stack name holds
			// "create_location"): the form takes the landmark the map stored.
			if (aBackStack != null && aBackStack.contains("create_location")) {
				Fragment aForm = aManager.findFragmentById(R.id.container_body);
				if (aForm instanceof CreateScheduleFragment) {
					((CreateScheduleFragment) aForm).updateAddress();
				} else if (aForm instanceof SALCreateDealer) {
					((SALCreateDealer) aForm).updateAddress();
				} else if (aForm instanceof SALCreateFarmer) {
					((SALCreateFarmer) aForm).updateAddress();
				} else if (aForm instanceof STFCreateCustomer) {
					((STFCreateCustomer) aForm).updateAddress();
				} else if (aForm instanceof STFCreateSchedule) {
					((STFCreateSchedule) aForm).updateAddress();
				} else if (aForm instanceof SNTCreateScheduleFragmentTST) {
					((SNTCreateScheduleFragmentTST) aForm).updateAddress();
				} else if (aForm instanceof RBSVisit) {
					((RBSVisit) aForm).updateAddress();
				}
			}
		}
	}

	/** An accepted job changed: the My Schedule tabs show the new counts. */
	@Override
	public void onUpdateNewJbFrag() {
		Fragment aSchedule = getSupportFragmentManager().findFragmentByTag("MY SCHEDULE");
		if (aSchedule instanceof MyScheduleFragment) {
			((MyScheduleFragment) aSchedule).updateAcceptedJbCount();
			((MyScheduleFragment) aSchedule).updateNewJbCount();
		}
	}
}
