/*
 * Maps rows of the invoice table to and from InvoiceEntity objects for a Room database. It exposes
 * them as suspend-style calls that take a Continuation and return Object. Writes go through four
 * entity adapters and two shared statements, all built once in the constructor, and each write
 * runs inside a beginTransaction, setTransactionSuccessful, endTransaction block passed to
 * CoroutinesRoom.execute. Reads build entities column by column from a Cursor and turn SQL NULL
 * into Java null. The list query makes two passes over its cursor: the first gathers customer_id
 * and assigned_to_id keys, two private helpers batch-load the matching customer and salesperson
 * rows into LongSparseArray maps, and the second pass pairs each invoice with what was loaded.
 */
package com.seldavik.quotationpro.data.local.dao.delivery_note;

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

import com.seldavik.quotationpro.data.model.local.InvoiceWithCustomer;
import com.seldavik.quotationpro.data.model.local.customer.CustomerEntity;
import com.seldavik.quotationpro.data.model.local.invoice.InvoiceEntity;
import com.seldavik.quotationpro.data.model.local.salesperson.SalespersonEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Keeps only the database plus the adapters and statements built in the constructor. Each public
 * method returns whatever CoroutinesRoom.execute returns, and that call completes the given
 * Continuation with the method's result or its exception.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeliveryNoteDao_Impl implements DeliveryNoteDao {
  // The one database that every adapter, shared statement and query here runs against.
  // Transactions are begun, marked and ended directly on it.
  private final RoomDatabase __db;

  // Inserter with OR REPLACE conflict handling. insertAndReplace, insert and insertAll use it.
  private final EntityInsertionAdapter<InvoiceEntity> __insertionAdapterOfInvoiceEntity;

  // Inserter with OR IGNORE conflict handling, used only by insertOrIgnore. Its bind method
  // matches the one above, so the two differ only in their SQL.
  private final EntityInsertionAdapter<InvoiceEntity> __insertionAdapterOfInvoiceEntity_1;

  // Deletes by id. Only delete uses it.
  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __deletionAdapterOfInvoiceEntity;

  // Rewrites a full row matched by id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> __updateAdapterOfInvoiceEntity;

  // Reusable single-parameter DELETE used by deleteInvoiceById(long). The list overload of that
  // method builds its own SQL instead of using this.
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvoiceById;

  // Reusable DELETE with no WHERE clause, used by nukeTable.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds every adapter and shared statement up front against the same database. Each one only
  // keeps the SQL text from createQuery here and compiles it when first acquired.
  public DeliveryNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous subclass supplies two pieces that must agree: bind copies entity fields into
    // numbered parameters, and createQuery gives the SQL those numbers refer to.
    this.__insertionAdapterOfInvoiceEntity = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The id is a primitive long, so it is bound with no null check and is always written.
        // Positions 1 to 39 follow the column order in createQuery one for one. Adding, dropping
        // or reordering a column means changing both places together, otherwise values land in the
        // wrong columns.
        statement.bindLong(1, entity.getId());
        // isInvoice, isDeliveryNote and isProformaInvoice return Integer. A null becomes SQL NULL.
        // Any other value is unboxed and widened to long, so 1 is stored as 1 and 0 as 0, with no
        // mapping to true or false.
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isDeliveryNote());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isProformaInvoice());
        }
        // Text columns follow the same pattern. A null String binds NULL rather than an empty
        // string, and the reads below turn NULL back into null, so an unset field survives a round
        // trip.
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInvoiceNumber());
        }
        // The template id is widened to long for binding, but both queries read this column back
        // with getInt into an Integer.
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTermsIds());
        }
        // The queries read tax_percentage back with getFloat into a Float. If the entity holds a
        // float, widening it for bindDouble exposes its binary value: 0.1f is stored as
        // 0.10000000149011612. Amounts such as the total tax are read with getDouble instead.
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        // isArchived holds a Byte. It is unboxed to int and then bound as long, so 1 stays 1.
        // Reading back uses getShort followed by a cast to byte, which keeps only the low eight
        // bits: a stored 1 returns 1, but a stored 300 would return 44 (300 minus 256).
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          final int _tmp = entity.isArchived();
          statement.bindLong(30, _tmp);
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getTermsJson());
        }
        // isDeleted takes the same Byte to int path as isArchived, so only stored values from -128
        // to 127 read back unchanged.
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          final int _tmp_1 = entity.isDeleted();
          statement.bindLong(36, _tmp_1);
        }
        // The timestamps, like the three date columns above, are Longs bound as integers. No unit
        // conversion happens here, so whatever number the entity holds is stored unchanged.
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

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite first deletes any existing row that would break a uniqueness or
        // primary-key constraint and then inserts this one. An entity that clashes this way
        // replaces the whole old row, and its null fields become NULL instead of keeping the old
        // values.
        return "INSERT OR REPLACE INTO `invoice` (`id`,`is_invoice`,`is_delivery_note`,`is_proforma_invoice`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The bindings are the same as in the replace adapter; only the conflict clause in createQuery
    // differs. Keep the two bind methods in step, because insertAndReplace and insertOrIgnore
    // write the same 39 columns.
    this.__insertionAdapterOfInvoiceEntity_1 = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // As above, positions 1 to 39 must match the column list of the INSERT OR IGNORE statement
        // below.
        statement.bindLong(1, entity.getId());
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isDeliveryNote());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isProformaInvoice());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInvoiceNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          final int _tmp = entity.isArchived();
          statement.bindLong(30, _tmp);
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          final int _tmp_1 = entity.isDeleted();
          statement.bindLong(36, _tmp_1);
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

      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a constraint clash leaves the existing row untouched, inserts nothing
        // and raises no exception, so all other conflicts pass silently.
        return "INSERT OR IGNORE INTO `invoice` (`id`,`is_invoice`,`is_delivery_note`,`is_proforma_invoice`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes match on id alone and every other field of the entity is ignored. A stale or partly
    // filled InvoiceEntity therefore still deletes the row that has its id.
    this.__deletionAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }
    };
    // Rewrites all 39 columns of the row whose id matches. It binds 40 values: the 39 SET values
    // in the same order as the insert adapters, then the id again for the WHERE clause.
    this.__updateAdapterOfInvoiceEntity = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.isInvoice());
        }
        if (entity.isDeliveryNote() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.isDeliveryNote());
        }
        if (entity.isProformaInvoice() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.isProformaInvoice());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPoNumber());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getInvoiceNumber());
        }
        if (entity.getTemplateId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTemplateId());
        }
        if (entity.getBusinessId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getBusinessId());
        }
        if (entity.getCustomerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getCustomerId());
        }
        if (entity.getAssignedToId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAssignedToId());
        }
        if (entity.getTermsIds() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTermsIds());
        }
        if (entity.getTaxPercentage() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, entity.getTaxPercentage());
        }
        if (entity.getTotalTaxAmount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, entity.getTotalTaxAmount());
        }
        if (entity.getSubTotalAmount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, entity.getSubTotalAmount());
        }
        if (entity.getRoundOffAmount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindDouble(15, entity.getRoundOffAmount());
        }
        if (entity.getTotalAmount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, entity.getTotalAmount());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getDiscountType());
        }
        if (entity.getDiscountPercentage() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getDiscountPercentage());
        }
        if (entity.getTotalDiscountAmount() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getTotalDiscountAmount());
        }
        if (entity.getOtherCharges() == null) {
          statement.bindNull(20);
        } else {
          statement.bindDouble(20, entity.getOtherCharges());
        }
        if (entity.getPdfFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPdfFileName());
        }
        if (entity.getPdfFileUrl() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPdfFileUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getStatus());
        }
        if (entity.getStatusText() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getStatusText());
        }
        if (entity.getStatusAttachment() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStatusAttachment());
        }
        if (entity.getStatusUpdatedById() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getStatusUpdatedById());
        }
        if (entity.getInvoiceDate() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getInvoiceDate());
        }
        if (entity.getFollowupDate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getFollowupDate());
        }
        if (entity.getDueDate() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getDueDate());
        }
        if (entity.isArchived() == null) {
          statement.bindNull(30);
        } else {
          final int _tmp = entity.isArchived();
          statement.bindLong(30, _tmp);
        }
        if (entity.getArchivedInfo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getArchivedInfo());
        }
        if (entity.getDeliveryAddress() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getDeliveryAddress());
        }
        if (entity.getOtherChargesLabel() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getOtherChargesLabel());
        }
        if (entity.getInvoiceSettings() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getInvoiceSettings());
        }
        if (entity.getTermsJson() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getTermsJson());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(36);
        } else {
          final int _tmp_1 = entity.isDeleted();
          statement.bindLong(36, _tmp_1);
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
        // Position 40 feeds WHERE `id` = ?. Because position 1 sets id to this same value, the id
        // itself never changes. For example, an entity with id 42 produces SET id = 42 ... WHERE
        // id = 42, which touches only row 42, or no rows if 42 is absent.
        statement.bindLong(40, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint clash undoes this statement and throws. The exception
        // escapes update before setTransactionSuccessful runs, so endTransaction rolls back the
        // surrounding transaction.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`is_invoice` = ?,`is_delivery_note` = ?,`is_proforma_invoice` = ?,`po_number` = ?,`invoice_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`sub_total_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`invoice_date` = ?,`followup_date` = ?,`due_date` = ?,`is_archived` = ?,`archived_info` = ?,`delivery_address` = ?,`other_charges_label` = ?,`invoice_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
    // A shared statement is compiled once and handed out by acquire. Every acquire must be matched
    // by a release, which is why deleteInvoiceById and nukeTable release in a finally block.
    this.__preparedStmtOfDeleteInvoiceById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // One positional parameter, bound to invoiceId by deleteInvoiceById(long).
        final String _query = "DELETE FROM invoice WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // No WHERE clause, so this removes every row of invoice but leaves the table and its
        // schema in place.
        final String _query = "DELETE FROM invoice";
        return _query;
      }
    };
  }

  // Inserts or replaces one invoice and resumes the continuation with the rowid reported for the
  // insert. The true flag marks the work as a write transaction, so CoroutinesRoom.execute runs
  // the Callable on Room's transaction dispatcher, or directly when a transaction is already open
  // on this thread.
  @Override
  public Object insertAndReplace(final InvoiceEntity data,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // This begin, mark, end-in-finally order is what commits the write. If insertAndReturnId
        // throws, setTransactionSuccessful is never reached, and endTransaction rolls the insert
        // back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the inserted row. With OR REPLACE this
          // is the rowid of the new replacement row, not necessarily the one it displaced.
          final Long _result = __insertionAdapterOfInvoiceEntity.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts one invoice only if doing so causes no constraint clash. The Long result is the new
  // rowid, or -1 when the row was ignored, because Android's executeInsert reports -1 when no row
  // changed. Callers can test for -1 to tell a skipped insert from a new one.
  @Override
  public Object insertOrIgnore(final InvoiceEntity data,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR IGNORE adapter. This is the only method that leaves existing rows
          // untouched on a clash.
          final Long _result = __insertionAdapterOfInvoiceEntity_1.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every entity in the list with the replace adapter inside one transaction, so the batch
  // is all or nothing. If the fifth of ten entities throws, the first four are rolled back as
  // well. An empty list runs no statement and commits an empty transaction.
  @Override
  public Object insert(final List<? extends InvoiceEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The same compiled statement is rebound for each item in list order. If two entities in
          // one list clash on a constraint, the later one's values are what remain.
          __insertionAdapterOfInvoiceEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Has the same body as insert and also uses the replace adapter, not the ignore one, so clashing
  // rows are overwritten rather than skipped.
  @Override
  public Object insertAll(final List<? extends InvoiceEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInvoiceEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row whose id equals data's id inside a transaction. handle returns the number of
  // rows removed, but that count is discarded, so deleting an absent id still completes normally
  // with Unit.
  @Override
  public Object delete(final InvoiceEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInvoiceEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites the row that has data's id. If no row has that id, handle affects zero rows and
  // nothing is inserted, which is how this differs from insertAndReplace.
  @Override
  public Object update(final InvoiceEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInvoiceEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the rows whose id equals invoiceId and resumes with how many were removed. For
  // example, the result is 0 when no row has that id.
  @Override
  public Object deleteInvoiceById(final long invoiceId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. The outer try
        // makes sure it is released even when beginTransaction or the delete throws, so later
        // calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvoiceById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, invoiceId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows affected. That count is boxed to
            // Integer here and becomes the coroutine result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteInvoiceById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the invoice table with one DELETE inside a transaction and resumes with Unit, dropping
  // the row count the statement returns. The customer and salesperson tables read by the relation
  // helpers are not touched.
  @Override
  public Object nukeTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is ignored. An already empty table simply deletes nothing.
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
    }, continuation);
  }

  // Loads one invoice by id and resumes with null when no row matches. The pooled query is
  // acquired and bound before execute and is released in the finally block once the cursor closes.
  // The false flag marks this as a read, so it is not wrapped in a transaction.
  @Override
  public Object getInvoiceDetailById(final long invoiceId,
      final Continuation<? super InvoiceEntity> continuation) {
    // SELECT * returns every column of invoice. All 39 names looked up below must exist, or
    // getColumnIndexOrThrow throws IllegalArgumentException and the read fails.
    final String _sql = "SELECT * FROM invoice WHERE id= ?";
    // The second argument, 1, is the number of bind slots and must match the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InvoiceEntity>() {
      @Override
      @Nullable
      public InvoiceEntity call() throws Exception {
        // The false argument tells DBUtil.query not to copy the cursor, and the null means no
        // cancellation signal is attached to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name rather than assumed from position, so the reads below
          // stay correct whatever order SELECT * returns the columns in.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invoice");
          final int _cursorIndexOfIsDeliveryNote = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delivery_note");
          final int _cursorIndexOfIsProformaInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_proforma_invoice");
          final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "po_number");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_number");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
          final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_to_id");
          final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_ids");
          final int _cursorIndexOfTaxPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_percentage");
          final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_tax_amount");
          final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_total_amount");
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
          final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_date");
          final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndexOrThrow(_cursor, "followup_date");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_date");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archived");
          final int _cursorIndexOfArchivedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_info");
          final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_address");
          final int _cursorIndexOfOtherChargesLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "other_charges_label");
          final int _cursorIndexOfInvoiceSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_settings");
          final int _cursorIndexOfTermsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_json");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final InvoiceEntity _result;
          // moveToFirst is false on an empty cursor, and that is the only path that yields null.
          // If several rows shared the id, only the first would be read and the rest ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read straight into a primitive long with no NULL check, unlike every other
            // column in this method.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpIsInvoice;
            if (_cursor.isNull(_cursorIndexOfIsInvoice)) {
              _tmpIsInvoice = null;
            } else {
              // Integer flags are read with getInt. SQL NULL becomes Java null, so a caller can
              // tell an unset flag from a stored 0.
              _tmpIsInvoice = _cursor.getInt(_cursorIndexOfIsInvoice);
            }
            final Integer _tmpIsDeliveryNote;
            if (_cursor.isNull(_cursorIndexOfIsDeliveryNote)) {
              _tmpIsDeliveryNote = null;
            } else {
              _tmpIsDeliveryNote = _cursor.getInt(_cursorIndexOfIsDeliveryNote);
            }
            final Integer _tmpIsProformaInvoice;
            if (_cursor.isNull(_cursorIndexOfIsProformaInvoice)) {
              _tmpIsProformaInvoice = null;
            } else {
              _tmpIsProformaInvoice = _cursor.getInt(_cursorIndexOfIsProformaInvoice);
            }
            final String _tmpPoNumber;
            if (_cursor.isNull(_cursorIndexOfPoNumber)) {
              _tmpPoNumber = null;
            } else {
              _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
            }
            final String _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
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
              // getFloat narrows the stored double to float, so a stored 12.345678901 comes back
              // as about 12.345679. Amount columns such as total_tax_amount use getDouble and keep
              // full double precision.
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
            final Double _tmpOtherCharges;
            if (_cursor.isNull(_cursorIndexOfOtherCharges)) {
              _tmpOtherCharges = null;
            } else {
              _tmpOtherCharges = _cursor.getDouble(_cursorIndexOfOtherCharges);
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
            final Long _tmpInvoiceDate;
            if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
              _tmpInvoiceDate = null;
            } else {
              _tmpInvoiceDate = _cursor.getLong(_cursorIndexOfInvoiceDate);
            }
            final Long _tmpFollowupDate;
            if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
              _tmpFollowupDate = null;
            } else {
              _tmpFollowupDate = _cursor.getLong(_cursorIndexOfFollowupDate);
            }
            final Long _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
            }
            final Byte _tmpIsArchived;
            if (_cursor.isNull(_cursorIndexOfIsArchived)) {
              _tmpIsArchived = null;
            } else {
              // The flag is read as a short and cast to byte, which keeps the low eight bits: 1
              // reads as 1, 0 as 0, and a stored 300 would read as 44.
              _tmpIsArchived = (byte) (_cursor.getShort(_cursorIndexOfIsArchived));
            }
            final String _tmpArchivedInfo;
            if (_cursor.isNull(_cursorIndexOfArchivedInfo)) {
              _tmpArchivedInfo = null;
            } else {
              _tmpArchivedInfo = _cursor.getString(_cursorIndexOfArchivedInfo);
            }
            final String _tmpDeliveryAddress;
            if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
              _tmpDeliveryAddress = null;
            } else {
              _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
            }
            final String _tmpOtherChargesLabel;
            if (_cursor.isNull(_cursorIndexOfOtherChargesLabel)) {
              _tmpOtherChargesLabel = null;
            } else {
              _tmpOtherChargesLabel = _cursor.getString(_cursorIndexOfOtherChargesLabel);
            }
            final String _tmpInvoiceSettings;
            if (_cursor.isNull(_cursorIndexOfInvoiceSettings)) {
              _tmpInvoiceSettings = null;
            } else {
              _tmpInvoiceSettings = _cursor.getString(_cursorIndexOfInvoiceSettings);
            }
            final String _tmpTermsJson;
            if (_cursor.isNull(_cursorIndexOfTermsJson)) {
              _tmpTermsJson = null;
            } else {
              _tmpTermsJson = _cursor.getString(_cursorIndexOfTermsJson);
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
            // Arguments follow InvoiceEntity's constructor order, which here matches the column
            // order the adapters bind. A change to that constructor must be mirrored here and in
            // the list query below.
            _result = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsDeliveryNote,_tmpIsProformaInvoice,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both calls run even when reading throws, so on every path the cursor is closed and the
          // pooled query goes back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts all rows in invoice. COUNT(*) always yields exactly one row, so the result is the count
  // itself, for example 0 for an empty table or 3 after three inserts.
  @Override
  public Object getRowCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM invoice";
    // Zero bind slots, matching SQL that has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Deletes every row whose id is in the list using one statement inside one transaction, and
  // resumes with Unit without reporting a count. The SQL is built at run time because the number
  // of placeholders depends on the list size. The ids are always bound as parameters and never
  // placed into the SQL text.
  @Override
  public Object deleteInvoiceById(final List<Long> id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Starts from Room's string builder so that only the IN list changes from call to call.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM invoice where id in (");
        final int _inputSize = id.size();
        // appendPlaceholders writes one ? per element, separated by commas. For [3, 8, 15] the SQL
        // becomes DELETE FROM invoice where id in (?,?,?), and for an empty list nothing is
        // appended between the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on the database for each call rather than taken from a shared
        // statement, because its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order. A null element binds NULL, and no id
        // compares equal to NULL in SQL, so a null entry deletes nothing: [3, null] deletes only
        // row 3.
        for (Long _item : id) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // All binding is done before beginTransaction, so a failure while binding throws without
        // ever opening a transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs a caller-supplied query against invoice and returns one InvoiceWithCustomer per result
  // row, each holding the invoice plus the customer and salesperson looked up by customer_id and
  // assigned_to_id. The query may select any subset of the invoice columns; a column it did not
  // select becomes null, or 0 for id. The main query and both lookups run inside one transaction,
  // so they read the same database state.
  @Override
  public Object getInvoiceListData(final SupportSQLiteQuery query,
      final Continuation<? super List<InvoiceWithCustomer>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The flag is true here, unlike the other reads, because the Callable opens its own
    // transaction around three queries.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<InvoiceWithCustomer>>() {
      @Override
      @NonNull
      public List<InvoiceWithCustomer> call() throws Exception {
        // The transaction begins before the cursor opens, so the main query is inside it together
        // with both relation lookups.
        __db.beginTransaction();
        try {
          // The query is used exactly as given. Its SQL and bound arguments come from the caller,
          // and this method adds no filter of its own.
          final Cursor _cursor = DBUtil.query(__db, query, true, null);
          try {
            // getColumnIndex returns -1 for a column the query did not select instead of throwing,
            // because the projection of a caller-supplied query is not known in advance. The
            // second pass checks for -1 before each read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfIsInvoice = CursorUtil.getColumnIndex(_cursor, "is_invoice");
            final int _cursorIndexOfIsDeliveryNote = CursorUtil.getColumnIndex(_cursor, "is_delivery_note");
            final int _cursorIndexOfIsProformaInvoice = CursorUtil.getColumnIndex(_cursor, "is_proforma_invoice");
            final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndex(_cursor, "po_number");
            final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndex(_cursor, "invoice_number");
            final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndex(_cursor, "template_id");
            final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndex(_cursor, "business_id");
            final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndex(_cursor, "customer_id");
            final int _cursorIndexOfAssignedToId = CursorUtil.getColumnIndex(_cursor, "assigned_to_id");
            final int _cursorIndexOfTermsIds = CursorUtil.getColumnIndex(_cursor, "terms_ids");
            final int _cursorIndexOfTaxPercentage = CursorUtil.getColumnIndex(_cursor, "tax_percentage");
            final int _cursorIndexOfTotalTaxAmount = CursorUtil.getColumnIndex(_cursor, "total_tax_amount");
            final int _cursorIndexOfSubTotalAmount = CursorUtil.getColumnIndex(_cursor, "sub_total_amount");
            final int _cursorIndexOfRoundOffAmount = CursorUtil.getColumnIndex(_cursor, "round_off_amount");
            final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndex(_cursor, "total_amount");
            final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndex(_cursor, "discount_type");
            final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndex(_cursor, "discount_percentage");
            final int _cursorIndexOfTotalDiscountAmount = CursorUtil.getColumnIndex(_cursor, "total_discount_amount");
            final int _cursorIndexOfOtherCharges = CursorUtil.getColumnIndex(_cursor, "other_charges");
            final int _cursorIndexOfPdfFileName = CursorUtil.getColumnIndex(_cursor, "pdf_file_name");
            final int _cursorIndexOfPdfFileUrl = CursorUtil.getColumnIndex(_cursor, "pdf_file_url");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
            final int _cursorIndexOfStatusText = CursorUtil.getColumnIndex(_cursor, "status_text");
            final int _cursorIndexOfStatusAttachment = CursorUtil.getColumnIndex(_cursor, "status_attachment");
            final int _cursorIndexOfStatusUpdatedById = CursorUtil.getColumnIndex(_cursor, "status_updated_by_id");
            final int _cursorIndexOfInvoiceDate = CursorUtil.getColumnIndex(_cursor, "invoice_date");
            final int _cursorIndexOfFollowupDate = CursorUtil.getColumnIndex(_cursor, "followup_date");
            final int _cursorIndexOfDueDate = CursorUtil.getColumnIndex(_cursor, "due_date");
            final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndex(_cursor, "is_archived");
            final int _cursorIndexOfArchivedInfo = CursorUtil.getColumnIndex(_cursor, "archived_info");
            final int _cursorIndexOfDeliveryAddress = CursorUtil.getColumnIndex(_cursor, "delivery_address");
            final int _cursorIndexOfOtherChargesLabel = CursorUtil.getColumnIndex(_cursor, "other_charges_label");
            final int _cursorIndexOfInvoiceSettings = CursorUtil.getColumnIndex(_cursor, "invoice_settings");
            final int _cursorIndexOfTermsJson = CursorUtil.getColumnIndex(_cursor, "terms_json");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "is_deleted");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndex(_cursor, "deleted_at");
            // Both maps are keyed by id and start with null values. The first pass only records
            // which ids are needed, and the fetch helpers replace each null with the loaded
            // entity. Because a LongSparseArray keeps each key once, 50 invoices for the same
            // customer produce one bound key and one fetched customer row.
            final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
            final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
            // First pass: only keys are collected here, and no entities are built yet.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              // Rows whose customer_id is NULL add no key, so they never trigger a customer
              // lookup.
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
            // moveToPosition(-1) rewinds to before the first row, so the second loop's moveToNext
            // starts again at row 0. Without it the second pass would see no rows and the result
            // would be an empty list.
            _cursor.moveToPosition(-1);
            // Each helper runs its own query while the transaction is still open and fills the map
            // it is given in place. A key with no matching customer or salesperson row keeps its
            // null value.
            __fetchRelationshipcustomerAscomQuotationproDataModelLocalCustomerCustomerEntity(_collectionCustomer);
            __fetchRelationshipsalespersonAscomQuotationproDataModelLocalSalespersonSalespersonEntity(_collectionSalesperson);
            // The list is sized to the cursor's row count up front, and exactly one element is
            // added for each row below.
            final List<InvoiceWithCustomer> _result = new ArrayList<InvoiceWithCustomer>(_cursor.getCount());
            // Second pass: each row is rebuilt into an InvoiceWithCustomer using the maps the
            // helpers just filled.
            while (_cursor.moveToNext()) {
              final InvoiceEntity _invoice;
              final boolean _cursorIndexIsValidIsNull;
              // Each flag is true when its column is absent from the projection or is NULL in this
              // row. The test below combines all 39 flags.
              _cursorIndexIsValidIsNull = _cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId);
              final boolean _cursorIndexIsValidIsNull_1;
              _cursorIndexIsValidIsNull_1 = _cursorIndexOfIsInvoice == -1 || _cursor.isNull(_cursorIndexOfIsInvoice);
              final boolean _cursorIndexIsValidIsNull_2;
              _cursorIndexIsValidIsNull_2 = _cursorIndexOfIsDeliveryNote == -1 || _cursor.isNull(_cursorIndexOfIsDeliveryNote);
              final boolean _cursorIndexIsValidIsNull_3;
              _cursorIndexIsValidIsNull_3 = _cursorIndexOfIsProformaInvoice == -1 || _cursor.isNull(_cursorIndexOfIsProformaInvoice);
              final boolean _cursorIndexIsValidIsNull_4;
              _cursorIndexIsValidIsNull_4 = _cursorIndexOfPoNumber == -1 || _cursor.isNull(_cursorIndexOfPoNumber);
              final boolean _cursorIndexIsValidIsNull_5;
              _cursorIndexIsValidIsNull_5 = _cursorIndexOfInvoiceNumber == -1 || _cursor.isNull(_cursorIndexOfInvoiceNumber);
              final boolean _cursorIndexIsValidIsNull_6;
              _cursorIndexIsValidIsNull_6 = _cursorIndexOfTemplateId == -1 || _cursor.isNull(_cursorIndexOfTemplateId);
              final boolean _cursorIndexIsValidIsNull_7;
              _cursorIndexIsValidIsNull_7 = _cursorIndexOfBusinessId == -1 || _cursor.isNull(_cursorIndexOfBusinessId);
              final boolean _cursorIndexIsValidIsNull_8;
              _cursorIndexIsValidIsNull_8 = _cursorIndexOfCustomerId == -1 || _cursor.isNull(_cursorIndexOfCustomerId);
              final boolean _cursorIndexIsValidIsNull_9;
              _cursorIndexIsValidIsNull_9 = _cursorIndexOfAssignedToId == -1 || _cursor.isNull(_cursorIndexOfAssignedToId);
              final boolean _cursorIndexIsValidIsNull_10;
              _cursorIndexIsValidIsNull_10 = _cursorIndexOfTermsIds == -1 || _cursor.isNull(_cursorIndexOfTermsIds);
              final boolean _cursorIndexIsValidIsNull_11;
              _cursorIndexIsValidIsNull_11 = _cursorIndexOfTaxPercentage == -1 || _cursor.isNull(_cursorIndexOfTaxPercentage);
              final boolean _cursorIndexIsValidIsNull_12;
              _cursorIndexIsValidIsNull_12 = _cursorIndexOfTotalTaxAmount == -1 || _cursor.isNull(_cursorIndexOfTotalTaxAmount);
              final boolean _cursorIndexIsValidIsNull_13;
              _cursorIndexIsValidIsNull_13 = _cursorIndexOfSubTotalAmount == -1 || _cursor.isNull(_cursorIndexOfSubTotalAmount);
              final boolean _cursorIndexIsValidIsNull_14;
              _cursorIndexIsValidIsNull_14 = _cursorIndexOfRoundOffAmount == -1 || _cursor.isNull(_cursorIndexOfRoundOffAmount);
              final boolean _cursorIndexIsValidIsNull_15;
              _cursorIndexIsValidIsNull_15 = _cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount);
              final boolean _cursorIndexIsValidIsNull_16;
              _cursorIndexIsValidIsNull_16 = _cursorIndexOfDiscountType == -1 || _cursor.isNull(_cursorIndexOfDiscountType);
              final boolean _cursorIndexIsValidIsNull_17;
              _cursorIndexIsValidIsNull_17 = _cursorIndexOfDiscountPercentage == -1 || _cursor.isNull(_cursorIndexOfDiscountPercentage);
              final boolean _cursorIndexIsValidIsNull_18;
              _cursorIndexIsValidIsNull_18 = _cursorIndexOfTotalDiscountAmount == -1 || _cursor.isNull(_cursorIndexOfTotalDiscountAmount);
              final boolean _cursorIndexIsValidIsNull_19;
              _cursorIndexIsValidIsNull_19 = _cursorIndexOfOtherCharges == -1 || _cursor.isNull(_cursorIndexOfOtherCharges);
              final boolean _cursorIndexIsValidIsNull_20;
              _cursorIndexIsValidIsNull_20 = _cursorIndexOfPdfFileName == -1 || _cursor.isNull(_cursorIndexOfPdfFileName);
              final boolean _cursorIndexIsValidIsNull_21;
              _cursorIndexIsValidIsNull_21 = _cursorIndexOfPdfFileUrl == -1 || _cursor.isNull(_cursorIndexOfPdfFileUrl);
              final boolean _cursorIndexIsValidIsNull_22;
              _cursorIndexIsValidIsNull_22 = _cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus);
              final boolean _cursorIndexIsValidIsNull_23;
              _cursorIndexIsValidIsNull_23 = _cursorIndexOfStatusText == -1 || _cursor.isNull(_cursorIndexOfStatusText);
              final boolean _cursorIndexIsValidIsNull_24;
              _cursorIndexIsValidIsNull_24 = _cursorIndexOfStatusAttachment == -1 || _cursor.isNull(_cursorIndexOfStatusAttachment);
              final boolean _cursorIndexIsValidIsNull_25;
              _cursorIndexIsValidIsNull_25 = _cursorIndexOfStatusUpdatedById == -1 || _cursor.isNull(_cursorIndexOfStatusUpdatedById);
              final boolean _cursorIndexIsValidIsNull_26;
              _cursorIndexIsValidIsNull_26 = _cursorIndexOfInvoiceDate == -1 || _cursor.isNull(_cursorIndexOfInvoiceDate);
              final boolean _cursorIndexIsValidIsNull_27;
              _cursorIndexIsValidIsNull_27 = _cursorIndexOfFollowupDate == -1 || _cursor.isNull(_cursorIndexOfFollowupDate);
              final boolean _cursorIndexIsValidIsNull_28;
              _cursorIndexIsValidIsNull_28 = _cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate);
              final boolean _cursorIndexIsValidIsNull_29;
              _cursorIndexIsValidIsNull_29 = _cursorIndexOfIsArchived == -1 || _cursor.isNull(_cursorIndexOfIsArchived);
              final boolean _cursorIndexIsValidIsNull_30;
              _cursorIndexIsValidIsNull_30 = _cursorIndexOfArchivedInfo == -1 || _cursor.isNull(_cursorIndexOfArchivedInfo);
              final boolean _cursorIndexIsValidIsNull_31;
              _cursorIndexIsValidIsNull_31 = _cursorIndexOfDeliveryAddress == -1 || _cursor.isNull(_cursorIndexOfDeliveryAddress);
              final boolean _cursorIndexIsValidIsNull_32;
              _cursorIndexIsValidIsNull_32 = _cursorIndexOfOtherChargesLabel == -1 || _cursor.isNull(_cursorIndexOfOtherChargesLabel);
              final boolean _cursorIndexIsValidIsNull_33;
              _cursorIndexIsValidIsNull_33 = _cursorIndexOfInvoiceSettings == -1 || _cursor.isNull(_cursorIndexOfInvoiceSettings);
              final boolean _cursorIndexIsValidIsNull_34;
              _cursorIndexIsValidIsNull_34 = _cursorIndexOfTermsJson == -1 || _cursor.isNull(_cursorIndexOfTermsJson);
              final boolean _cursorIndexIsValidIsNull_35;
              _cursorIndexIsValidIsNull_35 = _cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted);
              final boolean _cursorIndexIsValidIsNull_36;
              _cursorIndexIsValidIsNull_36 = _cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt);
              final boolean _cursorIndexIsValidIsNull_37;
              _cursorIndexIsValidIsNull_37 = _cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt);
              final boolean _cursorIndexIsValidIsNull_38;
              _cursorIndexIsValidIsNull_38 = _cursorIndexOfDeletedAt == -1 || _cursor.isNull(_cursorIndexOfDeletedAt);
              // The invoice is left null only when all 39 columns are absent or NULL, for example
              // a row in which every invoice column came back NULL. A single non-null column is
              // enough to build an entity, with the remaining fields set to null.
              if ((_cursorIndexIsValidIsNull && _cursorIndexIsValidIsNull_1 && _cursorIndexIsValidIsNull_2 && _cursorIndexIsValidIsNull_3 && _cursorIndexIsValidIsNull_4 && _cursorIndexIsValidIsNull_5 && _cursorIndexIsValidIsNull_6 && _cursorIndexIsValidIsNull_7 && _cursorIndexIsValidIsNull_8 && _cursorIndexIsValidIsNull_9 && _cursorIndexIsValidIsNull_10 && _cursorIndexIsValidIsNull_11 && _cursorIndexIsValidIsNull_12 && _cursorIndexIsValidIsNull_13 && _cursorIndexIsValidIsNull_14 && _cursorIndexIsValidIsNull_15 && _cursorIndexIsValidIsNull_16 && _cursorIndexIsValidIsNull_17 && _cursorIndexIsValidIsNull_18 && _cursorIndexIsValidIsNull_19 && _cursorIndexIsValidIsNull_20 && _cursorIndexIsValidIsNull_21 && _cursorIndexIsValidIsNull_22 && _cursorIndexIsValidIsNull_23 && _cursorIndexIsValidIsNull_24 && _cursorIndexIsValidIsNull_25 && _cursorIndexIsValidIsNull_26 && _cursorIndexIsValidIsNull_27 && _cursorIndexIsValidIsNull_28 && _cursorIndexIsValidIsNull_29 && _cursorIndexIsValidIsNull_30 && _cursorIndexIsValidIsNull_31 && _cursorIndexIsValidIsNull_32 && _cursorIndexIsValidIsNull_33 && _cursorIndexIsValidIsNull_34 && _cursorIndexIsValidIsNull_35 && _cursorIndexIsValidIsNull_36 && _cursorIndexIsValidIsNull_37 && _cursorIndexIsValidIsNull_38)) {
                _invoice = null;
              } else {
                final long _tmpId;
                // An absent id column gives 0 rather than null, because the constructor takes a
                // primitive long. A query that omits id therefore yields invoices whose id is 0.
                if (_cursorIndexOfId == -1) {
                  _tmpId = 0;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                // Every other field gets two checks. Both -1 (not selected) and isNull (selected
                // but NULL) give null; otherwise the value is read with the same getters as
                // getInvoiceDetailById.
                final Integer _tmpIsInvoice;
                if (_cursorIndexOfIsInvoice == -1) {
                  _tmpIsInvoice = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfIsInvoice)) {
                    _tmpIsInvoice = null;
                  } else {
                    _tmpIsInvoice = _cursor.getInt(_cursorIndexOfIsInvoice);
                  }
                }
                final Integer _tmpIsDeliveryNote;
                if (_cursorIndexOfIsDeliveryNote == -1) {
                  _tmpIsDeliveryNote = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfIsDeliveryNote)) {
                    _tmpIsDeliveryNote = null;
                  } else {
                    _tmpIsDeliveryNote = _cursor.getInt(_cursorIndexOfIsDeliveryNote);
                  }
                }
                final Integer _tmpIsProformaInvoice;
                if (_cursorIndexOfIsProformaInvoice == -1) {
                  _tmpIsProformaInvoice = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfIsProformaInvoice)) {
                    _tmpIsProformaInvoice = null;
                  } else {
                    _tmpIsProformaInvoice = _cursor.getInt(_cursorIndexOfIsProformaInvoice);
                  }
                }
                final String _tmpPoNumber;
                if (_cursorIndexOfPoNumber == -1) {
                  _tmpPoNumber = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfPoNumber)) {
                    _tmpPoNumber = null;
                  } else {
                    _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
                  }
                }
                final String _tmpInvoiceNumber;
                if (_cursorIndexOfInvoiceNumber == -1) {
                  _tmpInvoiceNumber = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                    _tmpInvoiceNumber = null;
                  } else {
                    _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
                  }
                }
                final Integer _tmpTemplateId;
                if (_cursorIndexOfTemplateId == -1) {
                  _tmpTemplateId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTemplateId)) {
                    _tmpTemplateId = null;
                  } else {
                    _tmpTemplateId = _cursor.getInt(_cursorIndexOfTemplateId);
                  }
                }
                final Long _tmpBusinessId;
                if (_cursorIndexOfBusinessId == -1) {
                  _tmpBusinessId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                    _tmpBusinessId = null;
                  } else {
                    _tmpBusinessId = _cursor.getLong(_cursorIndexOfBusinessId);
                  }
                }
                final Long _tmpCustomerId;
                if (_cursorIndexOfCustomerId == -1) {
                  _tmpCustomerId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                    _tmpCustomerId = null;
                  } else {
                    _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
                  }
                }
                final Long _tmpAssignedToId;
                if (_cursorIndexOfAssignedToId == -1) {
                  _tmpAssignedToId = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                    _tmpAssignedToId = null;
                  } else {
                    _tmpAssignedToId = _cursor.getLong(_cursorIndexOfAssignedToId);
                  }
                }
                final String _tmpTermsIds;
                if (_cursorIndexOfTermsIds == -1) {
                  _tmpTermsIds = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTermsIds)) {
                    _tmpTermsIds = null;
                  } else {
                    _tmpTermsIds = _cursor.getString(_cursorIndexOfTermsIds);
                  }
                }
                final Float _tmpTaxPercentage;
                if (_cursorIndexOfTaxPercentage == -1) {
                  _tmpTaxPercentage = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTaxPercentage)) {
                    _tmpTaxPercentage = null;
                  } else {
                    _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
                  }
                }
                final Double _tmpTotalTaxAmount;
                if (_cursorIndexOfTotalTaxAmount == -1) {
                  _tmpTotalTaxAmount = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTotalTaxAmount)) {
                    _tmpTotalTaxAmount = null;
                  } else {
                    _tmpTotalTaxAmount = _cursor.getDouble(_cursorIndexOfTotalTaxAmount);
                  }
                }
                final Double _tmpSubTotalAmount;
                if (_cursorIndexOfSubTotalAmount == -1) {
                  _tmpSubTotalAmount = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfSubTotalAmount)) {
                    _tmpSubTotalAmount = null;
                  } else {
                    _tmpSubTotalAmount = _cursor.getDouble(_cursorIndexOfSubTotalAmount);
                  }
                }
                final Double _tmpRoundOffAmount;
                if (_cursorIndexOfRoundOffAmount == -1) {
                  _tmpRoundOffAmount = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfRoundOffAmount)) {
                    _tmpRoundOffAmount = null;
                  } else {
                    _tmpRoundOffAmount = _cursor.getDouble(_cursorIndexOfRoundOffAmount);
                  }
                }
                final Double _tmpTotalAmount;
                if (_cursorIndexOfTotalAmount == -1) {
                  _tmpTotalAmount = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
                    _tmpTotalAmount = null;
                  } else {
                    _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
                  }
                }
                final String _tmpDiscountType;
                if (_cursorIndexOfDiscountType == -1) {
                  _tmpDiscountType = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                    _tmpDiscountType = null;
                  } else {
                    _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
                  }
                }
                final Float _tmpDiscountPercentage;
                if (_cursorIndexOfDiscountPercentage == -1) {
                  _tmpDiscountPercentage = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
                    _tmpDiscountPercentage = null;
                  } else {
                    _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfDiscountPercentage);
                  }
                }
                final Double _tmpTotalDiscountAmount;
                if (_cursorIndexOfTotalDiscountAmount == -1) {
                  _tmpTotalDiscountAmount = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTotalDiscountAmount)) {
                    _tmpTotalDiscountAmount = null;
                  } else {
                    _tmpTotalDiscountAmount = _cursor.getDouble(_cursorIndexOfTotalDiscountAmount);
                  }
                }
                final Double _tmpOtherCharges;
                if (_cursorIndexOfOtherCharges == -1) {
                  _tmpOtherCharges = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfOtherCharges)) {
                    _tmpOtherCharges = null;
                  } else {
                    _tmpOtherCharges = _cursor.getDouble(_cursorIndexOfOtherCharges);
                  }
                }
                final String _tmpPdfFileName;
                if (_cursorIndexOfPdfFileName == -1) {
                  _tmpPdfFileName = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfPdfFileName)) {
                    _tmpPdfFileName = null;
                  } else {
                    _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
                  }
                }
                final String _tmpPdfFileUrl;
                if (_cursorIndexOfPdfFileUrl == -1) {
                  _tmpPdfFileUrl = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfPdfFileUrl)) {
                    _tmpPdfFileUrl = null;
                  } else {
                    _tmpPdfFileUrl = _cursor.getString(_cursorIndexOfPdfFileUrl);
                  }
                }
                final String _tmpStatus;
                if (_cursorIndexOfStatus == -1) {
                  _tmpStatus = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                  } else {
                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }
                }
                final String _tmpStatusText;
                if (_cursorIndexOfStatusText == -1) {
                  _tmpStatusText = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfStatusText)) {
                    _tmpStatusText = null;
                  } else {
                    _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
                  }
                }
                final String _tmpStatusAttachment;
                if (_cursorIndexOfStatusAttachment == -1) {
                  _tmpStatusAttachment = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfStatusAttachment)) {
                    _tmpStatusAttachment = null;
                  } else {
                    _tmpStatusAttachment = _cursor.getString(_cursorIndexOfStatusAttachment);
                  }
                }
                final Long _tmpStatusUpdatedById;
                if (_cursorIndexOfStatusUpdatedById == -1) {
                  _tmpStatusUpdatedById = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfStatusUpdatedById)) {
                    _tmpStatusUpdatedById = null;
                  } else {
                    _tmpStatusUpdatedById = _cursor.getLong(_cursorIndexOfStatusUpdatedById);
                  }
                }
                final Long _tmpInvoiceDate;
                if (_cursorIndexOfInvoiceDate == -1) {
                  _tmpInvoiceDate = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfInvoiceDate)) {
                    _tmpInvoiceDate = null;
                  } else {
                    _tmpInvoiceDate = _cursor.getLong(_cursorIndexOfInvoiceDate);
                  }
                }
                final Long _tmpFollowupDate;
                if (_cursorIndexOfFollowupDate == -1) {
                  _tmpFollowupDate = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfFollowupDate)) {
                    _tmpFollowupDate = null;
                  } else {
                    _tmpFollowupDate = _cursor.getLong(_cursorIndexOfFollowupDate);
                  }
                }
                final Long _tmpDueDate;
                if (_cursorIndexOfDueDate == -1) {
                  _tmpDueDate = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDueDate)) {
                    _tmpDueDate = null;
                  } else {
                    _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
                  }
                }
                final Byte _tmpIsArchived;
                if (_cursorIndexOfIsArchived == -1) {
                  _tmpIsArchived = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfIsArchived)) {
                    _tmpIsArchived = null;
                  } else {
                    // This is the same short-to-byte narrowing as the single-invoice read, so only
                    // the low eight bits of the stored value are kept.
                    _tmpIsArchived = (byte) (_cursor.getShort(_cursorIndexOfIsArchived));
                  }
                }
                final String _tmpArchivedInfo;
                if (_cursorIndexOfArchivedInfo == -1) {
                  _tmpArchivedInfo = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfArchivedInfo)) {
                    _tmpArchivedInfo = null;
                  } else {
                    _tmpArchivedInfo = _cursor.getString(_cursorIndexOfArchivedInfo);
                  }
                }
                final String _tmpDeliveryAddress;
                if (_cursorIndexOfDeliveryAddress == -1) {
                  _tmpDeliveryAddress = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                    _tmpDeliveryAddress = null;
                  } else {
                    _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
                  }
                }
                final String _tmpOtherChargesLabel;
                if (_cursorIndexOfOtherChargesLabel == -1) {
                  _tmpOtherChargesLabel = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfOtherChargesLabel)) {
                    _tmpOtherChargesLabel = null;
                  } else {
                    _tmpOtherChargesLabel = _cursor.getString(_cursorIndexOfOtherChargesLabel);
                  }
                }
                final String _tmpInvoiceSettings;
                if (_cursorIndexOfInvoiceSettings == -1) {
                  _tmpInvoiceSettings = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfInvoiceSettings)) {
                    _tmpInvoiceSettings = null;
                  } else {
                    _tmpInvoiceSettings = _cursor.getString(_cursorIndexOfInvoiceSettings);
                  }
                }
                final String _tmpTermsJson;
                if (_cursorIndexOfTermsJson == -1) {
                  _tmpTermsJson = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfTermsJson)) {
                    _tmpTermsJson = null;
                  } else {
                    _tmpTermsJson = _cursor.getString(_cursorIndexOfTermsJson);
                  }
                }
                final Byte _tmpIsDeleted;
                if (_cursorIndexOfIsDeleted == -1) {
                  _tmpIsDeleted = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                  } else {
                    _tmpIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfIsDeleted));
                  }
                }
                final Long _tmpCreatedAt;
                if (_cursorIndexOfCreatedAt == -1) {
                  _tmpCreatedAt = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmpCreatedAt = null;
                  } else {
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }
                }
                final Long _tmpUpdatedAt;
                if (_cursorIndexOfUpdatedAt == -1) {
                  _tmpUpdatedAt = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                  } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                  }
                }
                final Long _tmpDeletedAt;
                if (_cursorIndexOfDeletedAt == -1) {
                  _tmpDeletedAt = null;
                } else {
                  if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                    _tmpDeletedAt = null;
                  } else {
                    _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                  }
                }
                _invoice = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsDeliveryNote,_tmpIsProformaInvoice,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              }
              // The customer key is read again for each row, this time guarded against an absent
              // column, and looked up in the map the helper filled. If the helper found no row for
              // the key, the lookup returns the null placeholder and the pair carries a null
              // customer.
              final CustomerEntity _tmpCustomer;
              final Long _tmpKey_2;
              if (_cursorIndexOfCustomerId == -1) {
                _tmpKey_2 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                  _tmpKey_2 = null;
                } else {
                  _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerId);
                }
              }
              if (_tmpKey_2 != null) {
                _tmpCustomer = _collectionCustomer.get(_tmpKey_2);
              } else {
                _tmpCustomer = null;
              }
              // The salesperson is resolved the same way, from assigned_to_id and the salesperson
              // map.
              final SalespersonEntity _tmpSalesperson;
              final Long _tmpKey_3;
              if (_cursorIndexOfAssignedToId == -1) {
                _tmpKey_3 = null;
              } else {
                if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                  _tmpKey_3 = null;
                } else {
                  _tmpKey_3 = _cursor.getLong(_cursorIndexOfAssignedToId);
                }
              }
              if (_tmpKey_3 != null) {
                _tmpSalesperson = _collectionSalesperson.get(_tmpKey_3);
              } else {
                _tmpSalesperson = null;
              }
              // The invoice, customer and salesperson can each be null independently of the
              // others. Consumers must handle cases such as a row that has a customer but no
              // invoice.
              _result.add(new InvoiceWithCustomer(_invoice,_tmpCustomer,_tmpSalesperson));
            }
            // The transaction is marked successful only after the whole list is built. If anything
            // above throws, endTransaction ends it without this mark. Nothing was written, so no
            // data changes either way.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The inner finally closes the cursor before the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs a caller-supplied counting query and resumes with the integer in the first column of the
  // first row. It resumes with null when the query returns no rows or that value is NULL. For
  // SELECT COUNT(*) FROM invoice WHERE is_archived = 1 over two archived rows, the result is 2.
  @Override
  public Object getRowCount(final SupportSQLiteQuery query, final Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The caller's query is used unchanged, and no copy of the cursor is requested.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // Only column 0 of the first row is read. Any further columns or rows the query returns
          // are ignored.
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
    }, continuation);
  }

  // Returns an empty list: every column here is mapped with plain Cursor getters and bind calls,
  // so no type converter class is required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills _map in place: for each key already in it, loads the customer row whose customer_id
  // equals that key and stores the CustomerEntity under that key. Keys with no matching row keep
  // their null value. The method returns nothing, so callers read the results back from the same
  // map.
  private void __fetchRelationshipcustomerAscomQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // With no keys there is nothing to look up, so no query runs and no IN list with zero
    // placeholders is built.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits how many ? parameters one statement may take. Above
    // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, RelationUtil splits the map into smaller maps,
    // calls this method on each and copies the results back. For example, 2,500 keys with a limit
    // of 999 run as batches of 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomQuotationproDataModelLocalCustomerCustomerEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes each column's position, which is why the indices further down
    // are constants rather than lookups by name.
    _stringBuilder.append("SELECT `customer_id`,`customer_email`,`customer_name`,`customer_phone_number`,`customer_address_line1`,`customer_address_line2`,`customer_address_line3`,`customer_profile_pic`,`company_name`,`customer_tax_number`,`customer_pan_number`,`customer_status`,`customer_state_code`,`customer_other_info`,`customer_delivery_address`,`customer_added_by`,`customer_is_deleted`,`customer_created_at`,`customer_updated_at`,`customer_deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, because the SQL has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order. Order does not matter for IN; only the count must
    // match the placeholders appended above.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No new transaction is opened here. When getInvoiceListData calls this method, it runs inside
    // that method's open transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is located by name as a guard. If the cursor lacked it, the method would
      // return early and every value would stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The fixed positions 0 to 19 follow the SELECT list order. Reordering that list without
      // renumbering here would put values into the wrong fields.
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
        // A row is stored only if its key was requested, so one batch never adds keys the caller
        // did not ask for.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // Read as a primitive long with no NULL check. It always equals _tmpKey, because both
          // read position 0.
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
            // The Byte flag is narrowed from a short, so only the low eight bits survive, as with
            // the invoice flags.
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
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhoneNumber,_tmpCustomerAddressLine1,_tmpCustomerAddressLine2,_tmpCustomerAddressLine3,_tmpCustomerProfilePic,_tmpCompanyName,_tmpCustomerTaxNumber,_tmpCustomerPanNumber,_tmpCustomerStatus,_tmpCustomerStateCode,_tmpCustomerOtherInfo,_tmpCustomerDeliveryAddress,_tmpCustomerAddedBy,_tmpCustomerIsDeleted,_tmpCustomerCreatedAt,_tmpCustomerUpdatedAt,_tmpCustomerDeletedAt);
          // put overwrites the null placeholder. If two customer rows shared an id, the later row
          // would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above.
      _cursor.close();
    }
  }

  // Uses the same batching and fill-in-place scheme as the customer helper. It reads salesperson
  // rows by sp_id for the keys gathered from assigned_to_id, and leaves null for keys with no row.
  private void __fetchRelationshipsalespersonAscomQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches under the bind-parameter limit, each handled by a
    // recursive call, exactly as for customers.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomQuotationproDataModelLocalSalespersonSalespersonEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns; their order defines the constant indices 0 to 17 below.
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
      // sp_id sits at position 0 of the SELECT, so _itemKeyIndex is 0 and the key read below
      // equals _tmpSpId.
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
      final int _cursorIndexOfSpIsAdmin = 13;
      final int _cursorIndexOfSpIsDeleted = 14;
      final int _cursorIndexOfSpCreatedAt = 15;
      final int _cursorIndexOfSpUpdatedAt = 16;
      final int _cursorIndexOfSpDeletedAt = 17;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is outside the requested set are skipped.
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
          // The plan id is an Integer read with getInt, while the parent id just above is a Long
          // read with getLong.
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
          final Byte _tmpSpIsAdmin;
          if (_cursor.isNull(_cursorIndexOfSpIsAdmin)) {
            _tmpSpIsAdmin = null;
          } else {
            // sp_is_admin and sp_is_deleted use the same short-to-byte narrowing, so 1 stays 1 and
            // a stored 256 would read as 0.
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
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Replaces the null placeholder for this sp_id, so getInvoiceListData finds the
          // salesperson under the same key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // This runs even after the early return taken when sp_id is missing.
      _cursor.close();
    }
  }
}
