/*
 * Binds the navigation header layout: the constructor maps nine view slots, wraps four click
 * targets in source-tagged listeners and requests a first rebind. setEnabled and setClickListener
 * store values and set dirty bits; executeBindings then attaches the listeners after a full
 * invalidation and shows or hides the arrow icon from the enabled flag. Every click lands in
 * onPositionClick, which forwards it to whatever listener is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.bkw.homeenergy.R;

public class PickerNavigationBindingImpl extends PickerNavigationBinding implements app.ui.click.ClickListener.Callback{

  /**
   * Only the three views without binding expressions are mapped by id here; slots 1 to 5 are found
   * through their layout tags and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_picker_arrow, 6);
    sViewsWithIds.put(R.id.frm_previous, 7);
    sViewsWithIds.put(R.id.frm_next, 8);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  public final android.view.View.OnClickListener titleClickListener;
  public final android.view.View.OnClickListener nextClickListener;
  public final android.view.View.OnClickListener valueClickListener;
  public final android.view.View.OnClickListener previousClickListener;

  public PickerNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private PickerNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order must line up with the base constructor: container 6, next and previous frames
    // 8 and 7, icons 4, 1 and 5, title and value texts 3 and 2.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clearing these tags removes the markers that located the views during mapping.
    this.nextIcon.setTag(null);
    this.previousIcon.setTag(null);
    this.arrowIcon.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    titleClickListener = new app.ui.click.ClickListener(this, 3);
    // Each listener carries this binding and a source id, here 4 for next, 1 for previous and 2
    // for value, with 3 for title above; onPositionClick switches on the same numbers.
    nextClickListener = new app.ui.click.ClickListener(this, 4);
    previousClickListener = new app.ui.click.ClickListener(this, 1);
    valueClickListener = new app.ui.click.ClickListener(this, 2);
    // Called last so every listener field is assigned before the first executeBindings attaches
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 attaches the click listeners and, through the 0x5 mask, also reapplies the
        // enabled state; setEnabled adds 0x1 and setClickListener 0x2.
        mDirtyFlags = 0x4L;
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
    // 5 is the variable id of the enabled flag, 1 the one of the click listener
    if (5 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else if (1 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings, since the listener is read on each click rather
      // than bound to a view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setEnabled(@Nullable java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings re-evaluate the arrow icon's visibility.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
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
      // Flags are copied and reset under the lock so a setter that runs during this pass marks a
      // new rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean enabled = mEnabled;
    boolean enabledBoolean = false;

    // Either the enabled bit or the invalidate bit triggers this; for example setEnabled(null)
    // leaves 0x1, safeUnbox turns null into false, and the arrow icon gets false.
    if ((dirtyFlags & 0x5L) != 0) {
        enabledBoolean = ViewDataBinding.safeUnbox(enabled);
    }
    // Listeners are attached only on full invalidation, which the constructor triggers, because
    // the listener fields never change after it.
    if ((dirtyFlags & 0x4L) != 0) {
        this.nextIcon.setOnClickListener(nextClickListener);
        this.previousIcon.setOnClickListener(previousClickListener);
        this.titleText.setOnClickListener(titleClickListener);
        this.valueText.setOnClickListener(valueClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // applies the unboxed enabled value to the arrow icon
        app.extensions.BindingAdapters.visibleOrGone(this.arrowIcon, enabledBoolean);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int sourceId, android.view.View view) {
    // All four sources forward to the same stored listener with the clicked view, so the receiver
    // tells them apart by that view; a null listener makes a click do nothing.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(view);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(view);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(view);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(view);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
