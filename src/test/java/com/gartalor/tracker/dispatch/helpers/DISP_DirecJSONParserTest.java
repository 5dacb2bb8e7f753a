package com.gartalor.tracker.dispatch.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gartalor.tracker.dispatch.interfaces.DISP_RouteDrawerIL;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A Directions reply becomes the route the job map draws, with its distance and time. */
@RunWith(RobolectricTestRunner.class)
public class DISP_DirecJSONParserTest {

    // Two steps; the first one's polyline is the worked example of Google's format.
    private static final String REPLY = "{\"status\":\"OK\",\"routes\":[{\"legs\":[{"
            + "\"distance\":{\"text\":\"5.2 km\",\"value\":5210},"
            + "\"duration\":{\"text\":\"9 mins\",\"value\":540},"
            + "\"steps\":[{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}},"
            + "{\"polyline\":{\"points\":\"_p~iF~ps|U\"}}]}]}]}";

    private final DISP_DirecJSONParser parser = new DISP_DirecJSONParser();

    @Test
    public void decodesEveryStepOfTheRouteInOrder() throws Exception {
        JSONObject reply = new JSONObject(REPLY);
        List<LatLng> points = parser.parse(reply);
        assertEquals(4, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.2, points.get(0).longitude, 1e-9);
        assertEquals(43.252, points.get(2).latitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
        assertEquals(38.5, points.get(3).latitude, 1e-9);
        assertArrayEquals(new String[]{"5.2 km", "9 mins"}, parser.getDistanceTime(reply));
    }

    @Test
    public void aReplyWithoutRouteGivesNoPoints() throws Exception {
        JSONObject reply = new JSONObject("{\"status\":\"ZERO_RESULTS\",\"routes\":[]}");
        assertTrue(parser.parse(reply).isEmpty());
        assertNull(parser.getDistanceTime(reply));
    }

    @Test
    public void routeDrawerFetchesTheUrlAndHandsTheRouteBackWithTheJob() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = REPLY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            final Object[] got = new Object[5];
            DISP_RouteDrawer drawer = new DISP_RouteDrawer();
            drawer.setListener(new DISP_RouteDrawerIL() {
                @Override
                public void onDrawRTPostExecute(PolylineOptions line, String distance, String time,
                                                String jobType, String jobId) {
                    got[0] = line; got[1] = distance; got[2] = time; got[3] = jobType; got[4] = jobId;
                }
            });
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/directions/json";
            drawer.execute(url, "2", "7").get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(4, ((PolylineOptions) got[0]).getPoints().size());
            assertArrayEquals(new Object[]{"5.2 km", "9 mins", "2", "7"},
                    new Object[]{got[1], got[2], got[3], got[4]});
        } finally {
            server.stop(0);
        }
    }
}
