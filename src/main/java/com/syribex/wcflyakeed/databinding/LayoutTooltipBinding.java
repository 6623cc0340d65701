/*
 * Gives typed access to a tooltip layout's container, message text and two indicator images.
 * inflate builds the tree from R.layout.layout_tooltip and passes its root to bind. bind finds
 * four child views by id and throws, naming the first one absent, so a returned instance has every
 * field set. The root has to be a ConstraintLayout, matching the cast in bind.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class LayoutTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTooltipContent;

  @NonNull
  public final ImageView popupBottomIndicator;

  @NonNull
  public final ImageView popupTopIndicator;

  @NonNull
  public final TextView tvwTooltipMessage;

  private LayoutTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTooltipContent, @NonNull ImageView popupBottomIndicator,
      @NonNull ImageView popupTopIndicator, @NonNull TextView tvwTooltipMessage) {
    this.rootView = rootView;
    this.clTooltipContent = clTooltipContent;
    this.popupBottomIndicator = popupBottomIndicator;
    this.popupTopIndicator = popupTopIndicator;
    this.tvwTooltipMessage = tvwTooltipMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than the parent.
    // Attaching happens below via addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      // The field name clTooltipContent differs from its id cl_tooltip_content, and the two
      // indicator fields likewise use snake_case ids. Search the layout by the id constant, not by
      // the field name.
      id = R.id.cl_tooltip_content;
      ConstraintLayout clTooltipContent = rootView.findViewById(id);
      if (clTooltipContent == null) {
        break missingId;
      }

      id = R.id.popup_bottom_indicator;
      ImageView popupBottomIndicator = rootView.findViewById(id);
      if (popupBottomIndicator == null) {
        break missingId;
      }

      id = R.id.popup_top_indicator;
      ImageView popupTopIndicator = rootView.findViewById(id);
      if (popupTopIndicator == null) {
        break missingId;
      }

      id = R.id.tvwTooltipMessage;
      TextView tvwTooltipMessage = rootView.findViewById(id);
      if (tvwTooltipMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a ConstraintLayout, even after
      // all four lookups succeed.
      return new LayoutTooltipBinding((ConstraintLayout) rootView, clTooltipContent,
          popupBottomIndicator, popupTopIndicator, tvwTooltipMessage);
    }
    // Converts the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
