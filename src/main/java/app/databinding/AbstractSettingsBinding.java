package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsViewModel;

/**
 * Settings screen views; the view model must be set through setViewModel so the binding marks
 * itself dirty and rebinds.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {

  /**
   * Read by executeBindings; while null, loading counts as false and notLoading as true.
   */
  public SettingsViewModel viewModel;
  public final FrameLayout rootFrame;
  public final AppCompatImageView iconLeft;
  public final AppCompatImageView iconRight;
  public final AppCompatTextView labelSixth;
  public final AppCompatTextView labelSeventh;
  public final AppCompatTextView labelEighth;
  public final AppCompatTextView labelNinth;
  public final AppCompatTextView labelTenth;
  public final AppCompatTextView labelEleventh;
  public final AppCompatTextView labelSecond;
  public final AppCompatTextView labelThird;
  public final AppCompatTextView labelFourth;
  public final AppCompatTextView labelFifth;
  public final AppCompatTextView labelFirst;

  /**
   * Parameters are stored out of order: the first text view becomes labelSixth, the seventh
   * labelSecond and the eleventh labelFirst, so match fields by name, not position.
   * linearLayoutCompat is not kept.
   */
  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat linearLayoutCompat, FrameLayout rootFrame,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4,
      AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6,
      AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8,
      AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10,
      AppCompatTextView appCompatTextView11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.iconLeft = appCompatImageView;
    this.iconRight = appCompatImageView2;
    this.labelSixth = appCompatTextView;
    this.labelSeventh = appCompatTextView2;
    this.labelEighth = appCompatTextView3;
    this.labelNinth = appCompatTextView4;
    this.labelTenth = appCompatTextView5;
    this.labelEleventh = appCompatTextView6;
    this.labelSecond = appCompatTextView7;
    this.labelThird = appCompatTextView8;
    this.labelFourth = appCompatTextView9;
    this.labelFifth = appCompatTextView10;
    this.labelFirst = appCompatTextView11;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);
}
