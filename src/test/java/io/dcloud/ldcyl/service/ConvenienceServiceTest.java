/*
 * Opens the convenience tab of MainActivity and follows its organisation list into
 * ServiceInfoActivity and then StoreMapActivity. Along the way it checks the dial intents, the map
 * centre, and the navigation dialog with and without a map package installed. A second test
 * filters by the class list, then searches. showTab must run first, because every helper reads the
 * tab view it stores. This class does not override seed(), so the two organisations and three
 * classes come from the seed that AppTest supplies.
 */
package io.dcloud.ldcyl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.ServiceInfoActivity;
import io.dcloud.ldcyl.activity.StoreMapActivity;

/** Convenience service organisations, their detail, the store map, navigation and calls. */
public class ConvenienceServiceTest extends AppTest {

    private MainActivity main;
    /**
     * Root view of the fragment tagged "tab2", looked up after the convenience button is clicked.
     */
    private View tab;

    /**
     * Awaits the given row count, advances 100 ms, then returns the list.
     */
    private RecyclerView orgs(int count) {
        RecyclerView rv = tab.findViewById(R.id.activity_major_project_rvList);
        await(() -> rv.getAdapter().getItemCount() == count);
        advance(Duration.ofMillis(100));
        return rv;
    }

    /**
     * Reads text under any root view, here an activity's decor view or a list row.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void showTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_convenience).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
    }

    @Test
    public void organisationDetailMapAndCalls() {
        showTab();
        // The hotline button starts an ACTION_DIAL intent with a fixed tel: number, so nothing is
        // dialled without the user.
        tab.findViewById(R.id.fragment_convenience_people_iv_call_bianming).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678901", dial.getDataString());

        orgs(2).findViewHolderForAdapterPosition(0).itemView.performClick();
        ServiceInfoActivity info = next(main, ServiceInfoActivity.class);
        View root = info.getWindow().getDecorView();
        await(() -> text(root, R.id.activity_service_info_tv_entName).length() > 0);
        assertEquals("示例家政服务中心", text(root, R.id.activity_service_info_tv_entName));
        // The provide line is the entName set into a fixed sentence.
        assertEquals("本商品(服务)由示例家政服务中心提供", text(root, R.id.activity_service_info_tv_provide));
        info.findViewById(R.id.activity_service_info_tv_call_phone).performClick();
        assertEquals("tel:13600000000", shadowOf(info).getNextStartedActivity().getDataString());
        advance(Duration.ofMillis(10)); // the bound clicks are debounced until the looper runs

        info.findViewById(R.id.activity_service_info_tv_address).performClick();
        StoreMapActivity map = next(info, StoreMapActivity.class);
        assertEquals("示例家政服务中心", text(map.getWindow().getDecorView(), R.id.activity_store_map_tv_store_name));
        assertEquals("示例市人民路10号", text(map.getWindow().getDecorView(), R.id.activity_store_map_tv_address));
        MapView mapView = map.findViewById(R.id.activity_store_map_map_view);
        // The centre is read from the map's private mapStatus field and must equal the store's
        // latitude of 29.36 and longitude of 113.12, within 1e-9.
        MapStatus centre = (MapStatus) field(mapView.getMap(), "mapStatus");
        assertEquals(29.36, centre.target.latitude, 1e-9);
        assertEquals(113.12, centre.target.longitude, 1e-9);

        // no map app installed: the dialog says so and closes
        map.findViewById(R.id.view_map_market_tv_goto).performClick();
        // With no map package installed, the goto link ends in this toast and a dialog that is no
        // longer showing.
        advance(Duration.ofMillis(10));
        assertEquals("手机没有安装地图软件，请去应用市场安装。", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // with Gaode installed only Gaode is offered, and it gets the route to the store
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing just this one package leaves only its entry visible, while the other two
        // navigation entries stay GONE.
        shadowOf(map.getPackageManager()).installPackage(gaode);
        map.findViewById(R.id.view_map_market_tv_goto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_baidu_nav).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_gaode_nav).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_tengxun_nav).getVisibility());
        dialog.findViewById(R.id.tv_nav_dialog_sure).performClick();
        String route = shadowOf(map).getNextStartedActivity().getDataString();
        // The route must use the amapuri route-plan form, with the store's latitude, longitude and
        // name as its destination; the message argument prints the route if the check fails.
        assertTrue(route, route.startsWith("amapuri://route/plan?") && route.contains("&dlat=29.36&dlon=113.12&dname=示例家政服务中心"));
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void classFilterAndSearchWithoutHit() {
        showTab();
        orgs(2);
        ListView classes = tab.findViewById(R.id.fragment_convenience_people_lv);
        await(() -> classes.getAdapter() != null);
        advance(Duration.ofMillis(100));
        // Three class entries are expected, and item 2 narrows the list to one organisation.
        assertEquals(3, classes.getAdapter().getCount());
        // The position is passed both as the position and as the id.
        classes.performItemClick(classes.getChildAt(2), 2, 2);
        RecyclerView rv = orgs(1);
        assertEquals("示例家电维修部", text(rv.getChildAt(0), R.id.adapter_bianming_tv_name));
        View none = tab.findViewById(R.id.fragment_covenience_people_iv_none);
        assertEquals(View.GONE, none.getVisibility());

        EditText search = tab.findViewById(R.id.etSearch);
        search.setText("家政");
        pressKey(search);
        // With class 2 still selected, searching 家政 yields no row and shows the none marker.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
