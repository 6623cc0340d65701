/*
 * Binds a membership row whose LinearLayout root holds an ImageButton, a CardView, an ImageView, a
 * plain View, a RelativeLayout, a TextInputLayout, two TextViews and an EditText. inflate builds
 * R.layout.membership_row_layout and passes the root to bind. bind looks up the nine children in a
 * fixed order. It builds an instance only if all nine are present, and otherwise throws for the
 * first absent one.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.syribex.wcflyakeed.R;

public final class MembershipRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveMembership;

  @NonNull
  public final CardView cardMembership;

  @NonNull
  public final ImageView imgFlagMem;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final RelativeLayout relAirlineMembership;

  /**
   * Found by its own id, separately from txtMemNo. The layout must therefore give the EditText an
   * id of its own for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tlMembershipNo;

  @NonNull
  public final TextView tvwMemCount;

  /**
   * The membership item row binding also uses the id name tvwMemName. Each bind searches only its
   * own root's tree, so the two do not clash.
   */
  @NonNull
  public final TextView tvwMemName;

  @NonNull
  public final EditText txtMemNo;

  private MembershipRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRemoveMembership, @NonNull CardView cardMembership,
      @NonNull ImageView imgFlagMem, @NonNull View mLine,
      @NonNull RelativeLayout relAirlineMembership, @NonNull TextInputLayout tlMembershipNo,
      @NonNull TextView tvwMemCount, @NonNull TextView tvwMemName, @NonNull EditText txtMemNo) {
    this.rootView = rootView;
    this.btnRemoveMembership = btnRemoveMembership;
    this.cardMembership = cardMembership;
    this.imgFlagMem = imgFlagMem;
    this.mLine = mLine;
    this.relAirlineMembership = relAirlineMembership;
    this.tlMembershipNo = tlMembershipNo;
    this.tvwMemCount = tvwMemCount;
    this.tvwMemName = tvwMemName;
    this.txtMemNo = txtMemNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row's LinearLayout root. addView below then
    // attaches it when asked, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.membership_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipRowLayoutBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so after a break it identifies the failed view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the chain. If both cardMembership and
      // txtMemNo were missing, only cardMembership would be reported.
      id = R.id.btnRemoveMembership;
      ImageButton btnRemoveMembership = rootView.findViewById(id);
      if (btnRemoveMembership == null) {
        break missingId;
      }

      id = R.id.cardMembership;
      CardView cardMembership = rootView.findViewById(id);
      if (cardMembership == null) {
        break missingId;
      }

      id = R.id.imgFlagMem;
      ImageView imgFlagMem = rootView.findViewById(id);
      if (imgFlagMem == null) {
        break missingId;
      }

      id = R.id.mLine;
      View mLine = rootView.findViewById(id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.relAirlineMembership;
      RelativeLayout relAirlineMembership = rootView.findViewById(id);
      if (relAirlineMembership == null) {
        break missingId;
      }

      id = R.id.tlMembershipNo;
      TextInputLayout tlMembershipNo = rootView.findViewById(id);
      if (tlMembershipNo == null) {
        break missingId;
      }

      id = R.id.tvwMemCount;
      TextView tvwMemCount = rootView.findViewById(id);
      if (tvwMemCount == null) {
        break missingId;
      }

      id = R.id.tvwMemName;
      TextView tvwMemName = rootView.findViewById(id);
      if (tvwMemName == null) {
        break missingId;
      }

      id = R.id.txtMemNo;
      EditText txtMemNo = rootView.findViewById(id);
      if (txtMemNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all nine
      // children were found.
      return new MembershipRowLayoutBinding((LinearLayout) rootView, btnRemoveMembership,
          cardMembership, imgFlagMem, mLine, relAirlineMembership, tlMembershipNo, tvwMemCount,
          tvwMemName, txtMemNo);
    }
    // Converts the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
