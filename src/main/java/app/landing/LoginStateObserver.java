/*
 * Switches the landing screen between its loading view and its content whenever a Boolean loading
 * flag changes.
 */
package app.landing;

import com.pelvanix.bkwhomeenergy.scene.landing.LandingActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer<Boolean> {
    public final LandingActivity activity;

    @Override
    public void onChanged(Boolean isLoading) {
        // A null emission throws here before either branch runs. True shows loading and false
        // shows content.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        if (isLoading) {
            LandingActivity.showLoading(activity);
        } else {
            LandingActivity.displayContent(activity);
        }
    }

    public LoginStateObserver(LandingActivity activity) {
        this.activity = activity;
    }
}
