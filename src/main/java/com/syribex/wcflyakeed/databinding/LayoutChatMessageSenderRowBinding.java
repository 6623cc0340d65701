/*
 * Holds typed references to the children of one chat row layout, so callers reach each view
 * through a field instead of repeated id lookups. The inflate methods build the layout and end in
 * bind, or bind can be called on a row inflated elsewhere. bind looks up each child by id under
 * the given root and builds the object only when every lookup succeeds, so a binding never exists
 * with a missing view. Construction is private and every field is final, so the references are
 * fixed once bind returns.
 */
package com.syribex.wcflyakeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syribex.wcflyakeed.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * getRoot is the one method ViewBinding requires; every other member here is extra typed access to
 * the same view tree.
 */
public final class LayoutChatMessageSenderRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * layoutChatMessageSenderRow.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below points at the child bind found under the R.id of the same name, so
   * none is null in a built binding.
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

  @NonNull
  public final CardView cardMessage;

  @NonNull
  public final ImageView imgFileIcon;

  @NonNull
  public final RoundedImageView imgFileThumbnail;

  @NonNull
  public final RoundedImageView imgMessage;

  @NonNull
  public final ImageView imgMessageStatus;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutChatMessageSenderRow;

  @NonNull
  public final ProgressBar pbarDownloadFile;

  @NonNull
  public final ProgressBar pbarDownloadImage;

  @NonNull
  public final ProgressBar pbarSending;

  @NonNull
  public final ProgressBar progressBarSound;

  @NonNull
  public final ProgressBar progressFetchFile;

  @NonNull
  public final ProgressBar progressFetchImage;

  @NonNull
  public final RelativeLayout relDownloadFile;

  @NonNull
  public final RelativeLayout relDownloadImage;

  @NonNull
  public final RelativeLayout relFileView;

  @NonNull
  public final RelativeLayout relImageMessage;

  @NonNull
  public final RelativeLayout relSentIndicator;

  @NonNull
  public final RelativeLayout relSound;

  @NonNull
  public final RelativeLayout relThumbnail;

  @NonNull
  public final SeekBar sbAudioProgress;

  @NonNull
  public final TextView tvwChatName;

  @NonNull
  public final TextView tvwFileName;

  @NonNull
  public final TextView tvwFileSize;

  @NonNull
  public final TextView tvwMessage;

  @NonNull
  public final TextView tvwMessageStatus;

  @NonNull
  public final TextView tvwSlash;

  @NonNull
  public final TextView tvwSoundDuration;

  @NonNull
  public final TextView tvwSoundTotalDuration;

  @NonNull
  public final TextView tvwTimeStamp;

  /**
   * Typed as plain View, so only View methods are available on these two without a cast.
   */
  @NonNull
  public final View vwAttach;

  @NonNull
  public final View vwInvi;

  /**
   * Only bind calls this, passing the root and the 37 references in parameter order; many
   * parameters share a type, so two swapped arguments of the same type would still compile.
   */
  private LayoutChatMessageSenderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelDownloadFile, @NonNull ImageButton btnCancelDownloadImg,
      @NonNull ImageButton btnDownloadFile, @NonNull ImageButton btnDownloadImg,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay, @NonNull CardView cardMessage,
      @NonNull ImageView imgFileIcon, @NonNull RoundedImageView imgFileThumbnail,
      @NonNull RoundedImageView imgMessage, @NonNull ImageView imgMessageStatus,
      @NonNull RelativeLayout layoutChatMessageSenderRow, @NonNull ProgressBar pbarDownloadFile,
      @NonNull ProgressBar pbarDownloadImage, @NonNull ProgressBar pbarSending,
      @NonNull ProgressBar progressBarSound, @NonNull ProgressBar progressFetchFile,
      @NonNull ProgressBar progressFetchImage, @NonNull RelativeLayout relDownloadFile,
      @NonNull RelativeLayout relDownloadImage, @NonNull RelativeLayout relFileView,
      @NonNull RelativeLayout relImageMessage, @NonNull RelativeLayout relSentIndicator,
      @NonNull RelativeLayout relSound, @NonNull RelativeLayout relThumbnail,
      @NonNull SeekBar sbAudioProgress, @NonNull TextView tvwChatName,
      @NonNull TextView tvwFileName, @NonNull TextView tvwFileSize, @NonNull TextView tvwMessage,
      @NonNull TextView tvwMessageStatus, @NonNull TextView tvwSlash,
      @NonNull TextView tvwSoundDuration, @NonNull TextView tvwSoundTotalDuration,
      @NonNull TextView tvwTimeStamp, @NonNull View vwAttach, @NonNull View vwInvi) {
    this.rootView = rootView;
    this.btnCancelDownloadFile = btnCancelDownloadFile;
    this.btnCancelDownloadImg = btnCancelDownloadImg;
    this.btnDownloadFile = btnDownloadFile;
    this.btnDownloadImg = btnDownloadImg;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.cardMessage = cardMessage;
    this.imgFileIcon = imgFileIcon;
    this.imgFileThumbnail = imgFileThumbnail;
    this.imgMessage = imgMessage;
    this.imgMessageStatus = imgMessageStatus;
    this.layoutChatMessageSenderRow = layoutChatMessageSenderRow;
    this.pbarDownloadFile = pbarDownloadFile;
    this.pbarDownloadImage = pbarDownloadImage;
    this.pbarSending = pbarSending;
    this.progressBarSound = progressBarSound;
    this.progressFetchFile = progressFetchFile;
    this.progressFetchImage = progressFetchImage;
    this.relDownloadFile = relDownloadFile;
    this.relDownloadImage = relDownloadImage;
    this.relFileView = relFileView;
    this.relImageMessage = relImageMessage;
    this.relSentIndicator = relSentIndicator;
    this.relSound = relSound;
    this.relThumbnail = relThumbnail;
    this.sbAudioProgress = sbAudioProgress;
    this.tvwChatName = tvwChatName;
    this.tvwFileName = tvwFileName;
    this.tvwFileSize = tvwFileSize;
    this.tvwMessage = tvwMessage;
    this.tvwMessageStatus = tvwMessageStatus;
    this.tvwSlash = tvwSlash;
    this.tvwSoundDuration = tvwSoundDuration;
    this.tvwSoundTotalDuration = tvwSoundTotalDuration;
    this.tvwTimeStamp = tvwTimeStamp;
    this.vwAttach = vwAttach;
    this.vwInvi = vwInvi;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, which holds because bind casts
   * the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_ attributes against a parent, so
   * use the three-argument form when the row goes into a container.
   */
  @NonNull
  public static LayoutChatMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageSenderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_chat_message_sender_row, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the row has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds all the ids below and is a RelativeLayout; otherwise it
   * throws rather than returning.
   */
  @NonNull
  public static LayoutChatMessageSenderRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported below.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed; lookups run
    // in order, so if btnCancelDownloadFile is found but btnCancelDownloadImg is not, the error
    // names btnCancelDownloadImg even when later views are also missing.
    missingId: {
      id = R.id.btnCancelDownloadFile;
      // findViewById searches the root and its descendants; a view with this id but a different
      // class fails with ClassCastException at this typed assignment rather than being reported as
      // missing.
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

      id = R.id.cardMessage;
      CardView cardMessage = rootView.findViewById(id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.imgFileIcon;
      ImageView imgFileIcon = rootView.findViewById(id);
      if (imgFileIcon == null) {
        break missingId;
      }

      id = R.id.imgFileThumbnail;
      RoundedImageView imgFileThumbnail = rootView.findViewById(id);
      if (imgFileThumbnail == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      RoundedImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgMessageStatus;
      ImageView imgMessageStatus = rootView.findViewById(id);
      if (imgMessageStatus == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, after the eleven checks above have passed.
      RelativeLayout layoutChatMessageSenderRow = (RelativeLayout) rootView;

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

      id = R.id.pbarSending;
      ProgressBar pbarSending = rootView.findViewById(id);
      if (pbarSending == null) {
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

      id = R.id.relSentIndicator;
      RelativeLayout relSentIndicator = rootView.findViewById(id);
      if (relSentIndicator == null) {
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

      id = R.id.sbAudioProgress;
      SeekBar sbAudioProgress = rootView.findViewById(id);
      if (sbAudioProgress == null) {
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

      id = R.id.tvwMessage;
      TextView tvwMessage = rootView.findViewById(id);
      if (tvwMessage == null) {
        break missingId;
      }

      id = R.id.tvwMessageStatus;
      TextView tvwMessageStatus = rootView.findViewById(id);
      if (tvwMessageStatus == null) {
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

      id = R.id.vwAttach;
      View vwAttach = rootView.findViewById(id);
      if (vwAttach == null) {
        break missingId;
      }

      id = R.id.vwInvi;
      View vwInvi = rootView.findViewById(id);
      if (vwInvi == null) {
        break missingId;
      }

      // Reached only after all 36 id lookups succeed and the root cast holds; the root is passed
      // twice, as rootView and as layoutChatMessageSenderRow.
      return new LayoutChatMessageSenderRowBinding((RelativeLayout) rootView,
          btnCancelDownloadFile, btnCancelDownloadImg, btnDownloadFile, btnDownloadImg, btnPause,
          btnPlay, cardMessage, imgFileIcon, imgFileThumbnail, imgMessage, imgMessageStatus,
          layoutChatMessageSenderRow, pbarDownloadFile, pbarDownloadImage, pbarSending,
          progressBarSound, progressFetchFile, progressFetchImage, relDownloadFile,
          relDownloadImage, relFileView, relImageMessage, relSentIndicator, relSound, relThumbnail,
          sbAudioProgress, tvwChatName, tvwFileName, tvwFileSize, tvwMessage, tvwMessageStatus,
          tvwSlash, tvwSoundDuration, tvwSoundTotalDuration, tvwTimeStamp, vwAttach, vwInvi);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // turns it into its full resource name, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
