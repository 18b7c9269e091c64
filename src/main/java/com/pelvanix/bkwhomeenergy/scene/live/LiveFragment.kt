/*
 * Builds the tab list for the live screen and hands it to TabPagerAdapter. An ElectricityFragment
 * tab is always added, and a LiveWarmeFragment tab only when the heat_pump_type argument equals
 * HeatPumpMode.COMBINED.apiValue. Each resume logs the screen as "live".
 */
package com.pelvanix.bkwhomeenergy.scene.live

import androidx.viewpager.widget.PagerAdapter
import app.base.TabbedFragment
import app.ui.overview.OverviewViewModel
import app.ui.overview.TabPagerAdapter
import app.live.strom.scene.ElectricityFragment
import app.live.warme.scene.LiveWarmeFragment
import app.core.AnalyticsTracker
import app.core.HeatPumpMode
import ch.bkw.homeenergy.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class LiveFragment : TabbedFragment<OverviewViewModel>() {

	private lateinit var heatPumpType: String

	private val tabs: ArrayList<Pair<DaggerFragment, String>> by lazy(::ArrayList)

	@Inject
	lateinit var firebaseUtil: AnalyticsTracker

	override fun onBindingReady() {
		// A missing argument falls back to the R.string.empty resource.
		heatPumpType = requireArguments().getString("heat_pump_type", getString(R.string.empty))
		tabs += Pair(ElectricityFragment(), getString(R.string.currency_flow_title))
		// Example: with the COMBINED value a second entry is added after the first, and any other
		// value leaves a single tab.
		if (heatPumpType == HeatPumpMode.COMBINED.apiValue)
			tabs += Pair(LiveWarmeFragment(), getString(R.string.heat_flow_title))
	}

	override fun pagerAdapter(): PagerAdapter = TabPagerAdapter(tabs, childFragmentManager)

	override fun onStart() {
		super.onStart()
	}

	override fun onResume() {
		super.onResume()
		firebaseUtil.trackScreen("live")
	}

	override fun onStopped() = Unit

}
