/*
 * Binds an inflated LinearLayout-rooted layout to its single WebView field. The inflate overloads
 * inflate the layout and optionally attach the root, then bind finds the WebView by ID and builds
 * the instance.
 */
package com.gartalor.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartalor.tracker.R;

public final class DispInvoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView myWebView;

  private DispInvoiceFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView myWebView) {
    this.rootView = rootView;
    this.myWebView = myWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.disp_invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispInvoiceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.myWebView;
      // findViewById searches the root and all of its descendants, so the WebView may be nested at
      // any depth.
      WebView myWebView = rootView.findViewById(id);
      if (myWebView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after the WebView is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new DispInvoiceFragmentBinding((LinearLayout) rootView, myWebView);
    }
    // Reached only when the WebView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
