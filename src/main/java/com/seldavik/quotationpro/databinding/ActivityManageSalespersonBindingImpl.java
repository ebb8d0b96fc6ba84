/*
 * Keeps the manage-salesperson views in step with a SalespersonViewModel and writes the user's
 * typing back into it. Seven LiveData values from the view model are registered in observer slots
 * 0 to 6. When one of them changes, onFieldChange sets its bit in mDirtyFlags and a rebind is
 * requested. executeBindings then takes a snapshot of the flags, re-reads only the values whose
 * bits are set, and applies text, hints and progress-bar visibility. In the other direction, four
 * InverseBindingListener fields copy edited text into the matching MutableLiveData. Two
 * OnTextChanged callbacks forward name and email keystrokes to the view model through
 * _internalCallbackOnTextChanged.
 */
package com.seldavik.quotationpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldavik.quotationpro.R;

/**
 * Implements the OnTextChanged listener so both text-change callbacks route back into
 * _internalCallbackOnTextChanged, told apart by the source id given at creation.
 */
public class ActivityManageSalespersonBindingImpl extends ActivityManageSalespersonBinding implements com.seldavik.quotationpro.generated.callback.OnTextChanged.Listener {

  /**
   * Null because this layout has no included layouts that need to be mapped as separate bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to fixed slots in the bindings array, so mapBindings can place views that carry
   * ids but no bound expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 15 to 19 follow the tagged views in slots 0 to 14, which is why mapBindings is asked
    // for 20 slots in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cppContainer, 15);
    sViewsWithIds.put(R.id.adContainerView, 16);
    sViewsWithIds.put(R.id.llUpdateSalesperson, 17);
    sViewsWithIds.put(R.id.rlDeactivate, 18);
    sViewsWithIds.put(R.id.btnDeactivate, 19);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * mboundView fields are views bound by tag only, with no public id field; the number is their
   * slot in the bindings array.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Progress indicator shown while the add-salesperson request is loading.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView11;
  /**
   * Progress indicator shown while the deactivate request is loading.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView12;
  /**
   * Progress indicator shown while the update request is loading.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView14;
  /**
   * Input layout whose hint is set to the translated email hint on a full rebind.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView4;
  /**
   * Input layout holding the first address line field, mboundView7.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView6;
  @NonNull
  private final android.widget.EditText mboundView7;
  /**
   * Input layout holding the second address line field, mboundView9.
   */
  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView8;
  @NonNull
  private final android.widget.EditText mboundView9;
  // listeners
  private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback51;
  /**
   * mCallback51 is created with source id 1 and attached to inputName; mCallback52 uses source id
   * 2 and is attached to inputEmail.
   */
  private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback52;

  /**
   * Walks the root view once to fill a 20-slot array with every tagged or id-mapped view, then
   * hands that array to the private constructor.
   */
  public ActivityManageSalespersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityManageSalespersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observer slots, one for each LiveData read in executeBindings
    // (indices 0 to 6). Slot 15 is wrapped in its own LayoutCountryPickerViewBinding only when
    // that view was found; otherwise cppContainer receives null.
    super(bindingComponent, root, 7
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[19]
        , (android.widget.Button) bindings[13]
        , (bindings[15] != null) ? com.seldavik.quotationpro.databinding.LayoutCountryPickerViewBinding.bind((android.view.View) bindings[15]) : null
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    // Clears the lookup tag on each mapped view once its reference is stored, since the tag is no
    // longer needed to find it.
    this.btnAddSalesperson.setTag(null);
    this.btnUpdateSalesperson.setTag(null);
    this.inputEmail.setTag(null);
    this.inputName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (android.widget.ProgressBar) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.ProgressBar) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (android.widget.ProgressBar) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.EditText) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.EditText) bindings[9];
    this.mboundView9.setTag(null);
    this.textInputName.setTag(null);
    // Associates the root view with this binding so later lookups from the root can return it.
    setRootTag(root);
    // listeners
    mCallback51 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 1);
    // The callbacks are created after every view field is assigned, and invalidateAll runs last so
    // the first bind sees a fully built object.
    mCallback52 = new com.seldavik.quotationpro.generated.callback.OnTextChanged(this, 2);
    // Replaces the all-ones initial value of mDirtyFlags with just the full-invalidate bit 0x100
    // and schedules the first executeBindings.
    invalidateAll();
  }

  /**
   * Setting exactly 0x100 is enough for a complete refresh: every LiveData mask tested in
   * executeBindings includes 0x100, and the one-time watcher and hint setup is gated on it alone.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    // Called outside the lock so scheduling the rebind does not hold the monitor.
    requestRebind();
  }

  /**
   * Reports pending work whenever any dirty bit is still set, for example between a LiveData
   * change and the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than the view model's, so a caller can tell the variable was
   * not accepted by this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the variable id this binding uses for the view model; the same id is passed to
    // notifyPropertyChanged in setViewModel.
    if (16 == variableId) {
      setViewModel((com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Storing a new view model, even null, marks bit 0x80. Every LiveData block tests a mask
   * containing 0x80, so all seven values are re-read and re-registered against the new object on
   * the next pass.
   */
  public void setViewModel(@Nullable com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // Notifies observers of this binding that the view model property changed before the rebind is
    // queued.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot number given to updateLiveDataRegistration, so slot 2 is always the
   * email LiveData. A true result asks the base class to schedule a rebind; an unknown slot
   * returns false and causes no work.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelAddSalespersonResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>>) object, fieldId);
      case 2 :
        return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelUpdateSalespersonResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>>) object, fieldId);
      case 5 :
        return onChangeViewModelDeactivateSalespersonResult((androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson>>>) object, fieldId);
      case 6 :
        return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * LiveData changes arrive with fieldId 0 as a whole-value change. That sets the slot's bit
   * (Address2 gets 0x1); any other fieldId is ignored.
   */
  private boolean onChangeViewModelAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 bit 0x2 drives the add button label and its progress bar through mask 0x182.
   */
  private boolean onChangeViewModelAddSalespersonResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> ViewModelAddSalespersonResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 bit 0x4 drives inputEmail's text through mask 0x184.
   */
  private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 bit 0x8 drives mboundView7's text through mask 0x188.
   */
  private boolean onChangeViewModelAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 bit 0x10 drives the update button label and mboundView14 through mask 0x190.
   */
  private boolean onChangeViewModelUpdateSalespersonResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> ViewModelUpdateSalespersonResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 bit 0x20 drives only mboundView12's visibility through mask 0x1a0; the deactivate
   * button's text is not bound here.
   */
  private boolean onChangeViewModelDeactivateSalespersonResult(androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson>>> ViewModelDeactivateSalespersonResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 bit 0x40 drives inputName's text through mask 0x1c0.
   */
  private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each mask pairs one LiveData bit with 0x80 (view model replaced) and 0x100 (full invalidate).
   * For example, when only email changes the flags are 0x4. Then 0x184 & 0x4 is non-zero, so just
   * the email block runs and inputEmail is updated while every other view is left alone.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that lands while views are
    // being updated sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAddress2GetValue = null;
    com.seldavik.quotationpro.data.remote.Status viewModelAddSalespersonResultGetValueStateStatus = null;
    boolean viewModelAddSalespersonResultGetValueDataStatusIsLoading = false;
    // Read once into a local so a concurrent setViewModel cannot swap the object partway through
    // this pass.
    com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = 0;
    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>> viewModelUpdateSalespersonResultGetValue = null;
    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>> viewModelAddSalespersonResultGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
    com.seldavik.quotationpro.data.remote.Status viewModelUpdateSalespersonResultGetValueStateStatus = null;
    boolean viewModelDeactivateSalespersonResultGetValueDataStatusIsLoading = false;
    boolean viewModelUpdateSalespersonResultGetValueDataStatusIsLoading = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress2 = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueDataStatusIsLoadingStringManageSalespersonButtonUpdate = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson>>> viewModelDeactivateSalespersonResult = null;
    com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.DeactivateSalesperson>> viewModelDeactivateSalespersonResultGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress1 = null;
    java.lang.String viewModelAddress1GetValue = null;
    java.lang.String viewModelEmailGetValue = null;
    com.seldavik.quotationpro.data.remote.Status viewModelDeactivateSalespersonResultGetValueStateStatus = null;
    java.lang.String viewModelNameGetValue = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueDataStatusStringManageSalespersonButtonAddIsLoading = null;
    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> viewModelAddSalespersonResult = null;
    androidx.lifecycle.LiveData<com.seldavik.quotationpro.data.remote.Resource<com.seldavik.quotationpro.data.model.remote.BaseResponse<com.seldavik.quotationpro.data.model.remote.salesperson.AddUpdateSalesperson>>> viewModelUpdateSalespersonResult = null;

    // 0x1ff covers bits 0x1 through 0x100, meaning any observed value, the view model or a full
    // invalidate; with none set there is nothing to read.
    if ((dirtyFlags & 0x1ffL) != 0) {


        // 0x181 is 0x100 | 0x80 | 0x1: Address2 is re-read on full invalidate, a new view model or
        // its own change.
        if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Address2
                    viewModelAddress2 = viewModel.getAddress2();
                }
                // Re-registers slot 0 against the current LiveData. When the view model is null,
                // null is passed, so no Address2 observer stays active.
                updateLiveDataRegistration(0, viewModelAddress2);


                // A null LiveData leaves the string null, and setText later shows null for the
                // field.
                if (viewModelAddress2 != null) {
                    // read viewModel.Address2.getValue()
                    viewModelAddress2GetValue = viewModelAddress2.getValue();
                }
        }
        // Reads through addSalespersonResult, its Resource, and its Status. A null at any step
        // leaves isLoading false, so the idle state (label shown, progress hidden) is the default.
        if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addSalespersonResult
                    viewModelAddSalespersonResult = viewModel.getAddSalespersonResult();
                }
                updateLiveDataRegistration(1, viewModelAddSalespersonResult);


                if (viewModelAddSalespersonResult != null) {
                    // read viewModel.addSalespersonResult.getValue()
                    viewModelAddSalespersonResultGetValue = viewModelAddSalespersonResult.getValue();
                }


                // Resource and Status are both null-checked separately, so a result with no status
                // also counts as not loading.
                if (viewModelAddSalespersonResultGetValue != null) {
                    // read viewModel.addSalespersonResult.getValue().getStatus()
                    viewModelAddSalespersonResultGetValueStateStatus = viewModelAddSalespersonResultGetValue.getStatus();
                }


                if (viewModelAddSalespersonResultGetValueStateStatus != null) {
                    // read viewModel.addSalespersonResult.getValue().getStatus().isLoading()
                    viewModelAddSalespersonResultGetValueDataStatusIsLoading = viewModelAddSalespersonResultGetValueStateStatus.isLoading();
                }
            // These extra bits go only into the local copy and record which branch each
            // conditional took for this pass; they never reach mDirtyFlags.
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelAddSalespersonResultGetValueDataStatusIsLoading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Same record for the label choice: 0x10000 when not loading, 0x8000 while loading.
            if((dirtyFlags & 0x182L) != 0) {
                if(!viewModelAddSalespersonResultGetValueDataStatusIsLoading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.addSalespersonResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = ((viewModelAddSalespersonResultGetValueDataStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.addSalespersonResult.getValue().getStatus().isLoading() ? @string/manage_salesperson_button_add : ""
                androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueDataStatusStringManageSalespersonButtonAddIsLoading = ((viewModelAddSalespersonResultGetValueDataStatusIsLoading) ? ("") : (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnAddSalesperson.getResources().getString(R.string.manage_salesperson_button_add))));
        }
        // 0x184 re-reads the email value when the email LiveData, the view model or the whole
        // binding is dirty.
        if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Email
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.Email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // 0x188 handles Address1 the same way in slot 3, feeding mboundView7.
        if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.Address1
                    viewModelAddress1 = viewModel.getAddress1();
                }
                updateLiveDataRegistration(3, viewModelAddress1);


                if (viewModelAddress1 != null) {
                    // read viewModel.Address1.getValue()
                    viewModelAddress1GetValue = viewModelAddress1.getValue();
                }
        }
        // Mirrors the add-result block for updateSalespersonResult in slot 4. While loading, the
        // update label becomes empty and mboundView14 becomes VISIBLE.
        if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.updateSalespersonResult
                    viewModelUpdateSalespersonResult = viewModel.getUpdateSalespersonResult();
                }
                updateLiveDataRegistration(4, viewModelUpdateSalespersonResult);


                if (viewModelUpdateSalespersonResult != null) {
                    // read viewModel.updateSalespersonResult.getValue()
                    viewModelUpdateSalespersonResultGetValue = viewModelUpdateSalespersonResult.getValue();
                }


                // A missing Resource from the update LiveData leaves the status null and the
                // update treated as idle.
                if (viewModelUpdateSalespersonResultGetValue != null) {
                    // read viewModel.updateSalespersonResult.getValue().getStatus()
                    viewModelUpdateSalespersonResultGetValueStateStatus = viewModelUpdateSalespersonResultGetValue.getStatus();
                }


                if (viewModelUpdateSalespersonResultGetValueStateStatus != null) {
                    // read viewModel.updateSalespersonResult.getValue().getStatus().isLoading()
                    viewModelUpdateSalespersonResultGetValueDataStatusIsLoading = viewModelUpdateSalespersonResultGetValueStateStatus.isLoading();
                }
            // Local-only branch bits for the update result: 0x1000 or 0x800 for visibility, 0x4000
            // or 0x2000 for the label.
            if((dirtyFlags & 0x190L) != 0) {
                if(viewModelUpdateSalespersonResultGetValueDataStatusIsLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x190L) != 0) {
                if(!viewModelUpdateSalespersonResultGetValueDataStatusIsLoading) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.updateSalespersonResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = ((viewModelUpdateSalespersonResultGetValueDataStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !viewModel.updateSalespersonResult.getValue().getStatus().isLoading() ? @string/manage_salesperson_button_update : ""
                androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueDataStatusIsLoadingStringManageSalespersonButtonUpdate = ((viewModelUpdateSalespersonResultGetValueDataStatusIsLoading) ? ("") : (com.seldavik.quotationpro.utils.LocaleUtil.translate(btnUpdateSalesperson.getResources().getString(R.string.manage_salesperson_button_update))));
        }
        // The deactivate result feeds only a visibility value, so unlike add and update no button
        // label is computed here.
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.deactivateSalespersonResult
                    viewModelDeactivateSalespersonResult = viewModel.getDeactivateSalespersonResult();
                }
                updateLiveDataRegistration(5, viewModelDeactivateSalespersonResult);


                if (viewModelDeactivateSalespersonResult != null) {
                    // read viewModel.deactivateSalespersonResult.getValue()
                    viewModelDeactivateSalespersonResultGetValue = viewModelDeactivateSalespersonResult.getValue();
                }


                if (viewModelDeactivateSalespersonResultGetValue != null) {
                    // read viewModel.deactivateSalespersonResult.getValue().getStatus()
                    viewModelDeactivateSalespersonResultGetValueStateStatus = viewModelDeactivateSalespersonResultGetValue.getStatus();
                }


                if (viewModelDeactivateSalespersonResultGetValueStateStatus != null) {
                    // read viewModel.deactivateSalespersonResult.getValue().getStatus().isLoading()
                    viewModelDeactivateSalespersonResultGetValueDataStatusIsLoading = viewModelDeactivateSalespersonResultGetValueStateStatus.isLoading();
                }
            // Local-only branch bit for deactivate visibility: 0x40000 while loading, 0x20000
            // otherwise.
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelDeactivateSalespersonResultGetValueDataStatusIsLoading) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.deactivateSalespersonResult.getValue().getStatus().isLoading() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE = ((viewModelDeactivateSalespersonResultGetValueDataStatusIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c0 re-reads the name value when the name LiveData, the view model or the whole
        // binding is dirty.
        if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Slot 6 registration; passing null when the view model or its name LiveData is
                // null drops the previous observer.
                updateLiveDataRegistration(6, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x182L) != 0) {

        // While adding, the button text is empty and progress bar mboundView11 is VISIBLE. When
        // idle, the text is the translated add label and the bar is GONE.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAddSalesperson, androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueDataStatusStringManageSalespersonButtonAddIsLoading);
        this.mboundView11.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAddSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE);
    }
    // Applies the update button label and mboundView14 visibility computed under mask 0x190.
    if ((dirtyFlags & 0x190L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnUpdateSalesperson, androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueDataStatusIsLoadingStringManageSalespersonButtonUpdate);
        this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE);
    }
    // Writes the email value into inputEmail. If the user just typed it, the inverse listener
    // already stored this same text, and the adapter's setText leaves an unchanged view alone, so
    // the round trip does not loop.
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, viewModelEmailGetValue);
    }
    // Runs only when the full-invalidate bit is set, which happens on construction or
    // invalidateAll, because watchers and hints do not depend on the view model.
    if ((dirtyFlags & 0x100L) != 0) {

        // inputEmail gets both the on-text-changed callback to the view model and the inverse
        // listener that writes its text into the email LiveData.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback52, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback51, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNameandroidTextAttrChanged);
        // Hints are resource strings passed through LocaleUtil.translate, so they are refreshed
        // only on a full invalidate, not on data changes.
        this.mboundView4.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView4.getResources().getString(R.string.manage_salesperson_email_hint)));
        this.mboundView6.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView6.getResources().getString(R.string.manage_salesperson_address1_hint)));
        // The address fields get only the inverse listener, so typing there updates Address1 or
        // Address2 without any view-model callback.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        this.mboundView8.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.mboundView8.getResources().getString(R.string.manage_salesperson_address2_hint)));
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        this.textInputName.setHint(com.seldavik.quotationpro.utils.LocaleUtil.translate(this.textInputName.getResources().getString(R.string.manage_salesperson_first_name_hint)));
    }
    // Applies the name text read under mask 0x1c0 to inputName.
    if ((dirtyFlags & 0x1c0L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelNameGetValue);
    }
    // Shows progress bar mboundView12 only while the deactivate status reports loading.
    if ((dirtyFlags & 0x1a0L) != 0) {

        this.mboundView12.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDeactivateSalespersonResultGetValueStateStatusIsLoadingViewVISIBLEViewGONE);
    }
    // Applies the Address1 value to mboundView7 under mask 0x188.
    if ((dirtyFlags & 0x188L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAddress1GetValue);
    }
    // Applies the Address2 value to mboundView9 under mask 0x181.
    if ((dirtyFlags & 0x181L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelAddress2GetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    // sourceId is the id given to each OnTextChanged at construction: 1 is name, 2 is email. Other
    // ids do nothing.
    switch(sourceId) {
      // Only the changed text, the first argument, is passed on. Nothing is forwarded when no view
      // model is set.
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the null check, so the check and the call use
        // the same object even if setViewModel runs meanwhile.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the name field's current text to the view model on every text change.
            viewModel.onNameTextChanged(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the email field's current text to the view model on every text change.
            viewModel.onEmailTextChanged(callbackArg_0);
        }
        break;
      }
    }
  }
    /**
     * Runs when inputEmail's text changes. It reads the text as a String and stores it in the view
     * model's email LiveData, skipping the write when the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModelEmailString
            java.lang.String viewModelEmailString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;
            // viewModel.Email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail1 = null;
            // viewModel.Email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            // if editable view attribute sets the
            //         textString to java.lang.String variable
            viewModelEmailString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The LiveData is fetched again on each change rather than cached, so it always
                // targets the current view model.
                viewModelEmail1 = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail1) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    // Setting the value marks slot 2 dirty through onFieldChange and leads to a
                    // rebind that writes the same text back.
                    viewModelEmail1.setValue(viewModelEmailString);
                }
            }
        }
    };
    /**
     * Same as the email listener but for inputName and the view model's name LiveData, slot 6.
     */
    private androidx.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModelName
            java.lang.String viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName1 = null;
            // viewModel
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;



            // if editable view attribute sets the
            //         textString to java.lang.String variable
            viewModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelName1 = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName1) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    viewModelName1.setValue(viewModelName);
                }
            }
        }
    };
    /**
     * Copies mboundView7's text into the view model's Address1 LiveData, slot 3. When the view
     * model or that LiveData is null, the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModelAddress1String
            java.lang.String viewModelAddress1String = null;
            // viewModel.Address1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress11 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Address1 != null
            boolean viewModelAddress1JavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;



            // if editable view attribute sets the
            //         textString to java.lang.String variable
            viewModelAddress1String = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddress11 = viewModel.getAddress1();

                viewModelAddress1JavaLangObjectNull = (viewModelAddress11) != (null);
                if (viewModelAddress1JavaLangObjectNull) {
                    viewModelAddress11.setValue(viewModelAddress1String);
                }
            }
        }
    };
    /**
     * Copies mboundView9's text into the view model's Address2 LiveData, slot 0, with the same
     * null checks as the other inverse listeners.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModelAddress2String
            java.lang.String viewModelAddress2String = null;
            // viewModel.Address2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAddress21 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Address2 != null
            boolean viewModelAddress2JavaLangObjectNull = false;
            // viewModel
            com.seldavik.quotationpro.ui.salesperson.SalespersonViewModel viewModel = mViewModel;



            // if editable view attribute sets the
            //         textString to java.lang.String variable
            viewModelAddress2String = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAddress21 = viewModel.getAddress2();

                // Skipping a null LiveData means the edit stays visible in the field but is not
                // stored anywhere until a view model exposing Address2 is bound.
                viewModelAddress2JavaLangObjectNull = (viewModelAddress21) != (null);
                if (viewModelAddress2JavaLangObjectNull) {
                    viewModelAddress21.setValue(viewModelAddress2String);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
