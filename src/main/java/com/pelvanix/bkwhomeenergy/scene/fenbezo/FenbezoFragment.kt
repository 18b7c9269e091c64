/*
 * A tabbed screen whose pages come from an EnergyPagerAdapter on the child fragment manager. Each
 * resume reports "fenbezo" to the AnalyticsTracker, which must be injected before onResume, or
 * reading the lateinit throws.
 */
package com.pelvanix.bkwhomeenergy.scene.fenbezo

import app.base.TabbedFragment
import app.core.AnalyticsTracker
import app.energy.tabs.EnergyPagerAdapter
import app.energy.tabs.EnergyTabsViewModel
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject

class FenbezoFragment : TabbedFragment<EnergyTabsViewModel>() {
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker

    override fun pagerAdapter(): PagerAdapter {
        return EnergyPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onStopped() {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("fenbezo")
    }
}
