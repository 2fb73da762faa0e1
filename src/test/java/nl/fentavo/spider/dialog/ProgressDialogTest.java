/*
 * Checks that ProgressDialog shows the message given to its constructor in tvMessage and stays
 * open after a back press, using a SplashActivity that Robolectric has started as its context.
 */
package nl.fentavo.spider.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import nl.fentavo.spider.R;
import nl.fentavo.spider.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {

    @Test
    public void showsItsMessageAndCannotBeCancelled() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog(activity, "Working");
        dialog.show();
        assertEquals("Working", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        // A back press cancels a dialog that is cancelable, so the assertion below requires that
        // this dialog is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
