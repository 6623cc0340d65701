/*
 * Wraps the views of the item_match layout so callers reach each child through a typed field
 * instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.item_match and hands its root to bind. bind finds all twenty required children by ID
 * and passes them to the private constructor. The root itself fills both rootView and
 * bookingLayoutRow. Every field is final and set once, so a binding describes exactly one inflated
 * tree, and bind throws if the root is not a RelativeLayout or if any listed ID is absent beneath
 * it.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookingLayoutRow;

  @NonNull
  public final CardView cardCountryImage;

  @NonNull
  public final CardView cardCountryImage2;

  @NonNull
  public final CardView cardMatch;

  @NonNull
  public final ImageView imgCountryImage;

  @NonNull
  public final ImageView imgCountryImage2;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relbooking;

  @NonNull
  public final TextView tvwCountryName;

  @NonNull
  public final TextView tvwCountryName2;

  @NonNull
  public final TextView tvwDateTime;

  @NonNull
  public final TextView tvwMatchLocation;

  @NonNull
  public final TextView tvwStatus;

  @NonNull
  public final TextView tvwTitle;

  @NonNull
  public final TextView tvwTotal;

  @NonNull
  public final TextView tvwVs;

  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View viewCircleLeft;

  @NonNull
  public final View viewCircleRight;

  @NonNull
  public final View vwSpace;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once an
   * instance exists.
   */
  private ItemMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookingLayoutRow, @NonNull CardView cardCountryImage,
      @NonNull CardView cardCountryImage2, @NonNull CardView cardMatch,
      @NonNull ImageView imgCountryImage, @NonNull ImageView imgCountryImage2, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relbooking,
      @NonNull TextView tvwCountryName, @NonNull TextView tvwCountryName2,
      @NonNull TextView tvwDateTime, @NonNull TextView tvwMatchLocation,
      @NonNull TextView tvwStatus, @NonNull TextView tvwTitle, @NonNull TextView tvwTotal,
      @NonNull TextView tvwVs, @NonNull View viewBackgroundColor, @NonNull View viewCircleLeft,
      @NonNull View viewCircleRight, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.bookingLayoutRow = bookingLayoutRow;
    this.cardCountryImage = cardCountryImage;
    this.cardCountryImage2 = cardCountryImage2;
    this.cardMatch = cardMatch;
    this.imgCountryImage = imgCountryImage;
    this.imgCountryImage2 = imgCountryImage2;
    this.line = line;
    this.linearLayout = linearLayout;
    this.relbooking = relbooking;
    this.tvwCountryName = tvwCountryName;
    this.tvwCountryName2 = tvwCountryName2;
    this.tvwDateTime = tvwDateTime;
    this.tvwMatchLocation = tvwMatchLocation;
    this.tvwStatus = tvwStatus;
    this.tvwTitle = tvwTitle;
    this.tvwTotal = tvwTotal;
    this.tvwVs = tvwVs;
    this.viewBackgroundColor = viewBackgroundColor;
    this.viewCircleLeft = viewCircleLeft;
    this.viewCircleRight = viewCircleRight;
    this.vwSpace = vwSpace;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    // Attaching is done here by hand instead, so when attachToParent is true the parent must be
    // non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from item_match; each findViewById searches rootView and all
   * its descendants.
   */
  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another view type fails with
      // ClassCastException at once.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, when a lookup returns null and control breaks
      // out of the block, it still holds the failing ID; for example, if cardMatch is missing, the
      // first two lookups succeed and id stays R.id.cardMatch.
      id = R.id.cardCountryImage;
      CardView cardCountryImage = rootView.findViewById(id);
      if (cardCountryImage == null) {
        break missingId;
      }

      id = R.id.cardCountryImage2;
      CardView cardCountryImage2 = rootView.findViewById(id);
      if (cardCountryImage2 == null) {
        break missingId;
      }

      id = R.id.cardMatch;
      CardView cardMatch = rootView.findViewById(id);
      if (cardMatch == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relbooking;
      RelativeLayout relbooking = rootView.findViewById(id);
      if (relbooking == null) {
        break missingId;
      }

      id = R.id.tvwCountryName;
      TextView tvwCountryName = rootView.findViewById(id);
      if (tvwCountryName == null) {
        break missingId;
      }

      id = R.id.tvwCountryName2;
      TextView tvwCountryName2 = rootView.findViewById(id);
      if (tvwCountryName2 == null) {
        break missingId;
      }

      id = R.id.tvwDateTime;
      TextView tvwDateTime = rootView.findViewById(id);
      if (tvwDateTime == null) {
        break missingId;
      }

      id = R.id.tvwMatchLocation;
      TextView tvwMatchLocation = rootView.findViewById(id);
      if (tvwMatchLocation == null) {
        break missingId;
      }

      id = R.id.tvwStatus;
      TextView tvwStatus = rootView.findViewById(id);
      if (tvwStatus == null) {
        break missingId;
      }

      id = R.id.tvwTitle;
      TextView tvwTitle = rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      id = R.id.tvwTotal;
      TextView tvwTotal = rootView.findViewById(id);
      if (tvwTotal == null) {
        break missingId;
      }

      id = R.id.tvwVs;
      TextView tvwVs = rootView.findViewById(id);
      if (tvwVs == null) {
        break missingId;
      }

      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.viewCircleLeft;
      View viewCircleLeft = rootView.findViewById(id);
      if (viewCircleLeft == null) {
        break missingId;
      }

      id = R.id.viewCircleRight;
      View viewCircleRight = rootView.findViewById(id);
      if (viewCircleRight == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = rootView.findViewById(id);
      if (vwSpace == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through the cast alias, as
      // bookingLayoutRow.
      return new ItemMatchBinding((RelativeLayout) rootView, relativeLayout, cardCountryImage,
          cardCountryImage2, cardMatch, imgCountryImage, imgCountryImage2, line, linearLayout,
          relbooking, tvwCountryName, tvwCountryName2, tvwDateTime, tvwMatchLocation, tvwStatus,
          tvwTitle, tvwTotal, tvwVs, viewBackgroundColor, viewCircleLeft, viewCircleRight, vwSpace);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable name of
    // the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing ID, so the message names only that view even if later ones
    // are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
