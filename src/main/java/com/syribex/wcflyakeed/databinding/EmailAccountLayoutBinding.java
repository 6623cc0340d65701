/*
 * Binds the email_account_layout resource, a RelativeLayout root with two status icons, a
 * RoundedImageView for the user picture, a plain divider View and two text views. The inflate
 * overloads inflate the layout and hand the root to bind. bind finds all six views by id and then
 * calls the private constructor. A missing view makes bind throw with that view's resource name
 * instead of returning a binding.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class EmailAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckDefault;

  @NonNull
  public final ImageView imgSelected;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library. The layout must use that
   * class under this id, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgUser;

  /**
   * Declared as plain View, so any view class under this id satisfies bind; only an absent id
   * fails it.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final TextView tvwBookingPoints;

  @NonNull
  public final TextView tvwUserEmail;

  private EmailAccountLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckDefault, @NonNull ImageView imgSelected,
      @NonNull RoundedImageView imgUser, @NonNull View mLine, @NonNull TextView tvwBookingPoints,
      @NonNull TextView tvwUserEmail) {
    this.rootView = rootView;
    this.imgCheckDefault = imgCheckDefault;
    this.imgSelected = imgSelected;
    this.imgUser = imgUser;
    this.mLine = mLine;
    this.tvwBookingPoints = tvwBookingPoints;
    this.tvwUserEmail = tvwUserEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The addView below runs just when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.email_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in field order, from imgCheckDefault through
   * tvwUserEmail. For example, a layout lacking mLine breaks out with id set to R.id.mLine, and
   * the two text views are never searched.
   */
  @NonNull
  public static EmailAccountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imgCheckDefault;
      ImageView imgCheckDefault = rootView.findViewById(id);
      if (imgCheckDefault == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.imgUser;
      RoundedImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = rootView.findViewById(id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.tvwBookingPoints;
      TextView tvwBookingPoints = rootView.findViewById(id);
      if (tvwBookingPoints == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must still be a RelativeLayout for
      // this cast.
      return new EmailAccountLayoutBinding((RelativeLayout) rootView, imgCheckDefault, imgSelected,
          imgUser, mLine, tvwBookingPoints, tvwUserEmail);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
