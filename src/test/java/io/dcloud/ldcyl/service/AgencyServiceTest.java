/*
 * Opens the service tab of MainActivity and taps classes in its grid. For each class it checks the
 * provider list that SelectAgencyServiceActivity loads, then checks one provider's profile and a
 * search with no hit. This class does not override seed(), so the names and counts come from the
 * seed that AppTest supplies. showServiceTab must run before openClass, because openClass reads
 * the main field that showServiceTab sets.
 */
package io.dcloud.ldcyl.service;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.EnterpriseFeaturesActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.SelectAgencyServiceActivity;

/** Agency services by class, their providers, a provider's profile. */
public class AgencyServiceTest extends AppTest {

    /**
     * Set by showServiceTab and null until then.
     */
    private MainActivity main;

    /** Taps the class at that grid position on the service tab; answers the provider list, loaded. */
    private SelectAgencyServiceActivity openClass(int position, String name, int providers) {
        GridView grid = main.findViewById(R.id.activity_agency_service_noGV);
        // The position doubles as the item id, and the clicked view is the grid's child at that
        // position.
        grid.performItemClick(grid.getChildAt(position), position, position);
        SelectAgencyServiceActivity select = next(main, SelectAgencyServiceActivity.class);
        assertEquals(name, ((TextView) select.findViewById(R.id.tvTitle)).getText().toString());
        awaitCount(select, providers);
        return select;
    }

    /**
     * After the row count matches, it advances 100 ms more before returning the list.
     */
    private static RecyclerView awaitCount(SelectAgencyServiceActivity select, int count) {
        RecyclerView rv = select.findViewById(R.id.recycler_view);
        await(() -> rv.getAdapter().getItemCount() == count);
        advance(Duration.ofMillis(100));
        return rv;
    }

    private void showServiceTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_service).performClick();
        advance(Duration.ofMillis(100));
    }

    @Test
    public void classProvidersAndProfile() {
        showServiceTab();
        SelectAgencyServiceActivity select = openClass(1, "金融服务", 2);
        RecyclerView rv = select.findViewById(R.id.recycler_view);
        // Provider 0 opens its profile, which must show the company name in the title and the
        // base-info field, and two products.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        EnterpriseFeaturesActivity profile = next(select, EnterpriseFeaturesActivity.class);
        assertEquals("示例电子科技有限公司", ((TextView) profile.findViewById(R.id.tvTitle)).getText().toString());
        TextView name = profile.findViewById(R.id.fragment_e_f_base_info_tv_title);
        await(() -> name.getText().length() > 0);
        assertEquals("示例电子科技有限公司", name.getText().toString());
        GridView products = profile.findViewById(R.id.fragment_e_f_enterprise_product_gv);
        await(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2);
    }

    @Test
    public void classFilterAndSearchWithoutHit() {
        showServiceTab();
        // Class 0 lists all three providers. The second openClass starts again from the same main
        // screen.
        openClass(0, "全部服务", 3);
        SelectAgencyServiceActivity select = openClass(2, "人力社保", 1);
        View none = select.findViewById(R.id.iv_null);
        assertEquals(View.GONE, none.getVisibility());

        EditText search = select.findViewById(R.id.et_search);
        search.setText("没有这家");
        pressKey(search);
        // A term that matches no provider shows the empty marker and leaves zero rows and zero
        // child views.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, awaitCount(select, 0).getChildCount());
    }
}
