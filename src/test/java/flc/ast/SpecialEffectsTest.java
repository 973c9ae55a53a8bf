/*
 * Builds SpecialEffectsActivity under Robolectric with a small red picture, then taps effect item
 * 3 twice: once while UserSysEventStandIn reports unpaid, when neither the GPU filter nor the
 * adapter's selection may change, and once after it reports paid, when item 3 becomes selected and
 * a GPUImageSketchFilter replaces the earlier filter. The paid flag is set through a static call,
 * so the @After method clears it for later tests.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ConfigurationInfo;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import flc.ast.activity.SpecialEffectsActivity;
import flc.ast.adapter.SpecialEffectsAdapter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import stark.common.basic.event.usersys.UserSysEventStandIn;

@RunWith(RobolectricTestRunner.class)
public class SpecialEffectsTest {

    @After
    public void unpaid() {
        // Runs after every test, even one that fails midway, so a paid flag left by this test
        // cannot reach the next test.
        UserSysEventStandIn.setPaidForTest(false);
    }

    @Test
    public void paidEffectIsAppliedOnlyAfterPayment() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so 0x20000 reports OpenGL
        // ES 2.0; GPUImage needs ES 2.0, and Robolectric's default device configuration would not
        // report it.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles2);
        // sFilePath is static and is set before buildActivity, so the value is already in place
        // when setup() runs onCreate.
        SpecialEffectsActivity.sFilePath = TestSupport.writePicture(new File(app.getCacheDir(), "fx"), "p.png", Color.RED, 60, 40);

        SpecialEffectsActivity activity = Robolectric.buildActivity(SpecialEffectsActivity.class).setup().visible().get();
        // idleUntil runs the main looper for up to 15 s, until ivImage shows a drawable, before
        // the effect list is touched.
        assertTrue(TestSupport.idleUntil(() -> activity.mDataBinding.ivImage.getDrawable() != null));
        SpecialEffectsAdapter adapter = (SpecialEffectsAdapter) activity.mDataBinding.recyclerView.getAdapter();
        // Position 3 must exist for the taps below.
        assertTrue(adapter.getItemCount() > 3);
        GPUImageView gpu = activity.mDataBinding.gpuImageView;
        // Kept so the assertions can compare by identity whether a tap installed a new filter.
        GPUImageFilter before = gpu.getFilter();

        // Unpaid tap: the same filter object must remain and the selection must stay at 0.
        TestSupport.tapItem(activity.mDataBinding.recyclerView, 3, 0);
        assertSame(before, gpu.getFilter());
        assertEquals(0, adapter.selectedPosition);

        UserSysEventStandIn.setPaidForTest(true);
        // TestSupport.tap first lets the click guard's 500 ms pass, so this second tap on the same
        // item is not dropped.
        TestSupport.tapItem(activity.mDataBinding.recyclerView, 3, 0);
        assertEquals(3, adapter.selectedPosition);
        assertNotSame(before, gpu.getFilter());
        assertTrue(gpu.getFilter() instanceof GPUImageSketchFilter);
    }
}
