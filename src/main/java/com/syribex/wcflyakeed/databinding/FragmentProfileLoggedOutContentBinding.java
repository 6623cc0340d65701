/*
 * Inflates or wraps R.layout.fragment_profile_logged_out_content and exposes its RelativeLayout
 * root and three views found by id. Both inflate overloads funnel into bind, which checks each
 * view in turn and throws with the missing resource name at the first failure.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class FragmentProfileLoggedOutContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvwEnterLabel;

  @NonNull
  public final View vwBackground;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private FragmentProfileLoggedOutContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLogin, @NonNull TextView tvwEnterLabel, @NonNull View vwBackground) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.tvwEnterLabel = tvwEnterLabel;
    this.vwBackground = vwBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLoggedOutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLoggedOutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so inflate returns the layout root, while the parent still supplies
    // layout params; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_logged_out_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLoggedOutContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvwEnterLabel;
      TextView tvwEnterLabel = rootView.findViewById(id);
      if (tvwEnterLabel == null) {
        break missingId;
      }

      id = R.id.vwBackground;
      View vwBackground = rootView.findViewById(id);
      if (vwBackground == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException once all
      // three lookups have passed.
      return new FragmentProfileLoggedOutContentBinding((RelativeLayout) rootView, btnLogin,
          tvwEnterLabel, vwBackground);
    }
    // For example, if tvwEnterLabel is missing, id still holds R.id.tvwEnterLabel and the message
    // ends with "<package>:id/tvwEnterLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
