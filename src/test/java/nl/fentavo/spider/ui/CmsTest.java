/*
 * Robolectric tests for the About tab's links and for the two screens that show web pages. Each
 * link click must start CMSActivity with its target address in the "key" extra. The tests then
 * start CMSActivity and SpiderCMSActivity directly with such an extra and read the last URL their
 * WebView loaded through ShadowWebView. The device-page test also checks that SpiderCMSActivity
 * records its key in MainActivity.currentSpiderKey, steps back through WebView history instead of
 * finishing, and finishes from its close icon.
 */
package nl.fentavo.spider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The About tab's links, and the two screens that show web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsTest {

    /**
     * Both screens are looked up under the same WebView id, wb_cms, so this one helper serves
     * every test.
     */
    private static ShadowWebView webOf(android.app.Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.wb_cms));
    }

    @Test
    public void aboutLinksOpenTheirPages() {
        MainActivity main = AppTest.launchMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_about);
        // Runs the main-looper tasks queued by the tab switch, so that the About views exist
        // before they are looked up.
        ShadowLooper.idleMainLooper();
        // links and urls are parallel arrays: a click on links[i] must start an intent that
        // carries urls[i].
        int[] links = {R.id.ivFacebook, R.id.ivLinkedIn, R.id.ivWeb, R.id.tvPrivacyStatement, R.id.tvTermsAndConditions};
        String[] urls = {"https://www.facebook.com/examplecompany", "https://www.linkedin.com/company/examplecompany",
                "https://www.company.example/spider", "https://www.company.example/en/privacy-statement",
                "https://www.company.example/uploads/downloads/2017/nov/generaltermsconditionsfordelivery.pdf"};
        for (int i = 0; i < links.length; i++) {
            assertTrue(main.findViewById(links[i]).performClick());
            // getNextStartedActivity removes the intent from Robolectric's queue of started
            // activities, so each pass of the loop checks only the intent from its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(CMSActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("key"));
        }
    }

    /**
     * setup() takes the activity through create, start and resume, with the address in the same
     * "key" extra that the About links send.
     */
    private static CMSActivity cms(String url) {
        return Robolectric.buildActivity(CMSActivity.class,
                new Intent().putExtra("key", url)).setup().get();
    }

    @Test
    public void cmsLoadsPagesAndPdfsThroughTheViewer() {
        assertEquals("https://www.company.example/spider",
                webOf(cms("https://www.company.example/spider")).getLastLoadedUrl());
        // An address ending in .pdf must be loaded through the document viewer, passed as its url
        // parameter, while an ordinary page loads unchanged.
        assertEquals("https://docs.google.com/viewer?url=https://x.example/terms.pdf",
                webOf(cms("https://x.example/terms.pdf")).getLastLoadedUrl());
    }

    @Test
    public void spiderPageLoadsTheDeviceAndClosesAfterItsHistory() {
        SpiderCMSActivity activity = Robolectric.buildActivity(SpiderCMSActivity.class,
                new Intent().putExtra("key", "127.0.0.1:8080")).setup().get();
        ShadowWebView web = webOf(activity);
        assertEquals("http://127.0.0.1:8080", web.getLastLoadedUrl());
        assertEquals("127.0.0.1:8080", MainActivity.currentSpiderKey);

        // With history available, back must call goBack exactly once and leave the activity
        // running.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        View close = activity.findViewById(R.id.ivClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
    }
}
