/*
 * Gives typed access to the views of the dialog_match_book_failed_layout resource: a done button,
 * an image, and header and description labels in a RelativeLayout root. inflate builds the view
 * tree and hands it to bind, which resolves each child by ID and throws on the first one it cannot
 * find. relativeLayoutMain is the root itself, so getRoot and that field return the same view.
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
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class DialogMatchBookFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView imgModalSuccess;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView tvwDescLabel;

  @NonNull
  public final TextView tvwHeaderLabel;

  private DialogMatchBookFailedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull ImageView imgModalSuccess,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView tvwDescLabel,
      @NonNull TextView tvwHeaderLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgModalSuccess = imgModalSuccess;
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
  public static DialogMatchBookFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBookFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView call below rather than by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_match_book_failed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchBookFailedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this labeled block to the throw, with id still holding the
    // missing view's ID.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgModalSuccess;
      ImageView imgModalSuccess = rootView.findViewById(id);
      if (imgModalSuccess == null) {
        break missingId;
      }

      // This field is the root view itself, not a child found by ID, so it needs no null check;
      // the cast fails if the layout root is not a RelativeLayout.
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

      return new DialogMatchBookFailedLayoutBinding((RelativeLayout) rootView, btnDone,
          imgModalSuccess, relativeLayoutMain, tvwDescLabel, tvwHeaderLabel);
    }
    // The ID is mapped back to its resource name so the exception points at the exact view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
