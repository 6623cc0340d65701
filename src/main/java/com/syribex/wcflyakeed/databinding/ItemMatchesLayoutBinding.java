/*
 * Typed holder for the item_matches_layout views, whose root is a ConstraintLayout. inflate builds
 * the tree from that layout and passes its root to bind. bind finds eight children by ID in a
 * fixed order and hands them, with the root, to the private constructor. No public field aliases
 * the root; only getRoot returns it. A missing ID makes bind throw a NullPointerException naming
 * that ID.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ItemMatchesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPassengerItem;

  @NonNull
  public final ImageView imgCountryImage;

  @NonNull
  public final ImageView imgCountryImage2;

  @NonNull
  public final LinearLayout lnrCountryFlags;

  @NonNull
  public final TextView tvwMatchDate;

  @NonNull
  public final TextView tvwMatchTitle;

  @NonNull
  public final TextView tvwType;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Called only from bind once all eight lookups have succeeded, so every public field is
   * non-null.
   */
  private ItemMatchesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPassengerItem, @NonNull ImageView imgCountryImage,
      @NonNull ImageView imgCountryImage2, @NonNull LinearLayout lnrCountryFlags,
      @NonNull TextView tvwMatchDate, @NonNull TextView tvwMatchTitle, @NonNull TextView tvwType,
      @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.cardPassengerItem = cardPassengerItem;
    this.imgCountryImage = imgCountryImage;
    this.imgCountryImage2 = imgCountryImage2;
    this.lnrCountryFlags = lnrCountryFlags;
    this.tvwMatchDate = tvwMatchDate;
    this.tvwMatchTitle = tvwMatchTitle;
    this.tvwType = tvwType;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; the parent, if any, only supplies layout
    // parameters until addView attaches it.
    View root = inflater.inflate(R.layout.item_matches_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Here the lookups run before the root is cast, so a root of the wrong type is caught only
    // after all eight IDs are found.
    missingId: {
      id = R.id.cardPassengerItem;
      CardView cardPassengerItem = rootView.findViewById(id);
      if (cardPassengerItem == null) {
        break missingId;
      }

      id = R.id.imgCountryImage;
      ImageView imgCountryImage = rootView.findViewById(id);
      if (imgCountryImage == null) {
        break missingId;
      }

      id = R.id.imgCountryImage2;
      ImageView imgCountryImage2 = rootView.findViewById(id);
      if (imgCountryImage2 == null) {
        break missingId;
      }

      id = R.id.lnrCountryFlags;
      LinearLayout lnrCountryFlags = rootView.findViewById(id);
      if (lnrCountryFlags == null) {
        break missingId;
      }

      id = R.id.tvwMatchDate;
      TextView tvwMatchDate = rootView.findViewById(id);
      if (tvwMatchDate == null) {
        break missingId;
      }

      id = R.id.tvwMatchTitle;
      TextView tvwMatchTitle = rootView.findViewById(id);
      if (tvwMatchTitle == null) {
        break missingId;
      }

      id = R.id.tvwType;
      TextView tvwType = rootView.findViewById(id);
      if (tvwType == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type and throws
      // ClassCastException if it does not match.
      return new ItemMatchesLayoutBinding((ConstraintLayout) rootView, cardPassengerItem,
          imgCountryImage, imgCountryImage2, lnrCountryFlags, tvwMatchDate, tvwMatchTitle, tvwType,
          viewBackgroundColor);
    }
    // id holds the last ID tried, which is the one that returned null; for example, a missing
    // tvwType leaves it at R.id.tvwType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
