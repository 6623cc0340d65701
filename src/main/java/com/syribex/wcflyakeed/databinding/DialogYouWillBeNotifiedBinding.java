/*
 * Binds the dialog_you_will_be_notified layout, a RelativeLayout root with a close ImageButton, an
 * okay Button and two text views. inflate inflates the layout and calls bind, which fills the five
 * view fields and passes them to the private constructor. Four of the five come from id lookups;
 * relativeLayoutMain is the root view itself.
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

public final class DialogYouWillBeNotifiedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOkay;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDescLabel;

  @NonNull
  public final TextView tvwHeaderLabel;

  private DialogYouWillBeNotifiedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnOkay,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDescLabel,
      @NonNull TextView tvwHeaderLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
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
  public static DialogYouWillBeNotifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the root's layout_* attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouWillBeNotifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build layout params. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_you_will_be_notified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouWillBeNotifiedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      Button btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so there is no null check and id is
      // not updated. If rootView is not a RelativeLayout, this cast throws before tvwDescLabel is
      // searched.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.tvwDescLabel;
      TextView tvwDescLabel = rootView.findViewById(id);
      if (tvwDescLabel == null) {
        break missingId;
      }

      id = R.id.tvwHeaderLabel;
      TextView tvwHeaderLabel = rootView.findViewById(id);
      if (tvwHeaderLabel == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as relativeLayoutMain, so the two references stay
      // identical.
      return new DialogYouWillBeNotifiedBinding((RelativeLayout) rootView, btnClose, btnOkay,
          relativeLayoutMain, tvwDescLabel, tvwHeaderLabel);
    }
    // Only the three lookups before and the two after the root cast can reach this line, each
    // leaving its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
