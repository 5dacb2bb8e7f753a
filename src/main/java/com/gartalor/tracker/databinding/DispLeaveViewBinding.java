/*
 * Gives typed access to one inflated layout whose linear root holds three image views, eight text
 * views and three nested linear layouts. Inflating builds the view tree from the layout resource
 * and passes it to bind, which resolves the fourteen children by id in a fixed order and calls the
 * private constructor only when all are present, so every public field is non-null. getRoot
 * returns the top view, and the children stay reachable through the fields for as long as the
 * instance is kept.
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

public final class DispLeaveViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leaveApproveIV;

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
    public final TextView myAdapterRemarkEmp;

    @NonNull
    public final TextView myAdapterSessionFrom;

    @NonNull
    public final TextView myAdapterSessionTo;

    @NonNull
    public final TextView myAdapterToDate;

    /**
     * bind requires this nested layout like every other child, so a layout file without the
     * myMnrgRemark id cannot be bound at all.
     */
    @NonNull
    public final LinearLayout myMnrgRemark;

    @NonNull
    public final LinearLayout myleaveCalcelLL;

    @NonNull
    public final LinearLayout myleaveEditLL;

    /**
     * Private and check-free; it only stores references that bind has already verified as
     * non-null.
     */
    private DispLeaveViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView leaveApproveIV,
                                 @NonNull ImageView leavePendingIV, @NonNull ImageView leaveRejectIV,
                                 @NonNull TextView myAdapterAppliedDate, @NonNull TextView myAdapterFromDate,
                                 @NonNull TextView myAdapterLeaveStatus, @NonNull TextView myAdapterRemark,
                                 @NonNull TextView myAdapterRemarkEmp, @NonNull TextView myAdapterSessionFrom,
                                 @NonNull TextView myAdapterSessionTo, @NonNull TextView myAdapterToDate,
                                 @NonNull LinearLayout myMnrgRemark, @NonNull LinearLayout myleaveCalcelLL,
                                 @NonNull LinearLayout myleaveEditLL) {
        this.rootView = rootView;
        this.leaveApproveIV = leaveApproveIV;
        this.leavePendingIV = leavePendingIV;
        this.leaveRejectIV = leaveRejectIV;
        this.myAdapterAppliedDate = myAdapterAppliedDate;
        this.myAdapterFromDate = myAdapterFromDate;
        this.myAdapterLeaveStatus = myAdapterLeaveStatus;
        this.myAdapterRemark = myAdapterRemark;
        this.myAdapterRemarkEmp = myAdapterRemarkEmp;
        this.myAdapterSessionFrom = myAdapterSessionFrom;
        this.myAdapterSessionTo = myAdapterSessionTo;
        this.myAdapterToDate = myAdapterToDate;
        this.myMnrgRemark = myMnrgRemark;
        this.myleaveCalcelLL = myleaveCalcelLL;
        this.myleaveEditLL = myleaveEditLL;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLeaveViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLeaveViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand below, so the inflater returns the layout's own root
        // for bind instead of the parent.
        View root = inflater.inflate(R.layout.disp_leave_view, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLeaveViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The lookups run in this order, and the first missing id ends the search, so only
            // that one is named in the error.
            id = R.id.leave_approveIV;
            ImageView leaveApproveIV = rootView.findViewById(id);
            if (leaveApproveIV == null) {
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

            // Looked up right after my_adapter_remark, so a layout lacking both is reported as
            // missing my_adapter_remark.
            id = R.id.my_adapter_remark_emp;
            TextView myAdapterRemarkEmp = rootView.findViewById(id);
            if (myAdapterRemarkEmp == null) {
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

            id = R.id.myMnrgRemark;
            LinearLayout myMnrgRemark = rootView.findViewById(id);
            if (myMnrgRemark == null) {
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

            // The root cast runs after every lookup passes; a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view error.
            return new DispLeaveViewBinding((LinearLayout) rootView, leaveApproveIV, leavePendingIV,
                    leaveRejectIV, myAdapterAppliedDate, myAdapterFromDate, myAdapterLeaveStatus,
                    myAdapterRemark, myAdapterRemarkEmp, myAdapterSessionFrom, myAdapterSessionTo,
                    myAdapterToDate, myMnrgRemark, myleaveCalcelLL, myleaveEditLL);
        }
        // Example: if the image views and the first five text views are found but
        // my_adapter_remark_emp is absent, id holds R.id.my_adapter_remark_emp at the break, the
        // six later lookups are skipped, and the message ends with a name of the form
        // "<package>:id/my_adapter_remark_emp".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
