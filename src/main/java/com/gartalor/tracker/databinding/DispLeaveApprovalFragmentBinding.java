/*
 * Gives typed access to one inflated layout made of a coordinator root and a single recycler view.
 * Inflating hands the new tree to bind, which finds the list by id and builds an instance only
 * when it is present.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispLeaveApprovalFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView myLeaveViewRV;

    private DispLeaveApprovalFragmentBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull RecyclerView myLeaveViewRV) {
        this.rootView = rootView;
        this.myLeaveViewRV = myLeaveViewRV;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLeaveApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLeaveApprovalFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand, so bind gets the layout's own root; attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.disp_leave_approval_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLeaveApprovalFragmentBinding bind(@NonNull View rootView) {
        // With only one child to find, a missing view throws right away instead of breaking out of
        // a labelled block.
        int id = R.id.myLeaveViewRV;
        RecyclerView myLeaveViewRV = rootView.findViewById(id);
        if (myLeaveViewRV == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the list is found, so a missing list is reported before a
        // root of the wrong type.
        return new DispLeaveApprovalFragmentBinding((CoordinatorLayout) rootView, myLeaveViewRV);
    }
}
