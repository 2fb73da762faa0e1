package nl.fentavo.spider.base;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import nl.fentavo.spider.R;
import nl.fentavo.spider.callback.ConfirmCallback;
import nl.fentavo.spider.callback.DismissCallback;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.utils.LocalPrefs;

public class BaseFragment extends Fragment {

    static {
        // Set once per class load, before any fragment inflates vector resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /** Objeto para mostrar informe sobre o loading atual */
    private ProgressDialog loadingDialog;

    /** Contexto ao qual o fragment está anexado */
    public Context context;

    /** Activity do fragment */
    public Activity activity;

    /** Local prefs helper */
    public LocalPrefs helper;

    private Snackbar snackbar;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When a snackbar is set this always ends in a NullPointerException after calling dismiss().
        if (snackbar != null) {
            snackbar.dismiss();
            throw null;
        }
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Context, activity and prefs are available only after attach; the dialog helpers below
        // read context.
        context = ctx;
        activity = getActivity();
        helper = new LocalPrefs(context);
    }

    /**
     * Método genérico para o envio de mensagens do fragment
     * */
    protected void showMessage(String message, String button) {
        showMessageWithAction(message, button, null);
    }

    /**
     * Method to show confirm message dialog
     * @param message dialog message
     * @param buttonYes text for yes button
     * @param buttonNo text for no button
     * @param callback callback with methods for functional interface
     */
    protected void showConfirmDialog(String message, String buttonYes, String buttonNo, ConfirmCallback callback) {
        // The title is always the app name; a null callback still lets both buttons close the
        // dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(buttonYes, (dialog, which) -> {
                    // The callback runs before the dialog is dismissed.
                    if (callback != null) callback.onConfirm();
                    dialog.dismiss();
                })
                .setNegativeButton(buttonNo, (dialog, which) -> {
                    if (callback != null) callback.onCancel();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Método genérico para o envio de mensagens do fragment
     * */
    protected void showMessageWithAction(String message, String button, DismissCallback callback) {
        // Single-button dialog; the callback, if any, runs before the dialog closes.
        new MaterialAlertDialogBuilder(context)
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> {
                    if (callback != null) callback.onComplete();
                    dialog.dismiss();
                })
                .show();

    }

    /**
     * Método genérico para o envio de mensagens do fragment
     * */
    protected void showOkMessage(String message) {
        // Uses the localized OK text for the only button.
        showMessage(message, getResources().getString(R.string.ok));
    }

    /**
     * Retorna o objeto de loading
     * @param loadingText texto do loading, EX: "Carregando componentes..."
     * */
    public ProgressDialog getLoadingDialog(String loadingText) {
        // Created with the attach context; the text only counts the first time the dialog is
        // built.
        if(loadingDialog == null) {
            loadingDialog = new ProgressDialog(context, loadingText);
        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        // Keeps the instance for reuse, since the reference is not cleared.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Retorna o objeto de loading sem texto definido */
    public ProgressDialog getDefaultLoadingDialog() {
        return getLoadingDialog(null);
    }
}
