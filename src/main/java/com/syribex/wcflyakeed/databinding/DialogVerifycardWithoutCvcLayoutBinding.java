/*
 * Wraps the dialog_verifycard_without_cvc_layout resource, a RelativeLayout root holding two
 * buttons and two text views. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the four views by id and then calls the private constructor. The caller wires behaviour
 * onto the public fields; nothing here sets listeners or text.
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

public final class DialogVerifycardWithoutCvcLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvwSubtitleLabel;

  @NonNull
  public final TextView tvwTitleLabel;

  private DialogVerifycardWithoutCvcLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull TextView tvwSubtitleLabel,
      @NonNull TextView tvwTitleLabel) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvwSubtitleLabel = tvwSubtitleLabel;
    this.tvwTitleLabel = tvwTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the layout's root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it solely when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verifycard_without_cvc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnNegative, btnPositive, tvwSubtitleLabel and tvwTitleLabel in that order, including
   * rootView itself in the search. The first null ends the block with id naming that view.
   */
  @NonNull
  public static DialogVerifycardWithoutCvcLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvwSubtitleLabel;
      TextView tvwSubtitleLabel = rootView.findViewById(id);
      if (tvwSubtitleLabel == null) {
        break missingId;
      }

      id = R.id.tvwTitleLabel;
      TextView tvwTitleLabel = rootView.findViewById(id);
      if (tvwTitleLabel == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogVerifycardWithoutCvcLayoutBinding((RelativeLayout) rootView, btnNegative,
          btnPositive, tvwSubtitleLabel, tvwTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name; getResourceName needs an id that exists in
    // the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
