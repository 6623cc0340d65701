/*
 * Binds one credit_card_bottom_layout_row row, a RelativeLayout root, to typed fields for its card
 * container, delete button, card and status icons, waitlist warning row, card number, default
 * label, expiry text and two plain views. Both inflate overloads build the row and call bind,
 * which resolves all twelve children by id in field order before constructing the binding. The
 * first id not found stops binding with a NullPointerException naming that resource, so every
 * public field of a returned binding is non-null.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;

public final class CreditCardBottomLayoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCc;

  /**
   * Typed as ImageButton, not ImageView; the view with this id must be an ImageButton or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton imgCardDelete;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgVerifiedIcon;

  @NonNull
  public final ImageView imgWarningNotAllowed;

  /**
   * Both rows are found by findViewById rather than by casting the root.
   */
  @NonNull
  public final RelativeLayout relCantUsedInWaitlist;

  @NonNull
  public final RelativeLayout relCard;

  @NonNull
  public final TextView tvwCardNumber;

  @NonNull
  public final TextView tvwDefaultLabel;

  @NonNull
  public final TextView tvwExpiry;

  /**
   * Plain View fields: any view class with these ids satisfies bind, since no narrower cast is
   * made.
   */
  @NonNull
  public final View viewBackgroundColor;

  @NonNull
  public final View vwSpace;

  /**
   * Called only from bind once all twelve children are found; it stores them as given.
   */
  private CreditCardBottomLayoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCc, @NonNull ImageButton imgCardDelete, @NonNull ImageView imgCardIcon,
      @NonNull ImageView imgVerifiedIcon, @NonNull ImageView imgWarningNotAllowed,
      @NonNull RelativeLayout relCantUsedInWaitlist, @NonNull RelativeLayout relCard,
      @NonNull TextView tvwCardNumber, @NonNull TextView tvwDefaultLabel,
      @NonNull TextView tvwExpiry, @NonNull View viewBackgroundColor, @NonNull View vwSpace) {
    this.rootView = rootView;
    this.cardCc = cardCc;
    this.imgCardDelete = imgCardDelete;
    this.imgCardIcon = imgCardIcon;
    this.imgVerifiedIcon = imgVerifiedIcon;
    this.imgWarningNotAllowed = imgWarningNotAllowed;
    this.relCantUsedInWaitlist = relCantUsedInWaitlist;
    this.relCard = relCard;
    this.tvwCardNumber = tvwCardNumber;
    this.tvwDefaultLabel = tvwDefaultLabel;
    this.tvwExpiry = tvwExpiry;
    this.viewBackgroundColor = viewBackgroundColor;
    this.vwSpace = vwSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardBottomLayoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardBottomLayoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the row is attached below, and attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.credit_card_bottom_layout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardBottomLayoutRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the failing view; lookups stop
    // at the first miss.
    missingId: {
      id = R.id.cardCc;
      CardView cardCc = rootView.findViewById(id);
      if (cardCc == null) {
        break missingId;
      }

      id = R.id.imgCardDelete;
      ImageButton imgCardDelete = rootView.findViewById(id);
      if (imgCardDelete == null) {
        break missingId;
      }

      id = R.id.imgCardIcon;
      ImageView imgCardIcon = rootView.findViewById(id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.imgVerifiedIcon;
      ImageView imgVerifiedIcon = rootView.findViewById(id);
      if (imgVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.imgWarningNotAllowed;
      ImageView imgWarningNotAllowed = rootView.findViewById(id);
      if (imgWarningNotAllowed == null) {
        break missingId;
      }

      id = R.id.relCantUsedInWaitlist;
      RelativeLayout relCantUsedInWaitlist = rootView.findViewById(id);
      if (relCantUsedInWaitlist == null) {
        break missingId;
      }

      id = R.id.relCard;
      RelativeLayout relCard = rootView.findViewById(id);
      if (relCard == null) {
        break missingId;
      }

      id = R.id.tvwCardNumber;
      TextView tvwCardNumber = rootView.findViewById(id);
      if (tvwCardNumber == null) {
        break missingId;
      }

      id = R.id.tvwDefaultLabel;
      TextView tvwDefaultLabel = rootView.findViewById(id);
      if (tvwDefaultLabel == null) {
        break missingId;
      }

      id = R.id.tvwExpiry;
      TextView tvwExpiry = rootView.findViewById(id);
      if (tvwExpiry == null) {
        break missingId;
      }

      // The last two lookups use the base View type, so only the existence of these views is
      // checked.
      id = R.id.viewBackgroundColor;
      View viewBackgroundColor = rootView.findViewById(id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.vwSpace;
      View vwSpace = rootView.findViewById(id);
      if (vwSpace == null) {
        break missingId;
      }

      // All twelve children were found; the root must also be a RelativeLayout or this cast throws
      // ClassCastException.
      return new CreditCardBottomLayoutRowBinding((RelativeLayout) rootView, cardCc, imgCardDelete,
          imgCardIcon, imgVerifiedIcon, imgWarningNotAllowed, relCantUsedInWaitlist, relCard,
          tvwCardNumber, tvwDefaultLabel, tvwExpiry, viewBackgroundColor, vwSpace);
    }
    // If, for example, tvwExpiry is absent, the first nine lookups pass, the tenth breaks with id
    // set to R.id.tvwExpiry, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
