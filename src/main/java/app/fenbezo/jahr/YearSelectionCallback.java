/*
 * Receives each isDemo value for one fixed SQL-formatted year and starts the demo year loader when
 * it is true and the live one otherwise; while it stays subscribed, a demo toggle reloads the same
 * year from the other source.
 */
package app.fenbezo.jahr;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class YearSelectionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final YearTabFragment fragment;
    public final String date;

    public YearSelectionCallback(YearTabFragment fragment, String date) {
        super(1);
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            YearTabFragment.viewModelOf(this.fragment).loadFenbezoJahrValuesDemo(this.date);
        } else {
            YearTabFragment.viewModelOf(this.fragment).loadFenbezoJahrValues(this.date);
        }
        return Unit.INSTANCE;
    }
}
