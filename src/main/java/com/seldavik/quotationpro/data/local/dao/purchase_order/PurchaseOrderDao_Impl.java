/*
 * Reads and writes rows of the quotation table for PurchaseOrderDao, with every database call
 * wrapped in a Callable that CoroutinesRoom.execute runs on Room's executors and then resumes the
 * caller's coroutine. The constructor prepares six reusable statement holders: two full-row insert
 * adapters that differ only in conflict policy, a delete-by-id adapter, a full-row update adapter,
 * and two fixed DELETE statements. Write methods bracket their work with beginTransaction,
 * setTransactionSuccessful and endTransaction, so a thrown exception rolls the work back. The list
 * query runs SQL built by the caller in two passes. It first collects customer and salesperson
 * keys, loads those rows in batches through two private fetch helpers, and then pairs them with
 * each quotation row as a PurchaseOrderWithCustomer.
 */
package com.seldavik.quotationpro.data.local.dao.purchase_order;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldavik.quotationpro.data.model.local.PurchaseOrderWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.quotation.QuotationEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Turns off unchecked and deprecation warnings from the Room types used below. It changes no
 * runtime behaviour, so removing it only makes the build output noisier.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PurchaseOrderDao_Impl implements PurchaseOrderDao {
  // The one database that every adapter, shared statement and query in the class is bound to. Its
  // beginTransaction and endTransaction calls bracket each write and the relation read, and its
  // executors run the Callables passed to CoroutinesRoom.
  private final RoomDatabase __db;

  // Upsert adapter used by insertAndReplace, insert and insertAll. INSERT OR REPLACE deletes any
  // existing row that clashes on a unique key such as id, then inserts the new one. Columns the
  // new entity leaves null therefore end up null, not merged with the old values.
  private final EntityInsertionAdapter<QuotationEntity> __insertionAdapterOfQuotationEntity;

  // Uses the same column list and bindings as the upsert adapter, but with INSERT OR IGNORE. A
  // clashing row stays untouched and insertAndReturnId reports -1 instead of a row id. Only
  // insertOrIgnore uses this adapter.
  private final EntityInsertionAdapter<QuotationEntity> __insertionAdapterOfQuotationEntityIgnore;

  // Deletes by id alone. Every other property of the entity passed to delete is ignored, so a
  // stale copy still removes the stored row with that id.
  private final EntityDeletionOrUpdateAdapter<QuotationEntity> __deletionAdapterOfQuotationEntity;

  // Rewrites all 39 columns of the row whose id matches. OR ABORT means a constraint violation
  // undoes just this statement and comes back to the caller as an exception.
  private final EntityDeletionOrUpdateAdapter<QuotationEntity> __updateAdapterOfQuotationEntity;

  // Shared compiled DELETE with one id placeholder. Callers must pair acquire with release so the
  // holder can hand the same compiled statement to the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePurchaseOrderById;

  // Shared compiled DELETE with no WHERE clause, used only by nukeTable to empty the whole table.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds every adapter and shared statement up front against the same database. Nothing is
  // executed here: each SQL string is handed to Room from createQuery only when a statement is
  // first acquired.
  public PurchaseOrderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind together define the upsert. The two methods
    // must agree on parameter numbering.
    this.__insertionAdapterOfQuotationEntity = new EntityInsertionAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the parameter numbers used in bind: id is 1,
        // is_purchase_order is 2, and so on up to deleted_at at 39. Adding, removing or moving a
        // column means renumbering this bind method and the matching lists in the IGNORE and
        // UPDATE adapters.
        return "INSERT OR REPLACE INTO `quotation` (`id`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_lumpsum_amount`,`reference_name`,`sales_person_name`,`is_template`,`is_quotation`,`is_budget`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 39 placeholders from the entity, one per column in the order above. Each
      // nullable property is tested first and bound as SQL NULL when absent. The typed bind calls
      // take primitives, so unboxing a null would throw a NullPointerException.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // id has no null branch because the reading code treats it as a primitive long. With OR
        // REPLACE, an id equal to an existing row's id makes this insert replace that row.
        statement.bindLong(1, entity.getId());
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(2);
        } else {
          // The Integer flag is widened to a long by bindLong. A value of 1 is stored as the
          // integer 1 and comes back through getInt as 1.
          statement.bindLong(2, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(4);
        } else {
          // template_id is widened from Integer to long here but read back with getInt. Values
          // must fit in 32 bits to round-trip unchanged.
          statement.bindLong(4, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(8);
        } else {
          // terms_ids is stored as one text value, exactly as the entity holds it. Nothing in this
          // class splits it or checks what it contains.
          statement.bindString(8, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(9);
        } else {
          // The tax percentage is bound as a double, but both read paths use getFloat. Precision
          // beyond float is lost on the way back: 18.123456789 returns as roughly 18.123457.
          statement.bindDouble(9, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(10);
        } else {
          // The money amounts from here through total_amount are bound with bindDouble and read
          // with getDouble, so they round-trip at double precision.
          statement.bindDouble(10, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(14);
        } else {
          // discount_type is free text. Nothing here ties it to discount_percentage or
          // total_discount_amount; keeping them consistent is up to whoever builds the entity.
          statement.bindString(14, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(17);
        } else {
          // other_charges is a single string column. Any structure inside it is opaque to this
          // class.
          statement.bindString(17, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          // status and the status text and attachment that follow are stored as plain strings with
          // no set of allowed values enforced here.
          statement.bindString(20, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(23);
        } else {
          // status_updated_by_id is bound as a plain Long. Nothing in this class checks that it
          // refers to an existing row.
          statement.bindLong(23, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(24);
        } else {
          // quotation_date, and followup_date below, store whatever Long the entity carries. There
          // is no unit conversion on the way in or out.
          statement.bindLong(24, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(26);
        } else {
          // is_archived is bound through bindLong, but both read paths narrow it to a Byte via
          // getShort, so only small values survive a round trip.
          statement.bindLong(26, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(28);
        } else {
          // quotation_settings and terms_json are stored as text. Any parsing happens outside this
          // class.
          statement.bindString(28, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTermsJson());
        }
        if (entity.isLumpsumAmount() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isLumpsumAmount());
        }
        if (entity.getReferenceName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getReferenceName());
        }
        if (entity.getSalesPersonName() == null) {
          statement.bindNull(32);
        } else {
          // The sales person name is stored as a separate text column. The list query resolves the
          // salesperson through assigned_to_id, not through this name, so the two can disagree.
          statement.bindString(32, entity.getSalesPersonName());
        }
        if (entity.isTemplate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isTemplate());
        }
        if (entity.isQuotation() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isQuotation());
        }
        if (entity.isBudget() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isBudget());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          // is_deleted is only stored here. None of the queries in this class filter on it, so
          // rows flagged this way are still returned by the id lookup and counted by getRowCount.
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          // Parameter 39 is the last one. The count must equal the number of question marks in the
          // VALUES clause, or the insert fails on an unbound or out-of-range index.
          statement.bindLong(39, entity.getDeletedAt());
        }
      }
    };
    // Twin of the upsert adapter. Its bind method keeps exactly the same parameter order because
    // only the conflict clause of the SQL differs.
    this.__insertionAdapterOfQuotationEntityIgnore = new EntityInsertionAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, an insert that would clash on a unique key is skipped silently. No row
        // id is produced, which reaches insertOrIgnore as -1.
        return "INSERT OR IGNORE INTO `quotation` (`id`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_lumpsum_amount`,`reference_name`,`sales_person_name`,`is_template`,`is_quotation`,`is_budget`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same binding sequence as the upsert adapter. Any column change there must be repeated here
      // position for position.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // If this id is already present, the whole insert is a no-op and every other bound value
        // is discarded.
        statement.bindLong(1, entity.getId());
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTermsIds());
        }
        // As in the upsert adapter, the tax percentage goes in as a double and is later read back
        // as a float.
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTermsJson());
        }
        if (entity.isLumpsumAmount() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isLumpsumAmount());
        }
        if (entity.getReferenceName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getReferenceName());
        }
        if (entity.getSalesPersonName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getSalesPersonName());
        }
        if (entity.isTemplate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isTemplate());
        }
        if (entity.isQuotation() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isQuotation());
        }
        if (entity.isBudget() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isBudget());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          // Ends on parameter 39, matching the 39 placeholders of the IGNORE statement.
          statement.bindLong(39, entity.getDeletedAt());
        }
      }
    };
    // handle binds only the id, so the delete depends on nothing but the key. An entity whose id
    // has no row deletes nothing and raises no error.
    this.__deletionAdapterOfQuotationEntity = new EntityDeletionOrUpdateAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 1 is the only placeholder, filled from getId in bind below.
        return "DELETE FROM `quotation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Full-row update adapter used by update. Every column is written, so a partial entity cannot
    // be used to change just one field.
    this.__updateAdapterOfQuotationEntity = new EntityDeletionOrUpdateAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET includes id itself as well as the other 38 columns, and WHERE selects the row by id.
        // Both values come from the same getId call, so the key never changes through this
        // statement.
        return "UPDATE OR ABORT `quotation` SET `id` = ?,`is_purchase_order` = ?,`quotation_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`subtotal_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`quotation_date` = ?,`followup_date` = ?,`is_archived` = ?,`archived_info` = ?,`quotation_settings` = ?,`terms_json` = ?,`is_lumpsum_amount` = ?,`reference_name` = ?,`sales_person_name` = ?,`is_template` = ?,`is_quotation` = ?,`is_budget` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      // Binds parameters 1 to 39 in the same order as the insert adapters, then adds parameter 40
      // for the WHERE clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Parameter 1 is the id assigned in the SET clause. Parameter 40 further down is the id in
        // WHERE.
        statement.bindLong(1, entity.getId());
        if (entity.isPurchaseOrder() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isPurchaseOrder());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuotationNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getStatusUpdatedById());
        }
        if (entity.getQuotationDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getQuotationDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getFollowupDate());
        }
        if (entity.isArchived() == null) {
          // A null is_archived here clears the stored flag, because the update writes every
          // column, not just the changed ones.
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.isArchived());
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getArchivedInfo());
        }
        if (entity.getQuotationSettings() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getQuotationSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getTermsJson());
        }
        if (entity.isLumpsumAmount() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.isLumpsumAmount());
        }
        if (entity.getReferenceName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getReferenceName());
        }
        if (entity.getSalesPersonName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getSalesPersonName());
        }
        if (entity.isTemplate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isTemplate());
        }
        if (entity.isQuotation() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.isQuotation());
        }
        if (entity.isBudget() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.isBudget());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.isDeleted());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(39);
        } else {
          statement.bindLong(39, entity.getDeletedAt());
        }
        // Binds the WHERE id. When no row has this id, the update changes nothing and reports no
        // error.
        statement.bindLong(40, entity.getId());
      }
    };
    // Fixed single-placeholder delete kept as a shared statement so repeated calls reuse one
    // compiled statement instead of compiling it each time.
    this.__preparedStmtOfDeletePurchaseOrderById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quotation WHERE id= ?";
        return _query;
      }
    };
    // Unfiltered delete shared in the same way. It removes every row regardless of its flags.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quotation";
        return _query;
      }
    };
  }

  // Upserts one entity and resumes with the row id SQLite reports for it. Passing true for
  // inTransaction has CoroutinesRoom run the Callable as a write on Room's transaction executor.
  @Override
  public Object insertAndReplace(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally rolls the insert back before the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          // Row id from the insert. It is boxed as a Long only because the Callable returns an
          // object.
          final Long _result = __insertionAdapterOfQuotationEntity.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same transaction pattern as insertAndReplace, but through the IGNORE adapter. A caller can
  // recognise a skipped row by the -1 result.
  @Override
  public Object insertOrIgnore(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Row id of the new row, or -1 when a clash made SQLite ignore the insert.
          final Long _result = __insertionAdapterOfQuotationEntityIgnore.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Upserts every entity in the list within one transaction, so either all are written or, if any
  // insert throws, none are. An empty list commits a transaction that writes nothing.
  @Override
  public Object insert(final List<? extends QuotationEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter loops over the list and binds and executes the same compiled statement
          // once per entity. A duplicate id later in the list replaces the row written earlier.
          __insertionAdapterOfQuotationEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Behaves exactly like insert(list), going through the same upsert adapter with the same
  // all-or-nothing transaction. Both entry points follow the same rules.
  @Override
  public Object insertAll(final List<? extends QuotationEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuotationEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals data's id. handle returns the number of rows affected, but
  // that count is dropped here, so the caller cannot tell whether a row existed.
  @Override
  public Object delete(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfQuotationEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every column of the row matching data's id with the entity's values, nulls
  // included: a null property clears the stored column instead of keeping it. The affected-row
  // count is discarded.
  @Override
  public Object update(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfQuotationEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by raw id and resumes with the number of rows removed. For example, it returns 0 when
  // no row has that id, and nothing is thrown.
  @Override
  public Object deletePurchaseOrderById(final long quotationId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The id is bound before the transaction begins. The outer finally releases the shared
        // statement even when the delete throws, so it is never left checked out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePurchaseOrderById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quotationId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of rows the DELETE removed. That count becomes
            // the coroutine's result after the commit.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePurchaseOrderById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row of the quotation table. The DELETE has no filter on is_purchase_order or
  // is_quotation, so rows of every kind stored there go too.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Unlike deletePurchaseOrderById, nothing needs binding. The statement is acquired and
        // released around the transaction in the same way.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one row by id regardless of its flags and resumes with a QuotationEntity, or null
  // when no row matches. The query is bound on the calling thread and run as a read with
  // inTransaction false. The cancellation signal lets Room stop the query if the coroutine is
  // cancelled.
  @Override
  public Object getPurchaseOrderDetailById(final long quotationId,
      final Continuation<? super QuotationEntity> $completion) {
    final String _sql = "SELECT * FROM quotation WHERE id= ?";
    // Pooled query object with one argument slot. It is released in the finally below so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quotationId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuotationEntity>() {
      @Override
      @Nullable
      public QuotationEntity call() throws Exception {
        // The cursor is opened inside call, so it lives only on the executor thread and is closed
        // before the result is returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name and throw if any of the 39 is missing. SELECT *
          // on quotation supplies them all, so a missing one means the table and the entity do not
          // match.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase_order");
          final int _cursorIndexOfQuotationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_number");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_id");
          final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_ids");
          final int _cursorIndexOfTaxPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_percentage");
          final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tax_amount");
          final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal_amount");
          final int _cursorIndexOfRoundOffAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "round_off_amount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percentage");
          final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_discount_amount");
          final int _cursorIndexOfOtherCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "other_charges");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_name");
          final int _cursorIndexOfPdfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_url");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "status_text");
          final int _cursorIndexOfStatusAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "status_attachment");
          final int _cursorIndexOfStatusUpdatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "status_updated_by_id");
          final int _cursorIndexOfQuotationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_date");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_date");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfArchivedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_info");
          final int _cursorIndexOfQuotationSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_settings");
          final int _cursorIndexOfTermsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_json");
          final int _cursorIndexOfIsLumpsumAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "is_lumpsum_amount");
          final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndexOrThrow(_cursor, "reference_name");
          final int _cursorIndexOfSalesPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_person_name");
          final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_template");
          final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndexOrThrow(_cursor, "is_quotation");
          final int _cursorIndexOfIsBudget = CursorUtil.getColumnIndexOrThrow(_cursor, "is_budget");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final QuotationEntity _result;
          // Only the first row is used. With no matching id, _result stays null and is returned
          // rather than thrown.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read without a null check because QuotationEntity takes a primitive long. A
            // NULL stored there would come back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpIsPurchaseOrder;
            if (_cursor.isNull(_cursorIndexOfIsPurchaseOrder)) {
              _tmpIsPurchaseOrder = null;
            } else {
              _tmpIsPurchaseOrder = _cursor.getInt(_cursorIndexOfIsPurchaseOrder);
            }
            final String _tmpQuotationNumber;
            if (_cursor.isNull(_cursorIndexOfQuotationNumber)) {
              _tmpQuotationNumber = null;
            } else {
              _tmpQuotationNumber = _cursor.getString(_cursorIndexOfQuotationNumber);
            }
            final Integer _tmpTemplateId;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplateId = null;
            } else {
              _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
            }
            final Long _tmpBusinessId;
            if (_cursor.isNull(_cursorIndexOfBusinessId)) {
              _tmpBusinessId = null;
            } else {
              _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
            }
            final Long _tmpCustomerId;
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null;
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
            }
            final Long _tmpAssignedToId;
            if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
              _tmpAssignedToId = null;
            } else {
              _tmpAssignedToId = _cursor.getLong(_cursorIndexOfAssignedToId);
            }
            final String _tmpTermsIds;
            if (_cursor.isNull(_cursorIndexOfTermsIds)) {
              _tmpTermsIds = null;
            } else {
              _tmpTermsIds = _cursor.getString(_cursorIndexOfTermsIds);
            }
            final Float _tmpTaxPercentage;
            if (_cursor.isNull(_cursorIndexOfTaxPercentage)) {
              _tmpTaxPercentage = null;
            } else {
              // Read as a float even though it was bound as a double, which narrows the stored
              // value to float precision.
              _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
            }
            final Double _tmpTotalTaxAmount;
            if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
              _tmpTotalTaxAmount = null;
            } else {
              _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
            }
            final Double _tmpSubTotalAmount;
            if (_cursor.isNull(_cursorIndexOfSubTotalAmount)) {
              _tmpSubTotalAmount = null;
            } else {
              _tmpSubTotalAmount = _cursor.getDouble(_cursorIndexOfSubTotalAmount);
            }
            final Double _tmpRoundOffAmount;
            if (_cursor.isNull(_cursorIndexOfRoundOffAmount)) {
              _tmpRoundOffAmount = null;
            } else {
              _tmpRoundOffAmount = _cursor.getDouble(_cursorIndexOfRoundOffAmount);
            }
            final Double _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
            }
            final String _tmpDiscountType;
            if (_cursor.isNull(_cursorIndexOfDiscountType)) {
              _tmpDiscountType = null;
            } else {
              _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
            }
            final Float _tmpDiscountPercentage;
            if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
              _tmpDiscountPercentage = null;
            } else {
              _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfDiscountPercentage);
            }
            final Double _tmpTotalDiscountAmount;
            if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
              _tmpTotalDiscountAmount = null;
            } else {
              _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
            }
            final String _tmpOtherCharges;
            if (_cursor.isNull(_cursorIndexOfOtherCharges)) {
              _tmpOtherCharges = null;
            } else {
              _tmpOtherCharges = _cursor.getString(_cursorIndexOfOtherCharges);
            }
            final String _tmpPdfFileName;
            if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
              _tmpPdfFileName = null;
            } else {
              _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
            }
            final String _tmpPdfFileUrl;
            if (_cursor.isNull(_cursorIndexOfPdfFileUrl)) {
              _tmpPdfFileUrl = null;
            } else {
              _tmpPdfFileUrl = _cursor.getString(_cursorIndexOfPdfFileUrl);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final String _tmpStatusAttachment;
            if (_cursor.isNull(_cursorIndexOfStatusAttachment)) {
              _tmpStatusAttachment = null;
            } else {
              _tmpStatusAttachment = _cursor.getString(_cursorIndexOfStatusAttachment);
            }
            final Long _tmpStatusUpdatedById;
            if (_cursor.isNull(_cursorIndexOfStatusUpdatedById)) {
              _tmpStatusUpdatedById = null;
            } else {
              _tmpStatusUpdatedById = _cursor.getLong(_cursorIndexOfStatusUpdatedById);
            }
            final Long _tmpQuotationDate;
            if (_cursor.isNull(_cursorIndexOfQuotationDate)) {
              _tmpQuotationDate = null;
            } else {
              _tmpQuotationDate = _cursor.getLong(_cursorIndexOfQuotationDate);
            }
            final Long _tmpFollowupDate;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _cursor.getLong(_cursorIndexOfFollowupDate);
            }
            final Byte _tmpIsArchived;
            if (_cursor.isNull(_cursorIndexOfIsArchived)) {
              _tmpIsArchived = null;
            } else {
              // getShort and a cast to byte keep only the low 8 bits. A stored 1 becomes 1, but
              // 300 would come back as 44.
              _tmpIsArchived = (byte) (_cursor.getShort(_cursorIndexOfIsArchived));
            }
            final String _tmpArchivedInfo;
            if (_cursor.isNull(_cursorIndexOfArchivedInfo)) {
              _tmpArchivedInfo = null;
            } else {
              _tmpArchivedInfo = _cursor.getString(_cursorIndexOfArchivedInfo);
            }
            final String _tmpQuotationSettings;
            if (_cursor.isNull(_cursorIndexOfQuotationSettings)) {
              _tmpQuotationSettings = null;
            } else {
              _tmpQuotationSettings = _cursor.getString(_cursorIndexOfQuotationSettings);
            }
            final String _tmpTermsJson;
            if (_cursor.isNull(_cursorIndexOfTermsJson)) {
              _tmpTermsJson = null;
            } else {
              _tmpTermsJson = _cursor.getString(_cursorIndexOfTermsJson);
            }
            final Integer _tmpIsLumpsumAmount;
            if (_cursor.isNull(_cursorIndexOfIsLumpsumAmount)) {
              _tmpIsLumpsumAmount = null;
            } else {
              _tmpIsLumpsumAmount = _cursor.getInt(_cursorIndexOfIsLumpsumAmount);
            }
            final String _tmpReferenceName;
            if (_cursor.isNull(_cursorIndexOfReferenceName)) {
              _tmpReferenceName = null;
            } else {
              _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
            }
            final String _tmpSalesPersonName;
            if (_cursor.isNull(_cursorIndexOfSalesPersonName)) {
              _tmpSalesPersonName = null;
            } else {
              _tmpSalesPersonName = _cursor.getString(_cursorIndexOfSalesPersonName);
            }
            final Integer _tmpIsTemplate;
            if (_cursor.isNull(_cursorIndexOfIsTemplate)) {
              _tmpIsTemplate = null;
            } else {
              _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
            }
            final Integer _tmpIsQuotation;
            if (_cursor.isNull(_cursorIndexOfIsQuotation)) {
              _tmpIsQuotation = null;
            } else {
              _tmpIsQuotation = _cursor.getInt(_cursorIndexOfIsQuotation);
            }
            final Integer _tmpIsBudget;
            if (_cursor.isNull(_cursorIndexOfIsBudget)) {
              _tmpIsBudget = null;
            } else {
              _tmpIsBudget = _cursor.getInt(_cursorIndexOfIsBudget);
            }
            final Byte _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              // is_deleted goes through the same short-to-byte narrowing as is_archived.
              _tmpIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfIsDeleted));
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            // The constructor arguments are positional and must follow QuotationEntity's parameter
            // order exactly. Swapping two values of the same type would compile but store them in
            // the wrong fields.
            _result = new QuotationEntity(_tmpId,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsLumpsumAmount,_tmpReferenceName,_tmpSalesPersonName,_tmpIsTemplate,_tmpIsQuotation,_tmpIsBudget,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query is released after. Both happen even
          // when reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts all rows in quotation regardless of the purchase-order, quotation or deleted flags, and
  // resumes with that number.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM quotation";
    // The pooled query needs zero argument slots because the SQL has no placeholders. It is still
    // released in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so an empty table gives 0. The null branches are
          // reached only if the cursor is somehow empty or the value is NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes every row whose id is in idList, all within one transaction. It returns Unit, so the
  // caller is not told how many ids matched.
  @Override
  public Object deletePurchaseOrderByIds(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders follows the list
        // size. For ids [4, 9, 12] the text is "DELETE FROM quotation where id in (?,?,?)", with
        // 4, 9 and 12 bound to positions 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM quotation where id in (");
        final int _inputSize = idList.size();
        // Appends one question mark per element, separated by commas. An empty list appends none,
        // giving "in ()", which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly rather than through a SharedSQLiteStatement, because the text changes
        // with each list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element is bound as NULL. Since id = NULL is never true in SQL, it matches no
          // row and simply takes up a position.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution sits inside the transaction. Building and binding happen before it,
        // so a bind failure never opens a transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a caller-built query against quotation and attaches each row's customer and salesperson.
  // The whole read, including the two follow-up lookups, runs inside one transaction, so the
  // related rows reflect the same database state as the main rows.
  @Override
  public Object getPurchaseOrderListData(final SupportSQLiteQuery query,
      final Continuation<? super List<PurchaseOrderWithCustomer>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<PurchaseOrderWithCustomer>>() {
      @Override
      @NonNull
      public List<PurchaseOrderWithCustomer> call() throws Exception {
        __db.beginTransaction();
        try {
          // The caller's SQL decides which columns come back. Each position below uses
          // getColumnIndex, which returns -1 for an absent column instead of throwing.
          final Cursor _refCursor = DBUtil.query(__db, query, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_refCursor, "id");
            final int _cursorIndexOfIsPurchaseOrder = CursorUtil.getColumnIndex(_refCursor, "is_purchase_order");
            final int _cursorIndexOfQuotationNumber = CursorUtil.getColumnIndex(_refCursor, "quotation_number");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndex(_refCursor, "template_id");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndex(_refCursor, "business_id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(_refCursor, "customer_id");
            final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndex(_refCursor, "assigned_to_id");
            final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndex(_refCursor, "terms_ids");
            final int _cursorIndexOfTaxPercentage = CursorUtil.getColumnIndex(_refCursor, "tax_percentage");
            final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_refCursor, "total_tax_amount");
            final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndex(_refCursor, "subtotal_amount");
            final int _cursorIndexOfRoundOffAmount = CursorUtil.getColumnIndex(_refCursor, "round_off_amount");
            final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_refCursor, "total_amount");
            final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndex(_refCursor, "discount_type");
            final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndex(_refCursor, "discount_percentage");
            final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_refCursor, "total_discount_amount");
            final int _cursorIndexOfOtherCharges = CursorUtil.getColumnIndex(_refCursor, "other_charges");
            final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndex(_refCursor, "pdf_file_name");
            final int _cursorIndexOfPdfFileUrl = CursorUtil.getColumnIndex(_refCursor, "pdf_file_url");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_refCursor, "status");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndex(_refCursor, "status_text");
            final int _cursorIndexOfStatusAttachment = CursorUtil.getColumnIndex(_refCursor, "status_attachment");
            final int _cursorIndexOfStatusUpdatedById = CursorUtil.getColumnIndex(_refCursor, "status_updated_by_id");
            final int _cursorIndexOfQuotationDate = CursorUtil.getColumnIndex(_refCursor, "quotation_date");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndex(_refCursor, "followup_date");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndex(_refCursor, "is_archived");
            final int _cursorIndexOfArchivedInfo = CursorUtil.getColumnIndex(_refCursor, "archived_info");
            final int _cursorIndexOfQuotationSettings = CursorUtil.getColumnIndex(_refCursor, "quotation_settings");
            final int _cursorIndexOfTermsJson = CursorUtil.getColumnIndex(_refCursor, "terms_json");
            final int _cursorIndexOfIsLumpsumAmount = CursorUtil.getColumnIndex(_refCursor, "is_lumpsum_amount");
            final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndex(_refCursor, "reference_name");
            final int _cursorIndexOfSalesPersonName = CursorUtil.getColumnIndex(_refCursor, "sales_person_name");
            final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndex(_refCursor, "is_template");
            final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndex(_refCursor, "is_quotation");
            final int _cursorIndexOfIsBudget = CursorUtil.getColumnIndex(_refCursor, "is_budget");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_refCursor, "is_deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_refCursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_refCursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_refCursor, "deleted_at");
            // Maps used as key sets. The first pass stores each distinct customer id and
            // salesperson id with a null value, so a customer referenced by 50 orders is fetched
            // only once.
            final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
            final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
            while (_refCursor.moveToNext()) {
              final Long _tmpKey;
              // A NULL customer_id adds no key. Such rows later get a null customer without any
              // lookup.
              if (_refCursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _refCursor.getLong(_cursorIndexOfCustomerId);
              }
              if (_tmpKey != null) {
                _collectionCustomer.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_refCursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _refCursor.getLong(_cursorIndexOfAssignedToId);
              }
              // Same collection step for the salesperson, keyed by assigned_to_id.
              if (_tmpKey_1 != null) {
                _collectionSalesperson.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one. Without this, the second loop would see no rows and the result would be empty.
            _refCursor.moveToPosition(-1);
            // The two helpers fill the map values in place. Afterwards, any key whose row was not
            // found still maps to null.
            __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_collectionCustomer);
            __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_collectionSalesperson);
            // Sized to the cursor's row count. Exactly one PurchaseOrderWithCustomer is added per
            // row, including rows whose quotation ends up null.
            final List<PurchaseOrderWithCustomer> _result = new ArrayList<PurchaseOrderWithCustomer>(_refCursor.getCount());
            while (_refCursor.moveToNext()) {
              final QuotationEntity _item;
              // The quotation is built only if at least one of its columns is present and non-null
              if ((_cursorIndexOfId != -1 && !_refCursor.isNull(_cursorIndexOfId)) || (_cursorIndexOfIsPurchaseOrder != -1 && !_refCursor.isNull(_cursorIndexOfIsPurchaseOrder)) || (_cursorIndexOfQuotationNumber != -1 && !_refCursor.isNull(_cursorIndexOfQuotationNumber)) || (_cursorIndexOfTemplateId != -1 && !_refCursor.isNull(_cursorIndexOfTemplateId)) || (_cursorIndexOfBusinessId != -1 && !_refCursor.isNull(_cursorIndexOfBusinessId)) || (_cursorIndexOfCustomerId != -1 && !_refCursor.isNull(_cursorIndexOfCustomerId)) || (_cursorIndexOfAssignedToId != -1 && !_refCursor.isNull(_cursorIndexOfAssignedToId)) || (_cursorIndexOfTermsIds != -1 && !_refCursor.isNull(_cursorIndexOfTermsIds)) || (_cursorIndexOfTaxPercentage != -1 && !_refCursor.isNull(_cursorIndexOfTaxPercentage)) || (_cursorIndexOfTotalTaxAmount != -1 && !_refCursor.isNull(_cursorIndexOfTotalTaxAmount)) || (_cursorIndexOfSubTotalAmount != -1 && !_refCursor.isNull(_cursorIndexOfSubTotalAmount)) || (_cursorIndexOfRoundOffAmount != -1 && !_refCursor.isNull(_cursorIndexOfRoundOffAmount)) || (_cursorIndexOfTotalAmount != -1 && !_refCursor.isNull(_cursorIndexOfTotalAmount)) || (_cursorIndexOfDiscountType != -1 && !_refCursor.isNull(_cursorIndexOfDiscountType)) || (_cursorIndexOfDiscountPercentage != -1 && !_refCursor.isNull(_cursorIndexOfDiscountPercentage)) || (_cursorIndexOfTotalDiscountAmount != -1 && !_refCursor.isNull(_cursorIndexOfTotalDiscountAmount)) || (_cursorIndexOfOtherCharges != -1 && !_refCursor.isNull(_cursorIndexOfOtherCharges)) || (_cursorIndexOfPdfFileName != -1 && !_refCursor.isNull(_cursorIndexOfPdfFileName)) || (_cursorIndexOfPdfFileUrl != -1 && !_refCursor.isNull(_cursorIndexOfPdfFileUrl)) || (_cursorIndexOfStatus != -1 && !_refCursor.isNull(_cursorIndexOfStatus)) || (_cursorIndexOfStatusText != -1 && !_refCursor.isNull(_cursorIndexOfStatusText)) || (_cursorIndexOfStatusAttachment != -1 && !_refCursor.isNull(_cursorIndexOfStatusAttachment)) || (_cursorIndexOfStatusUpdatedById != -1 && !_refCursor.isNull(_cursorIndexOfStatusUpdatedById)) || (_cursorIndexOfQuotationDate != -1 && !_refCursor.isNull(_cursorIndexOfQuotationDate)) || (_cursorIndexOfFollowupDate != -1 && !_refCursor.isNull(_cursorIndexOfFollowupDate)) || (_cursorIndexOfIsArchived != -1 && !_refCursor.isNull(_cursorIndexOfIsArchived)) || (_cursorIndexOfArchivedInfo != -1 && !_refCursor.isNull(_cursorIndexOfArchivedInfo)) || (_cursorIndexOfQuotationSettings != -1 && !_refCursor.isNull(_cursorIndexOfQuotationSettings)) || (_cursorIndexOfTermsJson != -1 && !_refCursor.isNull(_cursorIndexOfTermsJson)) || (_cursorIndexOfIsLumpsumAmount != -1 && !_refCursor.isNull(_cursorIndexOfIsLumpsumAmount)) || (_cursorIndexOfReferenceName != -1 && !_refCursor.isNull(_cursorIndexOfReferenceName)) || (_cursorIndexOfSalesPersonName != -1 && !_refCursor.isNull(_cursorIndexOfSalesPersonName)) || (_cursorIndexOfIsTemplate != -1 && !_refCursor.isNull(_cursorIndexOfIsTemplate)) || (_cursorIndexOfIsQuotation != -1 && !_refCursor.isNull(_cursorIndexOfIsQuotation)) || (_cursorIndexOfIsBudget != -1 && !_refCursor.isNull(_cursorIndexOfIsBudget)) || (_cursorIndexOfIsDeleted != -1 && !_refCursor.isNull(_cursorIndexOfIsDeleted)) || (_cursorIndexOfCreatedAt != -1 && !_refCursor.isNull(_cursorIndexOfCreatedAt)) || (_cursorIndexOfUpdatedAt != -1 && !_refCursor.isNull(_cursorIndexOfUpdatedAt)) || (_cursorIndexOfDeletedAt != -1 && !_refCursor.isNull(_cursorIndexOfDeletedAt))) {
                final long _tmpId;
                // A missing id column gives 0 rather than null because the entity field is a
                // primitive long.
                if (_cursorIndexOfId == -1) {
                  _tmpId = 0;
                } else {
                  _tmpId = _refCursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpIsPurchaseOrder;
                if (_cursorIndexOfIsPurchaseOrder == -1 || _refCursor.isNull(_cursorIndexOfIsPurchaseOrder)) {
                  _tmpIsPurchaseOrder = null;
                } else {
                  _tmpIsPurchaseOrder = _refCursor.getInt(_cursorIndexOfIsPurchaseOrder);
                }
                final String _tmpQuotationNumber;
                if (_cursorIndexOfQuotationNumber == -1 || _refCursor.isNull(_cursorIndexOfQuotationNumber)) {
                  _tmpQuotationNumber = null;
                } else {
                  _tmpQuotationNumber = _refCursor.getString(_cursorIndexOfQuotationNumber);
                }
                final Integer _tmpTemplateId;
                if (_cursorIndexOfTemplateId == -1 || _refCursor.isNull(_cursorIndexOfTemplateId)) {
                  _tmpTemplateId = null;
                } else {
                  _tmpTemplateId = _refCursor.getInt(_cursorIndexOfTemplateId);
                }
                final Long _tmpBusinessId;
                if (_cursorIndexOfBusinessId == -1 || _refCursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
                  _tmpBusinessId = _refCursor.getLong(_cursorIndexOfBusinessId);
                }
                final Long _tmpCustomerId;
                if (_cursorIndexOfCustomerId == -1 || _refCursor.isNull(_cursorIndexOfCustomerId)) {
                  _tmpCustomerId = null;
                } else {
                  _tmpCustomerId = _refCursor.getLong(_cursorIndexOfCustomerId);
                }
                final Long _tmpAssignedToId;
                if (_cursorIndexOfAssignedToId == -1 || _refCursor.isNull(_cursorIndexOfAssignedToId)) {
                  _tmpAssignedToId = null;
                } else {
                  _tmpAssignedToId = _refCursor.getLong(_cursorIndexOfAssignedToId);
                }
                final String _tmpTermsIds;
                if (_cursorIndexOfTermsIds == -1 || _refCursor.isNull(_cursorIndexOfTermsIds)) {
                  _tmpTermsIds = null;
                } else {
                  _tmpTermsIds = _refCursor.getString(_cursorIndexOfTermsIds);
                }
                final Float _tmpTaxPercentage;
                if (_cursorIndexOfTaxPercentage == -1 || _refCursor.isNull(_cursorIndexOfTaxPercentage)) {
                  _tmpTaxPercentage = null;
                } else {
                  // As elsewhere, the tax percentage comes back as a Float.
                  _tmpTaxPercentage = _refCursor.getFloat(_cursorIndexOfTaxPercentage);
                }
                final Double _tmpTotalTaxAmount;
                if (_cursorIndexOfTotalTaxAmount == -1 || _refCursor.isNull(_cursorIndexOfTotalTaxAmount)) {
                  _tmpTotalTaxAmount = null;
                } else {
                  _tmpTotalTaxAmount = _refCursor.getDouble(_cursorIndexOfTotalTaxAmount);
                }
                final Double _tmpSubTotalAmount;
                if (_cursorIndexOfSubTotalAmount == -1 || _refCursor.isNull(_cursorIndexOfSubTotalAmount)) {
                  _tmpSubTotalAmount = null;
                } else {
                  _tmpSubTotalAmount = _refCursor.getDouble(_cursorIndexOfSubTotalAmount);
                }
                final Double _tmpRoundOffAmount;
                if (_cursorIndexOfRoundOffAmount == -1 || _refCursor.isNull(_cursorIndexOfRoundOffAmount)) {
                  _tmpRoundOffAmount = null;
                } else {
                  _tmpRoundOffAmount = _refCursor.getDouble(_cursorIndexOfRoundOffAmount);
                }
                final Double _tmpTotalAmount;
                if (_cursorIndexOfTotalAmount == -1 || _refCursor.isNull(_cursorIndexOfTotalAmount)) {
                  _tmpTotalAmount = null;
                } else {
                  _tmpTotalAmount = _refCursor.getDouble(_cursorIndexOfTotalAmount);
                }
                final String _tmpDiscountType;
                if (_cursorIndexOfDiscountType == -1 || _refCursor.isNull(_cursorIndexOfDiscountType)) {
                  _tmpDiscountType = null;
                } else {
                  _tmpDiscountType = _refCursor.getString(_cursorIndexOfDiscountType);
                }
                final Float _tmpDiscountPercentage;
                if (_cursorIndexOfDiscountPercentage == -1 || _refCursor.isNull(_cursorIndexOfDiscountPercentage)) {
                  _tmpDiscountPercentage = null;
                } else {
                  _tmpDiscountPercentage = _refCursor.getFloat(_cursorIndexOfDiscountPercentage);
                }
                final Double _tmpTotalDiscountAmount;
                if (_cursorIndexOfTotalDiscountAmount == -1 || _refCursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
                  _tmpTotalDiscountAmount = null;
                } else {
                  _tmpTotalDiscountAmount = _refCursor.getDouble(_cursorIndexOfTotalDiscountAmount);
                }
                final String _tmpOtherCharges;
                if (_cursorIndexOfOtherCharges == -1 || _refCursor.isNull(_cursorIndexOfOtherCharges)) {
                  _tmpOtherCharges = null;
                } else {
                  _tmpOtherCharges = _refCursor.getString(_cursorIndexOfOtherCharges);
                }
                final String _tmpPdfFileName;
                if (_cursorIndexOfPdfFileName == -1 || _refCursor.isNull(_cursorIndexOfPdfFileName)) {
                  _tmpPdfFileName = null;
                } else {
                  _tmpPdfFileName = _refCursor.getString(_cursorIndexOfPdfFileName);
                }
                final String _tmpPdfFileUrl;
                if (_cursorIndexOfPdfFileUrl == -1 || _refCursor.isNull(_cursorIndexOfPdfFileUrl)) {
                  _tmpPdfFileUrl = null;
                } else {
                  _tmpPdfFileUrl = _refCursor.getString(_cursorIndexOfPdfFileUrl);
                }
                final String _tmpStatus;
                if (_cursorIndexOfStatus == -1 || _refCursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _refCursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpStatusText;
                if (_cursorIndexOfStatusText == -1 || _refCursor.isNull(_cursorIndexOfStatusText)) {
                  _tmpStatusText = null;
                } else {
                  _tmpStatusText = _refCursor.getString(_cursorIndexOfStatusText);
                }
                final String _tmpStatusAttachment;
                if (_cursorIndexOfStatusAttachment == -1 || _refCursor.isNull(_cursorIndexOfStatusAttachment)) {
                  _tmpStatusAttachment = null;
                } else {
                  _tmpStatusAttachment = _refCursor.getString(_cursorIndexOfStatusAttachment);
                }
                final Long _tmpStatusUpdatedById;
                if (_cursorIndexOfStatusUpdatedById == -1 || _refCursor.isNull(_cursorIndexOfStatusUpdatedById)) {
                  _tmpStatusUpdatedById = null;
                } else {
                  _tmpStatusUpdatedById = _refCursor.getLong(_cursorIndexOfStatusUpdatedById);
                }
                final Long _tmpQuotationDate;
                if (_cursorIndexOfQuotationDate == -1 || _refCursor.isNull(_cursorIndexOfQuotationDate)) {
                  _tmpQuotationDate = null;
                } else {
                  _tmpQuotationDate = _refCursor.getLong(_cursorIndexOfQuotationDate);
                }
                final Long _tmpFollowupDate;
                if (_cursorIndexOfFollowupDate == -1 || _refCursor.isNull(_cursorIndexOfFollowupDate)) {
                  _tmpFollowupDate = null;
                } else {
                  _tmpFollowupDate = _refCursor.getLong(_cursorIndexOfFollowupDate);
                }
                final Byte _tmpIsArchived;
                if (_cursorIndexOfIsArchived == -1 || _refCursor.isNull(_cursorIndexOfIsArchived)) {
                  _tmpIsArchived = null;
                } else {
                  // Values outside the byte range wrap in the same way as in the id lookup.
                  _tmpIsArchived = (byte) (_refCursor.getShort(_cursorIndexOfIsArchived));
                }
                final String _tmpArchivedInfo;
                if (_cursorIndexOfArchivedInfo == -1 || _refCursor.isNull(_cursorIndexOfArchivedInfo)) {
                  _tmpArchivedInfo = null;
                } else {
                  _tmpArchivedInfo = _refCursor.getString(_cursorIndexOfArchivedInfo);
                }
                final String _tmpQuotationSettings;
                if (_cursorIndexOfQuotationSettings == -1 || _refCursor.isNull(_cursorIndexOfQuotationSettings)) {
                  _tmpQuotationSettings = null;
                } else {
                  _tmpQuotationSettings = _refCursor.getString(_cursorIndexOfQuotationSettings);
                }
                final String _tmpTermsJson;
                if (_cursorIndexOfTermsJson == -1 || _refCursor.isNull(_cursorIndexOfTermsJson)) {
                  _tmpTermsJson = null;
                } else {
                  _tmpTermsJson = _refCursor.getString(_cursorIndexOfTermsJson);
                }
                final Integer _tmpIsLumpsumAmount;
                if (_cursorIndexOfIsLumpsumAmount == -1 || _refCursor.isNull(_cursorIndexOfIsLumpsumAmount)) {
                  _tmpIsLumpsumAmount = null;
                } else {
                  _tmpIsLumpsumAmount = _refCursor.getInt(_cursorIndexOfIsLumpsumAmount);
                }
                final String _tmpReferenceName;
                if (_cursorIndexOfReferenceName == -1 || _refCursor.isNull(_cursorIndexOfReferenceName)) {
                  _tmpReferenceName = null;
                } else {
                  _tmpReferenceName = _refCursor.getString(_cursorIndexOfReferenceName);
                }
                final String _tmpSalesPersonName;
                if (_cursorIndexOfSalesPersonName == -1 || _refCursor.isNull(_cursorIndexOfSalesPersonName)) {
                  _tmpSalesPersonName = null;
                } else {
                  _tmpSalesPersonName = _refCursor.getString(_cursorIndexOfSalesPersonName);
                }
                final Integer _tmpIsTemplate;
                if (_cursorIndexOfIsTemplate == -1 || _refCursor.isNull(_cursorIndexOfIsTemplate)) {
                  _tmpIsTemplate = null;
                } else {
                  _tmpIsTemplate = _refCursor.getInt(_cursorIndexOfIsTemplate);
                }
                final Integer _tmpIsQuotation;
                if (_cursorIndexOfIsQuotation == -1 || _refCursor.isNull(_cursorIndexOfIsQuotation)) {
                  _tmpIsQuotation = null;
                } else {
                  _tmpIsQuotation = _refCursor.getInt(_cursorIndexOfIsQuotation);
                }
                final Integer _tmpIsBudget;
                if (_cursorIndexOfIsBudget == -1 || _refCursor.isNull(_cursorIndexOfIsBudget)) {
                  _tmpIsBudget = null;
                } else {
                  _tmpIsBudget = _refCursor.getInt(_cursorIndexOfIsBudget);
                }
                final Byte _tmpIsDeleted;
                // The nested checks reach the same result as the combined tests used for the other
                // columns: null when the column is absent or NULL.
                if (_cursorIndexOfIsDeleted == -1) {
                  _tmpIsDeleted = null;
                } else {
                  if (_refCursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                  } else {
                    _tmpIsDeleted = (byte) (_refCursor.getShort(_cursorIndexOfIsDeleted));
                  }
                }
                final Long _tmpCreatedAt;
                if (_cursorIndexOfCreatedAt == -1 || _refCursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _refCursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Long _tmpUpdatedAt;
                if (_cursorIndexOfUpdatedAt == -1 || _refCursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _refCursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpDeletedAt;
                if (_cursorIndexOfDeletedAt == -1 || _refCursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = _refCursor.getLong(_cursorIndexOfDeletedAt);
                }
                // Built from the same 39 positional values as in getPurchaseOrderDetailById.
                // Absent columns contribute null, or 0 for id.
                _item = new QuotationEntity(_tmpId,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsLumpsumAmount,_tmpReferenceName,_tmpSalesPersonName,_tmpIsTemplate,_tmpIsQuotation,_tmpIsBudget,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              } else {
                // When every quotation column is absent or NULL, the item is null. The row still
                // yields a PurchaseOrderWithCustomer carrying whatever customer and salesperson
                // were found.
                _item = null;
              }
              final CustomerEntity _tmpCustomer;
              final Long _tmpKey_2;
              if (_refCursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _refCursor.getLong(_cursorIndexOfCustomerId);
              }
              if (_tmpKey_2 != null) {
                // Returns the entity loaded by the fetch helper, or null when no customer row has
                // that id.
                _tmpCustomer = _collectionCustomer.get(_tmpKey_2);
              } else {
                _tmpCustomer = null;
              }
              final SalespersonEntity _tmpSalesperson;
              final Long _tmpKey_3;
              if (_refCursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _refCursor.getLong(_cursorIndexOfAssignedToId);
              }
              if (_tmpKey_3 != null) {
                // Same lookup for the salesperson. An assigned_to_id with no salesperson row
                // yields null here.
                _tmpSalesperson = _collectionSalesperson.get(_tmpKey_3);
              } else {
                _tmpSalesperson = null;
              }
              // Pairs the quotation with its related rows in list order, which follows the row
              // order of the caller's query.
              _result.add(new PurchaseOrderWithCustomer(_item,_tmpCustomer,_tmpSalesperson));
            }
            // Reached only after the whole list is built. An exception anywhere above skips this
            // call, and endTransaction rolls back, which changes no data for this read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on success and on failure alike.
            _refCursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs any caller-built query and returns the integer in the first column of its first row. The
  // caller's SQL must put the count there, and an empty result gives null.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The query is passed straight through and no transaction is opened, since a single read
        // needs none.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed. The SupportSQLiteQuery object is neither pooled nor
          // released here.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Reports no type converters. Every column is read and written through the platform's own number
  // and string bindings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in _map with the CustomerEntity whose customer_id equals the key,
  // working in place. Keys with no matching row keep their null value. An empty map returns at
  // once, so no query with an empty IN list is issued.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bind-parameter limit, the keys are split. recursiveFetchLongSparseArray calls
    // this method again on chunks that fit and copies the filled values back. With the usual limit
    // of 999, 1500 keys would run as chunks of 999 and 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // customer_id is selected first, matching the fixed index 0 below. The SELECT order and the
    // index constants 0 to 19 must change together.
    _stringBuilder.append("SELECT `customer_id`,`customer_email`,`customer_name`,`customer_phone_number`,`customer_address_line1`,`customer_address_line2`,`customer_address_line3`,`customer_profile_pic`,`company_name`,`customer_tax_number`,`customer_pan_number`,`customer_status`,`customer_state_code`,`customer_other_info`,`customer_delivery_address`,`customer_added_by`,`customer_is_deleted`,`customer_created_at`,`customer_updated_at`,`customer_deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no other parameters, hence zero plus the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys in the map's internal order, which is ascending by value. Each key goes
    // into the next placeholder from 1 upward.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_id");
      // If the key column is absent, the method returns with every value still null, and the
      // cursor is closed by the finally.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions rely on the explicit SELECT list above rather than on name lookups.
      final int _cursorIndexOfCustomerId = 0;
      final int _cursorIndexOfCustomerEmail = 1;
      final int _cursorIndexOfCustomerName = 2;
      final int _cursorIndexOfCustomerPhoneNumber = 3;
      final int _cursorIndexOfCustomerAddressLine1 = 4;
      final int _cursorIndexOfCustomerAddressLine2 = 5;
      final int _cursorIndexOfCustomerAddressLine3 = 6;
      final int _cursorIndexOfCustomerProfilePic = 7;
      final int _cursorIndexOfCompanyName = 8;
      final int _cursorIndexOfCustomerTaxNumber = 9;
      final int _cursorIndexOfCustomerPanNumber = 10;
      final int _cursorIndexOfCustomerStatus = 11;
      final int _cursorIndexOfCustomerStateCode = 12;
      final int _cursorIndexOfCustomerOtherInfo = 13;
      final int _cursorIndexOfCustomerDeliveryAddress = 14;
      final int _cursorIndexOfCustomerAddedBy = 15;
      final int _cursorIndexOfCustomerIsDeleted = 16;
      final int _cursorIndexOfCustomerCreatedAt = 17;
      final int _cursorIndexOfCustomerUpdatedAt = 18;
      final int _cursorIndexOfCustomerDeletedAt = 19;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only keys that were requested are stored. The IN clause already limits the rows, so this
        // check just skips anything unexpected.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // Read without a null check because CustomerEntity takes a primitive long for its id.
          _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
          final String _tmpCustomerEmail;
          if (_cursor.isNull(_cursorIndexOfCustomerEmail)) {
            _tmpCustomerEmail = null;
          } else {
            _tmpCustomerEmail = _cursor.getString(_cursorIndexOfCustomerEmail);
          }
          final String _tmpCustomerName;
          if (_cursor.isNull(_cursorIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
          }
          final String _tmpCustomerPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerPhoneNumber)) {
            _tmpCustomerPhoneNumber = null;
          } else {
            _tmpCustomerPhoneNumber = _cursor.getString(_cursorIndexOfCustomerPhoneNumber);
          }
          final String _tmpCustomerAddressLine1;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine1)) {
            _tmpCustomerAddressLine1 = null;
          } else {
            _tmpCustomerAddressLine1 = _cursor.getString(_cursorIndexOfCustomerAddressLine1);
          }
          final String _tmpCustomerAddressLine2;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine2)) {
            _tmpCustomerAddressLine2 = null;
          } else {
            _tmpCustomerAddressLine2 = _cursor.getString(_cursorIndexOfCustomerAddressLine2);
          }
          final String _tmpCustomerAddressLine3;
          if (_cursor.isNull(_cursorIndexOfCustomerAddressLine3)) {
            _tmpCustomerAddressLine3 = null;
          } else {
            _tmpCustomerAddressLine3 = _cursor.getString(_cursorIndexOfCustomerAddressLine3);
          }
          final String _tmpCustomerProfilePic;
          if (_cursor.isNull(_cursorIndexOfCustomerProfilePic)) {
            _tmpCustomerProfilePic = null;
          } else {
            _tmpCustomerProfilePic = _cursor.getString(_cursorIndexOfCustomerProfilePic);
          }
          final String _tmpCompanyName;
          if (_cursor.isNull(_cursorIndexOfCompanyName)) {
            _tmpCompanyName = null;
          } else {
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
          }
          final String _tmpCustomerTaxNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerTaxNumber)) {
            _tmpCustomerTaxNumber = null;
          } else {
            _tmpCustomerTaxNumber = _cursor.getString(_cursorIndexOfCustomerTaxNumber);
          }
          final String _tmpCustomerPanNumber;
          if (_cursor.isNull(_cursorIndexOfCustomerPanNumber)) {
            _tmpCustomerPanNumber = null;
          } else {
            _tmpCustomerPanNumber = _cursor.getString(_cursorIndexOfCustomerPanNumber);
          }
          final String _tmpCustomerStatus;
          if (_cursor.isNull(_cursorIndexOfCustomerStatus)) {
            _tmpCustomerStatus = null;
          } else {
            _tmpCustomerStatus = _cursor.getString(_cursorIndexOfCustomerStatus);
          }
          final String _tmpCustomerStateCode;
          if (_cursor.isNull(_cursorIndexOfCustomerStateCode)) {
            _tmpCustomerStateCode = null;
          } else {
            _tmpCustomerStateCode = _cursor.getString(_cursorIndexOfCustomerStateCode);
          }
          final String _tmpCustomerOtherInfo;
          if (_cursor.isNull(_cursorIndexOfCustomerOtherInfo)) {
            _tmpCustomerOtherInfo = null;
          } else {
            _tmpCustomerOtherInfo = _cursor.getString(_cursorIndexOfCustomerOtherInfo);
          }
          final String _tmpCustomerDeliveryAddress;
          if (_cursor.isNull(_cursorIndexOfCustomerDeliveryAddress)) {
            _tmpCustomerDeliveryAddress = null;
          } else {
            _tmpCustomerDeliveryAddress = _cursor.getString(_cursorIndexOfCustomerDeliveryAddress);
          }
          final Long _tmpCustomerAddedBy;
          if (_cursor.isNull(_cursorIndexOfCustomerAddedBy)) {
            _tmpCustomerAddedBy = null;
          } else {
            _tmpCustomerAddedBy = _cursor.getLong(_cursorIndexOfCustomerAddedBy);
          }
          final Byte _tmpCustomerIsDeleted;
          if (_cursor.isNull(_cursorIndexOfCustomerIsDeleted)) {
            _tmpCustomerIsDeleted = null;
          } else {
            // Narrowed through getShort to a Byte, in the same way as the quotation flags.
            _tmpCustomerIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfCustomerIsDeleted));
          }
          final Long _tmpCustomerCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCustomerCreatedAt)) {
            _tmpCustomerCreatedAt = null;
          } else {
            _tmpCustomerCreatedAt = _cursor.getLong(_cursorIndexOfCustomerCreatedAt);
          }
          final Long _tmpCustomerUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfCustomerUpdatedAt)) {
            _tmpCustomerUpdatedAt = null;
          } else {
            _tmpCustomerUpdatedAt = _cursor.getLong(_cursorIndexOfCustomerUpdatedAt);
          }
          final Long _tmpCustomerDeletedAt;
          if (_cursor.isNull(_cursorIndexOfCustomerDeletedAt)) {
            _tmpCustomerDeletedAt = null;
          } else {
            _tmpCustomerDeletedAt = _cursor.getLong(_cursorIndexOfCustomerDeletedAt);
          }
          // Positional constructor. The argument order must match CustomerEntity's parameters and
          // the SELECT list above.
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhoneNumber,_tmpCustomerAddressLine1,_tmpCustomerAddressLine2,_tmpCustomerAddressLine3,_tmpCustomerProfilePic,_tmpCompanyName,_tmpCustomerTaxNumber,_tmpCustomerPanNumber,_tmpCustomerStatus,_tmpCustomerStateCode,_tmpCustomerOtherInfo,_tmpCustomerDeliveryAddress,_tmpCustomerAddedBy,_tmpCustomerIsDeleted,_tmpCustomerCreatedAt,_tmpCustomerUpdatedAt,_tmpCustomerDeletedAt);
          // Overwrites the null placeholder for this key. If two rows shared one customer_id, the
          // later row would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed whether the loop finishes or a read throws. No pooled statement is released here.
      _cursor.close();
    }
  }

  // Same algorithm as the customer helper, applied to the salesperson table keyed by sp_id. It is
  // matched against each quotation's assigned_to_id.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Chunks keys that exceed the bind limit exactly as the customer helper does, by calling
    // itself again for each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // sp_id comes first, matching index 0. This list has 18 columns, so the index constants below
    // run from 0 to 17.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      // Binds each requested salesperson id in ascending key order, one placeholder each.
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sp_id");
      // An absent sp_id column leaves every salesperson value null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSpId = 0;
      final int _cursorIndexOfSpEmail = 1;
      final int _cursorIndexOfSpName = 2;
      final int _cursorIndexOfSpPhoneNumber = 3;
      final int _cursorIndexOfSpAddressLine1 = 4;
      final int _cursorIndexOfSpAddressLine2 = 5;
      final int _cursorIndexOfSpAddressLine3 = 6;
      final int _cursorIndexOfSpProfilePic = 7;
      final int _cursorIndexOfSpDesignation = 8;
      final int _cursorIndexOfSpParentId = 9;
      final int _cursorIndexOfSpPlanId = 10;
      final int _cursorIndexOfSpStatus = 11;
      final int _cursorIndexOfRegionCode = 12;
      final int _cursorIndexOfSpIsAdmin = 13;
      final int _cursorIndexOfSpIsDeleted = 14;
      final int _cursorIndexOfSpCreatedAt = 15;
      final int _cursorIndexOfSpUpdatedAt = 16;
      final int _cursorIndexOfSpDeletedAt = 17;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final SalespersonEntity _item_1;
          final long _tmpSpId;
          _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
          final String _tmpSpEmail;
          if (_cursor.isNull(_cursorIndexOfSpEmail)) {
            _tmpSpEmail = null;
          } else {
            _tmpSpEmail = _cursor.getString(_cursorIndexOfSpEmail);
          }
          final String _tmpSpName;
          if (_cursor.isNull(_cursorIndexOfSpName)) {
            _tmpSpName = null;
          } else {
            _tmpSpName = _cursor.getString(_cursorIndexOfSpName);
          }
          final String _tmpSpPhoneNumber;
          if (_cursor.isNull(_cursorIndexOfSpPhoneNumber)) {
            _tmpSpPhoneNumber = null;
          } else {
            _tmpSpPhoneNumber = _cursor.getString(_cursorIndexOfSpPhoneNumber);
          }
          final String _tmpSpAddressLine1;
          if (_cursor.isNull(_cursorIndexOfSpAddressLine1)) {
            _tmpSpAddressLine1 = null;
          } else {
            _tmpSpAddressLine1 = _cursor.getString(_cursorIndexOfSpAddressLine1);
          }
          final String _tmpSpAddressLine2;
          if (_cursor.isNull(_cursorIndexOfSpAddressLine2)) {
            _tmpSpAddressLine2 = null;
          } else {
            _tmpSpAddressLine2 = _cursor.getString(_cursorIndexOfSpAddressLine2);
          }
          final String _tmpSpAddressLine3;
          if (_cursor.isNull(_cursorIndexOfSpAddressLine3)) {
            _tmpSpAddressLine3 = null;
          } else {
            _tmpSpAddressLine3 = _cursor.getString(_cursorIndexOfSpAddressLine3);
          }
          final String _tmpSpProfilePic;
          if (_cursor.isNull(_cursorIndexOfSpProfilePic)) {
            _tmpSpProfilePic = null;
          } else {
            _tmpSpProfilePic = _cursor.getString(_cursorIndexOfSpProfilePic);
          }
          final String _tmpSpDesignation;
          if (_cursor.isNull(_cursorIndexOfSpDesignation)) {
            _tmpSpDesignation = null;
          } else {
            _tmpSpDesignation = _cursor.getString(_cursorIndexOfSpDesignation);
          }
          final Long _tmpSpParentId;
          if (_cursor.isNull(_cursorIndexOfSpParentId)) {
            _tmpSpParentId = null;
          } else {
            _tmpSpParentId = _cursor.getLong(_cursorIndexOfSpParentId);
          }
          final Integer _tmpSpPlanId;
          if (_cursor.isNull(_cursorIndexOfSpPlanId)) {
            _tmpSpPlanId = null;
          } else {
            // sp_plan_id is read as an Integer with getInt, so larger stored values would not fit.
            _tmpSpPlanId = _cursor.getInt(_cursorIndexOfSpPlanId);
          }
          final String _tmpSpStatus;
          if (_cursor.isNull(_cursorIndexOfSpStatus)) {
            _tmpSpStatus = null;
          } else {
            _tmpSpStatus = _cursor.getString(_cursorIndexOfSpStatus);
          }
          final String _tmpRegionCode;
          if (_cursor.isNull(_cursorIndexOfRegionCode)) {
            _tmpRegionCode = null;
          } else {
            _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
          }
          final Byte _tmpSpIsAdmin;
          if (_cursor.isNull(_cursorIndexOfSpIsAdmin)) {
            _tmpSpIsAdmin = null;
          } else {
            // Admin and deleted flags are narrowed to Byte through getShort, like the other flags
            // in this class.
            _tmpSpIsAdmin = (byte) (_cursor.getShort(_cursorIndexOfSpIsAdmin));
          }
          final Byte _tmpSpIsDeleted;
          if (_cursor.isNull(_cursorIndexOfSpIsDeleted)) {
            _tmpSpIsDeleted = null;
          } else {
            _tmpSpIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfSpIsDeleted));
          }
          final Long _tmpSpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfSpCreatedAt)) {
            _tmpSpCreatedAt = null;
          } else {
            _tmpSpCreatedAt = _cursor.getLong(_cursorIndexOfSpCreatedAt);
          }
          final Long _tmpSpUpdatedAt;
          if (_cursor.isNull(_cursorIndexOfSpUpdatedAt)) {
            _tmpSpUpdatedAt = null;
          } else {
            _tmpSpUpdatedAt = _cursor.getLong(_cursorIndexOfSpUpdatedAt);
          }
          final Long _tmpSpDeletedAt;
          if (_cursor.isNull(_cursorIndexOfSpDeletedAt)) {
            _tmpSpDeletedAt = null;
          } else {
            _tmpSpDeletedAt = _cursor.getLong(_cursorIndexOfSpDeletedAt);
          }
          // Positional constructor following the 18-column SELECT order.
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Replaces the placeholder so the list query's get for this key returns the loaded
          // salesperson.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closed in every case, leaving the map filled only for rows that were read before any
      // failure.
      _cursor.close();
    }
  }
}
