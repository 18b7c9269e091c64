/*
 * Base fragment that inflates the data-binding layout given by layoutId and exposes the view model
 * resolved from its first type argument to that layout. It routes the view model's errors to
 * FailureObserver and tracks whether it is resumed. Subclasses get hooks that run after binding,
 * after stop and on auth failure. observeAuthState forces a token refresh through the host
 * AuthActivity's state manager and service and reports the result to TokenRefreshCallback.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.core.ApiException
import dagger.android.support.DaggerFragment
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseFragment<VM : DatePickerViewModel, B : ViewDataBinding> : DaggerFragment() {
    abstract val layoutId: Int

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: B

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Created on first use, which onCreateView triggers, so injection must already have set
     * viewModelFactory; the store is this fragment's own, so the instance is not shared with the
     * activity or with other fragments.
     */
    open val viewModel: VM by lazy {
        // the view model class is the first type argument of the concrete subclass
        @Suppress("UNCHECKED_CAST")
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        ViewModelProvider(viewModelStore, viewModelFactory).get(viewModelClass)
    }

    @JvmField
    var resumed: Boolean = false


    open fun onBindingReady() {

    }

    open fun onAuthFailed(failure: ApiException) {
    }

    open fun onStopped() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed on the activity so that it outlives each view; ViewModelObserver receives every
        // new view lifecycle owner.
        viewLifecycleOwnerLiveData.observe(requireActivity(), ViewModelObserver(this))
        // Tied to the view lifecycle, so error callbacks stop once the view is destroyed.
        viewModel.error.observe(viewLifecycleOwner, FailureObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // With the view lifecycle as owner, LiveData bindings stop updating once the view is
        // destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // binds the view model to the layout variable with id 6
        binding.setVariable(6, viewModel)
        // Subclasses see a bound layout with the view model already set, before the view is
        // attached.
        onBindingReady()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        onStopped()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    companion object {
        @JvmStatic
        fun observeAuthState(fragment: BaseFragment<*, *>) {
            val activity = fragment.activity
            // Does nothing when the fragment is detached or hosted by another activity type; the
            // host must have called initAuthService, or reading authService throws.
            if (activity != null && activity is AuthActivity<*>) {
                val stateManager = activity.authStateManager
                val authService = activity.authService
                // the API refused the token: refresh it even if it has not expired yet, or the
                // same token comes back and the reload meets the same 401
                stateManager.getCurrent().needsTokenRefresh = true
                stateManager.getCurrent()
                        .performActionWithFreshTokens(authService, TokenRefreshCallback(fragment))
            }
        }
    }
}
