package app.main;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

import app.databinding.AbstractMainBinding;
import app.browser.ViewVisibilityRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.extensions.ViewExtensions;

/**
 * Sets the partner logos for the current theme only while the view model marks them pending and
 * the argument is false; the logo root is otherwise hidden.
 */
public final class PartnerLogoHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final MainActivity activity;

    public PartnerLogoHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        boolean isDemo = obj;

        AbstractMainBinding binder = MainActivity.getBinder(activity);

        if (MainActivity.getViewModel(activity).partnerLogoPending && !isDemo) {
            // The partner logos depend on the position of the current theme.
            switch (activity.currentTheme().ordinal()) {
                // Ordinals follow the theme enum's declaration order, so reordering its constants
                // changes which logos appear.
                case 0:
                    binder.iconFirst.setBackgroundResource(R.drawable.ic_settings_bkw);
                    ViewExtensions.hide(binder.iconSecond);
                    break;

                case 1:
                    binder.iconFirst.setBackgroundResource(R.drawable.bg_eva);
                    break;

                case 2:
                    binder.iconFirst.setBackgroundResource(R.drawable.bg_eva);
                    binder.iconSecond.setBackgroundResource(R.drawable.ic_settings_bkw);
                    break;

                case 3:
                    binder.iconFirst.setBackgroundResource(R.drawable.ic_white_label_partner_lippuner);
                    break;
            }
            // Theme ordinals outside 0 to 3 set no logo but still schedule the delayed runnable
            // and clear the flag.
            // Hides the partner logos after a delay.
            new Handler(Looper.getMainLooper()).postDelayed(new ViewVisibilityRunnable(binder.rootPartnerLogo, true, 500L, View.GONE), 2000L);
            // Cleared after scheduling, so every later call takes the else branch for this view
            // model.
            MainActivity.getViewModel(activity).partnerLogoPending = false;

        } else {
            ViewExtensions.hide(binder.rootPartnerLogo);
        }

        return Unit.INSTANCE;
    }
}
