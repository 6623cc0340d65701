/*
 * Holds typed, non-null references to every required view in the activity_boarding_pass_web_view
 * layout. inflate builds the tree from that layout and passes its root to bind, which checks each
 * child ID in a fixed order and constructs the binding only when all are found; otherwise it
 * throws, naming the first missing ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class ActivityBoardingPassWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBoardingPassWebView;

  @NonNull
  public final AppBarLayout appBarWebView;

  @NonNull
  public final Button btnAutoGenerateInfo;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCloseBoardingPass;

  @NonNull
  public final ImageButton btnShareBoardingPass;

  /**
   * The type comes from the Lottie library; the binding only holds the reference and starts no
   * animation itself.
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
   * A WebView loads nothing until the caller gives it a URL or data; bind only retrieves it from
   * the tree.
   */
  @NonNull
  public final WebView wvMain;

  /**
   * Every argument is stored as given; the non-null guarantee comes from the checks in bind.
   */
  private ActivityBoardingPassWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBoardingPassWebView, @NonNull AppBarLayout appBarWebView,
      @NonNull Button btnAutoGenerateInfo, @NonNull ImageButton btnBack,
      @NonNull Button btnCloseBoardingPass, @NonNull ImageButton btnShareBoardingPass,
      @NonNull LottieAnimationView lotProgress, @NonNull ProgressBar progressWeb,
      @NonNull RelativeLayout relLoading, @NonNull Toolbar toolbarWebView,
      @NonNull TextView tvwWebViewTitle, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.activityBoardingPassWebView = activityBoardingPassWebView;
    this.appBarWebView = appBarWebView;
    this.btnAutoGenerateInfo = btnAutoGenerateInfo;
    this.btnBack = btnBack;
    this.btnCloseBoardingPass = btnCloseBoardingPass;
    this.btnShareBoardingPass = btnShareBoardingPass;
    this.lotProgress = lotProgress;
    this.progressWeb = progressWeb;
    this.relLoading = relLoading;
    this.toolbarWebView = toolbarWebView;
    this.tvwWebViewTitle = tvwWebViewTitle;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_boarding_pass_web_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingPassWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's ID.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any ID is
      // checked.
      RelativeLayout activityBoardingPassWebView = (RelativeLayout) rootView;

      id = R.id.appBarWebView;
      AppBarLayout appBarWebView = rootView.findViewById(id);
      if (appBarWebView == null) {
        break missingId;
      }

      // For example, if btnAutoGenerateInfo and wvMain are both absent, the block is left here and
      // the message names btnAutoGenerateInfo; the later lookups never run.
      id = R.id.btnAutoGenerateInfo;
      Button btnAutoGenerateInfo = rootView.findViewById(id);
      if (btnAutoGenerateInfo == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseBoardingPass;
      Button btnCloseBoardingPass = rootView.findViewById(id);
      if (btnCloseBoardingPass == null) {
        break missingId;
      }

      id = R.id.btnShareBoardingPass;
      ImageButton btnShareBoardingPass = rootView.findViewById(id);
      if (btnShareBoardingPass == null) {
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
      // wvMain is checked last, so its absence is reported only when every other required view was
      // found.
      WebView wvMain = rootView.findViewById(id);
      if (wvMain == null) {
        break missingId;
      }

      // rootView is passed twice, so the private root and the public activityBoardingPassWebView
      // field are one object.
      return new ActivityBoardingPassWebViewBinding((RelativeLayout) rootView,
          activityBoardingPassWebView, appBarWebView, btnAutoGenerateInfo, btnBack,
          btnCloseBoardingPass, btnShareBoardingPass, lotProgress, progressWeb, relLoading,
          toolbarWebView, tvwWebViewTitle, wvMain);
    }
    // The resource name, for example "com.syribex.wcflyakeed:id/wvMain", goes in the exception
    // message in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
