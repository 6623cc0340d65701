/*
 * Binds the navigation header layout: a RoundedImageView and two TextViews under a RelativeLayout
 * root. inflate builds R.layout.nav_header_main and passes its root to bind. bind resolves the
 * three views in order and throws for the first one missing, so a returned instance is fully
 * populated.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgUserIcon;

  @NonNull
  public final TextView tvwUserEmail;

  @NonNull
  public final TextView tvwUserFullName;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imgUserIcon, @NonNull TextView tvwUserEmail,
      @NonNull TextView tvwUserFullName) {
    this.rootView = rootView;
    this.imgUserIcon = imgUserIcon;
    this.tvwUserEmail = tvwUserEmail;
    this.tvwUserFullName = tvwUserFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the RelativeLayout root rather than the parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below this block, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.imgUserIcon;
      // The generic lookup is typed by this variable, so a view with this id that is not a
      // RoundedImageView throws ClassCastException.
      RoundedImageView imgUserIcon = rootView.findViewById(id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.tvwUserEmail;
      TextView tvwUserEmail = rootView.findViewById(id);
      if (tvwUserEmail == null) {
        break missingId;
      }

      id = R.id.tvwUserFullName;
      TextView tvwUserFullName = rootView.findViewById(id);
      if (tvwUserFullName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new NavHeaderMainBinding((RelativeLayout) rootView, imgUserIcon, tvwUserEmail,
          tvwUserFullName);
    }
    // For example, a missing tvwUserEmail gives "Missing required view with ID:
    // com.syribex.wcflyakeed:id/tvwUserEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
