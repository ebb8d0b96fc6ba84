/*
 * Stores and reads rows of the auth_user table as AuthUserEntity objects through the Room library.
 * The constructor builds reusable statement objects once per database: two full-row inserts that
 * differ only in conflict handling, a delete by id, a full-row update and three fixed SQL
 * statements. Each suspending method hands a Callable to CoroutinesRoom.execute, which runs it on
 * a Room executor and resumes the coroutine with its result. Every write is wrapped in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a failure rolls back. The two
 * lookups repeat one cursor-to-entity mapping that copies 36 columns, in a fixed order, into the
 * entity constructor and keeps SQL nulls as Java nulls.
 */
package com.seldavik.quotationpro.data.local.dao.auth;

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

import com.seldavik.quotationpro.data.model.local.auth.AuthUserEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings for every member of the class, so new warnings of
 * those two kinds caused by edits here will not show up at build time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthUserDao_Impl implements AuthUserDao {
  // The database that every adapter and statement below is bound to; all transactions and queries
  // go through it, so these objects only work with this one instance.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE and backs insertAndReplace, insert and insertAll.
  // On a conflict the existing row is removed and the new one written, so every column takes the
  // new entity's value, nulls included.
  private final EntityInsertionAdapter<AuthUserEntity> __insertionAdapterOfAuthUserEntity;

  // Uses the same 36-column insert as the field above but with INSERT OR IGNORE, so a conflicting
  // row is left untouched and nothing is written; only insertOrIgnore uses it.
  private final EntityInsertionAdapter<AuthUserEntity> __insertionAdapterOfAuthUserEntityOrIgnore;

  // Deletes by the entity's id alone; the other 35 fields of the entity passed to delete play no
  // part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<AuthUserEntity> __deletionAdapterOfAuthUserEntity;

  // Rewrites all 36 columns of the row whose id matches the entity's id and backs update.
  private final EntityDeletionOrUpdateAdapter<AuthUserEntity> __updateAdapterOfAuthUserEntity;

  // Compiled on first use and then reused; it sets both quotation counters of one user in a single
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQuotationCount;

  // Invoice counterpart of the quotation statement above; it touches inv_free_usage_count and
  // invoice_count.
  private final SharedSQLiteStatement __preparedStmtOfUpdateInvoiceCount;

  // Backs nukeAuthUserTable and empties the whole auth_user table.
  private final SharedSQLiteStatement __preparedStmtOfNukeAuthUserTable;

  // Only creates the adapter and statement objects. Their SQL is requested through createQuery
  // when a statement is first acquired, so the constructor itself runs no SQL against the
  // database.
  public AuthUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthUserEntity = new EntityInsertionAdapter<AuthUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list and the 36 placeholders must stay in step with bind below, because
        // position n here receives whatever bind writes to index n. Adding a column means adding
        // its name, one more placeholder and a bind step at the matching index.
        return "INSERT OR REPLACE INTO `auth_user` (`id`,`email`,`from_email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`latitude`,`longitude`,`profile_pic`,`designation`,`free_usage_count`,`quotation_count`,`inv_free_usage_count`,`invoice_count`,`plan_id`,`country`,`state`,`city`,`pincode`,`parent_id`,`otp_code`,`subscription_status`,`razorpay_customer_id`,`stripe_customer_id`,`status`,`region_code`,`is_phone_verified`,`migrated_at`,`is_migrated`,`is_admin`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each entity before the statement runs. It fills all 36 indexes, so when the
      // statement is reused for the next entity of a list no value from the previous entity stays
      // bound.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // id comes from a primitive long and is never bound as NULL; under REPLACE, an entity
        // whose id clashes with a stored row takes that row's place.
        statement.bindLong(1, entity.getId());
        // Each nullable field follows this pattern: a null is written as SQL NULL with bindNull
        // rather than skipped, since a skipped index would keep whatever value was bound to it
        // before.
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine3());
        }
        // Latitude and longitude come from String getters and are bound with bindString, so the
        // entity hands them to SQLite as text, not as numbers.
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesignation());
        }
        // The four counters and plan_id are boxed numbers bound with bindLong; an Integer such as
        // 5 is unboxed and widened to the long 5, so nothing is lost on the way in.
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getRegionCode());
        }
        // The four flag fields are Byte values passed through byteValue() into bindLong, so a flag
        // of 1 is stored as the integer 1 and a byte of -1 as -1.
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified().byteValue());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isMigrated().byteValue());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.isAdmin().byteValue());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isDeleted().byteValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedAt());
        }
        // deleted_at fills index 36, the last one; the number of placeholders in createQuery must
        // equal the highest index bound here.
        if (entity.getDeletedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getDeletedAt());
        }
      }
    };
    // Twin of the replace adapter with the same column order and bind steps; only the conflict
    // clause differs. A column change has to be made in both insert adapters and in the update
    // adapter.
    this.__insertionAdapterOfAuthUserEntityOrIgnore = new EntityInsertionAdapter<AuthUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that would break a constraint instead of failing, and the
        // statement then reports that no row was inserted.
        return "INSERT OR IGNORE INTO `auth_user` (`id`,`email`,`from_email`,`name`,`phone_number`,`address_line1`,`address_line2`,`address_line3`,`latitude`,`longitude`,`profile_pic`,`designation`,`free_usage_count`,`quotation_count`,`inv_free_usage_count`,`invoice_count`,`plan_id`,`country`,`state`,`city`,`pincode`,`parent_id`,`otp_code`,`subscription_status`,`razorpay_customer_id`,`stripe_customer_id`,`status`,`region_code`,`is_phone_verified`,`migrated_at`,`is_migrated`,`is_admin`,`is_deleted`,`created_at`,`updated_at`,`deleted_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds in exactly the same order as the replace adapter, which is what lets both statements
      // use the same column list.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // When a clash occurs the whole row is skipped: none of these 36 values is written, and
        // the stored row keeps all of its old values.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine3());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesignation());
        }
        // Nulls are kept here as well: inserting an entity whose quotation count is null writes
        // NULL, not 0.
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getRegionCode());
        }
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified().byteValue());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isMigrated().byteValue());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.isAdmin().byteValue());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isDeleted().byteValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getDeletedAt());
        }
      }
    };
    // Binds a single value; the row count that handle returns is discarded by delete below.
    this.__deletionAdapterOfAuthUserEntity = new EntityDeletionOrUpdateAdapter<AuthUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only; an entity whose id is not in the table deletes nothing and raises no
        // error.
        return "DELETE FROM `auth_user` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // The only placeholder, so no other field of the entity is read.
        statement.bindLong(1, entity.getId());
      }
    };
    // Writes every column, not only changed ones, so fields the caller left null overwrite stored
    // values with NULL.
    this.__updateAdapterOfAuthUserEntity = new EntityDeletionOrUpdateAdapter<AuthUserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation and undoes this statement. The SET list
        // assigns id from the entity and the WHERE clause picks the row by that same id, so the id
        // itself never changes. If no row has that id, zero rows change and no error is raised.
        return "UPDATE OR ABORT `auth_user` SET `id` = ?,`email` = ?,`from_email` = ?,`name` = ?,`phone_number` = ?,`address_line1` = ?,`address_line2` = ?,`address_line3` = ?,`latitude` = ?,`longitude` = ?,`profile_pic` = ?,`designation` = ?,`free_usage_count` = ?,`quotation_count` = ?,`inv_free_usage_count` = ?,`invoice_count` = ?,`plan_id` = ?,`country` = ?,`state` = ?,`city` = ?,`pincode` = ?,`parent_id` = ?,`otp_code` = ?,`subscription_status` = ?,`razorpay_customer_id` = ?,`stripe_customer_id` = ?,`status` = ?,`region_code` = ?,`is_phone_verified` = ?,`migrated_at` = ?,`is_migrated` = ?,`is_admin` = ?,`is_deleted` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ? WHERE `id` = ?";
      }

      // Binds 37 values: indexes 1 to 36 follow the SET list in the same order as the insert
      // adapters, and index 37 is the WHERE id.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AuthUserEntity entity) {
        // Index 1 is the id for the SET list; it comes from the same getter as index 37, which is
        // what keeps the row's id as it was.
        statement.bindLong(1, entity.getId());
        if (entity.getEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEmail());
        }
        if (entity.getFromEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getFromEmail());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPhoneNumber());
        }
        if (entity.getAddressLine1() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddressLine1());
        }
        if (entity.getAddressLine2() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAddressLine2());
        }
        if (entity.getAddressLine3() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddressLine3());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLongitude());
        }
        if (entity.getProfilePic() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProfilePic());
        }
        if (entity.getDesignation() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDesignation());
        }
        // A null counter here clears the stored counter to NULL instead of leaving it alone. To
        // change only counters, the two narrower statements below touch two columns and leave the
        // rest of the row as it is.
        if (entity.getQuotationFreeUsageCount() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getQuotationFreeUsageCount());
        }
        if (entity.getQuotationCount() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getQuotationCount());
        }
        if (entity.getInvFreeUsageCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInvFreeUsageCount());
        }
        if (entity.getInvoiceCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getInvoiceCount());
        }
        if (entity.getPlanId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getPlanId());
        }
        if (entity.getCountry() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCountry());
        }
        if (entity.getState() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getState());
        }
        if (entity.getCity() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getCity());
        }
        if (entity.getPincode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getPincode());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getParentId());
        }
        if (entity.getOtpCode() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getOtpCode());
        }
        if (entity.getSubscriptionStatus() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getSubscriptionStatus());
        }
        if (entity.getRazorpayCustomerId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRazorpayCustomerId());
        }
        if (entity.getStripeCustomerId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getStripeCustomerId());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getStatus());
        }
        if (entity.getRegionCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getRegionCode());
        }
        if (entity.isPhoneVerified() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.isPhoneVerified().byteValue());
        }
        if (entity.getMigratedAt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getMigratedAt());
        }
        if (entity.isMigrated() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.isMigrated().byteValue());
        }
        if (entity.isAdmin() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.isAdmin().byteValue());
        }
        if (entity.isDeleted() == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, entity.isDeleted().byteValue());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getUpdatedAt());
        }
        if (entity.getDeletedAt() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getDeletedAt());
        }
        // Index 37 fills the WHERE id placeholder and has to come after the 36 SET values,
        // matching the placeholder order in createQuery.
        statement.bindLong(37, entity.getId());
      }
    };
    // Overwrites two counters of one row and leaves every other column as it is.
    this.__preparedStmtOfUpdateQuotationCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order is 1 free_usage_count, 2 quotation_count, 3 id, and updateQuotationCount
        // binds in exactly that order.
        final String _query = "UPDATE auth_user SET free_usage_count = ?, quotation_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateInvoiceCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the quotation statement: 1 inv_free_usage_count, 2 invoice_count, 3 id.
        final String _query = "UPDATE auth_user SET inv_free_usage_count = ?, invoice_count = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeAuthUserTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row of auth_user is removed.
        final String _query = "DELETE FROM auth_user";
        return _query;
      }
    };
  }

  // Returns, through the continuation, the SQLite row id of the row just written. Passing true
  // runs the Callable on Room's transaction executor, and the begin and end calls inside put the
  // single insert in a commit-or-rollback block.
  @Override
  public Object insertAndReplace(final AuthUserEntity data,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        // This begin, success, end sequence is the commit pattern of every write here: if
        // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back.
        __db.beginTransaction();
        try {
          // With REPLACE, a clash makes SQLite delete the old row and insert this one, so the
          // returned value is the row id of the row that was just written.
          final Long _result = __insertionAdapterOfAuthUserEntity.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Sitting in finally, endTransaction runs on success and on failure alike, so the
          // transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Works like insertAndReplace, but the row is written only if it causes no conflict.
  @Override
  public Object insertOrIgnore(final AuthUserEntity data,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @NonNull
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // When the row is ignored nothing is inserted and insertAndReturnId reports -1 instead
          // of a row id, so a caller can tell a skipped row from a new one.
          final Long _result = __insertionAdapterOfAuthUserEntityOrIgnore.insertAndReturnId(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes every entity of the list with the REPLACE adapter inside one transaction, so either all
  // rows land or none do. An empty list runs no insert and simply commits.
  @Override
  public Object insert(final List<? extends AuthUserEntity> data,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses one compiled statement for all entities and calls bind before each
          // execute; the row ids are not collected.
          __insertionAdapterOfAuthUserEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Has the same body as insert: REPLACE conflict handling, one transaction for the whole list and
  // no ids returned, so either method gives the same result.
  @Override
  public Object insertAll(final List<? extends AuthUserEntity> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure part-way through, for example on the third of five entities, throws before
          // setTransactionSuccessful, so the first two inserts are rolled back as well.
          __insertionAdapterOfAuthUserEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes the row whose id equals data's id. The row count from handle is dropped, so to the
  // caller a missing row looks the same as a deleted one.
  @Override
  public Object delete(final AuthUserEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAuthUserEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Overwrites the stored row with all fields of data, matched by id. A missing row changes
  // nothing and raises no error, while a constraint clash throws and the transaction rolls back.
  @Override
  public Object update(final AuthUserEntity data, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE once; the number of affected rows is
          // discarded here.
          __updateAdapterOfAuthUserEntity.handle(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets the two quotation counters of user userId to the given values rather than adding to them.
  // A null argument stores SQL NULL: (userId 7, null, 12) leaves row 7 with free_usage_count NULL
  // and quotation_count 12.
  @Override
  public Object updateQuotationCount(final long userId, final Integer freeUsageCount,
      final Long quotationCount, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, or a new one if that one is already in
        // use; it must be returned with release, which the outer finally does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuotationCount.acquire();
        // Arguments are bound before the transaction opens; binding only fills placeholders and
        // does not touch the table.
        int _argIndex = 1;
        if (freeUsageCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, freeUsageCount);
        }
        _argIndex = 2;
        if (quotationCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, quotationCount);
        }
        _argIndex = 3;
        // userId is a primitive long, so the WHERE placeholder is never NULL.
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of changed rows, which is dropped; an unknown
            // userId changes 0 rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // release runs even if the update throws, so the shared statement can be handed out
          // again on the next call.
          __preparedStmtOfUpdateQuotationCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // Invoice counterpart of updateQuotationCount with the same binding order, null handling and
  // commit steps; it writes inv_free_usage_count and invoice_count instead.
  @Override
  public Object updateInvoiceCount(final long userId, final Integer invFreeUsageCount,
      final Long invoiceCount, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @NonNull
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInvoiceCount.acquire();
        int _argIndex = 1;
        if (invFreeUsageCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, invFreeUsageCount);
        }
        _argIndex = 2;
        if (invoiceCount == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, invoiceCount);
        }
        _argIndex = 3;
        // Index 3 is the WHERE id; indexes 1 and 2 carry the two new counter values in the order
        // of the SET list.
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfUpdateInvoiceCount.release(_stmt);
        }
      }
    }, continuation);
  }

  // The only blocking method here: it runs on the caller's thread and returns once every row of
  // auth_user has been deleted.
  @Override
  public void nukeAuthUserTable() {
    // Throws if called from inside a transaction started through Room's suspending transaction
    // API, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeAuthUserTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows in one statement; running it on an already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement whether or not the delete succeeded.
      __preparedStmtOfNukeAuthUserTable.release(_stmt);
    }
  }

  // Returns the first auth_user row whose email equals the argument, or null when none matches.
  // The query and its binding are prepared on the calling side; only the cursor work runs inside
  // CoroutinesRoom.execute.
  @Override
  public Object searchByEmail(final String email,
      final Continuation<? super AuthUserEntity> continuation) {
    final String _sql = "SELECT * FROM auth_user WHERE email = ?";
    // Takes a pooled query object sized for one argument; the finally block below returns it with
    // release after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email is bound as NULL, and in SQL email = NULL is never true, so a null argument
    // always yields null, even when rows with a NULL email exist.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read does not run on Room's transaction executor, since a single SELECT
    // needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthUserEntity>() {
      @Override
      @Nullable
      public AuthUserEntity call() throws Exception {
        // Runs the bound query; the cursor belongs to this call and is closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so they do not depend on the table's column
          // order; getColumnIndexOrThrow throws if one of these names is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line3");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          // The entity's quotation free-usage value is read from the column free_usage_count,
          // while the other three counters have columns named after their own fields.
          final int _cursorIndexOfQuotationFreeUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "free_usage_count");
          final int _cursorIndexOfQuotationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_count");
          final int _cursorIndexOfInvFreeUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_free_usage_count");
          final int _cursorIndexOfInvoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_count");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfOtpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "otp_code");
          final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_status");
          final int _cursorIndexOfRazorpayCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "razorpay_customer_id");
          final int _cursorIndexOfStripeCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_customer_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "region_code");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_verified");
          final int _cursorIndexOfMigratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "migrated_at");
          final int _cursorIndexOfIsMigrated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_migrated");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          // Stays unassigned until exactly one of the two branches below sets it, either to a new
          // entity or to null.
          final AuthUserEntity _result;
          // Only the first row is read; if several rows match, the query has no ORDER BY, so
          // SQLite decides which row comes first.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // id is read directly as a long with no null check, matching the primitive id in the
            // entity.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpProfilePic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmpProfilePic = null;
            } else {
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            final Integer _tmpQuotationFreeUsageCount;
            // The isNull check matters most for numbers: getInt on a NULL column gives 0, so
            // without it a missing counter would come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfQuotationFreeUsageCount)) {
              _tmpQuotationFreeUsageCount = null;
            } else {
              // free_usage_count and inv_free_usage_count are read with getInt into Integer, while
              // quotation_count and invoice_count use getLong into Long, matching the entity's
              // field types.
              _tmpQuotationFreeUsageCount = _cursor.getInt(_cursorIndexOfQuotationFreeUsageCount);
            }
            final Long _tmpQuotationCount;
            if (_cursor.isNull(_cursorIndexOfQuotationCount)) {
              _tmpQuotationCount = null;
            } else {
              _tmpQuotationCount = _cursor.getLong(_cursorIndexOfQuotationCount);
            }
            final Integer _tmpInvFreeUsageCount;
            if (_cursor.isNull(_cursorIndexOfInvFreeUsageCount)) {
              _tmpInvFreeUsageCount = null;
            } else {
              _tmpInvFreeUsageCount = _cursor.getInt(_cursorIndexOfInvFreeUsageCount);
            }
            final Long _tmpInvoiceCount;
            if (_cursor.isNull(_cursorIndexOfInvoiceCount)) {
              _tmpInvoiceCount = null;
            } else {
              _tmpInvoiceCount = _cursor.getLong(_cursorIndexOfInvoiceCount);
            }
            final Integer _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPincode;
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null;
            } else {
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOtpCode;
            if (_cursor.isNull(_cursorIndexOfOtpCode)) {
              _tmpOtpCode = null;
            } else {
              _tmpOtpCode = _cursor.getString(_cursorIndexOfOtpCode);
            }
            final String _tmpSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
              _tmpSubscriptionStatus = null;
            } else {
              _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
            }
            final String _tmpRazorpayCustomerId;
            if (_cursor.isNull(_cursorIndexOfRazorpayCustomerId)) {
              _tmpRazorpayCustomerId = null;
            } else {
              _tmpRazorpayCustomerId = _cursor.getString(_cursorIndexOfRazorpayCustomerId);
            }
            final String _tmpStripeCustomerId;
            if (_cursor.isNull(_cursorIndexOfStripeCustomerId)) {
              _tmpStripeCustomerId = null;
            } else {
              _tmpStripeCustomerId = _cursor.getString(_cursorIndexOfStripeCustomerId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRegionCode;
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            final Byte _tmpPhoneVerified;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmpPhoneVerified = null;
            } else {
              // Flags are read with getShort and narrowed to byte: a stored 1 comes back as 1, but
              // a stored 300 would come back as 44, because only the low eight bits survive the
              // cast.
              _tmpPhoneVerified = (byte) _cursor.getShort(_cursorIndexOfPhoneVerified);
            }
            final String _tmpMigratedAt;
            if (_cursor.isNull(_cursorIndexOfMigratedAt)) {
              _tmpMigratedAt = null;
            } else {
              _tmpMigratedAt = _cursor.getString(_cursorIndexOfMigratedAt);
            }
            final Byte _tmpIsMigrated;
            if (_cursor.isNull(_cursorIndexOfIsMigrated)) {
              _tmpIsMigrated = null;
            } else {
              _tmpIsMigrated = (byte) _cursor.getShort(_cursorIndexOfIsMigrated);
            }
            final Byte _tmpIsAdmin;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = (byte) _cursor.getShort(_cursorIndexOfIsAdmin);
            }
            final Byte _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = (byte) _cursor.getShort(_cursorIndexOfIsDeleted);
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
            // Constructor arguments follow the same 36-column order as the insert list, so a
            // change to the order of the entity's constructor must be matched here.
            _result = new AuthUserEntity(_tmpId,_tmpEmail,_tmpFromEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpLatitude,_tmpLongitude,_tmpProfilePic,_tmpDesignation,_tmpQuotationFreeUsageCount,_tmpQuotationCount,_tmpInvFreeUsageCount,_tmpInvoiceCount,_tmpPlanId,_tmpCountry,_tmpState,_tmpCity,_tmpPincode,_tmpParentId,_tmpOtpCode,_tmpSubscriptionStatus,_tmpRazorpayCustomerId,_tmpStripeCustomerId,_tmpStatus,_tmpRegionCode,_tmpPhoneVerified,_tmpMigratedAt,_tmpIsMigrated,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            // No matching row: the continuation resumes with null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, whether the
          // mapping succeeded or threw.
          _cursor.close();
          // After release the pool may hand this query object to another call, so _statement must
          // not be used again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Uses the same lookup and mapping as searchByEmail, keyed by id instead of email, and returns
  // null when no row has that id. The id is a primitive long, so unlike the email case it is never
  // bound as NULL.
  @Override
  public Object searchByUserId(final long userId,
      final Continuation<? super AuthUserEntity> continuation) {
    final String _sql = "SELECT * FROM auth_user WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before execution starts, so the query object is fully prepared by the time
    // the Callable runs.
    _statement.bindLong(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthUserEntity>() {
      @Override
      @Nullable
      public AuthUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved before the row check, so a missing column throws even when
          // no row has the requested id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line1");
          final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line2");
          final int _cursorIndexOfAddressLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_line3");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_pic");
          final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfQuotationFreeUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "free_usage_count");
          final int _cursorIndexOfQuotationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "quotation_count");
          final int _cursorIndexOfInvFreeUsageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "inv_free_usage_count");
          final int _cursorIndexOfInvoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_count");
          final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfOtpCode = CursorUtil.getColumnIndexOrThrow(_cursor, "otp_code");
          final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_status");
          final int _cursorIndexOfRazorpayCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "razorpay_customer_id");
          final int _cursorIndexOfStripeCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripe_customer_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "region_code");
          final int _cursorIndexOfPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone_verified");
          final int _cursorIndexOfMigratedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "migrated_at");
          final int _cursorIndexOfIsMigrated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_migrated");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final AuthUserEntity _result;
          // Reads only the first row of the result; when no row has this id, _result is set to
          // null below.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpProfilePic;
            if (_cursor.isNull(_cursorIndexOfProfilePic)) {
              _tmpProfilePic = null;
            } else {
              _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
            }
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            final Integer _tmpQuotationFreeUsageCount;
            if (_cursor.isNull(_cursorIndexOfQuotationFreeUsageCount)) {
              _tmpQuotationFreeUsageCount = null;
            } else {
              _tmpQuotationFreeUsageCount = _cursor.getInt(_cursorIndexOfQuotationFreeUsageCount);
            }
            final Long _tmpQuotationCount;
            if (_cursor.isNull(_cursorIndexOfQuotationCount)) {
              _tmpQuotationCount = null;
            } else {
              _tmpQuotationCount = _cursor.getLong(_cursorIndexOfQuotationCount);
            }
            final Integer _tmpInvFreeUsageCount;
            if (_cursor.isNull(_cursorIndexOfInvFreeUsageCount)) {
              _tmpInvFreeUsageCount = null;
            } else {
              _tmpInvFreeUsageCount = _cursor.getInt(_cursorIndexOfInvFreeUsageCount);
            }
            final Long _tmpInvoiceCount;
            if (_cursor.isNull(_cursorIndexOfInvoiceCount)) {
              _tmpInvoiceCount = null;
            } else {
              _tmpInvoiceCount = _cursor.getLong(_cursorIndexOfInvoiceCount);
            }
            final Integer _tmpPlanId;
            if (_cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpPlanId = null;
            } else {
              // plan_id is read with getInt, so a stored value outside the int range is cut to its
              // low 32 bits: 4294967297 written through bindLong would come back as 1.
              _tmpPlanId = _cursor.getInt(_cursorIndexOfPlanId);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpPincode;
            if (_cursor.isNull(_cursorIndexOfPincode)) {
              _tmpPincode = null;
            } else {
              _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpOtpCode;
            if (_cursor.isNull(_cursorIndexOfOtpCode)) {
              _tmpOtpCode = null;
            } else {
              _tmpOtpCode = _cursor.getString(_cursorIndexOfOtpCode);
            }
            final String _tmpSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
              _tmpSubscriptionStatus = null;
            } else {
              _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
            }
            final String _tmpRazorpayCustomerId;
            if (_cursor.isNull(_cursorIndexOfRazorpayCustomerId)) {
              _tmpRazorpayCustomerId = null;
            } else {
              _tmpRazorpayCustomerId = _cursor.getString(_cursorIndexOfRazorpayCustomerId);
            }
            final String _tmpStripeCustomerId;
            if (_cursor.isNull(_cursorIndexOfStripeCustomerId)) {
              _tmpStripeCustomerId = null;
            } else {
              _tmpStripeCustomerId = _cursor.getString(_cursorIndexOfStripeCustomerId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRegionCode;
            if (_cursor.isNull(_cursorIndexOfRegionCode)) {
              _tmpRegionCode = null;
            } else {
              _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
            }
            final Byte _tmpPhoneVerified;
            if (_cursor.isNull(_cursorIndexOfPhoneVerified)) {
              _tmpPhoneVerified = null;
            } else {
              // Same byte narrowing as the flags in searchByEmail: getShort, then a cast that
              // keeps the low eight bits.
              _tmpPhoneVerified = (byte) _cursor.getShort(_cursorIndexOfPhoneVerified);
            }
            final String _tmpMigratedAt;
            if (_cursor.isNull(_cursorIndexOfMigratedAt)) {
              _tmpMigratedAt = null;
            } else {
              _tmpMigratedAt = _cursor.getString(_cursorIndexOfMigratedAt);
            }
            final Byte _tmpIsMigrated;
            if (_cursor.isNull(_cursorIndexOfIsMigrated)) {
              _tmpIsMigrated = null;
            } else {
              _tmpIsMigrated = (byte) _cursor.getShort(_cursorIndexOfIsMigrated);
            }
            final Byte _tmpIsAdmin;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = (byte) _cursor.getShort(_cursorIndexOfIsAdmin);
            }
            final Byte _tmpIsDeleted;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmpIsDeleted = null;
            } else {
              _tmpIsDeleted = (byte) _cursor.getShort(_cursorIndexOfIsDeleted);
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
            // Argument order matches the column order used by the inserts and by searchByEmail's
            // constructor call.
            _result = new AuthUserEntity(_tmpId,_tmpEmail,_tmpFromEmail,_tmpName,_tmpPhoneNumber,_tmpAddressLine1,_tmpAddressLine2,_tmpAddressLine3,_tmpLatitude,_tmpLongitude,_tmpProfilePic,_tmpDesignation,_tmpQuotationFreeUsageCount,_tmpQuotationCount,_tmpInvFreeUsageCount,_tmpInvoiceCount,_tmpPlanId,_tmpCountry,_tmpState,_tmpCity,_tmpPincode,_tmpParentId,_tmpOtpCode,_tmpSubscriptionStatus,_tmpRazorpayCustomerId,_tmpStripeCustomerId,_tmpStatus,_tmpRegionCode,_tmpPhoneVerified,_tmpMigratedAt,_tmpIsMigrated,_tmpIsAdmin,_tmpIsDeleted,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt);
          } else {
            // An unknown id resumes the caller with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first, then the pooled query is released, on both the success and
          // the failure path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports that this DAO needs no type converters: every column maps to a primitive, a boxed
  // number or a String that is bound and read directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
