/*
 * Gives typed access to the views of item_match_category_layout. inflate builds the tree from that
 * layout and calls bind, which looks up nine children by ID in a fixed order and passes them to
 * the private constructor. The root RelativeLayout is stored both as rootView and as cardCategory.
 * imgCategory is typed as RoundedImageView, so the view with that ID must be of that class. Any
 * missing ID ends bind with a NullPointerException that names it.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMatchCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardCategory;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RoundedImageView imgCategory;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final TextView tvwCategory;

  @NonNull
  public final TextView tvwCategoryDesc;

  @NonNull
  public final TextView tvwCurrency;

  @NonNull
  public final TextView tvwPrice;

  @NonNull
  public final TextView tvwRoomOriginalPrice1;

  @NonNull
  public final TextView tvwTicketAvailability;

  /**
   * Called only from bind after all nine lookups return non-null views.
   */
  private ItemMatchCategoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardCategory, @NonNull ImageView imgArrow,
      @NonNull RoundedImageView imgCategory, @NonNull RelativeLayout relContainer,
      @NonNull TextView tvwCategory, @NonNull TextView tvwCategoryDesc,
      @NonNull TextView tvwCurrency, @NonNull TextView tvwPrice,
      @NonNull TextView tvwRoomOriginalPrice1, @NonNull TextView tvwTicketAvailability) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imgArrow = imgArrow;
    this.imgCategory = imgCategory;
    this.relContainer = relContainer;
    this.tvwCategory = tvwCategory;
    this.tvwCategoryDesc = tvwCategoryDesc;
    this.tvwCurrency = tvwCurrency;
    this.tvwPrice = tvwPrice;
    this.tvwRoomOriginalPrice1 = tvwRoomOriginalPrice1;
    this.tvwTicketAvailability = tvwTicketAvailability;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is left to the caller and the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching, when asked for, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_match_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCategoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type fails with ClassCastException before any
      // lookup.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      // The result of findViewById is cast to RoundedImageView on assignment; if the view with
      // this ID is of another type, this throws ClassCastException rather than yielding null.
      id = R.id.imgCategory;
      RoundedImageView imgCategory = rootView.findViewById(id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.relContainer;
      RelativeLayout relContainer = rootView.findViewById(id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.tvwCategory;
      TextView tvwCategory = rootView.findViewById(id);
      if (tvwCategory == null) {
        break missingId;
      }

      id = R.id.tvwCategoryDesc;
      TextView tvwCategoryDesc = rootView.findViewById(id);
      if (tvwCategoryDesc == null) {
        break missingId;
      }

      id = R.id.tvwCurrency;
      TextView tvwCurrency = rootView.findViewById(id);
      if (tvwCurrency == null) {
        break missingId;
      }

      id = R.id.tvwPrice;
      TextView tvwPrice = rootView.findViewById(id);
      if (tvwPrice == null) {
        break missingId;
      }

      id = R.id.tvwRoomOriginalPrice1;
      TextView tvwRoomOriginalPrice1 = rootView.findViewById(id);
      if (tvwRoomOriginalPrice1 == null) {
        break missingId;
      }

      id = R.id.tvwTicketAvailability;
      TextView tvwTicketAvailability = rootView.findViewById(id);
      if (tvwTicketAvailability == null) {
        break missingId;
      }

      return new ItemMatchCategoryLayoutBinding((RelativeLayout) rootView, relativeLayout, imgArrow,
          imgCategory, relContainer, tvwCategory, tvwCategoryDesc, tvwCurrency, tvwPrice,
          tvwRoomOriginalPrice1, tvwTicketAvailability);
    }
    // id still holds the lookup that failed; for example, a missing tvwPrice leaves id as
    // R.id.tvwPrice after the six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
