/*
 * Creates the binding object for an inflated view from a layoutId, and answers the reverse and
 * name lookups that an androidx DataBinderMapper must provide, for 166 layouts. getDataBinder
 * turns the caller's layoutId into a dense internal number from 1 to 166 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then hands that number to one of four internalGetViewDataBinding
 * methods, chosen in blocks of 50, and that method checks the view's tag against the single
 * "layout/<name>_0" string its layout accepts before constructing the binding. getLayoutId maps
 * such a tag string back to a layoutId through InnerLayoutIdLookup, and convertBrIdToString maps a
 * small integer to a property name through InnerBrLookup. All tables are static, filled once in
 * static initializers and only read afterwards, so the internal ids, tag strings, case placement
 * and block ranges must be kept in step by hand whenever a layout is added, renamed or removed.
 */
package com.seldavik.quotationpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.databinding.ActivityAddBudgetProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddBudgetSubjectBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddDeliveryNoteProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddInvoiceProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddProformaInvoiceProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddPurchaseOrderSubjectBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddQuotationProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddQuotationReferenceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAddQuotationSubjectBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAdditionalBudgetFieldsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAdditionalPurchaseOrderFieldsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityAdditionalQuotationFieldsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBudgetDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBudgetFollowupHistoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBudgetFollowupListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBudgetListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBudgetSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityBusinessInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCategoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityChangePasswordBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityColumnSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityContactUsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCustomSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityCustomerListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDateCurrencySettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeleteAccountBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityDeliveryNoteSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterBudgetBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterDeliveryNoteBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterFollowupBudgetListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterFollowupQuotationListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterProformaInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterPurchaseOrderBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFilterQuotationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFollowupHistoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityFollowupListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityHomeBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityInvoiceSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityLoginBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeBudgetBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeDeliveryNoteBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeProformaInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakePurchaseOrderBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMakeQuotationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageCustomerBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageDeliveryNotePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageFollowupHistoryBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageFollowupHistoryBudgetBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageInvoicePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageProductBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageProformaInvoicePaidInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManagePurchaseOrderFollowupHistoryBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageSalespersonBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityManageTermBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityMyAccountBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityNotificationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityOnboardingBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPasswordResetSuccessBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPendingInformationBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProductListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProfileBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityProformaInvoiceSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderFollowupHistoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityPurchaseOrderSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationDetailBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityQuotationSettingsMenuBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityRegisterBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityResetPasswordBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySalespersonListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySettingOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySplashBindingImpl;
import com.seldavik.quotationpro.databinding.ActivitySupportMenuBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityTermsListBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityVerifyOtpBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityVideoBindingImpl;
import com.seldavik.quotationpro.databinding.ActivityWebViewBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBankInfoDisplayBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBudgetStatusPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBusinessCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetBusinessOtherCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyLanguageSelectionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCurrencyPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetCustomSettingsDisplayTotalBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDateFormatBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDeleteAccountConfirmationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetDiscountTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetForgotPasswordBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetGoogleAuthenticationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetImageOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetImagePickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceAddPaidInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetInvoiceStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetManageTermsConditionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetNotificationInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetOpenSettingsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPaymentOptionsBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPlansInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSeldavikUpiPaymentInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProductCategoryPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProductHsnDisplayBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceAddPaidInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDateInformationBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetProformaInvoiceStatusBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetPurchaseOrderOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationDiscountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationLumpsumAmountBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationOtherChargeInfoBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetQuotationStatusPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSalesPersonPickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetSignaturePadBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetStatePickerBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetTaxTypeBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetTermsConditionBindingImpl;
import com.seldavik.quotationpro.databinding.DialogSheetViewMediaBindingImpl;
import com.seldavik.quotationpro.databinding.EmptyItemBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemCheckboxBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemEmptyStateViewBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputMultilineBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputNumericBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputNumericDecimalBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemInputSingleLineBindingImpl;
import com.seldavik.quotationpro.databinding.FormItemSpinnerDropdownBindingImpl;
import com.seldavik.quotationpro.databinding.ItemBusinessCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCategoryBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCurrencyCodeBindingImpl;
import com.seldavik.quotationpro.databinding.ItemCustomerInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemFollowupHistoryBindingImpl;
import com.seldavik.quotationpro.databinding.ItemFooterBindingImpl;
import com.seldavik.quotationpro.databinding.ItemHomeCardBindingImpl;
import com.seldavik.quotationpro.databinding.ItemInvoiceBindingImpl;
import com.seldavik.quotationpro.databinding.ItemInvoicePaidInfoListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemLoadingBindingImpl;
import com.seldavik.quotationpro.databinding.ItemMakePurchaseOrderAdditionFieldListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemMakeQuotationAdditionFieldListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemNotificationBindingImpl;
import com.seldavik.quotationpro.databinding.ItemProductInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemProformaInvoicePaidInfoListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemPurchaseOrderFollowupHistoryListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemPurchaseOrderListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemQuotationBindingImpl;
import com.seldavik.quotationpro.databinding.ItemQuotationStatusBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSalesPersonBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSalespersonListBindingImpl;
import com.seldavik.quotationpro.databinding.ItemSelectedCurrencyLanguageInfoBindingImpl;
import com.seldavik.quotationpro.databinding.ItemStateBindingImpl;
import com.seldavik.quotationpro.databinding.ItemTermAndConditionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields: every method reads only the static tables below, so any number of
 * instances behave the same. A layout is handled only if it has four matching pieces: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method
 * that covers its id, and a key in InnerLayoutIdLookup. Leaving out one piece changes the result
 * for that layout. Without the put, getDataBinder returns null. Without the case, the chosen
 * method returns null. Without the key, getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "layout not handled here". The ids run from 1 to 166 with
   * no gaps, and getDataBinder relies on that to pick a method by (internalId - 1) / 50. For this
   * id, (1 - 1) / 50 = 0, so its case belongs in internalGetViewDataBinding0. Inserting a new
   * constant anywhere but after the last one renumbers every later id and can push cases across a
   * block boundary.
   */
  private static final int LAYOUT_ACTIVITYADDBUDGETPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYADDBUDGETSUBJECT = 2;

  private static final int LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT = 3;

  private static final int LAYOUT_ACTIVITYADDINVOICEPRODUCT = 4;

  private static final int LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT = 5;

  private static final int LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT = 6;

  private static final int LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT = 7;

  private static final int LAYOUT_ACTIVITYADDQUOTATIONPRODUCT = 8;

  private static final int LAYOUT_ACTIVITYADDQUOTATIONREFERENCE = 9;

  private static final int LAYOUT_ACTIVITYADDQUOTATIONSUBJECT = 10;

  /**
   * Ids 11 to 13 come straight after the add layouts. Like every id here, the number only has to
   * agree with the put in the static block and with the method holding the case. The value itself
   * carries no other meaning and is not the layoutId the caller passes.
   */
  private static final int LAYOUT_ACTIVITYADDITIONALBUDGETFIELDS = 11;

  private static final int LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS = 12;

  private static final int LAYOUT_ACTIVITYADDITIONALQUOTATIONFIELDS = 13;

  private static final int LAYOUT_ACTIVITYBUDGETDETAIL = 14;

  private static final int LAYOUT_ACTIVITYBUDGETFOLLOWUPHISTORYLIST = 15;

  private static final int LAYOUT_ACTIVITYBUDGETFOLLOWUPLIST = 16;

  private static final int LAYOUT_ACTIVITYBUDGETLIST = 17;

  private static final int LAYOUT_ACTIVITYBUDGETSETTINGS = 18;

  private static final int LAYOUT_ACTIVITYBUSINESSINFO = 19;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 20;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYCOLUMNSETTINGS = 22;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 23;

  private static final int LAYOUT_ACTIVITYCUSTOMSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 25;

  private static final int LAYOUT_ACTIVITYDATECURRENCYSETTINGS = 26;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 27;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTEDETAIL = 28;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTELIST = 29;

  private static final int LAYOUT_ACTIVITYDELIVERYNOTESETTINGS = 30;

  /**
   * Ids 31 to 38 are the filter layouts. All of them are below 51, so all their cases live in
   * internalGetViewDataBinding0. For the last one, (38 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYFILTERBUDGET = 31;

  private static final int LAYOUT_ACTIVITYFILTERDELIVERYNOTE = 32;

  private static final int LAYOUT_ACTIVITYFILTERFOLLOWUPBUDGETLIST = 33;

  private static final int LAYOUT_ACTIVITYFILTERFOLLOWUPQUOTATIONLIST = 34;

  private static final int LAYOUT_ACTIVITYFILTERINVOICE = 35;

  private static final int LAYOUT_ACTIVITYFILTERPROFORMAINVOICE = 36;

  private static final int LAYOUT_ACTIVITYFILTERPURCHASEORDER = 37;

  private static final int LAYOUT_ACTIVITYFILTERQUOTATION = 38;

  private static final int LAYOUT_ACTIVITYFOLLOWUPHISTORYLIST = 39;

  private static final int LAYOUT_ACTIVITYFOLLOWUPLIST = 40;

  /**
   * Worked example used further down: a layoutId registered for activity_home maps to 41, and (41
   * - 1) / 50 = 0. getDataBinder therefore calls internalGetViewDataBinding0, whose case for 41
   * accepts only the tag "layout/activity_home_0".
   */
  private static final int LAYOUT_ACTIVITYHOME = 41;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 42;

  private static final int LAYOUT_ACTIVITYINVOICELIST = 43;

  private static final int LAYOUT_ACTIVITYINVOICESETTINGS = 44;

  private static final int LAYOUT_ACTIVITYLOGIN = 45;

  private static final int LAYOUT_ACTIVITYMAKEBUDGET = 46;

  private static final int LAYOUT_ACTIVITYMAKEDELIVERYNOTE = 47;

  private static final int LAYOUT_ACTIVITYMAKEINVOICE = 48;

  private static final int LAYOUT_ACTIVITYMAKEPROFORMAINVOICE = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 by
   * integer division. Its case closes that method's switch. If this value became 51, getDataBinder
   * would send the layout to internalGetViewDataBinding1, which has no case for this constant, and
   * the call would return null.
   */
  private static final int LAYOUT_ACTIVITYMAKEPURCHASEORDER = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1. Its case is the first one in
   * internalGetViewDataBinding1, and all later ids up to 100 are expected in that same method.
   */
  private static final int LAYOUT_ACTIVITYMAKEQUOTATION = 51;

  private static final int LAYOUT_ACTIVITYMANAGECATEGORY = 52;

  private static final int LAYOUT_ACTIVITYMANAGECUSTOMER = 53;

  private static final int LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO = 54;

  private static final int LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORY = 55;

  private static final int LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORYBUDGET = 56;

  private static final int LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO = 57;

  private static final int LAYOUT_ACTIVITYMANAGEPRODUCT = 58;

  private static final int LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO = 59;

  private static final int LAYOUT_ACTIVITYMANAGEPURCHASEORDERFOLLOWUPHISTORY = 60;

  private static final int LAYOUT_ACTIVITYMANAGESALESPERSON = 61;

  private static final int LAYOUT_ACTIVITYMANAGETERM = 62;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 63;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 64;

  private static final int LAYOUT_ACTIVITYONBOARDING = 65;

  private static final int LAYOUT_ACTIVITYPASSWORDRESETSUCCESS = 66;

  private static final int LAYOUT_ACTIVITYPENDINGINFORMATION = 67;

  private static final int LAYOUT_ACTIVITYPRODUCTLIST = 68;

  /**
   * Id 69 lies in the middle of block 1, since (69 - 1) / 50 = 1. Its case therefore sits in
   * internalGetViewDataBinding1 even though the layout name looks much like the activity layouts
   * handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPROFILE = 69;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL = 70;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICELIST = 71;

  private static final int LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS = 72;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERDETAIL = 73;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERFOLLOWUPHISTORYLIST = 74;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERLIST = 75;

  private static final int LAYOUT_ACTIVITYPURCHASEORDERSETTINGS = 76;

  private static final int LAYOUT_ACTIVITYQUOTATIONDETAIL = 77;

  private static final int LAYOUT_ACTIVITYQUOTATIONLIST = 78;

  private static final int LAYOUT_ACTIVITYQUOTATIONSETTINGS = 79;

  private static final int LAYOUT_ACTIVITYQUOTATIONSETTINGSMENU = 80;

  private static final int LAYOUT_ACTIVITYREGISTER = 81;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 82;

  private static final int LAYOUT_ACTIVITYSALESPERSONLIST = 83;

  private static final int LAYOUT_ACTIVITYSETTINGOPTIONS = 84;

  private static final int LAYOUT_ACTIVITYSPLASH = 85;

  private static final int LAYOUT_ACTIVITYSUPPORTMENU = 86;

  private static final int LAYOUT_ACTIVITYTERMSLIST = 87;

  private static final int LAYOUT_ACTIVITYVERIFYOTP = 88;

  private static final int LAYOUT_ACTIVITYVIDEO = 89;

  /**
   * Id 90 is the last activity_ layout in this list, still in block 1 because (90 - 1) / 50 = 1.
   * The dialog_sheet_ layouts start right after it, so the second method's switch mixes both
   * prefixes.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 90;

  /**
   * The dialog_sheet_ layouts run from 91 to 134, so they are split over two methods. Ids 91 to
   * 100 have cases in internalGetViewDataBinding1, and ids 101 to 134 have cases in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSHEETBANKINFODISPLAY = 91;

  private static final int LAYOUT_DIALOGSHEETBUDGETSTATUSPICKER = 92;

  private static final int LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER = 93;

  private static final int LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER = 94;

  private static final int LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION = 95;

  private static final int LAYOUT_DIALOGSHEETCURRENCYPICKER = 96;

  private static final int LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL = 97;

  private static final int LAYOUT_DIALOGSHEETDATEFORMAT = 98;

  private static final int LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION = 99;

  /**
   * Id 100 is the last id of block 1: (100 - 1) / 50 = 99 / 50 = 1. Integer division drops the
   * remainder 49. Its case is the last one in internalGetViewDataBinding1's switch.
   */
  private static final int LAYOUT_DIALOGSHEETDISCOUNTTYPE = 100;

  /**
   * Id 101 starts block 2: (101 - 1) / 50 = 2. Its case is the first one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSHEETFORGOTPASSWORD = 101;

  private static final int LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION = 102;

  private static final int LAYOUT_DIALOGSHEETIMAGEOPTIONS = 103;

  private static final int LAYOUT_DIALOGSHEETIMAGEPICKER = 104;

  private static final int LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION = 105;

  private static final int LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION = 106;

  private static final int LAYOUT_DIALOGSHEETINVOICEDISCOUNT = 107;

  private static final int LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO = 108;

  private static final int LAYOUT_DIALOGSHEETINVOICESTATUS = 109;

  private static final int LAYOUT_DIALOGSHEETMANAGETERMSCONDITION = 110;

  private static final int LAYOUT_DIALOGSHEETNOTIFICATIONINFO = 111;

  private static final int LAYOUT_DIALOGSHEETOPENSETTINGS = 112;

  private static final int LAYOUT_DIALOGSHEETPAYMENTOPTIONS = 113;

  private static final int LAYOUT_DIALOGSHEETPLANSINFO = 114;

  /**
   * The name of this constant does not contain the layout it stands for. Across the file it is
   * tied to the layout dialog_sheet_seldavik_upi_payment_information and the tag
   * "layout/dialog_sheet_seldavik_upi_payment_information_0". A search by layout name finds it
   * only through its put in the static block and its case in internalGetViewDataBinding2, so keep
   * both in mind when renaming either side.
   */
  private static final int LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION = 115;

  private static final int LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER = 116;

  private static final int LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY = 117;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION = 118;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION = 119;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT = 120;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO = 121;

  private static final int LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS = 122;

  private static final int LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT = 123;

  private static final int LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO = 124;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT = 125;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONLUMPSUMAMOUNT = 126;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO = 127;

  private static final int LAYOUT_DIALOGSHEETQUOTATIONSTATUSPICKER = 128;

  private static final int LAYOUT_DIALOGSHEETSALESPERSONPICKER = 129;

  private static final int LAYOUT_DIALOGSHEETSIGNATUREPAD = 130;

  private static final int LAYOUT_DIALOGSHEETSTATEPICKER = 131;

  private static final int LAYOUT_DIALOGSHEETTAXTYPE = 132;

  private static final int LAYOUT_DIALOGSHEETTERMSCONDITION = 133;

  /**
   * Id 134 is the last dialog_sheet_ layout. With (134 - 1) / 50 = 2, its case sits in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGSHEETVIEWMEDIA = 134;

  /**
   * Id 135 is the only id for a layout whose name starts with neither activity_, dialog_sheet_,
   * form_item_ nor item_. It is still in block 2, since (135 - 1) / 50 = 2.
   */
  private static final int LAYOUT_EMPTYITEM = 135;

  /**
   * The form_item_ layouts take ids 136 to 142, all inside block 2.
   */
  private static final int LAYOUT_FORMITEMCHECKBOX = 136;

  private static final int LAYOUT_FORMITEMEMPTYSTATEVIEW = 137;

  private static final int LAYOUT_FORMITEMINPUTMULTILINE = 138;

  private static final int LAYOUT_FORMITEMINPUTNUMERIC = 139;

  private static final int LAYOUT_FORMITEMINPUTNUMERICDECIMAL = 140;

  private static final int LAYOUT_FORMITEMINPUTSINGLELINE = 141;

  private static final int LAYOUT_FORMITEMSPINNERDROPDOWN = 142;

  /**
   * The item_ layouts take ids 143 to 166 and cross the block boundary. Ids 143 to 150 have cases
   * in internalGetViewDataBinding2, and ids 151 to 166 have cases in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMBUSINESSCATEGORY = 143;

  private static final int LAYOUT_ITEMCATEGORY = 144;

  private static final int LAYOUT_ITEMCURRENCYCODE = 145;

  private static final int LAYOUT_ITEMCUSTOMERINFO = 146;

  private static final int LAYOUT_ITEMFOLLOWUPHISTORY = 147;

  private static final int LAYOUT_ITEMFOOTER = 148;

  private static final int LAYOUT_ITEMHOMECARD = 149;

  /**
   * Id 150 is the last id of block 2: (150 - 1) / 50 = 149 / 50 = 2. Its case closes
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMINVOICE = 150;

  /**
   * Id 151 opens block 3: (151 - 1) / 50 = 3. Its case is the first one in
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMINVOICEPAIDINFOLIST = 151;

  private static final int LAYOUT_ITEMLOADING = 152;

  private static final int LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST = 153;

  private static final int LAYOUT_ITEMMAKEQUOTATIONADDITIONFIELDLIST = 154;

  private static final int LAYOUT_ITEMNOTIFICATION = 155;

  private static final int LAYOUT_ITEMPRODUCTINFO = 156;

  private static final int LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST = 157;

  private static final int LAYOUT_ITEMPURCHASEORDERFOLLOWUPHISTORYLIST = 158;

  private static final int LAYOUT_ITEMPURCHASEORDERLIST = 159;

  private static final int LAYOUT_ITEMQUOTATION = 160;

  private static final int LAYOUT_ITEMQUOTATIONSTATUS = 161;

  private static final int LAYOUT_ITEMSALESPERSON = 162;

  private static final int LAYOUT_ITEMSALESPERSONLIST = 163;

  private static final int LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO = 164;

  private static final int LAYOUT_ITEMSTATE = 165;

  /**
   * Id 166 is the highest id, so block 3 holds only 16 layouts (151 to 166). New ids up to 200
   * still fall in block 3, since (200 - 1) / 50 = 3. Id 201 would give 4, which getDataBinder's
   * switch has no case for, so that call would return null until a fifth method and a case 4
   * exist.
   */
  private static final int LAYOUT_ITEMTERMANDCONDITION = 166;

  /**
   * Maps each layoutId a caller may pass (the R.layout values put below) to the dense internal id
   * that the switches use. The initial capacity of 166 equals the number of puts, so filling it
   * does not grow the backing arrays. Lookups are a binary search over the sorted keys. A key that
   * was never put yields 0, which is the value getDataBinder tests for.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(166);

  static {
    // Runs once when the class is initialized, before any method here can read the map. Each put
    // ties one layoutId to one internal id. Putting the same key twice would leave only the later
    // value. A layoutId left out here makes getDataBinder return null for it, even if a case for
    // its constant exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_budget_product, LAYOUT_ACTIVITYADDBUDGETPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_budget_subject, LAYOUT_ACTIVITYADDBUDGETSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_delivery_note_product, LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_invoice_product, LAYOUT_ACTIVITYADDINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_proforma_invoice_product, LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase_order_product, LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_purchase_order_subject, LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quotation_product, LAYOUT_ACTIVITYADDQUOTATIONPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quotation_reference, LAYOUT_ACTIVITYADDQUOTATIONREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_quotation_subject, LAYOUT_ACTIVITYADDQUOTATIONSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_budget_fields, LAYOUT_ACTIVITYADDITIONALBUDGETFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_purchase_order_fields, LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_additional_quotation_fields, LAYOUT_ACTIVITYADDITIONALQUOTATIONFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_detail, LAYOUT_ACTIVITYBUDGETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_followup_history_list, LAYOUT_ACTIVITYBUDGETFOLLOWUPHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_followup_list, LAYOUT_ACTIVITYBUDGETFOLLOWUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_list, LAYOUT_ACTIVITYBUDGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_budget_settings, LAYOUT_ACTIVITYBUDGETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_info, LAYOUT_ACTIVITYBUSINESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column_settings, LAYOUT_ACTIVITYCOLUMNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_settings, LAYOUT_ACTIVITYCUSTOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_currency_settings, LAYOUT_ACTIVITYDATECURRENCYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_detail, LAYOUT_ACTIVITYDELIVERYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_list, LAYOUT_ACTIVITYDELIVERYNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_note_settings, LAYOUT_ACTIVITYDELIVERYNOTESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_budget, LAYOUT_ACTIVITYFILTERBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_delivery_note, LAYOUT_ACTIVITYFILTERDELIVERYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_followup_budget_list, LAYOUT_ACTIVITYFILTERFOLLOWUPBUDGETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_followup_quotation_list, LAYOUT_ACTIVITYFILTERFOLLOWUPQUOTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_invoice, LAYOUT_ACTIVITYFILTERINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_proforma_invoice, LAYOUT_ACTIVITYFILTERPROFORMAINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_purchase_order, LAYOUT_ACTIVITYFILTERPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_quotation, LAYOUT_ACTIVITYFILTERQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followup_history_list, LAYOUT_ACTIVITYFOLLOWUPHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followup_list, LAYOUT_ACTIVITYFOLLOWUPLIST);
    // The example from the constant list: the activity_home layoutId is stored with internal id
    // 41, which getDataBinder routes to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_list, LAYOUT_ACTIVITYINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_settings, LAYOUT_ACTIVITYINVOICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_budget, LAYOUT_ACTIVITYMAKEBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_delivery_note, LAYOUT_ACTIVITYMAKEDELIVERYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_invoice, LAYOUT_ACTIVITYMAKEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_proforma_invoice, LAYOUT_ACTIVITYMAKEPROFORMAINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_purchase_order, LAYOUT_ACTIVITYMAKEPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_quotation, LAYOUT_ACTIVITYMAKEQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_category, LAYOUT_ACTIVITYMANAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_customer, LAYOUT_ACTIVITYMANAGECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_delivery_note_paid_info, LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_followup_history, LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_followup_history_budget, LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORYBUDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_invoice_paid_info, LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_product, LAYOUT_ACTIVITYMANAGEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_proforma_invoice_paid_info, LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_purchase_order_followup_history, LAYOUT_ACTIVITYMANAGEPURCHASEORDERFOLLOWUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_salesperson, LAYOUT_ACTIVITYMANAGESALESPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_term, LAYOUT_ACTIVITYMANAGETERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    // Puts do not have to follow any order for the lookup to work, since the map keeps its keys
    // sorted itself. Only the value paired with each key matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_reset_success, LAYOUT_ACTIVITYPASSWORDRESETSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_information, LAYOUT_ACTIVITYPENDINGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_list, LAYOUT_ACTIVITYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_detail, LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_list, LAYOUT_ACTIVITYPROFORMAINVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_proforma_invoice_settings, LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_detail, LAYOUT_ACTIVITYPURCHASEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_followup_history_list, LAYOUT_ACTIVITYPURCHASEORDERFOLLOWUPHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_list, LAYOUT_ACTIVITYPURCHASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase_order_settings, LAYOUT_ACTIVITYPURCHASEORDERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_detail, LAYOUT_ACTIVITYQUOTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_list, LAYOUT_ACTIVITYQUOTATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_settings, LAYOUT_ACTIVITYQUOTATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotation_settings_menu, LAYOUT_ACTIVITYQUOTATIONSETTINGSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salesperson_list, LAYOUT_ACTIVITYSALESPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_options, LAYOUT_ACTIVITYSETTINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_menu, LAYOUT_ACTIVITYSUPPORTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_list, LAYOUT_ACTIVITYTERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_otp, LAYOUT_ACTIVITYVERIFYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // First dialog_sheet_ entry, internal id 91. From here the values keep increasing by one in
    // the same order as the constant list, which makes a mismatched pair easy to spot when
    // comparing the two lists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_bank_info_display, LAYOUT_DIALOGSHEETBANKINFODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_budget_status_picker, LAYOUT_DIALOGSHEETBUDGETSTATUSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_business_category_picker, LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_business_other_category_picker, LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_currency_language_selection, LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_currency_picker, LAYOUT_DIALOGSHEETCURRENCYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_custom_settings_display_total, LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_date_format, LAYOUT_DIALOGSHEETDATEFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_delete_account_confirmation, LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_discount_type, LAYOUT_DIALOGSHEETDISCOUNTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_forgot_password, LAYOUT_DIALOGSHEETFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_google_authentication, LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_image_options, LAYOUT_DIALOGSHEETIMAGEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_image_picker, LAYOUT_DIALOGSHEETIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_add_paid_information, LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_date_information, LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_discount, LAYOUT_DIALOGSHEETINVOICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_other_charge_info, LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_invoice_status, LAYOUT_DIALOGSHEETINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_manage_terms_condition, LAYOUT_DIALOGSHEETMANAGETERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_notification_info, LAYOUT_DIALOGSHEETNOTIFICATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_open_settings, LAYOUT_DIALOGSHEETOPENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_payment_options, LAYOUT_DIALOGSHEETPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_plans_info, LAYOUT_DIALOGSHEETPLANSINFO);
    // This put pairs the seldavik UPI layout with the constant whose name does not mention that
    // layout. getDataBinder routes the pair to internalGetViewDataBinding2 because (115 - 1) / 50
    // = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_seldavik_upi_payment_information, LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_product_category_picker, LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_product_hsn_display, LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_add_paid_information, LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_date_information, LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_discount, LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_other_charge_info, LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_proforma_invoice_status, LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_purchase_order_discount, LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_purchase_order_other_charge_info, LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_discount, LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_lumpsum_amount, LAYOUT_DIALOGSHEETQUOTATIONLUMPSUMAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_other_charge_info, LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_quotation_status_picker, LAYOUT_DIALOGSHEETQUOTATIONSTATUSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_sales_person_picker, LAYOUT_DIALOGSHEETSALESPERSONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_signature_pad, LAYOUT_DIALOGSHEETSIGNATUREPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_state_picker, LAYOUT_DIALOGSHEETSTATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_tax_type, LAYOUT_DIALOGSHEETTAXTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_terms_condition, LAYOUT_DIALOGSHEETTERMSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sheet_view_media, LAYOUT_DIALOGSHEETVIEWMEDIA);
    // empty_item maps to 135. This is the only layout in the table outside the four prefixed
    // groups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_item, LAYOUT_EMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_checkbox, LAYOUT_FORMITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_empty_state_view, LAYOUT_FORMITEMEMPTYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_multiline, LAYOUT_FORMITEMINPUTMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_numeric, LAYOUT_FORMITEMINPUTNUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_numeric_decimal, LAYOUT_FORMITEMINPUTNUMERICDECIMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_input_single_line, LAYOUT_FORMITEMINPUTSINGLELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_item_spinner_dropdown, LAYOUT_FORMITEMSPINNERDROPDOWN);
    // First item_ entry, internal id 143. The item_ layouts continue to the end of the block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_business_category, LAYOUT_ITEMBUSINESSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_currency_code, LAYOUT_ITEMCURRENCYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_info, LAYOUT_ITEMCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_followup_history, LAYOUT_ITEMFOLLOWUPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_card, LAYOUT_ITEMHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice, LAYOUT_ITEMINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invoice_paid_info_list, LAYOUT_ITEMINVOICEPAIDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_purchase_order_addition_field_list, LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_quotation_addition_field_list, LAYOUT_ITEMMAKEQUOTATIONADDITIONFIELDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_info, LAYOUT_ITEMPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_proforma_invoice_paid_info_list, LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_order_followup_history_list, LAYOUT_ITEMPURCHASEORDERFOLLOWUPHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_order_list, LAYOUT_ITEMPURCHASEORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quotation, LAYOUT_ITEMQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quotation_status, LAYOUT_ITEMQUOTATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sales_person, LAYOUT_ITEMSALESPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_salesperson_list, LAYOUT_ITEMSALESPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_currency_language_info, LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_state, LAYOUT_ITEMSTATE);
    // Last put, internal id 166. After this line the map holds 166 entries, the same count as the
    // constants and as the keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_term_and_condition, LAYOUT_ITEMTERMANDCONDITION);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Every case has the same shape: it compares the
   * view's tag with the one string its layout accepts. On a match it constructs that layout's
   * binding from the given component and view. Otherwise it throws IllegalArgumentException naming
   * the layout and the tag it received. The tag cannot be null here, because getDataBinder throws
   * before dispatching a null tag. The component is passed on as given, null included.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the internal id, not on the caller's layoutId, so the case labels are the
    // small constants above and not the R.layout values.
    switch(internalId) {
      // Worked path: a layoutId registered for activity_add_budget_product maps to 1.
      // getDataBinder computes (1 - 1) / 50 = 0 and calls this method, which lands here.
      case  LAYOUT_ACTIVITYADDBUDGETPRODUCT: {
        // Calling equals on the literal instead of on tag means a tag that is not a String, such
        // as an Integer, simply fails the comparison and reaches the throw. No ClassCastException
        // or NullPointerException can come from this line.
        if ("layout/activity_add_budget_product_0".equals(tag)) {
          return new ActivityAddBudgetProductBindingImpl(component, view);
        }
        // The message is built with +, so the tag's toString appears as received. For example, a
        // view tagged "layout/activity_add_budget_subject_0" but looked up with this layoutId is
        // reported with that exact string. This is the path taken whenever the layoutId and the
        // view's tag name different layouts.
        throw new IllegalArgumentException("The tag for activity_add_budget_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDBUDGETSUBJECT: {
        if ("layout/activity_add_budget_subject_0".equals(tag)) {
          return new ActivityAddBudgetSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_budget_subject is invalid. Received: " + tag);
      }
      // The accepted tag is the layout name with "layout/" in front and "_0" after.
      // InnerLayoutIdLookup uses the same string as a key, so renaming the layout means changing
      // both strings together, or getLayoutId and this check will disagree.
      case  LAYOUT_ACTIVITYADDDELIVERYNOTEPRODUCT: {
        if ("layout/activity_add_delivery_note_product_0".equals(tag)) {
          return new ActivityAddDeliveryNoteProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_delivery_note_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINVOICEPRODUCT: {
        if ("layout/activity_add_invoice_product_0".equals(tag)) {
          return new ActivityAddInvoiceProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_invoice_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPROFORMAINVOICEPRODUCT: {
        if ("layout/activity_add_proforma_invoice_product_0".equals(tag)) {
          return new ActivityAddProformaInvoiceProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_proforma_invoice_product is invalid. Received: " + tag);
      }
      // Ids 6 and 7 share a prefix but are separate layouts. Each case accepts only its own tag,
      // so a view tagged for the product layout but looked up with the subject layoutId throws at
      // the subject case.
      case  LAYOUT_ACTIVITYADDPURCHASEORDERPRODUCT: {
        if ("layout/activity_add_purchase_order_product_0".equals(tag)) {
          return new ActivityAddPurchaseOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_purchase_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDPURCHASEORDERSUBJECT: {
        if ("layout/activity_add_purchase_order_subject_0".equals(tag)) {
          return new ActivityAddPurchaseOrderSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_purchase_order_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDQUOTATIONPRODUCT: {
        if ("layout/activity_add_quotation_product_0".equals(tag)) {
          return new ActivityAddQuotationProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_quotation_product is invalid. Received: " + tag);
      }
      // Worked path: a layoutId registered for activity_add_quotation_reference maps to 9, and (9
      // - 1) / 50 = 0, so the call arrives here from getDataBinder.
      case  LAYOUT_ACTIVITYADDQUOTATIONREFERENCE: {
        if ("layout/activity_add_quotation_reference_0".equals(tag)) {
          return new ActivityAddQuotationReferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_quotation_reference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDQUOTATIONSUBJECT: {
        if ("layout/activity_add_quotation_subject_0".equals(tag)) {
          return new ActivityAddQuotationSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_quotation_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDITIONALBUDGETFIELDS: {
        if ("layout/activity_additional_budget_fields_0".equals(tag)) {
          return new ActivityAdditionalBudgetFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_additional_budget_fields is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDITIONALPURCHASEORDERFIELDS: {
        if ("layout/activity_additional_purchase_order_fields_0".equals(tag)) {
          return new ActivityAdditionalPurchaseOrderFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_additional_purchase_order_fields is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDITIONALQUOTATIONFIELDS: {
        if ("layout/activity_additional_quotation_fields_0".equals(tag)) {
          return new ActivityAdditionalQuotationFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_additional_quotation_fields is invalid. Received: " + tag);
      }
      // Id 14. Each case returns straight away or throws, so no case can fall through into the
      // next one, even though none of them ends with break.
      case  LAYOUT_ACTIVITYBUDGETDETAIL: {
        if ("layout/activity_budget_detail_0".equals(tag)) {
          return new ActivityBudgetDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGETFOLLOWUPHISTORYLIST: {
        if ("layout/activity_budget_followup_history_list_0".equals(tag)) {
          return new ActivityBudgetFollowupHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_followup_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGETFOLLOWUPLIST: {
        if ("layout/activity_budget_followup_list_0".equals(tag)) {
          return new ActivityBudgetFollowupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_followup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGETLIST: {
        if ("layout/activity_budget_list_0".equals(tag)) {
          return new ActivityBudgetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUDGETSETTINGS: {
        if ("layout/activity_budget_settings_0".equals(tag)) {
          return new ActivityBudgetSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_budget_settings is invalid. Received: " + tag);
      }
      // Id 19: (19 - 1) / 50 = 0. The view passed in is handed unchanged to the binding
      // constructor. This method does not inspect the view beyond the tag it already received as a
      // separate argument.
      case  LAYOUT_ACTIVITYBUSINESSINFO: {
        if ("layout/activity_business_info_0".equals(tag)) {
          return new ActivityBusinessInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYLIST: {
        if ("layout/activity_category_list_0".equals(tag)) {
          return new ActivityCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLUMNSETTINGS: {
        if ("layout/activity_column_settings_0".equals(tag)) {
          return new ActivityColumnSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_column_settings is invalid. Received: " + tag);
      }
      // Id 23. The tag was read once in getDataBinder and passed in as an argument, so this
      // comparison uses that value even if the view's tag were changed in between.
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMSETTINGS: {
        if ("layout/activity_custom_settings_0".equals(tag)) {
          return new ActivityCustomSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERLIST: {
        if ("layout/activity_customer_list_0".equals(tag)) {
          return new ActivityCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATECURRENCYSETTINGS: {
        if ("layout/activity_date_currency_settings_0".equals(tag)) {
          return new ActivityDateCurrencySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_date_currency_settings is invalid. Received: " + tag);
      }
      // Id 27. As in every case, a tag for a different layout is not redirected to that layout's
      // binding. The mismatch is reported as an exception, leaving the choice of layout entirely
      // to the layoutId.
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new ActivityDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYNOTEDETAIL: {
        if ("layout/activity_delivery_note_detail_0".equals(tag)) {
          return new ActivityDeliveryNoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_note_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYNOTELIST: {
        if ("layout/activity_delivery_note_list_0".equals(tag)) {
          return new ActivityDeliveryNoteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_note_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELIVERYNOTESETTINGS: {
        if ("layout/activity_delivery_note_settings_0".equals(tag)) {
          return new ActivityDeliveryNoteSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delivery_note_settings is invalid. Received: " + tag);
      }
      // Id 31, first of the filter layouts. Worked path: (31 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYFILTERBUDGET: {
        if ("layout/activity_filter_budget_0".equals(tag)) {
          return new ActivityFilterBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERDELIVERYNOTE: {
        if ("layout/activity_filter_delivery_note_0".equals(tag)) {
          return new ActivityFilterDeliveryNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_delivery_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERFOLLOWUPBUDGETLIST: {
        if ("layout/activity_filter_followup_budget_list_0".equals(tag)) {
          return new ActivityFilterFollowupBudgetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_followup_budget_list is invalid. Received: " + tag);
      }
      // Id 34. The error message names the layout in its plain form without "layout/" or "_0",
      // while the comparison uses the full tag form. Both strings have to be updated on a rename.
      case  LAYOUT_ACTIVITYFILTERFOLLOWUPQUOTATIONLIST: {
        if ("layout/activity_filter_followup_quotation_list_0".equals(tag)) {
          return new ActivityFilterFollowupQuotationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_followup_quotation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERINVOICE: {
        if ("layout/activity_filter_invoice_0".equals(tag)) {
          return new ActivityFilterInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERPROFORMAINVOICE: {
        if ("layout/activity_filter_proforma_invoice_0".equals(tag)) {
          return new ActivityFilterProformaInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_proforma_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTERPURCHASEORDER: {
        if ("layout/activity_filter_purchase_order_0".equals(tag)) {
          return new ActivityFilterPurchaseOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_purchase_order is invalid. Received: " + tag);
      }
      // Id 38, the last filter layout, still below the block boundary at 50.
      case  LAYOUT_ACTIVITYFILTERQUOTATION: {
        if ("layout/activity_filter_quotation_0".equals(tag)) {
          return new ActivityFilterQuotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter_quotation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWUPHISTORYLIST: {
        if ("layout/activity_followup_history_list_0".equals(tag)) {
          return new ActivityFollowupHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followup_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWUPLIST: {
        if ("layout/activity_followup_list_0".equals(tag)) {
          return new ActivityFollowupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_followup_list is invalid. Received: " + tag);
      }
      // The activity_home case from the worked example: internal id 41, reached through block 0,
      // accepting only "layout/activity_home_0".
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICEDETAIL: {
        if ("layout/activity_invoice_detail_0".equals(tag)) {
          return new ActivityInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICELIST: {
        if ("layout/activity_invoice_list_0".equals(tag)) {
          return new ActivityInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVOICESETTINGS: {
        if ("layout/activity_invoice_settings_0".equals(tag)) {
          return new ActivityInvoiceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invoice_settings is invalid. Received: " + tag);
      }
      // Id 45: (45 - 1) / 50 = 0. A tag such as "layout/activity_login" without the "_0" suffix
      // does not match and throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAKEBUDGET: {
        if ("layout/activity_make_budget_0".equals(tag)) {
          return new ActivityMakeBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAKEDELIVERYNOTE: {
        if ("layout/activity_make_delivery_note_0".equals(tag)) {
          return new ActivityMakeDeliveryNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_delivery_note is invalid. Received: " + tag);
      }
      // Id 48. The last cases of this method are the make layouts, which continue into
      // internalGetViewDataBinding1 from id 51 onward.
      case  LAYOUT_ACTIVITYMAKEINVOICE: {
        if ("layout/activity_make_invoice_0".equals(tag)) {
          return new ActivityMakeInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAKEPROFORMAINVOICE: {
        if ("layout/activity_make_proforma_invoice_0".equals(tag)) {
          return new ActivityMakeProformaInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_proforma_invoice is invalid. Received: " + tag);
      }
      // Id 50, the last case this method holds. Id 51 (activity_make_quotation) is handled by
      // internalGetViewDataBinding1, not here.
      case  LAYOUT_ACTIVITYMAKEPURCHASEORDER: {
        if ("layout/activity_make_purchase_order_0".equals(tag)) {
          return new ActivityMakePurchaseOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_make_purchase_order is invalid. Received: " + tag);
      }
    }
    // Reached only when no case above matches, which needs an id outside 1 to 50. getDataBinder
    // sends this method only ids in that range, so with the current tables this line returns null
    // only for a direct call with another id.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same compare-then-construct-or-throw
   * pattern as internalGetViewDataBinding0. This block covers the rest of the activity_ layouts
   * (51 to 90) and the first ten dialog_sheet_ layouts (91 to 100).
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases must cover exactly ids 51 to 100. An id in that range with no case here makes
    // getDataBinder return null for a layout it otherwise knows.
    switch(internalId) {
      // Worked path: activity_make_quotation maps to 51, and (51 - 1) / 50 = 1, so getDataBinder
      // calls this method and lands on this first case.
      case  LAYOUT_ACTIVITYMAKEQUOTATION: {
        if ("layout/activity_make_quotation_0".equals(tag)) {
          return new ActivityMakeQuotationBindingImpl(component, view);
        }
        // The thrown message contains the received tag. A tag that belongs to another layout, such
        // as "layout/activity_make_invoice_0", therefore shows which layout the view actually
        // carries.
        throw new IllegalArgumentException("The tag for activity_make_quotation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECATEGORY: {
        if ("layout/activity_manage_category_0".equals(tag)) {
          return new ActivityManageCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECUSTOMER: {
        if ("layout/activity_manage_customer_0".equals(tag)) {
          return new ActivityManageCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEDELIVERYNOTEPAIDINFO: {
        if ("layout/activity_manage_delivery_note_paid_info_0".equals(tag)) {
          return new ActivityManageDeliveryNotePaidInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_delivery_note_paid_info is invalid. Received: " + tag);
      }
      // Ids 55 and 56 have tags that differ only by the "_budget" part. The exact-equality check
      // keeps one from being accepted for the other.
      case  LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORY: {
        if ("layout/activity_manage_followup_history_0".equals(tag)) {
          return new ActivityManageFollowupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_followup_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEFOLLOWUPHISTORYBUDGET: {
        if ("layout/activity_manage_followup_history_budget_0".equals(tag)) {
          return new ActivityManageFollowupHistoryBudgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_followup_history_budget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEINVOICEPAIDINFO: {
        if ("layout/activity_manage_invoice_paid_info_0".equals(tag)) {
          return new ActivityManageInvoicePaidInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_invoice_paid_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEPRODUCT: {
        if ("layout/activity_manage_product_0".equals(tag)) {
          return new ActivityManageProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEPROFORMAINVOICEPAIDINFO: {
        if ("layout/activity_manage_proforma_invoice_paid_info_0".equals(tag)) {
          return new ActivityManageProformaInvoicePaidInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_proforma_invoice_paid_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEPURCHASEORDERFOLLOWUPHISTORY: {
        if ("layout/activity_manage_purchase_order_followup_history_0".equals(tag)) {
          return new ActivityManagePurchaseOrderFollowupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_purchase_order_followup_history is invalid. Received: " + tag);
      }
      // Id 61: (61 - 1) / 50 = 1. A tag in another case, such as
      // "Layout/activity_manage_salesperson_0", fails because String.equals compares
      // case-sensitively.
      case  LAYOUT_ACTIVITYMANAGESALESPERSON: {
        if ("layout/activity_manage_salesperson_0".equals(tag)) {
          return new ActivityManageSalespersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_salesperson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGETERM: {
        if ("layout/activity_manage_term_0".equals(tag)) {
          return new ActivityManageTermBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_term is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      // Id 65. Whatever the binding constructor does with the view and component happens only
      // after the tag has matched. A wrong tag throws before any binding is constructed.
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDRESETSUCCESS: {
        if ("layout/activity_password_reset_success_0".equals(tag)) {
          return new ActivityPasswordResetSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_reset_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENDINGINFORMATION: {
        if ("layout/activity_pending_information_0".equals(tag)) {
          return new ActivityPendingInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pending_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTLIST: {
        if ("layout/activity_product_list_0".equals(tag)) {
          return new ActivityProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_list is invalid. Received: " + tag);
      }
      // Id 69, the middle of this block. Moving this case into another method without changing its
      // id would leave getDataBinder routing id 69 here and finding no case.
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFORMAINVOICEDETAIL: {
        if ("layout/activity_proforma_invoice_detail_0".equals(tag)) {
          return new ActivityProformaInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proforma_invoice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFORMAINVOICELIST: {
        if ("layout/activity_proforma_invoice_list_0".equals(tag)) {
          return new ActivityProformaInvoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proforma_invoice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFORMAINVOICESETTINGS: {
        if ("layout/activity_proforma_invoice_settings_0".equals(tag)) {
          return new ActivityProformaInvoiceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_proforma_invoice_settings is invalid. Received: " + tag);
      }
      // Id 73. Ids 73 to 76 are purchase order layouts, and their list-item counterpart
      // item_purchase_order_list sits far away at id 159 in block 3.
      case  LAYOUT_ACTIVITYPURCHASEORDERDETAIL: {
        if ("layout/activity_purchase_order_detail_0".equals(tag)) {
          return new ActivityPurchaseOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEORDERFOLLOWUPHISTORYLIST: {
        if ("layout/activity_purchase_order_followup_history_list_0".equals(tag)) {
          return new ActivityPurchaseOrderFollowupHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_order_followup_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEORDERLIST: {
        if ("layout/activity_purchase_order_list_0".equals(tag)) {
          return new ActivityPurchaseOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASEORDERSETTINGS: {
        if ("layout/activity_purchase_order_settings_0".equals(tag)) {
          return new ActivityPurchaseOrderSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase_order_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTATIONDETAIL: {
        if ("layout/activity_quotation_detail_0".equals(tag)) {
          return new ActivityQuotationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTATIONLIST: {
        if ("layout/activity_quotation_list_0".equals(tag)) {
          return new ActivityQuotationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUOTATIONSETTINGS: {
        if ("layout/activity_quotation_settings_0".equals(tag)) {
          return new ActivityQuotationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotation_settings is invalid. Received: " + tag);
      }
      // Id 80. Its tag extends the tag of id 79 by "_menu". Exact equality keeps
      // "layout/activity_quotation_settings_0" from matching here, and the reverse.
      case  LAYOUT_ACTIVITYQUOTATIONSETTINGSMENU: {
        if ("layout/activity_quotation_settings_menu_0".equals(tag)) {
          return new ActivityQuotationSettingsMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quotation_settings_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESPERSONLIST: {
        if ("layout/activity_salesperson_list_0".equals(tag)) {
          return new ActivitySalespersonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salesperson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGOPTIONS: {
        if ("layout/activity_setting_options_0".equals(tag)) {
          return new ActivitySettingOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_options is invalid. Received: " + tag);
      }
      // Id 85: (85 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTMENU: {
        if ("layout/activity_support_menu_0".equals(tag)) {
          return new ActivitySupportMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMSLIST: {
        if ("layout/activity_terms_list_0".equals(tag)) {
          return new ActivityTermsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYOTP: {
        if ("layout/activity_verify_otp_0".equals(tag)) {
          return new ActivityVerifyOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      // Id 90, the last activity_ layout. From the next case on, this method handles dialog_sheet_
      // layouts.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // Id 91, first dialog_sheet_ case. Worked path: (91 - 1) / 50 = 90 / 50 = 1, so it still
      // belongs to this method and not to internalGetViewDataBinding2.
      case  LAYOUT_DIALOGSHEETBANKINFODISPLAY: {
        if ("layout/dialog_sheet_bank_info_display_0".equals(tag)) {
          return new DialogSheetBankInfoDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_bank_info_display is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETBUDGETSTATUSPICKER: {
        if ("layout/dialog_sheet_budget_status_picker_0".equals(tag)) {
          return new DialogSheetBudgetStatusPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_budget_status_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETBUSINESSCATEGORYPICKER: {
        if ("layout/dialog_sheet_business_category_picker_0".equals(tag)) {
          return new DialogSheetBusinessCategoryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_business_category_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETBUSINESSOTHERCATEGORYPICKER: {
        if ("layout/dialog_sheet_business_other_category_picker_0".equals(tag)) {
          return new DialogSheetBusinessOtherCategoryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_business_other_category_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETCURRENCYLANGUAGESELECTION: {
        if ("layout/dialog_sheet_currency_language_selection_0".equals(tag)) {
          return new DialogSheetCurrencyLanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_currency_language_selection is invalid. Received: " + tag);
      }
      // Id 96. The tag "layout/dialog_sheet_currency_picker_0" differs from id 95's tag. Each
      // picker layout gets its own binding class, chosen only by which case is reached.
      case  LAYOUT_DIALOGSHEETCURRENCYPICKER: {
        if ("layout/dialog_sheet_currency_picker_0".equals(tag)) {
          return new DialogSheetCurrencyPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_currency_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETCUSTOMSETTINGSDISPLAYTOTAL: {
        if ("layout/dialog_sheet_custom_settings_display_total_0".equals(tag)) {
          return new DialogSheetCustomSettingsDisplayTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_custom_settings_display_total is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETDATEFORMAT: {
        if ("layout/dialog_sheet_date_format_0".equals(tag)) {
          return new DialogSheetDateFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_date_format is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETDELETEACCOUNTCONFIRMATION: {
        if ("layout/dialog_sheet_delete_account_confirmation_0".equals(tag)) {
          return new DialogSheetDeleteAccountConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_delete_account_confirmation is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block: (100 - 1) / 50 = 1. Id 101
      // (dialog_sheet_forgot_password) is handled by internalGetViewDataBinding2.
      case  LAYOUT_DIALOGSHEETDISCOUNTTYPE: {
        if ("layout/dialog_sheet_discount_type_0".equals(tag)) {
          return new DialogSheetDiscountTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_discount_type is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100. getDataBinder never sends such an id here with the
    // current tables.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150: the dialog_sheet_ layouts from 101 to 134,
   * empty_item at 135, the form_item_ layouts from 136 to 142 and the first item_ layouts from 143
   * to 150. It uses the same tag check and exception as the other blocks.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // As in the other methods, only the internal id selects the case. A view with a valid tag for
    // a layout in another block still throws if its layoutId lands on a case here.
    switch(internalId) {
      // Worked path: dialog_sheet_forgot_password maps to 101, and (101 - 1) / 50 = 2, so this
      // first case of the method is reached.
      case  LAYOUT_DIALOGSHEETFORGOTPASSWORD: {
        if ("layout/dialog_sheet_forgot_password_0".equals(tag)) {
          return new DialogSheetForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETGOOGLEAUTHENTICATION: {
        if ("layout/dialog_sheet_google_authentication_0".equals(tag)) {
          return new DialogSheetGoogleAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_google_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETIMAGEOPTIONS: {
        if ("layout/dialog_sheet_image_options_0".equals(tag)) {
          return new DialogSheetImageOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_image_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETIMAGEPICKER: {
        if ("layout/dialog_sheet_image_picker_0".equals(tag)) {
          return new DialogSheetImagePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_image_picker is invalid. Received: " + tag);
      }
      // Id 105. The invoice and proforma invoice dialog layouts have matching names (105 to 109
      // and 118 to 122). Each has its own tag and binding class, so a view from one family is
      // rejected by the other.
      case  LAYOUT_DIALOGSHEETINVOICEADDPAIDINFORMATION: {
        if ("layout/dialog_sheet_invoice_add_paid_information_0".equals(tag)) {
          return new DialogSheetInvoiceAddPaidInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_invoice_add_paid_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETINVOICEDATEINFORMATION: {
        if ("layout/dialog_sheet_invoice_date_information_0".equals(tag)) {
          return new DialogSheetInvoiceDateInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_invoice_date_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETINVOICEDISCOUNT: {
        if ("layout/dialog_sheet_invoice_discount_0".equals(tag)) {
          return new DialogSheetInvoiceDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_invoice_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETINVOICEOTHERCHARGEINFO: {
        if ("layout/dialog_sheet_invoice_other_charge_info_0".equals(tag)) {
          return new DialogSheetInvoiceOtherChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_invoice_other_charge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETINVOICESTATUS: {
        if ("layout/dialog_sheet_invoice_status_0".equals(tag)) {
          return new DialogSheetInvoiceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_invoice_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETMANAGETERMSCONDITION: {
        if ("layout/dialog_sheet_manage_terms_condition_0".equals(tag)) {
          return new DialogSheetManageTermsConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_manage_terms_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETNOTIFICATIONINFO: {
        if ("layout/dialog_sheet_notification_info_0".equals(tag)) {
          return new DialogSheetNotificationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_notification_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETOPENSETTINGS: {
        if ("layout/dialog_sheet_open_settings_0".equals(tag)) {
          return new DialogSheetOpenSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_open_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPAYMENTOPTIONS: {
        if ("layout/dialog_sheet_payment_options_0".equals(tag)) {
          return new DialogSheetPaymentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_payment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPLANSINFO: {
        if ("layout/dialog_sheet_plans_info_0".equals(tag)) {
          return new DialogSheetPlansInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_plans_info is invalid. Received: " + tag);
      }
      // The case for id 115. Its tag and binding class name the seldavik UPI layout, while the
      // constant label keeps its own different name. All three must stay together when edited.
      case  LAYOUT_DIALOGSHEETPRAXINFOUPIPAYMENTINFORMATION: {
        if ("layout/dialog_sheet_seldavik_upi_payment_information_0".equals(tag)) {
          return new DialogSheetSeldavikUpiPaymentInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_seldavik_upi_payment_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPRODUCTCATEGORYPICKER: {
        if ("layout/dialog_sheet_product_category_picker_0".equals(tag)) {
          return new DialogSheetProductCategoryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_product_category_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPRODUCTHSNDISPLAY: {
        if ("layout/dialog_sheet_product_hsn_display_0".equals(tag)) {
          return new DialogSheetProductHsnDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_product_hsn_display is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPROFORMAINVOICEADDPAIDINFORMATION: {
        if ("layout/dialog_sheet_proforma_invoice_add_paid_information_0".equals(tag)) {
          return new DialogSheetProformaInvoiceAddPaidInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_add_paid_information is invalid. Received: " + tag);
      }
      // Id 119: (119 - 1) / 50 = 2.
      case  LAYOUT_DIALOGSHEETPROFORMAINVOICEDATEINFORMATION: {
        if ("layout/dialog_sheet_proforma_invoice_date_information_0".equals(tag)) {
          return new DialogSheetProformaInvoiceDateInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_date_information is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPROFORMAINVOICEDISCOUNT: {
        if ("layout/dialog_sheet_proforma_invoice_discount_0".equals(tag)) {
          return new DialogSheetProformaInvoiceDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPROFORMAINVOICEOTHERCHARGEINFO: {
        if ("layout/dialog_sheet_proforma_invoice_other_charge_info_0".equals(tag)) {
          return new DialogSheetProformaInvoiceOtherChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_other_charge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPROFORMAINVOICESTATUS: {
        if ("layout/dialog_sheet_proforma_invoice_status_0".equals(tag)) {
          return new DialogSheetProformaInvoiceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_proforma_invoice_status is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPURCHASEORDERDISCOUNT: {
        if ("layout/dialog_sheet_purchase_order_discount_0".equals(tag)) {
          return new DialogSheetPurchaseOrderDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_purchase_order_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETPURCHASEORDEROTHERCHARGEINFO: {
        if ("layout/dialog_sheet_purchase_order_other_charge_info_0".equals(tag)) {
          return new DialogSheetPurchaseOrderOtherChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_purchase_order_other_charge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETQUOTATIONDISCOUNT: {
        if ("layout/dialog_sheet_quotation_discount_0".equals(tag)) {
          return new DialogSheetQuotationDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_quotation_discount is invalid. Received: " + tag);
      }
      // Id 126. Only the quotation family has a lumpsum amount layout in this table.
      case  LAYOUT_DIALOGSHEETQUOTATIONLUMPSUMAMOUNT: {
        if ("layout/dialog_sheet_quotation_lumpsum_amount_0".equals(tag)) {
          return new DialogSheetQuotationLumpsumAmountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_quotation_lumpsum_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETQUOTATIONOTHERCHARGEINFO: {
        if ("layout/dialog_sheet_quotation_other_charge_info_0".equals(tag)) {
          return new DialogSheetQuotationOtherChargeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_quotation_other_charge_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETQUOTATIONSTATUSPICKER: {
        if ("layout/dialog_sheet_quotation_status_picker_0".equals(tag)) {
          return new DialogSheetQuotationStatusPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_quotation_status_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETSALESPERSONPICKER: {
        if ("layout/dialog_sheet_sales_person_picker_0".equals(tag)) {
          return new DialogSheetSalesPersonPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_sales_person_picker is invalid. Received: " + tag);
      }
      // Id 130. Like the others, this case constructs the binding only after the tag check. A view
      // inflated without a data-binding tag never gets here, because getDataBinder throws on a
      // null tag first.
      case  LAYOUT_DIALOGSHEETSIGNATUREPAD: {
        if ("layout/dialog_sheet_signature_pad_0".equals(tag)) {
          return new DialogSheetSignaturePadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_signature_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETSTATEPICKER: {
        if ("layout/dialog_sheet_state_picker_0".equals(tag)) {
          return new DialogSheetStatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_state_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETTAXTYPE: {
        if ("layout/dialog_sheet_tax_type_0".equals(tag)) {
          return new DialogSheetTaxTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_tax_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHEETTERMSCONDITION: {
        if ("layout/dialog_sheet_terms_condition_0".equals(tag)) {
          return new DialogSheetTermsConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_terms_condition is invalid. Received: " + tag);
      }
      // Id 134, the last dialog_sheet_ case.
      case  LAYOUT_DIALOGSHEETVIEWMEDIA: {
        if ("layout/dialog_sheet_view_media_0".equals(tag)) {
          return new DialogSheetViewMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sheet_view_media is invalid. Received: " + tag);
      }
      // Id 135: (135 - 1) / 50 = 2. Its tag is "layout/empty_item_0".
      case  LAYOUT_EMPTYITEM: {
        if ("layout/empty_item_0".equals(tag)) {
          return new EmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_item is invalid. Received: " + tag);
      }
      // Ids 136 to 142 are the form_item_ layouts. All of them fall in this block, since (142 - 1)
      // / 50 = 2.
      case  LAYOUT_FORMITEMCHECKBOX: {
        if ("layout/form_item_checkbox_0".equals(tag)) {
          return new FormItemCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMEMPTYSTATEVIEW: {
        if ("layout/form_item_empty_state_view_0".equals(tag)) {
          return new FormItemEmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_empty_state_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMINPUTMULTILINE: {
        if ("layout/form_item_input_multiline_0".equals(tag)) {
          return new FormItemInputMultilineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_input_multiline is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMINPUTNUMERIC: {
        if ("layout/form_item_input_numeric_0".equals(tag)) {
          return new FormItemInputNumericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_input_numeric is invalid. Received: " + tag);
      }
      // Id 140. Its tag extends id 139's tag by "_decimal". Exact equality keeps the plain numeric
      // layout from being accepted here.
      case  LAYOUT_FORMITEMINPUTNUMERICDECIMAL: {
        if ("layout/form_item_input_numeric_decimal_0".equals(tag)) {
          return new FormItemInputNumericDecimalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_input_numeric_decimal is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMINPUTSINGLELINE: {
        if ("layout/form_item_input_single_line_0".equals(tag)) {
          return new FormItemInputSingleLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_input_single_line is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMITEMSPINNERDROPDOWN: {
        if ("layout/form_item_spinner_dropdown_0".equals(tag)) {
          return new FormItemSpinnerDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_item_spinner_dropdown is invalid. Received: " + tag);
      }
      // Id 143, the first item_ case. The item_ layouts continue in internalGetViewDataBinding3
      // from id 151.
      case  LAYOUT_ITEMBUSINESSCATEGORY: {
        if ("layout/item_business_category_0".equals(tag)) {
          return new ItemBusinessCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_business_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCURRENCYCODE: {
        if ("layout/item_currency_code_0".equals(tag)) {
          return new ItemCurrencyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_currency_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERINFO: {
        if ("layout/item_customer_info_0".equals(tag)) {
          return new ItemCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWUPHISTORY: {
        if ("layout/item_followup_history_0".equals(tag)) {
          return new ItemFollowupHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_followup_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOTER: {
        if ("layout/item_footer_0".equals(tag)) {
          return new ItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMECARD: {
        if ("layout/item_home_card_0".equals(tag)) {
          return new ItemHomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_card is invalid. Received: " + tag);
      }
      // Id 150, the last case of this block: (150 - 1) / 50 = 2. The next id, 151, goes to
      // internalGetViewDataBinding3.
      case  LAYOUT_ITEMINVOICE: {
        if ("layout/item_invoice_0".equals(tag)) {
          return new ItemInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder does not pass here with the
    // current tables.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 166, the remaining item_ layouts. This block is the
   * only one not filled to 50 entries. New layouts with ids 167 to 200 would go here, keeping
   * getDataBinder's switch unchanged.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases must cover ids 151 to 166 exactly. Each one keeps the
    // compare-then-construct-or-throw pattern of the other three methods.
    switch(internalId) {
      // Worked path: item_invoice_paid_info_list maps to 151, and (151 - 1) / 50 = 3, which
      // selects this method and this first case.
      case  LAYOUT_ITEMINVOICEPAIDINFOLIST: {
        if ("layout/item_invoice_paid_info_list_0".equals(tag)) {
          return new ItemInvoicePaidInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invoice_paid_info_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAKEPURCHASEORDERADDITIONFIELDLIST: {
        if ("layout/item_make_purchase_order_addition_field_list_0".equals(tag)) {
          return new ItemMakePurchaseOrderAdditionFieldListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_make_purchase_order_addition_field_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAKEQUOTATIONADDITIONFIELDLIST: {
        if ("layout/item_make_quotation_addition_field_list_0".equals(tag)) {
          return new ItemMakeQuotationAdditionFieldListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_make_quotation_addition_field_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTINFO: {
        if ("layout/item_product_info_0".equals(tag)) {
          return new ItemProductInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFORMAINVOICEPAIDINFOLIST: {
        if ("layout/item_proforma_invoice_paid_info_list_0".equals(tag)) {
          return new ItemProformaInvoicePaidInfoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_proforma_invoice_paid_info_list is invalid. Received: " + tag);
      }
      // Id 158: (158 - 1) / 50 = 3. The tag ends in "_list_0", matching the layout name, not the
      // name of the binding class alone.
      case  LAYOUT_ITEMPURCHASEORDERFOLLOWUPHISTORYLIST: {
        if ("layout/item_purchase_order_followup_history_list_0".equals(tag)) {
          return new ItemPurchaseOrderFollowupHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_order_followup_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASEORDERLIST: {
        if ("layout/item_purchase_order_list_0".equals(tag)) {
          return new ItemPurchaseOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTATION: {
        if ("layout/item_quotation_0".equals(tag)) {
          return new ItemQuotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quotation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUOTATIONSTATUS: {
        if ("layout/item_quotation_status_0".equals(tag)) {
          return new ItemQuotationStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quotation_status is invalid. Received: " + tag);
      }
      // Ids 162 and 163 have tags "layout/item_sales_person_0" and
      // "layout/item_salesperson_list_0", which differ in the underscore. A tag typed the other
      // way fails the check.
      case  LAYOUT_ITEMSALESPERSON: {
        if ("layout/item_sales_person_0".equals(tag)) {
          return new ItemSalesPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sales_person is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSALESPERSONLIST: {
        if ("layout/item_salesperson_list_0".equals(tag)) {
          return new ItemSalespersonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_salesperson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDCURRENCYLANGUAGEINFO: {
        if ("layout/item_selected_currency_language_info_0".equals(tag)) {
          return new ItemSelectedCurrencyLanguageInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_currency_language_info is invalid. Received: " + tag);
      }
      // Id 165: (165 - 1) / 50 = 164 / 50 = 3.
      case  LAYOUT_ITEMSTATE: {
        if ("layout/item_state_0".equals(tag)) {
          return new ItemStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
      }
      // Id 166, the highest id and the last case of the last block.
      case  LAYOUT_ITEMTERMANDCONDITION: {
        if ("layout/item_term_and_condition_0".equals(tag)) {
          return new ItemTermAndConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_term_and_condition is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 166, including 167 to 200, which getDataBinder would
    // route here but which have no case yet.
    return null;
  }

  /**
   * Returns the binding for a view inflated from layoutId, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it throws RuntimeException if the view has no
   * tag, and IllegalArgumentException (from the block methods) if the tag belongs to another
   * layout. Worked path for item_state: the map gives 165, (165 - 1) / 50 = 3,
   * internalGetViewDataBinding3 matches "layout/item_state_0" and returns a new
   * ItemStateBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put yields 0 here. No handled layout has internal id 0, so 0
    // unambiguously means "not ours".
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layoutId the view is never touched. Even a null view then yields null rather
    // than an exception, while a null view with a known layoutId fails on the next line.
    if(internalId > 0) {
      // The tag is read once and passed down, so the block method compares the same value that was
      // tested for null here.
      Object tag = view.getTag();
      if(tag == null) {
        // Raised before any block method runs, so a tagless view with a known layoutId never
        // reaches the per-layout IllegalArgumentException. The message does not name the layout.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per lookup method
      switch ((internalId - 1) / 50) {
        // Internal ids 1 to 50 give 0 here. With the largest stored id being 166, the quotient is
        // 3 at most, so every id from the table matches one of these four cases.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Internal ids 51 to 100: for example (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Internal ids 101 to 150: for example (150 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Internal ids 151 to 200. Only 151 to 166 currently have cases in
        // internalGetViewDataBinding3.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layoutId with no entry in the map, or for a quotient with no case above, which
    // the current ids never produce.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. For every layoutId in this table, each
   * path either throws or returns null, so none of these layouts gets a binding through this
   * overload. It still checks the first view's tag for known layouts, which makes a tagless first
   * view fail the same way as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view overload.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is examined. A null views[0] with a known layoutId causes a
      // NullPointerException from getTag, and the tags of the later views are not read.
      if(views[0].getTag() == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Returned after a passed tag check as well as for unknown layouts. The caller cannot tell the
    // two apart from the result.
    return null;
  }

  /**
   * Maps a tag string of the form "layout/<name>_0" back to the layoutId for that layout. For
   * example "layout/activity_login_0" gives the activity_login layoutId. A null tag, a tag without
   * the "_0" suffix or any other unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so that a null tag returns 0 directly.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and runs its static
    // block, so the 166-entry map is built on the first getLayoutId call, not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes first because unboxing a null Integer would throw NullPointerException.
    // An unknown tag therefore returns 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for localId, for example 5 gives "loginViewModel" and 0 gives
   * "_all". Any id outside 0 to 16, negative ones included, returns null because nothing maps a
   * missing key to a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first use of InnerBrLookup runs its static block and builds the
    // 17-entry table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding one newly created mapper from
   * androidx.databinding.library.baseAdapters. The caller gets its own mutable list, and nothing
   * here keeps a reference to it or reuses the mapper between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily built table from small integer ids to property-name strings, read only by
   * convertBrIdToString. Being a nested static class, it is initialized on first access, not
   * together with DataBinderMapperImpl.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 equals the number of puts below, for keys 0 to 16 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Key 0 holds "_all". The keys that follow are numbered in the alphabetical order of their
      // names.
      sKeys.put(0, "_all");
      sKeys.put(1, "businessViewModel");
      sKeys.put(2, "customerViewModel");
      sKeys.put(3, "forgotPassViewModel");
      sKeys.put(4, "invoiceViewModel");
      sKeys.put(5, "loginViewModel");
      sKeys.put(6, "notificationViewModel");
      sKeys.put(7, "productViewModel");
      sKeys.put(8, "purchaseOrderViewModel");
      sKeys.put(9, "quotationViewModel");
      sKeys.put(10, "registerViewModel");
      sKeys.put(11, "resetPasswordViewModel");
      sKeys.put(12, "sessionManager");
      sKeys.put(13, "settingsViewModel");
      sKeys.put(14, "termsViewModel");
      sKeys.put(15, "verifyOtpViewModel");
      // Key 16 is the highest. An id of 17 or more has no entry, so convertBrIdToString returns
      // null for it.
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Lazily built map from tag strings to layoutIds, read only by getLayoutId. Its keys are the
   * same strings the switch cases compare tags against, so the two must be edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 166, HashMap sizes its table to 256 buckets, giving a resize
     * threshold of 256 × 0.75 = 192 at the default load factor. The 166 entries therefore fit
     * without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(166);

    static {
      // Each key is "layout/" + layout name + "_0", and each value is the matching R.layout value.
      // This is the reverse of the first step of getDataBinder, which starts from that value.
      sKeys.put("layout/activity_add_budget_product_0", com.seldavik.quotationpro.R.layout.activity_add_budget_product);
      sKeys.put("layout/activity_add_budget_subject_0", com.seldavik.quotationpro.R.layout.activity_add_budget_subject);
      sKeys.put("layout/activity_add_delivery_note_product_0", com.seldavik.quotationpro.R.layout.activity_add_delivery_note_product);
      sKeys.put("layout/activity_add_invoice_product_0", com.seldavik.quotationpro.R.layout.activity_add_invoice_product);
      sKeys.put("layout/activity_add_proforma_invoice_product_0", com.seldavik.quotationpro.R.layout.activity_add_proforma_invoice_product);
      sKeys.put("layout/activity_add_purchase_order_product_0", com.seldavik.quotationpro.R.layout.activity_add_purchase_order_product);
      sKeys.put("layout/activity_add_purchase_order_subject_0", com.seldavik.quotationpro.R.layout.activity_add_purchase_order_subject);
      sKeys.put("layout/activity_add_quotation_product_0", com.seldavik.quotationpro.R.layout.activity_add_quotation_product);
      sKeys.put("layout/activity_add_quotation_reference_0", com.seldavik.quotationpro.R.layout.activity_add_quotation_reference);
      sKeys.put("layout/activity_add_quotation_subject_0", com.seldavik.quotationpro.R.layout.activity_add_quotation_subject);
      sKeys.put("layout/activity_additional_budget_fields_0", com.seldavik.quotationpro.R.layout.activity_additional_budget_fields);
      sKeys.put("layout/activity_additional_purchase_order_fields_0", com.seldavik.quotationpro.R.layout.activity_additional_purchase_order_fields);
      sKeys.put("layout/activity_additional_quotation_fields_0", com.seldavik.quotationpro.R.layout.activity_additional_quotation_fields);
      sKeys.put("layout/activity_budget_detail_0", com.seldavik.quotationpro.R.layout.activity_budget_detail);
      sKeys.put("layout/activity_budget_followup_history_list_0", com.seldavik.quotationpro.R.layout.activity_budget_followup_history_list);
      sKeys.put("layout/activity_budget_followup_list_0", com.seldavik.quotationpro.R.layout.activity_budget_followup_list);
      sKeys.put("layout/activity_budget_list_0", com.seldavik.quotationpro.R.layout.activity_budget_list);
      sKeys.put("layout/activity_budget_settings_0", com.seldavik.quotationpro.R.layout.activity_budget_settings);
      sKeys.put("layout/activity_business_info_0", com.seldavik.quotationpro.R.layout.activity_business_info);
      sKeys.put("layout/activity_category_list_0", com.seldavik.quotationpro.R.layout.activity_category_list);
      sKeys.put("layout/activity_change_password_0", com.seldavik.quotationpro.R.layout.activity_change_password);
      sKeys.put("layout/activity_column_settings_0", com.seldavik.quotationpro.R.layout.activity_column_settings);
      sKeys.put("layout/activity_contact_us_0", com.seldavik.quotationpro.R.layout.activity_contact_us);
      sKeys.put("layout/activity_custom_settings_0", com.seldavik.quotationpro.R.layout.activity_custom_settings);
      sKeys.put("layout/activity_customer_list_0", com.seldavik.quotationpro.R.layout.activity_customer_list);
      sKeys.put("layout/activity_date_currency_settings_0", com.seldavik.quotationpro.R.layout.activity_date_currency_settings);
      sKeys.put("layout/activity_delete_account_0", com.seldavik.quotationpro.R.layout.activity_delete_account);
      sKeys.put("layout/activity_delivery_note_detail_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_detail);
      sKeys.put("layout/activity_delivery_note_list_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_list);
      sKeys.put("layout/activity_delivery_note_settings_0", com.seldavik.quotationpro.R.layout.activity_delivery_note_settings);
      sKeys.put("layout/activity_filter_budget_0", com.seldavik.quotationpro.R.layout.activity_filter_budget);
      sKeys.put("layout/activity_filter_delivery_note_0", com.seldavik.quotationpro.R.layout.activity_filter_delivery_note);
      sKeys.put("layout/activity_filter_followup_budget_list_0", com.seldavik.quotationpro.R.layout.activity_filter_followup_budget_list);
      sKeys.put("layout/activity_filter_followup_quotation_list_0", com.seldavik.quotationpro.R.layout.activity_filter_followup_quotation_list);
      sKeys.put("layout/activity_filter_invoice_0", com.seldavik.quotationpro.R.layout.activity_filter_invoice);
      sKeys.put("layout/activity_filter_proforma_invoice_0", com.seldavik.quotationpro.R.layout.activity_filter_proforma_invoice);
      sKeys.put("layout/activity_filter_purchase_order_0", com.seldavik.quotationpro.R.layout.activity_filter_purchase_order);
      sKeys.put("layout/activity_filter_quotation_0", com.seldavik.quotationpro.R.layout.activity_filter_quotation);
      sKeys.put("layout/activity_followup_history_list_0", com.seldavik.quotationpro.R.layout.activity_followup_history_list);
      sKeys.put("layout/activity_followup_list_0", com.seldavik.quotationpro.R.layout.activity_followup_list);
      sKeys.put("layout/activity_home_0", com.seldavik.quotationpro.R.layout.activity_home);
      sKeys.put("layout/activity_invoice_detail_0", com.seldavik.quotationpro.R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_invoice_list_0", com.seldavik.quotationpro.R.layout.activity_invoice_list);
      sKeys.put("layout/activity_invoice_settings_0", com.seldavik.quotationpro.R.layout.activity_invoice_settings);
      sKeys.put("layout/activity_login_0", com.seldavik.quotationpro.R.layout.activity_login);
      sKeys.put("layout/activity_make_budget_0", com.seldavik.quotationpro.R.layout.activity_make_budget);
      sKeys.put("layout/activity_make_delivery_note_0", com.seldavik.quotationpro.R.layout.activity_make_delivery_note);
      sKeys.put("layout/activity_make_invoice_0", com.seldavik.quotationpro.R.layout.activity_make_invoice);
      sKeys.put("layout/activity_make_proforma_invoice_0", com.seldavik.quotationpro.R.layout.activity_make_proforma_invoice);
      sKeys.put("layout/activity_make_purchase_order_0", com.seldavik.quotationpro.R.layout.activity_make_purchase_order);
      sKeys.put("layout/activity_make_quotation_0", com.seldavik.quotationpro.R.layout.activity_make_quotation);
      sKeys.put("layout/activity_manage_category_0", com.seldavik.quotationpro.R.layout.activity_manage_category);
      sKeys.put("layout/activity_manage_customer_0", com.seldavik.quotationpro.R.layout.activity_manage_customer);
      sKeys.put("layout/activity_manage_delivery_note_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_delivery_note_paid_info);
      sKeys.put("layout/activity_manage_followup_history_0", com.seldavik.quotationpro.R.layout.activity_manage_followup_history);
      sKeys.put("layout/activity_manage_followup_history_budget_0", com.seldavik.quotationpro.R.layout.activity_manage_followup_history_budget);
      sKeys.put("layout/activity_manage_invoice_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_invoice_paid_info);
      sKeys.put("layout/activity_manage_product_0", com.seldavik.quotationpro.R.layout.activity_manage_product);
      sKeys.put("layout/activity_manage_proforma_invoice_paid_info_0", com.seldavik.quotationpro.R.layout.activity_manage_proforma_invoice_paid_info);
      sKeys.put("layout/activity_manage_purchase_order_followup_history_0", com.seldavik.quotationpro.R.layout.activity_manage_purchase_order_followup_history);
      sKeys.put("layout/activity_manage_salesperson_0", com.seldavik.quotationpro.R.layout.activity_manage_salesperson);
      sKeys.put("layout/activity_manage_term_0", com.seldavik.quotationpro.R.layout.activity_manage_term);
      sKeys.put("layout/activity_my_account_0", com.seldavik.quotationpro.R.layout.activity_my_account);
      sKeys.put("layout/activity_notification_0", com.seldavik.quotationpro.R.layout.activity_notification);
      sKeys.put("layout/activity_onboarding_0", com.seldavik.quotationpro.R.layout.activity_onboarding);
      sKeys.put("layout/activity_password_reset_success_0", com.seldavik.quotationpro.R.layout.activity_password_reset_success);
      sKeys.put("layout/activity_pending_information_0", com.seldavik.quotationpro.R.layout.activity_pending_information);
      sKeys.put("layout/activity_product_list_0", com.seldavik.quotationpro.R.layout.activity_product_list);
      sKeys.put("layout/activity_profile_0", com.seldavik.quotationpro.R.layout.activity_profile);
      sKeys.put("layout/activity_proforma_invoice_detail_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_detail);
      sKeys.put("layout/activity_proforma_invoice_list_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_list);
      sKeys.put("layout/activity_proforma_invoice_settings_0", com.seldavik.quotationpro.R.layout.activity_proforma_invoice_settings);
      sKeys.put("layout/activity_purchase_order_detail_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_detail);
      sKeys.put("layout/activity_purchase_order_followup_history_list_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_followup_history_list);
      sKeys.put("layout/activity_purchase_order_list_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_list);
      sKeys.put("layout/activity_purchase_order_settings_0", com.seldavik.quotationpro.R.layout.activity_purchase_order_settings);
      sKeys.put("layout/activity_quotation_detail_0", com.seldavik.quotationpro.R.layout.activity_quotation_detail);
      sKeys.put("layout/activity_quotation_list_0", com.seldavik.quotationpro.R.layout.activity_quotation_list);
      sKeys.put("layout/activity_quotation_settings_0", com.seldavik.quotationpro.R.layout.activity_quotation_settings);
      sKeys.put("layout/activity_quotation_settings_menu_0", com.seldavik.quotationpro.R.layout.activity_quotation_settings_menu);
      sKeys.put("layout/activity_register_0", com.seldavik.quotationpro.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", com.seldavik.quotationpro.R.layout.activity_reset_password);
      sKeys.put("layout/activity_salesperson_list_0", com.seldavik.quotationpro.R.layout.activity_salesperson_list);
      sKeys.put("layout/activity_setting_options_0", com.seldavik.quotationpro.R.layout.activity_setting_options);
      sKeys.put("layout/activity_splash_0", com.seldavik.quotationpro.R.layout.activity_splash);
      sKeys.put("layout/activity_support_menu_0", com.seldavik.quotationpro.R.layout.activity_support_menu);
      sKeys.put("layout/activity_terms_list_0", com.seldavik.quotationpro.R.layout.activity_terms_list);
      sKeys.put("layout/activity_verify_otp_0", com.seldavik.quotationpro.R.layout.activity_verify_otp);
      sKeys.put("layout/activity_video_0", com.seldavik.quotationpro.R.layout.activity_video);
      sKeys.put("layout/activity_web_view_0", com.seldavik.quotationpro.R.layout.activity_web_view);
      // The dialog_sheet_ keys start here. As in the static block of the outer class, their order
      // does not affect lookups, only the pairing of each key with its value does.
      sKeys.put("layout/dialog_sheet_bank_info_display_0", com.seldavik.quotationpro.R.layout.dialog_sheet_bank_info_display);
      sKeys.put("layout/dialog_sheet_budget_status_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_budget_status_picker);
      sKeys.put("layout/dialog_sheet_business_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_business_category_picker);
      sKeys.put("layout/dialog_sheet_business_other_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_business_other_category_picker);
      sKeys.put("layout/dialog_sheet_currency_language_selection_0", com.seldavik.quotationpro.R.layout.dialog_sheet_currency_language_selection);
      sKeys.put("layout/dialog_sheet_currency_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_currency_picker);
      sKeys.put("layout/dialog_sheet_custom_settings_display_total_0", com.seldavik.quotationpro.R.layout.dialog_sheet_custom_settings_display_total);
      sKeys.put("layout/dialog_sheet_date_format_0", com.seldavik.quotationpro.R.layout.dialog_sheet_date_format);
      sKeys.put("layout/dialog_sheet_delete_account_confirmation_0", com.seldavik.quotationpro.R.layout.dialog_sheet_delete_account_confirmation);
      sKeys.put("layout/dialog_sheet_discount_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_discount_type);
      sKeys.put("layout/dialog_sheet_forgot_password_0", com.seldavik.quotationpro.R.layout.dialog_sheet_forgot_password);
      sKeys.put("layout/dialog_sheet_google_authentication_0", com.seldavik.quotationpro.R.layout.dialog_sheet_google_authentication);
      sKeys.put("layout/dialog_sheet_image_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_image_options);
      sKeys.put("layout/dialog_sheet_image_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_image_picker);
      sKeys.put("layout/dialog_sheet_invoice_add_paid_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_add_paid_information);
      sKeys.put("layout/dialog_sheet_invoice_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_date_information);
      sKeys.put("layout/dialog_sheet_invoice_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_discount);
      sKeys.put("layout/dialog_sheet_invoice_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_other_charge_info);
      sKeys.put("layout/dialog_sheet_invoice_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_invoice_status);
      sKeys.put("layout/dialog_sheet_manage_terms_condition_0", com.seldavik.quotationpro.R.layout.dialog_sheet_manage_terms_condition);
      sKeys.put("layout/dialog_sheet_notification_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_notification_info);
      sKeys.put("layout/dialog_sheet_open_settings_0", com.seldavik.quotationpro.R.layout.dialog_sheet_open_settings);
      sKeys.put("layout/dialog_sheet_payment_options_0", com.seldavik.quotationpro.R.layout.dialog_sheet_payment_options);
      sKeys.put("layout/dialog_sheet_plans_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_plans_info);
      // The key for the seldavik UPI layout. There is no constant name to match here, only the tag
      // and the layout value, which agree with the case in internalGetViewDataBinding2.
      sKeys.put("layout/dialog_sheet_seldavik_upi_payment_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_seldavik_upi_payment_information);
      sKeys.put("layout/dialog_sheet_product_category_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_product_category_picker);
      sKeys.put("layout/dialog_sheet_product_hsn_display_0", com.seldavik.quotationpro.R.layout.dialog_sheet_product_hsn_display);
      sKeys.put("layout/dialog_sheet_proforma_invoice_add_paid_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_add_paid_information);
      sKeys.put("layout/dialog_sheet_proforma_invoice_date_information_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_date_information);
      sKeys.put("layout/dialog_sheet_proforma_invoice_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_discount);
      sKeys.put("layout/dialog_sheet_proforma_invoice_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_other_charge_info);
      sKeys.put("layout/dialog_sheet_proforma_invoice_status_0", com.seldavik.quotationpro.R.layout.dialog_sheet_proforma_invoice_status);
      sKeys.put("layout/dialog_sheet_purchase_order_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_purchase_order_discount);
      sKeys.put("layout/dialog_sheet_purchase_order_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_purchase_order_other_charge_info);
      sKeys.put("layout/dialog_sheet_quotation_discount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_discount);
      sKeys.put("layout/dialog_sheet_quotation_lumpsum_amount_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_lumpsum_amount);
      sKeys.put("layout/dialog_sheet_quotation_other_charge_info_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_other_charge_info);
      sKeys.put("layout/dialog_sheet_quotation_status_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_quotation_status_picker);
      sKeys.put("layout/dialog_sheet_sales_person_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_sales_person_picker);
      sKeys.put("layout/dialog_sheet_signature_pad_0", com.seldavik.quotationpro.R.layout.dialog_sheet_signature_pad);
      sKeys.put("layout/dialog_sheet_state_picker_0", com.seldavik.quotationpro.R.layout.dialog_sheet_state_picker);
      sKeys.put("layout/dialog_sheet_tax_type_0", com.seldavik.quotationpro.R.layout.dialog_sheet_tax_type);
      sKeys.put("layout/dialog_sheet_terms_condition_0", com.seldavik.quotationpro.R.layout.dialog_sheet_terms_condition);
      sKeys.put("layout/dialog_sheet_view_media_0", com.seldavik.quotationpro.R.layout.dialog_sheet_view_media);
      // The only key outside the four prefixed groups. Its tag "layout/empty_item_0" is the one
      // the case for id 135 accepts.
      sKeys.put("layout/empty_item_0", com.seldavik.quotationpro.R.layout.empty_item);
      sKeys.put("layout/form_item_checkbox_0", com.seldavik.quotationpro.R.layout.form_item_checkbox);
      sKeys.put("layout/form_item_empty_state_view_0", com.seldavik.quotationpro.R.layout.form_item_empty_state_view);
      sKeys.put("layout/form_item_input_multiline_0", com.seldavik.quotationpro.R.layout.form_item_input_multiline);
      sKeys.put("layout/form_item_input_numeric_0", com.seldavik.quotationpro.R.layout.form_item_input_numeric);
      sKeys.put("layout/form_item_input_numeric_decimal_0", com.seldavik.quotationpro.R.layout.form_item_input_numeric_decimal);
      sKeys.put("layout/form_item_input_single_line_0", com.seldavik.quotationpro.R.layout.form_item_input_single_line);
      sKeys.put("layout/form_item_spinner_dropdown_0", com.seldavik.quotationpro.R.layout.form_item_spinner_dropdown);
      sKeys.put("layout/item_business_category_0", com.seldavik.quotationpro.R.layout.item_business_category);
      sKeys.put("layout/item_category_0", com.seldavik.quotationpro.R.layout.item_category);
      sKeys.put("layout/item_currency_code_0", com.seldavik.quotationpro.R.layout.item_currency_code);
      sKeys.put("layout/item_customer_info_0", com.seldavik.quotationpro.R.layout.item_customer_info);
      sKeys.put("layout/item_followup_history_0", com.seldavik.quotationpro.R.layout.item_followup_history);
      sKeys.put("layout/item_footer_0", com.seldavik.quotationpro.R.layout.item_footer);
      sKeys.put("layout/item_home_card_0", com.seldavik.quotationpro.R.layout.item_home_card);
      sKeys.put("layout/item_invoice_0", com.seldavik.quotationpro.R.layout.item_invoice);
      sKeys.put("layout/item_invoice_paid_info_list_0", com.seldavik.quotationpro.R.layout.item_invoice_paid_info_list);
      sKeys.put("layout/item_loading_0", com.seldavik.quotationpro.R.layout.item_loading);
      sKeys.put("layout/item_make_purchase_order_addition_field_list_0", com.seldavik.quotationpro.R.layout.item_make_purchase_order_addition_field_list);
      sKeys.put("layout/item_make_quotation_addition_field_list_0", com.seldavik.quotationpro.R.layout.item_make_quotation_addition_field_list);
      sKeys.put("layout/item_notification_0", com.seldavik.quotationpro.R.layout.item_notification);
      sKeys.put("layout/item_product_info_0", com.seldavik.quotationpro.R.layout.item_product_info);
      sKeys.put("layout/item_proforma_invoice_paid_info_list_0", com.seldavik.quotationpro.R.layout.item_proforma_invoice_paid_info_list);
      sKeys.put("layout/item_purchase_order_followup_history_list_0", com.seldavik.quotationpro.R.layout.item_purchase_order_followup_history_list);
      sKeys.put("layout/item_purchase_order_list_0", com.seldavik.quotationpro.R.layout.item_purchase_order_list);
      sKeys.put("layout/item_quotation_0", com.seldavik.quotationpro.R.layout.item_quotation);
      sKeys.put("layout/item_quotation_status_0", com.seldavik.quotationpro.R.layout.item_quotation_status);
      sKeys.put("layout/item_sales_person_0", com.seldavik.quotationpro.R.layout.item_sales_person);
      sKeys.put("layout/item_salesperson_list_0", com.seldavik.quotationpro.R.layout.item_salesperson_list);
      sKeys.put("layout/item_selected_currency_language_info_0", com.seldavik.quotationpro.R.layout.item_selected_currency_language_info);
      sKeys.put("layout/item_state_0", com.seldavik.quotationpro.R.layout.item_state);
      // Last of 166 puts. This matches the 166 constants and the 166 entries of
      // INTERNAL_LAYOUT_ID_LOOKUP, so every layout that getDataBinder knows also has a reverse
      // entry here.
      sKeys.put("layout/item_term_and_condition_0", com.seldavik.quotationpro.R.layout.item_term_and_condition);
    }
  }
}
