/*
 * Holds typed references to the dashboard layout's views. inflate builds the view tree from
 * R.layout.disp_dashboard_fragment and passes its root to bind, which looks up fifteen child views
 * by id and hands them, with the root, to the private constructor. Callers either call inflate or
 * call bind on a tree they already inflated; either way every listed view must exist, or bind
 * throws before any instance is made. The root must be a RelativeLayout, and the public
 * relativeLayout field refers to that same root object.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispDashboardFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UserName;

  @NonNull
  public final LinearLayout aboutus;

  @NonNull
  public final TextView accJTV;

  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final TextView compjTV;

  @NonNull
  public final TextView lastUpdateServer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final ImageView mLogo;

  @NonNull
  public final LinearLayout mShift;

  @NonNull
  public final TextView myDashboardShitIn;

  @NonNull
  public final TextView myDashboardShitOut;

  @NonNull
  public final TextView myPendingTV;

  @NonNull
  public final TextView newJTV;

  /**
   * Same object as rootView: bind assigns both from the root view, so the root is reachable
   * publicly here while rootView stays private.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private DispDashboardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView UserName, @NonNull LinearLayout aboutus, @NonNull TextView accJTV,
      @NonNull LinearLayout card2, @NonNull LinearLayout card4, @NonNull TextView compjTV,
      @NonNull TextView lastUpdateServer, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView mList, @NonNull ImageView mLogo, @NonNull LinearLayout mShift,
      @NonNull TextView myDashboardShitIn, @NonNull TextView myDashboardShitOut,
      @NonNull TextView myPendingTV, @NonNull TextView newJTV,
      @NonNull RelativeLayout relativeLayout) {
    // Only bind calls this, and only after every lookup returned non-null, so each @NonNull field
    // holds a real view.
    this.rootView = rootView;
    this.UserName = UserName;
    this.aboutus = aboutus;
    this.accJTV = accJTV;
    this.card2 = card2;
    this.card4 = card4;
    this.compjTV = compjTV;
    this.lastUpdateServer = lastUpdateServer;
    this.linearLayout = linearLayout;
    this.mList = mList;
    this.mLogo = mLogo;
    this.mShift = mShift;
    this.myDashboardShitIn = myDashboardShitIn;
    this.myDashboardShitOut = myDashboardShitOut;
    this.myPendingTV = myPendingTV;
    this.newJTV = newJTV;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are dropped and the
    // container that later adds it supplies default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, while a given parent still builds the root's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.disp_dashboard_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispDashboardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block exits on the first null lookup and later views are not searched, so only
    // the first missing id is reported. For example, if mLogo is absent, the first nine lookups
    // succeed, id holds R.id.mLogo, and the message ends with that id's resource name.
    missingId: {
      id = R.id.UserName;
      TextView UserName = rootView.findViewById(id);
      if (UserName == null) {
        break missingId;
      }

      id = R.id.aboutus;
      LinearLayout aboutus = rootView.findViewById(id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.accJ_TV;
      TextView accJTV = rootView.findViewById(id);
      if (accJTV == null) {
        break missingId;
      }

      id = R.id.card2;
      LinearLayout card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.compj_TV;
      TextView compjTV = rootView.findViewById(id);
      if (compjTV == null) {
        break missingId;
      }

      id = R.id.lastUpdateServer;
      TextView lastUpdateServer = rootView.findViewById(id);
      if (lastUpdateServer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = rootView.findViewById(id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mLogo;
      ImageView mLogo = rootView.findViewById(id);
      if (mLogo == null) {
        break missingId;
      }

      id = R.id.mShift;
      LinearLayout mShift = rootView.findViewById(id);
      if (mShift == null) {
        break missingId;
      }

      id = R.id.my_dashboard_shit_in;
      TextView myDashboardShitIn = rootView.findViewById(id);
      if (myDashboardShitIn == null) {
        break missingId;
      }

      id = R.id.my_dashboard_shit_out;
      TextView myDashboardShitOut = rootView.findViewById(id);
      if (myDashboardShitOut == null) {
        break missingId;
      }

      id = R.id.my_pending_TV;
      TextView myPendingTV = rootView.findViewById(id);
      if (myPendingTV == null) {
        break missingId;
      }

      id = R.id.newJ_TV;
      TextView newJTV = rootView.findViewById(id);
      if (newJTV == null) {
        break missingId;
      }

      // The root itself is bound rather than searched for; this cast and the one below throw
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new DispDashboardFragmentBinding((RelativeLayout) rootView, UserName, aboutus, accJTV,
          card2, card4, compjTV, lastUpdateServer, linearLayout, mList, mLogo, mShift,
          myDashboardShitIn, myDashboardShitOut, myPendingTV, newJTV, relativeLayout);
    }
    // Reached only through a break, so id is the one that failed; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
