/*
 * Wraps one inflated tree of R.layout.layout_chat_message_receiver_row in an object with a typed,
 * final field for each child view that callers use, so they don't have to look up views
 * themselves. A caller either uses an inflate overload, which inflates the layout and passes the
 * resulting root to bind, or calls bind directly on a view it already has. bind looks up every
 * required id in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Once all are found, it passes them by position to the private constructor. The root must
 * be a RelativeLayout, and getRoot hands back that same object. No state is shared between
 * instances: each binding refers only to the views of the tree it was built from.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.vipulasri.ticketview.TicketView;

public final class LayoutChatMessageReceiverRowBinding implements ViewBinding {
  /**
   * The same reference bind received, cast to RelativeLayout; it is kept private and reached
   * through getRoot. Each public field below holds a view that findViewById returned from this
   * root, so it is either this root itself or one of its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each ImageButton field holds the view that bind found under the R.id of the same name. The
   * field is final and set once in the constructor, so a binding never switches to other views. To
   * reach the views of a different inflated row, call bind on that row's root.
   */
  @NonNull
  public final ImageButton btnCancelDownloadFile;

  @NonNull
  public final ImageButton btnCancelDownloadImg;

  @NonNull
  public final ImageButton btnDownloadFile;

  @NonNull
  public final ImageButton btnDownloadImg;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  /**
   * Typed Button rather than ImageButton, so the layout must declare a Button, or a subclass of
   * it, under this id. Otherwise the assignment in bind fails with a ClassCastException instead of
   * the missing-view exception.
   */
  @NonNull
  public final Button btnResendChangeRequest;

  /**
   * Typed CardView from androidx.cardview. The view with this id in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final CardView cardMessage;

  /**
   * The ImageView fields accept ImageView or any subclass of it. The two RoundedImageView fields
   * further down are stricter, because their type is the library class itself.
   */
  @NonNull
  public final ImageView imgApproveSelected;

  @NonNull
  public final ImageView imgCancelSadadSelected;

  @NonNull
  public final ImageView imgCreditCardPaymentIcon;

  @NonNull
  public final ImageView imgFileIcon;

  /**
   * Typed RoundedImageView from com.makeramen.roundedimageview. A plain ImageView declared under
   * this id would pass the null check but fail the implicit cast in bind.
   */
  @NonNull
  public final RoundedImageView imgFileThumbnail;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final ImageView imgNegativeChoosePayment;

  @NonNull
  public final ImageView imgNegativeSelected;

  @NonNull
  public final ImageView imgNotApproveSelected;

  @NonNull
  public final ImageView imgPositiveChoosePayment;

  @NonNull
  public final ImageView imgPositiveChoosePaymentCreditCardIcon;

  @NonNull
  public final ImageView imgPositiveSelected;

  @NonNull
  public final ImageView imgSadadInsSelected;

  /**
   * Typed LinearLayout, so changing this id's element in the layout to another container class
   * also requires changing this field, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final LinearLayout lnrValidDateAndTime;

  /**
   * The ProgressBar fields, those named pbar and those named progress alike, are only references.
   * Nothing in this class sets their visibility, progress or indeterminate state, so callers own
   * all of that.
   */
  @NonNull
  public final ProgressBar pbarApproveSelected;

  @NonNull
  public final ProgressBar pbarCancelSadadPayment;

  @NonNull
  public final ProgressBar pbarDownloadFile;

  @NonNull
  public final ProgressBar pbarDownloadImage;

  @NonNull
  public final ProgressBar pbarNegative;

  @NonNull
  public final ProgressBar pbarNegativeChoosePayment;

  @NonNull
  public final ProgressBar pbarNotApprove;

  @NonNull
  public final ProgressBar pbarPositive;

  @NonNull
  public final ProgressBar pbarPositiveChoosePayment;

  @NonNull
  public final ProgressBar pbarResendChangeRequest;

  @NonNull
  public final ProgressBar pbarSadadIns;

  @NonNull
  public final ProgressBar progressBarSound;

  @NonNull
  public final ProgressBar progressFetchFile;

  @NonNull
  public final ProgressBar progressFetchImage;

  /**
   * The RelativeLayout fields, like every other field here, receive no listeners, visibility or
   * layout changes from this class. Whatever state a caller applies to them stays on these exact
   * view objects for as long as the tree is reused.
   */
  @NonNull
  public final RelativeLayout relApproveChangeRequest;

  @NonNull
  public final RelativeLayout relCancelSadadPayment;

  @NonNull
  public final RelativeLayout relChangeReqDetails;

  @NonNull
  public final RelativeLayout relChangeReqPriceDetails;

  @NonNull
  public final RelativeLayout relChangeRequest;

  @NonNull
  public final RelativeLayout relChoosePayment;

  @NonNull
  public final RelativeLayout relChoosePaymentDetails;

  @NonNull
  public final RelativeLayout relDownloadFile;

  @NonNull
  public final RelativeLayout relDownloadImage;

  @NonNull
  public final RelativeLayout relFileView;

  @NonNull
  public final RelativeLayout relImageMessage;

  @NonNull
  public final RelativeLayout relInstruction1;

  @NonNull
  public final RelativeLayout relInstruction2;

  @NonNull
  public final RelativeLayout relNegative;

  @NonNull
  public final RelativeLayout relNegativeChoosePayment;

  @NonNull
  public final RelativeLayout relNewDeparture;

  @NonNull
  public final RelativeLayout relNewReturn;

  @NonNull
  public final RelativeLayout relNotApproveChangeRequest;

  @NonNull
  public final RelativeLayout relPaymentFeesAndButtons;

  @NonNull
  public final RelativeLayout relPositive;

  @NonNull
  public final RelativeLayout relPositiveChoosePayment;

  @NonNull
  public final RelativeLayout relResendChangeRequest;

  @NonNull
  public final RelativeLayout relSadadInstructions;

  @NonNull
  public final RelativeLayout relSound;

  @NonNull
  public final RelativeLayout relThumbnail;

  /**
   * Despite sharing the rel prefix with the RelativeLayout fields around it, this one is typed
   * LinearLayout, and bind looks it up as a LinearLayout. Changing its class in the layout without
   * changing this type breaks bind.
   */
  @NonNull
  public final LinearLayout relValidDateTimeChoosePayment;

  @NonNull
  public final RelativeLayout relViewPaymentInstructions;

  @NonNull
  public final RelativeLayout relViewWithChoices;

  /**
   * Typed SeekBar. Callers attach any change listener; this class registers none.
   */
  @NonNull
  public final SeekBar sbAudioProgress;

  /**
   * Typed TableLayout. The binding holds only the table container; any rows inside it are not
   * bound here and are not checked by bind.
   */
  @NonNull
  public final TableLayout tblNewDepartureFlights;

  @NonNull
  public final TableLayout tblNewReturnFlights;

  /**
   * Typed TicketView from com.vipulasri.ticketview. As with the rounded images, the layout must
   * use that class or a subclass under this id.
   */
  @NonNull
  public final TicketView ticketViewChangeRequest;

  @NonNull
  public final TicketView ticketViewChoosePayment;

  /**
   * The TextView fields also accept any TextView subclass that has the matching id, such as a
   * Button or EditText, because the check in bind is only the implicit cast to TextView.
   */
  @NonNull
  public final TextView tvwApproveTextLabel;

  @NonNull
  public final TextView tvwCancelSadadLabel;

  @NonNull
  public final TextView tvwChangesFeeAmount;

  @NonNull
  public final TextView tvwChangesFees;

  @NonNull
  public final TextView tvwChatName;

  @NonNull
  public final TextView tvwFileName;

  @NonNull
  public final TextView tvwFileSize;

  @NonNull
  public final TextView tvwInstruction1;

  @NonNull
  public final TextView tvwInstruction2;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwMessageChoosePayment;

  @NonNull
  public final TextView tvwMessageOptionType;

  @NonNull
  public final TextView tvwMessageRequest;

  @NonNull
  public final TextView tvwNegativeButtonLabel;

  @NonNull
  public final TextView tvwNegativeChoosePaymentLabel;

  @NonNull
  public final TextView tvwNewDepartureLabel;

  @NonNull
  public final TextView tvwNewReturnLabel;

  @NonNull
  public final TextView tvwNo1;

  @NonNull
  public final TextView tvwNo2;

  @NonNull
  public final TextView tvwNotApproveTextLabel;

  @NonNull
  public final TextView tvwPassengerNames;

  @NonNull
  public final TextView tvwPositiveButtonLabel;

  @NonNull
  public final TextView tvwPositiveChoosePaymentLabel;

  @NonNull
  public final TextView tvwResendTextMessage;

  @NonNull
  public final TextView tvwSlash;

  @NonNull
  public final TextView tvwSoundDuration;

  @NonNull
  public final TextView tvwSoundTotalDuration;

  @NonNull
  public final TextView tvwTimeStamp;

  @NonNull
  public final TextView tvwTotalChangesFeeLabel;

  @NonNull
  public final TextView tvwTotalChangesFeePayment;

  @NonNull
  public final TextView tvwValidDateTime;

  @NonNull
  public final TextView tvwValidForLabel;

  @NonNull
  public final TextView tvwValidUntilChangePayment;

  @NonNull
  public final TextView tvwValidityTimeChangePayment;

  @NonNull
  public final TextView tvwViewPaymentInstructionsLabel;

  /**
   * Typed as plain View, so this is the one required lookup that cannot fail by cast. It can fail
   * only when the id is absent.
   */
  @NonNull
  public final View vwInvi;

  /**
   * Private, so bind is the only way to build a binding, and bind calls it only after checking
   * every argument for null; the constructor adds no checks of its own. Parameters are positional,
   * and many share a type, such as the many TextViews. If two same-typed arguments are swapped in
   * bind's call without the same change here, the code still compiles but the fields point at the
   * wrong views.
   */
  private LayoutChatMessageReceiverRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelDownloadFile, @NonNull ImageButton btnCancelDownloadImg,
      @NonNull ImageButton btnDownloadFile, @NonNull ImageButton btnDownloadImg,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay,
      @NonNull Button btnResendChangeRequest, @NonNull CardView cardMessage,
      @NonNull ImageView imgApproveSelected, @NonNull ImageView imgCancelSadadSelected,
      @NonNull ImageView imgCreditCardPaymentIcon, @NonNull ImageView imgFileIcon,
      @NonNull RoundedImageView imgFileThumbnail, @NonNull RoundedImageView imgMessage,
      @NonNull ImageView imgNegativeChoosePayment, @NonNull ImageView imgNegativeSelected,
      @NonNull ImageView imgNotApproveSelected, @NonNull ImageView imgPositiveChoosePayment,
      @NonNull ImageView imgPositiveChoosePaymentCreditCardIcon,
      @NonNull ImageView imgPositiveSelected, @NonNull ImageView imgSadadInsSelected,
      @NonNull LinearLayout lnrValidDateAndTime, @NonNull ProgressBar pbarApproveSelected,
      @NonNull ProgressBar pbarCancelSadadPayment, @NonNull ProgressBar pbarDownloadFile,
      @NonNull ProgressBar pbarDownloadImage, @NonNull ProgressBar pbarNegative,
      @NonNull ProgressBar pbarNegativeChoosePayment, @NonNull ProgressBar pbarNotApprove,
      @NonNull ProgressBar pbarPositive, @NonNull ProgressBar pbarPositiveChoosePayment,
      @NonNull ProgressBar pbarResendChangeRequest, @NonNull ProgressBar pbarSadadIns,
      @NonNull ProgressBar progressBarSound, @NonNull ProgressBar progressFetchFile,
      @NonNull ProgressBar progressFetchImage, @NonNull RelativeLayout relApproveChangeRequest,
      @NonNull RelativeLayout relCancelSadadPayment, @NonNull RelativeLayout relChangeReqDetails,
      @NonNull RelativeLayout relChangeReqPriceDetails, @NonNull RelativeLayout relChangeRequest,
      @NonNull RelativeLayout relChoosePayment, @NonNull RelativeLayout relChoosePaymentDetails,
      @NonNull RelativeLayout relDownloadFile, @NonNull RelativeLayout relDownloadImage,
      @NonNull RelativeLayout relFileView, @NonNull RelativeLayout relImageMessage,
      @NonNull RelativeLayout relInstruction1, @NonNull RelativeLayout relInstruction2,
      @NonNull RelativeLayout relNegative, @NonNull RelativeLayout relNegativeChoosePayment,
      @NonNull RelativeLayout relNewDeparture, @NonNull RelativeLayout relNewReturn,
      @NonNull RelativeLayout relNotApproveChangeRequest,
      @NonNull RelativeLayout relPaymentFeesAndButtons, @NonNull RelativeLayout relPositive,
      @NonNull RelativeLayout relPositiveChoosePayment,
      @NonNull RelativeLayout relResendChangeRequest,
      @NonNull RelativeLayout relSadadInstructions, @NonNull RelativeLayout relSound,
      @NonNull RelativeLayout relThumbnail, @NonNull LinearLayout relValidDateTimeChoosePayment,
      @NonNull RelativeLayout relViewPaymentInstructions,
      @NonNull RelativeLayout relViewWithChoices, @NonNull SeekBar sbAudioProgress,
      @NonNull TableLayout tblNewDepartureFlights, @NonNull TableLayout tblNewReturnFlights,
      @NonNull TicketView ticketViewChangeRequest, @NonNull TicketView ticketViewChoosePayment,
      @NonNull TextView tvwApproveTextLabel, @NonNull TextView tvwCancelSadadLabel,
      @NonNull TextView tvwChangesFeeAmount, @NonNull TextView tvwChangesFees,
      @NonNull TextView tvwChatName, @NonNull TextView tvwFileName, @NonNull TextView tvwFileSize,
      @NonNull TextView tvwInstruction1, @NonNull TextView tvwInstruction2,
      @NonNull TextView tvwMessage, @NonNull TextView tvwMessageChoosePayment,
      @NonNull TextView tvwMessageOptionType, @NonNull TextView tvwMessageRequest,
      @NonNull TextView tvwNegativeButtonLabel, @NonNull TextView tvwNegativeChoosePaymentLabel,
      @NonNull TextView tvwNewDepartureLabel, @NonNull TextView tvwNewReturnLabel,
      @NonNull TextView tvwNo1, @NonNull TextView tvwNo2, @NonNull TextView tvwNotApproveTextLabel,
      @NonNull TextView tvwPassengerNames, @NonNull TextView tvwPositiveButtonLabel,
      @NonNull TextView tvwPositiveChoosePaymentLabel, @NonNull TextView tvwResendTextMessage,
      @NonNull TextView tvwSlash, @NonNull TextView tvwSoundDuration,
      @NonNull TextView tvwSoundTotalDuration, @NonNull TextView tvwTimeStamp,
      @NonNull TextView tvwTotalChangesFeeLabel, @NonNull TextView tvwTotalChangesFeePayment,
      @NonNull TextView tvwValidDateTime, @NonNull TextView tvwValidForLabel,
      @NonNull TextView tvwValidUntilChangePayment, @NonNull TextView tvwValidityTimeChangePayment,
      @NonNull TextView tvwViewPaymentInstructionsLabel, @NonNull View vwInvi) {
    // All fields are final, so the compiler requires each one to be assigned exactly once here.
    // The order of these assignments has no effect on behaviour.
    this.rootView = rootView;
    this.btnCancelDownloadFile = btnCancelDownloadFile;
    this.btnCancelDownloadImg = btnCancelDownloadImg;
    this.btnDownloadFile = btnDownloadFile;
    this.btnDownloadImg = btnDownloadImg;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnResendChangeRequest = btnResendChangeRequest;
    this.cardMessage = cardMessage;
    this.imgApproveSelected = imgApproveSelected;
    this.imgCancelSadadSelected = imgCancelSadadSelected;
    this.imgCreditCardPaymentIcon = imgCreditCardPaymentIcon;
    this.imgFileIcon = imgFileIcon;
    this.imgFileThumbnail = imgFileThumbnail;
    this.imgMessage = imgMessage;
    this.imgNegativeChoosePayment = imgNegativeChoosePayment;
    this.imgNegativeSelected = imgNegativeSelected;
    this.imgNotApproveSelected = imgNotApproveSelected;
    this.imgPositiveChoosePayment = imgPositiveChoosePayment;
    this.imgPositiveChoosePaymentCreditCardIcon = imgPositiveChoosePaymentCreditCardIcon;
    this.imgPositiveSelected = imgPositiveSelected;
    this.imgSadadInsSelected = imgSadadInsSelected;
    this.lnrValidDateAndTime = lnrValidDateAndTime;
    this.pbarApproveSelected = pbarApproveSelected;
    this.pbarCancelSadadPayment = pbarCancelSadadPayment;
    this.pbarDownloadFile = pbarDownloadFile;
    this.pbarDownloadImage = pbarDownloadImage;
    this.pbarNegative = pbarNegative;
    this.pbarNegativeChoosePayment = pbarNegativeChoosePayment;
    this.pbarNotApprove = pbarNotApprove;
    this.pbarPositive = pbarPositive;
    this.pbarPositiveChoosePayment = pbarPositiveChoosePayment;
    this.pbarResendChangeRequest = pbarResendChangeRequest;
    this.pbarSadadIns = pbarSadadIns;
    this.progressBarSound = progressBarSound;
    this.progressFetchFile = progressFetchFile;
    this.progressFetchImage = progressFetchImage;
    this.relApproveChangeRequest = relApproveChangeRequest;
    this.relCancelSadadPayment = relCancelSadadPayment;
    this.relChangeReqDetails = relChangeReqDetails;
    this.relChangeReqPriceDetails = relChangeReqPriceDetails;
    this.relChangeRequest = relChangeRequest;
    this.relChoosePayment = relChoosePayment;
    this.relChoosePaymentDetails = relChoosePaymentDetails;
    this.relDownloadFile = relDownloadFile;
    this.relDownloadImage = relDownloadImage;
    this.relFileView = relFileView;
    this.relImageMessage = relImageMessage;
    this.relInstruction1 = relInstruction1;
    this.relInstruction2 = relInstruction2;
    this.relNegative = relNegative;
    this.relNegativeChoosePayment = relNegativeChoosePayment;
    this.relNewDeparture = relNewDeparture;
    this.relNewReturn = relNewReturn;
    this.relNotApproveChangeRequest = relNotApproveChangeRequest;
    this.relPaymentFeesAndButtons = relPaymentFeesAndButtons;
    this.relPositive = relPositive;
    this.relPositiveChoosePayment = relPositiveChoosePayment;
    this.relResendChangeRequest = relResendChangeRequest;
    this.relSadadInstructions = relSadadInstructions;
    this.relSound = relSound;
    this.relThumbnail = relThumbnail;
    this.relValidDateTimeChoosePayment = relValidDateTimeChoosePayment;
    this.relViewPaymentInstructions = relViewPaymentInstructions;
    this.relViewWithChoices = relViewWithChoices;
    this.sbAudioProgress = sbAudioProgress;
    this.tblNewDepartureFlights = tblNewDepartureFlights;
    this.tblNewReturnFlights = tblNewReturnFlights;
    this.ticketViewChangeRequest = ticketViewChangeRequest;
    this.ticketViewChoosePayment = ticketViewChoosePayment;
    this.tvwApproveTextLabel = tvwApproveTextLabel;
    this.tvwCancelSadadLabel = tvwCancelSadadLabel;
    this.tvwChangesFeeAmount = tvwChangesFeeAmount;
    this.tvwChangesFees = tvwChangesFees;
    this.tvwChatName = tvwChatName;
    this.tvwFileName = tvwFileName;
    this.tvwFileSize = tvwFileSize;
    this.tvwInstruction1 = tvwInstruction1;
    this.tvwInstruction2 = tvwInstruction2;
    this.tvwMessage = tvwMessage;
    this.tvwMessageChoosePayment = tvwMessageChoosePayment;
    this.tvwMessageOptionType = tvwMessageOptionType;
    this.tvwMessageRequest = tvwMessageRequest;
    this.tvwNegativeButtonLabel = tvwNegativeButtonLabel;
    this.tvwNegativeChoosePaymentLabel = tvwNegativeChoosePaymentLabel;
    this.tvwNewDepartureLabel = tvwNewDepartureLabel;
    this.tvwNewReturnLabel = tvwNewReturnLabel;
    this.tvwNo1 = tvwNo1;
    this.tvwNo2 = tvwNo2;
    this.tvwNotApproveTextLabel = tvwNotApproveTextLabel;
    this.tvwPassengerNames = tvwPassengerNames;
    this.tvwPositiveButtonLabel = tvwPositiveButtonLabel;
    this.tvwPositiveChoosePaymentLabel = tvwPositiveChoosePaymentLabel;
    this.tvwResendTextMessage = tvwResendTextMessage;
    this.tvwSlash = tvwSlash;
    this.tvwSoundDuration = tvwSoundDuration;
    this.tvwSoundTotalDuration = tvwSoundTotalDuration;
    this.tvwTimeStamp = tvwTimeStamp;
    this.tvwTotalChangesFeeLabel = tvwTotalChangesFeeLabel;
    this.tvwTotalChangesFeePayment = tvwTotalChangesFeePayment;
    this.tvwValidDateTime = tvwValidDateTime;
    this.tvwValidForLabel = tvwValidForLabel;
    this.tvwValidUntilChangePayment = tvwValidUntilChangePayment;
    this.tvwValidityTimeChangePayment = tvwValidityTimeChangePayment;
    this.tvwViewPaymentInstructionsLabel = tvwViewPaymentInstructionsLabel;
    // Last assignment, matching the last constructor parameter and the last argument in bind's
    // call.
    this.vwInvi = vwInvi;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, so callers get the
   * container type without casting. The object returned is the one passed to bind. When inflate
   * attached it to a parent, it already has that parent, and adding it to another view group
   * without removing it first throws an IllegalStateException.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater ignores
   * the layout_ attributes of the root element, so the root has no layout params until a container
   * adds it and supplies its own.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.layout_chat_message_receiver_row, optionally adds it to parent, then binds
   * it. If attachToParent is true, parent must be non-null: with a null parent, the addView call
   * throws a NullPointerException before bind runs. Any missing-view NullPointerException from
   * bind propagates out of this method as well, since it is unchecked.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always passes false for attachToRoot. Giving a parent lets the inflater
    // build layout params of the parent's type from the root's layout_ attributes, and passing
    // false makes inflate return the row's own root rather than parent. That matters because bind
    // must receive the row root, not the container.
    View root = inflater.inflate(R.layout.layout_chat_message_receiver_row, parent, false);
    if (attachToParent) {
      // Attaching by hand here, instead of through the inflater, keeps the returned value the row
      // root. addView with one argument places the row after the parent's existing children.
      parent.addView(root);
    }
    // Lookups start from root, not parent, so other children of parent that share these ids are
    // never matched. bind runs after attaching, but it depends only on the row's own subtree.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout, or any RelativeLayout tree that contains every
   * required id with compatible classes. It returns a new binding on every call, so binding the
   * same root twice gives two objects that refer to the same views.
   */
  @NonNull
  public static LayoutChatMessageReceiverRowBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the thrown exception.
    int id;
    // A labelled block, not a loop. Each failed check breaks out of it to the code after its
    // closing brace, and success returns from inside it. Control therefore reaches the exception
    // code only through a break.
    missingId: {
      // id is assigned before the lookup so that, if the check below breaks out, id already holds
      // the id that failed. If this assignment came after the check, the exception would name the
      // previously found view instead.
      id = R.id.btnCancelDownloadFile;
      // findViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view with this id but an incompatible class throws a ClassCastException here
      // rather than the missing-view exception. If the id occurs more than once under rootView,
      // the first match found is used.
      ImageButton btnCancelDownloadFile = rootView.findViewById(id);
      if (btnCancelDownloadFile == null) {
        break missingId;
      }

      id = R.id.btnCancelDownloadImg;
      ImageButton btnCancelDownloadImg = rootView.findViewById(id);
      if (btnCancelDownloadImg == null) {
        break missingId;
      }

      id = R.id.btnDownloadFile;
      ImageButton btnDownloadFile = rootView.findViewById(id);
      if (btnDownloadFile == null) {
        break missingId;
      }

      id = R.id.btnDownloadImg;
      ImageButton btnDownloadImg = rootView.findViewById(id);
      if (btnDownloadImg == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnResendChangeRequest;
      // This local is a Button, unlike the six ImageButton lookups before it. The same cast rule
      // applies: an ImageButton under this id would not pass, because ImageButton is not a Button
      // subclass.
      Button btnResendChangeRequest = rootView.findViewById(id);
      if (btnResendChangeRequest == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      // Must resolve to androidx CardView or a subclass, or the cast at this assignment fails.
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imgApproveSelected;
      ImageView imgApproveSelected = rootView.findViewById(id);
      if (imgApproveSelected == null) {
        break missingId;
      }

      id = R.id.imgCancelSadadSelected;
      ImageView imgCancelSadadSelected = rootView.findViewById(id);
      if (imgCancelSadadSelected == null) {
        break missingId;
      }

      id = R.id.imgCreditCardPaymentIcon;
      ImageView imgCreditCardPaymentIcon = rootView.findViewById(id);
      if (imgCreditCardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = rootView.findViewById(id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.imgFileThumbnail;
      // Both RoundedImageView lookups, this one and imgMessage, require the library class. A
      // layout switch to a plain ImageView for either id fails here.
      RoundedImageView imgFileThumbnail = rootView.findViewById(id);
      if (imgFileThumbnail == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      RoundedImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgNegativeChoosePayment;
      ImageView imgNegativeChoosePayment = rootView.findViewById(id);
      if (imgNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.imgNegativeSelected;
      ImageView imgNegativeSelected = rootView.findViewById(id);
      if (imgNegativeSelected == null) {
        break missingId;
      }

      id = R.id.imgNotApproveSelected;
      ImageView imgNotApproveSelected = rootView.findViewById(id);
      if (imgNotApproveSelected == null) {
        break missingId;
      }

      id = R.id.imgPositiveChoosePayment;
      ImageView imgPositiveChoosePayment = rootView.findViewById(id);
      if (imgPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.imgPositiveChoosePaymentCreditCardIcon;
      ImageView imgPositiveChoosePaymentCreditCardIcon = rootView.findViewById(id);
      if (imgPositiveChoosePaymentCreditCardIcon == null) {
        break missingId;
      }

      id = R.id.imgPositiveSelected;
      ImageView imgPositiveSelected = rootView.findViewById(id);
      if (imgPositiveSelected == null) {
        break missingId;
      }

      id = R.id.imgSadadInsSelected;
      ImageView imgSadadInsSelected = rootView.findViewById(id);
      if (imgSadadInsSelected == null) {
        break missingId;
      }

      id = R.id.lnrValidDateAndTime;
      // The first LinearLayout lookup. Together with relValidDateTimeChoosePayment further down,
      // these are the two places where the layout's container class matters beyond RelativeLayout.
      LinearLayout lnrValidDateAndTime = rootView.findViewById(id);
      if (lnrValidDateAndTime == null) {
        break missingId;
      }

      id = R.id.pbarApproveSelected;
      ProgressBar pbarApproveSelected = rootView.findViewById(id);
      if (pbarApproveSelected == null) {
        break missingId;
      }

      id = R.id.pbarCancelSadadPayment;
      ProgressBar pbarCancelSadadPayment = rootView.findViewById(id);
      if (pbarCancelSadadPayment == null) {
        break missingId;
      }

      id = R.id.pbarDownloadFile;
      ProgressBar pbarDownloadFile = rootView.findViewById(id);
      if (pbarDownloadFile == null) {
        break missingId;
      }

      id = R.id.pbarDownloadImage;
      ProgressBar pbarDownloadImage = rootView.findViewById(id);
      if (pbarDownloadImage == null) {
        break missingId;
      }

      id = R.id.pbarNegative;
      ProgressBar pbarNegative = rootView.findViewById(id);
      if (pbarNegative == null) {
        break missingId;
      }

      id = R.id.pbarNegativeChoosePayment;
      ProgressBar pbarNegativeChoosePayment = rootView.findViewById(id);
      if (pbarNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.pbarNotApprove;
      ProgressBar pbarNotApprove = rootView.findViewById(id);
      if (pbarNotApprove == null) {
        break missingId;
      }

      id = R.id.pbarPositive;
      ProgressBar pbarPositive = rootView.findViewById(id);
      if (pbarPositive == null) {
        break missingId;
      }

      id = R.id.pbarPositiveChoosePayment;
      ProgressBar pbarPositiveChoosePayment = rootView.findViewById(id);
      if (pbarPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.pbarResendChangeRequest;
      ProgressBar pbarResendChangeRequest = rootView.findViewById(id);
      if (pbarResendChangeRequest == null) {
        break missingId;
      }

      id = R.id.pbarSadadIns;
      ProgressBar pbarSadadIns = rootView.findViewById(id);
      if (pbarSadadIns == null) {
        break missingId;
      }

      id = R.id.progressBarSound;
      ProgressBar progressBarSound = rootView.findViewById(id);
      if (progressBarSound == null) {
        break missingId;
      }

      id = R.id.progressFetchFile;
      ProgressBar progressFetchFile = rootView.findViewById(id);
      if (progressFetchFile == null) {
        break missingId;
      }

      id = R.id.progressFetchImage;
      ProgressBar progressFetchImage = rootView.findViewById(id);
      if (progressFetchImage == null) {
        break missingId;
      }

      // The RelativeLayout lookups from here on follow the same order as the constructor
      // parameters. That order decides which id is reported when several are missing: for example,
      // if both relSound and tvwSlash are absent, only relSound is named.
      id = R.id.relApproveChangeRequest;
      RelativeLayout relApproveChangeRequest = rootView.findViewById(id);
      if (relApproveChangeRequest == null) {
        break missingId;
      }

      id = R.id.relCancelSadadPayment;
      RelativeLayout relCancelSadadPayment = rootView.findViewById(id);
      if (relCancelSadadPayment == null) {
        break missingId;
      }

      id = R.id.relChangeReqDetails;
      RelativeLayout relChangeReqDetails = rootView.findViewById(id);
      if (relChangeReqDetails == null) {
        break missingId;
      }

      id = R.id.relChangeReqPriceDetails;
      RelativeLayout relChangeReqPriceDetails = rootView.findViewById(id);
      if (relChangeReqPriceDetails == null) {
        break missingId;
      }

      id = R.id.relChangeRequest;
      RelativeLayout relChangeRequest = rootView.findViewById(id);
      if (relChangeRequest == null) {
        break missingId;
      }

      id = R.id.relChoosePayment;
      RelativeLayout relChoosePayment = rootView.findViewById(id);
      if (relChoosePayment == null) {
        break missingId;
      }

      id = R.id.relChoosePaymentDetails;
      RelativeLayout relChoosePaymentDetails = rootView.findViewById(id);
      if (relChoosePaymentDetails == null) {
        break missingId;
      }

      id = R.id.relDownloadFile;
      RelativeLayout relDownloadFile = rootView.findViewById(id);
      if (relDownloadFile == null) {
        break missingId;
      }

      id = R.id.relDownloadImage;
      RelativeLayout relDownloadImage = rootView.findViewById(id);
      if (relDownloadImage == null) {
        break missingId;
      }

      id = R.id.relFileView;
      RelativeLayout relFileView = rootView.findViewById(id);
      if (relFileView == null) {
        break missingId;
      }

      id = R.id.relImageMessage;
      RelativeLayout relImageMessage = rootView.findViewById(id);
      if (relImageMessage == null) {
        break missingId;
      }

      id = R.id.relInstruction1;
      RelativeLayout relInstruction1 = rootView.findViewById(id);
      if (relInstruction1 == null) {
        break missingId;
      }

      id = R.id.relInstruction2;
      RelativeLayout relInstruction2 = rootView.findViewById(id);
      if (relInstruction2 == null) {
        break missingId;
      }

      id = R.id.relNegative;
      RelativeLayout relNegative = rootView.findViewById(id);
      if (relNegative == null) {
        break missingId;
      }

      id = R.id.relNegativeChoosePayment;
      RelativeLayout relNegativeChoosePayment = rootView.findViewById(id);
      if (relNegativeChoosePayment == null) {
        break missingId;
      }

      id = R.id.relNewDeparture;
      RelativeLayout relNewDeparture = rootView.findViewById(id);
      if (relNewDeparture == null) {
        break missingId;
      }

      id = R.id.relNewReturn;
      RelativeLayout relNewReturn = rootView.findViewById(id);
      if (relNewReturn == null) {
        break missingId;
      }

      id = R.id.relNotApproveChangeRequest;
      RelativeLayout relNotApproveChangeRequest = rootView.findViewById(id);
      if (relNotApproveChangeRequest == null) {
        break missingId;
      }

      id = R.id.relPaymentFeesAndButtons;
      RelativeLayout relPaymentFeesAndButtons = rootView.findViewById(id);
      if (relPaymentFeesAndButtons == null) {
        break missingId;
      }

      id = R.id.relPositive;
      RelativeLayout relPositive = rootView.findViewById(id);
      if (relPositive == null) {
        break missingId;
      }

      id = R.id.relPositiveChoosePayment;
      RelativeLayout relPositiveChoosePayment = rootView.findViewById(id);
      if (relPositiveChoosePayment == null) {
        break missingId;
      }

      id = R.id.relResendChangeRequest;
      RelativeLayout relResendChangeRequest = rootView.findViewById(id);
      if (relResendChangeRequest == null) {
        break missingId;
      }

      id = R.id.relSadadInstructions;
      RelativeLayout relSadadInstructions = rootView.findViewById(id);
      if (relSadadInstructions == null) {
        break missingId;
      }

      id = R.id.relSound;
      RelativeLayout relSound = rootView.findViewById(id);
      if (relSound == null) {
        break missingId;
      }

      id = R.id.relThumbnail;
      RelativeLayout relThumbnail = rootView.findViewById(id);
      if (relThumbnail == null) {
        break missingId;
      }

      id = R.id.relValidDateTimeChoosePayment;
      // Looked up as LinearLayout to match the field type, despite the rel prefix. A
      // RelativeLayout under this id throws a ClassCastException at this assignment.
      LinearLayout relValidDateTimeChoosePayment = rootView.findViewById(id);
      if (relValidDateTimeChoosePayment == null) {
        break missingId;
      }

      id = R.id.relViewPaymentInstructions;
      RelativeLayout relViewPaymentInstructions = rootView.findViewById(id);
      if (relViewPaymentInstructions == null) {
        break missingId;
      }

      id = R.id.relViewWithChoices;
      RelativeLayout relViewWithChoices = rootView.findViewById(id);
      if (relViewWithChoices == null) {
        break missingId;
      }

      id = R.id.sbAudioProgress;
      // Must resolve to a SeekBar or a subclass of it.
      SeekBar sbAudioProgress = rootView.findViewById(id);
      if (sbAudioProgress == null) {
        break missingId;
      }

      id = R.id.tblNewDepartureFlights;
      // Both flight-table lookups require TableLayout. Only the tables are checked, never the rows
      // they may contain.
      TableLayout tblNewDepartureFlights = rootView.findViewById(id);
      if (tblNewDepartureFlights == null) {
        break missingId;
      }

      id = R.id.tblNewReturnFlights;
      TableLayout tblNewReturnFlights = rootView.findViewById(id);
      if (tblNewReturnFlights == null) {
        break missingId;
      }

      id = R.id.ticketViewChangeRequest;
      // Both TicketView lookups require the com.vipulasri.ticketview class under these ids.
      TicketView ticketViewChangeRequest = rootView.findViewById(id);
      if (ticketViewChangeRequest == null) {
        break missingId;
      }

      id = R.id.ticketViewChoosePayment;
      TicketView ticketViewChoosePayment = rootView.findViewById(id);
      if (ticketViewChoosePayment == null) {
        break missingId;
      }

      // The TextView lookups start here and run to tvwViewPaymentInstructionsLabel. Any view
      // extending TextView passes each cast.
      id = R.id.tvwApproveTextLabel;
      TextView tvwApproveTextLabel = rootView.findViewById(id);
      if (tvwApproveTextLabel == null) {
        break missingId;
      }

      id = R.id.tvwCancelSadadLabel;
      TextView tvwCancelSadadLabel = rootView.findViewById(id);
      if (tvwCancelSadadLabel == null) {
        break missingId;
      }

      id = R.id.tvwChangesFeeAmount;
      TextView tvwChangesFeeAmount = rootView.findViewById(id);
      if (tvwChangesFeeAmount == null) {
        break missingId;
      }

      id = R.id.tvwChangesFees;
      TextView tvwChangesFees = rootView.findViewById(id);
      if (tvwChangesFees == null) {
        break missingId;
      }

      id = R.id.tvwChatName;
      TextView tvwChatName = rootView.findViewById(id);
      if (tvwChatName == null) {
        break missingId;
      }

      id = R.id.tvwFileName;
      TextView tvwFileName = rootView.findViewById(id);
      if (tvwFileName == null) {
        break missingId;
      }

      id = R.id.tvwFileSize;
      TextView tvwFileSize = rootView.findViewById(id);
      if (tvwFileSize == null) {
        break missingId;
      }

      id = R.id.tvwInstruction1;
      TextView tvwInstruction1 = rootView.findViewById(id);
      if (tvwInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvwInstruction2;
      TextView tvwInstruction2 = rootView.findViewById(id);
      if (tvwInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessageChoosePayment;
      TextView tvwMessageChoosePayment = rootView.findViewById(id);
      if (tvwMessageChoosePayment == null) {
        break missingId;
      }

      id = R.id.tvwMessageOptionType;
      TextView tvwMessageOptionType = rootView.findViewById(id);
      if (tvwMessageOptionType == null) {
        break missingId;
      }

      id = R.id.tvwMessageRequest;
      TextView tvwMessageRequest = rootView.findViewById(id);
      if (tvwMessageRequest == null) {
        break missingId;
      }

      id = R.id.tvwNegativeButtonLabel;
      TextView tvwNegativeButtonLabel = rootView.findViewById(id);
      if (tvwNegativeButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvwNegativeChoosePaymentLabel;
      TextView tvwNegativeChoosePaymentLabel = rootView.findViewById(id);
      if (tvwNegativeChoosePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwNewDepartureLabel;
      TextView tvwNewDepartureLabel = rootView.findViewById(id);
      if (tvwNewDepartureLabel == null) {
        break missingId;
      }

      id = R.id.tvwNewReturnLabel;
      TextView tvwNewReturnLabel = rootView.findViewById(id);
      if (tvwNewReturnLabel == null) {
        break missingId;
      }

      // tvwNo1 and tvwNo2 are separate ids, and each is required on its own. Missing either one
      // stops bind with that id's name.
      id = R.id.tvwNo1;
      TextView tvwNo1 = rootView.findViewById(id);
      if (tvwNo1 == null) {
        break missingId;
      }

      id = R.id.tvwNo2;
      TextView tvwNo2 = rootView.findViewById(id);
      if (tvwNo2 == null) {
        break missingId;
      }

      id = R.id.tvwNotApproveTextLabel;
      TextView tvwNotApproveTextLabel = rootView.findViewById(id);
      if (tvwNotApproveTextLabel == null) {
        break missingId;
      }

      id = R.id.tvwPassengerNames;
      TextView tvwPassengerNames = rootView.findViewById(id);
      if (tvwPassengerNames == null) {
        break missingId;
      }

      id = R.id.tvwPositiveButtonLabel;
      TextView tvwPositiveButtonLabel = rootView.findViewById(id);
      if (tvwPositiveButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvwPositiveChoosePaymentLabel;
      TextView tvwPositiveChoosePaymentLabel = rootView.findViewById(id);
      if (tvwPositiveChoosePaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvwResendTextMessage;
      TextView tvwResendTextMessage = rootView.findViewById(id);
      if (tvwResendTextMessage == null) {
        break missingId;
      }

      id = R.id.tvwSlash;
      TextView tvwSlash = rootView.findViewById(id);
      if (tvwSlash == null) {
        break missingId;
      }

      id = R.id.tvwSoundDuration;
      TextView tvwSoundDuration = rootView.findViewById(id);
      if (tvwSoundDuration == null) {
        break missingId;
      }

      id = R.id.tvwSoundTotalDuration;
      TextView tvwSoundTotalDuration = rootView.findViewById(id);
      if (tvwSoundTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvwTimeStamp;
      TextView tvwTimeStamp = rootView.findViewById(id);
      if (tvwTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvwTotalChangesFeeLabel;
      TextView tvwTotalChangesFeeLabel = rootView.findViewById(id);
      if (tvwTotalChangesFeeLabel == null) {
        break missingId;
      }

      id = R.id.tvwTotalChangesFeePayment;
      TextView tvwTotalChangesFeePayment = rootView.findViewById(id);
      if (tvwTotalChangesFeePayment == null) {
        break missingId;
      }

      id = R.id.tvwValidDateTime;
      TextView tvwValidDateTime = rootView.findViewById(id);
      if (tvwValidDateTime == null) {
        break missingId;
      }

      id = R.id.tvwValidForLabel;
      TextView tvwValidForLabel = rootView.findViewById(id);
      if (tvwValidForLabel == null) {
        break missingId;
      }

      id = R.id.tvwValidUntilChangePayment;
      TextView tvwValidUntilChangePayment = rootView.findViewById(id);
      if (tvwValidUntilChangePayment == null) {
        break missingId;
      }

      id = R.id.tvwValidityTimeChangePayment;
      TextView tvwValidityTimeChangePayment = rootView.findViewById(id);
      if (tvwValidityTimeChangePayment == null) {
        break missingId;
      }

      id = R.id.tvwViewPaymentInstructionsLabel;
      TextView tvwViewPaymentInstructionsLabel = rootView.findViewById(id);
      if (tvwViewPaymentInstructionsLabel == null) {
        break missingId;
      }

      // The final lookup. Because its type is plain View, only absence can make it fail.
      id = R.id.vwInvi;
      View vwInvi = rootView.findViewById(id);
      if (vwInvi == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to RelativeLayout
      // happens here, after all lookups, so a root of another class that contains every id still
      // throws a ClassCastException at this point.
      return new LayoutChatMessageReceiverRowBinding((RelativeLayout) rootView,
          btnCancelDownloadFile, btnCancelDownloadImg, btnDownloadFile, btnDownloadImg, btnPause,
          btnPlay, btnResendChangeRequest, cardMessage, imgApproveSelected, imgCancelSadadSelected,
          imgCreditCardPaymentIcon, imgFileIcon, imgFileThumbnail, imgMessage,
          imgNegativeChoosePayment, imgNegativeSelected, imgNotApproveSelected,
          imgPositiveChoosePayment, imgPositiveChoosePaymentCreditCardIcon, imgPositiveSelected,
          imgSadadInsSelected, lnrValidDateAndTime, pbarApproveSelected, pbarCancelSadadPayment,
          pbarDownloadFile, pbarDownloadImage, pbarNegative, pbarNegativeChoosePayment,
          pbarNotApprove, pbarPositive, pbarPositiveChoosePayment, pbarResendChangeRequest,
          pbarSadadIns, progressBarSound, progressFetchFile, progressFetchImage,
          relApproveChangeRequest, relCancelSadadPayment, relChangeReqDetails,
          relChangeReqPriceDetails, relChangeRequest, relChoosePayment, relChoosePaymentDetails,
          relDownloadFile, relDownloadImage, relFileView, relImageMessage, relInstruction1,
          relInstruction2, relNegative, relNegativeChoosePayment, relNewDeparture, relNewReturn,
          relNotApproveChangeRequest, relPaymentFeesAndButtons, relPositive,
          relPositiveChoosePayment, relResendChangeRequest, relSadadInstructions, relSound,
          relThumbnail, relValidDateTimeChoosePayment, relViewPaymentInstructions,
          relViewWithChoices, sbAudioProgress, tblNewDepartureFlights, tblNewReturnFlights,
          ticketViewChangeRequest, ticketViewChoosePayment, tvwApproveTextLabel,
          tvwCancelSadadLabel, tvwChangesFeeAmount, tvwChangesFees, tvwChatName, tvwFileName,
          tvwFileSize, tvwInstruction1, tvwInstruction2, tvwMessage, tvwMessageChoosePayment,
          tvwMessageOptionType, tvwMessageRequest, tvwNegativeButtonLabel,
          tvwNegativeChoosePaymentLabel, tvwNewDepartureLabel, tvwNewReturnLabel, tvwNo1, tvwNo2,
          tvwNotApproveTextLabel, tvwPassengerNames, tvwPositiveButtonLabel,
          tvwPositiveChoosePaymentLabel, tvwResendTextMessage, tvwSlash, tvwSoundDuration,
          tvwSoundTotalDuration, tvwTimeStamp, tvwTotalChangesFeeLabel, tvwTotalChangesFeePayment,
          tvwValidDateTime, tvwValidForLabel, tvwValidUntilChangePayment,
          tvwValidityTimeChangePayment, tvwViewPaymentInstructionsLabel, vwInvi);
    }
    // Runs only after a break, with id holding the first missing id. getResourceName turns it into
    // the package:type/entry form, so for vwInvi the name ends in ":id/vwInvi".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException whose message is the fixed prefix followed by that
    // resource name. No binding is created, and no field of any earlier binding is touched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
