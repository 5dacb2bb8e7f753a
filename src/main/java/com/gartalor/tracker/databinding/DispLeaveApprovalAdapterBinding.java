/*
 * Gives typed access to one inflated layout whose linear root holds three image views, eight text
 * views and two nested linear layouts. Inflating builds the view tree from the layout resource and
 * hands it to bind, which resolves the thirteen children by id in a fixed order and builds an
 * instance only when every one is found, so no public field is ever null. Twelve of the thirteen
 * ids, all but leave_exe_name, are the same R.id constants that DispLeaveViewBinding resolves.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispLeaveApprovalAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leaveApproveIV;

    @NonNull
    public final TextView leaveExeName;

    @NonNull
    public final ImageView leavePendingIV;

    @NonNull
    public final ImageView leaveRejectIV;

    @NonNull
    public final TextView myAdapterAppliedDate;

    @NonNull
    public final TextView myAdapterFromDate;

    @NonNull
    public final TextView myAdapterLeaveStatus;

    @NonNull
    public final TextView myAdapterRemark;

    @NonNull
    public final TextView myAdapterSessionFrom;

    @NonNull
    public final TextView myAdapterSessionTo;

    @NonNull
    public final TextView myAdapterToDate;

    @NonNull
    public final LinearLayout myleaveCalcelLL;

    @NonNull
    public final LinearLayout myleaveEditLL;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor itself only stores references.
     */
    private DispLeaveApprovalAdapterBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView leaveApproveIV, @NonNull TextView leaveExeName,
                                            @NonNull ImageView leavePendingIV, @NonNull ImageView leaveRejectIV,
                                            @NonNull TextView myAdapterAppliedDate, @NonNull TextView myAdapterFromDate,
                                            @NonNull TextView myAdapterLeaveStatus, @NonNull TextView myAdapterRemark,
                                            @NonNull TextView myAdapterSessionFrom, @NonNull TextView myAdapterSessionTo,
                                            @NonNull TextView myAdapterToDate, @NonNull LinearLayout myleaveCalcelLL,
                                            @NonNull LinearLayout myleaveEditLL) {
        this.rootView = rootView;
        this.leaveApproveIV = leaveApproveIV;
        this.leaveExeName = leaveExeName;
        this.leavePendingIV = leavePendingIV;
        this.leaveRejectIV = leaveRejectIV;
        this.myAdapterAppliedDate = myAdapterAppliedDate;
        this.myAdapterFromDate = myAdapterFromDate;
        this.myAdapterLeaveStatus = myAdapterLeaveStatus;
        this.myAdapterRemark = myAdapterRemark;
        this.myAdapterSessionFrom = myAdapterSessionFrom;
        this.myAdapterSessionTo = myAdapterSessionTo;
        this.myAdapterToDate = myAdapterToDate;
        this.myleaveCalcelLL = myleaveCalcelLL;
        this.myleaveEditLL = myleaveEditLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLeaveApprovalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLeaveApprovalAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater returns the layout's own root, which
        // bind needs, rather than the parent it would return on attach.
        View root = inflater.inflate(R.layout.disp_leave_approval_adapter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLeaveApprovalAdapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in this order, and the order decides which single id the error names
            // when several views are absent.
            id = R.id.leave_approveIV;
            ImageView leaveApproveIV = rootView.findViewById(id);
            if (leaveApproveIV == null) {
                break missingId;
            }

            id = R.id.leave_exe_name;
            TextView leaveExeName = rootView.findViewById(id);
            if (leaveExeName == null) {
                break missingId;
            }

            id = R.id.leave_pendingIV;
            ImageView leavePendingIV = rootView.findViewById(id);
            if (leavePendingIV == null) {
                break missingId;
            }

            id = R.id.leave_rejectIV;
            ImageView leaveRejectIV = rootView.findViewById(id);
            if (leaveRejectIV == null) {
                break missingId;
            }

            id = R.id.my_adapter_applied_date;
            TextView myAdapterAppliedDate = rootView.findViewById(id);
            if (myAdapterAppliedDate == null) {
                break missingId;
            }

            id = R.id.my_adapter_from_date;
            TextView myAdapterFromDate = rootView.findViewById(id);
            if (myAdapterFromDate == null) {
                break missingId;
            }

            id = R.id.my_adapter_leave_status;
            TextView myAdapterLeaveStatus = rootView.findViewById(id);
            if (myAdapterLeaveStatus == null) {
                break missingId;
            }

            id = R.id.my_adapter_remark;
            TextView myAdapterRemark = rootView.findViewById(id);
            if (myAdapterRemark == null) {
                break missingId;
            }

            id = R.id.my_adapter_session_from;
            TextView myAdapterSessionFrom = rootView.findViewById(id);
            if (myAdapterSessionFrom == null) {
                break missingId;
            }

            id = R.id.my_adapter_session_to;
            TextView myAdapterSessionTo = rootView.findViewById(id);
            if (myAdapterSessionTo == null) {
                break missingId;
            }

            id = R.id.my_adapter_to_date;
            TextView myAdapterToDate = rootView.findViewById(id);
            if (myAdapterToDate == null) {
                break missingId;
            }

            id = R.id.myleave_calcel_LL;
            LinearLayout myleaveCalcelLL = rootView.findViewById(id);
            if (myleaveCalcelLL == null) {
                break missingId;
            }

            id = R.id.myleave_edit_LL;
            LinearLayout myleaveEditLL = rootView.findViewById(id);
            if (myleaveEditLL == null) {
                break missingId;
            }

            // The root cast comes only after all thirteen lookups pass, so a missing child is
            // reported before a root of the wrong type, which throws ClassCastException here.
            return new DispLeaveApprovalAdapterBinding((LinearLayout) rootView, leaveApproveIV,
                    leaveExeName, leavePendingIV, leaveRejectIV, myAdapterAppliedDate, myAdapterFromDate,
                    myAdapterLeaveStatus, myAdapterRemark, myAdapterSessionFrom, myAdapterSessionTo,
                    myAdapterToDate, myleaveCalcelLL, myleaveEditLL);
        }
        // Example: with the three image views and leave_exe_name found but my_adapter_applied_date
        // absent, id holds R.id.my_adapter_applied_date at the break, the eight later lookups
        // never run, and the message ends with a name of the form
        // "<package>:id/my_adapter_applied_date".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
