/*
 * Binds the main layout: one tree walk gathers the toolbar, pager, bottom navigation and partner
 * logo views into slots, and the abstract binding receives them. The binding cycle has nothing to
 * write because no view reads a variable. The flag word goes from all bits set, to 0x2 in the
 * constructor, to zero on the first executeBindings, and only then does hasPendingBindings answer
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.main.MainViewModel;
import ch.bkw.homeenergy.R;

public class MainBindingImpl extends AbstractMainBinding {

  /**
   * Ids for slots 1 to 7; slot 0 is the root frame, found by its tag, which makes the eight slots
   * asked of mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.root_main, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.view_pager_main, 3);
    sViewsWithIds.put(R.id.bottom_navigation, 4);
    sViewsWithIds.put(R.id.root_partner_logo, 5);
    sViewsWithIds.put(R.id.img_first_partner, 6);
    sViewsWithIds.put(R.id.img_second_partner, 7);
  }

  public long dirtyFlags = -1L;
  public final FrameLayout rootFrame;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 6 and 7 become iconFirst and iconSecond, slot 3 the pager and slot 4 the bottom
    // navigation.
    super(bindingComponent, root, 0, (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[2], (com.pelvanix.bkwhomeenergy.internal.util.customview.NonSwipableViewpager) bindings[3]);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    // Lets the library look up this binding from the root view.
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
    // The value is neither stored in mViewModel nor flagged dirty, so getViewModel will not return
    // it; setViewModel is the call that stores it.
    if (6 == variableId) {
      // the layout binds nothing from the view model; the cast only checks its type
      MainViewModel viewModel = (MainViewModel) variable;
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
    // Clearing the flags under the lock ends the pending state that hasPendingBindings reports.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
