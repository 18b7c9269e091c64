/*
 * Binds the web page layout, which holds its header as a nested binding, and passes the retry
 * click listener down to that header. The flag bits are 0x1 when the header reports a change, 0x2
 * when the listener is set, and 0x4 from invalidateAll. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the header. Every rebind ends by running the header's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ch.bkw.homeenergy.R;

public class WebViewBindingImpl extends AbstractWebViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the four binding slots; entry 0 describes what the view in slot 0, the root,
    // includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // the date picker header is included at binding index 1
    String[] layouts = new String[]{"layout_header_date_picker"};
    int[] indexes = new int[]{1};
    int[] layoutIds = new int[]{R.layout.layout_header_date_picker};
    sIncludes.layouts[0] = layouts;
    sIncludes.indexes[0] = indexes;
    sIncludes.layoutIds[0] = layoutIds;
    // Slots 2 and 3 come from ids; slot 0 is the root, found by its tag, and slot 1 is filled with
    // the included header's binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
  }

  public long dirtyFlags = -1L;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the observed-field count, because slot 0 watches the included header binding,
    // which is the slot onFieldChange handles.
    super(bindingComponent, root, 1, (PickerNavigationBinding) bindings[1],
        (ProgressBar) bindings[3], (ConstraintLayout) bindings[0],
        (WebView) bindings[2]);
    // rootLayout is the parent's field and holds the view from slot 0.
    rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    // The header is invalidated as well, so a full rebind here also redraws it.
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, because this binding is the one that runs
    // it.
    if (includedHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      // Id 2 goes through the setter, so the flag and the notification both fire; a value that is
      // not a click listener fails the cast.
      setOnRetryClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
    this.onRetryClickListener = onRetryClickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the header observing with the same owner as this binding.
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the header binding; any other slot is ignored.
        return onChangeGlobalPickerNavigationLayout((PickerNavigationBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeGlobalPickerNavigationLayout(PickerNavigationBinding GlobalPickerNavigationLayout,
      int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 0x1 records a header change. It is outside the 0x6 mask, so on its own it leads only
        // to the header's pending bindings being run.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener onRetryClickListener = this.onRetryClickListener;

    // Example: after setOnRetryClickListener the flags are 0x2, so the header receives the
    // listener. A header-only change (0x1) skips this block and reaches only the last step.
    if ((dirtyFlags & 0x6L) != 0) {
      this.includedHeader.setClickListener(onRetryClickListener);
    }
    // Runs on every rebind, so the header's pending bindings are flushed in the same pass as this
    // binding's.
    executeBindingsOn(includedHeader);
  }
}
