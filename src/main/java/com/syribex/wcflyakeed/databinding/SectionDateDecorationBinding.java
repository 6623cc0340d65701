/*
 * Holds the views of the section_date_decoration layout: a RelativeLayout root, a CardView and a
 * date TextView. bind looks up the two children by id and fails on the first one that is absent.
 * It then takes relContainer from the root itself rather than by lookup, so relContainer and
 * getRoot return the same view. The inflate overloads only build the tree before delegating.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class SectionDateDecorationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCircle;

  @NonNull
  public final TextView dateText;

  /**
   * The same object as rootView, exposed under its own public name.
   */
  @NonNull
  public final RelativeLayout relContainer;

  private SectionDateDecorationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCircle, @NonNull TextView dateText,
      @NonNull RelativeLayout relContainer) {
    this.rootView = rootView;
    this.cardCircle = cardCircle;
    this.dateText = dateText;
    this.relContainer = relContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDateDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDateDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_date_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDateDecorationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // cardCircle is checked before date_text. If both are missing, the exception names
      // cardCircle, because the first failure leaves the block.
      id = R.id.cardCircle;
      CardView cardCircle = rootView.findViewById(id);
      if (cardCircle == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // No lookup is needed because the root fills this role; the cast throws ClassCastException
      // if the root is some other type.
      RelativeLayout relContainer = (RelativeLayout) rootView;

      return new SectionDateDecorationBinding((RelativeLayout) rootView, cardCircle, dateText,
          relContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
