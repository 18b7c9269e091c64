/*
 * Inflates the splash layout through DataBindingUtil and checks that the binding mapper returns
 * the app's RetryBindingImpl for it. The layout is inflated under AppTheme, without a parent.
 */
package app.resource.ids;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.RetryBindingImpl;
import ch.bkw.homeenergy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {
    @Test
    public void splashLayoutInflatesToTheAppsOwnBinding() {
        // Inflated under AppTheme so that theme attributes in the layout resolve as they do in the
        // app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_splash, null, false);
        assertTrue(binding instanceof RetryBindingImpl);
    }
}
