package com.gartalor.tracker.helpers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.gartalor.tracker.R;
import com.gartalor.tracker.dispatch.fragment.AttendanceFragment;
import com.gartalor.tracker.dispatch.fragment.CalendarEventFragment;
import com.gartalor.tracker.dispatch.fragment.CreateScheduleFragment;
import com.gartalor.tracker.dispatch.fragment.DashoboardFragment;
import com.gartalor.tracker.dispatch.fragment.HistoryFragment;
import com.gartalor.tracker.dispatch.fragment.InventoryFragment;
import com.gartalor.tracker.dispatch.fragment.InvoiceCreationFragment;
import com.gartalor.tracker.dispatch.fragment.InvoiceFragment;
import com.gartalor.tracker.dispatch.fragment.LeaveApproval;
import com.gartalor.tracker.dispatch.fragment.LeaveManagement;
import com.gartalor.tracker.dispatch.fragment.ManagerFragment;
import com.gartalor.tracker.dispatch.fragment.MyScheduleFragment;
import com.gartalor.tracker.dispatch.fragment.NotificationFragment;
import com.gartalor.tracker.dispatch.fragment.PreRequisteFragment;
import com.gartalor.tracker.dispatch.fragment.ReportFragment;
import com.gartalor.tracker.dispatch.helpers.DISP_Constants;
import com.gartalor.tracker.microcotton.fragment.MC_CustomerMappingFragment;
import com.gartalor.tracker.microcotton.fragment.MC_JourneyPlan;
import com.gartalor.tracker.microcotton.fragment.MC_OrderPlacement;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneControlPanel;
import com.gartalor.tracker.microcotton.fragment.MC_ZoneMonitor;
import com.gartalor.tracker.ponmani.fragment.PW_OrderPlacement;
import com.gartalor.tracker.ponmani.helpers.PW_Preference;
import com.gartalor.tracker.ponmani.interfaces.UpdateText;
import com.gartalor.tracker.promech.fragment.PROExpenses;
import com.gartalor.tracker.promech.fragment.PROExpensesApproval;
import com.gartalor.tracker.promech.fragment.PROPayment;
import com.gartalor.tracker.rajshreebio.fragment.RBSVisit;
import com.gartalor.tracker.scientificagro.SALCreateDealer;
import com.gartalor.tracker.scientificagro.SALCreateFarmer;
import com.gartalor.tracker.scientificagro.SALMyDealerFragment;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateCustomer;
import com.gartalor.tracker.shantifeeds.fragment.STFCreateSchedule;
import com.gartalor.tracker.sntmachine.fragment.SNTCreateScheduleFragmentTST;
import com.gartalor.tracker.sriramfoams.fragment.SRFPayment;
import com.gartalor.tracker.sriramfoams.fragment.SRFSalesOrder;
import com.gartalor.tracker.sriramfoams.fragment.SRFVisit;
import com.gartalor.tracker.velsons.VELMyTaskFragment;

/**
 * Maps numeric menu ids to display labels, labels to fragments, and labels to drawable icons. The
 * label strings are the keys between the three lookups, so renaming one changes which case matches
 * in the other two.
 */
public final class TRIMenuList implements UpdateText, DISP_Constants {
    Context myCtx;
    public static final String DASHBOARD = "Dashboard";
    public static final String SCHEDULE = "My Schedule";
    public static final String CREATESCHEDULE = "Create Schedule";
    public static final String HISTORY = "History";
    public static final String REPORT = "Report";
    public static final String CALENDAR = "Calendar";
    public static final String NOTIFICATION = "Notification";
    public static final String EMPLOYEE = "Executives";
    public static final String MCORDERPLACEMENT = "Order Placement";

    public static final String EXPENSEAPPROVAL = "Expenses Approval";
    public static final String MCJOURNEYPLAN = "Journey Plan";
    public static final String MCZONEMONITOR = "Zone Monitor";
    public static final String MCZONECONTROLPANEL = "Zone Control Panel";
    public static final String MCCUSTOMERMAPPING = "Customer Mapping";
    public static final String PRE_REQ = "Prerequisite";
    public static final String PWINSTOCK = "In-Stock";
    public static final String PWPURCHASE = "Purchase Order";
    public static final String PWPAYMENT = "Payment";
    public static final String SRFSALESORDER = "Sales Order";
    public static final String SRFPAYMENT = "Payments";
    public static final String SRFVISIT = "Visit";
    public static final String RBSVISIT = "RSBVisit";
    public static final String PROEXPENSE = "Expenses";
    /**
     * PROPAYMENT has the same text as PWPAYMENT, so any switch on the label cannot tell them apart
     * and only the PWPAYMENT case can exist for it.
     */
    public static final String PROPAYMENT = "Payment";
    public static final String PROSALESORDER = "Order Management";
    public static final String AMAPINVENTORY = "Inventory";
    public static final String ATTENDANCE = "Attendance";
    public static final String LEAVEMANAGEMENT = "Leave Management";
    public static final String LEAVEAPPROVAL = "Leave Approval";
    public static final String INVOICE = "Invoice";
    public static final String INVOICEPAYMENT = "Invoice Payment";
    public static final String MYTASK = "My Task";
    public static final String SFDCREATECUS = "Create Customer";
    public static final String CREATEDEALER = "Create Dealer";
    public static final String MYDEALER = "My Dealer";
    public static final String MYFARMER = "My Farmer";

    PW_Preference myPWPref;

    TRISession mySession;


    public TRIMenuList(Context aCtx) {
        myPWPref = new PW_Preference(aCtx);
        myCtx = aCtx;
        mySession = new TRISession(myCtx);
    }

    /**
     * Returns null for an id outside "0" to "31". A null id makes the string switch throw, which
     * is caught here, so null in also gives null out.
     */
    public final String getMenuItem(String id) {
        String menuName = null;
        try {
            switch (id) {
                case "0":
                    menuName = DASHBOARD;
                    break;
                case "1":
                    menuName = SCHEDULE;
                    break;
                case "2":
                    menuName = CREATESCHEDULE;
                    break;
                case "3":
                    menuName = HISTORY;
                    break;
                case "4":
                    menuName = REPORT;
                    break;
                case "5":
                    menuName = CALENDAR;
                    break;
                case "6":
                    menuName = NOTIFICATION;
                    break;
                case "7":
                    menuName = EMPLOYEE;
                    break;

                // Id 8 is organisation dependent: "SFD" and "SDF" get the create customer screen,
                // every other code gets customer mapping. A null org code throws and leaves
                // menuName null.
                case "8":
                    if (mySession.getOrgCode().equals("SFD") || mySession.getOrgCode().equals("SDF"))
                        menuName = SFDCREATECUS;
                    else
                        menuName = MCCUSTOMERMAPPING;
                    break;
                case "9":
                    menuName = MCORDERPLACEMENT;
                    break;
                case "10":
                    menuName = MCJOURNEYPLAN;
                    break;
                case "11":
                    menuName = MCZONEMONITOR;
                    break;
                case "12":
                    menuName = MCZONECONTROLPANEL;
                    break;
                case "13":
                    menuName = PWINSTOCK;
                    break;
                case "14":
                    menuName = PWPURCHASE;
                    break;
                case "15":
                    menuName = PWPAYMENT;
                    break;
                case "16":
                    // Both labels open the same sales order fragment but differ in text, which
                    // changes the icon lookup; only SRFSALESORDER has a drawable case.
                    if (mySession.getOrgCode().equals("PRO") || mySession.getOrgCode().equals("WTC") || mySession.getOrgCode().equals("WTT"))
                        menuName = PROSALESORDER;
                    else
                        menuName = SRFSALESORDER;
                    break;
                case "17":
                    menuName = SRFPAYMENT;
                    break;
                // Id 18 falls back to the expense label for any org other than "SRM" or "RSB", so
                // it can duplicate id 19.
                case "18":
                    if (mySession.getOrgCode().equals("SRM"))
                        menuName = SRFVISIT;
                    else if (mySession.getOrgCode().equals("RSB"))
                        menuName = RBSVISIT;
                    else
                        menuName = PROEXPENSE;
                    break;
                case "19":
                    menuName = PROEXPENSE;
                    break;
                case "20":
                    menuName = AMAPINVENTORY;
                    break;
                case "21":
                    menuName = ATTENDANCE;
                    break;

                case "22":
                    menuName = LEAVEMANAGEMENT;
                    break;

                case "23":
                    menuName = LEAVEAPPROVAL;
                    break;

                case "24":
                    menuName = EXPENSEAPPROVAL;
                    break;

                case "25":
                    menuName = INVOICE;
                    break;
                case "26":
                    menuName = INVOICEPAYMENT;
                    break;

                case "27":
                    menuName = CREATEDEALER;
                    break;

                case "28":
                    menuName = MYDEALER;
                    break;
                case "29":
                    menuName = MYFARMER;
                    break;

                case "30":
                    menuName = MYTASK;
                    break;
                case "31":
                    menuName = PRE_REQ;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return menuName;

    }

    /**
     * Returns null for a null or unknown label, or if a fragment constructor or session lookup
     * throws. Callers must handle a null fragment.
     */
    public final Fragment getMenuFragment(String menuName) {
        Fragment f = null;
        try {
            if (menuName != null)
                switch (menuName) {
                    case DASHBOARD:
                        f = new DashoboardFragment();
                        break;
                    case SCHEDULE:
                        try {
                            f = new MyScheduleFragment();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // The org code picks one of three schedule creation screens. Codes "STM"/"SMT"
                    // and "SDF"/"SFD" are each treated as equals.
                    case CREATESCHEDULE:
                        if (mySession.getOrgCode().equals("STM") || mySession.getOrgCode().equals("SMT"))
                            f = new SNTCreateScheduleFragmentTST();
                        else if (mySession.getOrgCode().equals("SDF") || mySession.getOrgCode().equals("SFD"))
                            f = new STFCreateSchedule();
                        else
                            f = new CreateScheduleFragment();

                        break;
                    case HISTORY:
                        f = new HistoryFragment();
                        break;
                    case REPORT:
                        f = new ReportFragment();
                        break;
                    case CALENDAR:
                        f = new CalendarEventFragment();
                        break;

                    case NOTIFICATION:
                        f = new NotificationFragment();
                        break;

                    case EMPLOYEE:
                        f = new ManagerFragment();
                        break;


                    case MCCUSTOMERMAPPING:
                        f = new MC_CustomerMappingFragment();
                        break;

                    case SFDCREATECUS:
                        f = new STFCreateCustomer();
                        break;

                    case MCORDERPLACEMENT:
                        f = new MC_OrderPlacement();
                        break;

                    case MCJOURNEYPLAN:
                        f = new MC_JourneyPlan();
                        break;

                    case MCZONEMONITOR:
                        f = new MC_ZoneMonitor();
                        break;

                    case MCZONECONTROLPANEL:
                        f = new MC_ZoneControlPanel();
                        break;

                    // The tab preference must be written before the shared order placement
                    // fragment is created, because that preference is the only thing that tells
                    // the in-stock and purchase entries apart.
                    case PWINSTOCK:
                        myPWPref.setPW_Ins_Pur_Tab("pnm_instock");
                        f = new PW_OrderPlacement();
                        break;

                    case PWPURCHASE:
                        myPWPref.setPW_Ins_Pur_Tab("pnm_purchase");
                        f = new PW_OrderPlacement();
                        break;


                    // The PW payment label opens the PRO payment fragment. That label is also what
                    // PROPAYMENT resolves to.
                    case PWPAYMENT:
                        f = new PROPayment();
                        break;
                    case SRFSALESORDER:
                        f = new SRFSalesOrder();
                        break;
                    case PROSALESORDER:
                        f = new SRFSalesOrder();
                        break;
                    // Only the exact code "PRO" gets the PRO payment screen. The other orgs that
                    // share the PRO sales order label ("WTC", "WTT") get the SRF payment screen.
                    case SRFPAYMENT:
                        if (mySession.getOrgCode().equals("PRO"))
                            f = new PROPayment();
                        else
                            f = new SRFPayment();
                        break;
                    case SRFVISIT:
                        f = new SRFVisit();
                        break;
                    case RBSVISIT:
                        f = new RBSVisit();
                        break;
                    case PROEXPENSE:
                        f = new PROExpenses();
                        break;
                    case EXPENSEAPPROVAL:
                        f = new PROExpensesApproval();
                        break;

                    case AMAPINVENTORY:
                        f = new InventoryFragment();
                        break;

                    case ATTENDANCE:
                        f = new AttendanceFragment();
                        break;

                    case LEAVEMANAGEMENT:
                        f = new LeaveManagement();
                        break;

                    case LEAVEAPPROVAL:
                        f = new LeaveApproval();
                        break;

                    case INVOICE:
                        f = new InvoiceCreationFragment();
                        break;
                    case INVOICEPAYMENT:
                        f = new InvoiceFragment();
                        break;

                    case CREATEDEALER:
                        f = new SALCreateDealer();
                        break;

                    case MYDEALER:
                        f = new SALMyDealerFragment();
                        break;

                    case MYTASK:
                        f = new VELMyTaskFragment();
                        break;

                    case MYFARMER:
                        f = new SALCreateFarmer();
                        break;

                    case PRE_REQ:
                        f = new PreRequisteFragment();
                        break;
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Returns -1 for labels with no icon case, such as PROSALESORDER and RBSVISIT, and also for
     * null, which throws inside the try. Callers must check before using the value as a resource
     * id.
     */
    public final int getMenuDrawable(String menuName) {
        int drawable = -1;
        try {
            switch (menuName) {
                case DASHBOARD:
                    drawable = R.drawable.controlpanel;
                    break;
                case SCHEDULE:
                // The task and dealer entries reuse the schedule icon, and several other screens
                // likewise share icons.
                case MYTASK:
                case MYDEALER:
                    drawable = R.drawable.schedule;
                    break;
                case CREATESCHEDULE:
                    drawable = R.drawable.create_schedule;
                    break;
                case HISTORY:
                    drawable = R.drawable.history;
                    break;
                case REPORT:
                    drawable = R.drawable.report;
                    break;
                case CALENDAR:
                    drawable = R.drawable.calender;
                    break;

                case NOTIFICATION:
                    drawable = R.drawable.notification;
                    break;

                case EMPLOYEE:
                    drawable = R.drawable.manager;
                    break;

                case MCCUSTOMERMAPPING:
                case SFDCREATECUS:
                case MYFARMER:
                case CREATEDEALER:
                    drawable = R.drawable.customer_mapping;
                    break;

                case MCORDERPLACEMENT:
                case EXPENSEAPPROVAL:
                    drawable = R.drawable.order_placement;
                    break;

                case MCJOURNEYPLAN:
                    drawable = R.drawable.journeyplan;
                    break;

                case MCZONEMONITOR:
                    drawable = R.drawable.monitor;
                    break;

                case MCZONECONTROLPANEL:
                    drawable = R.drawable.controlpanel;
                    break;


                case PWINSTOCK:
                    drawable = R.drawable.instock;
                    break;

                case PWPURCHASE:
                    drawable = R.drawable.purchase;
                    break;

                case PWPAYMENT:
                    drawable = R.drawable.payment;
                    break;

                case SRFPAYMENT:
                    drawable = R.drawable.payment;
                    break;
                case SRFVISIT:
                    drawable = R.drawable.visit_icon;
                    break;
                case SRFSALESORDER:
                    drawable = R.drawable.sales_icon;
                    break;
                case INVOICE:
                    drawable = R.drawable.order_placement;
                    break;
                case INVOICEPAYMENT:
                    drawable = R.drawable.payment;
                    break;
                case AMAPINVENTORY:
                    drawable = R.drawable.journeyplan;
                    break;
                case ATTENDANCE:
                    drawable = R.drawable.order_placement;
                    break;
                case LEAVEMANAGEMENT:
                    drawable = R.drawable.journeyplan;
                    break;
                case LEAVEAPPROVAL:
                    drawable = R.drawable.order_placement;
                    break;
                case PROEXPENSE:
                    drawable = R.drawable.payment;
                    break;
                case PRE_REQ:
                    // This is the last case, so the missing break falls out of the switch and
                    // changes nothing.
                    drawable = R.drawable.journeyplan;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
