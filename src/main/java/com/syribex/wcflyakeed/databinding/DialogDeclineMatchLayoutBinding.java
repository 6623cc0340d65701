/*
 * Gives typed access to dialog_decline_match_layout: a close ImageButton, a decline Button, header
 * and description text, and the RelativeLayout root. Calls to inflate create the view tree and
 * pass it to bind, which locates the children by id one after another and builds the instance
 * through the private constructor.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogDeclineMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDecline;

  /**
   * Holds the root view itself, set in bind without an id lookup, so it equals what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDescLabel;

  @NonNull
  public final TextView tvwHeaderLabel;

  private DialogDeclineMatchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnDecline,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDescLabel,
      @NonNull TextView tvwHeaderLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDecline = btnDecline;
    this.relativeLayoutMain = relativeLayoutMain;
    this.tvwDescLabel = tvwDescLabel;
    this.tvwHeaderLabel = tvwHeaderLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclineMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclineMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; it gets parent only to build layout parameters. addView below
    // attaches when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_decline_match_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclineMatchLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = (Button) rootView.findViewById(id);
      if (btnDecline == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a RelativeLayout, once btnClose
      // and btnDecline have been found.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwDescLabel;
      TextView tvwDescLabel = (TextView) rootView.findViewById(id);
      if (tvwDescLabel == null) {
        break missingId;
      }

      // If btnDecline and tvwHeaderLabel were both missing, the break at btnDecline would leave id
      // there, so the message names only btnDecline.
      id = R.id.tvwHeaderLabel;
      TextView tvwHeaderLabel = (TextView) rootView.findViewById(id);
      if (tvwHeaderLabel == null) {
        break missingId;
      }

      return new DialogDeclineMatchLayoutBinding((RelativeLayout) rootView, btnClose, btnDecline,
          relativeLayoutMain, tvwDescLabel, tvwHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
