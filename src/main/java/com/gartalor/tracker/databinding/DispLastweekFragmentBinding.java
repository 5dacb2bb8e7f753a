/*
 * Gives typed access to one inflated layout whose scrolling root holds three text views, a bar
 * chart and a pie chart. Both inflate methods build the view tree from the layout resource and
 * pass it to bind, which finds each child by id and only then calls the private constructor, so
 * every instance holds five non-null children. A caller that already has an inflated tree can call
 * bind directly, and getRoot hands back the top view of that tree.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.gartalor.tracker.R;

public final class DispLastweekFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView aLWOverallTVID;

    @NonNull
    public final TextView lWeekNoBarTVID;

    @NonNull
    public final TextView lWeekNoPieTVID;

    @NonNull
    public final BarChart lweekbarchart;

    @NonNull
    public final PieChart lweekpiechart;

    private DispLastweekFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView aLWOverallTVID,
                                        @NonNull TextView lWeekNoBarTVID, @NonNull TextView lWeekNoPieTVID,
                                        @NonNull BarChart lweekbarchart, @NonNull PieChart lweekpiechart) {
        this.rootView = rootView;
        this.aLWOverallTVID = aLWOverallTVID;
        this.lWeekNoBarTVID = lWeekNoBarTVID;
        this.lWeekNoPieTVID = lWeekNoPieTVID;
        this.lweekbarchart = lweekbarchart;
        this.lweekpiechart = lweekpiechart;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DispLastweekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispLastweekFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below, so bind always gets the
        // layout's own root rather than the parent; a true attachToParent needs a non-null parent
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.disp_lastweek_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DispLastweekFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.aLWOverall_TV_ID;
            TextView aLWOverallTVID = rootView.findViewById(id);
            if (aLWOverallTVID == null) {
                break missingId;
            }

            id = R.id.lWeekNoBar_TV_ID;
            TextView lWeekNoBarTVID = rootView.findViewById(id);
            if (lWeekNoBarTVID == null) {
                break missingId;
            }

            id = R.id.lWeekNoPie_TV_ID;
            TextView lWeekNoPieTVID = rootView.findViewById(id);
            if (lWeekNoPieTVID == null) {
                break missingId;
            }

            id = R.id.lweekbarchart;
            BarChart lweekbarchart = rootView.findViewById(id);
            if (lweekbarchart == null) {
                break missingId;
            }

            id = R.id.lweekpiechart;
            PieChart lweekpiechart = rootView.findViewById(id);
            if (lweekpiechart == null) {
                break missingId;
            }

            // Throws ClassCastException, after every lookup has passed, if the layout's root
            // element is not a ScrollView.
            return new DispLastweekFragmentBinding((ScrollView) rootView, aLWOverallTVID, lWeekNoBarTVID,
                    lWeekNoPieTVID, lweekbarchart, lweekpiechart);
        }
        // Only the first missing id is reported: if aLWOverall_TV_ID is found but lWeekNoBar_TV_ID
        // is not, the later ids are never looked up and the message ends with a name of the form
        // "<package>:id/lWeekNoBar_TV_ID".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
