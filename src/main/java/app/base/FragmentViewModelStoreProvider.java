/*
 * Acts as a zero-argument Kotlin function that yields a ViewModelStore on demand, so a caller can
 * hold it and resolve the store only when a ViewModel is first needed. Each call casts target to a
 * Fragment, asks it for its host activity, and returns that activity's store after two non-null
 * checks. The id only picks a switch branch, and the ten branches run identical steps, so the id
 * decides only whether the call succeeds. Nothing is cached, so every invoke repeats the lookup.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies a ViewModelStore for a fragment. Every id from 0 to 9 returns the host activity's
 * store, so ViewModels created through it are shared with the activity and every fragment that
 * uses the same store. Any other id throws a NullPointerException.
 */
public final class FragmentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Branch selector read on every invoke. It is set once in the constructor and never changes,
     * and every value from 0 to 9 gives the same result.
     */
    public final int id;
    /**
     * Held as Object and cast to Fragment inside invoke, so passing anything else compiles but
     * fails with ClassCastException at the first call, not at construction.
     */
    public final Object target;

    public FragmentViewModelStoreProvider(int id, Object target) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0, which takes no arguments.
        super(0);
        this.id = id;
        this.target = target;
    }

    /**
     * Called by whoever holds this function each time it needs the store, and every call fetches
     * the store from the activity again rather than reusing an earlier one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        switch (this.id) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this should only be called while the fragment is attached.
                ComponentActivity activity = ((Fragment) this.target).requireActivity();
                // Throws a NullPointerException naming requireActivity() if the activity comes
                // back null, so the code never reaches the store lookup with a null activity.
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore store = activity.getViewModelStore();
                // The same check for the store, so callers of invoke can rely on a non-null
                // result.
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            case 1:
                ComponentActivity activity2 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                ViewModelStore store2 = activity2.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store2, "requireActivity().viewModelStore");
                return store2;
            case 2:
                ComponentActivity activity3 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                ViewModelStore store3 = activity3.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store3, "requireActivity().viewModelStore");
                return store3;
            case 3:
                ComponentActivity activity4 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity()");
                ViewModelStore store4 = activity4.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store4, "requireActivity().viewModelStore");
                return store4;
            case 4:
                ComponentActivity activity5 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity5, "requireActivity()");
                ViewModelStore store5 = activity5.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store5, "requireActivity().viewModelStore");
                return store5;
            case 5:
                ComponentActivity activity6 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity6, "requireActivity()");
                ViewModelStore store6 = activity6.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store6, "requireActivity().viewModelStore");
                return store6;
            case 6:
                ComponentActivity activity7 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity7, "requireActivity()");
                ViewModelStore store7 = activity7.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store7, "requireActivity().viewModelStore");
                return store7;
            case 7:
                ComponentActivity activity8 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity8, "requireActivity()");
                ViewModelStore store8 = activity8.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store8, "requireActivity().viewModelStore");
                return store8;
            case 8:
                ComponentActivity activity9 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity9, "requireActivity()");
                ViewModelStore store9 = activity9.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store9, "requireActivity().viewModelStore");
                return store9;
            case 9:
                ComponentActivity activity10 = ((Fragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity10, "requireActivity()");
                ViewModelStore store10 = activity10.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store10, "requireActivity().viewModelStore");
                return store10;
            default:
                // An id with no case reaches this line, where throw null is the whole failure path
                // and carries no message.
                throw null;
        }
    }
}
