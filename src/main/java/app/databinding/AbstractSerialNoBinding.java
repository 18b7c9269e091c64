/*
 * Exposes the serial-number activation screen's activate button, input field, progress bar, root
 * layout and toolbar, plus a slot for its view model. A subclass fixes the view fields at
 * construction and owns the rebind cycle. The view model pair here only stores and returns a
 * reference.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.serialno.SerialNoActivationViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractSerialNoBinding extends ViewDataBinding {

  protected SerialNoActivationViewModel mViewModel;
  public final Button activateButton;
  public final EditText editTextSerialNo;
  public final ProgressBar progressBar;
  public final ConstraintLayout rootSerialNoActivation;
  public final Toolbar toolbar;

  /**
   * serialActivateButton is kept as activateButton and rootLayout as rootSerialNoActivation; the
   * other view fields keep their parameter names.
   */
  public AbstractSerialNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button serialActivateButton, EditText editTextSerialNo,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView textViewEnterSerial,
      TextView textViewTitleEnterSerial, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = serialActivateButton;
    this.editTextSerialNo = editTextSerialNo;
    this.progressBar = progressBar;
    this.rootSerialNoActivation = rootLayout;
    this.toolbar = toolbar;
  }

  public SerialNoActivationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the reference without marking anything dirty, so no rebind follows from this call
   * alone.
   */
  public void setViewModel(SerialNoActivationViewModel viewModel) {
    mViewModel = viewModel;
  }
}
