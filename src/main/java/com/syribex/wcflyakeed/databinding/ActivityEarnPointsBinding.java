/*
 * Holds typed references to the views of the activity_earn_points layout: a RelativeLayout root
 * with an app bar, a toolbar, a back button, three CardViews and, for the book, purchase and refer
 * groups, an image with title, subtitle, description and points texts each. The two inflate
 * methods build the tree and hand its root to bind, and bind may also receive a root inflated by
 * other code. bind resolves every child once in a fixed order and stops with an exception at the
 * first absent id. Each field of a returned binding is therefore a non-null view inside the same
 * tree that getRoot returns.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityEarnPointsBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same instance as activityEarnPoints.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is produced by casting the root in bind rather than by a lookup, so the layout root
   * itself must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout activityEarnPoints;

  @NonNull
  public final AppBarLayout appBarEarnPoints;

  @NonNull
  public final ImageButton btnBack;

  /**
   * It is assigned from findViewById's generic return, so the view under this id must be a
   * CardView or a subclass; any other type throws ClassCastException at that assignment in bind.
   */
  @NonNull
  public final CardView cardBookFlightsWithFA;

  @NonNull
  public final CardView cardBuyPoints;

  @NonNull
  public final CardView cardReferAFriend;

  /**
   * The images are looked up separately from the cards, by their own ids, so each one only has to
   * be somewhere below the root.
   */
  @NonNull
  public final ImageView imgBookWithFlyAkeed;

  @NonNull
  public final ImageView imgIconBuyPoints;

  @NonNull
  public final ImageView imgIconReferAFriend;

  @NonNull
  public final Toolbar toolbarEarnPoints;

  /**
   * The book group's points text is tvwBookPlusPoints, while the purchase and refer groups use
   * tvwPurchasePlusPoint and tvwReferPlusPoint, and the ids in bind use the same spellings, so a
   * renamed id must be changed in both places.
   */
  @NonNull
  public final TextView tvwBookPlusDesc;

  @NonNull
  public final TextView tvwBookPlusPoints;

  @NonNull
  public final TextView tvwBookSubtitle;

  @NonNull
  public final TextView tvwBookTitle;

  @NonNull
  public final TextView tvwEarnPointsTitle;

  @NonNull
  public final TextView tvwPurchasePlusDesc;

  @NonNull
  public final TextView tvwPurchasePlusPoint;

  @NonNull
  public final TextView tvwPurchaseSubTitle;

  @NonNull
  public final TextView tvwPurchaseTitle;

  @NonNull
  public final TextView tvwReferPlusDesc;

  @NonNull
  public final TextView tvwReferPlusPoint;

  @NonNull
  public final TextView tvwReferSubTitle;

  @NonNull
  public final TextView tvwReferTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; parameters are assigned to the fields of the same name.
   */
  private ActivityEarnPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityEarnPoints, @NonNull AppBarLayout appBarEarnPoints,
      @NonNull ImageButton btnBack, @NonNull CardView cardBookFlightsWithFA,
      @NonNull CardView cardBuyPoints, @NonNull CardView cardReferAFriend,
      @NonNull ImageView imgBookWithFlyAkeed, @NonNull ImageView imgIconBuyPoints,
      @NonNull ImageView imgIconReferAFriend, @NonNull Toolbar toolbarEarnPoints,
      @NonNull TextView tvwBookPlusDesc, @NonNull TextView tvwBookPlusPoints,
      @NonNull TextView tvwBookSubtitle, @NonNull TextView tvwBookTitle,
      @NonNull TextView tvwEarnPointsTitle, @NonNull TextView tvwPurchasePlusDesc,
      @NonNull TextView tvwPurchasePlusPoint, @NonNull TextView tvwPurchaseSubTitle,
      @NonNull TextView tvwPurchaseTitle, @NonNull TextView tvwReferPlusDesc,
      @NonNull TextView tvwReferPlusPoint, @NonNull TextView tvwReferSubTitle,
      @NonNull TextView tvwReferTitle) {
    this.rootView = rootView;
    this.activityEarnPoints = activityEarnPoints;
    this.appBarEarnPoints = appBarEarnPoints;
    this.btnBack = btnBack;
    this.cardBookFlightsWithFA = cardBookFlightsWithFA;
    this.cardBuyPoints = cardBuyPoints;
    this.cardReferAFriend = cardReferAFriend;
    this.imgBookWithFlyAkeed = imgBookWithFlyAkeed;
    this.imgIconBuyPoints = imgIconBuyPoints;
    this.imgIconReferAFriend = imgIconReferAFriend;
    this.toolbarEarnPoints = toolbarEarnPoints;
    this.tvwBookPlusDesc = tvwBookPlusDesc;
    this.tvwBookPlusPoints = tvwBookPlusPoints;
    this.tvwBookSubtitle = tvwBookSubtitle;
    this.tvwBookTitle = tvwBookTitle;
    this.tvwEarnPointsTitle = tvwEarnPointsTitle;
    this.tvwPurchasePlusDesc = tvwPurchasePlusDesc;
    this.tvwPurchasePlusPoint = tvwPurchasePlusPoint;
    this.tvwPurchaseSubTitle = tvwPurchaseSubTitle;
    this.tvwPurchaseTitle = tvwPurchaseTitle;
    this.tvwReferPlusDesc = tvwReferPlusDesc;
    this.tvwReferPlusPoint = tvwReferPlusPoint;
    this.tvwReferSubTitle = tvwReferSubTitle;
    this.tvwReferTitle = tvwReferTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEarnPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and no attachment, so placing getRoot() in a
    // hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarnPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root, which bind casts to
    // RelativeLayout; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_earn_points, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarnPointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of the wrong type fails with
      // ClassCastException before any view is reported missing.
      RelativeLayout activityEarnPoints = (RelativeLayout) rootView;
      // From here the chain checks the app bar, the back button, the cards, the images, the
      // toolbar and then the texts, and each step first stores its id so the break reports the
      // right view.
      id = R.id.appBarEarnPoints;
      AppBarLayout appBarEarnPoints = rootView.findViewById(id);
      if (appBarEarnPoints == null) {
        break missingId;
      }
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.cardBookFlightsWithFA;
      CardView cardBookFlightsWithFA = rootView.findViewById(id);
      if (cardBookFlightsWithFA == null) {
        break missingId;
      }
      id = R.id.cardBuyPoints;
      CardView cardBuyPoints = rootView.findViewById(id);
      if (cardBuyPoints == null) {
        break missingId;
      }
      id = R.id.cardReferAFriend;
      CardView cardReferAFriend = rootView.findViewById(id);
      if (cardReferAFriend == null) {
        break missingId;
      }
      id = R.id.imgBookWithFlyAkeed;
      ImageView imgBookWithFlyAkeed = rootView.findViewById(id);
      if (imgBookWithFlyAkeed == null) {
        break missingId;
      }
      id = R.id.imgIconBuyPoints;
      ImageView imgIconBuyPoints = rootView.findViewById(id);
      if (imgIconBuyPoints == null) {
        break missingId;
      }
      id = R.id.imgIconReferAFriend;
      ImageView imgIconReferAFriend = rootView.findViewById(id);
      if (imgIconReferAFriend == null) {
        break missingId;
      }
      // The toolbar is checked after all three images, so when several views are missing, an image
      // is reported before the toolbar.
      id = R.id.toolbarEarnPoints;
      Toolbar toolbarEarnPoints = rootView.findViewById(id);
      if (toolbarEarnPoints == null) {
        break missingId;
      }
      id = R.id.tvwBookPlusDesc;
      TextView tvwBookPlusDesc = rootView.findViewById(id);
      if (tvwBookPlusDesc == null) {
        break missingId;
      }
      id = R.id.tvwBookPlusPoints;
      TextView tvwBookPlusPoints = rootView.findViewById(id);
      if (tvwBookPlusPoints == null) {
        break missingId;
      }
      id = R.id.tvwBookSubtitle;
      TextView tvwBookSubtitle = rootView.findViewById(id);
      if (tvwBookSubtitle == null) {
        break missingId;
      }
      id = R.id.tvwBookTitle;
      TextView tvwBookTitle = rootView.findViewById(id);
      if (tvwBookTitle == null) {
        break missingId;
      }
      id = R.id.tvwEarnPointsTitle;
      TextView tvwEarnPointsTitle = rootView.findViewById(id);
      if (tvwEarnPointsTitle == null) {
        break missingId;
      }
      id = R.id.tvwPurchasePlusDesc;
      TextView tvwPurchasePlusDesc = rootView.findViewById(id);
      if (tvwPurchasePlusDesc == null) {
        break missingId;
      }
      id = R.id.tvwPurchasePlusPoint;
      TextView tvwPurchasePlusPoint = rootView.findViewById(id);
      if (tvwPurchasePlusPoint == null) {
        break missingId;
      }
      id = R.id.tvwPurchaseSubTitle;
      TextView tvwPurchaseSubTitle = rootView.findViewById(id);
      if (tvwPurchaseSubTitle == null) {
        break missingId;
      }
      id = R.id.tvwPurchaseTitle;
      TextView tvwPurchaseTitle = rootView.findViewById(id);
      if (tvwPurchaseTitle == null) {
        break missingId;
      }
      id = R.id.tvwReferPlusDesc;
      TextView tvwReferPlusDesc = rootView.findViewById(id);
      if (tvwReferPlusDesc == null) {
        break missingId;
      }
      id = R.id.tvwReferPlusPoint;
      TextView tvwReferPlusPoint = rootView.findViewById(id);
      if (tvwReferPlusPoint == null) {
        break missingId;
      }
      id = R.id.tvwReferSubTitle;
      TextView tvwReferSubTitle = rootView.findViewById(id);
      if (tvwReferSubTitle == null) {
        break missingId;
      }
      id = R.id.tvwReferTitle;
      TextView tvwReferTitle = rootView.findViewById(id);
      if (tvwReferTitle == null) {
        break missingId;
      }
      // This is reached only when every lookup returned non-null; the root is passed twice, once
      // as rootView and once as activityEarnPoints.
      return new ActivityEarnPointsBinding((RelativeLayout) rootView, activityEarnPoints,
          appBarEarnPoints, btnBack, cardBookFlightsWithFA, cardBuyPoints, cardReferAFriend,
          imgBookWithFlyAkeed, imgIconBuyPoints, imgIconReferAFriend, toolbarEarnPoints,
          tvwBookPlusDesc, tvwBookPlusPoints, tvwBookSubtitle, tvwBookTitle, tvwEarnPointsTitle,
          tvwPurchasePlusDesc, tvwPurchasePlusPoint, tvwPurchaseSubTitle, tvwPurchaseTitle,
          tvwReferPlusDesc, tvwReferPlusPoint, tvwReferSubTitle, tvwReferTitle);
    }
    // Example: a layout with every view except tvwReferTitle passes all earlier checks and breaks
    // at the last one with id equal to R.id.tvwReferTitle, so the message ends in
    // id/tvwReferTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every field keep its @NonNull
    // guarantee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
