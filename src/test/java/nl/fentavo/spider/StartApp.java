package nl.fentavo.spider;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import nl.fentavo.spider.api.ApiClient;
import nl.fentavo.spider.connection.WifiConnector;
import nl.fentavo.spider.discovery.DeviceScanner;
import nl.fentavo.spider.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start in its host, Robolectric, left out of the test run:
 * mvn -q test -Dtest=StartApp#start
 * It does only the host's part: it sets up lifecycle-process's provider, launches the launcher
 * activity, lets the splash pass, starts what the app asks for and prints what then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        show(launch());
    }

    /**
     * A tap on Home's Spider button, after the user grants the location permission, with the
     * device stand-in running (java stubs/SpiderDevice.java): mvn -q test -Dtest=StartApp#tapSpider
     */
    @Test
    public void tapSpider() {
        // Both the broadcast and the sweep go to this machine, where the device answers.
        WifiConnector.broadcastAddress = "127.0.0.1";
        DeviceScanner.interfaceName = "lo";
        Activity main = launch();
        // The first start is the permission request screen; taking it off leaves the Spider page
        // as the next start.
        shadowOf(main).getNextStartedActivity(); // the system's permission request, granted:
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.ivSpiderButton).performClick();
        // Allows up to 20 s for the broadcast or the sweep to open a page.
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 20000);
        show(startNext(main));
    }

    /**
     * The Contact form filled in and sent, with the mailer stand-in running
     * (java stubs/Mailer.java): mvn -q test -Dtest=StartApp#sendContact
     */
    @Test
    public void sendContact() {
        // Comes before the first Retrofit use, so callbacks arrive on the main looper as on a
        // phone.
        AppTest.retrofitAsOnAPhone();
        ApiClient.baseUrl = "http://127.0.0.1:8025/mailer/public/";
        Activity main = launch();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_contact);
        // Lets the navigation show the Contact fragment before its views are looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.tvMrMrs).performClick();
        // Picks the salutation in the dialog that the tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMr).performClick();
        int[] fields = {R.id.etLastName, R.id.etCompanyName, R.id.etTelephoneNumber, R.id.etEmail, R.id.etMessage};
        String[] typed = {"Jansen", "Example BV", "0612345678", "jan@example.nl", "Please call me about my Spider."};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) main.findViewById(fields[i])).setText(typed[i]);
        }
        main.findViewById(R.id.btnSend).performClick();
        // Waits up to 20 s for the dialog that answers the send.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 20000);
        System.out.println("Dialog:");
        print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Launches the app and lets the splash pass; returns the activity then showing. */
    private static Activity launch() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time let the splash delay run out and start the next
        // activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return startNext(splash);
    }

    private static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Built from the started intent, so the new activity sees its extras.
        Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs what the activity posted while being set up, before it is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void show(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Relies on the intent naming its component; the class is then loaded by that name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Hidden and gone views are left out of the print, together with everything they contain.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so only words on screen appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof WebView) {
            // A WebView's content is not text in the view tree, so the URL it last loaded is
            // printed instead.
            System.out.println("  page " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
