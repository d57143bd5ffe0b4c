/*
 * Covers MultiRoleHolder's view roles and the static tint-mode parser in DrawableFixes. One role
 * loads an image tint from a theme style onto an ImageView and can later reapply a TintInfo
 * target. Another reads and sets a view's content sensitivity, finding the view by id in the
 * activity held in payload. Content sensitivity depends on SDK_INT, so restoreSdk resets it to 35
 * after each test.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import tint.TintInfo;

import ui.DrawableFixes;

@RunWith(RobolectricTestRunner.class)
public class ViewRolesTest {
    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void loadsAndAppliesImageTint() {
        // The theme wrapper lets testImageStyle resolve through TestTheme. A bare application
        // context would not carry that style.
        ImageView view = new ImageView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestTheme));
        MultiRoleHolder holder = new MultiRoleHolder(view);

        // Reads the drawable, tint list and tint mode from the style the attribute points to, and
        // sets them on the view.
        holder.loadImageTint(R.attr.testImageStyle);

        assertEquals(0xff2060c0, ((ColorDrawable) view.getDrawable()).getColor());
        assertEquals(0xffd02020, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.MULTIPLY, view.getImageTintMode());

        ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}, {}},
                new int[]{0xff00a000, 0xff808080});
        // Setting target directly replaces the loaded tint. applyImageTint then applies this list
        // and mode to the drawable.
        holder.target = new TintInfo(tint, PorterDuff.Mode.SRC_ATOP);
        holder.applyImageTint();

        // The filter takes the color for the view's current state. A new ImageView is enabled, so
        // the state_enabled entry wins and gives 0xff00a000 rather than the grey fallback.
        assertEquals(new PorterDuffColorFilter(0xff00a000, PorterDuff.Mode.SRC_ATOP), view.getDrawable().getColorFilter());
    }

    @Test
    public void contentSensitivityOfAViewById() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        view.setId(42);
        activity.setContentView(view);
        // The int is a view id, and payload is the activity searched for that id. Id 43 matches no
        // view.
        MultiRoleHolder holder = new MultiRoleHolder(42);
        holder.payload = activity;
        MultiRoleHolder missing = new MultiRoleHolder(43);
        missing.payload = activity;

        holder.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);

        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, holder.getContentSensitivity());
        assertEquals("FlutterView with ID 43not found",
                assertThrows(IllegalArgumentException.class, missing::getContentSensitivity).getMessage());
        assertThrows(IllegalArgumentException.class, () -> missing.setContentSensitivity(1));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 34);
        // At SDK 34, get reports 2, which is View.CONTENT_SENSITIVITY_NOT_SENSITIVE, and set
        // throws IllegalStateException.
        assertEquals(2, holder.getContentSensitivity());
        assertThrows(IllegalStateException.class, () -> holder.setContentSensitivity(1));
    }

    @Test
    public void parsesTintModes() {
        // values and modes pair by index: 3 maps to SRC_OVER, 5 to SRC_IN, 9 to SRC_ATOP, 14 to
        // MULTIPLY, 15 to SCREEN and 16 to ADD. The null default is never returned for these.
        int[] values = {3, 5, 9, 14, 15, 16};
        PorterDuff.Mode[] modes = {PorterDuff.Mode.SRC_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.SRC_ATOP,
                PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.ADD};
        for (int i = 0; i < values.length; i++) {
            assertEquals(modes[i], DrawableFixes.parseTintMode(values[i], null));
        }
        // 4 has no mapping, so the given default comes back unchanged.
        assertEquals(PorterDuff.Mode.DARKEN, DrawableFixes.parseTintMode(4, PorterDuff.Mode.DARKEN));
    }
}
