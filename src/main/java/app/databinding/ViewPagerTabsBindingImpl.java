/*
 * Binds one variable, the pager adapter, to the view pager. setPagerAdapter stores the value, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2; executeBindings runs on either
 * and hands the stored adapter, possibly null, to the pager.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ch.bkw.homeenergy.R;

public class ViewPagerTabsBindingImpl extends ViewPagerTabsBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the tab layout is found by id, at slot 2; the pager at slot 1 comes from its layout tag
    // and slot 0 is the container, which is the root.
    sViewsWithIds.put(R.id.tab_layout, 2);
  }

  public ViewPagerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ViewPagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.pelvanix.bkwhomeenergy.internal.util.customview.NonSwipableViewpager) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
    this.viewPager.setTag(null);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means full invalidation, so the adapter is reapplied even if setPagerAdapter was
        // never called.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id of the pager adapter
    if (4 == variableId) {
      setPagerAdapter((androidx.viewpager.widget.PagerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPagerAdapter(@Nullable androidx.viewpager.widget.PagerAdapter PagerAdapter) {
    this.mPagerAdapter = PagerAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset happen under the lock, so a setPagerAdapter call during this pass sets a
      // fresh bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.viewpager.widget.PagerAdapter pagerAdapter = mPagerAdapter;
    // Mask 0x3 matches either bit; for example, right after construction the flags are 0x2, so the
    // pager gets whatever adapter is held, null unless one was set.
    if ((dirtyFlags & 0x3L) != 0) {
        this.viewPager.setAdapter(pagerAdapter);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
