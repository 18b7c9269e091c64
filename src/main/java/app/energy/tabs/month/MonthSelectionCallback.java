/*
 * Packs a MonthFragment and a month into a Kotlin Function1 of Boolean, so the load choice can be
 * made later by whatever code delivers the flag.
 */
package app.energy.tabs.month;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the month's values once the shared demo flag is known: demo values when it is set,
 * regular values otherwise.
 */
public final class MonthSelectionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MonthFragment fragment;
    public final String month;

    /**
     * month is passed unchanged to both load methods, so it must already be in the form the view
     * model expects.
     */
    public MonthSelectionCallback(MonthFragment monthFragment, String str) {
        // 1 is the arity recorded by Kotlin's Lambda base, matching Function1.
        super(1);
        this.fragment = monthFragment;
        this.month = str;
    }

    @Override
    public Unit invoke(Boolean value) {
        // True loads demo values and false loads regular ones; a null flag would throw
        // NullPointerException on unboxing.
        if (value) {
            // The view model is looked up through MonthFragment.viewModelOf on each invoke rather
            // than stored at construction.
            MonthFragment.viewModelOf(this.fragment).loadFenbezoMonatValuesDemo(this.month);
        } else {
            MonthFragment.viewModelOf(this.fragment).loadFenbezoMonatValues(this.month);
        }
        return Unit.INSTANCE;
    }
}
