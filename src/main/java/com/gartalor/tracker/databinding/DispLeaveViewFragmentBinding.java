/*
 * Gives typed access to one inflated layout with a coordinator root, two floating action buttons
 * and a recycler view. Inflating builds the tree from the layout resource and passes it to bind,
 * which finds the three children by id in order and builds an instance only when all exist, so no
 * public field is null.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gartalor.tracker.R;

public final class DispLeaveViewFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addLeaveButton;

    @NonNull
    public final FloatingActionButton filterLeaveButton;

    @NonNull
    public final RecyclerView myLeaveViewRV;

    private DispLeaveViewFragmentBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull FloatingActionButton addLeaveButton,
                                         @NonNull FloatingActionButton filterLeaveButton,
                                         @NonNull RecyclerView myLeaveViewRV) {
        this.rootView = rootView;
        this.addLeaveButton = addLeaveButton;
        this.filterLeaveButton = filterLeaveButton;
        this.myLeaveViewRV = myLeaveViewRV;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLeaveViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root takes no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLeaveViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false and attaches by hand, so bind receives the layout's own root;
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.disp_leave_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLeaveViewFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_leave_button;
            FloatingActionButton addLeaveButton = rootView.findViewById(id);
            if (addLeaveButton == null) {
                break missingId;
            }

            id = R.id.filter_leave_button;
            FloatingActionButton filterLeaveButton = rootView.findViewById(id);
            if (filterLeaveButton == null) {
                break missingId;
            }

            // Uses the same R.id.myLeaveViewRV constant that DispLeaveApprovalFragmentBinding
            // looks up.
            id = R.id.myLeaveViewRV;
            RecyclerView myLeaveViewRV = rootView.findViewById(id);
            if (myLeaveViewRV == null) {
                break missingId;
            }

            // The root is cast only after the three lookups succeed, so a missing child is
            // reported before a root of the wrong type.
            return new DispLeaveViewFragmentBinding((CoordinatorLayout) rootView, addLeaveButton,
                    filterLeaveButton, myLeaveViewRV);
        }
        // Example: if add_leave_button is found but filter_leave_button is not, the list is never
        // looked up and the message ends with a name of the form
        // "<package>:id/filter_leave_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
