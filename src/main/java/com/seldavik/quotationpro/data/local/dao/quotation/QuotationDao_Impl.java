/*
 * Maps the quotation table to coroutine-style DAO calls on a RoomDatabase. Each public method
 * wraps its SQL in a Callable that CoroutinesRoom.execute runs on a Room executor, and the
 * Continuation is resumed with the result. Writes reuse adapters and shared statements built once
 * in the constructor. Each write runs between beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls it back. Reads map cursor columns by name into
 * QuotationEntity objects. The list query also collects customer_id and assigned_to_id values,
 * loads the matching customer and salesperson rows through the two private fetch helpers, and
 * pairs them with each quotation inside one transaction.
 */
package com.seldavik.quotationpro.data.local.dao.quotation;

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

import com.seldavik.quotationpro.data.model.local.QuotationWithCustomer;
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
 * One instance is tied to one RoomDatabase. Every adapter and shared statement in its fields is
 * created once against that database in the constructor and reused by every later call for the
 * life of this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuotationDao_Impl implements QuotationDao {
  // The database that every statement, query and transaction here runs on. The same object is
  // handed to each adapter and shared statement so they compile their SQL against it.
  private final RoomDatabase __db;

  // Binds all 39 quotation columns for INSERT OR REPLACE. It is used by insertAndReplace, insert
  // and insertAll, so those three share the same conflict rule.
  private final EntityInsertionAdapter<QuotationEntity> __insertionAdapterOfQuotationEntity;

  // Same column list and binding as the field above, but with INSERT OR IGNORE. Only
  // insertOrIgnore uses it.
  private final EntityInsertionAdapter<QuotationEntity> __insertionAdapterOfQuotationEntity_1;

  // Deletes a row by matching only its id column. The other fields of the entity passed in play no
  // part in the match.
  private final EntityDeletionOrUpdateAdapter<QuotationEntity> __deletionAdapterOfQuotationEntity;

  // Rewrites all columns of the row whose id matches the entity. It is used by update.
  private final EntityDeletionOrUpdateAdapter<QuotationEntity> __updateAdapterOfQuotationEntity;

  // Reusable compiled statement for deleting one row by id. It is acquired and released around
  // each deleteQuotationById(long) call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuotationById;

  // Reusable statement with no WHERE clause, used by nukeTable to empty the table.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Runs no SQL itself. It only builds the six statement holders, each of which supplies its SQL
  // through createQuery when Room needs a compiled statement.
  public QuotationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuotationEntity = new EntityInsertionAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict with an existing row, such as a row with the same id, SQLite removes the
        // old row and inserts the new one. Every column ends up with the entity's values,
        // including NULLs. The 39 placeholders follow this column order, and the bind positions
        // below depend on it.
        return "INSERT OR REPLACE INTO `quotation` (`id`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_lumpsum_amount`,`reference_name`,`sales_person_name`,`is_template`,`is_quotation`,`is_budget`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Bind position n fills the nth column named in the query. The id is bound without a null
        // check, as a plain long; for example, id 42 puts 42 at position 1.
        statement.bindLong(1, entity.getId());
        // Every nullable getter below follows this pattern. A null value becomes SQL NULL through
        // bindNull; otherwise the value goes through the bind call for its type. This flag is
        // stored as an integer through bindLong, and both readers bring it back with getInt.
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
        // The terms id text is stored exactly as the entity holds it. Nothing here splits, parses
        // or checks it.
        if (entity.getTermsIds() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTermsIds());
        }
        // The percentage is stored as a double. Both readers later read it with getFloat into a
        // Float. A Float widened to double and narrowed back gives the same value, so 18.5f is
        // stored as 18.5 and read back as 18.5f.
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
        // Amount fields are bound as doubles. Both readers return them through getDouble, so the
        // stored value comes back unchanged.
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
        // Both dates are stored as whatever long the entity holds. No unit or time-zone handling
        // happens here; the readers return the same number.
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
        // The archived flag is widened to long here. Both readers take it back through getShort
        // and a byte cast into a Byte, so a Byte value makes the round trip unchanged.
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
        // The three timestamps are bound as longs, and any one of them may be NULL independently.
        // The readers keep NULL as null rather than turning it into 0.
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
      }
    };
    // Same 39 columns and binding as the REPLACE adapter, but on a conflict SQLite skips the new
    // row and keeps the existing one untouched. A column change must be made in this binder, the
    // REPLACE binder, the update binder and both readers, or the positions drift out of line.
    this.__insertionAdapterOfQuotationEntity_1 = new EntityInsertionAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order matches the REPLACE query exactly, so the binder below can use the same
        // positions 1 to 39.
        return "INSERT OR IGNORE INTO `quotation` (`id`,`is_purchase_order`,`quotation_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`subtotal_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`quotation_date`,`followup_date`,`is_archived`,`archived_info`,`quotation_settings`,`terms_json`,`is_lumpsum_amount`,`reference_name`,`sales_person_name`,`is_template`,`is_quotation`,`is_budget`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Binds position by position exactly as the REPLACE binder does: id unconditionally, then
        // each nullable field as NULL or its typed value.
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
      }
    };
    // Only the id is bound, so an entity carrying just the right id removes the whole row. If no
    // row has that id, nothing is deleted and no error is raised.
    this.__deletionAdapterOfQuotationEntity = new EntityDeletionOrUpdateAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause alone decides the match. No other column is compared.
        return "DELETE FROM `quotation` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfQuotationEntity = new EntityDeletionOrUpdateAdapter<QuotationEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SETs all 39 columns of the row whose id matches. If a constraint fails, OR ABORT stops
        // the statement, and the surrounding transaction rolls back because
        // setTransactionSuccessful is never reached. If no row matches, nothing changes and no row
        // is inserted.
        return "UPDATE OR ABORT `quotation` SET `id` = ?,`is_purchase_order` = ?,`quotation_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`subtotal_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`quotation_date` = ?,`followup_date` = ?,`is_archived` = ?,`archived_info` = ?,`quotation_settings` = ?,`terms_json` = ?,`is_lumpsum_amount` = ?,`reference_name` = ?,`sales_person_name` = ?,`is_template` = ?,`is_quotation` = ?,`is_budget` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuotationEntity entity) {
        // Positions 1 to 39 follow the SET list in order. The first one writes the id back over
        // the id it already has.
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
        // Position 40 fills WHERE id = ? with the same id bound at position 1. An update therefore
        // cannot move a row to another id: entity id 42 gives SET id = 42, and so on, WHERE id =
        // 42.
        statement.bindLong(40, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteQuotationById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single ? is bound with the caller's id on each call, after acquire and before the
        // transaction starts.
        final String _query = "DELETE FROM quotation WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this removes every row in quotation. The table itself and its
        // schema stay in place.
        final String _query = "DELETE FROM quotation";
        return _query;
      }
    };
  }

  // Resumes with the row id of the inserted row. The true flag tells CoroutinesRoom to run the
  // callable as a write on Room's transaction executor; the read methods that pass false use the
  // query executor.
  @Override
  public Object insertAndReplace(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity, executes the statement and returns the row id of
          // the row now holding this quotation.
          final Long _result = __insertionAdapterOfQuotationEntity.insertAndReturnId(data);
          // Marks the transaction for commit. If the insert throws, this line is skipped, and
          // endTransaction in the finally block rolls the insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the row only if it causes no conflict; when it does, the stored row keeps all its old
  // values.
  @Override
  public Object insertOrIgnore(final QuotationEntity data,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // When OR IGNORE skips the row because of a conflict, the platform insert call reports
          // -1 instead of a row id. Callers get -1 rather than the id of the existing row.
          final Long _result = __insertionAdapterOfQuotationEntity_1.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list is written in one transaction, and the adapter binds and executes the REPLACE
  // statement once per element. If any element throws, every earlier insert from this list is
  // rolled back. An empty list runs no statement and commits an empty transaction.
  @Override
  public Object insert(final List<? extends QuotationEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element goes through the REPLACE binder in list order. If two entities share an
          // id, the later one replaces the earlier within the same call.
          __insertionAdapterOfQuotationEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same path as insert: one transaction, REPLACE on conflict, all-or-nothing across the list,
  // Unit on success.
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

  // Deletes by the entity's id inside its own transaction and resumes with Unit, whether or not a
  // row was found.
  @Override
  public Object delete(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and executes the DELETE. It returns the affected row count, which
          // this method drops.
          __deletionAdapterOfQuotationEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every field of the entity over the row with the same id. A missing row leaves the table
  // unchanged and still resumes with Unit.
  @Override
  public Object update(final QuotationEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when no row has the id. This method does
          // not pass that count back.
          __updateAdapterOfQuotationEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the number of rows removed: 0 when no row has the given id, otherwise the count
  // reported by executeUpdateDelete.
  @Override
  public Object deleteQuotationById(final long quotationId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if it is already in use.
        // The outer finally releases it after the transaction ends, so the next call can reuse it
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuotationById.acquire();
        int _argIndex = 1;
        // Binding only sets the parameter value. It is done before beginTransaction because it
        // touches no rows.
        _stmt.bindLong(_argIndex, quotationId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the changed row count, which becomes the method's result
            // once the transaction is marked successful.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuotationById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table inside a transaction and resumes with Unit. The deleted-row count is not
  // returned, and an already empty table simply commits.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Uses the same acquire and release pairing as the single-id delete, so the shared
        // statement goes back to its holder on both success and failure.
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

  // Resumes with the quotation whose id matches, or with null when none does.
  @Override
  public Object getQuotationDetailById(final long quotationId,
      final Continuation<? super QuotationEntity> $completion) {
    final String _sql = "SELECT * FROM quotation WHERE id= ?";
    // Takes a query object from Room's pool with one argument slot. The finally block releases it
    // back to the pool, so it must not be used after the callable returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, quotationId);
    // Passed to execute so that cancelling the calling coroutine can also cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuotationEntity>() {
      @Override
      @Nullable
      public QuotationEntity call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor, since it is read once from the first
        // row only.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The OrThrow lookups fail fast if SELECT * lacks any expected column, rather than
          // silently leaving fields empty as the list reader below does.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPurchaseOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase_order");
          final int _cursorIndexOfQuotationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_number");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_id");
          final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_ids");
          final int _cursorIndexOfTotalTaxPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_percentage");
          final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tax_amount");
          final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "subtotal_amount");
          final int _cursorIndexOfRoundOffAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "round_off_amount");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_type");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_percentage");
          final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_discount_amount");
          final int _cursorIndexOfOtherCharges = CursorUtil.getColumnIndexOrThrow(_cursor, "other_charges");
          final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_name");
          final int _cursorIndexOfPdfFileURL = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_file_url");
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
          // Only the first row is read. An empty result leaves the result null, which is what the
          // caller receives.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read without a null check and becomes a primitive long, matching how the
            // binders store it.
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
            final Float _tmpTotalTaxPercentage;
            if (_cursor.isNull(_cursorIndexOfTotalTaxPercentage)) {
              _tmpTotalTaxPercentage = null;
            } else {
              // Read with getFloat into Float, matching the binders, which write the same
              // percentage as a widened double.
              _tmpTotalTaxPercentage = _cursor.getFloat(_cursorIndexOfTotalTaxPercentage);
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
            final String _tmpPdfFileURL;
            if (_cursor.isNull(_cursorIndexOfPdfFileURL)) {
              _tmpPdfFileURL = null;
            } else {
              _tmpPdfFileURL = _cursor.getString(_cursorIndexOfPdfFileURL);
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
              // The flag was stored through bindLong. Reading it as a short and casting to byte
              // rebuilds the Byte the entity holds.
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
            // The constructor arguments must follow the entity constructor's parameter order. The
            // cursor reads above go by column name, so the table's physical column order does not
            // matter here.
            _result = new QuotationEntity(_tmpId,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTotalTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileURL,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsLumpsumAmount,_tmpReferenceName,_tmpSalesPersonName,_tmpIsTemplate,_tmpIsQuotation,_tmpIsBudget,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the pooled query runs on every exit: a found
          // row, a null result or an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Resumes with the total number of rows in quotation.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM quotation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row holding the count, so the first-row branch returns it, and an
          // empty table gives 0.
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

  // Builds the SQL on each call with one placeholder per list element. For [3, 7, 11] it runs
  // DELETE FROM quotation where id in (?,?,?) with 3, 7 and 11 bound in order.
  @Override
  public Object deleteQuotationById(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM quotation where id in (");
        final int _inputSize = idList.size();
        // appendPlaceholders writes the comma-separated ? marks, one per element of idList,
        // between the parentheses appended around it.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A fresh statement is compiled on each call because the number of placeholders depends on
        // the list size, so one shared statement cannot serve every call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element is bound as SQL NULL. In SQL, NULL never compares equal in an IN list,
          // so it matches no row. A duplicate id simply matches the same row again.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after all values are bound. The delete either removes every
        // listed row that exists or, on an exception, none of them.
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

  // Runs a caller-built query and resumes with one QuotationWithCustomer per result row. The true
  // flag keeps the main query and both relation queries inside one transaction, so the customers
  // and salespeople loaded match the rows being read.
  @Override
  public Object getQuotationListData(final SupportSQLiteQuery query,
      final Continuation<? super List<QuotationWithCustomer>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<QuotationWithCustomer>>() {
      @Override
      @NonNull
      public List<QuotationWithCustomer> call() throws Exception {
        // The transaction is opened even though this method only reads, so that the relation
        // queries see the same database state as the main query.
        __db.beginTransaction();
        try {
          // The cursor is walked twice: once to collect keys, once to build results. The true flag
          // lets DBUtil copy the rows into memory when needed so the second pass can rewind.
          final Cursor _cursor = DBUtil.query(__db, query, true, null);
          try {
            // getColumnIndex returns -1 for a column the caller's query does not select, and does
            // not throw. The builders below then leave that field null, or 0 for id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfIsPurchaseOrder = CursorUtil.getColumnIndex(_cursor, "is_purchase_order");
            final int _cursorIndexOfQuotationNumber = CursorUtil.getColumnIndex(_cursor, "quotation_number");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndex(_cursor, "template_id");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndex(_cursor, "business_id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(_cursor, "customer_id");
            final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndex(_cursor, "assigned_to_id");
            final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndex(_cursor, "terms_ids");
            final int _cursorIndexOfTotalTaxPercentage = CursorUtil.getColumnIndex(_cursor, "tax_percentage");
            final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "total_tax_amount");
            final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndex(_cursor, "subtotal_amount");
            final int _cursorIndexOfRoundOffAmount = CursorUtil.getColumnIndex(_cursor, "round_off_amount");
            final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "total_amount");
            final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndex(_cursor, "discount_type");
            final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndex(_cursor, "discount_percentage");
            final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "total_discount_amount");
            final int _cursorIndexOfOtherCharges = CursorUtil.getColumnIndex(_cursor, "other_charges");
            final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndex(_cursor, "pdf_file_name");
            final int _cursorIndexOfPdfFileURL = CursorUtil.getColumnIndex(_cursor, "pdf_file_url");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndex(_cursor, "status_text");
            final int _cursorIndexOfStatusAttachment = CursorUtil.getColumnIndex(_cursor, "status_attachment");
            final int _cursorIndexOfStatusUpdatedById = CursorUtil.getColumnIndex(_cursor, "status_updated_by_id");
            final int _cursorIndexOfQuotationDate = CursorUtil.getColumnIndex(_cursor, "quotation_date");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndex(_cursor, "followup_date");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndex(_cursor, "is_archived");
            final int _cursorIndexOfArchivedInfo = CursorUtil.getColumnIndex(_cursor, "archived_info");
            final int _cursorIndexOfQuotationSettings = CursorUtil.getColumnIndex(_cursor, "quotation_settings");
            final int _cursorIndexOfTermsJson = CursorUtil.getColumnIndex(_cursor, "terms_json");
            final int _cursorIndexOfIsLumpsumAmount = CursorUtil.getColumnIndex(_cursor, "is_lumpsum_amount");
            final int _cursorIndexOfReferenceName = CursorUtil.getColumnIndex(_cursor, "reference_name");
            final int _cursorIndexOfSalesPersonName = CursorUtil.getColumnIndex(_cursor, "sales_person_name");
            final int _cursorIndexOfIsTemplate = CursorUtil.getColumnIndex(_cursor, "is_template");
            final int _cursorIndexOfIsQuotation = CursorUtil.getColumnIndex(_cursor, "is_quotation");
            final int _cursorIndexOfIsBudget = CursorUtil.getColumnIndex(_cursor, "is_budget");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "is_deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deleted_at");
            // Both maps are keyed by id and start with null values. The first pass adds keys only,
            // and the fetch helpers later replace each null with the loaded entity.
            final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
            final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
            // First pass: collect the distinct keys. Rows with customer_id values 5, 5, 9 and NULL
            // give the customer keys {5, 9}; NULL is skipped and the repeated 5 collapses into one
            // key.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              if (_tmpKey != null) {
                _collectionCustomer.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfAssignedToId);
              }
              if (_tmpKey_1 != null) {
                _collectionSalesperson.put(_tmpKey_1, null);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Both fetches run before any result object is built. Each fills its map in place, and
            // ids with no matching customer or salesperson row keep a null value.
            __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_collectionCustomer);
            __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_collectionSalesperson);
            // Sized to the cursor's row count, because each row adds exactly one element.
            final List<QuotationWithCustomer> _result = new ArrayList<QuotationWithCustomer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              // Even when the entity stays null, the row still yields a list entry below, pairing
              // the null entity with whatever customer and salesperson its key columns point to.
              final QuotationEntity _item;
              // A row without any quotation column value yields a null entity.
              if (!(_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId))
                  || !(_cursorIndexOfIsPurchaseOrder == -1 || _cursor.isNull(_cursorIndexOfIsPurchaseOrder))
                  || !(_cursorIndexOfQuotationNumber == -1 || _cursor.isNull(_cursorIndexOfQuotationNumber))
                  || !(_cursorIndexOfTemplateId == -1 || _cursor.isNull(_cursorIndexOfTemplateId))
                  || !(_cursorIndexOfBusinessId == -1 || _cursor.isNull(_cursorIndexOfBusinessId))
                  || !(_cursorIndexOfCustomerId == -1 || _cursor.isNull(_cursorIndexOfCustomerId))
                  || !(_cursorIndexOfAssignedToId == -1 || _cursor.isNull(_cursorIndexOfAssignedToId))
                  || !(_cursorIndexOfTermsIds == -1 || _cursor.isNull(_cursorIndexOfTermsIds))
                  || !(_cursorIndexOfTotalTaxPercentage == -1 || _cursor.isNull(_cursorIndexOfTotalTaxPercentage))
                  || !(_cursorIndexOfTotalTaxAmount == -1 || _cursor.isNull(_cursorIndexOfTotalTaxAmount))
                  || !(_cursorIndexOfSubTotalAmount == -1 || _cursor.isNull(_cursorIndexOfSubTotalAmount))
                  || !(_cursorIndexOfRoundOffAmount == -1 || _cursor.isNull(_cursorIndexOfRoundOffAmount))
                  || !(_cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount))
                  || !(_cursorIndexOfDiscountType == -1 || _cursor.isNull(_cursorIndexOfDiscountType))
                  || !(_cursorIndexOfDiscountPercentage == -1 || _cursor.isNull(_cursorIndexOfDiscountPercentage))
                  || !(_cursorIndexOfTotalDiscountAmount == -1 || _cursor.isNull(_cursorIndexOfTotalDiscountAmount))
                  || !(_cursorIndexOfOtherCharges == -1 || _cursor.isNull(_cursorIndexOfOtherCharges))
                  || !(_cursorIndexOfPdfFileName == -1 || _cursor.isNull(_cursorIndexOfPdfFileName))
                  || !(_cursorIndexOfPdfFileURL == -1 || _cursor.isNull(_cursorIndexOfPdfFileURL))
                  || !(_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus))
                  || !(_cursorIndexOfStatusText == -1 || _cursor.isNull(_cursorIndexOfStatusText))
                  || !(_cursorIndexOfStatusAttachment == -1 || _cursor.isNull(_cursorIndexOfStatusAttachment))
                  || !(_cursorIndexOfStatusUpdatedById == -1 || _cursor.isNull(_cursorIndexOfStatusUpdatedById))
                  || !(_cursorIndexOfQuotationDate == -1 || _cursor.isNull(_cursorIndexOfQuotationDate))
                  || !(_cursorIndexOfFollowupDate == -1 || _cursor.isNull(_cursorIndexOfFollowupDate))
                  || !(_cursorIndexOfIsArchived == -1 || _cursor.isNull(_cursorIndexOfIsArchived))
                  || !(_cursorIndexOfArchivedInfo == -1 || _cursor.isNull(_cursorIndexOfArchivedInfo))
                  || !(_cursorIndexOfQuotationSettings == -1 || _cursor.isNull(_cursorIndexOfQuotationSettings))
                  || !(_cursorIndexOfTermsJson == -1 || _cursor.isNull(_cursorIndexOfTermsJson))
                  || !(_cursorIndexOfIsLumpsumAmount == -1 || _cursor.isNull(_cursorIndexOfIsLumpsumAmount))
                  || !(_cursorIndexOfReferenceName == -1 || _cursor.isNull(_cursorIndexOfReferenceName))
                  || !(_cursorIndexOfSalesPersonName == -1 || _cursor.isNull(_cursorIndexOfSalesPersonName))
                  || !(_cursorIndexOfIsTemplate == -1 || _cursor.isNull(_cursorIndexOfIsTemplate))
                  || !(_cursorIndexOfIsQuotation == -1 || _cursor.isNull(_cursorIndexOfIsQuotation))
                  || !(_cursorIndexOfIsBudget == -1 || _cursor.isNull(_cursorIndexOfIsBudget))
                  || !(_cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted))
                  || !(_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt))
                  || !(_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt))
                  || !(_cursorIndexOfDeletedAt == -1 || _cursor.isNull(_cursorIndexOfDeletedAt))) {
                final long _tmpId;
                // When the query does not select id, the id falls back to 0, since it is a
                // primitive long and cannot be null.
                if (_cursorIndexOfId == -1) {
                  _tmpId = 0;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpIsPurchaseOrder;
                if (_cursorIndexOfIsPurchaseOrder == -1 || _cursor.isNull(_cursorIndexOfIsPurchaseOrder)) {
                  _tmpIsPurchaseOrder = null;
                } else {
                  _tmpIsPurchaseOrder = _cursor.getInt(_cursorIndexOfIsPurchaseOrder);
                }
                final String _tmpQuotationNumber;
                if (_cursorIndexOfQuotationNumber == -1 || _cursor.isNull(_cursorIndexOfQuotationNumber)) {
                  _tmpQuotationNumber = null;
                } else {
                  _tmpQuotationNumber = _cursor.getString(_cursorIndexOfQuotationNumber);
                }
                final Integer _tmpTemplateId;
                if (_cursorIndexOfTemplateId == -1 || _cursor.isNull(_cursorIndexOfTemplateId)) {
                  _tmpTemplateId = null;
                } else {
                  _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
                }
                final Long _tmpBusinessId;
                if (_cursorIndexOfBusinessId == -1 || _cursor.isNull(_cursorIndexOfBusinessId)) {
                  _tmpBusinessId = null;
                } else {
                  _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
                }
                final Long _tmpCustomerId;
                if (_cursorIndexOfCustomerId == -1 || _cursor.isNull(_cursorIndexOfCustomerId)) {
                  _tmpCustomerId = null;
                } else {
                  _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                }
                final Long _tmpAssignedToId;
                if (_cursorIndexOfAssignedToId == -1 || _cursor.isNull(_cursorIndexOfAssignedToId)) {
                  _tmpAssignedToId = null;
                } else {
                  _tmpAssignedToId = _cursor.getLong(_cursorIndexOfAssignedToId);
                }
                final String _tmpTermsIds;
                if (_cursorIndexOfTermsIds == -1 || _cursor.isNull(_cursorIndexOfTermsIds)) {
                  _tmpTermsIds = null;
                } else {
                  _tmpTermsIds = _cursor.getString(_cursorIndexOfTermsIds);
                }
                final Float _tmpTotalTaxPercentage;
                if (_cursorIndexOfTotalTaxPercentage == -1 || _cursor.isNull(_cursorIndexOfTotalTaxPercentage)) {
                  _tmpTotalTaxPercentage = null;
                } else {
                  // Read as float, just as in the single-row reader, so both read paths build
                  // identical entities from the same row.
                  _tmpTotalTaxPercentage = _cursor.getFloat(_cursorIndexOfTotalTaxPercentage);
                }
                final Double _tmpTotalTaxAmount;
                if (_cursorIndexOfTotalTaxAmount == -1 || _cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
                  _tmpTotalTaxAmount = null;
                } else {
                  _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
                }
                final Double _tmpSubTotalAmount;
                if (_cursorIndexOfSubTotalAmount == -1 || _cursor.isNull(_cursorIndexOfSubTotalAmount)) {
                  _tmpSubTotalAmount = null;
                } else {
                  _tmpSubTotalAmount = _cursor.getDouble(_cursorIndexOfSubTotalAmount);
                }
                final Double _tmpRoundOffAmount;
                if (_cursorIndexOfRoundOffAmount == -1 || _cursor.isNull(_cursorIndexOfRoundOffAmount)) {
                  _tmpRoundOffAmount = null;
                } else {
                  _tmpRoundOffAmount = _cursor.getDouble(_cursorIndexOfRoundOffAmount);
                }
                final Double _tmpTotalAmount;
                if (_cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount)) {
                  _tmpTotalAmount = null;
                } else {
                  _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                }
                final String _tmpDiscountType;
                if (_cursorIndexOfDiscountType == -1 || _cursor.isNull(_cursorIndexOfDiscountType)) {
                  _tmpDiscountType = null;
                } else {
                  _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
                }
                final Float _tmpDiscountPercentage;
                if (_cursorIndexOfDiscountPercentage == -1 || _cursor.isNull(_cursorIndexOfDiscountPercentage)) {
                  _tmpDiscountPercentage = null;
                } else {
                  _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfDiscountPercentage);
                }
                final Double _tmpTotalDiscountAmount;
                if (_cursorIndexOfTotalDiscountAmount == -1 || _cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
                  _tmpTotalDiscountAmount = null;
                } else {
                  _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
                }
                final String _tmpOtherCharges;
                if (_cursorIndexOfOtherCharges == -1 || _cursor.isNull(_cursorIndexOfOtherCharges)) {
                  _tmpOtherCharges = null;
                } else {
                  _tmpOtherCharges = _cursor.getString(_cursorIndexOfOtherCharges);
                }
                final String _tmpPdfFileName;
                if (_cursorIndexOfPdfFileName == -1 || _cursor.isNull(_cursorIndexOfPdfFileName)) {
                  _tmpPdfFileName = null;
                } else {
                  _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
                }
                final String _tmpPdfFileURL;
                if (_cursorIndexOfPdfFileURL == -1 || _cursor.isNull(_cursorIndexOfPdfFileURL)) {
                  _tmpPdfFileURL = null;
                } else {
                  _tmpPdfFileURL = _cursor.getString(_cursorIndexOfPdfFileURL);
                }
                final String _tmpStatus;
                if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
                  _tmpStatus = null;
                } else {
                  _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                }
                final String _tmpStatusText;
                if (_cursorIndexOfStatusText == -1 || _cursor.isNull(_cursorIndexOfStatusText)) {
                  _tmpStatusText = null;
                } else {
                  _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
                }
                final String _tmpStatusAttachment;
                if (_cursorIndexOfStatusAttachment == -1 || _cursor.isNull(_cursorIndexOfStatusAttachment)) {
                  _tmpStatusAttachment = null;
                } else {
                  _tmpStatusAttachment = _cursor.getString(_cursorIndexOfStatusAttachment);
                }
                final Long _tmpStatusUpdatedById;
                if (_cursorIndexOfStatusUpdatedById == -1 || _cursor.isNull(_cursorIndexOfStatusUpdatedById)) {
                  _tmpStatusUpdatedById = null;
                } else {
                  _tmpStatusUpdatedById = _cursor.getLong(_cursorIndexOfStatusUpdatedById);
                }
                final Long _tmpQuotationDate;
                if (_cursorIndexOfQuotationDate == -1 || _cursor.isNull(_cursorIndexOfQuotationDate)) {
                  _tmpQuotationDate = null;
                } else {
                  _tmpQuotationDate = _cursor.getLong(_cursorIndexOfQuotationDate);
                }
                final Long _tmpFollowupDate;
                if (_cursorIndexOfFollowupDate == -1 || _cursor.isNull(_cursorIndexOfFollowupDate)) {
                  _tmpFollowupDate = null;
                } else {
                  _tmpFollowupDate = _cursor.getLong(_cursorIndexOfFollowupDate);
                }
                final Byte _tmpIsArchived;
                if (_cursorIndexOfIsArchived == -1 || _cursor.isNull(_cursorIndexOfIsArchived)) {
                  _tmpIsArchived = null;
                } else {
                  _tmpIsArchived = (byte) (_cursor.getShort(_cursorIndexOfIsArchived));
                }
                final String _tmpArchivedInfo;
                if (_cursorIndexOfArchivedInfo == -1 || _cursor.isNull(_cursorIndexOfArchivedInfo)) {
                  _tmpArchivedInfo = null;
                } else {
                  _tmpArchivedInfo = _cursor.getString(_cursorIndexOfArchivedInfo);
                }
                final String _tmpQuotationSettings;
                if (_cursorIndexOfQuotationSettings == -1 || _cursor.isNull(_cursorIndexOfQuotationSettings)) {
                  _tmpQuotationSettings = null;
                } else {
                  _tmpQuotationSettings = _cursor.getString(_cursorIndexOfQuotationSettings);
                }
                final String _tmpTermsJson;
                if (_cursorIndexOfTermsJson == -1 || _cursor.isNull(_cursorIndexOfTermsJson)) {
                  _tmpTermsJson = null;
                } else {
                  _tmpTermsJson = _cursor.getString(_cursorIndexOfTermsJson);
                }
                final Integer _tmpIsLumpsumAmount;
                if (_cursorIndexOfIsLumpsumAmount == -1 || _cursor.isNull(_cursorIndexOfIsLumpsumAmount)) {
                  _tmpIsLumpsumAmount = null;
                } else {
                  _tmpIsLumpsumAmount = _cursor.getInt(_cursorIndexOfIsLumpsumAmount);
                }
                final String _tmpReferenceName;
                if (_cursorIndexOfReferenceName == -1 || _cursor.isNull(_cursorIndexOfReferenceName)) {
                  _tmpReferenceName = null;
                } else {
                  _tmpReferenceName = _cursor.getString(_cursorIndexOfReferenceName);
                }
                final String _tmpSalesPersonName;
                if (_cursorIndexOfSalesPersonName == -1 || _cursor.isNull(_cursorIndexOfSalesPersonName)) {
                  _tmpSalesPersonName = null;
                } else {
                  _tmpSalesPersonName = _cursor.getString(_cursorIndexOfSalesPersonName);
                }
                final Integer _tmpIsTemplate;
                if (_cursorIndexOfIsTemplate == -1 || _cursor.isNull(_cursorIndexOfIsTemplate)) {
                  _tmpIsTemplate = null;
                } else {
                  _tmpIsTemplate = _cursor.getInt(_cursorIndexOfIsTemplate);
                }
                final Integer _tmpIsQuotation;
                if (_cursorIndexOfIsQuotation == -1 || _cursor.isNull(_cursorIndexOfIsQuotation)) {
                  _tmpIsQuotation = null;
                } else {
                  _tmpIsQuotation = _cursor.getInt(_cursorIndexOfIsQuotation);
                }
                final Integer _tmpIsBudget;
                if (_cursorIndexOfIsBudget == -1 || _cursor.isNull(_cursorIndexOfIsBudget)) {
                  _tmpIsBudget = null;
                } else {
                  _tmpIsBudget = _cursor.getInt(_cursorIndexOfIsBudget);
                }
                final Byte _tmpIsDeleted;
                // Splitting the missing-column and NULL checks into two branches gives the same
                // null result as the combined checks used for the other fields.
                if (_cursorIndexOfIsDeleted == -1) {
                  _tmpIsDeleted = null;
                } else if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                  _tmpIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfIsDeleted));
                }
                final Long _tmpCreatedAt;
                if (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmpCreatedAt = null;
                } else {
                  _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Long _tmpUpdatedAt;
                if (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmpUpdatedAt = null;
                } else {
                  _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpDeletedAt;
                if (_cursorIndexOfDeletedAt == -1 || _cursor.isNull(_cursorIndexOfDeletedAt)) {
                  _tmpDeletedAt = null;
                } else {
                  _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                }
                // Built only when at least one quotation column in this row carries a value.
                // Absent columns arrive as null, or 0 for id.
                _item = new QuotationEntity(_tmpId,_tmpIsPurchaseOrder,_tmpQuotationNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTotalTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileURL,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpQuotationDate,_tmpFollowupDate,_tmpIsArchived,_tmpArchivedInfo,_tmpQuotationSettings,_tmpTermsJson,_tmpIsLumpsumAmount,_tmpReferenceName,_tmpSalesPersonName,_tmpIsTemplate,_tmpIsQuotation,_tmpIsBudget,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              } else {
                _item = null;
              }
              final CustomerEntity _tmpCustomer;
              final Long _tmpKey_2;
              // The key is read again from the current row and looked up in the filled map. get
              // returns null both for an id that had no matching row and for a row with no
              // customer_id.
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              if (_tmpKey_2 != null) {
                _tmpCustomer = _collectionCustomer.get(_tmpKey_2);
              } else {
                _tmpCustomer = null;
              }
              final SalespersonEntity _tmpSalesperson;
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfAssignedToId);
              }
              if (_tmpKey_3 != null) {
                _tmpSalesperson = _collectionSalesperson.get(_tmpKey_3);
              } else {
                _tmpSalesperson = null;
              }
              // The list keeps cursor order. A quotation whose customer or salesperson could not
              // be found still appears, with null in that slot.
              _result.add(new QuotationWithCustomer(_item,_tmpCustomer,_tmpSalesperson));
            }
            // Commits the read-only transaction. Nothing was written, but this lets endTransaction
            // finish without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, and the outer finally ends the
            // transaction even if building a row throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a caller-supplied query and resumes with column 0 of its first row as an Integer. It
  // resumes with null when the query returns no rows or that value is NULL.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // Only the first row and the first column are read, so the caller's query must put the
          // count first. Any further rows or columns are ignored.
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
        }
      }
    }, $completion);
  }

  // Returns an empty list: none of the columns mapped here go through a type converter, since each
  // is bound and read with plain long, double or string calls.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map in place, with each key's value replaced by the customer row whose
  // customer_id equals it. Keys with no matching row keep null, which getQuotationListData turns
  // into a null customer.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // An empty map means no row had a customer_id, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets above SQLite's default limit of 999 bound parameters are handed to RelationUtil,
    // which calls this method back with smaller batches and merges the loaded entities into this
    // map. For example, 2500 keys become batches of 999, 999 and 502.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT names its columns explicitly, in the order the fixed indices below assume.
    _stringBuilder.append("SELECT `customer_id`,`customer_email`,`customer_name`,`customer_phone_number`,`customer_address_line1`,`customer_address_line2`,`customer_address_line3`,`customer_profile_pic`,`company_name`,`customer_tax_number`,`customer_pan_number`,`customer_status`,`customer_state_code`,`customer_other_info`,`customer_delivery_address`,`customer_added_by`,`customer_is_deleted`,`customer_created_at`,`customer_updated_at`,`customer_deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key and no other parameters, so the argument count equals the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order. The IN list matches them regardless of that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no customer_id column, the method returns and leaves every value in the
      // map null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each fixed index equals that column's position in the SELECT list above. Reordering one
      // without the other would read the wrong fields.
      final int _cursorIndexOfCustomerId = 0;
      final int _cursorIndexOfCustomerEmail = 1;
      final int _cursorIndexOfCustomerName = 2;
      final int _cursorIndexOfCustomerPhoneNumber = 3;
      final int _cursorIndexOfCustomerAddressLine1 = 4;
      final int _cursorIndexOfCustomerAddressLine2 = 5;
      final int _cursorIndexOfCustomerAddressLine3 = 6;
      final int _cursorIndexOfCustomerProfilePic = 7;
      final int _cursorIndexOfComanyName = 8;
      final int _cursorIndexOfCustomerTaxNumber = 9;
      final int _cursorIndexOfCustomerPanNumber = 10;
      final int _cursorIndexOfCustomerStatus = 11;
      final int _cursorIndexOfCustomerStateCode = 12;
      final int _cursorIndexOfCustomerOtherInfo = 13;
      final int _cursorIndexOfCusomerDeliveryAddress = 14;
      final int _cursorIndexOfCustomerAddedBy = 15;
      final int _cursorIndexOfCustomerIsDeleted = 16;
      final int _cursorIndexOfCustomerCreatedAt = 17;
      final int _cursorIndexOfCustomerUpdatedAt = 18;
      final int _cursorIndexOfCusomerDeletedAt = 19;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only ids that were requested are stored. put replaces the null placeholder, and if two
        // result rows share an id, the later one wins.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // The customer id is read as a primitive long without a null check. It also equals the
          // map key it is stored under.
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
          final String _tmpCustomerProfilePicURL;
          if (_cursor.isNull(_cursorIndexOfCustomerProfilePic)) {
            _tmpCustomerProfilePicURL = null;
          } else {
            _tmpCustomerProfilePicURL = _cursor.getString(_cursorIndexOfCustomerProfilePic);
          }
          final String _tmpComanyName;
          if (_cursor.isNull(_cursorIndexOfComanyName)) {
            _tmpComanyName = null;
          } else {
            _tmpComanyName = _cursor.getString(_cursorIndexOfComanyName);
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
          final String _tmpCusomerDeliveryAddress;
          if (_cursor.isNull(_cursorIndexOfCusomerDeliveryAddress)) {
            _tmpCusomerDeliveryAddress = null;
          } else {
            _tmpCusomerDeliveryAddress = _cursor.getString(_cursorIndexOfCusomerDeliveryAddress);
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
            // The deleted flag is read as a short and cast to byte to fill the Byte parameter of
            // the customer constructor.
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
          final Long _tmpCusomerDeletedAt;
          if (_cursor.isNull(_cursorIndexOfCusomerDeletedAt)) {
            _tmpCusomerDeletedAt = null;
          } else {
            _tmpCusomerDeletedAt = _cursor.getLong(_cursorIndexOfCusomerDeletedAt);
          }
          // Arguments follow the customer constructor's parameter order, which matches the fixed
          // column indices above.
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhoneNumber,_tmpCustomerAddressLine1,_tmpCustomerAddressLine2,_tmpCustomerAddressLine3,_tmpCustomerProfilePicURL,_tmpComanyName,_tmpCustomerTaxNumber,_tmpCustomerPanNumber,_tmpCustomerStatus,_tmpCustomerStateCode,_tmpCustomerOtherInfo,_tmpCusomerDeliveryAddress,_tmpCustomerAddedBy,_tmpCustomerIsDeleted,_tmpCustomerCreatedAt,_tmpCustomerUpdatedAt,_tmpCusomerDeletedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return when the key column is absent.
      _cursor.close();
    }
  }

  // Same fill-in-place scheme as the customer helper, keyed by sp_id. Salesperson ids with no
  // matching row keep a null value, which becomes a null salesperson in the result list.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Over 999 keys, RelationUtil splits the work into batches under the bound-parameter limit and
    // calls this method back for each batch.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order here sets the fixed indices 0 to 17 used below. Both must change together.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an sp_id column in the result, the map is left unchanged and every salesperson
      // stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sp_id");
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
      final int _cursorIndexOfSpIsadmin = 13;
      final int _cursorIndexOfSpIsDeleted = 14;
      final int _cursorIndexOfSpCreatedAt = 15;
      final int _cursorIndexOfSpUpdatedAt = 16;
      final int _cursorIndexOfSpDeletedAt = 17;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled in. A later row with the same sp_id overwrites the earlier
        // one.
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
          final Byte _tmpSpIsadmin;
          if (_cursor.isNull(_cursorIndexOfSpIsadmin)) {
            _tmpSpIsadmin = null;
          } else {
            // Both flag columns are read as shorts and cast to byte, matching the Byte parameters
            // of the salesperson constructor.
            _tmpSpIsadmin = (byte) (_cursor.getShort(_cursorIndexOfSpIsadmin));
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
          // Arguments follow the salesperson constructor's parameter order, in the same sequence
          // as the SELECT list.
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsadmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
