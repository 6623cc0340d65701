/*
 * Inflates or wraps the web view screen and keeps typed references to its app bar, toolbar, back
 * and close buttons, contact button, Lottie and ProgressBar loaders, loading overlay, title and
 * WebView. Both inflate overloads end in bind. bind uses the root LinearLayout itself as
 * activityWebviewLayout, then looks up ten children by id in a fixed order and throws on the first
 * one absent. Instances are immutable once built, so a new bind is needed if the hierarchy is
 * replaced.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Bundles the web view screen's views so callers reach them as fields; getRoot and
 * activityWebviewLayout give the same LinearLayout.
 */
public final class ActivityWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root itself by bind, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout activityWebviewLayout;

  @NonNull
  public final AppBarLayout appBarWebView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCloseWebView;

  @NonNull
  public final Button btnContactAkeedCare;

  /**
   * Lottie animation view; bind requires it present just like the ProgressBar beside it.
   */
  @NonNull
  public final LottieAnimationView lotProgress;

  @NonNull
  public final ProgressBar progressWeb;

  @NonNull
  public final RelativeLayout relLoading;

  @NonNull
  public final Toolbar toolbarWebView;

  @NonNull
  public final TextView tvwWebViewTitle;

  /**
   * The WebView that bind looks up last, so it is only reported missing when every earlier child
   * was found.
   */
  @NonNull
  public final WebView wvMain;

  private ActivityWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWebviewLayout, @NonNull AppBarLayout appBarWebView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCloseWebView,
      @NonNull Button btnContactAkeedCare, @NonNull LottieAnimationView lotProgress,
      @NonNull ProgressBar progressWeb, @NonNull RelativeLayout relLoading,
      @NonNull Toolbar toolbarWebView, @NonNull TextView tvwWebViewTitle,
      @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.activityWebviewLayout = activityWebviewLayout;
    this.appBarWebView = appBarWebView;
    this.btnBack = btnBack;
    this.btnCloseWebView = btnCloseWebView;
    this.btnContactAkeedCare = btnContactAkeedCare;
    this.lotProgress = lotProgress;
    this.progressWeb = progressWeb;
    this.relLoading = relLoading;
    this.toolbarWebView = toolbarWebView;
    this.tvwWebViewTitle = tvwWebViewTitle;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, when given, only shapes the layout params.
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout activityWebviewLayout = (LinearLayout) rootView;

      // Each step stores the id before looking it up, so after any break the variable holds the id
      // that failed.
      id = R.id.appBarWebView;
      AppBarLayout appBarWebView = rootView.findViewById(id);
      if (appBarWebView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseWebView;
      ImageButton btnCloseWebView = rootView.findViewById(id);
      if (btnCloseWebView == null) {
        break missingId;
      }

      id = R.id.btnContactAkeedCare;
      Button btnContactAkeedCare = rootView.findViewById(id);
      if (btnContactAkeedCare == null) {
        break missingId;
      }

      id = R.id.lotProgress;
      LottieAnimationView lotProgress = rootView.findViewById(id);
      if (lotProgress == null) {
        break missingId;
      }

      id = R.id.progressWeb;
      ProgressBar progressWeb = rootView.findViewById(id);
      if (progressWeb == null) {
        break missingId;
      }

      id = R.id.relLoading;
      RelativeLayout relLoading = rootView.findViewById(id);
      if (relLoading == null) {
        break missingId;
      }

      id = R.id.toolbarWebView;
      Toolbar toolbarWebView = rootView.findViewById(id);
      if (toolbarWebView == null) {
        break missingId;
      }

      id = R.id.tvwWebViewTitle;
      TextView tvwWebViewTitle = rootView.findViewById(id);
      if (tvwWebViewTitle == null) {
        break missingId;
      }

      id = R.id.wvMain;
      WebView wvMain = rootView.findViewById(id);
      if (wvMain == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the root fills both rootView and
      // activityWebviewLayout.
      return new ActivityWebviewLayoutBinding((LinearLayout) rootView, activityWebviewLayout,
          appBarWebView, btnBack, btnCloseWebView, btnContactAkeedCare, lotProgress, progressWeb,
          relLoading, toolbarWebView, tvwWebViewTitle, wvMain);
    }
    // If, say, lotProgress is absent, id equals R.id.lotProgress and the message ends with its
    // resource name in package:id/lotProgress form. An id the resources do not know makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
