package com.pelvanix.bkwhomeenergy.scene.fenbezo

import app.base.TabbedFragment
import app.core.AnalyticsTracker
import app.energy.tabs.EnergyPagerAdapter
import app.energy.tabs.EnergyViewModelFactory
import l.a0.a.a

class FenbezoFragment : TabbedFragment<EnergyViewModelFactory>() {
    lateinit var firebaseUtil: AnalyticsTracker

    override fun pagerAdapter(): a {
        return EnergyPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onStopped() {
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The screen is tracked on every resume, so returning to the tab counts again. firebaseUtil
     * must be set before this runs.
     */
    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("fenbezo")
    }
}
