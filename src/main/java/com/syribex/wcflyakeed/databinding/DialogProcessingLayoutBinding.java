/*
 * Binds the views of R.layout.dialog_processing_layout, a Lottie animation view and three
 * TextViews under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * checks all four ids in alphabetical order and either constructs the binding or throws a
 * NullPointerException naming the first missing id. The instance holds only these final
 * references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.syribex.wcflyakeed.R;

public final class DialogProcessingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The cast in bind requires the view under this id to be a LottieAnimationView or a subclass; a
   * plain ImageView there throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView lottieProcessing;

  @NonNull
  public final TextView tvwOtherMessage;

  @NonNull
  public final TextView tvwProcessingMainMessage;

  @NonNull
  public final TextView tvwProcessingSubMessage;

  private DialogProcessingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieProcessing, @NonNull TextView tvwOtherMessage,
      @NonNull TextView tvwProcessingMainMessage, @NonNull TextView tvwProcessingSubMessage) {
    this.rootView = rootView;
    this.lottieProcessing = lottieProcessing;
    this.tvwOtherMessage = tvwOtherMessage;
    this.tvwProcessingMainMessage = tvwProcessingMainMessage;
    this.tvwProcessingSubMessage = tvwProcessingSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards, so bind gets the layout's own root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // lottieProcessing is looked up first, so a layout missing both it and a TextView reports
      // lottieProcessing.
      id = R.id.lottieProcessing;
      LottieAnimationView lottieProcessing = (LottieAnimationView) rootView.findViewById(id);
      if (lottieProcessing == null) {
        break missingId;
      }

      id = R.id.tvwOtherMessage;
      TextView tvwOtherMessage = (TextView) rootView.findViewById(id);
      if (tvwOtherMessage == null) {
        break missingId;
      }

      id = R.id.tvwProcessingMainMessage;
      TextView tvwProcessingMainMessage = (TextView) rootView.findViewById(id);
      if (tvwProcessingMainMessage == null) {
        break missingId;
      }

      id = R.id.tvwProcessingSubMessage;
      TextView tvwProcessingSubMessage = (TextView) rootView.findViewById(id);
      if (tvwProcessingSubMessage == null) {
        break missingId;
      }

      // Reached once all four views were found; a root that isn't a RelativeLayout throws
      // ClassCastException at this cast.
      return new DialogProcessingLayoutBinding((RelativeLayout) rootView, lottieProcessing,
          tvwOtherMessage, tvwProcessingMainMessage, tvwProcessingSubMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so the message always names the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
