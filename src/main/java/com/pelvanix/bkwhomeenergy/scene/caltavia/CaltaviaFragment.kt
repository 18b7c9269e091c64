/*
 * A tabbed screen whose pages come from a PeriodPagerAdapter on the child fragment manager. Each
 * resume reports "caltavia" to the AnalyticsTracker, which must be injected before onResume runs.
 */
package com.pelvanix.bkwhomeenergy.scene.caltavia

import app.base.TabbedFragment
import app.core.AnalyticsTracker
import app.period.AppViewModel
import app.period.PeriodPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject

class CaltaviaFragment : TabbedFragment<AppViewModel>() {
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker

    override fun onPause() {
        super.onPause()
    }

    override fun pagerAdapter(): PagerAdapter {
        return PeriodPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onStopped() {
    }

    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("caltavia")
    }
}
