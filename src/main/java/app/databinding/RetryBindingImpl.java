/*
 * Binds the retry layout: a single Boolean picks which one of the error block and the content
 * block is visible. Setting it through setVariable or setRetryVisible marks bit 0x1 and asks for a
 * rebind, while invalidateAll marks 0x2. executeBindings snapshots and clears the flags under the
 * lock, then sets both visibilities when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.bkw.homeenergy.R;

public class RetryBindingImpl extends AbstractRetryBinding {

  /**
   * Only slots 3 to 5 come from ids; slots 0 to 2, the root layout and the two linear layouts, are
   * found by their tags, which makes six slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_retry, 3);
    sViewsWithIds.put(R.id.image_view_icon, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
  }

  public long dirtyFlags = -1L;

  public RetryBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[3],
        (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[4],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.ProgressBar) bindings[5],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
    // Clears the lookup tags of the three tagged views now that they have been found.
    this.errorLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.rootLayout.setTag(null);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 goes through setRetryVisible, so the dirty bit and the notification both happen; a
    // value that is not a Boolean fails the cast.
    if (3 == variableId) {
      setRetryVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRetryVisible(Boolean visibility) {
    // The value is stored before the flag is raised, so a rebind that is already waiting reads the
    // new value.
    this.visibility = visibility;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells property listeners that variable 3 changed, then asks for a rebind instead of updating
    // the views here.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Works on a local copy of the flags, taken and reset under the lock. A change that arrives
    // during the update therefore marks a fresh rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean visibility = this.visibility;
    int errorVisibility = 0;
    boolean visibilityBoolean = false;
    int contentVisibility = 0;

    // Example: setRetryVisible(true) sets bit 0x1, so the mask 0x3 matches, giving errorVisibility
    // VISIBLE and contentVisibility GONE. With false or null it is the other way round.
    if ((dirtyFlags & 0x3L) != 0) {
        // a null value counts as false
        visibilityBoolean = ViewDataBinding.safeUnbox(visibility);
        if((dirtyFlags & 0x3L) != 0) {
            if(visibilityBoolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        errorVisibility = ((visibilityBoolean) ? (View.VISIBLE) : (View.GONE));
        contentVisibility = ((visibilityBoolean) ? (View.GONE) : (View.VISIBLE));
    }
    // A rebind with neither bit set leaves both layouts as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      this.errorLayout.setVisibility(errorVisibility);
      this.contentLayout.setVisibility(contentVisibility);
    }
  }
}
