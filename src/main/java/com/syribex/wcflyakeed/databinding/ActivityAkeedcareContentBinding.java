/*
 * Binds the customer support chat screen's views. bind takes an inflated root RelativeLayout,
 * finds each child view by resource id in a fixed order, and stores them with the root in final
 * public fields, so callers use each view without further lookups. Both inflate overloads inflate
 * the layout and pass its root to bind, so every instance is built the same way. If any id is
 * absent, bind stops at the first missing one and throws an exception that names it. A layout edit
 * that removes or renames a view therefore fails at binding time rather than on later use.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syribex.wcflyakeed.R;

/**
 * Final and only constructible through bind. Every public field is final, so a binding's view
 * references never change after it is created.
 */
public final class ActivityAkeedcareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field instead
   * of looking it up by id.
   */
  @NonNull
  public final RelativeLayout activityCustomerSupport;

  @NonNull
  public final AppBarLayout appBarCustomerSupport;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCallSupport;

  @NonNull
  public final ImageView btnCloseRecording;

  @NonNull
  public final ImageButton btnCloseWarning;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final ImageButton btnSendFile;

  @NonNull
  public final ImageButton btnSendImage;

  @NonNull
  public final RelativeLayout btnSendMessage;

  @NonNull
  public final RelativeLayout btnSendVoiceNotes;

  @NonNull
  public final CardView cardMessageInput;

  @NonNull
  public final RelativeLayout frmVoiceNotes;

  @NonNull
  public final ImageView imgSendMessageIcon;

  @NonNull
  public final ImageView imgSwipeToCancel;

  @NonNull
  public final ImageView imgWarningIcon;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lnrMessages;

  @NonNull
  public final ProgressBar pbarWaitVoiceRecord;

  @NonNull
  public final RelativeLayout relButtonFa;

  @NonNull
  public final RelativeLayout relConnecting;

  @NonNull
  public final RelativeLayout relCovidAlert;

  @NonNull
  public final RelativeLayout relCsrIsTyping;

  @NonNull
  public final RelativeLayout relCsrStatus;

  @NonNull
  public final RelativeLayout relEmptyChat;

  @NonNull
  public final RelativeLayout relMessageInputView;

  @NonNull
  public final RelativeLayout relMessageView;

  @NonNull
  public final RelativeLayout relMessages;

  @NonNull
  public final RelativeLayout relNoInternetConnection;

  @NonNull
  public final RelativeLayout relSlideText;

  @NonNull
  public final RelativeLayout relStatusConnection;

  /**
   * Declared as LinearLayout, so the layout element with this id must be a LinearLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relVoiceDuration;

  @NonNull
  public final RelativeLayout relVoiceNotes;

  @NonNull
  public final RecyclerView rvwChats;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * matching class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbarCustomerSupport;

  @NonNull
  public final TextView tvwAlertDesc;

  @NonNull
  public final TextView tvwAlertTitle;

  @NonNull
  public final TextView tvwChatSupportStatus;

  @NonNull
  public final TextView tvwConnectingText;

  @NonNull
  public final TextView tvwCustomerSupportTitle;

  @NonNull
  public final TextView tvwNoInternetConnection;

  @NonNull
  public final TextView tvwSupportMessage;

  @NonNull
  public final TextView tvwSwipeToCancelLabel;

  @NonNull
  public final TextView tvwVoiceDuration;

  @NonNull
  public final TextView tvwWaitSoundRecord;

  @NonNull
  public final EditText txtMessage;

  /**
   * Like line, typed as plain View, so any widget class with this id binds.
   */
  @NonNull
  public final View vwChatSupportStatus;

  /**
   * Arguments are positional and many share a type. Swapping two of them in the call at the end of
   * bind would still compile but point fields at the wrong views, so keep the order matching the
   * field list.
   */
  private ActivityAkeedcareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCustomerSupport,
      @NonNull AppBarLayout appBarCustomerSupport, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCallSupport, @NonNull ImageView btnCloseRecording,
      @NonNull ImageButton btnCloseWarning, @NonNull Button btnLearnMore,
      @NonNull ImageButton btnSendFile, @NonNull ImageButton btnSendImage,
      @NonNull RelativeLayout btnSendMessage, @NonNull RelativeLayout btnSendVoiceNotes,
      @NonNull CardView cardMessageInput, @NonNull RelativeLayout frmVoiceNotes,
      @NonNull ImageView imgSendMessageIcon, @NonNull ImageView imgSwipeToCancel,
      @NonNull ImageView imgWarningIcon, @NonNull View line, @NonNull LinearLayout lnrMessages,
      @NonNull ProgressBar pbarWaitVoiceRecord, @NonNull RelativeLayout relButtonFa,
      @NonNull RelativeLayout relConnecting, @NonNull RelativeLayout relCovidAlert,
      @NonNull RelativeLayout relCsrIsTyping, @NonNull RelativeLayout relCsrStatus,
      @NonNull RelativeLayout relEmptyChat, @NonNull RelativeLayout relMessageInputView,
      @NonNull RelativeLayout relMessageView, @NonNull RelativeLayout relMessages,
      @NonNull RelativeLayout relNoInternetConnection, @NonNull RelativeLayout relSlideText,
      @NonNull RelativeLayout relStatusConnection, @NonNull LinearLayout relVoiceDuration,
      @NonNull RelativeLayout relVoiceNotes, @NonNull RecyclerView rvwChats,
      @NonNull Toolbar toolbarCustomerSupport, @NonNull TextView tvwAlertDesc,
      @NonNull TextView tvwAlertTitle, @NonNull TextView tvwChatSupportStatus,
      @NonNull TextView tvwConnectingText, @NonNull TextView tvwCustomerSupportTitle,
      @NonNull TextView tvwNoInternetConnection, @NonNull TextView tvwSupportMessage,
      @NonNull TextView tvwSwipeToCancelLabel, @NonNull TextView tvwVoiceDuration,
      @NonNull TextView tvwWaitSoundRecord, @NonNull EditText txtMessage,
      @NonNull View vwChatSupportStatus) {
    this.rootView = rootView;
    this.activityCustomerSupport = activityCustomerSupport;
    this.appBarCustomerSupport = appBarCustomerSupport;
    this.btnBack = btnBack;
    this.btnCallSupport = btnCallSupport;
    this.btnCloseRecording = btnCloseRecording;
    this.btnCloseWarning = btnCloseWarning;
    this.btnLearnMore = btnLearnMore;
    this.btnSendFile = btnSendFile;
    this.btnSendImage = btnSendImage;
    this.btnSendMessage = btnSendMessage;
    this.btnSendVoiceNotes = btnSendVoiceNotes;
    this.cardMessageInput = cardMessageInput;
    this.frmVoiceNotes = frmVoiceNotes;
    this.imgSendMessageIcon = imgSendMessageIcon;
    this.imgSwipeToCancel = imgSwipeToCancel;
    this.imgWarningIcon = imgWarningIcon;
    this.line = line;
    this.lnrMessages = lnrMessages;
    this.pbarWaitVoiceRecord = pbarWaitVoiceRecord;
    this.relButtonFa = relButtonFa;
    this.relConnecting = relConnecting;
    this.relCovidAlert = relCovidAlert;
    this.relCsrIsTyping = relCsrIsTyping;
    this.relCsrStatus = relCsrStatus;
    this.relEmptyChat = relEmptyChat;
    this.relMessageInputView = relMessageInputView;
    this.relMessageView = relMessageView;
    this.relMessages = relMessages;
    this.relNoInternetConnection = relNoInternetConnection;
    this.relSlideText = relSlideText;
    this.relStatusConnection = relStatusConnection;
    this.relVoiceDuration = relVoiceDuration;
    this.relVoiceNotes = relVoiceNotes;
    this.rvwChats = rvwChats;
    this.toolbarCustomerSupport = toolbarCustomerSupport;
    this.tvwAlertDesc = tvwAlertDesc;
    this.tvwAlertTitle = tvwAlertTitle;
    this.tvwChatSupportStatus = tvwChatSupportStatus;
    this.tvwConnectingText = tvwConnectingText;
    this.tvwCustomerSupportTitle = tvwCustomerSupportTitle;
    this.tvwNoInternetConnection = tvwNoInternetConnection;
    this.tvwSupportMessage = tvwSupportMessage;
    this.tvwSwipeToCancelLabel = tvwSwipeToCancelLabel;
    this.tvwVoiceDuration = tvwVoiceDuration;
    this.tvwWaitSoundRecord = tvwWaitSoundRecord;
    this.txtMessage = txtMessage;
    this.vwChatSupportStatus = vwChatSupportStatus;
  }

  /**
   * Returns the same RelativeLayout that was handed to bind, which activityCustomerSupport also
   * references.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAkeedcareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until
    // some container adds the view and supplies its own.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload to give the content a container; with attachToParent false the root is
   * returned unattached for the caller to add.
   */
  @NonNull
  public static ActivityAkeedcareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the parent here only shapes LayoutParams.
    // Attaching happens below and throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_akeedcare_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so if a lookup fails the exception is thrown while the
    // view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAkeedcareContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the constructor call and
    // lands on the error path, with id still holding the id that was not found.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing-id check runs.
      RelativeLayout activityCustomerSupport = (RelativeLayout) rootView;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id binds whichever view the traversal reaches first.
      id = R.id.appBarCustomerSupport;
      // The generic findViewById casts at the assignment, so a view that has this id but a
      // different class throws ClassCastException here rather than returning null.
      AppBarLayout appBarCustomerSupport = rootView.findViewById(id);
      if (appBarCustomerSupport == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCallSupport;
      ImageButton btnCallSupport = rootView.findViewById(id);
      if (btnCallSupport == null) {
        break missingId;
      }

      // Bound as an ImageView, so the layout element with this id must be an ImageView or a
      // subclass.
      id = R.id.btnCloseRecording;
      ImageView btnCloseRecording = rootView.findViewById(id);
      if (btnCloseRecording == null) {
        break missingId;
      }

      id = R.id.btnCloseWarning;
      ImageButton btnCloseWarning = rootView.findViewById(id);
      if (btnCloseWarning == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      Button btnLearnMore = rootView.findViewById(id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.btnSendFile;
      ImageButton btnSendFile = rootView.findViewById(id);
      if (btnSendFile == null) {
        break missingId;
      }

      id = R.id.btnSendImage;
      ImageButton btnSendImage = rootView.findViewById(id);
      if (btnSendImage == null) {
        break missingId;
      }

      // Bound as a RelativeLayout, so the layout element with this id must be one, whatever its
      // prefix suggests.
      id = R.id.btnSendMessage;
      RelativeLayout btnSendMessage = rootView.findViewById(id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btnSendVoiceNotes;
      RelativeLayout btnSendVoiceNotes = rootView.findViewById(id);
      if (btnSendVoiceNotes == null) {
        break missingId;
      }

      id = R.id.cardMessageInput;
      CardView cardMessageInput = rootView.findViewById(id);
      if (cardMessageInput == null) {
        break missingId;
      }

      id = R.id.frmVoiceNotes;
      RelativeLayout frmVoiceNotes = rootView.findViewById(id);
      if (frmVoiceNotes == null) {
        break missingId;
      }

      id = R.id.imgSendMessageIcon;
      ImageView imgSendMessageIcon = rootView.findViewById(id);
      if (imgSendMessageIcon == null) {
        break missingId;
      }

      id = R.id.imgSwipeToCancel;
      ImageView imgSwipeToCancel = rootView.findViewById(id);
      if (imgSwipeToCancel == null) {
        break missingId;
      }

      id = R.id.imgWarningIcon;
      ImageView imgWarningIcon = rootView.findViewById(id);
      if (imgWarningIcon == null) {
        break missingId;
      }

      // Any view class matches here, since the target type is View.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMessages;
      LinearLayout lnrMessages = rootView.findViewById(id);
      if (lnrMessages == null) {
        break missingId;
      }

      id = R.id.pbarWaitVoiceRecord;
      ProgressBar pbarWaitVoiceRecord = rootView.findViewById(id);
      if (pbarWaitVoiceRecord == null) {
        break missingId;
      }

      id = R.id.relButtonFa;
      RelativeLayout relButtonFa = rootView.findViewById(id);
      if (relButtonFa == null) {
        break missingId;
      }

      id = R.id.relConnecting;
      RelativeLayout relConnecting = rootView.findViewById(id);
      if (relConnecting == null) {
        break missingId;
      }

      id = R.id.relCovidAlert;
      RelativeLayout relCovidAlert = rootView.findViewById(id);
      if (relCovidAlert == null) {
        break missingId;
      }

      id = R.id.relCsrIsTyping;
      RelativeLayout relCsrIsTyping = rootView.findViewById(id);
      if (relCsrIsTyping == null) {
        break missingId;
      }

      id = R.id.relCsrStatus;
      RelativeLayout relCsrStatus = rootView.findViewById(id);
      if (relCsrStatus == null) {
        break missingId;
      }

      id = R.id.relEmptyChat;
      RelativeLayout relEmptyChat = rootView.findViewById(id);
      if (relEmptyChat == null) {
        break missingId;
      }

      id = R.id.relMessageInputView;
      RelativeLayout relMessageInputView = rootView.findViewById(id);
      if (relMessageInputView == null) {
        break missingId;
      }

      id = R.id.relMessageView;
      RelativeLayout relMessageView = rootView.findViewById(id);
      if (relMessageView == null) {
        break missingId;
      }

      id = R.id.relMessages;
      RelativeLayout relMessages = rootView.findViewById(id);
      if (relMessages == null) {
        break missingId;
      }

      id = R.id.relNoInternetConnection;
      RelativeLayout relNoInternetConnection = rootView.findViewById(id);
      if (relNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.relSlideText;
      RelativeLayout relSlideText = rootView.findViewById(id);
      if (relSlideText == null) {
        break missingId;
      }

      id = R.id.relStatusConnection;
      RelativeLayout relStatusConnection = rootView.findViewById(id);
      if (relStatusConnection == null) {
        break missingId;
      }

      // The target type LinearLayout must match the layout element, as declared on the field.
      id = R.id.relVoiceDuration;
      LinearLayout relVoiceDuration = rootView.findViewById(id);
      if (relVoiceDuration == null) {
        break missingId;
      }

      id = R.id.relVoiceNotes;
      RelativeLayout relVoiceNotes = rootView.findViewById(id);
      if (relVoiceNotes == null) {
        break missingId;
      }

      // Only the RecyclerView reference is bound; bind sets no adapter or layout manager on it.
      id = R.id.rvwChats;
      RecyclerView rvwChats = rootView.findViewById(id);
      if (rvwChats == null) {
        break missingId;
      }

      id = R.id.toolbarCustomerSupport;
      Toolbar toolbarCustomerSupport = rootView.findViewById(id);
      if (toolbarCustomerSupport == null) {
        break missingId;
      }

      id = R.id.tvwAlertDesc;
      TextView tvwAlertDesc = rootView.findViewById(id);
      if (tvwAlertDesc == null) {
        break missingId;
      }

      id = R.id.tvwAlertTitle;
      TextView tvwAlertTitle = rootView.findViewById(id);
      if (tvwAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvwChatSupportStatus;
      TextView tvwChatSupportStatus = rootView.findViewById(id);
      if (tvwChatSupportStatus == null) {
        break missingId;
      }

      id = R.id.tvwConnectingText;
      TextView tvwConnectingText = rootView.findViewById(id);
      if (tvwConnectingText == null) {
        break missingId;
      }

      id = R.id.tvwCustomerSupportTitle;
      TextView tvwCustomerSupportTitle = rootView.findViewById(id);
      if (tvwCustomerSupportTitle == null) {
        break missingId;
      }

      id = R.id.tvwNoInternetConnection;
      TextView tvwNoInternetConnection = rootView.findViewById(id);
      if (tvwNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.tvwSupportMessage;
      TextView tvwSupportMessage = rootView.findViewById(id);
      if (tvwSupportMessage == null) {
        break missingId;
      }

      id = R.id.tvwSwipeToCancelLabel;
      TextView tvwSwipeToCancelLabel = rootView.findViewById(id);
      if (tvwSwipeToCancelLabel == null) {
        break missingId;
      }

      id = R.id.tvwVoiceDuration;
      TextView tvwVoiceDuration = rootView.findViewById(id);
      if (tvwVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tvwWaitSoundRecord;
      TextView tvwWaitSoundRecord = rootView.findViewById(id);
      if (tvwWaitSoundRecord == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor below means every id in the chain was found, so no
      // field of the result is null.
      id = R.id.vwChatSupportStatus;
      View vwChatSupportStatus = rootView.findViewById(id);
      if (vwChatSupportStatus == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as activityCustomerSupport, both the same
      // object.
      return new ActivityAkeedcareContentBinding((RelativeLayout) rootView,
          activityCustomerSupport, appBarCustomerSupport, btnBack, btnCallSupport, btnCloseRecording,
          btnCloseWarning, btnLearnMore, btnSendFile, btnSendImage, btnSendMessage,
          btnSendVoiceNotes, cardMessageInput, frmVoiceNotes, imgSendMessageIcon,
          imgSwipeToCancel, imgWarningIcon, line, lnrMessages, pbarWaitVoiceRecord, relButtonFa,
          relConnecting, relCovidAlert, relCsrIsTyping, relCsrStatus, relEmptyChat,
          relMessageInputView, relMessageView, relMessages, relNoInternetConnection, relSlideText,
          relStatusConnection, relVoiceDuration, relVoiceNotes, rvwChats, toolbarCustomerSupport,
          tvwAlertDesc, tvwAlertTitle, tvwChatSupportStatus, tvwConnectingText,
          tvwCustomerSupportTitle, tvwNoInternetConnection, tvwSupportMessage,
          tvwSwipeToCancelLabel, tvwVoiceDuration, tvwWaitSoundRecord, txtMessage,
          vwChatSupportStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string. If the id is not in the resources, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
