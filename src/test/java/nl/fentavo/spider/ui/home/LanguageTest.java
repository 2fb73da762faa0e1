/*
 * Checks that choosing a language in the Home tab's sheet stores its code in preferences, applies
 * it to the activity's configuration and restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
 * Before the restart, the static flags WifiConnector.skipDisconnect and MainActivity.keepConnected
 * must be set. restore resets them and the default Locale after each test, because static state
 * outlives the test instance. The test then builds a new MainActivity from the restart intent and
 * reads its German labels.
 */
package nl.fentavo.spider.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.Locale;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;
import nl.fentavo.spider.connection.WifiConnector;
import nl.fentavo.spider.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Captured when the test instance is created, before the test body runs, so restore can put
     * back a default the language change may alter.
     */
    private final Locale initial = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(initial);
        WifiConnector.skipDisconnect = false;
        MainActivity.keepConnected = false;
    }

    @Test
    public void choosingALanguageStoresAppliesAndRestartsInIt() {
        // Seeding Dutch makes the label read Nederlands and marks that entry as selected in the
        // sheet.
        AppTest.prefs().putString("languageCode", "nl");
        MainActivity main = AppTest.launchMain();
        TextView label = main.findViewById(R.id.tvChooseLanguage);
        assertEquals("Nederlands", label.getText().toString());
        label.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.tvNederlands).isSelected());
        assertFalse(sheet.findViewById(R.id.tvEnglish).isSelected());
        sheet.findViewById(R.id.tvDeutsch).performClick();

        assertEquals("de", AppTest.prefs().getString("languageCode", null));
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(WifiConnector.skipDisconnect);
        assertTrue(MainActivity.keepConnected);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Cleared so that the rebuilt activity does not take the first-launch path that
        // MainActivityTest drives to the permission request.
        MainActivity.firstLaunch = false;
        // The activity is built from the intent the app itself started, so the new Activity is
        // created from exactly that intent.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("Deutsch", ((TextView) again.findViewById(R.id.tvChooseLanguage)).getText().toString());
        assertEquals("Mit Ihrem Spider verbinden",
                ((TextView) again.findViewById(R.id.tvConnect)).getText().toString());
    }
}
