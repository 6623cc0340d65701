/*
 * Wraps the contact-us screen's view tree in one object whose 25 public final fields reach the
 * root, the app bar, toolbar and back button, six CardViews, six ImageViews and nine TextViews.
 * Either inflate overload builds the tree from the layout and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves the 24 children one at a time and
 * calls the private constructor only when all are found, so no field of a returned binding is
 * null. A layout missing any of these IDs makes bind throw instead of returning.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * Holds the same object as activityContactUs, since bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContactUs;

  @NonNull
  public final AppBarLayout appBarContactUs;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The cards, icons and labels are independent fields; nothing here ties a card to an icon or
   * label, so any grouping comes only from how the layout nests them.
   */
  @NonNull
  public final CardView cardAkeedCare;

  @NonNull
  public final CardView cardEmailFa;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardInstagram;

  @NonNull
  public final CardView cardMobileFa;

  @NonNull
  public final CardView cardTwitter;

  @NonNull
  public final ImageView imgAkeedCare;

  @NonNull
  public final ImageView imgEmailContact;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgMobileIcon;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final Toolbar toolbarContactUs;

  @NonNull
  public final TextView tvwAkeedCareFa;

  @NonNull
  public final TextView tvwContactUsLabel;

  @NonNull
  public final TextView tvwContactUsTitle;

  @NonNull
  public final TextView tvwEmailContactLabel;

  @NonNull
  public final TextView tvwFacebook;

  @NonNull
  public final TextView tvwFollowUsThroughLabel;

  @NonNull
  public final TextView tvwInstagram;

  @NonNull
  public final TextView tvwMobileFa;

  @NonNull
  public final TextView tvwTwitterLabel;

  /**
   * Private, so bind is the only way to build an instance, and bind checks every argument for null
   * before calling this.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContactUs, @NonNull AppBarLayout appBarContactUs,
      @NonNull ImageButton btnBack, @NonNull CardView cardAkeedCare, @NonNull CardView cardEmailFa,
      @NonNull CardView cardFacebook, @NonNull CardView cardInstagram,
      @NonNull CardView cardMobileFa, @NonNull CardView cardTwitter, @NonNull ImageView imgAkeedCare,
      @NonNull ImageView imgEmailContact, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgMobileIcon,
      @NonNull ImageView imgTwitter, @NonNull Toolbar toolbarContactUs,
      @NonNull TextView tvwAkeedCareFa, @NonNull TextView tvwContactUsLabel,
      @NonNull TextView tvwContactUsTitle, @NonNull TextView tvwEmailContactLabel,
      @NonNull TextView tvwFacebook, @NonNull TextView tvwFollowUsThroughLabel,
      @NonNull TextView tvwInstagram, @NonNull TextView tvwMobileFa, @NonNull TextView tvwTwitterLabel) {
    this.rootView = rootView;
    this.activityContactUs = activityContactUs;
    this.appBarContactUs = appBarContactUs;
    this.btnBack = btnBack;
    this.cardAkeedCare = cardAkeedCare;
    this.cardEmailFa = cardEmailFa;
    this.cardFacebook = cardFacebook;
    this.cardInstagram = cardInstagram;
    this.cardMobileFa = cardMobileFa;
    this.cardTwitter = cardTwitter;
    this.imgAkeedCare = imgAkeedCare;
    this.imgEmailContact = imgEmailContact;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgMobileIcon = imgMobileIcon;
    this.imgTwitter = imgTwitter;
    this.toolbarContactUs = toolbarContactUs;
    this.tvwAkeedCareFa = tvwAkeedCareFa;
    this.tvwContactUsLabel = tvwContactUsLabel;
    this.tvwContactUsTitle = tvwContactUsTitle;
    this.tvwEmailContactLabel = tvwEmailContactLabel;
    this.tvwFacebook = tvwFacebook;
    this.tvwFollowUsThroughLabel = tvwFollowUsThroughLabel;
    this.tvwInstagram = tvwInstagram;
    this.tvwMobileFa = tvwMobileFa;
    this.tvwTwitterLabel = tvwTwitterLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root have no container to be read against, and the
    // result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the new root and not the parent; attaching,
    // when asked for, is done just below.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that comes back null breaks to the end of this block, where id still holds the
    // ID that was just tried.
    missingId: {
      // The root is taken as is with no lookup; a root of another class fails here with
      // ClassCastException before any child is searched.
      RelativeLayout activityContactUs = (RelativeLayout) rootView;

      id = R.id.appBarContactUs;
      // findViewById searches rootView and its descendants, so each of the 24 lookups walks the
      // tree again; if an ID occurred twice, whichever match the search reaches first would be
      // bound.
      AppBarLayout appBarContactUs = rootView.findViewById(id);
      if (appBarContactUs == null) {
        break missingId;
      }

      // R.id.btnBack is the same constant other bindings in this package look up, but each binding
      // searches only its own tree, so the shared name does not clash.
      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardAkeedCare;
      CardView cardAkeedCare = rootView.findViewById(id);
      if (cardAkeedCare == null) {
        break missingId;
      }

      id = R.id.cardEmailFa;
      CardView cardEmailFa = rootView.findViewById(id);
      if (cardEmailFa == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = rootView.findViewById(id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardInstagram;
      CardView cardInstagram = rootView.findViewById(id);
      if (cardInstagram == null) {
        break missingId;
      }

      id = R.id.cardMobileFa;
      CardView cardMobileFa = rootView.findViewById(id);
      if (cardMobileFa == null) {
        break missingId;
      }

      id = R.id.cardTwitter;
      CardView cardTwitter = rootView.findViewById(id);
      if (cardTwitter == null) {
        break missingId;
      }

      id = R.id.imgAkeedCare;
      ImageView imgAkeedCare = rootView.findViewById(id);
      if (imgAkeedCare == null) {
        break missingId;
      }

      id = R.id.imgEmailContact;
      ImageView imgEmailContact = rootView.findViewById(id);
      if (imgEmailContact == null) {
        break missingId;
      }

      id = R.id.imgFacebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.imgInstagram;
      ImageView imgInstagram = rootView.findViewById(id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.imgMobileIcon;
      ImageView imgMobileIcon = rootView.findViewById(id);
      if (imgMobileIcon == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.toolbarContactUs;
      Toolbar toolbarContactUs = rootView.findViewById(id);
      if (toolbarContactUs == null) {
        break missingId;
      }

      id = R.id.tvwAkeedCareFa;
      TextView tvwAkeedCareFa = rootView.findViewById(id);
      if (tvwAkeedCareFa == null) {
        break missingId;
      }

      id = R.id.tvwContactUsLabel;
      TextView tvwContactUsLabel = rootView.findViewById(id);
      if (tvwContactUsLabel == null) {
        break missingId;
      }

      id = R.id.tvwContactUsTitle;
      TextView tvwContactUsTitle = rootView.findViewById(id);
      if (tvwContactUsTitle == null) {
        break missingId;
      }

      id = R.id.tvwEmailContactLabel;
      TextView tvwEmailContactLabel = rootView.findViewById(id);
      if (tvwEmailContactLabel == null) {
        break missingId;
      }

      id = R.id.tvwFacebook;
      TextView tvwFacebook = rootView.findViewById(id);
      if (tvwFacebook == null) {
        break missingId;
      }

      id = R.id.tvwFollowUsThroughLabel;
      TextView tvwFollowUsThroughLabel = rootView.findViewById(id);
      if (tvwFollowUsThroughLabel == null) {
        break missingId;
      }

      id = R.id.tvwInstagram;
      TextView tvwInstagram = rootView.findViewById(id);
      if (tvwInstagram == null) {
        break missingId;
      }

      id = R.id.tvwMobileFa;
      TextView tvwMobileFa = rootView.findViewById(id);
      if (tvwMobileFa == null) {
        break missingId;
      }

      id = R.id.tvwTwitterLabel;
      TextView tvwTwitterLabel = rootView.findViewById(id);
      if (tvwTwitterLabel == null) {
        break missingId;
      }

      // Runs only after all 24 lookups succeed; rootView is passed twice, as the private root and
      // as activityContactUs.
      return new ActivityContactUsBinding((RelativeLayout) rootView, activityContactUs,
          appBarContactUs, btnBack, cardAkeedCare, cardEmailFa, cardFacebook, cardInstagram,
          cardMobileFa, cardTwitter, imgAkeedCare, imgEmailContact, imgFacebook, imgInstagram,
          imgMobileIcon, imgTwitter, toolbarContactUs, tvwAkeedCareFa, tvwContactUsLabel,
          tvwContactUsTitle, tvwEmailContactLabel, tvwFacebook, tvwFollowUsThroughLabel,
          tvwInstagram, tvwMobileFa, tvwTwitterLabel);
    }
    // Example message: "Missing required view with ID: com.syribex.wcflyakeed:id/tvwTwitterLabel".
    // Only the first missing view in declaration order is reported, and the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this throw, callers need no null check on the returned binding or on any of its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
