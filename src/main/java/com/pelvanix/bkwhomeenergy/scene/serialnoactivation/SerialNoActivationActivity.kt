/*
 * Lets the user type a serial number and submit it for activation, while the ViewModel does the
 * work and reports back through observed state. onCreate binds the layout and adds two text
 * watchers that gate the activate button. It also registers handlers for the result, loading and
 * without-PV states before the click listener is set. A click hides the keyboard and launches the
 * activation coroutine in the ViewModel's scope, and its outcome reaches the screen only through
 * those observers. Authentication failures are tracked and shown in a dialog.
 */
package com.pelvanix.bkwhomeenergy.scene.serialnoactivation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import app.base.ThemedActivity
import app.core.AnalyticsTracker
import app.core.ApiException
import app.extensions.observeNonNull
import app.databinding.AbstractSerialNoBinding
import app.serialno.ActivateSerialNumberCoroutine
import app.serialno.LoadingStateObserver
import app.serialno.SerialNoActivationViewModel
import app.serialno.SerialNumberResultHandler
import app.serialno.SolarLogsWithoutPvHandler
import ch.bkw.homeenergy.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class SerialNoActivationActivity : ThemedActivity<SerialNoActivationViewModel>() {
    @Inject
    lateinit var firebaseUtil: AnalyticsTracker
    /**
     * Assigned in onCreate by setContentView; being lateinit, any access before that throws.
     */
    lateinit var binder: AbstractSerialNoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder = DataBindingUtil.setContentView<AbstractSerialNoBinding>(this, R.layout.activity_serial_no_activation)
        binder.viewModel = viewModel

        // With a lifecycle owner set, the layout's LiveData bindings to viewModel update on their
        // own while the activity is started.
        binder.setLifecycleOwner(this)
        setSupportActionBar(binder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // set activateButton disabled state (!)
        val activateButton : Button = binder.activateButton
        // The field starts empty, so the button starts disabled and dimmed until the watcher
        // below sees text.
        activateButton.isEnabled = false
        activateButton.alpha = 0.8F

        // set hint text
        val serialNoEditText : EditText = binder.editTextSerialNo
        // The hint shows the value stored under the Slid preference and falls back to no hint when
        // nothing is stored.
        serialNoEditText.hint = ksPrefs.get("Slid", "")

        serialNoEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // This watcher runs before the trimmed-text watcher added below, since watchers
                // fire in order of addition. It only toggles clickability and opacity, so any
                // non-empty text, even a single space, gives alpha 1.
                if (editable == null || editable.isEmpty()) {
                    val activateBtn : Button = findViewById<Button>(R.id.button_activate)!!
                    activateBtn.isClickable = false
                    activateBtn.alpha = 0.8F
                }else{
                    val activateBtn : Button = findViewById<Button>(R.id.button_activate)!!
                    activateBtn.isClickable = true
                    activateBtn.alpha = 1F
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

        })

        // All three observers are registered before any click can launch activation, so the
        // coroutine's result, loading and without-PV updates each reach a handler bound to this
        // activity.
        viewModel.serialNoResultState.observeNonNull(this, SerialNumberResultHandler(this))
        viewModel.loadingState.observe(this, LoadingStateObserver(this))
        viewModel.withoutPvFlagState.observeNonNull(this, SolarLogsWithoutPvHandler(this))

        /**
         * Enables the activate button only while the trimmed input is not empty
         */
        binder.editTextSerialNo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace is trimmed first, so "  " leaves the button disabled while "A1 "
                // enables it.
                binder.activateButton.isEnabled = !s?.toString()?.trim().isNullOrEmpty()
            }
        })

        /**
         * Activate button
         * hides the keyboard and activates the entered serial number
         */
        binder.activateButton.setOnClickListener {
            hideSoftKeyboard()
            // The text is read at click time and passed on untrimmed.
            val inputSerial = binder.editTextSerialNo.text.toString()
            // viewModelScope ties the coroutine to the ViewModel rather than the activity, so a
            // rotation does not cancel it, but clearing the ViewModel does. The trailing ()
            // invokes the constructed object.
            viewModel.viewModelScope.launch(
                block = { ActivateSerialNumberCoroutine(
                    viewModel = viewModel,
                    serialNumber = inputSerial,
                )() }

            )
        }
    }

    /**
     * Records a failed SERIAL_CHANGE event before showing the message. When the exception has no
     * message, the fixed German fallback text is shown instead.
     */
    override fun onAuthFailed(failure: ApiException) {
        firebaseUtil.trackEvent("SERIAL_CHANGE", false)
        val message = failure.message ?: "Keine Daten für diese Auswahl"
        AlertDialog.Builder(this).setMessage(message).create().show()
    }


    override fun onResume() {
        super.onResume()
        firebaseUtil.trackScreen("serial")
    }

    private fun hideSoftKeyboard() {
        // Does nothing when no view has focus or the service is not an InputMethodManager.
        currentFocus?.let { view ->
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let {
                it.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, and the result of super is still returned for every item,
        // home included.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SerialNoActivationActivity::class.java)
    }
}
