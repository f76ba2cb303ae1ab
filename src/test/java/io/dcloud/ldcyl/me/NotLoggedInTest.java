/*
 * Without a login, taps each Me-tab row that needs one and checks that a toast follows every tap
 * and that nothing is started.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;

/** The Me tab's rows that need a login say so and open nothing. */
public class NotLoggedInTest extends MeTest {

    @Test
    public void meTabRowsAskForLogin() {
        MainActivity main = meTab();
        for (int row : new int[]{R.id.fragment_my_tab_cl_my_order, R.id.fragment_my_tab_cl_my_baoming,
                R.id.fragment_my_tab_cl_my_baoxiu, R.id.fragment_my_tab_cl_my_fabu, R.id.fragment_my_tab_cl_my_collect}) {
            // Counting toasts around each tap, rather than matching text, covers rows that use
            // either of the two wordings below, with and without the full-width ！.
            int before = ShadowToast.shownToastCount();
            tapMe(main, row);
            assertTrue(ShadowToast.shownToastCount() > before);
        }
        assertTrue(ShadowToast.showedToast("请先登录！"));
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertNull(started(main));
    }
}
