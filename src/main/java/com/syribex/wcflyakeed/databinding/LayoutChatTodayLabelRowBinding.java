/*
 * Binds a small row of two RelativeLayout children and one TextView into typed final fields.
 * inflate builds the row and passes it to bind, which finds the three ids in order and creates the
 * object only if all three are present; otherwise it throws naming the first missing id.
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

public final class LayoutChatTodayLabelRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relLine1;

  @NonNull
  public final RelativeLayout relLine2;

  @NonNull
  public final TextView tvwTodayLabel;

  /**
   * Only bind calls this, after all lookups succeed; relLine1 and relLine2 share a type, so
   * swapping them would compile.
   */
  private LayoutChatTodayLabelRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relLine1, @NonNull RelativeLayout relLine2,
      @NonNull TextView tvwTodayLabel) {
    this.rootView = rootView;
    this.relLine1 = relLine1;
    this.relLine2 = relLine2;
    this.tvwTodayLabel = tvwTodayLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added to it only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_today_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatTodayLabelRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // Checks run in field order: if relLine1 is found and relLine2 is not, the error names
    // relLine2 even when tvwTodayLabel is also missing.
    missingId: {
      id = R.id.relLine1;
      RelativeLayout relLine1 = rootView.findViewById(id);
      if (relLine1 == null) {
        break missingId;
      }

      id = R.id.relLine2;
      RelativeLayout relLine2 = rootView.findViewById(id);
      if (relLine2 == null) {
        break missingId;
      }

      id = R.id.tvwTodayLabel;
      TextView tvwTodayLabel = rootView.findViewById(id);
      if (tvwTodayLabel == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // even after all three lookups succeed.
      return new LayoutChatTodayLabelRowBinding((RelativeLayout) rootView, relLine1, relLine2,
          tvwTodayLabel);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
