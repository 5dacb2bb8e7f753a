/*
 * Wraps the disp_myschedule_fragment layout, rooted at a CoordinatorLayout. It binds twelve child
 * views by id, plus csIDCL, which is the root itself. The children are a TabLayout, a ViewPager,
 * three TableRows, three TextViews, two LinearLayouts, a Switch and a plain View named indicator.
 * inflate builds the tree, and bind checks each id in field order, throwing a NullPointerException
 * that names the first id it cannot find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartalor.tracker.R;

public final class DispMyscheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout LLOutstation;

  @NonNull
  public final LinearLayout aHl;

  @NonNull
  public final TableRow aRow;

  @NonNull
  public final TableRow aRow1;

  @NonNull
  public final TableRow aRow2;

  @NonNull
  public final TextView aTxt1;

  @NonNull
  public final TextView aTxt2;

  @NonNull
  public final TextView aTxt3;

  /**
   * Same object as rootView: bind takes it from the root by a cast, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout csIDCL;

  /**
   * Declared as plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private DispMyscheduleFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LLOutstation, @NonNull LinearLayout aHl, @NonNull TableRow aRow,
      @NonNull TableRow aRow1, @NonNull TableRow aRow2, @NonNull TextView aTxt1,
      @NonNull TextView aTxt2, @NonNull TextView aTxt3, @NonNull CoordinatorLayout csIDCL,
      @NonNull View indicator, @NonNull Switch switch1, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.LLOutstation = LLOutstation;
    this.aHl = aHl;
    this.aRow = aRow;
    this.aRow1 = aRow1;
    this.aRow2 = aRow2;
    this.aTxt1 = aTxt1;
    this.aTxt2 = aTxt2;
    this.aTxt3 = aTxt3;
    this.csIDCL = csIDCL;
    this.indicator = indicator;
    this.switch1 = switch1;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout; it is the same object as csIDCL.
    return rootView;
  }

  @NonNull
  public static DispMyscheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispMyscheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only on request. A request with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.disp_myschedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispMyscheduleFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its resource name.
    int id;
    // Lookups follow field order. With tabs absent, ten earlier lookups succeed (csIDCL needs
    // none), id is left at R.id.tabs, and viewpager is never searched.
    missingId: {
      id = R.id.LL_Outstation;
      LinearLayout LLOutstation = rootView.findViewById(id);
      if (LLOutstation == null) {
        break missingId;
      }

      id = R.id.aHl;
      LinearLayout aHl = rootView.findViewById(id);
      if (aHl == null) {
        break missingId;
      }

      id = R.id.aRow;
      TableRow aRow = rootView.findViewById(id);
      if (aRow == null) {
        break missingId;
      }

      id = R.id.aRow1;
      TableRow aRow1 = rootView.findViewById(id);
      if (aRow1 == null) {
        break missingId;
      }

      id = R.id.aRow2;
      TableRow aRow2 = rootView.findViewById(id);
      if (aRow2 == null) {
        break missingId;
      }

      id = R.id.aTxt1;
      TextView aTxt1 = rootView.findViewById(id);
      if (aTxt1 == null) {
        break missingId;
      }

      id = R.id.aTxt2;
      TextView aTxt2 = rootView.findViewById(id);
      if (aTxt2 == null) {
        break missingId;
      }

      id = R.id.aTxt3;
      TextView aTxt3 = rootView.findViewById(id);
      if (aTxt3 == null) {
        break missingId;
      }

      // This cast sits between the eighth and ninth lookups and never sets id. A root that is not
      // a CoordinatorLayout fails here with ClassCastException only once the first eight ids are
      // found.
      CoordinatorLayout csIDCL = (CoordinatorLayout) rootView;

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Repeats the cast already made for csIDCL, so it cannot fail here, and rootView and csIDCL
      // end up as the same object.
      return new DispMyscheduleFragmentBinding((CoordinatorLayout) rootView, LLOutstation, aHl,
          aRow, aRow1, aRow2, aTxt1, aTxt2, aTxt3, csIDCL, indicator, switch1, tabs, viewpager);
    }
    // Builds the error text from the full resource name of the first missing id, such as
    // com.gartalor.tracker:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
