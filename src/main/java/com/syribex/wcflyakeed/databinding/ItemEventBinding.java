/*
 * Binds the item_event layout to typed fields: a ConstraintLayout root, a nested ConstraintLayout,
 * two ImageViews and two TextViews. inflate builds the view tree and passes it to bind, which
 * looks up the five children by id in a fixed order. A binding is returned only when every child
 * is found; otherwise bind throws a NullPointerException carrying the name of the first missing
 * id.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id rather than taken from rootView; getRoot returns rootView whatever
   * this field holds.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvwDate;

  @NonNull
  public final TextView tvwDay;

  /**
   * Private and check-free, so bind must supply non-null views in exactly this order.
   */
  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull TextView tvwDate, @NonNull TextView tvwDay) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.tvwDate = tvwDate;
    this.tvwDay = tvwDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the item to parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId:
    {
      // Lookup order decides which id is reported when several are missing: the first null in this
      // sequence wins.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout;
      constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView;
      imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2;
      imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvwDate;
      TextView tvwDate;
      tvwDate = rootView.findViewById(R.id.tvwDate);
      if (tvwDate == null) {
        break missingId;
      }

      id = R.id.tvwDay;
      TextView tvwDay;
      tvwDay = rootView.findViewById(R.id.tvwDay);
      if (tvwDay == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemEventBinding((ConstraintLayout) rootView, constraintLayout, imageView,
          imageView2, tvwDate, tvwDay);
    }
    String missingId1;
    // getResourceName returns "package:type/entry", for example "com.syribex.wcflyakeed:id/tvwDay"
    // when only the last lookup failed.
    missingId1 = rootView.getResources().getResourceName(id);
    final NullPointerException missingException;
    missingException = new NullPointerException("Missing required view with ID: ".concat(missingId1));
    throw missingException;
  }

}
