/*
 * Progress dialog that shows an optional message over a transparent window. The constructor only
 * stores the message. onCreate inflates the layout through data binding and copies the message in,
 * and onStart makes the window background transparent, so the text is fixed once the dialog is
 * built.
 */
package nl.fentavo.spider.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import nl.fentavo.spider.R;
import nl.fentavo.spider.binding.ProgressBindingBase;

public class ProgressDialog extends AppCompatDialog {

    private String message;

    private ProgressBindingBase binding;

    public ProgressDialog(Context context, final String message) {
        super(context, R.style.ProgressDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_progress, null, false);
        setContentView(binding.getRoot());
        // Neither outside touches nor the back key dismiss it, so the owner must call dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (message != null) {
            binding.tvMessage.setText(message);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Transparent window background
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
