/*
 * Binds the landing layout: it finds the layout's views once, hands them to the abstract binding,
 * and runs a binding cycle with nothing to write. dirtyFlags starts with every bit set, and the
 * constructor narrows it to the invalidate bit and requests a rebind. executeBindings only clears
 * it, so hasPendingBindings turns false after the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.landing.LandingViewModel;
import ch.bkw.homeenergy.R;

public class LandingBindingImpl extends AbstractLandingBinding {

  /**
   * Maps view ids to slots 1 to 8 of the bindings array; slot 0, the root frame, is found by its
   * tag, which makes nine slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.root_landing, 1);
    sViewsWithIds.put(R.id.ll_brand, 2);
    sViewsWithIds.put(R.id.image_view_icon, 3);
    sViewsWithIds.put(R.id.text_view_app_title, 4);
    sViewsWithIds.put(R.id.text_view_slogan, 5);
    sViewsWithIds.put(R.id.button_login, 6);
    sViewsWithIds.put(R.id.text_view_demo, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }

  /**
   * The value -1 sets every bit until the constructor's invalidateAll replaces it with 0x2; every
   * method here reads or writes it under this binding's monitor.
   */
  public long dirtyFlags = -1L;
  public final FrameLayout rootFrame;

  public LandingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the views by slot; the private constructor
    // then casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[6],
        (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[2],
        (android.widget.ProgressBar) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[5]);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clears the lookup tag the layout left on this view, now that the view has been found.
    this.rootFrame.setTag(null);
    // Attaches this binding to the root view, so the data binding library can return it for that
    // view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first rebind, which does nothing but clear the flags.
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
    // Only variable id 6 is accepted, and it returns true. A value of another type fails the cast
    // with a ClassCastException, and any other id returns false.
    if (6 == variableId) {
      // the layout binds nothing from the view model; the cast only checks its type
      LandingViewModel viewModel = (LandingViewModel) variable;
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
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
