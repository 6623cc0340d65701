/*
 * Binds the phone-number entry screen, under a RelativeLayout root, to typed references: a next
 * button, a card, background, flag and phone icons, a country-code area, label and error texts,
 * and the phone-number field. An instance comes from inflate, which inflates and then calls bind,
 * or from bind on an existing view. bind casts the root first, then searches twelve child views in
 * a fixed order, and either builds the object or throws, naming the first one absent. The final
 * fields let callers reuse the views without further searches.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityLoginOtpBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind stores the cast root here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout activityLoginUser;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardOtp;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final ImageView imgPhoneIcon;

  @NonNull
  public final RelativeLayout relCountryCode;

  @NonNull
  public final TextView tvwEnterLabel;

  @NonNull
  public final TextView tvwErrorOtp;

  @NonNull
  public final TextView tvwPhoneCode;

  @NonNull
  public final TextView tvwTermsAndCon;

  @NonNull
  public final TextView tvwWeWillSendLabel;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Private, so instances come only from bind, which checks every view before passing it in. The
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityLoginOtpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLoginUser, @NonNull Button btnNext,
      @NonNull CardView cardOtp, @NonNull ImageView imgBackground, @NonNull ImageView imgFlag,
      @NonNull ImageView imgPhoneIcon, @NonNull RelativeLayout relCountryCode,
      @NonNull TextView tvwEnterLabel, @NonNull TextView tvwErrorOtp,
      @NonNull TextView tvwPhoneCode, @NonNull TextView tvwTermsAndCon,
      @NonNull TextView tvwWeWillSendLabel, @NonNull EditText txtPhoneNumber) {
    this.rootView = rootView;
    this.activityLoginUser = activityLoginUser;
    this.btnNext = btnNext;
    this.cardOtp = cardOtp;
    this.imgBackground = imgBackground;
    this.imgFlag = imgFlag;
    this.imgPhoneIcon = imgPhoneIcon;
    this.relCountryCode = relCountryCode;
    this.tvwEnterLabel = tvwEnterLabel;
    this.tvwErrorOtp = tvwErrorOtp;
    this.tvwPhoneCode = tvwPhoneCode;
    this.tvwTermsAndCon = tvwTermsAndCon;
    this.tvwWeWillSendLabel = tvwWeWillSendLabel;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  /**
   * Declares the concrete RelativeLayout type, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters are not set from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the parent only supplies layout parameters. A true flag adds the
    // root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and existing views both go through the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block, leaving id set to the identifier that failed.
    missingId: {
      // The cast runs before any search, so a root of the wrong type throws ClassCastException
      // instead of the missing-view message.
      RelativeLayout activityLoginUser = (RelativeLayout) rootView;

      // id is assigned before every search. If btnNext is present and cardOtp is not, the break
      // leaves id equal to R.id.cardOtp.
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardOtp;
      CardView cardOtp = rootView.findViewById(R.id.cardOtp);
      if (cardOtp == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      ImageView imgFlag = rootView.findViewById(R.id.imgFlag);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.imgPhoneIcon;
      ImageView imgPhoneIcon = rootView.findViewById(R.id.imgPhoneIcon);
      if (imgPhoneIcon == null) {
        break missingId;
      }

      id = R.id.relCountryCode;
      // The generic findViewById casts to the declared type, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of reaching the null check.
      RelativeLayout relCountryCode = rootView.findViewById(R.id.relCountryCode);
      if (relCountryCode == null) {
        break missingId;
      }

      id = R.id.tvwEnterLabel;
      TextView tvwEnterLabel = rootView.findViewById(R.id.tvwEnterLabel);
      if (tvwEnterLabel == null) {
        break missingId;
      }

      id = R.id.tvwErrorOtp;
      TextView tvwErrorOtp = rootView.findViewById(R.id.tvwErrorOtp);
      if (tvwErrorOtp == null) {
        break missingId;
      }

      id = R.id.tvwPhoneCode;
      TextView tvwPhoneCode = rootView.findViewById(R.id.tvwPhoneCode);
      if (tvwPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndCon;
      TextView tvwTermsAndCon = rootView.findViewById(R.id.tvwTermsAndCon);
      if (tvwTermsAndCon == null) {
        break missingId;
      }

      id = R.id.tvwWeWillSendLabel;
      TextView tvwWeWillSendLabel = rootView.findViewById(R.id.tvwWeWillSendLabel);
      if (tvwWeWillSendLabel == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      // If this id appears more than once under the root, the first match in findViewById's
      // depth-first search is used, and no error is raised.
      EditText txtPhoneNumber = rootView.findViewById(R.id.txtPhoneNumber);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two of them would compile but bind
      // the wrong view to a field. The order must follow the constructor's parameters.
      return new ActivityLoginOtpBinding((RelativeLayout) rootView, activityLoginUser, btnNext,
          cardOtp, imgBackground, imgFlag, imgPhoneIcon, relCountryCode, tvwEnterLabel, tvwErrorOtp,
          tvwPhoneCode, tvwTermsAndCon, tvwWeWillSendLabel, txtPhoneNumber);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
