package com.pelvanix.bkwhomeenergy.scene.caltavia

import app.base.TabbedFragment
import app.core.AnalyticsTracker
import app.period.AppViewModel
import app.period.PeriodPagerAdapter
import l.a0.a.a

class CaltaviaFragment : TabbedFragment<AppViewModel>() {
    lateinit var firebaseUtil: AnalyticsTracker

    override fun onPause() {
        super.onPause()
    }

    override fun pagerAdapter(): a {
        return PeriodPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onStopped() {
    }

    /**
     * The screen is tracked on every resume, so returning to the tab counts again. firebaseUtil
     * must be set before this runs.
     */
    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("caltavia")
    }
}
