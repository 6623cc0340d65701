/*
 * Inflates dialog_flyakeed_update_layout and exposes its Button, ImageView and two TextViews as
 * final fields. Either inflate overload leads to bind, which finds each of the four views under
 * the root and builds the instance through the private constructor, or throws if one is absent.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogFlyakeedUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateApp;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvwSubTitle;

  @NonNull
  public final TextView tvwTitle;

  private DialogFlyakeedUpdateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateApp, @NonNull ImageView imgLogo, @NonNull TextView tvwSubTitle,
      @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
    this.imgLogo = imgLogo;
    this.tvwSubTitle = tvwSubTitle;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so root stays the layout's top view; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_flyakeed_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyakeedUpdateLayoutBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.btnUpdateApp;
      Button btnUpdateApp = (Button) rootView.findViewById(id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvwSubTitle;
      TextView tvwSubTitle = (TextView) rootView.findViewById(id);
      if (tvwSubTitle == null) {
        break missingId;
      }

      // Last check: if only tvwTitle is absent, the three earlier lookups succeed and the
      // exception names tvwTitle.
      id = R.id.tvwTitle;
      TextView tvwTitle = (TextView) rootView.findViewById(id);
      if (tvwTitle == null) {
        break missingId;
      }

      return new DialogFlyakeedUpdateLayoutBinding((RelativeLayout) rootView, btnUpdateApp,
          imgLogo, tvwSubTitle, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
