/*
 * Inflates the common load-row layout through DataBindingUtil and checks the binding that comes
 * back. It expects the generated implementation class with its bound views, and a root view that
 * maps back to the same binding. Both cases are covered: inflated detached and attached to a
 * parent.
 */
package androidx.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;


import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.binding.RvCommonLoadBinding;
import com.ruffian.android.library.common.binding.RvCommonLoadBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingUtilTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatesThroughTheAppMapperChainAndFindsTheBoundViews() {
        // A null parent with attach false returns the root unattached. The non-empty text shows
        // the layout's content was applied.
        RvCommonLoadBinding binding = DataBindingUtil.inflate(inflater, R.layout.rv_common_load, null, false);
        assertTrue(binding instanceof RvCommonLoadBindingImpl);
        assertNotNull(binding.loadingProgress);
        assertTrue(binding.textView.getText().length() > 0);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void attachedToAParentTheAddedRootIsBound() {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // With attach true the root becomes the parent's first child. bind on a root that is
        // already bound must return the existing binding, not a new one.
        RvCommonLoadBinding binding = DataBindingUtil.inflate(inflater, R.layout.rv_common_load, parent, true);
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
