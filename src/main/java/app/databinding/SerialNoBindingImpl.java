/*
 * Binds the serial-number activation layout; its one computed value is the activate button's
 * label, the activation string in upper case. The locale used for upper-casing comes from the
 * app's language setting if it has one, otherwise from the system. That locale is replaced by
 * Locales.GERMAN unless it equals Locale.GERMAN or Locale.FRANCE. The label is written only on a
 * rebind with bit 0x2 set, which only invalidateAll sets, so setting the view model alone never
 * changes it.
 */
package app.databinding;

import android.os.Build;
import android.os.LocaleList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.core.LanguageManager;
import app.core.Locales;
import app.serialno.SerialNoActivationViewModel;
import ch.bkw.homeenergy.R;

import java.util.Locale;

public class SerialNoBindingImpl extends AbstractSerialNoBinding {

  /**
   * Slots 2 to 8 come from ids; slot 0 (the root frame) and slot 1 (the activate button) are found
   * by their tags, nine slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.root_serial_no_activation, 2);
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.text_view_title_enter_serial, 5);
    sViewsWithIds.put(R.id.text_view_enter_serial, 6);
    sViewsWithIds.put(R.id.edit_text_serial_no, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }

  public long dirtyFlags = -1L;
  public final FrameLayout rootFrame;

  public SerialNoBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SerialNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[3],
        (android.widget.Button) bindings[1],
        (android.widget.EditText) bindings[7],
        (android.widget.ProgressBar) bindings[8],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[4]);
    // The button carries a lookup tag because it is bound; the tag is cleared once the button has
    // been found.
    this.activateButton.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
    // Accepts id 6 but keeps nothing and raises no flag, so this call does not recompute the
    // button label.
    if (6 == variableId) {
      // the layout binds nothing from the view model; the cast only checks its type
      SerialNoActivationViewModel viewModel = (SerialNoActivationViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are snapshotted and reset under the lock, so any later change schedules its own
    // rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the invalidate bit triggers the label, and the constructor's invalidateAll makes sure
    // it runs on the first rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      Button button = this.activateButton;
      String text = button.getResources().getString(R.string.text_serial_no_activate_now);
      // LanguageManager.currentLocale wins when set; otherwise the system's locale is used.
      Locale locale = LanguageManager.currentLocale;
      if (locale == null) {
        // LocaleList exists from API 24, and its first entry is the user's preferred locale; older
        // systems fall back to the single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
          locale = LocaleList.getDefault().get(0);
        } else {
          locale = Locale.getDefault();
        }
      }
      // only German and French are used as they are, any other locale falls back to Locales.GERMAN
      if (!Locale.GERMAN.equals(locale) & !Locale.FRANCE.equals(locale)) {
        locale = Locales.GERMAN;
      }
      // Upper-casing depends on the locale, which is why a locale is picked before this call.
      String upperText = text.toUpperCase(locale);
      button.setText(upperText);
    }
  }
}
