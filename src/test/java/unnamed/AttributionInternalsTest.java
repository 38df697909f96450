/*
 * Checks, under Robolectric, that TrackerRegistry sums events across keys and ignores a null
 * batch, that RegisterCloseRequest stops sending the stored link click id once a request has
 * succeeded, and that TooltipHelper picks the view's own tooltip or a long-click popup by SDK
 * level. The link click id is kept in SharedPrefsHelper's preferences for the application, so it
 * carries from the first request to the second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Attribution and tracking internals in unnamed/ (and the tooltip helper), under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AttributionInternalsTest {

    public final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void trackerRegistryCountsEventsAcrossKeys() {
        TrackerRegistry registry = new TrackerRegistry();
        TrackerKey opens = new TrackerKey("opens");
        registry.addEvent(opens, new Event("open"));
        EventBatch batch = new EventBatch();
        batch.add(opens, new Event("open"));
        batch.add(new TrackerKey("clicks"), new Event("click"));
        registry.addAll(batch);
        // A null batch must add nothing: the total below counts only the one direct event plus the
        // two batched ones, 1 + 2 = 3, and opens holds 2 because it got one event each way.
        registry.addAll(null);
        assertEquals(3, registry.getTotalCount());
        assertEquals(2, registry.getTracker(opens).getEventCount());
        assertEquals(2, registry.getKeys().size());
        assertNull(registry.getTracker(new TrackerKey("none")));
    }

    @Test
    public void registerCloseRequestSendsTheLinkClickIdOnlyUntilItSucceeds() throws JSONException {
        SharedPrefsHelper.getInstance(app).setLinkClickId("lc-1");
        RegisterCloseRequest first = new RegisterCloseRequest(app);
        JSONObject post = first.getPost();
        assertEquals("lc-1", post.getString("link_click_id"));
        assertEquals("bnc_no_value", post.getString("session_id"));
        assertEquals("bnc_no_value", post.getString("identity_id"));

        // Success on the first request clears the stored id, so a request built afterwards has no
        // link_click_id key at all.
        first.onRequestSucceeded(null, null);
        assertFalse(new RegisterCloseRequest(app).getPost().has("link_click_id"));
    }

    @Test
    public void tooltipHelperUsesTheViewTooltipFrom26AndThePopupBefore() {
        View view = new View(app);
        TooltipHelper.setTooltip(view, "Help");
        assertEquals("Help", view.getTooltipText());

        int sdk = Build.VERSION.SDK_INT;
        // Setting SDK_INT to 25 drives the helper down the pre-26 branch; the finally block
        // restores the real value so later tests see the true level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            View old = new View(app);
            TooltipHelper.setTooltip(old, "Help");
            assertNull(old.getTooltipText());
            assertTrue(old.hasOnLongClickListeners());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
