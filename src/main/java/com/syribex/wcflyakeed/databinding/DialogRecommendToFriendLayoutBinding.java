/*
 * Holds typed references to the nineteen child views of the dialog_recommend_to_friend_layout
 * resource. These are the ten rating containers relRate1 to relRate10, a LinearLayout
 * lnrRateButtons, the question and scale labels, a submit button, a logo, a divider view, a
 * TextInputLayout tlTellUsWhy and an EditText txtTellUsWhy. Both inflate overloads end in bind,
 * which looks up every id beneath the root and only then calls the private constructor. The
 * binding has no behaviour of its own: picking a rating and reading the typed reason are left to
 * callers, who work through these fields.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogRecommendToFriendLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout root given to bind, which getRoot hands back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View brokenLine1;

  @NonNull
  public final Button btnSubmitRecommend;

  @NonNull
  public final RoundedImageView imgLogo;

  @NonNull
  public final LinearLayout lnrRateButtons;

  /**
   * The ten rating containers are separate fields rather than an array, so code that treats them
   * as a group must list each one. Here and in the constructor they are ordered by name, which
   * puts relRate10 right after relRate1.
   */
  @NonNull
  public final RelativeLayout relRate1;

  @NonNull
  public final RelativeLayout relRate10;

  @NonNull
  public final RelativeLayout relRate2;

  @NonNull
  public final RelativeLayout relRate3;

  @NonNull
  public final RelativeLayout relRate4;

  @NonNull
  public final RelativeLayout relRate5;

  @NonNull
  public final RelativeLayout relRate6;

  @NonNull
  public final RelativeLayout relRate7;

  @NonNull
  public final RelativeLayout relRate8;

  @NonNull
  public final RelativeLayout relRate9;

  /**
   * bind checks that tlTellUsWhy and txtTellUsWhy each exist under the root; it does not check how
   * the two relate to each other in the layout.
   */
  @NonNull
  public final TextInputLayout tlTellUsWhy;

  @NonNull
  public final TextView tvwNotLikelyLabel;

  @NonNull
  public final TextView tvwRecommendQuestion;

  @NonNull
  public final TextView tvwVeryLikelyLabel;

  /**
   * Declared as EditText, so the layout element must be an EditText or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final EditText txtTellUsWhy;

  /**
   * Takes nineteen child views in name order, ten of them RelativeLayouts in a row, so two relRate
   * arguments could be swapped without a compile error. The constructor is private, and bind is
   * its only caller.
   */
  private DialogRecommendToFriendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View brokenLine1, @NonNull Button btnSubmitRecommend,
      @NonNull RoundedImageView imgLogo, @NonNull LinearLayout lnrRateButtons,
      @NonNull RelativeLayout relRate1, @NonNull RelativeLayout relRate10,
      @NonNull RelativeLayout relRate2, @NonNull RelativeLayout relRate3,
      @NonNull RelativeLayout relRate4, @NonNull RelativeLayout relRate5,
      @NonNull RelativeLayout relRate6, @NonNull RelativeLayout relRate7,
      @NonNull RelativeLayout relRate8, @NonNull RelativeLayout relRate9,
      @NonNull TextInputLayout tlTellUsWhy, @NonNull TextView tvwNotLikelyLabel,
      @NonNull TextView tvwRecommendQuestion, @NonNull TextView tvwVeryLikelyLabel,
      @NonNull EditText txtTellUsWhy) {
    this.rootView = rootView;
    this.brokenLine1 = brokenLine1;
    this.btnSubmitRecommend = btnSubmitRecommend;
    this.imgLogo = imgLogo;
    this.lnrRateButtons = lnrRateButtons;
    this.relRate1 = relRate1;
    this.relRate10 = relRate10;
    this.relRate2 = relRate2;
    this.relRate3 = relRate3;
    this.relRate4 = relRate4;
    this.relRate5 = relRate5;
    this.relRate6 = relRate6;
    this.relRate7 = relRate7;
    this.relRate8 = relRate8;
    this.relRate9 = relRate9;
    this.tlTellUsWhy = tlTellUsWhy;
    this.tvwNotLikelyLabel = tvwNotLikelyLabel;
    this.tvwRecommendQuestion = tvwRecommendQuestion;
    this.tvwVeryLikelyLabel = tvwVeryLikelyLabel;
    this.txtTellUsWhy = txtTellUsWhy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the root is added only by the explicit addView
    // below, if at all.
    View root = inflater.inflate(R.layout.dialog_recommend_to_friend_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent in that case throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendToFriendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow name order, not numeric order: relRate10 is checked before relRate2, so if
      // both are missing the exception names relRate10.
      id = R.id.brokenLine1;
      View brokenLine1 = rootView.findViewById(id);
      if (brokenLine1 == null) {
        break missingId;
      }

      id = R.id.btnSubmitRecommend;
      Button btnSubmitRecommend = rootView.findViewById(id);
      if (btnSubmitRecommend == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      RoundedImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lnrRateButtons;
      LinearLayout lnrRateButtons = rootView.findViewById(id);
      if (lnrRateButtons == null) {
        break missingId;
      }

      id = R.id.relRate1;
      RelativeLayout relRate1 = rootView.findViewById(id);
      if (relRate1 == null) {
        break missingId;
      }

      id = R.id.relRate10;
      RelativeLayout relRate10 = rootView.findViewById(id);
      if (relRate10 == null) {
        break missingId;
      }

      id = R.id.relRate2;
      RelativeLayout relRate2 = rootView.findViewById(id);
      if (relRate2 == null) {
        break missingId;
      }

      id = R.id.relRate3;
      RelativeLayout relRate3 = rootView.findViewById(id);
      if (relRate3 == null) {
        break missingId;
      }

      id = R.id.relRate4;
      RelativeLayout relRate4 = rootView.findViewById(id);
      if (relRate4 == null) {
        break missingId;
      }

      id = R.id.relRate5;
      RelativeLayout relRate5 = rootView.findViewById(id);
      if (relRate5 == null) {
        break missingId;
      }

      id = R.id.relRate6;
      RelativeLayout relRate6 = rootView.findViewById(id);
      if (relRate6 == null) {
        break missingId;
      }

      id = R.id.relRate7;
      RelativeLayout relRate7 = rootView.findViewById(id);
      if (relRate7 == null) {
        break missingId;
      }

      id = R.id.relRate8;
      RelativeLayout relRate8 = rootView.findViewById(id);
      if (relRate8 == null) {
        break missingId;
      }

      id = R.id.relRate9;
      RelativeLayout relRate9 = rootView.findViewById(id);
      if (relRate9 == null) {
        break missingId;
      }

      id = R.id.tlTellUsWhy;
      // TextInputLayout is the Material Components type; this assignment throws ClassCastException
      // if the layout element has another class.
      TextInputLayout tlTellUsWhy = rootView.findViewById(id);
      if (tlTellUsWhy == null) {
        break missingId;
      }

      id = R.id.tvwNotLikelyLabel;
      TextView tvwNotLikelyLabel = rootView.findViewById(id);
      if (tvwNotLikelyLabel == null) {
        break missingId;
      }

      id = R.id.tvwRecommendQuestion;
      TextView tvwRecommendQuestion = rootView.findViewById(id);
      if (tvwRecommendQuestion == null) {
        break missingId;
      }

      id = R.id.tvwVeryLikelyLabel;
      TextView tvwVeryLikelyLabel = rootView.findViewById(id);
      if (tvwVeryLikelyLabel == null) {
        break missingId;
      }

      id = R.id.txtTellUsWhy;
      EditText txtTellUsWhy = rootView.findViewById(id);
      if (txtTellUsWhy == null) {
        break missingId;
      }

      // Arguments follow the constructor's name order; the root cast throws ClassCastException
      // unless the top element is a RelativeLayout.
      return new DialogRecommendToFriendLayoutBinding((RelativeLayout) rootView, brokenLine1,
          btnSubmitRecommend, imgLogo, lnrRateButtons, relRate1, relRate10, relRate2, relRate3,
          relRate4, relRate5, relRate6, relRate7, relRate8, relRate9, tlTellUsWhy, tvwNotLikelyLabel,
          tvwRecommendQuestion, tvwVeryLikelyLabel, txtTellUsWhy);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName expands it
    // to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
