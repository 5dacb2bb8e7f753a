/*
 * Gives typed access to the fragment_navigation_drawer layout. It has a LinearLayout root and
 * eight views: four TextViews, two ImageViews, a RelativeLayout and a RecyclerView. Both inflate
 * overloads inflate the layout and pass it to bind, or a caller can bind an existing root. bind
 * looks up the eight views in field order and returns a binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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

public final class FragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every child field here, this is non-null once a binding exists, since bind throws before
   * construction if any lookup fails.
   */
  @NonNull
  public final TextView aWelcomTVID;

  @NonNull
  public final RecyclerView drawerList;

  @NonNull
  public final TextView lastUpdateServer;

  @NonNull
  public final ImageView logoBottomIDIV;

  @NonNull
  public final ImageView logoTopIDIV;

  /**
   * navHeaderContainer is looked up by ID like the rest, so the logos and text views it may hold
   * are also reachable directly through their own fields.
   */
  @NonNull
  public final RelativeLayout navHeaderContainer;

  @NonNull
  public final TextView uniqIdTV;

  @NonNull
  public final TextView versinIdTV;

  private FragmentNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aWelcomTVID, @NonNull RecyclerView drawerList,
      @NonNull TextView lastUpdateServer, @NonNull ImageView logoBottomIDIV,
      @NonNull ImageView logoTopIDIV, @NonNull RelativeLayout navHeaderContainer,
      @NonNull TextView uniqIdTV, @NonNull TextView versinIdTV) {
    this.rootView = rootView;
    this.aWelcomTVID = aWelcomTVID;
    this.drawerList = drawerList;
    this.lastUpdateServer = lastUpdateServer;
    this.logoBottomIDIV = logoBottomIDIV;
    this.logoTopIDIV = logoTopIDIV;
    this.navHeaderContainer = navHeaderContainer;
    this.uniqIdTV = uniqIdTV;
    this.versinIdTV = versinIdTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below adds the root by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup stores its ID and breaks out, skipping the remaining lookups and the
    // constructor.
    missingId: {
      // Lookup order decides the reported ID: if aWelcom_TV_ID and versinIdTV are both missing,
      // only aWelcom_TV_ID appears in the message.
      TextView aWelcomTVID = rootView.findViewById(R.id.aWelcom_TV_ID);
      if (aWelcomTVID == null) {
        id = R.id.aWelcom_TV_ID;
        break missingId;
      }

      // drawerList is checked only for presence; its adapter and layout manager are not set here.
      RecyclerView drawerList = rootView.findViewById(R.id.drawerList);
      if (drawerList == null) {
        id = R.id.drawerList;
        break missingId;
      }

      TextView lastUpdateServer = rootView.findViewById(R.id.lastUpdateServer);
      if (lastUpdateServer == null) {
        id = R.id.lastUpdateServer;
        break missingId;
      }

      ImageView logoBottomIDIV = rootView.findViewById(R.id.logoBottomID_IV);
      if (logoBottomIDIV == null) {
        id = R.id.logoBottomID_IV;
        break missingId;
      }

      ImageView logoTopIDIV = rootView.findViewById(R.id.logoTopID_IV);
      if (logoTopIDIV == null) {
        id = R.id.logoTopID_IV;
        break missingId;
      }

      RelativeLayout navHeaderContainer = rootView.findViewById(R.id.nav_header_container);
      if (navHeaderContainer == null) {
        id = R.id.nav_header_container;
        break missingId;
      }

      TextView uniqIdTV = rootView.findViewById(R.id.uniqIdTV);
      if (uniqIdTV == null) {
        id = R.id.uniqIdTV;
        break missingId;
      }

      TextView versinIdTV = rootView.findViewById(R.id.versinIdTV);
      if (versinIdTV == null) {
        id = R.id.versinIdTV;
        break missingId;
      }

      // All eight checks passed by this point; the cast requires the layout root to be a
      // LinearLayout, or ClassCastException follows.
      return new FragmentNavigationDrawerBinding((LinearLayout) rootView, aWelcomTVID, drawerList,
          lastUpdateServer, logoBottomIDIV, logoTopIDIV, navHeaderContainer, uniqIdTV, versinIdTV);
    }
    // The ID is turned into its resource name so the exception message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
