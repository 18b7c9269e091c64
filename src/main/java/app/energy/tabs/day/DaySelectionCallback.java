/*
 * Receives the current isDemo value for one fixed SQL-formatted date and starts the demo loader
 * when the flag is true and the live loader otherwise. Because it stays subscribed, toggling demo
 * mode reloads the same date from the other source.
 */
package app.energy.tabs.day;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DaySelectionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DayTabFragment fragment;
    public final String date;

    public DaySelectionCallback(DayTabFragment fragment, String date) {
        super(1);
        this.fragment = fragment;
        this.date = date;
    }

    @Override
    public Unit invoke(Boolean obj) {
        if (obj.booleanValue()) {
            DayTabFragment.viewModelOf(this.fragment).loadFenbezoTagValuesDemo(this.date);
        } else {
            DayTabFragment.viewModelOf(this.fragment).loadFenbezoTagValues(this.date);
        }
        return Unit.INSTANCE;
    }
}
