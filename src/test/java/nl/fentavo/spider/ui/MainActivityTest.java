/*
 * Robolectric tests for MainActivity's bottom navigation and its location-permission flow.
 * firstResume sets the static firstLaunch flag and builds the activity, then requires a request
 * with code 108 for fine and coarse location. The two denial tests feed a denied result back and
 * inspect the AlertDialog that follows. Whether the system would show a rationale decides that
 * dialog's buttons: with a rationale the cancel button is visible, and without one it is gone.
 */
package nl.fentavo.spider.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The order matters: firstResume compares these as lists, so the request must name fine
     * location before coarse.
     */
    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Holds one denied result for each entry of LOCATION, as onRequestPermissionsResult pairs the
     * two arrays by index.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    @Test
    public void bottomNavigationShowsTheThreeTabs() {
        Menu menu = ((BottomNavigationView) AppTest.launchMain().findViewById(R.id.nav_view)).getMenu();
        assertEquals(3, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertEquals("Contact", menu.getItem(1).getTitle().toString());
        assertEquals("About", menu.getItem(2).getTitle().toString());
    }

    private MainActivity firstResume() {
        // The flag is static, so it is set on every call and a value left by an earlier test
        // cannot skip the request.
        MainActivity.firstLaunch = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(108, request.requestCode);
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
        return activity;
    }

    private static int cancelButtonVisibility() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button of the latest dialog is the cancel choice whose visibility the two
        // denial tests compare.
        return dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility();
    }

    @Test
    public void deniedPermissionOffersSettingsWithCancel() {
        MainActivity activity = firstResume();
        // The rationale flag is set only for the first permission of the pair.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        activity.onRequestPermissionsResult(108, LOCATION, DENIED);
        assertEquals(View.VISIBLE, cancelButtonVisibility());
    }

    @Test
    public void permanentlyDeniedPermissionOffersOnlySettings() {
        MainActivity activity = firstResume();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], false);
        activity.onRequestPermissionsResult(108, LOCATION, DENIED);
        assertEquals(View.GONE, cancelButtonVisibility());
    }
}
