package nl.fentavo.spider.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.snackbar.Snackbar;

import nl.fentavo.spider.R;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.utils.LocalPrefs;

public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Set once in a static block so it applies before any activity of this type inflates
        // vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /** Objeto para mostrar informe sobre o loading atual */
    protected ProgressDialog loadingDialog;

    /** Local prefs helper */
    public LocalPrefs helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as any activity extending this class is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        helper = new LocalPrefs(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Applies the fade transition when the activity is being destroyed as well as when it
        // starts.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // When a snackbar is set, this branch always ends by throwing a NullPointerException, so
        // the dialog cleanup below is skipped.
        if (snackbar != null) {
            snackbar.dismiss();
            throw null;
        }
        if(loadingDialog != null) {
            // The dialog is dismissed and the reference dropped, so the next request builds a new
            // dialog for the current activity.
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // Does nothing here, because the reference was already cleared above.
        dismissLoadingDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up button acts like the back button; the event is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any loading dialog is discarded on pause; the next request creates a new one.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Método para controle de click utilizando delay
     * */
    private Snackbar snackbar;
    protected long lastClickTime = 0;
    public boolean preventDoubleClick(View view){
        // Calls within 2000 ms of the last accepted call return true, for the caller to ignore,
        // and do not reset the timer; elapsedRealtime keeps counting during sleep and is not
        // changed by clock edits.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    /**
     * Retorna o objeto de loading
     * @param loadingText texto do loading, EX: "Carregando componentes..."
     * */
    public ProgressDialog getLoadingDialog(String loadingText) {
        // The text is only used when the dialog is first created; later calls return the existing
        // dialog with its original text.
        if(loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, loadingText);
        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        // Only dismisses the dialog, keeping the reference, so the same instance is reused by
        // later calls.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Retorna o objeto de loading sem texto definido */
    public ProgressDialog getDefaultLoadingDialog() {
        return getLoadingDialog(null);
    }
}
