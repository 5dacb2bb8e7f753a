/*
 * Gives typed access to one inflated form layout: a coordinator root holding a button, three
 * text-input fields and two radio groups with two radio buttons each. Inflating turns the layout
 * resource into a view tree and passes it to bind, which resolves the ten children by id in a
 * fixed order and only then calls the private constructor, so no public field of an instance is
 * null. leaveApplyCl is never looked up: bind takes it from the root view itself, so it and
 * getRoot return the same object.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.gartalor.tracker.R;

public final class DispLeaveApplyFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as rootView, because bind fills both from the one root view; a change made
     * through either reference shows through the other.
     */
    @NonNull
    public final CoordinatorLayout leaveApplyCl;

    @NonNull
    public final Button myApplyLeaveButton;

    @NonNull
    public final TextInputEditText myApplyLeaveFromDate;

    @NonNull
    public final TextInputEditText myApplyLeaveReason;

    @NonNull
    public final TextInputEditText myApplyLeaveToDate;

    @NonNull
    public final RadioButton sessionFromFirstRB;

    @NonNull
    public final RadioGroup sessionFromRG;

    @NonNull
    public final RadioButton sessionFromSecondRB;

    @NonNull
    public final RadioButton sessionToFirstRB;

    @NonNull
    public final RadioGroup sessionToRG;

    @NonNull
    public final RadioButton sessionToSecondRB;

    /**
     * Stores references only and checks nothing; it is private, so every argument reaching it has
     * already passed the null checks in bind.
     */
    private DispLeaveApplyFragmentBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull CoordinatorLayout leaveApplyCl, @NonNull Button myApplyLeaveButton,
                                          @NonNull TextInputEditText myApplyLeaveFromDate,
                                          @NonNull TextInputEditText myApplyLeaveReason,
                                          @NonNull TextInputEditText myApplyLeaveToDate,
                                          @NonNull RadioButton sessionFromFirstRB, @NonNull RadioGroup sessionFromRG,
                                          @NonNull RadioButton sessionFromSecondRB,
                                          @NonNull RadioButton sessionToFirstRB, @NonNull RadioGroup sessionToRG,
                                          @NonNull RadioButton sessionToSecondRB) {
        this.rootView = rootView;
        this.leaveApplyCl = leaveApplyCl;
        this.myApplyLeaveButton = myApplyLeaveButton;
        this.myApplyLeaveFromDate = myApplyLeaveFromDate;
        this.myApplyLeaveReason = myApplyLeaveReason;
        this.myApplyLeaveToDate = myApplyLeaveToDate;
        this.sessionFromFirstRB = sessionFromFirstRB;
        this.sessionFromRG = sessionFromRG;
        this.sessionFromSecondRB = sessionFromSecondRB;
        this.sessionToFirstRB = sessionToFirstRB;
        this.sessionToRG = sessionToRG;
        this.sessionToSecondRB = sessionToSecondRB;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLeaveApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below, so the view handed to bind is the
        // layout's own root; the parent, when given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.disp_leave_apply_fragment, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLeaveApplyFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This cast runs before any lookup, so a layout whose root is not a CoordinatorLayout
            // fails with ClassCastException even when every child exists.
            CoordinatorLayout leaveApplyCl = (CoordinatorLayout) rootView;

            id = R.id.my_apply_leave_button;
            Button myApplyLeaveButton = rootView.findViewById(id);
            if (myApplyLeaveButton == null) {
                break missingId;
            }

            id = R.id.my_apply_leave_from_date;
            TextInputEditText myApplyLeaveFromDate = rootView.findViewById(id);
            if (myApplyLeaveFromDate == null) {
                break missingId;
            }

            id = R.id.my_apply_leave_reason;
            TextInputEditText myApplyLeaveReason = rootView.findViewById(id);
            if (myApplyLeaveReason == null) {
                break missingId;
            }

            id = R.id.my_apply_leave_to_date;
            TextInputEditText myApplyLeaveToDate = rootView.findViewById(id);
            if (myApplyLeaveToDate == null) {
                break missingId;
            }

            id = R.id.session_from_first_RB;
            RadioButton sessionFromFirstRB = rootView.findViewById(id);
            if (sessionFromFirstRB == null) {
                break missingId;
            }

            // The group is looked up between its two buttons, so when a button and its group are
            // both absent, the error names whichever comes first in this order.
            id = R.id.session_from_RG;
            RadioGroup sessionFromRG = rootView.findViewById(id);
            if (sessionFromRG == null) {
                break missingId;
            }

            id = R.id.session_from_second_RB;
            RadioButton sessionFromSecondRB = rootView.findViewById(id);
            if (sessionFromSecondRB == null) {
                break missingId;
            }

            id = R.id.session_to_first_RB;
            RadioButton sessionToFirstRB = rootView.findViewById(id);
            if (sessionToFirstRB == null) {
                break missingId;
            }

            id = R.id.session_to_RG;
            RadioGroup sessionToRG = rootView.findViewById(id);
            if (sessionToRG == null) {
                break missingId;
            }

            id = R.id.session_to_second_RB;
            RadioButton sessionToSecondRB = rootView.findViewById(id);
            if (sessionToSecondRB == null) {
                break missingId;
            }

            // Casts the same root object a second time; it cannot fail here, since the cast above
            // already succeeded.
            return new DispLeaveApplyFragmentBinding((CoordinatorLayout) rootView, leaveApplyCl,
                    myApplyLeaveButton, myApplyLeaveFromDate, myApplyLeaveReason, myApplyLeaveToDate,
                    sessionFromFirstRB, sessionFromRG, sessionFromSecondRB, sessionToFirstRB, sessionToRG,
                    sessionToSecondRB);
        }
        // Example: if the from-date field is found but my_apply_leave_reason is not, id still
        // holds R.id.my_apply_leave_reason at the break, the remaining seven lookups are skipped,
        // and the message ends with a name of the form "<package>:id/my_apply_leave_reason".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
