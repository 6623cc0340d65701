/*
 * Implements the booking-details DAO on a RoomDatabase with explicit SQL. Each save goes through
 * an EntityInsertionAdapter, whose INSERT OR REPLACE text and bind method fix the column order;
 * each delete goes through a reusable SharedSQLiteStatement, and each read goes through one query
 * helper plus a cursor converter for its entity. Three private helpers do all the execution:
 * __insert and __delete wrap a single adapter or statement call in a write transaction, and
 * __query binds one booking id and returns either the first row or a list. saveAllBookingDetails
 * runs the interface's default body inside withTransaction so that its nested calls commit
 * together.
 */
package com.syribex.wcflyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.wcflyakeed.data.entities.BookingDetails;
import com.syribex.wcflyakeed.data.entities.ChangeRequestDetails;
import com.syribex.wcflyakeed.data.entities.CreditCardInBookingDetails;
import com.syribex.wcflyakeed.data.entities.PaymentDetailsChangeRequest;
import com.syribex.wcflyakeed.data.entities.EsalPaymentDetails;
import com.syribex.wcflyakeed.data.entities.CorporateBookingDetails;
import com.syribex.wcflyakeed.data.entities.CorporatePolicyBookingDetails;
import com.syribex.wcflyakeed.data.entities.BankTransferDetails;
import com.syribex.wcflyakeed.data.entities.OutboundFlight;
import com.syribex.wcflyakeed.data.entities.InboundFlights;
import com.syribex.wcflyakeed.data.entities.PassengersOfBookingDetails;
import com.syribex.wcflyakeed.data.entities.AirlinesFromBookingDetails;
import com.syribex.wcflyakeed.network.responses.BookingDetailsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The unchecked warnings come from the raw EntityInsertionAdapter and Iterable casts in __insert
 * and from the raw Continuation passed to __query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDetailsDao_Impl implements BookingDetailsDao {
  // The database that every adapter and statement below is bound to; every transaction in this
  // class begins and ends on it.
  private final RoomDatabase __db;

  // One insertion adapter per entity type; each holds its INSERT OR REPLACE text and binds field
  // values in the exact column order of that text.
  private final EntityInsertionAdapter<BookingDetails> __insertionAdapterOfBookingDetails;

  // The child-entity adapters from here on all write an _id column through nullif; the
  // ChangeRequestDetails adapter in the constructor shows how that id is treated.
  private final EntityInsertionAdapter<ChangeRequestDetails> __insertionAdapterOfChangeRequestDetails;

  private final EntityInsertionAdapter<CreditCardInBookingDetails> __insertionAdapterOfCreditCardInBookingDetails;

  private final EntityInsertionAdapter<PaymentDetailsChangeRequest> __insertionAdapterOfPaymentDetailsChangeRequest;

  private final EntityInsertionAdapter<EsalPaymentDetails> __insertionAdapterOfEsalPaymentDetails;

  private final EntityInsertionAdapter<CorporateBookingDetails> __insertionAdapterOfCorporateBookingDetails;

  private final EntityInsertionAdapter<CorporatePolicyBookingDetails> __insertionAdapterOfCorporatePolicyBookingDetails;

  private final EntityInsertionAdapter<BankTransferDetails> __insertionAdapterOfBankTransferDetails;

  // Outbound and inbound flights have separate adapters and tables even though their columns
  // match, so the flights of the two directions are stored and read apart.
  private final EntityInsertionAdapter<OutboundFlight> __insertionAdapterOfOutboundFlight;

  private final EntityInsertionAdapter<InboundFlights> __insertionAdapterOfInboundFlights;

  private final EntityInsertionAdapter<PassengersOfBookingDetails> __insertionAdapterOfPassengersOfBookingDetails;

  private final EntityInsertionAdapter<AirlinesFromBookingDetails> __insertionAdapterOfAirlinesFromBookingDetails;

  // One shared statement per delete query; the acquire and release calls in __delete let the
  // compiled statement be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChangeRequestDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCreditCardInBookingDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentDetailsChangeRequestByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEsalPaymentDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCorporateBookingDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCorporatePolicyBookingDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBankTransferDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOutboundFlightByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInboundFlightsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePassengersOfBookingDetailsByBookingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAirlinesFromBookingDetailsByBookingId;

  // The delete-all statements take no argument, so __delete is called with hasArg false for them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChangeRequestDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreditCardInBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentDetailsChangeRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEsalPaymentDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCorporateBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCorporatePolicyBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBankTransferDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOutboundFlight;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboundFlights;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengersOfBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAirlinesFromBookingDetails;

  // Builds every adapter and statement up front; each createQuery supplies its SQL when a
  // statement is acquired, so none of them touches the database before its first use.
  public BookingDetailsDao_Impl(RoomDatabase __db) {
    // Assigned first because each anonymous adapter and statement below is constructed with this
    // database.
    this.__db = __db;
    // BookingDetails is the only entity here without an _id column, so its insert has no nullif,
    // and every value, bookingid first, is bound as a String.
    this.__insertionAdapterOfBookingDetails = new EntityInsertionAdapter<BookingDetails>(__db) {
      @Override
      public String createQuery() {
        // 83 column names and 83 placeholders. Names such as `from` and `to` are SQL keywords and
        // only parse because every name is back-quoted. Adding a column means adding a placeholder
        // here, a bind line with the next index, a read in __entityCursorConverter_BookingDetails
        // and a constructor argument in the same position.
        return "INSERT OR REPLACE INTO `BookingDetails` (`bookingid`,`one_or_ret`,`from`,`to`,`adult`,`children`,`infant`,`error_no`,`phone1_country`,`phone1_no`,`email`,`status`,`airline_br`,`sadad_ref`,`sadad_deadline`,`rebook_counter`,`is_favorite`,`total`,`currency`,`preferred_currency`,`operating_code`,`date`,`time_from`,`time_to`,`max_price`,`is_max_price`,`cabin`,`ret_date`,`ret_time_to`,`ret_time_from`,`is_time_to_next_day`,`max_stop`,`ret_is_time_to_next_day`,`has_error`,`has_credit`,`is_purchase`,`is_archive`,`membership_type`,`sms_notification`,`credit_cardid`,`error_msg`,`version`,`payment_gateway`,`ticketing_deadline`,`voucher_code`,`purpose_of_travel_id`,`purpose_of_travel_name`,`booking_interface`,`corporate_id`,`booking_fees`,`is_refundable`,`bank_id`,`corp_employee_note`,`supplier_id`,`is_ticket_buying`,`is_boarding_pass`,`boarding_pass_url`,`boarding_pass_remaining_in_minutes`,`is_editable`,`is_expired`,`is_cancel_paid`,`is_hawk`,`is_booking`,`ticketing_deadline_tz`,`pending_payment_total`,`enable_change_request`,`enable_cancel_paid`,`booked_using_multipricer`,`has_change_request`,`split_payment_id`,`split_userid`,`split_status`,`split_amount`,`split_gateway`,`split_identity`,`split_promo_discount`,`wallet_split_payment_id`,`wallet_split_userid`,`wallet_split_status`,`wallet_split_amount`,`wallet_split_gateway`,`wallet_split_identity`,`wallet_split_promo_discount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDetails value) {
        // Bind indices start at 1 and follow the column list, so index 17 binds is_favorite
        // because it is the seventeenth name in the INSERT; a null field becomes SQL NULL through
        // __bindString.
        __bindString(stmt, 1, value.getBookingid());
        __bindString(stmt, 2, value.getOne_or_ret());
        __bindString(stmt, 3, value.getFrom());
        __bindString(stmt, 4, value.getTo());
        __bindString(stmt, 5, value.getAdult());
        __bindString(stmt, 6, value.getChildren());
        __bindString(stmt, 7, value.getInfant());
        __bindString(stmt, 8, value.getError_no());
        __bindString(stmt, 9, value.getPhone1_country());
        __bindString(stmt, 10, value.getPhone1_no());
        __bindString(stmt, 11, value.getEmail());
        __bindString(stmt, 12, value.getStatus());
        __bindString(stmt, 13, value.getAirline_br());
        __bindString(stmt, 14, value.getSadad_ref());
        __bindString(stmt, 15, value.getSadad_deadline());
        __bindString(stmt, 16, value.getRebook_counter());
        // The is_... fields are read through getters that have the same name instead of a get
        // prefix; the bound values are still Strings, so these flags are stored as text.
        __bindString(stmt, 17, value.is_favorite());
        __bindString(stmt, 18, value.getTotal());
        __bindString(stmt, 19, value.getCurrency());
        __bindString(stmt, 20, value.getPreferred_currency());
        __bindString(stmt, 21, value.getOperating_code());
        __bindString(stmt, 22, value.getDate());
        __bindString(stmt, 23, value.getTime_from());
        __bindString(stmt, 24, value.getTime_to());
        __bindString(stmt, 25, value.getMax_price());
        __bindString(stmt, 26, value.is_max_price());
        __bindString(stmt, 27, value.getCabin());
        __bindString(stmt, 28, value.getRet_date());
        __bindString(stmt, 29, value.getRet_time_to());
        __bindString(stmt, 30, value.getRet_time_from());
        __bindString(stmt, 31, value.is_time_to_next_day());
        __bindString(stmt, 32, value.getMax_stop());
        __bindString(stmt, 33, value.getRet_is_time_to_next_day());
        __bindString(stmt, 34, value.getHas_error());
        __bindString(stmt, 35, value.getHas_credit());
        __bindString(stmt, 36, value.is_purchase());
        __bindString(stmt, 37, value.is_archive());
        __bindString(stmt, 38, value.getMembership_type());
        __bindString(stmt, 39, value.getSms_notification());
        __bindString(stmt, 40, value.getCredit_cardid());
        __bindString(stmt, 41, value.getError_msg());
        __bindString(stmt, 42, value.getVersion());
        __bindString(stmt, 43, value.getPayment_gateway());
        __bindString(stmt, 44, value.getTicketing_deadline());
        __bindString(stmt, 45, value.getVoucher_code());
        __bindString(stmt, 46, value.getPurpose_of_travel_id());
        __bindString(stmt, 47, value.getPurpose_of_travel_name());
        __bindString(stmt, 48, value.getBooking_interface());
        __bindString(stmt, 49, value.getCorporate_id());
        __bindString(stmt, 50, value.getBooking_fees());
        __bindString(stmt, 51, value.is_refundable());
        __bindString(stmt, 52, value.getBank_id());
        __bindString(stmt, 53, value.getCorp_employee_note());
        __bindString(stmt, 54, value.getSupplier_id());
        __bindString(stmt, 55, value.is_ticket_buying());
        __bindString(stmt, 56, value.is_boarding_pass());
        __bindString(stmt, 57, value.getBoarding_pass_url());
        __bindString(stmt, 58, value.getBoarding_pass_remaining_in_minutes());
        __bindString(stmt, 59, value.is_editable());
        __bindString(stmt, 60, value.is_expired());
        __bindString(stmt, 61, value.is_cancel_paid());
        __bindString(stmt, 62, value.is_hawk());
        __bindString(stmt, 63, value.is_booking());
        __bindString(stmt, 64, value.getTicketing_deadline_tz());
        __bindString(stmt, 65, value.getPending_payment_total());
        __bindString(stmt, 66, value.getEnable_change_request());
        __bindString(stmt, 67, value.getEnable_cancel_paid());
        __bindString(stmt, 68, value.getBooked_using_multipricer());
        __bindString(stmt, 69, value.getHas_change_request());
        // Columns 70 to 76 hold the split values and 77 to 83 the wallet split values; both groups
        // bind the same seven kinds of field, so an index slip between them would put one group's
        // values into the other's columns.
        __bindString(stmt, 70, value.getSplit_payment_id());
        __bindString(stmt, 71, value.getSplit_userid());
        __bindString(stmt, 72, value.getSplit_status());
        __bindString(stmt, 73, value.getSplit_amount());
        __bindString(stmt, 74, value.getSplit_gateway());
        __bindString(stmt, 75, value.getSplit_identity());
        __bindString(stmt, 76, value.getSplit_promo_discount());
        __bindString(stmt, 77, value.getWallet_split_payment_id());
        __bindString(stmt, 78, value.getWallet_split_userid());
        __bindString(stmt, 79, value.getWallet_split_status());
        __bindString(stmt, 80, value.getWallet_split_amount());
        __bindString(stmt, 81, value.getWallet_split_gateway());
        __bindString(stmt, 82, value.getWallet_split_identity());
        __bindString(stmt, 83, value.getWallet_split_promo_discount());
      }
    };
    // From here on, every entity carries a long _id as column 1 in addition to its String fields.
    this.__insertionAdapterOfChangeRequestDetails = new EntityInsertionAdapter<ChangeRequestDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound _id of 0 into NULL; for an integer primary key SQLite then
        // picks a new id, so an object built with _id 0 is inserted as a new row, while an object
        // with a stored id replaces that row.
        return "INSERT OR REPLACE INTO `ChangeRequestDetails` (`_id`,`bookingid`,`change_request_id`,`user_admin_id`,`expiry_date`,`ticket_price_diff`,`service_fee`,`airline_fee`,`ask_user`,`status`,`payment_id`,`payment_method`,`payment_status`,`valid_time`,`valid_type`,`date_created`,`date_updated`,`is_altered`,`is_inform`,`is_received`,`has_payment`,`total_fee`,`is_additional_fee`,`additional_fee`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangeRequestDetails value) {
        // _id is a primitive long bound with bindLong and is never NULL on the Java side; only the
        // nullif in the SQL turns it into NULL.
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBookingid());
        __bindString(stmt, 3, value.getChange_request_id());
        __bindString(stmt, 4, value.getUser_admin_id());
        __bindString(stmt, 5, value.getExpiry_date());
        __bindString(stmt, 6, value.getTicket_price_diff());
        __bindString(stmt, 7, value.getService_fee());
        __bindString(stmt, 8, value.getAirline_fee());
        __bindString(stmt, 9, value.getAsk_user());
        __bindString(stmt, 10, value.getStatus());
        __bindString(stmt, 11, value.getPayment_id());
        __bindString(stmt, 12, value.getPayment_method());
        __bindString(stmt, 13, value.getPayment_status());
        __bindString(stmt, 14, value.getValid_time());
        __bindString(stmt, 15, value.getValid_type());
        __bindString(stmt, 16, value.getDate_created());
        __bindString(stmt, 17, value.getDate_updated());
        __bindString(stmt, 18, value.is_altered());
        __bindString(stmt, 19, value.is_inform());
        __bindString(stmt, 20, value.is_received());
        __bindString(stmt, 21, value.getHas_payment());
        __bindString(stmt, 22, value.getTotal_fee());
        __bindString(stmt, 23, value.is_additional_fee());
        __bindString(stmt, 24, value.getAdditional_fee());
      }
    };
    // saveAllBookingDetails sets booking_id on the card before this adapter writes it, which lets
    // deleteCreditCardInBookingDetailsByBookingId find the row later.
    this.__insertionAdapterOfCreditCardInBookingDetails = new EntityInsertionAdapter<CreditCardInBookingDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CreditCardInBookingDetails` (`_id`,`credit_cardid`,`cc_cvc`,`cc_number`,`cc_name`,`cc_expiration`,`cc_brand`,`verified`,`must_verify`,`is_primary`,`token_gateway`,`booking_id`,`isNotAllowed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCardInBookingDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getCredit_cardid());
        __bindString(stmt, 3, value.getCc_cvc());
        __bindString(stmt, 4, value.getCc_number());
        __bindString(stmt, 5, value.getCc_name());
        __bindString(stmt, 6, value.getCc_expiration());
        __bindString(stmt, 7, value.getCc_brand());
        __bindString(stmt, 8, value.getVerified());
        __bindString(stmt, 9, value.getMust_verify());
        __bindString(stmt, 10, value.is_primary());
        __bindString(stmt, 11, value.getToken_gateway());
        __bindString(stmt, 12, value.getBooking_id());
        // isNotAllowed is a nullable Boolean and the only non-String value bound in this class
        // apart from the _id columns: null stays NULL, true is stored as 1 and false as 0.
        if (value.isNotAllowed() == null) stmt.bindNull(13); else stmt.bindLong(13, value.isNotAllowed() ? 1 : 0);
      }
    };
    // saveAllBookingDetails sets bookingID before this insert, and the per-booking delete for this
    // table filters on that column.
    this.__insertionAdapterOfPaymentDetailsChangeRequest = new EntityInsertionAdapter<PaymentDetailsChangeRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PaymentDetailsChangeRequest` (`_id`,`bookingID`,`payment_id`,`payment_method`,`token`,`cc_number`,`cc_brand`,`userid`,`amount`,`wallet_amount`,`is_split`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentDetailsChangeRequest value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBookingID());
        __bindString(stmt, 3, value.getPayment_id());
        __bindString(stmt, 4, value.getPayment_method());
        __bindString(stmt, 5, value.getToken());
        __bindString(stmt, 6, value.getCc_number());
        __bindString(stmt, 7, value.getCc_brand());
        __bindString(stmt, 8, value.getUserid());
        __bindString(stmt, 9, value.getAmount());
        __bindString(stmt, 10, value.getWallet_amount());
        __bindString(stmt, 11, value.is_split());
      }
    };
    // The column order of this INSERT has to match both the bind below and the argument order in
    // __entityCursorConverter_EsalPaymentDetails, because the converter passes values to the
    // constructor by position.
    this.__insertionAdapterOfEsalPaymentDetails = new EntityInsertionAdapter<EsalPaymentDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EsalPaymentDetails` (`_id`,`booking_sadad_id`,`bookingid`,`userid`,`payment_id`,`bill_id`,`bill_expiration`,`esal_biller_name`,`biller_name`,`total`,`status`,`created_at`,`updated_at`,`status_message`,`type`,`currency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EsalPaymentDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBooking_sadad_id());
        __bindString(stmt, 3, value.getBookingid());
        __bindString(stmt, 4, value.getUserid());
        __bindString(stmt, 5, value.getPayment_id());
        __bindString(stmt, 6, value.getBill_id());
        __bindString(stmt, 7, value.getBill_expiration());
        __bindString(stmt, 8, value.getEsal_biller_name());
        __bindString(stmt, 9, value.getBiller_name());
        __bindString(stmt, 10, value.getTotal());
        __bindString(stmt, 11, value.getStatus());
        __bindString(stmt, 12, value.getCreated_at());
        __bindString(stmt, 13, value.getUpdated_at());
        __bindString(stmt, 14, value.getStatus_message());
        __bindString(stmt, 15, value.getType());
        __bindString(stmt, 16, value.getCurrency());
      }
    };
    this.__insertionAdapterOfCorporateBookingDetails = new EntityInsertionAdapter<CorporateBookingDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CorporateBookingDetails` (`_id`,`bookingId`,`status`,`amount`,`date_approved`,`date_declined`,`comments`,`commercial_name`,`logo`,`company_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_employee_note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorporateBookingDetails value) {
        // Unlike the other adapters, this bind reads the CorporateBookingDetails fields directly
        // instead of through getters, so the entity has to keep them accessible as fields; _id
        // still goes through the nullif in the SQL.
        stmt.bindLong(1, value._id);
        __bindString(stmt, 2, value.bookingId);
        __bindString(stmt, 3, value.status);
        __bindString(stmt, 4, value.amount);
        __bindString(stmt, 5, value.date_approved);
        __bindString(stmt, 6, value.date_declined);
        __bindString(stmt, 7, value.comments);
        __bindString(stmt, 8, value.commercial_name);
        __bindString(stmt, 9, value.logo);
        __bindString(stmt, 10, value.company_id);
        __bindString(stmt, 11, value.purpose_of_travel_id);
        __bindString(stmt, 12, value.purpose_of_travel_name);
        __bindString(stmt, 13, value.corp_employee_note);
      }
    };
    // Policies arrive as a list; __insert gives the list to the adapter's Iterable overload, so
    // every policy is written inside the same transaction.
    this.__insertionAdapterOfCorporatePolicyBookingDetails = new EntityInsertionAdapter<CorporatePolicyBookingDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CorporatePolicyBookingDetails` (`_id`,`bcp_id`,`bookingid`,`policy`,`has_passed`,`reason`,`reason_ar`,`is_auto_approved`,`is_auto_reject`,`status`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorporatePolicyBookingDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBcp_id());
        __bindString(stmt, 3, value.getBookingid());
        __bindString(stmt, 4, value.getPolicy());
        __bindString(stmt, 5, value.getHas_passed());
        __bindString(stmt, 6, value.getReason());
        __bindString(stmt, 7, value.getReason_ar());
        __bindString(stmt, 8, value.is_auto_approved());
        __bindString(stmt, 9, value.is_auto_reject());
        __bindString(stmt, 10, value.getStatus());
        __bindString(stmt, 11, value.getCreated_at());
        __bindString(stmt, 12, value.getUpdated_at());
      }
    };
    // Bank transfer rows are matched by booking_id, the last column here, in both the per-booking
    // read and the per-booking delete.
    this.__insertionAdapterOfBankTransferDetails = new EntityInsertionAdapter<BankTransferDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BankTransferDetails` (`_id`,`bank_transfer_id`,`bank_id`,`name`,`name_ar`,`logo`,`holder_name`,`holder_name_ar`,`account_number`,`iban`,`status`,`date_created`,`date_updated`,`booking_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankTransferDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBank_transfer_id());
        __bindString(stmt, 3, value.getBank_id());
        __bindString(stmt, 4, value.getName());
        __bindString(stmt, 5, value.getName_ar());
        __bindString(stmt, 6, value.getLogo());
        __bindString(stmt, 7, value.getHolder_name());
        __bindString(stmt, 8, value.getHolder_name_ar());
        __bindString(stmt, 9, value.getAccount_number());
        __bindString(stmt, 10, value.getIban());
        __bindString(stmt, 11, value.getStatus());
        __bindString(stmt, 12, value.getDate_created());
        __bindString(stmt, 13, value.getDate_updated());
        __bindString(stmt, 14, value.getBooking_id());
      }
    };
    // OutboundFlight and InboundFlights have identical 35-column layouts and binds, so keeping the
    // tables alike means changing both adapters and both cursor converters together.
    this.__insertionAdapterOfOutboundFlight = new EntityInsertionAdapter<OutboundFlight>(__db) {
      @Override
      public String createQuery() {
        // Column 18 is `group`, an SQL keyword that only parses back-quoted, and column 19 is
        // _class; their positions must line up with getGroup() and get_class() in the bind below.
        return "INSERT OR REPLACE INTO `OutboundFlight` (`_id`,`bookingId`,`date`,`departure`,`arrival`,`departure_time`,`arrival_time`,`airline`,`flight_no`,`terminal`,`terminal_to`,`stops`,`duration`,`cabin`,`status`,`price`,`currency`,`group`,`_class`,`fare_basis`,`layover`,`pref_id`,`arrival_date`,`operating_code`,`airline_br`,`destination`,`origin`,`change_request_detail_id`,`change_request_id`,`date_created`,`date_updated`,`destination_city`,`origin_city`,`flight_number`,`departure_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OutboundFlight value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBookingId());
        __bindString(stmt, 3, value.getDate());
        __bindString(stmt, 4, value.getDeparture());
        __bindString(stmt, 5, value.getArrival());
        __bindString(stmt, 6, value.getDeparture_time());
        __bindString(stmt, 7, value.getArrival_time());
        __bindString(stmt, 8, value.getAirline());
        __bindString(stmt, 9, value.getFlight_no());
        __bindString(stmt, 10, value.getTerminal());
        __bindString(stmt, 11, value.getTerminal_to());
        __bindString(stmt, 12, value.getStops());
        __bindString(stmt, 13, value.getDuration());
        __bindString(stmt, 14, value.getCabin());
        __bindString(stmt, 15, value.getStatus());
        __bindString(stmt, 16, value.getPrice());
        __bindString(stmt, 17, value.getCurrency());
        __bindString(stmt, 18, value.getGroup());
        __bindString(stmt, 19, value.get_class());
        __bindString(stmt, 20, value.getFare_basis());
        __bindString(stmt, 21, value.getLayover());
        __bindString(stmt, 22, value.getPref_id());
        __bindString(stmt, 23, value.getArrival_date());
        __bindString(stmt, 24, value.getOperating_code());
        __bindString(stmt, 25, value.getAirline_br());
        __bindString(stmt, 26, value.getDestination());
        __bindString(stmt, 27, value.getOrigin());
        __bindString(stmt, 28, value.getChange_request_detail_id());
        __bindString(stmt, 29, value.getChange_request_id());
        __bindString(stmt, 30, value.getDate_created());
        __bindString(stmt, 31, value.getDate_updated());
        __bindString(stmt, 32, value.getDestination_city());
        __bindString(stmt, 33, value.getOrigin_city());
        __bindString(stmt, 34, value.getFlight_number());
        __bindString(stmt, 35, value.getDeparture_date());
      }
    };
    // Same shape as the outbound adapter but writing into InboundFlights; saveAllBookingDetails
    // fills the two tables separately, from itinerary.outbound and itinerary.inbound.
    this.__insertionAdapterOfInboundFlights = new EntityInsertionAdapter<InboundFlights>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InboundFlights` (`_id`,`bookingId`,`date`,`departure`,`arrival`,`departure_time`,`arrival_time`,`airline`,`flight_no`,`terminal`,`terminal_to`,`stops`,`duration`,`cabin`,`status`,`price`,`currency`,`group`,`_class`,`fare_basis`,`layover`,`pref_id`,`arrival_date`,`operating_code`,`airline_br`,`destination`,`origin`,`change_request_detail_id`,`change_request_id`,`date_created`,`date_updated`,`destination_city`,`origin_city`,`flight_number`,`departure_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InboundFlights value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBookingId());
        __bindString(stmt, 3, value.getDate());
        __bindString(stmt, 4, value.getDeparture());
        __bindString(stmt, 5, value.getArrival());
        __bindString(stmt, 6, value.getDeparture_time());
        __bindString(stmt, 7, value.getArrival_time());
        __bindString(stmt, 8, value.getAirline());
        __bindString(stmt, 9, value.getFlight_no());
        __bindString(stmt, 10, value.getTerminal());
        __bindString(stmt, 11, value.getTerminal_to());
        __bindString(stmt, 12, value.getStops());
        __bindString(stmt, 13, value.getDuration());
        __bindString(stmt, 14, value.getCabin());
        __bindString(stmt, 15, value.getStatus());
        __bindString(stmt, 16, value.getPrice());
        __bindString(stmt, 17, value.getCurrency());
        __bindString(stmt, 18, value.getGroup());
        __bindString(stmt, 19, value.get_class());
        __bindString(stmt, 20, value.getFare_basis());
        __bindString(stmt, 21, value.getLayover());
        __bindString(stmt, 22, value.getPref_id());
        __bindString(stmt, 23, value.getArrival_date());
        __bindString(stmt, 24, value.getOperating_code());
        __bindString(stmt, 25, value.getAirline_br());
        __bindString(stmt, 26, value.getDestination());
        __bindString(stmt, 27, value.getOrigin());
        __bindString(stmt, 28, value.getChange_request_detail_id());
        __bindString(stmt, 29, value.getChange_request_id());
        __bindString(stmt, 30, value.getDate_created());
        __bindString(stmt, 31, value.getDate_updated());
        __bindString(stmt, 32, value.getDestination_city());
        __bindString(stmt, 33, value.getOrigin_city());
        __bindString(stmt, 34, value.getFlight_number());
        __bindString(stmt, 35, value.getDeparture_date());
      }
    };
    // Passenger rows record their booking in bookingId, column 2, which the per-booking read and
    // delete filter on.
    this.__insertionAdapterOfPassengersOfBookingDetails = new EntityInsertionAdapter<PassengersOfBookingDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PassengersOfBookingDetails` (`_id`,`bookingId`,`age`,`alfursan_no`,`bpassid`,`dob`,`family_name`,`first_name`,`nationality`,`need_assistant`,`passengerid`,`pax`,`title`,`tour_code`,`travel_document`,`travel_document_full`,`travel_document_type`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengersOfBookingDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBookingId());
        __bindString(stmt, 3, value.getAge());
        __bindString(stmt, 4, value.getAlfursan_no());
        __bindString(stmt, 5, value.getBpassid());
        __bindString(stmt, 6, value.getDob());
        __bindString(stmt, 7, value.getFamily_name());
        __bindString(stmt, 8, value.getFirst_name());
        __bindString(stmt, 9, value.getNationality());
        __bindString(stmt, 10, value.getNeed_assistant());
        __bindString(stmt, 11, value.getPassengerid());
        __bindString(stmt, 12, value.getPax());
        __bindString(stmt, 13, value.getTitle());
        __bindString(stmt, 14, value.getTour_code());
        __bindString(stmt, 15, value.getTravel_document());
        __bindString(stmt, 16, value.getTravel_document_full());
        __bindString(stmt, 17, value.getTravel_document_type());
        __bindString(stmt, 18, value.getType());
      }
    };
    // Airlines for a booking are stored as separate rows keyed by booking_id; a list of three
    // airlines becomes three executions of this INSERT inside one transaction.
    this.__insertionAdapterOfAirlinesFromBookingDetails = new EntityInsertionAdapter<AirlinesFromBookingDetails>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AirlinesFromBookingDetails` (`_id`,`booking_id`,`airline_id`,`iata`,`name`,`name_ar`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirlinesFromBookingDetails value) {
        stmt.bindLong(1, value.get_id());
        __bindString(stmt, 2, value.getBooking_id());
        __bindString(stmt, 3, value.getAirline_id());
        __bindString(stmt, 4, value.getIata());
        __bindString(stmt, 5, value.getName());
        __bindString(stmt, 6, value.getName_ar());
      }
    };
    // Each per-booking delete has one placeholder that __delete binds; a null id makes the
    // comparison column = NULL, which is never true in SQL, so nothing is deleted.
    this.__preparedStmtOfDeleteChangeRequestDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter column differs between tables (bookingid, booking_id, bookingID, bookingId);
        // SQLite ignores the case of column names but not the underscore, so each WHERE clause has
        // to name the column its table has.
        final String _query = "DELETE FROM ChangeRequestDetails WHERE bookingid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCreditCardInBookingDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCardInBookingDetails WHERE booking_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentDetailsChangeRequestByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentDetailsChangeRequest WHERE bookingID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEsalPaymentDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EsalPaymentDetails WHERE bookingid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCorporateBookingDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporateBookingDetails WHERE bookingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCorporatePolicyBookingDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporatePolicyBookingDetails WHERE bookingid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBankTransferDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankTransferDetails WHERE booking_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOutboundFlightByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutboundFlight WHERE bookingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInboundFlightsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboundFlights WHERE bookingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePassengersOfBookingDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassengersOfBookingDetails WHERE bookingId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAirlinesFromBookingDetailsByBookingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AirlinesFromBookingDetails WHERE booking_id = ?";
        return _query;
      }
    };
    // The delete-all statements have no placeholder and empty the whole table for every booking;
    // nothing is bound to them.
    this.__preparedStmtOfDeleteAllBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookingDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllChangeRequestDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChangeRequestDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCreditCardInBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCardInBookingDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPaymentDetailsChangeRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentDetailsChangeRequest";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEsalPaymentDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EsalPaymentDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCorporateBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporateBookingDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCorporatePolicyBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporatePolicyBookingDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBankTransferDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankTransferDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOutboundFlight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutboundFlight";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInboundFlights = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboundFlights";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPassengersOfBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassengersOfBookingDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAirlinesFromBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AirlinesFromBookingDetails";
        return _query;
      }
    };
  }

  // Every save method passes its adapter and argument on to __insert, which chooses the single-row
  // or list insert when it runs.
  @Override
  public Object saveBookingDetails(final BookingDetails bookingDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfBookingDetails, bookingDetails, continuation);
  }

  @Override
  public Object saveChangeRequestDetails(final ChangeRequestDetails changeRequestDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfChangeRequestDetails, changeRequestDetails, continuation);
  }

  @Override
  public Object saveCreditCardInBookingDetails(final CreditCardInBookingDetails creditCard, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfCreditCardInBookingDetails, creditCard, continuation);
  }

  @Override
  public Object savePaymentDetailsChangeRequest(final PaymentDetailsChangeRequest paymentDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfPaymentDetailsChangeRequest, paymentDetails, continuation);
  }

  @Override
  public Object saveEsalPaymentDetails(final EsalPaymentDetails esalPaymentDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfEsalPaymentDetails, esalPaymentDetails, continuation);
  }

  @Override
  public Object saveCorporateBookingDetails(final CorporateBookingDetails corporateDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfCorporateBookingDetails, corporateDetails, continuation);
  }

  // The List reaches __insert typed as Object and is recognised there as an Iterable, so each
  // policy is inserted in turn; an empty list inserts nothing, and the transaction still commits.
  @Override
  public Object saveCorporatePolicyBookingDetails(final List<CorporatePolicyBookingDetails> policies, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfCorporatePolicyBookingDetails, policies, continuation);
  }

  @Override
  public Object saveBankTransferDetails(final BankTransferDetails bankTransferDetails, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfBankTransferDetails, bankTransferDetails, continuation);
  }

  @Override
  public Object saveOutboundFlights(final List<OutboundFlight> flights, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfOutboundFlight, flights, continuation);
  }

  @Override
  public Object saveInboundFlights(final List<InboundFlights> flights, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfInboundFlights, flights, continuation);
  }

  @Override
  public Object savePassengersOfBookingDetails(final List<PassengersOfBookingDetails> passengers, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfPassengersOfBookingDetails, passengers, continuation);
  }

  @Override
  public Object saveAirlinesFromBookingDetails(final List<AirlinesFromBookingDetails> airlines, final Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfAirlinesFromBookingDetails, airlines, continuation);
  }

  // Runs a whole sequence of DAO calls under one transaction instead of a single statement, and
  // completes through the continuation like the other methods.
  @Override
  public Object saveAllBookingDetails(final BookingDetailsResponse response,
      final Continuation<? super Unit> continuation) {
    // withTransaction opens a single transaction around the whole body; the nested
    // beginTransaction calls in __insert and __delete join it, so if any step throws, every delete
    // and insert of this call is rolled back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The body is the interface's default implementation of saveAllBookingDetails, called with
        // this instance, so each DAO call it makes goes to the methods of this class.
        return BookingDetailsDao.DefaultImpls.saveAllBookingDetails(BookingDetailsDao_Impl.this, response, __cont);
      }
    }, continuation);
  }

  // The per-booking deletes pass hasArg true, so __delete binds bookingId to the single
  // placeholder.
  @Override
  public Object deleteChangeRequestDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteChangeRequestDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteCreditCardInBookingDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteCreditCardInBookingDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deletePaymentDetailsChangeRequestByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeletePaymentDetailsChangeRequestByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteEsalPaymentDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteEsalPaymentDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteCorporateBookingDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteCorporateBookingDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteCorporatePolicyBookingDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteCorporatePolicyBookingDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteBankTransferDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteBankTransferDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteOutboundFlightByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteOutboundFlightByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteInboundFlightsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteInboundFlightsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deletePassengersOfBookingDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeletePassengersOfBookingDetailsByBookingId, true, bookingId, continuation);
  }

  @Override
  public Object deleteAirlinesFromBookingDetailsByBookingId(final String bookingId, final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAirlinesFromBookingDetailsByBookingId, true, bookingId, continuation);
  }

  // The delete-all methods pass hasArg false and a null id; the id is ignored because the
  // statement has no placeholder.
  @Override
  public Object deleteAllBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllBookingDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllChangeRequestDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllChangeRequestDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllCreditCardInBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllCreditCardInBookingDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllPaymentDetailsChangeRequest(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllPaymentDetailsChangeRequest, false, null, continuation);
  }

  @Override
  public Object deleteAllEsalPaymentDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllEsalPaymentDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllCorporateBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllCorporateBookingDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllCorporatePolicyBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllCorporatePolicyBookingDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllBankTransferDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllBankTransferDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllOutboundFlight(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllOutboundFlight, false, null, continuation);
  }

  @Override
  public Object deleteAllInboundFlights(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllInboundFlights, false, null, continuation);
  }

  @Override
  public Object deleteAllPassengersOfBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllPassengersOfBookingDetails, false, null, continuation);
  }

  @Override
  public Object deleteAllAirlinesFromBookingDetails(final Continuation<? super Unit> continuation) {
    return __delete(__preparedStmtOfDeleteAllAirlinesFromBookingDetails, false, null, continuation);
  }

  // The single-row lookups pass asList false, so __query returns the first matching row, or null
  // when there is none; two rows with the same bookingid still yield only the first one the cursor
  // returns.
  @Override
  public Object getBookingDetailsByBookingId(final String bookingId, final Continuation<? super BookingDetails> continuation) {
    // This SQL text must stay the same as the interface's @Query for the method, because the two
    // are written separately.
    return __query("SELECT * FROM BookingDetails WHERE bookingid = ?", bookingId, false, this::__entityCursorConverter_BookingDetails, continuation);
  }

  @Override
  public Object getEsalPaymentDetails(final String bookingId, final Continuation<? super EsalPaymentDetails> continuation) {
    return __query("SELECT * FROM EsalPaymentDetails WHERE bookingid = ?", bookingId, false, this::__entityCursorConverter_EsalPaymentDetails, continuation);
  }

  @Override
  public Object getBankTransferDetailsByBookingId(final String bookingId, final Continuation<? super BankTransferDetails> continuation) {
    return __query("SELECT * FROM BankTransferDetails WHERE booking_id = ?", bookingId, false, this::__entityCursorConverter_BankTransferDetails, continuation);
  }

  @Override
  public Object getCorporateDetailsByBookingId(final String bookingId, final Continuation<? super CorporateBookingDetails> continuation) {
    return __query("SELECT * FROM CorporateBookingDetails WHERE bookingId = ?", bookingId, false, this::__entityCursorConverter_CorporateBookingDetails, continuation);
  }

  // The list lookups pass asList true, so every matching row is converted in cursor order, and a
  // booking with no rows gives an empty list rather than null.
  @Override
  public Object getCorporatePoliciesByBookingId(final String bookingId, final Continuation<? super List<CorporatePolicyBookingDetails>> continuation) {
    return __query("SELECT * FROM CorporatePolicyBookingDetails WHERE bookingid = ?", bookingId, true, this::__entityCursorConverter_CorporatePolicyBookingDetails, continuation);
  }

  @Override
  public Object getOutboundsByBookingId(final String bookingId, final Continuation<? super List<OutboundFlight>> continuation) {
    return __query("SELECT * FROM OutboundFlight WHERE bookingId = ?", bookingId, true, this::__entityCursorConverter_OutboundFlight, continuation);
  }

  @Override
  public Object getInboundsByBookingId(final String bookingId, final Continuation<? super List<InboundFlights>> continuation) {
    return __query("SELECT * FROM InboundFlights WHERE bookingId = ?", bookingId, true, this::__entityCursorConverter_InboundFlights, continuation);
  }

  @Override
  public Object getPassengersByBookingId(final String bookingId, final Continuation<? super List<PassengersOfBookingDetails>> continuation) {
    return __query("SELECT * FROM PassengersOfBookingDetails WHERE bookingId = ?", bookingId, true, this::__entityCursorConverter_PassengersOfBookingDetails, continuation);
  }

  @Override
  public Object getAirlinesByBookingId(final String bookingId, final Continuation<? super List<AirlinesFromBookingDetails>> continuation) {
    return __query("SELECT * FROM AirlinesFromBookingDetails WHERE booking_id = ?", bookingId, true, this::__entityCursorConverter_AirlinesFromBookingDetails, continuation);
  }

  // Handles null for every String bind: a null value goes to bindNull, because the statement's
  // bindString does not accept null.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Looks up the column by name on each call, so the order of columns in the cursor does not
  // matter; getColumnIndexOrThrow throws when the table has no such column.
  private static String __getString(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // isNull is checked first so that an SQL NULL comes back as Java null, never as some value
    // read by getString.
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  // Body shared by every save: entity is either one object or an Iterable of them, and the adapter
  // is raw so that this one helper serves all twelve entity types.
  private Object __insert(final EntityInsertionAdapter adapter, final Object entity,
      final Continuation<? super Unit> continuation) {
    // Passing true marks this as a write that needs a transaction, so Room runs the callable on
    // its transaction dispatcher, or directly when the caller is already inside a transaction, as
    // within saveAllBookingDetails.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes a list insert all-or-nothing: if the third of five rows
        // fails, endTransaction runs without setTransactionSuccessful and the first two are rolled
        // back.
        __db.beginTransaction();
        try {
          // The overload is chosen at run time: a List such as the outbound flights goes to
          // insert(Iterable), one row per element, and a single entity goes to insert(Object).
          if (entity instanceof Iterable) {
            adapter.insert((Iterable) entity);
          } else {
            adapter.insert(entity);
          }
          // Reached only when the insert did not throw; it is what makes endTransaction commit
          // instead of rolling back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction is in finally so the transaction is closed even when the insert throws;
          // the exception still reaches the caller's coroutine.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Body shared by every delete: hasArg tells whether the statement has a booking-id placeholder
  // to bind, which is true for the per-booking deletes and false for the delete-all ones.
  private Object __delete(final SharedSQLiteStatement statement, final boolean hasArg,
      final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire returns the shared compiled statement, or a new one if the shared one is in use,
        // so the statement must be released again, which the finally block does.
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (hasArg) {
          // A null id is bound as NULL; because bookingid = NULL is never true in SQL, such a
          // delete removes no rows instead of failing.
          if (bookingId == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindString(1, bookingId);
          }
        }
        // Binding happens before the transaction starts; only the statement's execution runs
        // inside it.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, but it is not used; callers
          // get Unit whether zero rows or many were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released, and both happen in finally,
          // so a failing delete is still rolled back and the statement is still freed for the next
          // caller.
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Body shared by every read: binds the single booking id, runs the query with a cancellation
  // signal, and maps the cursor with the given converter to one object or to a list, depending on
  // asList.
  private <T> Object __query(final String _sql, final String bookingId, final boolean asList,
      final Function<Cursor, T> converter, final Continuation continuation) {
    // RoomSQLiteQuery objects are pooled; acquire with 1 sizes this one for a single argument, and
    // the release in the finally block hands it back once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, which matches no row, so a single lookup returns null and a list
    // lookup returns an empty list.
    if (bookingId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, bookingId);
    }
    // The signal lets the query be stopped if the calling coroutine is cancelled while it is
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means reads open no transaction of their own, unlike __insert and __delete.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // maybeCopy is false, so the rows are read straight from this cursor rather than copied
        // into memory first; the cursor is closed in finally whatever happens.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Single-object path: moveToFirst reports whether any row exists, only that first row is
          // converted, and any further rows are ignored.
          if (!asList) {
            return _cursor.moveToFirst() ? converter.apply(_cursor) : null;
          }
          // getCount sets the list's starting capacity; for a booking with two inbound flights the
          // list ends with exactly two entries, in cursor order.
          final List<T> _result = new ArrayList<T>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop stops after the last row.
          while(_cursor.moveToNext()) {
            _result.add(converter.apply(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed and the query handed back to the pool even when a converter
          // throws, for example on a missing column.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, because every bound value is a String, a long or, for the card
  // flag, a Boolean written directly as 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rebuilds a BookingDetails from the current cursor row by reading each of the 83 columns by
  // name through __getString, which gives null for SQL NULL.
  private BookingDetails __entityCursorConverter_BookingDetails(Cursor cursor) {
    final String _tmpBookingid = __getString(cursor, "bookingid");
    final String _tmpOne_or_ret = __getString(cursor, "one_or_ret");
    final String _tmpFrom = __getString(cursor, "from");
    final String _tmpTo = __getString(cursor, "to");
    final String _tmpAdult = __getString(cursor, "adult");
    final String _tmpChildren = __getString(cursor, "children");
    final String _tmpInfant = __getString(cursor, "infant");
    final String _tmpError_no = __getString(cursor, "error_no");
    final String _tmpPhone1_country = __getString(cursor, "phone1_country");
    final String _tmpPhone1_no = __getString(cursor, "phone1_no");
    final String _tmpEmail = __getString(cursor, "email");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpAirline_br = __getString(cursor, "airline_br");
    final String _tmpSadad_ref = __getString(cursor, "sadad_ref");
    final String _tmpSadad_deadline = __getString(cursor, "sadad_deadline");
    final String _tmpRebook_counter = __getString(cursor, "rebook_counter");
    final String _tmpIs_favorite = __getString(cursor, "is_favorite");
    final String _tmpTotal = __getString(cursor, "total");
    final String _tmpCurrency = __getString(cursor, "currency");
    final String _tmpPreferred_currency = __getString(cursor, "preferred_currency");
    final String _tmpOperating_code = __getString(cursor, "operating_code");
    final String _tmpDate = __getString(cursor, "date");
    final String _tmpTime_from = __getString(cursor, "time_from");
    final String _tmpTime_to = __getString(cursor, "time_to");
    final String _tmpMax_price = __getString(cursor, "max_price");
    final String _tmpIs_max_price = __getString(cursor, "is_max_price");
    final String _tmpCabin = __getString(cursor, "cabin");
    final String _tmpRet_date = __getString(cursor, "ret_date");
    final String _tmpRet_time_to = __getString(cursor, "ret_time_to");
    final String _tmpRet_time_from = __getString(cursor, "ret_time_from");
    final String _tmpIs_time_to_next_day = __getString(cursor, "is_time_to_next_day");
    final String _tmpMax_stop = __getString(cursor, "max_stop");
    final String _tmpRet_is_time_to_next_day = __getString(cursor, "ret_is_time_to_next_day");
    final String _tmpHas_error = __getString(cursor, "has_error");
    final String _tmpHas_credit = __getString(cursor, "has_credit");
    final String _tmpIs_purchase = __getString(cursor, "is_purchase");
    final String _tmpIs_archive = __getString(cursor, "is_archive");
    final String _tmpMembership_type = __getString(cursor, "membership_type");
    final String _tmpSms_notification = __getString(cursor, "sms_notification");
    final String _tmpCredit_cardid = __getString(cursor, "credit_cardid");
    final String _tmpError_msg = __getString(cursor, "error_msg");
    final String _tmpVersion = __getString(cursor, "version");
    final String _tmpPayment_gateway = __getString(cursor, "payment_gateway");
    final String _tmpTicketing_deadline = __getString(cursor, "ticketing_deadline");
    final String _tmpVoucher_code = __getString(cursor, "voucher_code");
    final String _tmpPurpose_of_travel_id = __getString(cursor, "purpose_of_travel_id");
    final String _tmpPurpose_of_travel_name = __getString(cursor, "purpose_of_travel_name");
    final String _tmpBooking_interface = __getString(cursor, "booking_interface");
    final String _tmpCorporate_id = __getString(cursor, "corporate_id");
    final String _tmpBooking_fees = __getString(cursor, "booking_fees");
    final String _tmpIs_refundable = __getString(cursor, "is_refundable");
    final String _tmpBank_id = __getString(cursor, "bank_id");
    final String _tmpCorp_employee_note = __getString(cursor, "corp_employee_note");
    final String _tmpSupplier_id = __getString(cursor, "supplier_id");
    final String _tmpIs_ticket_buying = __getString(cursor, "is_ticket_buying");
    final String _tmpIs_boarding_pass = __getString(cursor, "is_boarding_pass");
    final String _tmpBoarding_pass_url = __getString(cursor, "boarding_pass_url");
    final String _tmpBoarding_pass_remaining_in_minutes = __getString(cursor, "boarding_pass_remaining_in_minutes");
    final String _tmpIs_editable = __getString(cursor, "is_editable");
    final String _tmpIs_expired = __getString(cursor, "is_expired");
    final String _tmpIs_cancel_paid = __getString(cursor, "is_cancel_paid");
    final String _tmpIs_hawk = __getString(cursor, "is_hawk");
    final String _tmpIs_booking = __getString(cursor, "is_booking");
    final String _tmpTicketing_deadline_tz = __getString(cursor, "ticketing_deadline_tz");
    final String _tmpPending_payment_total = __getString(cursor, "pending_payment_total");
    final String _tmpEnable_change_request = __getString(cursor, "enable_change_request");
    final String _tmpEnable_cancel_paid = __getString(cursor, "enable_cancel_paid");
    final String _tmpBooked_using_multipricer = __getString(cursor, "booked_using_multipricer");
    final String _tmpHas_change_request = __getString(cursor, "has_change_request");
    final String _tmpSplit_payment_id = __getString(cursor, "split_payment_id");
    final String _tmpSplit_userid = __getString(cursor, "split_userid");
    final String _tmpSplit_status = __getString(cursor, "split_status");
    final String _tmpSplit_amount = __getString(cursor, "split_amount");
    final String _tmpSplit_gateway = __getString(cursor, "split_gateway");
    final String _tmpSplit_identity = __getString(cursor, "split_identity");
    final String _tmpSplit_promo_discount = __getString(cursor, "split_promo_discount");
    final String _tmpWallet_split_payment_id = __getString(cursor, "wallet_split_payment_id");
    final String _tmpWallet_split_userid = __getString(cursor, "wallet_split_userid");
    final String _tmpWallet_split_status = __getString(cursor, "wallet_split_status");
    final String _tmpWallet_split_amount = __getString(cursor, "wallet_split_amount");
    final String _tmpWallet_split_gateway = __getString(cursor, "wallet_split_gateway");
    final String _tmpWallet_split_identity = __getString(cursor, "wallet_split_identity");
    final String _tmpWallet_split_promo_discount = __getString(cursor, "wallet_split_promo_discount");
    // The values go to the constructor by position, in the same order as the INSERT column list,
    // so reordering the entity's constructor parameters without reordering this call would put
    // values into the wrong properties.
    return new BookingDetails(_tmpBookingid,_tmpOne_or_ret,_tmpFrom,_tmpTo,_tmpAdult,_tmpChildren,_tmpInfant,_tmpError_no,_tmpPhone1_country,_tmpPhone1_no,_tmpEmail,_tmpStatus,_tmpAirline_br,_tmpSadad_ref,_tmpSadad_deadline,_tmpRebook_counter,_tmpIs_favorite,_tmpTotal,_tmpCurrency,_tmpPreferred_currency,_tmpOperating_code,_tmpDate,_tmpTime_from,_tmpTime_to,_tmpMax_price,_tmpIs_max_price,_tmpCabin,_tmpRet_date,_tmpRet_time_to,_tmpRet_time_from,_tmpIs_time_to_next_day,_tmpMax_stop,_tmpRet_is_time_to_next_day,_tmpHas_error,_tmpHas_credit,_tmpIs_purchase,_tmpIs_archive,_tmpMembership_type,_tmpSms_notification,_tmpCredit_cardid,_tmpError_msg,_tmpVersion,_tmpPayment_gateway,_tmpTicketing_deadline,_tmpVoucher_code,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpBooking_interface,_tmpCorporate_id,_tmpBooking_fees,_tmpIs_refundable,_tmpBank_id,_tmpCorp_employee_note,_tmpSupplier_id,_tmpIs_ticket_buying,_tmpIs_boarding_pass,_tmpBoarding_pass_url,_tmpBoarding_pass_remaining_in_minutes,_tmpIs_editable,_tmpIs_expired,_tmpIs_cancel_paid,_tmpIs_hawk,_tmpIs_booking,_tmpTicketing_deadline_tz,_tmpPending_payment_total,_tmpEnable_change_request,_tmpEnable_cancel_paid,_tmpBooked_using_multipricer,_tmpHas_change_request,_tmpSplit_payment_id,_tmpSplit_userid,_tmpSplit_status,_tmpSplit_amount,_tmpSplit_gateway,_tmpSplit_identity,_tmpSplit_promo_discount,_tmpWallet_split_payment_id,_tmpWallet_split_userid,_tmpWallet_split_status,_tmpWallet_split_amount,_tmpWallet_split_gateway,_tmpWallet_split_identity,_tmpWallet_split_promo_discount);
  }

  // This converter and each one after it read _id first with getLong, then the String columns in
  // INSERT order.
  private EsalPaymentDetails __entityCursorConverter_EsalPaymentDetails(Cursor cursor) {
    // _id is read as a plain long; a row whose _id was bound as 0 and turned into NULL by nullif
    // comes back with the id the database gave it.
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBooking_sadad_id = __getString(cursor, "booking_sadad_id");
    final String _tmpBookingid = __getString(cursor, "bookingid");
    final String _tmpUserid = __getString(cursor, "userid");
    final String _tmpPayment_id = __getString(cursor, "payment_id");
    final String _tmpBill_id = __getString(cursor, "bill_id");
    final String _tmpBill_expiration = __getString(cursor, "bill_expiration");
    final String _tmpEsal_biller_name = __getString(cursor, "esal_biller_name");
    final String _tmpBiller_name = __getString(cursor, "biller_name");
    final String _tmpTotal = __getString(cursor, "total");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpCreated_at = __getString(cursor, "created_at");
    final String _tmpUpdated_at = __getString(cursor, "updated_at");
    final String _tmpStatus_message = __getString(cursor, "status_message");
    final String _tmpType = __getString(cursor, "type");
    final String _tmpCurrency = __getString(cursor, "currency");
    return new EsalPaymentDetails(_tmp_id,_tmpBooking_sadad_id,_tmpBookingid,_tmpUserid,_tmpPayment_id,_tmpBill_id,_tmpBill_expiration,_tmpEsal_biller_name,_tmpBiller_name,_tmpTotal,_tmpStatus,_tmpCreated_at,_tmpUpdated_at,_tmpStatus_message,_tmpType,_tmpCurrency);
  }

  // Serves the single-object bank lookup, so it only ever sees the first matching row.
  private BankTransferDetails __entityCursorConverter_BankTransferDetails(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBank_transfer_id = __getString(cursor, "bank_transfer_id");
    final String _tmpBank_id = __getString(cursor, "bank_id");
    final String _tmpName = __getString(cursor, "name");
    final String _tmpName_ar = __getString(cursor, "name_ar");
    final String _tmpLogo = __getString(cursor, "logo");
    final String _tmpHolder_name = __getString(cursor, "holder_name");
    final String _tmpHolder_name_ar = __getString(cursor, "holder_name_ar");
    final String _tmpAccount_number = __getString(cursor, "account_number");
    final String _tmpIban = __getString(cursor, "iban");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpDate_created = __getString(cursor, "date_created");
    final String _tmpDate_updated = __getString(cursor, "date_updated");
    final String _tmpBooking_id = __getString(cursor, "booking_id");
    return new BankTransferDetails(_tmp_id,_tmpBank_transfer_id,_tmpBank_id,_tmpName,_tmpName_ar,_tmpLogo,_tmpHolder_name,_tmpHolder_name_ar,_tmpAccount_number,_tmpIban,_tmpStatus,_tmpDate_created,_tmpDate_updated,_tmpBooking_id);
  }

  // The constructor receives the values that the insert adapter reads straight from the entity's
  // fields.
  private CorporateBookingDetails __entityCursorConverter_CorporateBookingDetails(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBookingId = __getString(cursor, "bookingId");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpAmount = __getString(cursor, "amount");
    final String _tmpDate_approved = __getString(cursor, "date_approved");
    final String _tmpDate_declined = __getString(cursor, "date_declined");
    final String _tmpComments = __getString(cursor, "comments");
    final String _tmpCommercial_name = __getString(cursor, "commercial_name");
    final String _tmpLogo = __getString(cursor, "logo");
    final String _tmpCompany_id = __getString(cursor, "company_id");
    final String _tmpPurpose_of_travel_id = __getString(cursor, "purpose_of_travel_id");
    final String _tmpPurpose_of_travel_name = __getString(cursor, "purpose_of_travel_name");
    final String _tmpCorp_employee_note = __getString(cursor, "corp_employee_note");
    return new CorporateBookingDetails(_tmp_id,_tmpBookingId,_tmpStatus,_tmpAmount,_tmpDate_approved,_tmpDate_declined,_tmpComments,_tmpCommercial_name,_tmpLogo,_tmpCompany_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_employee_note);
  }

  // Used by the list lookup and called once per cursor row, so it must not move the cursor itself.
  private CorporatePolicyBookingDetails __entityCursorConverter_CorporatePolicyBookingDetails(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBcp_id = __getString(cursor, "bcp_id");
    final String _tmpBookingid = __getString(cursor, "bookingid");
    final String _tmpPolicy = __getString(cursor, "policy");
    final String _tmpHas_passed = __getString(cursor, "has_passed");
    final String _tmpReason = __getString(cursor, "reason");
    final String _tmpReason_ar = __getString(cursor, "reason_ar");
    final String _tmpIs_auto_approved = __getString(cursor, "is_auto_approved");
    final String _tmpIs_auto_reject = __getString(cursor, "is_auto_reject");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpCreated_at = __getString(cursor, "created_at");
    final String _tmpUpdated_at = __getString(cursor, "updated_at");
    return new CorporatePolicyBookingDetails(_tmp_id,_tmpBcp_id,_tmpBookingid,_tmpPolicy,_tmpHas_passed,_tmpReason,_tmpReason_ar,_tmpIs_auto_approved,_tmpIs_auto_reject,_tmpStatus,_tmpCreated_at,_tmpUpdated_at);
  }

  // Maps one row to an OutboundFlight; __entityCursorConverter_InboundFlights below repeats the
  // same 35 reads for InboundFlights, so the two must be changed together.
  private OutboundFlight __entityCursorConverter_OutboundFlight(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBookingId = __getString(cursor, "bookingId");
    final String _tmpDate = __getString(cursor, "date");
    final String _tmpDeparture = __getString(cursor, "departure");
    final String _tmpArrival = __getString(cursor, "arrival");
    final String _tmpDeparture_time = __getString(cursor, "departure_time");
    final String _tmpArrival_time = __getString(cursor, "arrival_time");
    final String _tmpAirline = __getString(cursor, "airline");
    final String _tmpFlight_no = __getString(cursor, "flight_no");
    final String _tmpTerminal = __getString(cursor, "terminal");
    final String _tmpTerminal_to = __getString(cursor, "terminal_to");
    final String _tmpStops = __getString(cursor, "stops");
    final String _tmpDuration = __getString(cursor, "duration");
    final String _tmpCabin = __getString(cursor, "cabin");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpPrice = __getString(cursor, "price");
    final String _tmpCurrency = __getString(cursor, "currency");
    final String _tmpGroup = __getString(cursor, "group");
    final String _tmp_class = __getString(cursor, "_class");
    final String _tmpFare_basis = __getString(cursor, "fare_basis");
    final String _tmpLayover = __getString(cursor, "layover");
    final String _tmpPref_id = __getString(cursor, "pref_id");
    final String _tmpArrival_date = __getString(cursor, "arrival_date");
    final String _tmpOperating_code = __getString(cursor, "operating_code");
    final String _tmpAirline_br = __getString(cursor, "airline_br");
    final String _tmpDestination = __getString(cursor, "destination");
    final String _tmpOrigin = __getString(cursor, "origin");
    final String _tmpChange_request_detail_id = __getString(cursor, "change_request_detail_id");
    final String _tmpChange_request_id = __getString(cursor, "change_request_id");
    final String _tmpDate_created = __getString(cursor, "date_created");
    final String _tmpDate_updated = __getString(cursor, "date_updated");
    final String _tmpDestination_city = __getString(cursor, "destination_city");
    final String _tmpOrigin_city = __getString(cursor, "origin_city");
    final String _tmpFlight_number = __getString(cursor, "flight_number");
    final String _tmpDeparture_date = __getString(cursor, "departure_date");
    // The constructor call follows the INSERT column order from _id to departure_date; for example
    // the 19th value, _tmp_class, fills the _class property.
    return new OutboundFlight(_tmp_id,_tmpBookingId,_tmpDate,_tmpDeparture,_tmpArrival,_tmpDeparture_time,_tmpArrival_time,_tmpAirline,_tmpFlight_no,_tmpTerminal,_tmpTerminal_to,_tmpStops,_tmpDuration,_tmpCabin,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpGroup,_tmp_class,_tmpFare_basis,_tmpLayover,_tmpPref_id,_tmpArrival_date,_tmpOperating_code,_tmpAirline_br,_tmpDestination,_tmpOrigin,_tmpChange_request_detail_id,_tmpChange_request_id,_tmpDate_created,_tmpDate_updated,_tmpDestination_city,_tmpOrigin_city,_tmpFlight_number,_tmpDeparture_date);
  }

  // Same reads as the outbound converter; only the type built differs.
  private InboundFlights __entityCursorConverter_InboundFlights(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBookingId = __getString(cursor, "bookingId");
    final String _tmpDate = __getString(cursor, "date");
    final String _tmpDeparture = __getString(cursor, "departure");
    final String _tmpArrival = __getString(cursor, "arrival");
    final String _tmpDeparture_time = __getString(cursor, "departure_time");
    final String _tmpArrival_time = __getString(cursor, "arrival_time");
    final String _tmpAirline = __getString(cursor, "airline");
    final String _tmpFlight_no = __getString(cursor, "flight_no");
    final String _tmpTerminal = __getString(cursor, "terminal");
    final String _tmpTerminal_to = __getString(cursor, "terminal_to");
    final String _tmpStops = __getString(cursor, "stops");
    final String _tmpDuration = __getString(cursor, "duration");
    final String _tmpCabin = __getString(cursor, "cabin");
    final String _tmpStatus = __getString(cursor, "status");
    final String _tmpPrice = __getString(cursor, "price");
    final String _tmpCurrency = __getString(cursor, "currency");
    final String _tmpGroup = __getString(cursor, "group");
    final String _tmp_class = __getString(cursor, "_class");
    final String _tmpFare_basis = __getString(cursor, "fare_basis");
    final String _tmpLayover = __getString(cursor, "layover");
    final String _tmpPref_id = __getString(cursor, "pref_id");
    final String _tmpArrival_date = __getString(cursor, "arrival_date");
    final String _tmpOperating_code = __getString(cursor, "operating_code");
    final String _tmpAirline_br = __getString(cursor, "airline_br");
    final String _tmpDestination = __getString(cursor, "destination");
    final String _tmpOrigin = __getString(cursor, "origin");
    final String _tmpChange_request_detail_id = __getString(cursor, "change_request_detail_id");
    final String _tmpChange_request_id = __getString(cursor, "change_request_id");
    final String _tmpDate_created = __getString(cursor, "date_created");
    final String _tmpDate_updated = __getString(cursor, "date_updated");
    final String _tmpDestination_city = __getString(cursor, "destination_city");
    final String _tmpOrigin_city = __getString(cursor, "origin_city");
    final String _tmpFlight_number = __getString(cursor, "flight_number");
    final String _tmpDeparture_date = __getString(cursor, "departure_date");
    return new InboundFlights(_tmp_id,_tmpBookingId,_tmpDate,_tmpDeparture,_tmpArrival,_tmpDeparture_time,_tmpArrival_time,_tmpAirline,_tmpFlight_no,_tmpTerminal,_tmpTerminal_to,_tmpStops,_tmpDuration,_tmpCabin,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpGroup,_tmp_class,_tmpFare_basis,_tmpLayover,_tmpPref_id,_tmpArrival_date,_tmpOperating_code,_tmpAirline_br,_tmpDestination,_tmpOrigin,_tmpChange_request_detail_id,_tmpChange_request_id,_tmpDate_created,_tmpDate_updated,_tmpDestination_city,_tmpOrigin_city,_tmpFlight_number,_tmpDeparture_date);
  }

  // Called once per passenger row by the list lookup; a column missing from the table makes
  // getColumnIndexOrThrow throw and ends the whole lookup.
  private PassengersOfBookingDetails __entityCursorConverter_PassengersOfBookingDetails(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBookingId = __getString(cursor, "bookingId");
    final String _tmpAge = __getString(cursor, "age");
    final String _tmpAlfursan_no = __getString(cursor, "alfursan_no");
    final String _tmpBpassid = __getString(cursor, "bpassid");
    final String _tmpDob = __getString(cursor, "dob");
    final String _tmpFamily_name = __getString(cursor, "family_name");
    final String _tmpFirst_name = __getString(cursor, "first_name");
    final String _tmpNationality = __getString(cursor, "nationality");
    final String _tmpNeed_assistant = __getString(cursor, "need_assistant");
    final String _tmpPassengerid = __getString(cursor, "passengerid");
    final String _tmpPax = __getString(cursor, "pax");
    final String _tmpTitle = __getString(cursor, "title");
    final String _tmpTour_code = __getString(cursor, "tour_code");
    final String _tmpTravel_document = __getString(cursor, "travel_document");
    final String _tmpTravel_document_full = __getString(cursor, "travel_document_full");
    final String _tmpTravel_document_type = __getString(cursor, "travel_document_type");
    final String _tmpType = __getString(cursor, "type");
    return new PassengersOfBookingDetails(_tmp_id,_tmpBookingId,_tmpAge,_tmpAlfursan_no,_tmpBpassid,_tmpDob,_tmpFamily_name,_tmpFirst_name,_tmpNationality,_tmpNeed_assistant,_tmpPassengerid,_tmpPax,_tmpTitle,_tmpTour_code,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpType);
  }

  // Reads the six airline columns; booking_id comes back exactly as stored, so rows saved by
  // saveAllBookingDetails keep whatever id the response carried.
  private AirlinesFromBookingDetails __entityCursorConverter_AirlinesFromBookingDetails(Cursor cursor) {
    final long _tmp_id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "_id"));
    final String _tmpBooking_id = __getString(cursor, "booking_id");
    final String _tmpAirline_id = __getString(cursor, "airline_id");
    final String _tmpIata = __getString(cursor, "iata");
    final String _tmpName = __getString(cursor, "name");
    final String _tmpName_ar = __getString(cursor, "name_ar");
    return new AirlinesFromBookingDetails(_tmp_id,_tmpBooking_id,_tmpAirline_id,_tmpIata,_tmpName,_tmpName_ar);
  }
}
