/*
 * Binds the settings layout to its view model's loading LiveData, showing or hiding each bound row
 * by the current loading value. Three flag bits feed one rebind: 0x1 when the observed LiveData
 * reports a change, 0x2 when a view model is set, and 0x4 from invalidateAll. On each rebind the
 * binding re-registers observation on the model's loading LiveData. It then reads the value,
 * treating null as false, and passes either the value or its negation to every bound row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.settings.SettingsViewModel;
import ch.bkw.homeenergy.R;

public class SettingsBindingImpl extends AbstractSettingsBinding {

  /**
   * Slots 13 to 15 come from ids; slots 0 to 12, the root and the bound rows, are found by their
   * tags, sixteen slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frm_close, 13);
    sViewsWithIds.put(R.id.container_setting_items, 14);
    sViewsWithIds.put(R.id.txt_privacy, 15);
  }

  public long dirtyFlags = -1L;
  /**
   * The root view from slot 0, kept only here because the parent class has no root field.
   */
  public final ConstraintLayout rootLayout;

  public SettingsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the observed-field count, because slot 0 is used for the loading LiveData
    // registered in executeBindings.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.LinearLayoutCompat) bindings[14],
        (android.widget.FrameLayout) bindings[13],
        (androidx.appcompat.widget.AppCompatImageView) bindings[5],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[15],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[11],
        (androidx.appcompat.widget.AppCompatTextView) bindings[12],
        (androidx.appcompat.widget.AppCompatTextView) bindings[10],
        (androidx.appcompat.widget.AppCompatTextView) bindings[9],
        (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
    // Clears the lookup tags of the views that carry bindings. The close frame and txtPrivacy are
    // found by id, so they are not in this list.
    this.imgEnergyPartner.setTag(null);
    this.imgServicePartner.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtEnergyPartner.setTag(null);
    this.txtLogout.setTag(null);
    this.txtQuitDemoMode.setTag(null);
    this.txtSerialNumber.setTag(null);
    this.txtServicePartner.setTag(null);
    this.txtSupportEmail.setTag(null);
    this.txtSupportEmailDemo.setTag(null);
    this.txtSupportPhone.setTag(null);
    this.txtSupportTitle.setTag(null);
    this.txtWeiterInfo.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough: the mask 0x7 in executeBindings includes it, so a full rebind
      // recomputes every row.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 6 goes through setViewModel, so the dirty bit and the property notification both fire; a
    // value of another type fails the cast.
    if (6 == variableId) {
      setViewModel((app.settings.SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.settings.SettingsViewModel ViewModel) {
    // A null model is accepted, and executeBindings then treats loading as false.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // Notifies listeners of variable 6 before asking for a rebind; the views change only when
    // executeBindings runs.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the loading LiveData registered in executeBindings; any other slot is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 makes the next rebind read the LiveData value again, and returning true tells
          // the library that a rebind is needed.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset inside the lock, so a change that arrives mid-update
      // schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsViewModel viewModel = this.viewModel;
    boolean loading = false;
    boolean notLoading = false;

    // Example: setting a model whose loading holds true gives flags 0x2, loading true and
    // notLoading false. A null model, a null LiveData or a LiveData holding null all give loading
    // false and notLoading true.
    if ((dirtyFlags & 0x7L) != 0) {
      Boolean loadingValue = null;
      LiveData<Boolean> viewModelLoading;
      if (viewModel != null) {
        viewModelLoading = viewModel.loading;
      } else {
        viewModelLoading = null;
      }
      // Points slot 0 at the current LiveData, or clears it for null, so that observation follows
      // the model when the model is replaced.
      updateLiveDataRegistration(0, viewModelLoading);
      if (viewModelLoading != null) {
        loadingValue = viewModelLoading.getValue();
      }
      if (loadingValue != null) {
        loading = loadingValue;
      }
      notLoading = !loading;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // txtQuitDemoMode, txtSupportEmailDemo and txtWeiterInfo get loading, the other views its negation;
      // txtPrivacy is never touched.
      app.extensions.BindingAdapters.visibleOrGone(this.imgEnergyPartner, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.imgServicePartner, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtEnergyPartner, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtLogout, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtQuitDemoMode, loading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtSerialNumber, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtServicePartner, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtSupportEmail, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtSupportEmailDemo, loading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtSupportPhone, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtSupportTitle, notLoading);
      app.extensions.BindingAdapters.visibleOrGone(this.txtWeiterInfo, loading);
    }
  }
}
