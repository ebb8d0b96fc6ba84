/*
 * Persists and reads invoice rows through Room on top of SQLite, and exposes each DAO operation as
 * a Kotlin suspend call that hands its work to CoroutinesRoom. The constructor prepares four
 * entity adapters and two reusable statements, and they share one RoomDatabase. Writes run their
 * SQL inside a begin/setSuccessful/end transaction block. Single-row reads map cursor columns onto
 * InvoiceEntity by name. The list query works in three steps: it scans the caller's cursor for
 * customer and salesperson keys, batch-loads those rows with two private IN queries, and then
 * rewinds to pair each invoice with its related rows.
 */
package com.seldavik.quotationpro.data.local.dao.proforma_invoice;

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

import com.seldavik.quotationpro.data.model.local.ProformaInvoiceWithCustomer;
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
 * Every public method returns the Object that CoroutinesRoom.execute hands back, which keeps the
 * suspend contract: the Continuation is passed through and the result arrives through it. The
 * warnings suppressed here come from the raw and unchecked generic use inside the anonymous
 * adapter classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProformaInvoiceDao_Impl implements ProformaInvoiceDao {
  // The single database handle shared by all adapters, statements and queries, so all of them take
  // part in the same transactions when a method opens one.
  private final RoomDatabase db;

  // Writes a full invoice row with INSERT OR REPLACE. A row whose primary key already exists is
  // removed and written again, so every column takes the entity's value, including nulls.
  private final EntityInsertionAdapter<InvoiceEntity> insertOrReplaceAdapter;

  // Same column list and binding as the replace adapter, but with INSERT OR IGNORE. When a row
  // with the same key already exists, the new entity is skipped and the stored row stays
  // unchanged.
  private final EntityInsertionAdapter<InvoiceEntity> insertOrIgnoreAdapter;

  // Deletes by primary key only. None of the entity's other fields are bound, so a stale or partly
  // filled entity still removes the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> deletionAdapter;

  // Rewrites every column of the row whose id matches the entity's id. Conflicts abort the
  // statement rather than replacing rows.
  private final EntityDeletionOrUpdateAdapter<InvoiceEntity> updateAdapter;

  // Reusable single-id delete statement. acquire/release let repeated calls share one compiled
  // statement instead of compiling it each time.
  private final SharedSQLiteStatement deleteProformaInvoiceByIdStatement;

  // Reusable statement that empties the invoice table; it binds no parameters.
  private final SharedSQLiteStatement nukeTableStatement;

  // Builds the adapters and shared statements once per DAO instance. They compile their SQL lazily
  // against the given database, so the constructor itself runs no queries.
  public ProformaInvoiceDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column names and their order here fix the bind positions used below. Position 1 is
        // id and position 39 is deleted_at, so adding or reordering a column means changing both
        // this string and every bind index in the method that follows.
        return "INSERT OR REPLACE INTO `invoice` (`id`,`is_invoice`,`is_delivery_note`,`is_proforma_invoice`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one InvoiceEntity into the 39 placeholders. Each nullable getter gets an explicit
      // null check because the SupportSQLiteStatement bind methods take primitives or non-null
      // strings; unboxing a null would throw NullPointerException.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // The id is bound unconditionally because getId returns a primitive. An id of 0 is written
        // as the literal key 0 and is not treated as unset.
        statement.bindLong(1, entity.getId());
        // A null flag is stored as SQL NULL, not 0, so queries that test is_invoice = 0 do not
        // match rows where the flag was never set.
        if (entity.isInvoice() == null) {
          statement.bindNull(2);
        } else {
          // The Integer flag is unboxed and widened to long. For example, a value of 1 is stored
          // as the integer 1 and read back later through getInt.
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
          // The tax percentage is a Float that widens to double here, and the read path narrows it
          // back with getFloat. For example, 0.1f is stored as 0.10000000149011612 and reads back
          // as exactly 0.1f.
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
          // Date and timestamp fields are stored as plain integers with no converter. Whatever
          // epoch unit the entity uses is kept as given.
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
          // isArchived is a Byte on the entity; it is widened to long for storage and cast back to
          // byte when read.
          statement.bindLong(30, entity.isArchived());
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
          // Binding ends at 39, which matches the 39 question marks in the VALUES clause. A count
          // mismatch would surface as a bind-index error at run time.
          statement.bindLong(39, entity.getDeletedAt());
        }
      }
    };
    // Keeps the same positional contract as the replace adapter above; only the conflict clause in
    // the SQL differs.
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE applies to constraint conflicts such as a duplicate id. The statement finishes
        // without an error and inserts nothing for that row.
        return "INSERT OR IGNORE INTO `invoice` (`id`,`is_invoice`,`is_delivery_note`,`is_proforma_invoice`,`po_number`,`invoice_number`,`template_id`,`business_id`,`customer_id`,`assigned_to_id`,`terms_ids`,`tax_percentage`,`total_tax_amount`,`sub_total_amount`,`round_off_amount`,`total_amount`,`discount_type`,`discount_percentage`,`total_discount_amount`,`other_charges`,`pdf_file_name`,`pdf_file_url`,`status`,`status_text`,`status_attachment`,`status_updated_by_id`,`invoice_date`,`followup_date`,`due_date`,`is_archived`,`archived_info`,`delivery_address`,`other_charges_label`,`invoice_settings`,`terms_json`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The bind body repeats the replace adapter's mapping position by position, so a column
      // change has to be made in both places.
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
          statement.bindLong(30, entity.isArchived());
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
    // EntityDeletionOrUpdateAdapter.handle runs this statement once per entity and returns the
    // number of rows it changed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the primary key appears in the WHERE clause, so exactly one placeholder is bound.
        return "DELETE FROM `invoice` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Position 1 binds to the WHERE id; an entity whose id is absent from the table deletes
        // nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    // The update adapter binds 40 values: 39 for the SET list and one more for the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<InvoiceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET includes id itself, so the row's key is written back with the entity's id. Because
        // the WHERE clause uses the same value, the key never actually changes. OR ABORT makes a
        // constraint violation undo this statement and throw.
        return "UPDATE OR ABORT `invoice` SET `id` = ?,`is_invoice` = ?,`is_delivery_note` = ?,`is_proforma_invoice` = ?,`po_number` = ?,`invoice_number` = ?,`template_id` = ?,`business_id` = ?,`customer_id` = ?,`assigned_to_id` = ?,`terms_ids` = ?,`tax_percentage` = ?,`total_tax_amount` = ?,`sub_total_amount` = ?,`round_off_amount` = ?,`total_amount` = ?,`discount_type` = ?,`discount_percentage` = ?,`total_discount_amount` = ?,`other_charges` = ?,`pdf_file_name` = ?,`pdf_file_url` = ?,`status` = ?,`status_text` = ?,`status_attachment` = ?,`status_updated_by_id` = ?,`invoice_date` = ?,`followup_date` = ?,`due_date` = ?,`is_archived` = ?,`archived_info` = ?,`delivery_address` = ?,`other_charges_label` = ?,`invoice_settings` = ?,`terms_json` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InvoiceEntity entity) {
        // Positions 1 to 39 follow the SET list order exactly as in the insert adapters.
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
          statement.bindLong(30, entity.isArchived());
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
        // Position 40 is the WHERE id. It reuses getId, so the row being matched is the one whose
        // key equals the entity's id.
        statement.bindLong(40, entity.getId());
      }
    };
    // SharedSQLiteStatement hands out one cached compiled statement while it is free, and a fresh
    // one if it is already in use.
    this.deleteProformaInvoiceByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The filter is on id alone, so any invoice row with that key is removed, whatever its
        // is_proforma_invoice value.
        final String _query = "DELETE FROM invoice WHERE id= ?";
        return _query;
      }
    };
    // The shared statement that clears the whole table.
    this.nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in invoice is deleted. Rows in other tables are untouched.
        final String _query = "DELETE FROM invoice";
        return _query;
      }
    };
  }

  // Inserts or replaces one invoice and returns the SQLite row id of the written row.
  // CoroutinesRoom runs the callable on the database's transaction executor, or directly if the
  // current thread is already inside a transaction.
  @Override
  public Object insertAndReplace(final InvoiceEntity data,
      final Continuation<? super Long> $completion) {
    // The true flag selects the transaction dispatcher, so this write runs in order with the DAO's
    // other writes.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The explicit transaction makes the insert all-or-nothing. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter above and executes the insert.
          // For a replace, the returned id is the key of the rewritten row.
          final Long _result = insertOrReplaceAdapter.insertAndReturnId(data);
          // Marking success has to come after the insert and before endTransaction; otherwise the
          // finally block would roll the row back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every exit path so the transaction is always closed, whether the call returns
          // or throws.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one invoice unless one with the same id exists. With Android's statement API, a
  // skipped insert reports -1 as the row id, so callers can tell an ignored row from a new one.
  @Override
  public Object insertOrIgnore(final InvoiceEntity data,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // The same transaction pattern as insertAndReplace, but using the ignore adapter.
          final Long _result = insertOrIgnoreAdapter.insertAndReturnId(data);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes a list of invoices with replace semantics in one transaction, so either all rows land
  // or none do if one insert throws. An empty list commits an empty transaction.
  @Override
  public Object insert(final List<? extends InvoiceEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The adapter loops over the list with one compiled statement, rebinding it for each
          // entity; row ids are not returned.
          insertOrReplaceAdapter.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same behaviour as insert: the list goes through the replace adapter in a single transaction.
  // The two methods differ only in their parameter name.
  @Override
  public Object insertAll(final List<? extends InvoiceEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A duplicate id inside the list makes the later element overwrite the earlier one,
          // because each row replaces any existing row with that key.
          insertOrReplaceAdapter.insert(list);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching the entity's id and returns Unit. The affected-row count from handle
  // is dropped, so the caller cannot see whether anything was removed.
  @Override
  public Object delete(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle compiles the DELETE on first use, binds the entity's id, executes it and
          // releases the statement.
          deletionAdapter.handle(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes all fields of the given entity over the row with the same id. Unit is returned whether
  // or not a row matched.
  @Override
  public Object update(final InvoiceEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If the UPDATE aborts on a constraint, handle throws. setTransactionSuccessful is then
          // skipped and endTransaction rolls back.
          updateAdapter.handle(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by raw id and reports how many rows were removed: 1 when the id existed, 0 when it did
  // not.
  @Override
  public Object deleteProformaInvoiceById(final long invoiceId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement must be acquired before binding and released in the outer finally. Without
        // the release, the shared statement stays marked as in use, and later calls compile a new
        // one each time.
        final SupportSQLiteStatement _stmt = deleteProformaInvoiceByIdStatement.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction begins. A prepared statement keeps its bindings
        // until it is cleared, so the order does not change the result.
        _stmt.bindLong(_argIndex, invoiceId);
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE changed, boxed here into
            // the Integer result.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          // Runs after the inner finally has ended the transaction, so the statement goes back to
          // its holder only once the delete is committed or rolled back.
          deleteProformaInvoiceByIdStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every invoice row in one transaction, using the shared no-argument statement.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = nukeTableStatement.acquire();
        try {
          db.beginTransaction();
          try {
            // The row count is ignored here, unlike in deleteProformaInvoiceById.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          nukeTableStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads a single invoice by id, or returns null when no row has that id.
  @Override
  public Object getProformaInvoiceDetailById(final long invoiceId,
      final Continuation<? super InvoiceEntity> $completion) {
    // SELECT * returns the columns in table order, and the code below resolves each one by name
    // rather than by position.
    final String _sql = "SELECT * FROM invoice WHERE id= ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is bound
    // here, before the callable runs, and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, invoiceId);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not need the transaction dispatcher and runs on the query
    // executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<InvoiceEntity>() {
      @Override
      @Nullable
      public InvoiceEntity call() throws Exception {
        // The third argument, false, asks DBUtil not to copy the cursor, and the cursor is closed
        // in the finally block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks a column this mapping expects. A
          // schema that has drifted from the entity then throws here instead of silently giving
          // null fields.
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
          // Only the first row is read. Since id is the primary key, at most one row can match.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read without a null check because the entity's id is a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Integer _tmpIsInvoice;
            if (_cursor.isNull(_cursorIndexOfIsInvoice)) {
              _tmpIsInvoice = null;
            } else {
              // The Integer flags are read with getInt, which mirrors the bindLong used when
              // writing; a stored 1 comes back as Integer 1.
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
              // The percentage columns come back as Float through getFloat, which narrows the
              // double that bindDouble stored.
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
              // Byte flags are read with getShort and then cast to byte. A stored value of 1
              // becomes (byte) 1; any value outside -128..127 would wrap when cast.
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
            // The constructor arguments follow the same 39-column order as the insert SQL. An
            // InvoiceEntity change in field order has to be mirrored here.
            _result = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsDeliveryNote,_tmpIsProformaInvoice,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            // No matching row gives null, which the @Nullable return on call allows.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query is returned on every path. Releasing lets
          // RoomSQLiteQuery reuse the object for the next acquire.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts every row in invoice, whatever its flags, including rows whose is_deleted is set.
  @Override
  public Object getRowCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM invoice";
    // Zero arguments are needed because the count query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so the null branches are not reached for this
          // SQL; a table with no rows gives 0.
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
          // The pooled query is released after the cursor closes, matching the acquire above.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes all invoices whose id is in the given list, in one statement and one transaction.
  @Override
  public Object deleteProformaInvoiceByIds(final List<Long> idList,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN clause is built at run time because the number of ids is known only when the
        // method runs.
        _stringBuilder.append("DELETE FROM invoice where id in (");
        final int _inputSize = idList.size();
        // One placeholder is appended per element. For example, the list [3, 7, 9] gives "DELETE
        // FROM invoice where id in (?,?,?)", which binds position 1 to 3, position 2 to 7 and
        // position 3 to 9. An empty list gives "in ()", which SQLite accepts as matching nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because its text depends on the list size.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : idList) {
          // A null element binds SQL NULL. NULL never compares equal in IN, so it matches no row
          // while the other ids still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          // The argument index advances once per element, including nulls, so the positions stay
          // aligned with the placeholders.
          _argIndex++;
        }
        // Binding finishes before the transaction opens; only the execute itself sits inside it.
        db.beginTransaction();
        try {
          // The affected-row count is dropped, and the method returns Unit.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a caller-built query against invoice rows and attaches the related customer and
  // salesperson to each row. Every cursor row becomes one ProformaInvoiceWithCustomer in cursor
  // order.
  @Override
  public Object getProformaInvoiceListData(final SupportSQLiteQuery query,
      final Continuation<? super List<ProformaInvoiceWithCustomer>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true routes this read through a transaction, so the main query and the two relation lookups
    // see the same database state.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<ProformaInvoiceWithCustomer>>() {
      @Override
      @Nullable
      public List<ProformaInvoiceWithCustomer> call() throws Exception {
        // Without this transaction, a write landing between the main query and the relation
        // queries could pair an invoice with a customer or salesperson that no longer matches.
        db.beginTransaction();
        try {
          // The query is supplied by the caller, so its column set is not known in advance.
          final Cursor _cursor = DBUtil.query(db, query, true, null);
          try {
            // getColumnIndex returns -1 for a column the caller's query did not select. Each -1 is
            // checked below, and the missing field is treated as null, or as 0 for id.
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
            // These sparse arrays are keyed by customer_id and assigned_to_id. They start with
            // null values and are filled in by the relation fetchers, so each distinct key is
            // looked up only once.
            final LongSparseArray<CustomerEntity> _collectionCustomer = new LongSparseArray<CustomerEntity>();
            final LongSparseArray<SalespersonEntity> _collectionSalesperson = new LongSparseArray<SalespersonEntity>();
            // The first pass over the cursor only collects keys; no entities are built yet.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              if (_tmpKey != null) {
                // Putting the same key again just overwrites the null placeholder. Ten invoices
                // for one customer therefore add one key, not ten.
                _collectionCustomer.put(_tmpKey, null);
              }
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfAssignedToId);
              }
              // Rows with a null assigned_to_id add no key, so their salesperson will stay null.
              if (_tmpKey_1 != null) {
                _collectionSalesperson.put(_tmpKey_1, null);
              }
            }
            // This rewinds to before the first row so that the second moveToNext loop starts again
            // from row 0.
            _cursor.moveToPosition(-1);
            // Fills the customer map in place; afterwards each key maps to its CustomerEntity, or
            // stays null if no customer row has that id.
            __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(_collectionCustomer);
            // The salesperson map is filled the same way, keyed by sp_id.
            __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(_collectionSalesperson);
            // The list is given the cursor's row count as its starting capacity, because the
            // second pass adds exactly one element per row.
            final List<ProformaInvoiceWithCustomer> _result = new ArrayList<ProformaInvoiceWithCustomer>(_cursor.getCount());
            // The second pass builds the invoice for each row and joins it with the related
            // entities loaded above.
            while (_cursor.moveToNext()) {
              final InvoiceEntity _tmpProformaInvoice;
              final boolean _isNull;
              // The invoice part counts as absent only when every invoice column is missing or
              // NULL. That can happen when the caller's query produces rows with no invoice data,
              // as an outer join can.
              _isNull = (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) && (_cursorIndexOfIsInvoice == -1 || _cursor.isNull(_cursorIndexOfIsInvoice)) && (_cursorIndexOfIsDeliveryNote == -1 || _cursor.isNull(_cursorIndexOfIsDeliveryNote)) && (_cursorIndexOfIsProformaInvoice == -1 || _cursor.isNull(_cursorIndexOfIsProformaInvoice)) && (_cursorIndexOfPoNumber == -1 || _cursor.isNull(_cursorIndexOfPoNumber)) && (_cursorIndexOfInvoiceNumber == -1 || _cursor.isNull(_cursorIndexOfInvoiceNumber)) && (_cursorIndexOfTemplateId == -1 || _cursor.isNull(_cursorIndexOfTemplateId)) && (_cursorIndexOfBusinessId == -1 || _cursor.isNull(_cursorIndexOfBusinessId)) && (_cursorIndexOfCustomerId == -1 || _cursor.isNull(_cursorIndexOfCustomerId)) && (_cursorIndexOfAssignedToId == -1 || _cursor.isNull(_cursorIndexOfAssignedToId)) && (_cursorIndexOfTermsIds == -1 || _cursor.isNull(_cursorIndexOfTermsIds)) && (_cursorIndexOfTaxPercentage == -1 || _cursor.isNull(_cursorIndexOfTaxPercentage)) && (_cursorIndexOfTotalTaxAmount == -1 || _cursor.isNull(_cursorIndexOfTotalTaxAmount)) && (_cursorIndexOfSubTotalAmount == -1 || _cursor.isNull(_cursorIndexOfSubTotalAmount)) && (_cursorIndexOfRoundOffAmount == -1 || _cursor.isNull(_cursorIndexOfRoundOffAmount)) && (_cursorIndexOfTotalAmount == -1 || _cursor.isNull(_cursorIndexOfTotalAmount)) && (_cursorIndexOfDiscountType == -1 || _cursor.isNull(_cursorIndexOfDiscountType)) && (_cursorIndexOfDiscountPercentage == -1 || _cursor.isNull(_cursorIndexOfDiscountPercentage)) && (_cursorIndexOfTotalDiscountAmount == -1 || _cursor.isNull(_cursorIndexOfTotalDiscountAmount)) && (_cursorIndexOfOtherCharges == -1 || _cursor.isNull(_cursorIndexOfOtherCharges)) && (_cursorIndexOfPdfFileName == -1 || _cursor.isNull(_cursorIndexOfPdfFileName)) && (_cursorIndexOfPdfFileUrl == -1 || _cursor.isNull(_cursorIndexOfPdfFileUrl)) && (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) && (_cursorIndexOfStatusText == -1 || _cursor.isNull(_cursorIndexOfStatusText)) && (_cursorIndexOfStatusAttachment == -1 || _cursor.isNull(_cursorIndexOfStatusAttachment)) && (_cursorIndexOfStatusUpdatedById == -1 || _cursor.isNull(_cursorIndexOfStatusUpdatedById)) && (_cursorIndexOfInvoiceDate == -1 || _cursor.isNull(_cursorIndexOfInvoiceDate)) && (_cursorIndexOfFollowupDate == -1 || _cursor.isNull(_cursorIndexOfFollowupDate)) && (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) && (_cursorIndexOfIsArchived == -1 || _cursor.isNull(_cursorIndexOfIsArchived)) && (_cursorIndexOfArchivedInfo == -1 || _cursor.isNull(_cursorIndexOfArchivedInfo)) && (_cursorIndexOfDeliveryAddress == -1 || _cursor.isNull(_cursorIndexOfDeliveryAddress)) && (_cursorIndexOfOtherChargesLabel == -1 || _cursor.isNull(_cursorIndexOfOtherChargesLabel)) && (_cursorIndexOfInvoiceSettings == -1 || _cursor.isNull(_cursorIndexOfInvoiceSettings)) && (_cursorIndexOfTermsJson == -1 || _cursor.isNull(_cursorIndexOfTermsJson)) && (_cursorIndexOfIsDeleted == -1 || _cursor.isNull(_cursorIndexOfIsDeleted)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfDeletedAt == -1 || _cursor.isNull(_cursorIndexOfDeletedAt));
              if (_isNull) {
                // An all-null row still produces a list element; only its invoice field is null,
                // and its customer and salesperson are looked up as usual.
                _tmpProformaInvoice = null;
              } else {
                final long _tmpId;
                // A query that omits id gives the primitive a default of 0 instead of null.
                if (_cursorIndexOfId == -1) {
                  _tmpId = 0;
                } else {
                  _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final Integer _tmpIsInvoice;
                if (_cursorIndexOfIsInvoice == -1 || _cursor.isNull(_cursorIndexOfIsInvoice)) {
                  _tmpIsInvoice = null;
                } else {
                  _tmpIsInvoice = _cursor.getInt(_cursorIndexOfIsInvoice);
                }
                final Integer _tmpIsDeliveryNote;
                if (_cursorIndexOfIsDeliveryNote == -1 || _cursor.isNull(_cursorIndexOfIsDeliveryNote)) {
                  _tmpIsDeliveryNote = null;
                } else {
                  _tmpIsDeliveryNote = _cursor.getInt(_cursorIndexOfIsDeliveryNote);
                }
                final Integer _tmpIsProformaInvoice;
                if (_cursorIndexOfIsProformaInvoice == -1 || _cursor.isNull(_cursorIndexOfIsProformaInvoice)) {
                  _tmpIsProformaInvoice = null;
                } else {
                  _tmpIsProformaInvoice = _cursor.getInt(_cursorIndexOfIsProformaInvoice);
                }
                final String _tmpPoNumber;
                if (_cursorIndexOfPoNumber == -1 || _cursor.isNull(_cursorIndexOfPoNumber)) {
                  _tmpPoNumber = null;
                } else {
                  _tmpPoNumber = _cursor.getString(_cursorIndexOfPoNumber);
                }
                final String _tmpInvoiceNumber;
                if (_cursorIndexOfInvoiceNumber == -1 || _cursor.isNull(_cursorIndexOfInvoiceNumber)) {
                  _tmpInvoiceNumber = null;
                } else {
                  _tmpInvoiceNumber = _cursor.getString(_cursorIndexOfInvoiceNumber);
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
                final Float _tmpTaxPercentage;
                if (_cursorIndexOfTaxPercentage == -1 || _cursor.isNull(_cursorIndexOfTaxPercentage)) {
                  _tmpTaxPercentage = null;
                } else {
                  _tmpTaxPercentage = _cursor.getFloat(_cursorIndexOfTaxPercentage);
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
                final Double _tmpOtherCharges;
                if (_cursorIndexOfOtherCharges == -1 || _cursor.isNull(_cursorIndexOfOtherCharges)) {
                  _tmpOtherCharges = null;
                } else {
                  _tmpOtherCharges = _cursor.getDouble(_cursorIndexOfOtherCharges);
                }
                final String _tmpPdfFileName;
                if (_cursorIndexOfPdfFileName == -1 || _cursor.isNull(_cursorIndexOfPdfFileName)) {
                  _tmpPdfFileName = null;
                } else {
                  _tmpPdfFileName = _cursor.getString(_cursorIndexOfPdfFileName);
                }
                final String _tmpPdfFileUrl;
                if (_cursorIndexOfPdfFileUrl == -1 || _cursor.isNull(_cursorIndexOfPdfFileUrl)) {
                  _tmpPdfFileUrl = null;
                } else {
                  _tmpPdfFileUrl = _cursor.getString(_cursorIndexOfPdfFileUrl);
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
                final Long _tmpInvoiceDate;
                if (_cursorIndexOfInvoiceDate == -1 || _cursor.isNull(_cursorIndexOfInvoiceDate)) {
                  _tmpInvoiceDate = null;
                } else {
                  _tmpInvoiceDate = _cursor.getLong(_cursorIndexOfInvoiceDate);
                }
                final Long _tmpFollowupDate;
                if (_cursorIndexOfFollowupDate == -1 || _cursor.isNull(_cursorIndexOfFollowupDate)) {
                  _tmpFollowupDate = null;
                } else {
                  _tmpFollowupDate = _cursor.getLong(_cursorIndexOfFollowupDate);
                }
                final Long _tmpDueDate;
                if (_cursorIndexOfDueDate == -1 || _cursor.isNull(_cursorIndexOfDueDate)) {
                  _tmpDueDate = null;
                } else {
                  _tmpDueDate = _cursor.getLong(_cursorIndexOfDueDate);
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
                final String _tmpDeliveryAddress;
                if (_cursorIndexOfDeliveryAddress == -1 || _cursor.isNull(_cursorIndexOfDeliveryAddress)) {
                  _tmpDeliveryAddress = null;
                } else {
                  _tmpDeliveryAddress = _cursor.getString(_cursorIndexOfDeliveryAddress);
                }
                final String _tmpOtherChargesLabel;
                if (_cursorIndexOfOtherChargesLabel == -1 || _cursor.isNull(_cursorIndexOfOtherChargesLabel)) {
                  _tmpOtherChargesLabel = null;
                } else {
                  _tmpOtherChargesLabel = _cursor.getString(_cursorIndexOfOtherChargesLabel);
                }
                final String _tmpInvoiceSettings;
                if (_cursorIndexOfInvoiceSettings == -1 || _cursor.isNull(_cursorIndexOfInvoiceSettings)) {
                  _tmpInvoiceSettings = null;
                } else {
                  _tmpInvoiceSettings = _cursor.getString(_cursorIndexOfInvoiceSettings);
                }
                final String _tmpTermsJson;
                if (_cursorIndexOfTermsJson == -1 || _cursor.isNull(_cursorIndexOfTermsJson)) {
                  _tmpTermsJson = null;
                } else {
                  _tmpTermsJson = _cursor.getString(_cursorIndexOfTermsJson);
                }
                final Byte _tmpIsDeleted;
                // The same missing-or-null rule as the other columns, written as a nested check.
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
                // The argument order matches the InvoiceEntity constructor used in
                // getProformaInvoiceDetailById.
                _tmpProformaInvoice = new InvoiceEntity(_tmpId,_tmpIsInvoice,_tmpIsDeliveryNote,_tmpIsProformaInvoice,_tmpPoNumber,_tmpInvoiceNumber,_tmpTemplateId,_tmpBusinessId,_tmpCustomerId,_tmpAssignedToId,_tmpTermsIds,_tmpTaxPercentage,_tmpTotalTaxAmount,_tmpSubTotalAmount,_tmpRoundOffAmount,_tmpTotalAmount,_tmpDiscountType,_tmpDiscountPercentage,_tmpTotalDiscountAmount,_tmpOtherCharges,_tmpPdfFileName,_tmpPdfFileUrl,_tmpStatus,_tmpStatusText,_tmpStatusAttachment,_tmpStatusUpdatedById,_tmpInvoiceDate,_tmpFollowupDate,_tmpDueDate,_tmpIsArchived,_tmpArchivedInfo,_tmpDeliveryAddress,_tmpOtherChargesLabel,_tmpInvoiceSettings,_tmpTermsJson,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
              }
              final Long _tmpKey_2;
              // The key is read again from the current row so that the right entry is picked from
              // the already filled map.
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              final CustomerEntity _tmpCustomer;
              if (_tmpKey_2 != null) {
                // LongSparseArray.get returns null both for a key that was never added and for a
                // key whose customer row was not found, so a dangling customer_id gives a null
                // customer.
                _tmpCustomer = _collectionCustomer.get(_tmpKey_2);
              } else {
                _tmpCustomer = null;
              }
              final Long _tmpKey_3;
              if (_cursor.isNull(_cursorIndexOfAssignedToId)) {
                _tmpKey_3 = null;
              } else {
                _tmpKey_3 = _cursor.getLong(_cursorIndexOfAssignedToId);
              }
              final SalespersonEntity _tmpSalesperson;
              if (_tmpKey_3 != null) {
                // The salesperson is looked up the same way through assigned_to_id.
                _tmpSalesperson = _collectionSalesperson.get(_tmpKey_3);
              } else {
                _tmpSalesperson = null;
              }
              // Each result bundles the invoice, or null, with its customer and salesperson,
              // either of which may also be null.
              final ProformaInvoiceWithCustomer _item_1 = new ProformaInvoiceWithCustomer(_tmpProformaInvoice,_tmpCustomer,_tmpSalesperson);
              _result.add(_item_1);
            }
            // The read transaction is marked successful so that endTransaction closes it normally
            // rather than rolling back.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          // The transaction is ended after the cursor has closed, on both normal and exceptional
          // exit.
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs a caller-supplied query and returns the first column of its first row as an Integer, for
  // example from a filtered COUNT(*).
  @Override
  public Object getRowCount(final SupportSQLiteQuery query,
      final Continuation<? super Integer> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        // The caller owns the query object, so nothing is released back to a pool here, unlike the
        // fixed-SQL reads.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
          final Integer _result;
          // A query that returns no rows gives null, and so does a NULL in column 0; any other
          // value is read with getInt.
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
          // Only the cursor is closed; the query object stays with the caller.
          _cursor.close();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column in this DAO maps to a primitive, boxed primitive or
  // String without type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the given map with CustomerEntity values for its keys by querying customer_id IN (...).
  // The map is both input and output: keys arrive with null values, and the values are set for
  // every key that has a matching row.
  private void __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(
      @NonNull final LongSparseArray<CustomerEntity> _map) {
    // No keys means no query at all, which also avoids building an empty IN list.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are split into batches that fit SQLite's bind-parameter limit
    // (RoomDatabase.MAX_BIND_PARAMETER_CNT, 999). For example, 2,500 keys become batches of 999,
    // 999 and 502. Each batch recurses into this method, and the results are merged back into the
    // map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipcustomerAscomSeldavikQuotationproDataModelLocalCustomerCustomerEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The column list is explicit, so the cursor positions are known in advance and set as
    // constants below.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `customer_id`,`customer_email`,`customer_name`,`customer_phone_number`,`customer_address_line1`,`customer_address_line2`,`customer_address_line3`,`customer_profile_pic`,`company_name`,`customer_tax_number`,`customer_pan_number`,`customer_status`,`customer_state_code`,`customer_other_info`,`customer_delivery_address`,`customer_added_by`,`customer_is_deleted`,`customer_created_at`,`customer_updated_at`,`customer_deleted_at` FROM `customer` WHERE `customer_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the IN list is the only set of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks LongSparseArray keys in ascending order, and the binding follows that order; the
    // SQL result order does not depend on it.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The relation query runs on the same database handle, and so inside the caller's open
    // transaction.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If the key column is absent, the method returns without filling anything, and every
      // customer stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indices 0 to 19 match the order of the SELECT column list above, so that string and
      // these constants must change together.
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
        // The row's key is read first so that rows the map did not ask for can be skipped.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey guards against a returned row whose key is not in the map. In practice the
        // IN filter should make this always true.
        if (_map.containsKey(_tmpKey)) {
          final CustomerEntity _item_1;
          final long _tmpCustomerId;
          // customer_id is read as a primitive without a null check, matching the primitive id on
          // CustomerEntity.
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
            // The customer deleted flag is read back as a byte through getShort, as with the
            // invoice flags.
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
          // The constructor arguments follow the 20-column SELECT order exactly.
          _item_1 = new CustomerEntity(_tmpCustomerId,_tmpCustomerEmail,_tmpCustomerName,_tmpCustomerPhoneNumber,_tmpCustomerAddressLine1,_tmpCustomerAddressLine2,_tmpCustomerAddressLine3,_tmpCustomerProfilePic,_tmpCompanyName,_tmpCustomerTaxNumber,_tmpCustomerPanNumber,_tmpCustomerStatus,_tmpCustomerStateCode,_tmpCustomerOtherInfo,_tmpCustomerDeliveryAddress,_tmpCustomerAddedBy,_tmpCustomerIsDeleted,_tmpCustomerCreatedAt,_tmpCustomerUpdatedAt,_tmpCustomerDeletedAt);
          // This replaces the null placeholder for the key, which is how the caller later finds
          // the customer.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the pooled query acquired above is not released in this
      // method.
      _cursor.close();
    }
  }

  // Loads SalespersonEntity rows by sp_id into the given map, with the same batching, placeholder
  // and fill-in-place steps as the customer fetcher.
  private void __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(
      @NonNull final LongSparseArray<SalespersonEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than the bind limit are split into batches that recurse through this same
    // method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipsalespersonAscomSeldavikQuotationproDataModelLocalSalespersonSalespersonEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eighteen columns are selected, and their order sets the fixed cursor positions below.
    _stringBuilder.append("SELECT `sp_id`,`sp_email`,`sp_name`,`sp_phone_number`,`sp_address_line1`,`sp_address_line2`,`sp_address_line3`,`sp_profile_pic`,`sp_designation`,`sp_parent_id`,`sp_plan_id`,`sp_status`,`region_code`,`sp_is_admin`,`sp_is_deleted`,`sp_created_at`,`sp_updated_at`,`sp_deleted_at` FROM `salesperson` WHERE `sp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key in the sparse array binds one placeholder, in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // If sp_id is missing from the result, the method returns early and every salesperson stays
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Indices 0 to 17 are tied to the column order in the SELECT string above.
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
        // The key comes from sp_id, the same column as index 0, found here by name.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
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
          // The plan id is read as an Integer with getInt, unlike the long-valued ids around it.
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
            // The admin and deleted flags use the same getShort-and-cast-to-byte read as the other
            // Byte flags.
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
          // The constructor arguments mirror the 18 selected columns in order.
          _item_1 = new SalespersonEntity(_tmpSpId,_tmpSpEmail,_tmpSpName,_tmpSpPhoneNumber,_tmpSpAddressLine1,_tmpSpAddressLine2,_tmpSpAddressLine3,_tmpSpProfilePic,_tmpSpDesignation,_tmpSpParentId,_tmpSpPlanId,_tmpSpStatus,_tmpRegionCode,_tmpSpIsAdmin,_tmpSpIsDeleted,_tmpSpCreatedAt,_tmpSpUpdatedAt,_tmpSpDeletedAt);
          // Storing the entity under its key is what lets the second pass of
          // getProformaInvoiceListData attach it to the matching invoice rows.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed on every exit path, including the early return when sp_id is missing.
      _cursor.close();
    }
  }
}
