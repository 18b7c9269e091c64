/*
 * Chooses the landing screen's next step from a list of solar logs. With no logs it opens the
 * serial-number activation screen for a result. Otherwise it stores the first log on the view
 * model and asks it to fetch the theme. Content is shown after either branch.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.data.remote.model.SolarLogsResponseItem;
import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;
import com.pelvanix.bkwhomeenergy.scene.serialnoactivation.SerialNoActivationActivity;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

public final class SolarLogsObserver<T> implements Observer<List<? extends SolarLogsResponseItem>> {
    public final LandingActivity activity;

    @Override
    public void onChanged(List<? extends SolarLogsResponseItem> logs) {
        if (logs.isEmpty()) {
            // Request code 101 returns with the result in the activity's onActivityResult, where
            // it tells this result apart.
            activity.startActivityForResult(SerialNoActivationActivity.createIntent(activity), 101);
        } else {
            LandingViewModel viewModelOf = LandingActivity.viewModelOf(activity);
            Intrinsics.checkNotNullExpressionValue(logs, "logs");
            // Only the first entry is kept: for three logs, the second and third are ignored.
            SolarLogsResponseItem solarLogsResponseItem = CollectionsKt.first(logs);
            if (viewModelOf == null) {
                // throw null raises a NullPointerException, so a missing view model ends the
                // callback before anything is stored.
                throw null;
            }
            Intrinsics.checkNotNullParameter(solarLogsResponseItem, "<set-?>");
            viewModelOf.solarLogItem = solarLogsResponseItem;
            LandingViewModel viewModelOf2 = LandingActivity.viewModelOf(activity);
            if (viewModelOf2 == null) {
                throw null;
            }
            // Called only after solarLogItem is assigned, so the view model already holds the
            // chosen log when fetchTheme starts.
            viewModelOf2.fetchTheme();
        }
        // Runs on both branches, including right after the activation screen is launched.
        LandingActivity.displayContent(activity);
    }

    public SolarLogsObserver(LandingActivity activity) {
        this.activity = activity;
    }
}
