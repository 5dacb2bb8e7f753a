/*
 * Runs the app's navigation drawer: a header (logos, welcome text, version, device id and last
 * server sync time) above a RecyclerView menu whose rows come from changeDrawerItems. The host
 * must call setUp with its DrawerLayout and Toolbar before openDrawer, closeDrawer or
 * isDrawerOpened, because only setUp assigns mDrawerLayout. A row tap goes from
 * RecyclerTouchListener to the ClickListener built in onCreateView, then to the host's
 * FragmentDrawerListener, after which the drawer closes and the adapter highlights that row. Each
 * time the drawer opens it refreshes the sync label, hides the soft keyboard and may prompt about
 * pending sales order items kept in the local database.
 */
package com.gartalor.tracker.dispatch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.adapter.DrawerAdapter;
import com.gartalor.tracker.dispatch.helpers.SimpleDividerItemDecoration;
import com.gartalor.tracker.dispatch.model.NavDrawerItem;
import com.gartalor.tracker.helpers.TRIDBHelper;
import com.gartalor.tracker.helpers.TRISession;
import com.gartalor.tracker.helpers.GartalorLog;
import com.gartalor.tracker.interfaces.TRICommonValues;
import com.gartalor.tracker.sriramfoams.helper.SRFReusable;
import com.gartalor.tracker.sriramfoams.helper.SRF_Preference;
import com.gartalor.tracker.sriramfoams.interfaces.UpdateText;
import com.gartalor.tracker.utilities.Helper;
import com.gartalor.tracker.utilities.TRIDeviceId;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment implements TRICommonValues, UpdateText {
    TextView mLastUpdateServer;
    ImageView aLogoTopIV, aLogoBottomIV;
    TextView aWelcomeTV;
    TextView myVersionTV;
    private RecyclerView recyclerView;
    TextView myModelCode;
    /**
     * Both drawer fields stay null until setUp runs, so the drawer methods above depend on that
     * call.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private DrawerAdapter adapter;
    private View containerView;
    /**
     * Set through setDrawerListener and called for every tapped row except row 0.
     */
    private FragmentDrawerListener drawerListener;
    TRISession mySession;
    RelativeLayout aRelativeLogo;
    TRIDeviceId myDeviceId;
    TRIDBHelper mySqliteDB;
    SRF_Preference mySRFPref;
    SRFReusable mySRFReusable;
    private int appCategory;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    /**
     * Checks only the drawer attached to the left edge.
     */
    public boolean isDrawerOpened() {
        return mDrawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Closes every drawer in the layout, while a row tap closes only containerView.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawers();
    }

    /**
     * Builds the session, preferences, database and helper objects that the header and the drawer
     * prompt read later. If a constructor throws, that field and the ones after it stay null and
     * the exception is only printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            mySession = new TRISession(getActivity());
            mySRFPref = new SRF_Preference(getActivity());

            mySqliteDB = new TRIDBHelper(getActivity());

            mySRFReusable = new SRFReusable(getActivity(), mySqliteDB);
            myDeviceId = new TRIDeviceId(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the drawer, binds the header views and fills them from the session, then wires row
     * taps. On an exception the method returns null or a partly bound layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = null;
        try {
            layout = inflater.inflate(R.layout.fragment_navigation_drawer, container,
                    false);

            recyclerView = (RecyclerView) layout.findViewById(R.id.drawerList);
            aWelcomeTV = (TextView) layout.findViewById(R.id.aWelcom_TV_ID);
            myVersionTV = (TextView) layout.findViewById(R.id.versinIdTV);
            myModelCode = (TextView) layout.findViewById(R.id.uniqIdTV);
            myModelCode = (TextView) layout.findViewById(R.id.uniqIdTV);
            aLogoTopIV = (ImageView) layout.findViewById(R.id.logoTopID_IV);
            aLogoBottomIV = (ImageView) layout.findViewById(R.id.logoBottomID_IV);
            aRelativeLogo = (RelativeLayout) layout.findViewById(R.id.nav_header_container);
            mLastUpdateServer = (TextView) layout.findViewById(R.id.lastUpdateServer);

            // These calls read mySession and myDeviceId, so onCreate must have built them first.
            UpdateLogoChanges();
            UpdateWelcomeTextChanges();
            myVersionTV.setText("Version : " + "2.06");
            myModelCode.setText("Device Id : " + myDeviceId.getDeviceId());

            // Sets a policy that permits every operation on the calling thread, which here is the
            // UI thread, so later disk or network work on it is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(true);
            // Taps are detected by one touch listener on the whole list rather than by handlers on
            // each row. The position passed on is the child position reported by the RecyclerView.
            recyclerView.addOnItemTouchListener(new FragmentDrawer.RecyclerTouchListener(getActivity(), recyclerView, new FragmentDrawer.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    /*
                     * Clicks on the item at position 0 are ignored
                     */
                    if (position != 0) {
                        try {
                            // The host is told first, then the drawer closes, then the highlight
                            // moves. If drawerListener is null, the exception skips both later
                            // steps.
                            drawerListener.onDrawerItemSelected(view, position);
                            mDrawerLayout.closeDrawer(containerView);
                            adapter.setSelectedIndex(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onLongClick(View view, int position) {

                }


            }));


        } catch (Exception e) {
            e.printStackTrace();
        }


        return layout;
    }


    /**
     * Service mode "0" hides the welcome line. Any other value shows "Welcome, " followed by the
     * display name. A null mode throws, and the view keeps its layout state.
     */
    private void UpdateWelcomeTextChanges() {
        try {

            if (mySession.getServiceMode().equals("0")) {
                aWelcomeTV.setVisibility(View.GONE);
            } else {

                aWelcomeTV.setVisibility(View.VISIBLE);
                aWelcomeTV.setText("Welcome, " + mySession.getDisplayName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the top logo from the service mode and the lower-cased org code. Code "acc" gets the
     * same logo in both modes. Other codes get one logo in mode "1" and, in any other mode, the
     * default logo with the bottom logo hidden. In every other case the bottom logo keeps its
     * layout visibility.
     */
    private void UpdateLogoChanges() {
        try {

            if (mySession.getServiceMode().equals("1")) {
                if (mySession.getOrgCode().toLowerCase().equals("acc")) {

                    aLogoTopIV.setBackgroundResource(R.drawable.accenture_logo);
                } else {

                    aLogoTopIV.setBackgroundResource(R.drawable.microcotton_logo);
                }
            } else {

                if (mySession.getOrgCode().toLowerCase().equals("acc")) {

                    aLogoTopIV.setBackgroundResource(R.drawable.accenture_logo);
                } else {

                    aLogoTopIV.setBackgroundResource(R.drawable.logo);
                    aLogoBottomIV.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds this fragment to the host's drawer. containerView is this fragment's view in the
     * activity, found by fragmentId, and it is what a row tap closes.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        try {
            containerView = requireActivity().findViewById(fragmentId);
            mDrawerLayout = drawerLayout;
            mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    try {

                        Log.e("drawerLayout", "Open");

                        // Refreshes the sync label on every open, not only on resume.
                        ServerSyncTime();
                        // Hides the keyboard only when some view holds focus, because the window
                        // token comes from that view.
                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        View v = getActivity().getCurrentFocus();
                        if (v != null) {
                            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        requireActivity().invalidateOptionsMenu();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Kept in its own try so that a failure in the steps above still lets the
                    // sales prompt run.
                    try {
                        checkForCurrentFragmentPrompt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    try {
                        super.onDrawerClosed(drawerView);
                        requireActivity().invalidateOptionsMenu();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    try {

                        super.onDrawerSlide(drawerView, slideOffset);
                        // slideOffset runs from 0 when closed to 1 when open. For example, an
                        // offset of 0.6 gives an alpha of 1 - 0.6 / 2 = 0.7.
                        float scaleFactor = 2.0f;   // alpha 1.0 to 0.5
                        toolbar.setAlpha(1.0f - slideOffset / scaleFactor);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            // Registers the toggle so the open, close and slide callbacks above receive drawer
            // events.
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            // Defer code dependent on restoration of previous instance
            // state.
            mDrawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mDrawerToggle.syncState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the reminder flag is set, it shows a dialog that can't be cancelled and returns true at
     * once, before the user answers. When the flag is clear, it clears only the first sales order
     * table and returns false. It also returns false after a printed exception. The caller in
     * onDrawerOpened ignores the result.
     */
    private boolean checkForCurrentFragmentPrompt() {

        try {
            if (mySRFPref.getSRFSalesReminder()) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Please submit the sales order item(s) else the items will be erased.")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {


                                try {
                                    // The flag is cleared before the tables. If a removal throws,
                                    // the flag is already false and the prompt won't show again.
                                    mySRFPref.setSRFSalesReminder(false);
                                    mySqliteDB.removeAllSalesOrder_SRF();
                                    mySqliteDB.removeAllSalesOrder_SRF1();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            // NO keeps the stored items and the reminder flag, so the prompt
                            // is shown again the next time the drawer opens.
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                mySRFPref.setSRFSalesReminder(true);
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();
                return true;
            } else {
                mySqliteDB.removeAllSalesOrder_SRF();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Connects RecyclerTouchListener with the handler in onCreateView. Both methods receive the
     * touched row view and its child position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    public void setAppCategory(int type) {
        appCategory = type;
    }

    /**
     * Rebuilds the menu from str and skips null entries. Each title loses every occurrence of the
     * upper-cased org code. For example, with org code "abc", "ABC Dispatch" becomes " Dispatch",
     * keeping the leading space. recyclerView must already be bound by onCreateView.
     */
    public void changeDrawerItems(String[] str) {
        try {

            List<NavDrawerItem> data;
            data = new ArrayList<NavDrawerItem>();
            for (int i = 0; i < str.length; i++) {
                GartalorLog.logDispatch("getData() " + str[i]);
                if (str[i] != null) {
                    NavDrawerItem navItem = new NavDrawerItem();

                    // Remove the organization code from the menu item title
                    navItem.setTitle(str[i].contains(mySession.getOrgCode().toUpperCase()) ? str[i].replace(mySession.getOrgCode().toUpperCase(), "") : str[i]);

                    data.add(navItem);
                }


            }

            // A new adapter replaces the old one, so the previous selection is lost.
            adapter = new DrawerAdapter(getActivity(), data);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getResources(), 1));
            adapter.notifyDataSetChanged();
            // Row 1 is highlighted first because row 0 ignores taps.
            adapter.setSelectedIndex(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves only the highlight. The adapter must already exist from changeDrawerItems, or the
     * exception is printed.
     */
    public void changeDrawerItems1(int position) {
        try {
            adapter.setSelectedIndex(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The database helper is closed when the view goes, and onDestroy closes it again.
        if (mySqliteDB != null) {

            mySqliteDB.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mySqliteDB != null) {

            mySqliteDB.close();
        }
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }

    /**
     * Turns raw list touches into tap and long-press callbacks through a GestureDetector. It never
     * consumes an event, because onInterceptTouchEvent always returns false, so the list still
     * scrolls.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;

        private GestureDetector gestureDetector;


        public RecyclerTouchListener(final Context context, final RecyclerView recycleView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {


                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report true on the up event of a single
                    // tap, and that value triggers onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    try {

                        // The long press is matched to the row under the point where the press
                        // began.
                        View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                        if (child != null && clickListener != null) {
                            clickListener.onLongClick(child, recycleView.getChildPosition(child));
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }


                }
            });
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            try {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Because of short-circuit evaluation, the detector sees only events over a row
                // and only when a listener exists. A down on empty space is never fed to it.
                if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                    clickListener.onClick(child, rv.getChildPosition(child));
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // Refreshes the sync label each time the fragment returns to the foreground.
        ServerSyncTime();

    }


    /**
     * When called on the UI thread, as from onResume and onDrawerOpened, runOnUiThread runs the
     * block at once. requireActivity throws if the fragment is detached, and that exception is
     * logged here. The server time is fetched twice, once for the log and once for the label.
     */
    void ServerSyncTime() {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.e("getServerTime", Helper.INSTANCE.getServerTime(requireContext()));
                    mLastUpdateServer.setText("Server Sync: " + Helper.INSTANCE.getServerTime(requireContext()));
                }
            });
        } catch (Exception e) {
            Log.e("getServerTime", e.toString());
            e.printStackTrace();
        }
    }
}
