/*
 * Binds the pm_news_fragment layout: a LinearLayout root holding a TextView and a RecyclerView.
 * inflate builds the layout and calls bind, which finds both children by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class PmNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsDataIDTV;

  @NonNull
  public final RecyclerView newsListView;

  private PmNewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView newsDataIDTV,
      @NonNull RecyclerView newsListView) {
    this.rootView = rootView;
    this.newsDataIDTV = newsDataIDTV;
    this.newsListView = newsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so bind always gets the layout root. It is added to parent only
   * when attachToParent is true, and in that case parent must be non-null.
   */
  @NonNull
  public static PmNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pm_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmNewsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.newsData_ID_TV;
      TextView newsDataIDTV = rootView.findViewById(id);
      if (newsDataIDTV == null) {
        break missingId;
      }

      // Reached only if newsData_ID_TV was found. If both views are missing, only newsData_ID_TV
      // is reported.
      id = R.id.news_listView;
      RecyclerView newsListView = rootView.findViewById(id);
      if (newsListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PmNewsFragmentBinding((LinearLayout) rootView, newsDataIDTV, newsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
