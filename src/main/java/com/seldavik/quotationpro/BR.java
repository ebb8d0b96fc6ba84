// The data-binding compiler's output for the app (no compiler is served), written in its generated form:
// the binding variable ids, as the committed DataBinderMapperImpl names them.
package com.seldavik.quotationpro;

/**
 * Binding variable ids are matched by number, so changing a value means regenerating every binding
 * that uses it.
 */
public class BR {
  /**
   * Id 0 is reserved: a change notified with it marks every bindable property of the source as
   * changed.
   */
  public static final int _all = 0;
  public static final int businessViewModel = 1;
  public static final int customerViewModel = 2;
  public static final int forgotPassViewModel = 3;
  public static final int invoiceViewModel = 4;
  public static final int loginViewModel = 5;
  public static final int notificationViewModel = 6;
  public static final int productViewModel = 7;
  public static final int purchaseOrderViewModel = 8;
  public static final int quotationViewModel = 9;
  public static final int registerViewModel = 10;
  public static final int resetPasswordViewModel = 11;
  public static final int sessionManager = 12;
  public static final int settingsViewModel = 13;
  public static final int termsViewModel = 14;
  public static final int verifyOtpViewModel = 15;
  public static final int viewModel = 16;
}
