/*
 * Exposes the settings screen's close frame, partner images and text rows as fixed view
 * references, plus the view model whose loading state decides which rows are shown. A subclass
 * fills the views in its constructor and implements setViewModel to store the model and schedule a
 * rebind. On each rebind it reads the model again to show or hide the rows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

  /**
   * This field is public and mutable, and writing it directly skips the dirty flag that
   * setViewModel raises. The views then stay as they are until some other rebind runs.
   */
  public SettingsViewModel viewModel;
  public final FrameLayout frmClose;
  public final AppCompatImageView imgEnergyPartner;
  public final AppCompatImageView imgServicePartner;
  public final AppCompatTextView txtEnergyPartner;
  public final AppCompatTextView txtLogout;
  public final AppCompatTextView txtPrivacy;
  public final AppCompatTextView txtQuitDemoMode;
  public final AppCompatTextView txtSerialNumber;
  public final AppCompatTextView txtServicePartner;
  public final AppCompatTextView txtSupportEmail;
  public final AppCompatTextView txtSupportEmailDemo;
  public final AppCompatTextView txtSupportPhone;
  public final AppCompatTextView txtSupportTitle;
  public final AppCompatTextView txtWeiterInfo;

  /**
   * containerSettingItems is not kept.
   */
  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat containerSettingItems, FrameLayout frmClose,
      AppCompatImageView imgEnergyPartner, AppCompatImageView imgServicePartner,
      AppCompatTextView txtEnergyPartner, AppCompatTextView txtLogout,
      AppCompatTextView txtPrivacy, AppCompatTextView txtQuitDemoMode,
      AppCompatTextView txtSerialNumber, AppCompatTextView txtServicePartner,
      AppCompatTextView txtSupportEmail, AppCompatTextView txtSupportEmailDemo,
      AppCompatTextView txtSupportPhone, AppCompatTextView txtSupportTitle,
      AppCompatTextView txtWeiterInfo) {
    // Runs before any field is assigned, so the base binding already holds the root view and the
    // observed-field count the caller passes in.
    super(_bindingComponent, _root, _localFieldCount);
    this.frmClose = frmClose;
    this.imgEnergyPartner = imgEnergyPartner;
    this.imgServicePartner = imgServicePartner;
    this.txtEnergyPartner = txtEnergyPartner;
    this.txtLogout = txtLogout;
    this.txtPrivacy = txtPrivacy;
    this.txtQuitDemoMode = txtQuitDemoMode;
    this.txtSerialNumber = txtSerialNumber;
    this.txtServicePartner = txtServicePartner;
    this.txtSupportEmail = txtSupportEmail;
    this.txtSupportEmailDemo = txtSupportEmailDemo;
    this.txtSupportPhone = txtSupportPhone;
    this.txtSupportTitle = txtSupportTitle;
    this.txtWeiterInfo = txtWeiterInfo;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind; row visibility is
   * recomputed only on that rebind.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);
}
