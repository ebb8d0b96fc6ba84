/*
 * Maps BusinessEntity objects to and from rows of the SQLite table `business` for Room. The
 * constructor builds one statement adapter for each kind of write: insert-or-replace,
 * insert-or-ignore, delete by id, full-row update, and a statement that empties the table. The
 * public suspend-style methods (each takes a Continuation) hand a Callable to
 * CoroutinesRoom.execute; that Callable opens a transaction on the shared RoomDatabase, runs one
 * adapter or statement, marks success and always ends the transaction. getBusinessData reads a
 * single row by id back into a BusinessEntity. The binding order in every adapter, the column
 * lists in the SQL strings and the BusinessEntity constructor order must all stay in step, since
 * each maps the same 45 columns by position.
 */
package com.seldavik.quotationpro.data.local.dao.business;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldavik.quotationpro.data.model.local.business.BusinessEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDao_Impl implements BusinessDao {
  // The database every adapter and method works through; the transactions opened in each method
  // begin and end on this object, so the adapter statements run inside them.
  private final RoomDatabase __db;

  // Adapter whose SQL uses INSERT OR REPLACE; insertAndReplace, insert and insertAll all write
  // through it.
  private final EntityInsertionAdapter<BusinessEntity> __insertionAdapterOfBusinessEntity;

  // Second insertion adapter with the same binding but INSERT OR IGNORE SQL; only insertOrIgnore
  // uses it.
  private final EntityInsertionAdapter<BusinessEntity> __insertionAdapterOfBusinessEntity_1;

  // Deletes a row matched on its id alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<BusinessEntity> __deletionAdapterOfBusinessEntity;

  // Overwrites all 45 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<BusinessEntity> __updateAdapterOfBusinessEntity;

  // Reusable statement that removes every row of `business`; nukeTable acquires it and must
  // release it after use.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Every adapter is built here against the same database, so the methods below only pick an
  // adapter and wrap it in a transaction.
  public BusinessDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills placeholders 1 to 45 in exactly the order the column list in
    // createQuery names them; moving a column in one without the other would write values into the
    // wrong columns.
    this.__insertionAdapterOfBusinessEntity = new EntityInsertionAdapter<BusinessEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BusinessEntity entity) {
        // The id is a primitive long, so it is always bound as a number and never as NULL; with
        // REPLACE, an existing row carrying the same id is replaced by this one.
        statement.bindLong(1, entity.getId());
        // Nullable numeric fields follow this pattern: a null getter result binds SQL NULL,
        // otherwise the boxed Long is unboxed and bound as a 64-bit integer.
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        // Text fields follow the same pattern with bindString, so a null property stores NULL in
        // the column rather than an empty string.
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSignatureImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTaxLabel());
        }
        // The taxNumber property is written to the column named `gst_number`, the 18th in the
        // column list, so property and column names differ here.
        if (entity.getTaxNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getQuotationPrefix());
        }
        // The six document counters (quotation, po, pi, invoice, dn, budget) are each stored as a
        // nullable integer next to a text prefix column; for example a quotationNumber of 42 is
        // bound as 42L.
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDnNumber());
        }
        if (entity.getBudgetPrefix() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getBudgetPrefix());
        }
        if (entity.getBudgetNumber() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBudgetNumber());
        }
        // Template ids are Integer properties but are bound with bindLong, so an id of 3 is
        // widened to 3L; getBusinessData reads them back with getInt.
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getPiTemplateId());
        }
        if (entity.getDnTemplateId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getDnTemplateId());
        }
        if (entity.getBudgetTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getBudgetTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getContactName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getOtherCategory());
        }
        // isDeleted is a nullable Byte: null stores NULL, otherwise the byte is unboxed into an
        // int and bound as a long, so Byte 1 is stored as 1 and Byte 0 as 0.
        if (entity.isDeleted() == null) {
          statement.bindNull(42);
        } else {
          final int _tmp = entity.isDeleted();
          statement.bindLong(42, _tmp);
        }
        // The three timestamps are kept as plain text; nothing here parses or checks their format.
        if (entity.getCreatedAt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any row that would clash with a uniqueness constraint
        // such as the primary key and then insert this one; the statement has 45 placeholders, one
        // per listed column.
        return "INSERT OR REPLACE INTO `business` (`id`,`owner_id`,`slug`,`email`,`name`,`tag_line`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`state_code`,`other_info`,`region_code`,`website`,`image`,`signature_img`,`tax_label`,`gst_number`,`pan_number`,`bank_info`,`quotation_prefix`,`quotation_number`,`po_prefix`,`po_number`,`pi_prefix`,`pi_number`,`invoice_prefix`,`invoice_number`,`dn_prefix`,`dn_number`,`budget_prefix`,`budget_number`,`quotation_template_id`,`invoice_template_id`,`po_template_id`,`pi_template_id`,`dn_template_id`,`budget_template_id`,`contact_name`,`category_id`,`other_category`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 45 values in the same order as the adapter above; only the conflict clause in
    // createQuery differs, so an edit to the column mapping has to be made in both places and in
    // the update adapter.
    this.__insertionAdapterOfBusinessEntity_1 = new EntityInsertionAdapter<BusinessEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BusinessEntity entity) {
        // As in the REPLACE adapter, the id is always bound; when a row with this id already
        // exists, IGNORE leaves that row untouched.
        statement.bindLong(1, entity.getId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSignatureImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTaxLabel());
        }
        // Again the taxNumber property fills the `gst_number` placeholder at position 18.
        if (entity.getTaxNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getQuotationPrefix());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDnNumber());
        }
        if (entity.getBudgetPrefix() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getBudgetPrefix());
        }
        if (entity.getBudgetNumber() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBudgetNumber());
        }
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getPiTemplateId());
        }
        if (entity.getDnTemplateId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getDnTemplateId());
        }
        if (entity.getBudgetTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getBudgetTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getContactName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getOtherCategory());
        }
        // Same Byte-to-long widening as in the REPLACE adapter: a stored flag of 1 comes from Byte
        // 1.
        if (entity.isDeleted() == null) {
          statement.bindNull(42);
        } else {
          final int _tmp = entity.isDeleted();
          statement.bindLong(42, _tmp);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getDeletedAt());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips the insert when it would break a constraint; on Android, executeInsert
        // then reports -1 instead of a row id, which is what insertOrIgnore returns.
        return "INSERT OR IGNORE INTO `business` (`id`,`owner_id`,`slug`,`email`,`name`,`tag_line`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`state_code`,`other_info`,`region_code`,`website`,`image`,`signature_img`,`tax_label`,`gst_number`,`pan_number`,`bank_info`,`quotation_prefix`,`quotation_number`,`po_prefix`,`po_number`,`pi_prefix`,`pi_number`,`invoice_prefix`,`invoice_number`,`dn_prefix`,`dn_number`,`budget_prefix`,`budget_number`,`quotation_template_id`,`invoice_template_id`,`po_template_id`,`pi_template_id`,`dn_template_id`,`budget_template_id`,`contact_name`,`category_id`,`other_category`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds just the primary key for the single placeholder of the DELETE statement.
    this.__deletionAdapterOfBusinessEntity = new EntityDeletionOrUpdateAdapter<BusinessEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BusinessEntity entity) {
        // Index 1 fills the only placeholder, `id` = ?; an id matching no row deletes nothing.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `business` WHERE `id` = ?";
      }
    };
    // Binds 46 values: positions 1 to 45 feed the SET list in the same order as the insert
    // adapters, and position 46 feeds the WHERE clause.
    this.__updateAdapterOfBusinessEntity = new EntityDeletionOrUpdateAdapter<BusinessEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BusinessEntity entity) {
        // The id is also written into the SET list; because position 46 takes it from the same
        // getter, the SET value always equals the matched id and the primary key keeps its value.
        statement.bindLong(1, entity.getId());
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getOwnerId());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSlug());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        if (entity.getTagLine() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagLine());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddressLine3());
        }
        if (entity.getStateCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStateCode());
        }
        if (entity.getOtherInfo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getOtherInfo());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRegionCode());
        }
        if (entity.getWebsite() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getWebsite());
        }
        if (entity.getImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getImage());
        }
        if (entity.getSignatureImg() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSignatureImg());
        }
        if (entity.getTaxLabel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTaxLabel());
        }
        // taxNumber goes to `gst_number` in the SET list as well, at position 18.
        if (entity.getTaxNumber() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getTaxNumber());
        }
        if (entity.getPanNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPanNumber());
        }
        if (entity.getBankInfo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBankInfo());
        }
        if (entity.getQuotationPrefix() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getQuotationPrefix());
        }
        if (entity.getQuotationNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getQuotationNumber());
        }
        if (entity.getPoPrefix() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPoPrefix());
        }
        if (entity.getPoNumber() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, entity.getPoNumber());
        }
        if (entity.getPiPrefix() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPiPrefix());
        }
        if (entity.getPiNumber() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getPiNumber());
        }
        if (entity.getInvoicePrefix() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getInvoicePrefix());
        }
        if (entity.getInvoiceNumber() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, entity.getInvoiceNumber());
        }
        if (entity.getDnPrefix() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDnPrefix());
        }
        if (entity.getDnNumber() == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, entity.getDnNumber());
        }
        if (entity.getBudgetPrefix() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getBudgetPrefix());
        }
        if (entity.getBudgetNumber() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getBudgetNumber());
        }
        if (entity.getQuotationTemplateId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.getQuotationTemplateId());
        }
        if (entity.getInvoiceTemplateId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindLong(34, entity.getInvoiceTemplateId());
        }
        if (entity.getPoTemplateId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, entity.getPoTemplateId());
        }
        if (entity.getPiTemplateId() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getPiTemplateId());
        }
        if (entity.getDnTemplateId() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getDnTemplateId());
        }
        if (entity.getBudgetTemplateId() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getBudgetTemplateId());
        }
        if (entity.getContactName() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getContactName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(40);
        } else {
          statement.bindLong(40, entity.getCategoryId());
        }
        if (entity.getOtherCategory() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getOtherCategory());
        }
        // Same nullable Byte handling as the insert adapters: null clears the column, otherwise
        // the byte is stored as an integer.
        if (entity.isDeleted() == null) {
          statement.bindNull(42);
        } else {
          final int _tmp = entity.isDeleted();
          statement.bindLong(42, _tmp);
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getDeletedAt());
        }
        // Second binding of the id, for the WHERE clause; an entity whose id is absent from the
        // table changes zero rows without raising an error.
        statement.bindLong(46, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and undo its changes, raising
        // an exception that escapes the update method's transaction so it is not committed; every
        // column is assigned, so null properties on the entity clear the stored values.
        return "UPDATE OR ABORT `business` SET `id` = ?,`owner_id` = ?,`slug` = ?,`email` = ?,`name` = ?,`tag_line` = ?,`phone_number` = ?,`address_line1` = ?,`address_line2` = ?,`address_line3` = ?,`state_code` = ?,`other_info` = ?,`region_code` = ?,`website` = ?,`image` = ?,`signature_img` = ?,`tax_label` = ?,`gst_number` = ?,`pan_number` = ?,`bank_info` = ?,`quotation_prefix` = ?,`quotation_number` = ?,`po_prefix` = ?,`po_number` = ?,`pi_prefix` = ?,`pi_number` = ?,`invoice_prefix` = ?,`invoice_number` = ?,`dn_prefix` = ?,`dn_number` = ?,`budget_prefix` = ?,`budget_number` = ?,`quotation_template_id` = ?,`invoice_template_id` = ?,`po_template_id` = ?,`pi_template_id` = ?,`dn_template_id` = ?,`budget_template_id` = ?,`contact_name` = ?,`category_id` = ?,`other_category` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }
    };
    // A SharedSQLiteStatement lets repeated nukeTable calls reuse one statement; acquire hands it
    // out and release returns it.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM business";
        return _query;
      }
    };
  }

  // Passing true as the second argument tells CoroutinesRoom.execute that the block writes in a
  // transaction; the Callable returns the new row id as a Long.
  @Override
  public Object insertAndReplace(final BusinessEntity data, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction is opened before the insert and closed in finally, so an exception from
        // the insert skips setTransactionSuccessful and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity with the REPLACE adapter and returns the rowid
          // SQLite assigned to the inserted row.
          final Long _result = __insertionAdapterOfBusinessEntity.insertAndReturnId(data);
          // Success has to be marked before endTransaction; without this call the finally block
          // would roll back even a successful insert.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the new row id, or -1 when a conflicting row already exists and the insert was
  // skipped.
  @Override
  public Object insertOrIgnore(final BusinessEntity data, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the IGNORE adapter, so an existing row with the same id keeps all its current
          // values.
          final Long _result = __insertionAdapterOfBusinessEntity_1.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the list with the REPLACE adapter inside one transaction; if any
  // element throws, none of the list is kept, and an empty list commits a transaction that writes
  // nothing.
  @Override
  public Object insert(final List<? extends BusinessEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter's insert(List) runs one INSERT per element, and a later duplicate id in
          // the same list replaces an earlier one.
          __insertionAdapterOfBusinessEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Behaves the same as insert: the same REPLACE adapter, the same single transaction for the
  // whole list, all-or-nothing on failure.
  @Override
  public Object insertAll(final List<? extends BusinessEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBusinessEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id matches data.getId(); a missing row is not an error and the Callable
  // still returns Unit.
  @Override
  public Object delete(final BusinessEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id and runs the DELETE; its count of affected rows is not returned to
          // the caller.
          __deletionAdapterOfBusinessEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every property of data over the row with the same id; this is a full replacement, so
  // callers must pass a fully loaded entity or the columns they left null are cleared.
  @Override
  public Object update(final BusinessEntity data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 for an unknown id, but that count is
          // dropped here.
          __updateAdapterOfBusinessEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction and returns Unit once the rows are gone.
  @Override
  public Object nukeTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to the shared slot even when beginTransaction or the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete runs the unconditional DELETE; the number of rows removed is not
            // passed back.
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

  // Looks up one business by primary key and returns it, or null when no row has that id.
  @Override
  public Object getBusinessData(final long businessId,
      final Continuation<? super BusinessEntity> $completion) {
    // SELECT * returns every column; the reader below finds each one by name, so the table's
    // column order does not affect the mapping.
    final String _sql = "SELECT * FROM business WHERE id = ?";
    // RoomSQLiteQuery.acquire takes a query object sized for one argument from Room's pool; it is
    // bound here, before execution, and released in the finally block after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, businessId);
    // The cancellation signal goes to CoroutinesRoom.execute so that cancelling the calling
    // coroutine can cancel the pending read; the cursor query itself is given null as its signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BusinessEntity>() {
      @Override
      @Nullable
      public BusinessEntity call() throws Exception {
        // The third argument, false, asks DBUtil.query not to copy the cursor, so rows are read
        // straight from the live cursor, which is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // schema without any of these 45 names fails here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTagLine = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_line");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line3");
          final int _cursorIndexOfStateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "state_code");
          final int _cursorIndexOfOtherInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "other_info");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "region_code");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSignatureImg = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_img");
          final int _cursorIndexOfTaxLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "tax_label");
          // The `gst_number` column is read into the taxNumber value, mirroring how the adapters
          // write it.
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "gst_number");
          final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_number");
          final int _cursorIndexOfBankInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_info");
          final int _cursorIndexOfQuotationPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_prefix");
          final int _cursorIndexOfQuotationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_number");
          final int _cursorIndexOfPoPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "po_prefix");
          final int _cursorIndexOfPoNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "po_number");
          final int _cursorIndexOfPiPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "pi_prefix");
          final int _cursorIndexOfPiNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pi_number");
          final int _cursorIndexOfInvoicePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_prefix");
          final int _cursorIndexOfInvoiceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_number");
          final int _cursorIndexOfDnPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "dn_prefix");
          final int _cursorIndexOfDnNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dn_number");
          final int _cursorIndexOfBudgetPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_prefix");
          final int _cursorIndexOfBudgetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_number");
          final int _cursorIndexOfQuotationTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_template_id");
          final int _cursorIndexOfInvoiceTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_template_id");
          final int _cursorIndexOfPoTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "po_template_id");
          final int _cursorIndexOfPiTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "pi_template_id");
          final int _cursorIndexOfDnTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dn_template_id");
          final int _cursorIndexOfBudgetTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_template_id");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfOtherCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "other_category");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final BusinessEntity _result;
          // moveToFirst is false when the id matches no row, which yields null; when it is true
          // only the first row is read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // The id column is read with getLong and no null check, because the entity's id is a
            // primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpOwnerId;
            // Each nullable column is checked with isNull first, since getLong on a NULL column
            // gives 0 and would make a missing value look like zero.
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            }
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTagLine;
            if (_cursor.isNull(_cursorIndexOfTagLine)) {
              _tmpTagLine = null;
            } else {
              _tmpTagLine = _cursor.getString(_cursorIndexOfTagLine);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpAddressLine1;
            if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
              _tmpAddressLine1 = null;
            } else {
              _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
            }
            final String _tmpAddressLine2;
            if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
              _tmpAddressLine2 = null;
            } else {
              _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
            }
            final String _tmpAddressLine3;
            if (_cursor.isNull(_cursorIndexOfAddressLine3)) {
              _tmpAddressLine3 = null;
            } else {
              _tmpAddressLine3 = _cursor.getString(_cursorIndexOfAddressLine3);
            }
            final String _tmpStateCode;
            if (_cursor.isNull(_cursorIndexOfStateCode)) {
              _tmpStateCode = null;
            } else {
              _tmpStateCode = _cursor.getString(_cursorIndexOfStateCode);
            }
            final String _tmpOtherInfo;
            if (_cursor.isNull(_cursorIndexOfOtherInfo)) {
              _tmpOtherInfo = null;
            } else {
              _tmpOtherInfo = _cursor.getString(_cursorIndexOfOtherInfo);
            }
            final String _tmpRegionCode;
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpSignatureImg;
            if (_cursor.isNull(_cursorIndexOfSignatureImg)) {
              _tmpSignatureImg = null;
            } else {
              _tmpSignatureImg = _cursor.getString(_cursorIndexOfSignatureImg);
            }
            final String _tmpTaxLabel;
            if (_cursor.isNull(_cursorIndexOfTaxLabel)) {
              _tmpTaxLabel = null;
            } else {
              _tmpTaxLabel = _cursor.getString(_cursorIndexOfTaxLabel);
            }
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            final String _tmpPanNumber;
            if (_cursor.isNull(_cursorIndexOfPanNumber)) {
              _tmpPanNumber = null;
            } else {
              _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
            }
            final String _tmpBankInfo;
            if (_cursor.isNull(_cursorIndexOfBankInfo)) {
              _tmpBankInfo = null;
            } else {
              _tmpBankInfo = _cursor.getString(_cursorIndexOfBankInfo);
            }
            final String _tmpQuotationPrefix;
            if (_cursor.isNull(_cursorIndexOfQuotationPrefix)) {
              _tmpQuotationPrefix = null;
            } else {
              _tmpQuotationPrefix = _cursor.getString(_cursorIndexOfQuotationPrefix);
            }
            // Counter columns come back as boxed Long values, so NULL stays distinguishable from
            // 0.
            final Long _tmpQuotationNumber;
            if (_cursor.isNull(_cursorIndexOfQuotationNumber)) {
              _tmpQuotationNumber = null;
            } else {
              _tmpQuotationNumber = _cursor.getLong(_cursorIndexOfQuotationNumber);
            }
            final String _tmpPoPrefix;
            if (_cursor.isNull(_cursorIndexOfPoPrefix)) {
              _tmpPoPrefix = null;
            } else {
              _tmpPoPrefix = _cursor.getString(_cursorIndexOfPoPrefix);
            }
            final Long _tmpPoNumber;
            if (_cursor.isNull(_cursorIndexOfPoNumber)) {
              _tmpPoNumber = null;
            } else {
              _tmpPoNumber = _cursor.getLong(_cursorIndexOfPoNumber);
            }
            final String _tmpPiPrefix;
            if (_cursor.isNull(_cursorIndexOfPiPrefix)) {
              _tmpPiPrefix = null;
            } else {
              _tmpPiPrefix = _cursor.getString(_cursorIndexOfPiPrefix);
            }
            final Long _tmpPiNumber;
            if (_cursor.isNull(_cursorIndexOfPiNumber)) {
              _tmpPiNumber = null;
            } else {
              _tmpPiNumber = _cursor.getLong(_cursorIndexOfPiNumber);
            }
            final String _tmpInvoicePrefix;
            if (_cursor.isNull(_cursorIndexOfInvoicePrefix)) {
              _tmpInvoicePrefix = null;
            } else {
              _tmpInvoicePrefix = _cursor.getString(_cursorIndexOfInvoicePrefix);
            }
            final Long _tmpInvoiceNumber;
            if (_cursor.isNull(_cursorIndexOfInvoiceNumber)) {
              _tmpInvoiceNumber = null;
            } else {
              _tmpInvoiceNumber = _cursor.getLong(_cursorIndexOfInvoiceNumber);
            }
            final String _tmpDnPrefix;
            if (_cursor.isNull(_cursorIndexOfDnPrefix)) {
              _tmpDnPrefix = null;
            } else {
              _tmpDnPrefix = _cursor.getString(_cursorIndexOfDnPrefix);
            }
            final Long _tmpDnNumber;
            if (_cursor.isNull(_cursorIndexOfDnNumber)) {
              _tmpDnNumber = null;
            } else {
              _tmpDnNumber = _cursor.getLong(_cursorIndexOfDnNumber);
            }
            final String _tmpBudgetPrefix;
            if (_cursor.isNull(_cursorIndexOfBudgetPrefix)) {
              _tmpBudgetPrefix = null;
            } else {
              _tmpBudgetPrefix = _cursor.getString(_cursorIndexOfBudgetPrefix);
            }
            final Long _tmpBudgetNumber;
            if (_cursor.isNull(_cursorIndexOfBudgetNumber)) {
              _tmpBudgetNumber = null;
            } else {
              _tmpBudgetNumber = _cursor.getLong(_cursorIndexOfBudgetNumber);
            }
            // Template ids are read with getInt into Integer, matching the Integer type the
            // adapters unbox when binding.
            final Integer _tmpQuotationTemplateId;
            if (_cursor.isNull(_cursorIndexOfQuotationTemplateId)) {
              _tmpQuotationTemplateId = null;
            } else {
              _tmpQuotationTemplateId = _cursor.getInt(_cursorIndexOfQuotationTemplateId);
            }
            final Integer _tmpInvoiceTemplateId;
            if (_cursor.isNull(_cursorIndexOfInvoiceTemplateId)) {
              _tmpInvoiceTemplateId = null;
            } else {
              _tmpInvoiceTemplateId = _cursor.getInt(_cursorIndexOfInvoiceTemplateId);
            }
            final Integer _tmpPoTemplateId;
            if (_cursor.isNull(_cursorIndexOfPoTemplateId)) {
              _tmpPoTemplateId = null;
            } else {
              _tmpPoTemplateId = _cursor.getInt(_cursorIndexOfPoTemplateId);
            }
            final Integer _tmpPiTemplateId;
            if (_cursor.isNull(_cursorIndexOfPiTemplateId)) {
              _tmpPiTemplateId = null;
            } else {
              _tmpPiTemplateId = _cursor.getInt(_cursorIndexOfPiTemplateId);
            }
            final Integer _tmpDnTemplateId;
            if (_cursor.isNull(_cursorIndexOfDnTemplateId)) {
              _tmpDnTemplateId = null;
            } else {
              _tmpDnTemplateId = _cursor.getInt(_cursorIndexOfDnTemplateId);
            }
            final Integer _tmpBudgetTemplateId;
            if (_cursor.isNull(_cursorIndexOfBudgetTemplateId)) {
              _tmpBudgetTemplateId = null;
            } else {
              _tmpBudgetTemplateId = _cursor.getInt(_cursorIndexOfBudgetTemplateId);
            }
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            // category_id is read as a Long, unlike the template ids, which are Integer.
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpOtherCategory;
            if (_cursor.isNull(_cursorIndexOfOtherCategory)) {
              _tmpOtherCategory = null;
            } else {
              _tmpOtherCategory = _cursor.getString(_cursorIndexOfOtherCategory);
            }
            // The flag is read with getShort and narrowed to byte; a stored 1 becomes Byte 1 and a
            // stored 0 becomes Byte 0.
            final Byte _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = (byte) (_cursor.getShort(_cursorIndexOfIsDeleted));
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            // Arguments are passed positionally in table column order, so this call depends on the
            // BusinessEntity constructor declaring its 45 parameters in the same order; swapping
            // two parameters of the same type would compile but store values in the wrong
            // properties.
            _result = new BusinessEntity(_tmpId,_tmpOwnerId,_tmpSlug,_tmpEmail,_tmpName,_tmpTagLine,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpStateCode,_tmpOtherInfo,_tmpRegionCode,_tmpWebsite,_tmpImage,_tmpSignatureImg,_tmpTaxLabel,_tmpTaxNumber,_tmpPanNumber,_tmpBankInfo,_tmpQuotationPrefix,_tmpQuotationNumber,_tmpPoPrefix,_tmpPoNumber,_tmpPiPrefix,_tmpPiNumber,_tmpInvoicePrefix,_tmpInvoiceNumber,_tmpDnPrefix,_tmpDnNumber,_tmpBudgetPrefix,_tmpBudgetNumber,_tmpQuotationTemplateId,_tmpInvoiceTemplateId,_tmpPoTemplateId,_tmpPiTemplateId,_tmpDnTemplateId,_tmpBudgetTemplateId,_tmpContactName,_tmpCategoryId,_tmpOtherCategory,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in finally, so they run
          // whether the mapping succeeds, returns null or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here maps to a long, integer, short-as-byte or
  // string value that Room binds and reads without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
