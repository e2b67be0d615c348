/*
 * Drives the map screens against StubServer, with the device location given by the system property
 * baidu.location. MapSearchActivity is checked three ways: with a tapped point that gets its
 * address by lookup, with a tapped POI, and with a point tapped after a POI whose lookup fails. It
 * also sends a search on to GroundSearchActivity and feeds that screen's result back by hand.
 * MapViewActivity is checked to show its address read-only. The window helper finds the info
 * window as a Button among the map view's children.
 */
package com.dalrerix.yoclubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.dalrerix.yoclubs.server.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
        // Set once for the whole class as latitude then longitude, and cleared by noLocation after
        // the last test.
        System.setProperty("baidu.location", "39.99,116.40");  // near 国家体育场 and 奥体中心体育场 of the place list
    }

    @AfterClass
    public static void noLocation() {
        System.clearProperty("baidu.location");
    }

    /** The info window that the map shows, or null. */
    static Button window(View map) {
        // Scans from the last child back to the first, so the most recently added Button wins;
        // returns null when the map has none.
        for (int i = ((android.view.ViewGroup) map).getChildCount() - 1; i >= 0; i--) {
            View v = ((android.view.ViewGroup) map).getChildAt(i);
            if (v instanceof Button) return (Button) v;
        }
        return null;
    }

    static Intent pick(String addr) {
        // A fixed point (lon 116.5, lat 39.9) whose address goes under the extra "addr", which the
        // screens show in the window.
        return new Intent().putExtra("lon", 116.5).putExtra("lat", 39.9).putExtra("addr", addr);
    }

    @Test
    public void mapSearchReturnsTheTappedPointOrPoi() {
        MapSearchActivity map = TestScreens.open(MapSearchActivity.class,
                new Intent().putExtra("lon", 116.4040).putExtra("lat", 39.9995).putExtra("addr", "Old Field"));
        assertEquals("Old Field", window(map.mapView).getText().toString());
        // the map has moved to my location (39.99, 116.40); the tap is straight above its centre
        float x = map.mapView.getWidth() / 2f, y = map.mapView.getHeight() / 8f;
        // The touch sits in the centre column at one eighth of the height, 3/8 of the height above
        // the centre. So the result has lon exactly 116.40 and a lat above 39.99, as checked
        // further down.
        long t = android.os.SystemClock.uptimeMillis();
        // DOWN and then UP 10 ms later at the same point is delivered as a tap.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The window shows the loading text at once; waitFor then runs the looper until the
        // address lookup replaces it.
        assertEquals("加载地址...", window(map.mapView).getText().toString());
        TestScreens.waitFor(() -> !"加载地址...".contentEquals(window(map.mapView).getText()));
        assertEquals("北京市朝阳区国家体育场南路1号", window(map.mapView).getText().toString());
        // Clicking the window ends the screen with RESULT_OK and the chosen point in the result
        // intent.
        window(map.mapView).performClick();
        ShadowActivity shadow = Shadows.shadowOf(map);
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(116.40, shadow.getResultIntent().getDoubleExtra("lon", 0), 1e-9);
        assertTrue(shadow.getResultIntent().getDoubleExtra("lat", 0) > 39.99);
        assertEquals("北京市朝阳区国家体育场南路1号", shadow.getResultIntent().getStringExtra("address"));
        assertFalse(shadow.getResultIntent().hasExtra("poi"));

        MapSearchActivity poi = TestScreens.open(MapSearchActivity.class, pick("Old Field"));
        // POI clicks are called directly. The POI's name becomes both the poi and the address
        // extras, and its coordinates become lon and lat.
        poi.onMapPoiClick(new MapPoi("朝阳公园", new LatLng(39.946138, 116.484161)));
        window(poi.mapView).performClick();
        Intent result = Shadows.shadowOf(poi).getResultIntent();
        assertEquals("朝阳公园", result.getStringExtra("poi"));
        assertEquals("朝阳公园", result.getStringExtra("address"));
        assertEquals(116.484161, result.getDoubleExtra("lon", 0), 1e-9);

        // a plain point after a POI, where no address is known, returns neither the POI nor an address
        MapSearchActivity later = TestScreens.open(MapSearchActivity.class, pick("Old Field"));
        later.onMapPoiClick(new MapPoi("朝阳公园", new LatLng(39.946138, 116.484161)));
        // The lookup for this point ends with "加载失败", so the result keeps only the coordinates and
        // drops the POI chosen before.
        later.onMapClick(new LatLng(30.0, 100.0));
        TestScreens.waitFor(() -> "加载失败".contentEquals(window(later.mapView).getText()));
        window(later.mapView).performClick();
        result = Shadows.shadowOf(later).getResultIntent();
        assertEquals(100.0, result.getDoubleExtra("lon", 0), 1e-9);
        assertFalse(result.hasExtra("poi"));
        assertFalse(result.hasExtra("address"));
    }

    @Test
    public void groundSearchListsNearbyPlacesAndSearchesAgain() throws Exception {
        // Signing in comes first because MainActivity's nearby search, whose result
        // GroundSearchActivity lists, is started when that screen opens.
        TestScreens.signIn("13120000061", "secret1");
        TestScreens.open(MainActivity.class, null);  // starts the nearby search whose result is kept
        TestScreens.waitFor(() -> TestScreens.app().getLocationHelper().getPoiResult() != null);
        MapSearchActivity map = TestScreens.open(MapSearchActivity.class, new Intent());
        ((android.view.ViewGroup) map.mapView.getParent()).getChildAt(1).performClick();  // 搜索
        // The search screen is started for a result. Building it by hand from that intent lets its
        // result be passed back later with receiveResult.
        Intent started = Shadows.shadowOf(map).getNextStartedActivityForResult().intent;
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        ActivityController<GroundSearchActivity> screen = Robolectric.buildActivity(GroundSearchActivity.class, started).setup();
        GroundSearchActivity ground = screen.get();
        ListView list = ground.findViewById(R.id.result_list);
        java.util.List<com.baidu.mapapi.search.core.PoiInfo> kept = TestScreens.app().getLocationHelper().getPoiResult().getAllPoi();
        assertFalse(kept.isEmpty());
        assertEquals(kept.size(), list.getAdapter().getCount());  // the kept nearby places, in their order
        // Row i must show the name of kept place i.
        for (int i = 0; i < kept.size(); i++) assertEquals(kept.get(i).name, name(list, i));

        SearchView box = ground.findViewById(R.id.searchView);
        // Submitting a query that matches nothing empties the list and shows the empty view; the
        // next query matches exactly one place.
        box.setQuery("无此地", true);  // no place has this name
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, ground.findViewById(R.id.emptyView).getVisibility());
        box.setQuery("国家", true);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, ground.findViewById(R.id.emptyView).getVisibility());
        // Clicking the only row finishes the search screen with its result.
        list.performItemClick(null, 0, 0);
        assertTrue(ground.isFinishing());

        // Hands the search screen's result code and intent to the map screen as if the system had
        // delivered them. The map screen then finishes with that place's poi, address and lat.
        Shadows.shadowOf(map).receiveResult(started, Shadows.shadowOf(ground).getResultCode(),
                Shadows.shadowOf(ground).getResultIntent());
        assertTrue(map.isFinishing());
        Intent result = Shadows.shadowOf(map).getResultIntent();
        assertEquals("国家体育场", result.getStringExtra("poi"));
        assertEquals("北京市朝阳区国家体育场南路1号", result.getStringExtra("address"));
        assertEquals(39.999326, result.getDoubleExtra("lat", 0), 1e-9);
        screen.pause().stop().destroy();  // leaving the screen stops its location updates
        // The client is read by reflection from the field locationClient and must no longer be
        // started after destroy.
        assertFalse(((LocationClient) ReflectionHelpers.getField(ground, "locationClient")).isStarted());
    }

    static String name(ListView list, int row) {
        // Builds the row's view straight from the adapter, so no layout of the list is needed.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.poi_name)).getText().toString();
    }

    @Test
    public void mapViewShowsTheAddressReadOnly() {
        MapViewActivity view = TestScreens.open(MapViewActivity.class, pick("Club Ground"));
        Button window = window(view.mapView);
        assertEquals("Club Ground", window.getText().toString());
        // Read-only: the window has no click listener, so it cannot return a result.
        assertFalse(window.hasOnClickListeners());
        // Without an addr extra the window shows "自定义位置".
        assertEquals("自定义位置", window(TestScreens.open(MapViewActivity.class,
                new Intent().putExtra("lon", 116.5).putExtra("lat", 39.9)).mapView).getText().toString());
    }
}
