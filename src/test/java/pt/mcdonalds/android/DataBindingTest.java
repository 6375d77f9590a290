/*
 * Inflates one layout through DataBindingUtil under the app theme and checks the binding it
 * returns. Its root is the view flipper, and the binding can be found again from that root.
 * Included layouts sit at fixed flipper positions. The content view stub inflates only when asked,
 * and after that it reports its view.
 */
package pt.mcdonalds.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.ContentStateBindingImpl;
import pt.mcdonalds.R;

/** The data binding runtime replacement binds a layout with includes and a view stub through the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatesIncludesAndViewStub() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ContentStateBindingImpl binding = (ContentStateBindingImpl) DataBindingUtil.inflate(
                inflater, R.layout.fragment_common_error_handler, null, false);

        assertSame(binding.viewFlipper, binding.getRoot());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // the includes are bound in the flipper's order: loading first, then the three error states
        assertSame(binding.loadingBinding.getRoot(), binding.viewFlipper.getChildAt(0));
        // Only even positions are checked here; the children at 1 and 3 are not looked at.
        assertSame(binding.networkErrorBinding.getRoot(), binding.viewFlipper.getChildAt(2));
        assertSame(binding.noDataErrorBinding.getRoot(), binding.viewFlipper.getChildAt(4));

        assertFalse(binding.contentStub.isInflated());
        // The stub has to be given a layout resource before inflate can run.
        binding.contentStub.getViewStub().setLayoutResource(R.layout.common_loading);
        View content = binding.contentStub.getViewStub().inflate();
        // After inflating, the binding's stub proxy reports itself inflated and returns the new
        // view as its root.
        assertTrue(binding.contentStub.isInflated());
        assertSame(content, binding.contentStub.getRoot());
    }
}
