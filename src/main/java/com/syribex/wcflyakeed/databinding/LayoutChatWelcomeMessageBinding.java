/*
 * Binds a row layout whose only required child is one TextView. inflate builds the row and calls
 * bind, which returns a binding only if that TextView is found under the root.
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

public final class LayoutChatWelcomeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The single child this binding holds; it is non-null because bind throws when it is absent.
   */
  @NonNull
  public final TextView tvwFirstMessageCsr;

  private LayoutChatWelcomeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvwFirstMessageCsr) {
    this.rootView = rootView;
    this.tvwFirstMessageCsr = tvwFirstMessageCsr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent fails at addView, so pass a parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_chat_welcome_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatWelcomeMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // With one lookup, the only ways out are returning a binding or throwing for this one id.
    missingId: {
      id = R.id.tvwFirstMessageCsr;
      TextView tvwFirstMessageCsr = rootView.findViewById(id);
      if (tvwFirstMessageCsr == null) {
        break missingId;
      }

      // Also a ClassCastException if the root is not a RelativeLayout.
      return new LayoutChatWelcomeMessageBinding((RelativeLayout) rootView, tvwFirstMessageCsr);
    }
    // id can only be tvwFirstMessageCsr here, the one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
