/*
 * Wraps the login entry screen, whose root is a RelativeLayout, with typed references to its login
 * button, card, background image and terms text. Both inflate methods end in bind, which searches
 * for the four views in order. bind returns a binding only when all four are found, and otherwise
 * throws, naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ActivityLoginNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tvwTermsAndCon;

  /**
   * Private, so bind is the only caller, after every view has been found.
   */
  private ActivityLoginNavBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CardView cardLogin, @NonNull ImageView imgBackground,
      @NonNull TextView tvwTermsAndCon) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardLogin = cardLogin;
    this.imgBackground = imgBackground;
    this.tvwTermsAndCon = tvwTermsAndCon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout parameters. Attaching
    // is done below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_login_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root is not cast until the return, so all four lookups run before its type is checked.
    missingId: {
      // id is set before each search, so a break reports this exact view.
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = rootView.findViewById(R.id.cardLogin);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tvwTermsAndCon;
      TextView tvwTermsAndCon = rootView.findViewById(R.id.tvwTermsAndCon);
      if (tvwTermsAndCon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes the lookups and then throws ClassCastException
      // here.
      return new ActivityLoginNavBinding((RelativeLayout) rootView, btnLogin, cardLogin,
          imgBackground, tvwTermsAndCon);
    }
    // id holds the identifier of the failed lookup. getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
