/*
 * Sets the settings screen's partner images from a Boolean demo flag and the activity's current
 * theme. Only when the flag is false does the theme's ordinal pick a background for the energy
 * partner image. For most themes the service partner text and image are then hidden, so a single
 * logo shows.
 */
package app.settings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.settings.SettingsActivity;

import app.databinding.AbstractSettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import app.extensions.ViewExtensions;

/**
 * Observer that shows the service partner logo for the current theme.
 *
 * @param <T> type of the observed value, a Boolean
 */
public final class PartnerLogoObserver<T> implements Observer<T> {

  public PartnerLogoObserver(final AbstractSettingsBinding binding,
      final SettingsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * In demo mode nothing changes. A null value throws while unboxing.
   */
  @Override
  public void onChanged(final Object obj) {
    final boolean isDemo = (Boolean) obj;
    if (!isDemo) {
      // Ordinals 0, 1 and 3 break out to the hiding steps below. Ordinal 2 returns early, so the
      // service partner image set here stays visible. Any other ordinal returns without touching
      // either view, and the current images stay as they are.
      switch (activity.currentTheme().ordinal()) {
        case 0:
          binding.imgEnergyPartner.setBackgroundResource(R.drawable.ic_settings_bkw);
          break;
        case 1:
          binding.imgEnergyPartner.setBackgroundResource(R.drawable.bg_eva);
          break;
        case 2:
          binding.imgEnergyPartner.setBackgroundResource(R.drawable.bg_eva);
          binding.imgServicePartner.setBackgroundResource(R.drawable.ic_settings_bkw);
          return;
        case 3:
          binding.imgEnergyPartner.setBackgroundResource(R.drawable.ic_white_label_partner_lippuner);
          break;
        default:
          return;
      }
      AppCompatTextView txtServicePartner = binding.txtServicePartner;
      Intrinsics.checkNotNullExpressionValue(txtServicePartner, "txtServicePartner");
      ViewExtensions.hide(txtServicePartner);
      AppCompatImageView imgServicePartner = binding.imgServicePartner;
      Intrinsics.checkNotNullExpressionValue(imgServicePartner, "imgServicePartner");
      ViewExtensions.hide(imgServicePartner);
    }
  }

  public final AbstractSettingsBinding binding;
  public final SettingsActivity activity;
}
