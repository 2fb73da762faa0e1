/*
 * Robolectric tests for the Contact tab, run against a Mailer HTTP server on a free loopback port.
 * The server keeps a mail only for a POST to /mailer/public/send-email in which fullname,
 * companyname, telephone, email and message are all non-blank. It answers 404 for any other path.
 * setUp points the static ApiClient.baseUrl at that server, marks Wi-Fi connected, stores "nl" as
 * the language and opens the Contact tab. tearDown stops the server and clears the base URL so
 * later tests start without it. Each test fills the six fields, presses send and compares the
 * resulting AlertDialog's text with a string resource. Field borders are compared by the drawable
 * resource their background was created from.
 */
package nl.fentavo.spider.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;
import nl.fentavo.spider.api.ApiClient;
import nl.fentavo.spider.stubs.Mailer;
import nl.fentavo.spider.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Contact tab against the mailer stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    private Mailer mailer;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTest.retrofitAsOnAPhone();
        // Port 0 makes the system pick a free port, which port() reads back. A null path keeps
        // mails only in memory and on the console.
        mailer = new Mailer(0, null);
        ApiClient.baseUrl = "http://127.0.0.1:" + mailer.port() + "/mailer/public/";
        AppTest.setWifiConnected(true);
        // The request is expected to carry this code upper-cased, as the "NL" check below shows.
        AppTest.prefs().putString("languageCode", "nl");
        main = AppTest.launchMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_contact);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        mailer.stop();
        ApiClient.baseUrl = null;
    }

    private TextView field(int id) {
        return main.findViewById(id);
    }

    /**
     * The first value goes into the title field tvMrMrs, which the app is expected to join with
     * the last name into fullname.
     */
    private void fill(String first, String last, String company, String phone, String email, String message) {
        field(R.id.tvMrMrs).setText(first);
        field(R.id.etLastName).setText(last);
        field(R.id.etCompanyName).setText(company);
        field(R.id.etTelephoneNumber).setText(phone);
        field(R.id.etEmail).setText(email);
        field(R.id.etMessage).setText(message);
    }

    private void send() {
        main.findViewById(R.id.btnSend).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int border(View view) {
        // Returns the R.drawable id the background was created from, so a border can be compared
        // with border_red, border_green or border_black.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Waits for a message dialog (not the progress dialog) and returns its text. */
    private static String shownMessage() {
        // The progress dialog appears first, so the wait lasts until the latest dialog is a
        // showing AlertDialog, with a limit of 5000 ms.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return AppTest.message(ShadowDialog.getLatestDialog());
    }

    /**
     * The ids follow the same order as the arguments of fill.
     */
    private static final int[] FIELDS = {R.id.tvMrMrs, R.id.etLastName, R.id.etCompanyName,
            R.id.etTelephoneNumber, R.id.etEmail, R.id.etMessage};

    @Test
    public void completeFormReachesTheMailerAndIsEmptied() {
        // Spaces around each value must be trimmed. For example, "Mr." and " Jansen " become the
        // fullname "Mr. Jansen".
        fill("Mr.", " Jansen ", " Fentavo BV", "0612345678 ", " jan@example.nl", " Hello Spider ");
        send();
        assertEquals(AppTest.text(R.string.email_success), shownMessage());
        Map<String, String> mail = mailer.outbox.get(0);
        assertEquals("Mr. Jansen", mail.get("fullname"));
        assertEquals("Fentavo BV", mail.get("companyname"));
        assertEquals("0612345678", mail.get("telephone"));
        assertEquals("jan@example.nl", mail.get("email"));
        assertEquals("Hello Spider", mail.get("message"));
        assertEquals("NL", mail.get("languageCode"));
        for (int id : FIELDS) {
            assertEquals("", field(id).getText().toString());
            // After a successful send every field must be emptied and reset to the black border.
            assertEquals(R.drawable.border_black, border(field(id)));
        }
    }

    @Test
    public void refusalShowsTheFailureMessage() {
        // This base URL sends the POST to a path the server answers with 404, so the app must show
        // its failure text and nothing reaches the outbox.
        ApiClient.baseUrl = "http://127.0.0.1:" + mailer.port() + "/elsewhere/";
        fill("Mr.", "Jansen", "Fentavo", "0612345678", "jan@example.nl", "Hello");
        send();
        assertEquals(AppTest.text(R.string.email_failure), shownMessage());
        assertTrue(mailer.outbox.isEmpty());
    }

    @Test
    public void withoutNetworkRetrySendsAgain() {
        AppTest.setWifiConnected(false);
        fill("Mrs.", "Jansen", "Fentavo", "0612345678", "jan@example.nl", "Hello");
        send();
        assertEquals(AppTest.text(R.string.something_went_wrong), shownMessage());
        // Wi-Fi is reconnected before the retry button is pressed. The mail arrives on the
        // server's own thread, so the test polls the outbox instead of idling the looper.
        AppTest.setWifiConnected(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTest.waitFor(() -> mailer.outbox.size() == 1, 5000);
        assertEquals("Mrs. Jansen", mailer.outbox.get(0).get("fullname"));
    }

    @Test
    public void checksStopTheSendAndMarkTheFields() {
        // An empty company name must stop the send with the general message, turning that field
        // red while the filled fields turn green. The next two fills fail on a six-digit phone
        // number and on an address with no part after the domain name.
        fill("Mr.", "Jansen", "", "0612345678", "jan@example.nl", "Hello");
        send();
        assertEquals(AppTest.text(R.string.please_complete_all_fields), shownMessage());
        assertEquals(R.drawable.border_red, border(field(R.id.etCompanyName)));
        assertEquals(R.drawable.border_green, border(field(R.id.etLastName)));

        fill("Mr.", "Jansen", "Fentavo", "061234", "jan@example.nl", "Hello");
        send();
        assertEquals(AppTest.text(R.string.please_enter_valid_phone_number), shownMessage());

        fill("Mr.", "Jansen", "Fentavo", "0612345678", "jan@example", "Hello");
        send();
        assertEquals(AppTest.text(R.string.v_valid_email), shownMessage());
        assertTrue(mailer.outbox.isEmpty());
    }

    @Test
    public void bordersFollowTheTextAsItIsTyped() {
        TextView phone = field(R.id.etTelephoneNumber);
        // Nine digits give a red border and the tenth turns it green. The border changes as the
        // text changes, with no send.
        phone.setText("061234567");
        assertEquals(R.drawable.border_red, border(phone));
        phone.append("8");
        assertEquals(R.drawable.border_green, border(phone));

        TextView email = field(R.id.etEmail);
        email.setText("jan@");
        assertEquals(R.drawable.border_red, border(email));
        email.append("example.nl");
        assertEquals(R.drawable.border_green, border(email));

        TextView message = field(R.id.etMessage);
        // The field must have had text before it is emptied for the red border to be checked here.
        message.setText("Hi");
        message.setText("");
        assertEquals(R.drawable.border_red, border(message));
    }

    @Test
    public void titleSheetWritesTheChosenTitle() {
        // Clicking the title field opens a sheet dialog, and choosing Mrs there must fill the
        // field with the mrs string and mark it green.
        field(R.id.tvMrMrs).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvMrs).performClick();
        assertEquals(AppTest.text(R.string.mrs), field(R.id.tvMrMrs).getText().toString());
        assertEquals(R.drawable.border_green, border(field(R.id.tvMrMrs)));
    }
}
