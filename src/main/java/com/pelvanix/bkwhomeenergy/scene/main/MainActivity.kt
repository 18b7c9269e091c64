/*
 * Sets up the main screen from intent extras, which decide whether the cars page and the
 * Fenbezo/Caltavia pages exist. The same flags both build fragmentList for the pager and remove
 * the matching bottom navigation items, so pages and menu stay in step. The toolbar and navigation
 * icons are then swapped by currentTheme(), the auth service is started, and onSetup asks for
 * fresh tokens with TokenRefreshCallback. The companion's createIntent writes the extras that
 * onCreate reads, and its static getters expose the binding, adapter and view model.
 */
package com.pelvanix.bkwhomeenergy.scene.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.BaseFragment
import app.base.ThemedActivity
import app.databinding.AbstractMainBinding
import app.security.AuthConfiguration
import app.main.BottomNavigationListener
import app.main.MainPagerAdapter
import app.main.MainViewModel
import app.main.PartnerLogoHandler
import app.main.ToolbarMenuListener
import app.main.ToolbarTitleRunnable
import app.main.ViewPagerTitleListener
import app.core.CompanyType
import ch.bkw.homeenergy.R
import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment
import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment
import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment
import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView

class MainActivity : ThemedActivity<MainViewModel>() {

	/**
	 * The order is LiveFragment, an optional FahrzeugeFragment, VerlaufFragment, then
	 * FenbezoFragment and CaltaviaFragment together. For example, cars off and the pair on gives
	 * four pages: Live, Verlauf, Fenbezo, Caltavia.
	 */
	protected lateinit var fragmentList: ArrayList<BaseFragment<*, *>>

	lateinit var binder: AbstractMainBinding
		private set

	lateinit var mainPagerAdapter: MainPagerAdapter
		private set

	private var includeCarsTab = false
	private var includeEigenAndCaltaviaTabs = false

	private lateinit var heatPumpType: String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		intent?.extras?.also { extras ->

			val isDemo = extras.getBoolean("is_demo")
			// Demo mode forces the cars tab even when include_cars_tab is false.
			includeCarsTab = isDemo || extras.getBoolean("include_cars_tab")
			includeEigenAndCaltaviaTabs = extras.getBoolean("include_eigen_and_caltavia_tabs", false)

			// The extra is read only while the flag is still true, so once the view model holds
			// false it stays false; a missing extra counts as true.
			if (viewModel.partnerLogoPending)
				viewModel.partnerLogoPending = extras.getBoolean("show_partner_logo", true)

			heatPumpType = extras.getString("heat_pump_type", getString(R.string.empty))
			viewModel.isDemo.value = isDemo
		}

		fragmentList = ArrayList<BaseFragment<*, *>>().apply {
			// LiveFragment reads the same heat_pump_type key from its arguments to choose its own
			// tabs.
			add(LiveFragment().also { it.arguments = Bundle().apply { putString("heat_pump_type", heatPumpType) } })
			if (includeCarsTab) add(FahrzeugeFragment())
			add(VerlaufFragment())
			if (includeEigenAndCaltaviaTabs) {
				add(FenbezoFragment())
				add(CaltaviaFragment())
			}
		}

		binder = DataBindingUtil.setContentView<AbstractMainBinding>(this, R.layout.activity_main).also {
			it.viewModel = viewModel
			// Setting the lifecycle owner lets LiveData bound in the layout update it while this
			// activity is active.
			it.lifecycleOwner = this
		}

		binder.toolbar.apply {
			inflateMenu(R.menu.menu_settings)
			// Settings icon by the position of the current design in CompanyType
			menu.findItem(R.id.menu_item_settings).icon = when (currentTheme().ordinal) {
				0 -> ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_settings_standart_design)
				1 -> ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_settings_white_label_default)
				2 -> ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_settings_standart_design)
				3 -> ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_settings_white_label_partner)
				else -> throw NoWhenBranchMatchedException()
			}
			setOnMenuItemClickListener(ToolbarMenuListener(this, this@MainActivity))
		}
		binder.viewPager.apply {
			// The pager holds at most five pages here, so a limit of five keeps every page created
			// rather than rebuilt on swipes.
			offscreenPageLimit = 5
			val titleListener = ViewPagerTitleListener(this@MainActivity).also {
				this.addOnPageChangeListener(it)
			}

			mainPagerAdapter = MainPagerAdapter(supportFragmentManager, fragmentList)

			adapter = mainPagerAdapter
			// Posting queues the title update to run after onCreate finishes, with the adapter set
			// above already in place.
			post(ToolbarTitleRunnable(titleListener))
		}

		// Removing items here mirrors the flags used for fragmentList, so the menu shows exactly
		// the pages that exist.
		if (!includeCarsTab) binder.bottomNavigation.menu.removeItem(R.id.navigation_fahrzeuge)
		if (!includeEigenAndCaltaviaTabs) {
			binder.bottomNavigation.menu.removeItem(R.id.navigation_fenbezo)
			binder.bottomNavigation.menu.removeItem(R.id.navigation_caltavia)
		}

		// Keep the bottom navigation labels on a single line, ellipsized at the end.
		binder.bottomNavigation.getChildAt(0).let { rootNavigation ->
			(rootNavigation as? BottomNavigationMenuView)?.apply {
				for (i in 0 until childCount) {
					(getChildAt(i) as BottomNavigationItemView).let {
						(it.findViewById<View>(R.id.navigation_bar_item_large_label_view) as? TextView)?.ellipsize = TextUtils.TruncateAt.END
					}
				}
			}

		}
		binder.bottomNavigation.setOnNavigationItemSelectedListener(BottomNavigationListener(this))
		if (currentTheme().let { it == CompanyType.WHITE_LABEL_PARTNER_COMPANY || it == CompanyType.WHITE_LABEL_COMPANY }) {
			val menu = binder.bottomNavigation.menu
			// The Live and Verlauf items are never removed, so findItem is not null for them.
			menu.findItem(R.id.navigation_live).icon = ContextCompat.getDrawable(this, R.drawable.ic_bottom_white_label_home_energy)
			// The cars and solar items may already have been removed above, and the safe call skips them.
			menu.findItem(R.id.navigation_fahrzeuge)?.icon = getDrawable(R.drawable.ic_bottom_white_label_ecar)
			menu.findItem(R.id.navigation_verlauf).icon = getDrawable(R.drawable.ic_bottom_white_label_curvechart)
			menu.findItem(R.id.navigation_fenbezo)?.icon = getDrawable(R.drawable.ic_bottom_white_label_production)
			menu.findItem(R.id.navigation_caltavia)?.icon = getDrawable(R.drawable.ic_bottom_white_label_piechart)
		}

		// PartnerLogoHandler is notified with each isDemo value, including the one set from the
		// extras above.
		viewModel.isDemo.observe(this, PartnerLogoHandler(this))

		initAuthService(AuthConfiguration.getInstance(this))

		// Each ON_STOP of this activity is passed through lifecycleEvent.
		lifecycle.addObserver(object : LifecycleObserver {
			@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
			fun onStop() {
				viewModel.lifecycleEvent.value = Lifecycle.Event.ON_STOP
			}
		})
	}

	override fun onSetup() {
		// AppAuth refreshes the access token first if it has expired, then calls
		// TokenRefreshCallback, which only logs success or failure.
		authStateManager.current.performActionWithFreshTokens(authService, TokenRefreshCallback)
	}

	companion object {

		/**
		 * Static accessors for Java callers; binder and mainPagerAdapter are lateinit and throw if
		 * read before onCreate assigns them.
		 */
		@JvmStatic fun getBinder(activity: MainActivity) = activity.binder

		@JvmStatic fun getMainPagerAdapterOf(activity: MainActivity) = activity.mainPagerAdapter

		@JvmStatic fun getViewModel(activity: MainActivity) = activity.viewModel

		/**
		 * Writes every extra onCreate reads except is_demo, so an intent from here always starts
		 * with demo mode off.
		 */
		@JvmStatic
		fun createIntent(
			context: Context,
			includeCarsTab: Boolean,
			includeEigenAndCaltaviaTabs: Boolean,
			showPartnerLogo: Boolean,
			heatPumpType: String
		) =
			Intent(context, MainActivity::class.java).also {
				it.putExtra("include_cars_tab", includeCarsTab)
				it.putExtra("include_eigen_and_caltavia_tabs", includeEigenAndCaltaviaTabs)
				it.putExtra("show_partner_logo", showPartnerLogo)
				it.putExtra("heat_pump_type", heatPumpType)
			}
	}
}
