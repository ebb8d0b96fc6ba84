/*
 * Declares the dependency-injection graph that Dagger and Hilt assemble for the app: one root
 * component and seven subcomponent types, arranged as a tree that follows Android lifetimes. The
 * root holds app-wide bindings from the app's own modules and creates the activity-retained and
 * service children. The retained child creates per-activity and per-ViewModel children. The
 * activity child creates fragment and view children, and a fragment creates view-with-fragment
 * children. A child can use its ancestors' bindings but never a descendant's, so a binding must
 * sit at or above every component that requests it. Builder modules link each parent to its
 * children, and the injector interfaces on a component name the Android classes it can inject.
 */
package com.seldavik.quotationpro;

import com.seldavik.quotationpro.di.AppModule;
import com.seldavik.quotationpro.di.LocalModule;
import com.seldavik.quotationpro.di.NetworkModule;
import com.seldavik.quotationpro.di.RepositoryModule;
import com.seldavik.quotationpro.service.PushListenerService_GeneratedInjector;
import com.seldavik.quotationpro.ui.BudgetFollowupStatusPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.BusinessCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.BusinessOtherCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.CurrencyLanguagePickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.QuotationStatusPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.SalespersonPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.StatePickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.app.VideoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.app.VideoViewModel_HiltModules;
import com.seldavik.quotationpro.ui.app.WebViewActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.login.LoginActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.login.LoginViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.register.RegisterActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.register.RegisterViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.reset_password.PasswordResetSuccessActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.reset_password.ResetPasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.auth.verify_otp.VerifyOtpViewModel_HiltModules;
import com.seldavik.quotationpro.ui.base.BaseViewModel_HiltModules;
import com.seldavik.quotationpro.ui.budget_followup.BudgetFollowupListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_followup.FilterFollowupBudgetListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_followup.FollowupListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_list.detail.BudgetDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.budget_list.filter.FilterBudgetActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_list.list.BudgetListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_list.list.BudgetListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.budget_list.status.FollowupHistoryListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupHistoryActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.budget_list.status.ManageFollowupViewModel_HiltModules;
import com.seldavik.quotationpro.ui.business.BusinessInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.business.BusinessViewModel_HiltModules;
import com.seldavik.quotationpro.ui.category.CategoryListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.category.CategoryViewModel_HiltModules;
import com.seldavik.quotationpro.ui.category.ManageCategoryActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.contact_us.ContactUsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.contact_us.ContactUsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.customer.CustomerListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.customer.CustomerViewModel_HiltModules;
import com.seldavik.quotationpro.ui.customer.ManageCustomerActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.detail.DeliveryNoteDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.delivery_note_list.filter.FilterDeliveryNoteActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.delivery_note_list.list.DeliveryNoteListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.home.HomeActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.home.HomeViewModel_HiltModules;
import com.seldavik.quotationpro.ui.home.PendingInformationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.home.PendingInformationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.detail.InvoiceDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.invoice_list.filter.FilterInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.invoice_list.list.InvoiceListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.launcher.OnBoardingActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.launcher.OnBoardingViewModel_HiltModules;
import com.seldavik.quotationpro.ui.launcher.SplashActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_budget.additions_fields.AdditionalBudgetFieldsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_budget.additions_fields.AdditionalBudgetFieldsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.LumpsumAmountBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_budget.generate_quotation.MakeBudgetViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_budget.manage_product.AddBudgetProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_budget.subject.AddBudgetSubjectActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.generate.MakeDeliveryNoteViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_delivery_note.manage_product.AddDeliveryNoteProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_delivery_note.paid_info.ManageDeliveryNotePaidInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.generate_invoice.MakeInvoiceViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_invoice.manage_product.AddInvoiceProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_invoice.paid_info.ManageInvoicePaidInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_proforma_invoice.generate_proforma_invoice.MakeProformaInvoiceViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_proforma_invoice.manage_product.AddProformaInvoiceProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_proforma_invoice.paid_info.ManageProformaInvoicePaidInfoActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.addition_fields.AdditionalPurchaseOrderFieldsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.generate_purchase_order.MakePurchaseOrderViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_purchase_order.manage_product.AddPurchaseOrderProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_purchase_order.subject.AddPurchaseOrderSubjectActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.addition_fields.AdditionalQuotationFieldsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.generate_quotation.MakeQuotationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.manage_product.AddQuotationProductModel_HiltModules;
import com.seldavik.quotationpro.ui.make_quotation.reference.AddReferenceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.make_quotation.subject.AddQuotationSubjectActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.notification.NotificationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.notification.NotificationViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.list.ProductListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.product.list.ProductListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.manage.ManageProductActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.product.manage.ManageProductViewModel_HiltModules;
import com.seldavik.quotationpro.ui.product.manage.ProductCategoryPickerBottomSheet_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.ProfileActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.ProfileViewModel_HiltModules;
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.profile.change_password.ChangePasswordViewModel_HiltModules;
import com.seldavik.quotationpro.ui.profile.delete_account.DeleteAccountActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.detail.ProformaInvoiceDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.proforma_invoice_list.filter.FilterProformaInvoiceActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.proforma_invoice_list.list.ProformaInvoiceListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.detail.PurchaseOrderDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.purchase_order_list.filter.FilterPurchaseOrderActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.list.PurchaseOrderListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.purchase_order_list.status.FollowupPurchaseOrderHistoryListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupHistoryActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.purchase_order_list.status.ManagePurchaseOrderFollowupViewModel_HiltModules;
import com.seldavik.quotationpro.ui.quotation_followup.FilterFollowupQuotationListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_followup.FollowupListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.detail.QuotationDetailViewModel_HiltModules;
import com.seldavik.quotationpro.ui.quotation_list.filter.FilterQuotationActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.quotation_list.list.QuotationListViewModel_HiltModules;
import com.seldavik.quotationpro.ui.salesperson.ManageSalespersonActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.salesperson.SalespersonListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.ColumnSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.DateAndCurrencySettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.SettingOptionsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.SettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.budget.BudgetSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.custom.CustomSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.delivery_note.DeliveryNoteSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.invoice.InvoiceSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.proforma_invoice.ProformaInvoiceSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettingsViewModel_HiltModules;
import com.seldavik.quotationpro.ui.settings.purchase_order.PurchaseOrderSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettingsMenuActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.quotation.QuotationSettings_GeneratedInjector;
import com.seldavik.quotationpro.ui.settings.support.SupportMenuActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.terms.ManageTermsActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.terms.TermsListActivity_GeneratedInjector;
import com.seldavik.quotationpro.ui.terms.TermsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace. All of its members are static nested types, so nothing here carries
 * state or runs logic. Dagger reads the annotations on the nested types to build the graph.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, because only its nested
   * types are meant to be used.
   */
  private App_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * This alias lets code that only knows ViewWithFragmentComponentBuilder obtain a builder
     * without referring to ViewWithFragmentC. FragmentC hands the builder out through the
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint interface it implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this module, which makes each fragment component a child of its host
   * activity's component. A fragment can therefore use activity-level, retained and app-wide
   * bindings as well as its own.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder. ActivityC publishes this builder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, which is how a fragment reaches
     * a builder via its host activity's component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * ActivityC also installs this module, so plain view components hang directly off the activity
   * and not off any fragment. Views that need fragment bindings go through ViewWithFragmentC
   * instead.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through the
     * ViewComponentManager.ViewComponentBuilderEntryPoint interface it implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not ActivityC. Each ViewModel component is therefore a
   * sibling of the activity components under the same retained parent. It can use retained and
   * app-wide bindings, but it cannot use anything bound only at activity, fragment or view level.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for this generic builder type when it needs a fresh ViewModel
     * component for a ViewModel it is about to create.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, so every activity component sits under a retained
   * component. A screen's activity component and its ViewModel components share that one parent's
   * bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint. The activity's component
     * manager uses that entry point to create the activity component.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * The root SingletonC installs this module, which makes the retained component the first level
   * below the application. It is the only way down to the activity, fragment, view and ViewModel
   * components.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through the
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
     * interface it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC installs this module as well. Service components therefore sit directly under the
   * application, beside the activity chain rather than inside it, and they cannot see activity,
   * fragment or ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * SingletonC exposes this builder through the
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint interface it implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This component is the leaf of the fragment branch. It installs no modules and lists no
   * injector interfaces, so it only passes on what FragmentC and its ancestors bind. A view that
   * needs fragment-level bindings must have its injector interface listed here before Hilt can
   * inject it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. ViewWithFragmentCBuilderModule binds it to
     * ViewWithFragmentComponentBuilder, which is the only type the fragment branch asks for.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This is the per-activity component, a child of ActivityRetainedC. Each _GeneratedInjector
   * interface listed adds the members-injection method for one activity class, so an activity must
   * appear here for its fields to be injected. The modules link the fragment and view children,
   * add activity-level bindings and supply the default ViewModel factories.
   * FollowupHistoryListActivity and ManageFollowupHistoryActivity exist in both budget_list.status
   * and quotation_list.status. The imports take the budget_list ones, so the quotation_list
   * injectors are written with their full names to avoid a clash.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements VideoActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      PasswordResetSuccessActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      VerifyOtpActivity_GeneratedInjector,
      BudgetFollowupListActivity_GeneratedInjector,
      FilterFollowupBudgetListActivity_GeneratedInjector,
      BudgetDetailActivity_GeneratedInjector,
      FilterBudgetActivity_GeneratedInjector,
      BudgetListActivity_GeneratedInjector,
      FollowupHistoryListActivity_GeneratedInjector,
      ManageFollowupHistoryActivity_GeneratedInjector,
      BusinessInfoActivity_GeneratedInjector,
      CategoryListActivity_GeneratedInjector,
      ManageCategoryActivity_GeneratedInjector,
      ContactUsActivity_GeneratedInjector,
      CustomerListActivity_GeneratedInjector,
      ManageCustomerActivity_GeneratedInjector,
      DeliveryNoteDetailActivity_GeneratedInjector,
      FilterDeliveryNoteActivity_GeneratedInjector,
      DeliveryNoteListActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      PendingInformationActivity_GeneratedInjector,
      InvoiceDetailActivity_GeneratedInjector,
      FilterInvoiceActivity_GeneratedInjector,
      InvoiceListActivity_GeneratedInjector,
      OnBoardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AdditionalBudgetFieldsActivity_GeneratedInjector,
      MakeBudgetActivity_GeneratedInjector,
      AddBudgetProductActivity_GeneratedInjector,
      AddBudgetSubjectActivity_GeneratedInjector,
      MakeDeliveryNoteActivity_GeneratedInjector,
      AddDeliveryNoteProductActivity_GeneratedInjector,
      ManageDeliveryNotePaidInfoActivity_GeneratedInjector,
      MakeInvoiceActivity_GeneratedInjector,
      AddInvoiceProductActivity_GeneratedInjector,
      ManageInvoicePaidInfoActivity_GeneratedInjector,
      MakeProformaInvoiceActivity_GeneratedInjector,
      AddProformaInvoiceProductActivity_GeneratedInjector,
      ManageProformaInvoicePaidInfoActivity_GeneratedInjector,
      AdditionalPurchaseOrderFieldsActivity_GeneratedInjector,
      MakePurchaseOrderActivity_GeneratedInjector,
      AddPurchaseOrderProductActivity_GeneratedInjector,
      AddPurchaseOrderSubjectActivity_GeneratedInjector,
      AdditionalQuotationFieldsActivity_GeneratedInjector,
      MakeQuotationActivity_GeneratedInjector,
      AddQuotationProductActivity_GeneratedInjector,
      AddReferenceActivity_GeneratedInjector,
      AddQuotationSubjectActivity_GeneratedInjector,
      NotificationActivity_GeneratedInjector,
      ProductListActivity_GeneratedInjector,
      ManageProductActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      DeleteAccountActivity_GeneratedInjector,
      ProformaInvoiceDetailActivity_GeneratedInjector,
      FilterProformaInvoiceActivity_GeneratedInjector,
      ProformaInvoiceListActivity_GeneratedInjector,
      PurchaseOrderDetailActivity_GeneratedInjector,
      FilterPurchaseOrderActivity_GeneratedInjector,
      PurchaseOrderListActivity_GeneratedInjector,
      FollowupPurchaseOrderHistoryListActivity_GeneratedInjector,
      ManagePurchaseOrderFollowupHistoryActivity_GeneratedInjector,
      FilterFollowupQuotationListActivity_GeneratedInjector,
      FollowupListActivity_GeneratedInjector,
      QuotationDetailActivity_GeneratedInjector,
      FilterQuotationActivity_GeneratedInjector,
      QuotationListActivity_GeneratedInjector,
      com.seldavik.quotationpro.ui.quotation_list.status.FollowupHistoryListActivity_GeneratedInjector,
      com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupHistoryActivity_GeneratedInjector,
      ManageSalespersonActivity_GeneratedInjector,
      SalespersonListActivity_GeneratedInjector,
      ColumnSettingsActivity_GeneratedInjector,
      DateAndCurrencySettings_GeneratedInjector,
      SettingOptionsActivity_GeneratedInjector,
      BudgetSettings_GeneratedInjector,
      CustomSettingsActivity_GeneratedInjector,
      DeliveryNoteSettings_GeneratedInjector,
      InvoiceSettings_GeneratedInjector,
      ProformaInvoiceSettings_GeneratedInjector,
      PurchaseOrderSettings_GeneratedInjector,
      QuotationSettingsMenuActivity_GeneratedInjector,
      QuotationSettings_GeneratedInjector,
      SupportMenuActivity_GeneratedInjector,
      ManageTermsActivity_GeneratedInjector,
      TermsListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. ActivityCBuilderModule binds it to ActivityComponentBuilder,
    // through which the activity instance is passed in before the component is built.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This component outlives individual activity instances across configuration changes and sits
   * one level below SingletonC. It installs the builders for ActivityC and ViewModelC, the
   * retained lifecycle module and one KeyModule per ViewModel. The KeyModules add each ViewModel's
   * key to the set that Hilt's ViewModel factory checks when it decides whether to build a
   * requested class. This list names the same ViewModels as ViewModelC's BindsModule list, so a
   * ViewModel that is added or removed must change in both. The duplicate FollowupListViewModel
   * and ManageFollowupViewModel names come from different packages, which is why some entries use
   * full names.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddBudgetProductModel_HiltModules.KeyModule.class,
          AddDeliveryNoteProductModel_HiltModules.KeyModule.class,
          AddInvoiceProductModel_HiltModules.KeyModule.class,
          AddProformaInvoiceProductModel_HiltModules.KeyModule.class,
          AddPurchaseOrderProductModel_HiltModules.KeyModule.class,
          AddQuotationProductModel_HiltModules.KeyModule.class,
          AdditionalBudgetFieldsViewModel_HiltModules.KeyModule.class,
          AdditionalPurchaseOrderFieldsViewModel_HiltModules.KeyModule.class,
          AdditionalQuotationFieldsViewModel_HiltModules.KeyModule.class,
          BaseViewModel_HiltModules.KeyModule.class,
          BudgetDetailViewModel_HiltModules.KeyModule.class,
          BudgetListViewModel_HiltModules.KeyModule.class,
          BusinessViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ContactUsViewModel_HiltModules.KeyModule.class,
          CustomSettingsViewModel_HiltModules.KeyModule.class,
          CustomerViewModel_HiltModules.KeyModule.class,
          DeliveryNoteDetailViewModel_HiltModules.KeyModule.class,
          DeliveryNoteListViewModel_HiltModules.KeyModule.class,
          DeliveryNoteSettingsViewModel_HiltModules.KeyModule.class,
          FollowupListViewModel_HiltModules.KeyModule.class,
          com.seldavik.quotationpro.ui.quotation_followup.FollowupListViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InvoiceDetailViewModel_HiltModules.KeyModule.class,
          InvoiceListViewModel_HiltModules.KeyModule.class,
          InvoiceSettingsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MakeBudgetViewModel_HiltModules.KeyModule.class,
          MakeDeliveryNoteViewModel_HiltModules.KeyModule.class,
          MakeInvoiceViewModel_HiltModules.KeyModule.class,
          MakeProformaInvoiceViewModel_HiltModules.KeyModule.class,
          MakePurchaseOrderViewModel_HiltModules.KeyModule.class,
          MakeQuotationViewModel_HiltModules.KeyModule.class,
          ManageFollowupViewModel_HiltModules.KeyModule.class,
          com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel_HiltModules.KeyModule.class,
          ManageProductViewModel_HiltModules.KeyModule.class,
          ManagePurchaseOrderFollowupViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PendingInformationViewModel_HiltModules.KeyModule.class,
          ProductListViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ProformaInvoiceDetailViewModel_HiltModules.KeyModule.class,
          ProformaInvoiceListViewModel_HiltModules.KeyModule.class,
          ProformaInvoiceSettingsViewModel_HiltModules.KeyModule.class,
          PurchaseOrderDetailViewModel_HiltModules.KeyModule.class,
          PurchaseOrderListViewModel_HiltModules.KeyModule.class,
          PurchaseOrderSettingsViewModel_HiltModules.KeyModule.class,
          QuotationDetailViewModel_HiltModules.KeyModule.class,
          QuotationListViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SalespersonViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TermsViewModel_HiltModules.KeyModule.class,
          VerifyOtpViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. SingletonC hands it out through its retained-builder entry
    // point whenever a new retained component is needed.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each ViewModel instance gets its own component, created under ActivityRetainedC. Each
   * BindsModule binds one ViewModel into the map that
   * HiltViewModelFactory.ViewModelFactoriesEntryPoint exposes, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory's own bindings alongside
   * them. The factory looks up the requested class in that map to obtain its provider. A ViewModel
   * therefore needs a BindsModule here and a matching KeyModule in ActivityRetainedC. Here too,
   * the quotation_followup and quotation_list.status modules are written with full names to avoid
   * clashing with the same-named imported modules.
   */
  @Subcomponent(
      modules = {
          AddBudgetProductModel_HiltModules.BindsModule.class,
          AddDeliveryNoteProductModel_HiltModules.BindsModule.class,
          AddInvoiceProductModel_HiltModules.BindsModule.class,
          AddProformaInvoiceProductModel_HiltModules.BindsModule.class,
          AddPurchaseOrderProductModel_HiltModules.BindsModule.class,
          AddQuotationProductModel_HiltModules.BindsModule.class,
          AdditionalBudgetFieldsViewModel_HiltModules.BindsModule.class,
          AdditionalPurchaseOrderFieldsViewModel_HiltModules.BindsModule.class,
          AdditionalQuotationFieldsViewModel_HiltModules.BindsModule.class,
          BaseViewModel_HiltModules.BindsModule.class,
          BudgetDetailViewModel_HiltModules.BindsModule.class,
          BudgetListViewModel_HiltModules.BindsModule.class,
          BusinessViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ContactUsViewModel_HiltModules.BindsModule.class,
          CustomSettingsViewModel_HiltModules.BindsModule.class,
          CustomerViewModel_HiltModules.BindsModule.class,
          DeliveryNoteDetailViewModel_HiltModules.BindsModule.class,
          DeliveryNoteListViewModel_HiltModules.BindsModule.class,
          DeliveryNoteSettingsViewModel_HiltModules.BindsModule.class,
          FollowupListViewModel_HiltModules.BindsModule.class,
          com.seldavik.quotationpro.ui.quotation_followup.FollowupListViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InvoiceDetailViewModel_HiltModules.BindsModule.class,
          InvoiceListViewModel_HiltModules.BindsModule.class,
          InvoiceSettingsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MakeBudgetViewModel_HiltModules.BindsModule.class,
          MakeDeliveryNoteViewModel_HiltModules.BindsModule.class,
          MakeInvoiceViewModel_HiltModules.BindsModule.class,
          MakeProformaInvoiceViewModel_HiltModules.BindsModule.class,
          MakePurchaseOrderViewModel_HiltModules.BindsModule.class,
          MakeQuotationViewModel_HiltModules.BindsModule.class,
          ManageFollowupViewModel_HiltModules.BindsModule.class,
          com.seldavik.quotationpro.ui.quotation_list.status.ManageFollowupViewModel_HiltModules.BindsModule.class,
          ManageProductViewModel_HiltModules.BindsModule.class,
          ManagePurchaseOrderFollowupViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PendingInformationViewModel_HiltModules.BindsModule.class,
          ProductListViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ProformaInvoiceDetailViewModel_HiltModules.BindsModule.class,
          ProformaInvoiceListViewModel_HiltModules.BindsModule.class,
          ProformaInvoiceSettingsViewModel_HiltModules.BindsModule.class,
          PurchaseOrderDetailViewModel_HiltModules.BindsModule.class,
          PurchaseOrderListViewModel_HiltModules.BindsModule.class,
          PurchaseOrderSettingsViewModel_HiltModules.BindsModule.class,
          QuotationDetailViewModel_HiltModules.BindsModule.class,
          QuotationListViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SalespersonViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TermsViewModel_HiltModules.BindsModule.class,
          VerifyOtpViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. It is bound to ViewModelComponentBuilder, through which
    // Hilt's factory passes the ViewModel's SavedStateHandle in before building.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * This is the per-fragment component, a child of ActivityC. Its injector list covers the picker
   * bottom sheets and the two lumpsum sheets. LumpsumAmountBottomSheet exists in both make_budget
   * and make_quotation, and the imports take the make_budget one, so the make_quotation one is
   * named in full. Apart from the link to ViewWithFragmentC, it installs no modules of its own.
   * DefaultViewModelFactories.FragmentEntryPoint gives fragments the same Hilt-aware ViewModel
   * factory that activities get.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements BudgetFollowupStatusPickerBottomSheet_GeneratedInjector,
      BusinessCategoryPickerBottomSheet_GeneratedInjector,
      BusinessOtherCategoryPickerBottomSheet_GeneratedInjector,
      CurrencyLanguagePickerBottomSheet_GeneratedInjector,
      QuotationStatusPickerBottomSheet_GeneratedInjector,
      SalespersonPickerBottomSheet_GeneratedInjector,
      StatePickerBottomSheet_GeneratedInjector,
      LumpsumAmountBottomSheet_GeneratedInjector,
      com.seldavik.quotationpro.ui.make_quotation.generate_quotation.LumpsumAmountBottomSheet_GeneratedInjector,
      ProductCategoryPickerBottomSheet_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. It is bound to FragmentComponentBuilder, through which
    // FragmentComponentManager passes the fragment instance in before the component is built.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * This is the per-view component, a child of ActivityC. It installs no modules and lists no
   * injectors, so a view injected through it sees activity, retained and app-wide bindings but
   * nothing bound only in a fragment.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. It is bound to ViewComponentBuilder, through which the view
     * instance is passed in before the component is built.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          LocalModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * This is the per-service component, a child of SingletonC. PushListenerService is the only
   * service with an injector listed, so it is the only service here whose fields are injected.
   * Because the component installs no modules, that service sees only app-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements PushListenerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder. It is bound to ServiceComponentBuilder, through which
     * ServiceComponentManager passes the service instance in before the component is built.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
