/*
 * Binds the button_show_hide_more_layout view tree to typed fields, so callers reach its button
 * and end view without repeated lookups. Both inflate overloads build the tree and hand it to
 * bind, which can also wrap a tree inflated elsewhere. bind finds each child by id before it calls
 * the private constructor, so a binding never exists with a missing view.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class ButtonShowHideMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowHideMore;

  /**
   * Not a child: bind fills this with the root view itself, so relFlight and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout relFlight;

  @NonNull
  public final View vwEnd;

  private ButtonShowHideMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowHideMore, @NonNull LinearLayout relFlight, @NonNull View vwEnd) {
    this.rootView = rootView;
    this.btnShowHideMore = btnShowHideMore;
    this.relFlight = relFlight;
    this.vwEnd = vwEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching is done just below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.button_show_hide_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonShowHideMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShowHideMore;
      Button btnShowHideMore = rootView.findViewById(id);
      if (btnShowHideMore == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout relFlight = (LinearLayout) rootView;

      id = R.id.vwEnd;
      View vwEnd = rootView.findViewById(id);
      if (vwEnd == null) {
        break missingId;
      }

      return new ButtonShowHideMoreLayoutBinding((LinearLayout) rootView, btnShowHideMore,
          relFlight, vwEnd);
    }
    // Reached only through a break; if vwEnd is absent, id still holds R.id.vwEnd and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
