/*
 * Robolectric tests of the app's start, plus static helpers that other tests share. The tests
 * check that coming to the foreground sets firstLaunch, and that a first launch stores a language:
 * German is kept and Spanish becomes English. They also check that a later launch applies the
 * stored language and that the splash hands over to MainActivity. The helpers read settings and
 * strings, fake the Wi-Fi state and pump the main looper while background threads work. They also
 * launch MainActivity directly, past the permission request.
 */
package nl.fentavo.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import nl.fentavo.spider.ui.MainActivity;
import nl.fentavo.spider.ui.SplashActivity;
import nl.fentavo.spider.utils.LocalPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start: the application, and the splash screen's choice of language.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The splash's language choice can change the JVM-wide default locale, so restoreLocale puts
     * this value back after each test.
     */
    private final Locale initial = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(initial);
    }

    public static LocalPrefs prefs() {
        return new LocalPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * Robolectric's JVM is not named Dalvik, so Retrofit would call back on OkHttp's threads;
     * on a phone it calls back on the main thread. This lets Retrofit choose its Android
     * platform, as on a phone, before its first use in the sandbox; OkHttp keeps the JVM's.
     */
    public static void retrofitAsOnAPhone() {
        // OkHttp picks its platform now, while the VM name is still the real one, so only Retrofit
        // sees Dalvik.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            // Restored in finally, so later code sees the real VM name even if building throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The message of a shown dialog. */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The phone's Wi-Fi, connected or not, as the connectivity service tells it. */
    public static void setWifiConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Both the Wi-Fi entry and the active network are set, so a caller asking for either one
        // sees the same state.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before each pump, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached in " + millis + " ms");
            }
            // Runs what background threads posted to the main looper, then sleeps 20 ms to give
            // them time; the loop fails once the deadline has passed.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** MainActivity on its Home tab, past the permission request of a first resume. */
    public static MainActivity launchMain() {
        // Cleared first so that the resume does not start the first-launch permission request.
        MainActivity.firstLaunch = false;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void comingToTheForegroundSetsFirstLaunch() {
        // The lifecycle provider is set up before the splash starts; the test expects going to the
        // foreground to set firstLaunch back to true.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity.firstLaunch = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(MainActivity.firstLaunch);
    }

    @Test
    @Config(qualifiers = "de")
    public void firstLaunchKeepsASupportedSystemLanguageThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("de", prefs().getString("languageCode", null));
        // A first launch marks itself done, so the next launch applies the stored language
        // instead.
        assertFalse(prefs().getBoolean("is_first_time", true));

        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Advancing the main looper by three seconds lets the splash's delayed step run and start
        // MainActivity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "es")
    public void firstLaunchStoresEnglishForAnyOtherLanguage() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("en", prefs().getString("languageCode", null));
    }

    @Test
    public void laterLaunchAppliesTheStoredLanguage() {
        prefs().putBoolean("is_first_time", false);
        prefs().putString("languageCode", "nl");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stored code is applied to the activity's resources and left as it was in the
        // preferences.
        assertEquals("nl", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("nl", prefs().getString("languageCode", null));
    }
}
