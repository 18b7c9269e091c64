/*
 * Shows the settings screen, where each row hands a numeric action code to ActionClickListener and
 * PartnerLogoObserver watches the ViewModel's loading value. onCreate copies the is_demo extra
 * into that value before binding, so the layout and the observer start from it. buildSupportInfo
 * assembles a plain-text block of device, app and account details from Build, the display and
 * stored preferences. A result with request code 101 and RESULT_OK triggers a fresh solar log
 * fetch, whose list reaches SettingsSolarLogsObserver.
 */
package com.pelvanix.bkwhomeenergy.scene.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.base.ThemedActivity
import app.core.AnalyticsTracker
import app.databinding.AbstractSettingsBinding
import app.settings.FetchSolarLogsCoroutine
import app.settings.PartnerLogoObserver
import app.settings.SettingsSolarLogsObserver
import app.settings.SettingsViewModel
import ch.bkw.homeenergy.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.ActionClickListener

class SettingsActivity : ThemedActivity<SettingsViewModel>() {
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker
    lateinit var binder: AbstractSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras, loading keeps whatever the ViewModel already holds; with extras but no
        // is_demo key, getBoolean yields false.
        val bundle = intent?.extras
        bundle?.let{
            val isDemo = it.getBoolean("is_demo")
            viewModel.loading.value = isDemo
        }
        binder = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binder.setViewModel(viewModel)
        binder.setLifecycleOwner(this)
        // Solar log updates, including those from the refetch in onActivityResult, arrive here.
        viewModel.solarLogs.observe(this, SettingsSolarLogsObserver(this))
        binder.apply {
            // Each row gets its own action code from 0 to 7. What each code does is decided in
            // ActionClickListener, so the codes must stay in step with it.
            frmClose.setOnClickListener(ActionClickListener(0, this@SettingsActivity))
            txtSupportPhone.setOnClickListener(ActionClickListener(4, this@SettingsActivity))
            txtSerialNumber.setOnClickListener(ActionClickListener(2, this@SettingsActivity))
            txtSupportEmail.setOnClickListener(ActionClickListener(5, this@SettingsActivity))
            txtQuitDemoMode.setOnClickListener(ActionClickListener(1, this@SettingsActivity))
            txtLogout.setOnClickListener(ActionClickListener(3, this@SettingsActivity))
            txtPrivacy.setOnClickListener(ActionClickListener(7, this@SettingsActivity))
            txtSupportEmailDemo.setOnClickListener(ActionClickListener(6, this@SettingsActivity))
            // Inside apply, viewModel resolves to the binding's nullable property set above, hence
            // the non-null assertion.
            viewModel!!.loading.observe(this@SettingsActivity, PartnerLogoObserver(binder,this@SettingsActivity))
        }
    }


    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("settings")
    }

    /** The logout row, after the theme was reset to the standard one. */
    fun logout() = openLogoutPage()

    companion object {
        @JvmStatic
        fun buildSupportInfo(activity: SettingsActivity): String {
            // Build.MODEL is what the output labels as the device name.
            val androidOS = Build.MODEL
            val androidVersion = Build.VERSION.RELEASE
            val androidBrand = Build.BRAND
            val displayMetrics = DisplayMetrics()
            // getMetrics fills the object in place, and the size reads width by height in pixels,
            // for example 1080x2340.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenSize = "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
            // The version text is fixed here rather than read from the installed package.
            val appVersion = "4.1.1"
            // Missing preferences fall back to n/a and demo instead of failing.
            val solarLogId = activity.ksPrefs.get("Slid", "n/a")
            val username = activity.ksPrefs.get("PreferredUsername", "demo")
            // Each entry ends in a newline and the block closes with two more, leaving blank lines
            // after the last entry.
            return StringBuilder().append("[SUPPORT INFORMATION]\n")
                .append("Device name: $androidOS\n")
                .append("OS Version: $androidVersion\n")
                .append("Brand: $androidBrand\n")
                .append("Screen Size: $screenSize\n")
                .append("App Version: $appVersion\n")
                .append("Solar-Log ID: $solarLogId\n")
                .append("Username: $username\n")
                .append("\n\n")
                .toString()
        }

        @JvmStatic
        fun createIntent(context: Context, isDemo: Boolean?): Intent{
            // A null isDemo is stored as false, so the extra is always present when this builder
            // is used.
            return Intent(context, SettingsActivity::class.java)
                .putExtra("is_demo", isDemo ?: false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.viewModelScope.launch { FetchSolarLogsCoroutine(viewModel = viewModel)() }
        }
    }
}
