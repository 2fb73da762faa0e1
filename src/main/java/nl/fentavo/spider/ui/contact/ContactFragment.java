/*
 * Runs a contact form with six inputs. They are colour-checked while typing, validated on submit,
 * and sent to the server's send-email endpoint. Tapping the first-name field opens a bottom sheet
 * whose choice fills that field. validateForm trims all inputs into shared fields, sendForm builds
 * the request from those fields, and resetForm clears both the views and the fields after a
 * successful send. Border drawables give the feedback: red for a failing field, green for a
 * passing one and black after a reset.
 */
package nl.fentavo.spider.ui.contact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;

import nl.fentavo.spider.R;
import nl.fentavo.spider.api.ApiCallback;
import nl.fentavo.spider.api.ApiClient;
import nl.fentavo.spider.base.BaseFragment;
import nl.fentavo.spider.binding.ContactFormBaseBinding;
import nl.fentavo.spider.binding.GenderBindingBase;
import nl.fentavo.spider.utils.KeyboardUtils;

import org.json.JSONObject;

/**
 * Fragment to create, handle and manage contact screen
 */
public class ContactFragment extends BaseFragment {

    private View rootView;
    private ContactFormBaseBinding binding;
    /**
     * Trimmed input values: validateForm writes them, sendForm and its retry read them, and
     * resetForm clears them. They only match the screen right after validateForm has run.
     */
    private String firstName, lastName, companyName, phone, email, message;

    /**
     * Validate the format of the email address
     */
    private boolean isValidEmail(CharSequence email) {
        // TextUtils.isEmpty covers both null and the empty string before the platform email
        // pattern runs; "abc" fails the pattern because it has no @ part.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Send form details to server for email
     */
    private void sendForm() {
        // Keys are the parameter names sent to the send-email endpoint.
        HashMap<String, String> params = new HashMap<>();
        // The server gets a single full-name value of first name, a space, then last name, so
        // "Ann" and "Lee" become "Ann Lee".
        params.put("fullname", firstName.concat(" ").concat(lastName));
        params.put("companyname", companyName);
        params.put("telephone", phone);
        params.put("email", email);
        params.put("message", message);

        try {
            ApiClient apiClient = ApiClient.create(context);
            apiClient.setParams(params);
            apiClient.setEndpoint("send-email");
            // The loading dialog handed to the callback is closed by dismissLoadingDialog in both
            // onSuccess and onError, so each outcome ends with it dismissed.
            apiClient.execute(new ApiCallback(context, getDefaultLoadingDialog()) {
                @SuppressLint("StringFormatMatches")
                @Override
                protected void onSuccess(int statusCode, JSONObject responseJSON) {
                    dismissLoadingDialog();
                    showOkMessage(getResources().getString(R.string.email_success));
                    // The form is cleared only after success, so a reported server error leaves
                    // the user's input in place for another try.
                    resetForm();
                }

                @Override
                protected void onError(int errorCode, String reason) {
                    dismissLoadingDialog();
                    showOkMessage(getResources().getString(R.string.email_failure));
                }
            });
        } catch (Exception e) {
            // An exception while building or starting the request ends up here. The retry button
            // calls sendForm again with the same cached values and does not revalidate.
            dismissLoadingDialog();
            new MaterialAlertDialogBuilder(context)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage(getResources().getString(R.string.something_went_wrong))
                    .setPositiveButton(
                            getResources().getString(R.string.retry),
                            (dialog, which) -> {
                                sendForm();
                                dialog.dismiss();
                            })
                    .show();
        }
    }

    /**
     * Reset contact form
     */
    private void resetForm() {
        // clear content from views
        binding.etFirstName.setText("");
        binding.etLastName.setText("");
        binding.etCompanyName.setText("");
        binding.etPhone.setText("");
        binding.etEmail.setText("");
        binding.etMessage.setText("");
        // reset variables
        firstName = "";
        lastName = "";
        companyName = "";
        phone = "";
        email = "";
        message = "";
        // Borders are reset after the setText calls because clearing the text fires the text
        // watchers, which paint the watched fields red. Setting black last overrides that.
        binding.etFirstName.setBackground(getResources().getDrawable(R.drawable.border_black));
        binding.etLastName.setBackground(getResources().getDrawable(R.drawable.border_black));
        binding.etCompanyName.setBackground(getResources().getDrawable(R.drawable.border_black));
        binding.etPhone.setBackground(getResources().getDrawable(R.drawable.border_black));
        binding.etEmail.setBackground(getResources().getDrawable(R.drawable.border_black));
        binding.etMessage.setBackground(getResources().getDrawable(R.drawable.border_black));
    }

    /**
     * Validate contact form before submission
     */
    private boolean validateForm() {
        // Only the first failing check in the chain below shows a message, but every border is
        // then recoloured from its own test.
        boolean isValid = true;

        firstName = binding.etFirstName.getText().toString().trim();
        lastName = binding.etLastName.getText().toString().trim();
        companyName = binding.etCompanyName.getText().toString().trim();
        phone = binding.etPhone.getText().toString().trim();
        email = binding.etEmail.getText().toString().trim();
        message = binding.etMessage.getText().toString().trim();

        // Checks run in order: any empty field, then phone length, then email format. For example,
        // phone "12345" with email "abc" reports only the phone message, yet both borders turn red
        // below.
        if (firstName.length() == 0 || lastName.length() == 0 || companyName.length() == 0 || phone.length() == 0 || email.length() == 0 || message.length() == 0) {
            isValid = false;
            showOkMessage(getResources().getString(R.string.please_complete_all_fields));
        } else if (phone.length() < 10) {
            // Length is counted after trimming, so "012345678" (9 characters) fails and
            // "0123456789" (10) passes; the characters themselves are not checked.
            isValid = false;
            showOkMessage(getResources().getString(R.string.please_enter_valid_phone_number));
        } else if (!isValidEmail(email)) {
            isValid = false;
            showOkMessage(getResources().getString(R.string.v_valid_email));
        }

        // update color of view(s)

        binding.etFirstName.setBackground(getResources().getDrawable(firstName.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
        binding.etLastName.setBackground(getResources().getDrawable(lastName.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
        binding.etCompanyName.setBackground(getResources().getDrawable(companyName.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
        binding.etPhone.setBackground(getResources().getDrawable(phone.length() < 10 ? R.drawable.border_red : R.drawable.border_green));
        binding.etEmail.setBackground(getResources().getDrawable((email.length() == 0 || !isValidEmail(email)) ? R.drawable.border_red : R.drawable.border_green));
        binding.etMessage.setBackground(getResources().getDrawable(message.length() == 0 ? R.drawable.border_red : R.drawable.border_green));

        return isValid;
    }

    /**
     * Show Gender Picker
     */
    private void showGenderPicker() {
        // Inflated with a null parent because the bottom sheet takes the layout as its content
        // view.
        GenderBindingBase genderBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bottom_sheet_gender, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(genderBinding.getRoot());
        // Listeners are attached after show. Each option dismisses the sheet, while dismissing the
        // sheet any other way leaves the field unchanged.
        bottomSheetDialog.show();

        genderBinding.tvMr.setOnClickListener(v -> {
            // The tapped option's text replaces whatever the first-name field holds. Its border is
            // set directly here because that field has no text watcher.
            binding.etFirstName.setText(genderBinding.tvMr.getText().toString().trim());
            binding.etFirstName.setBackground(getResources().getDrawable(R.drawable.border_green));
            bottomSheetDialog.dismiss();
        });

        genderBinding.tvMrs.setOnClickListener(v -> {
            binding.etFirstName.setText(genderBinding.tvMrs.getText().toString().trim());
            binding.etFirstName.setBackground(getResources().getDrawable(R.drawable.border_green));
            bottomSheetDialog.dismiss();
        });

    }

    /**
     * Setup click listeners for views
     */
    private void setupClickListeners() {
        // show gender picker
        binding.etFirstName.setOnClickListener(view -> showGenderPicker());
        // submit
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(activity, binding.etEmail); // hide keyboard
                // On failure validateForm has already shown a message and coloured the borders, so
                // sendForm only runs for a fully passing form.
                if (validateForm()) {
                    // send the form to the server
                    sendForm();
                }
            }
        });

        // Tapping empty space in the root layout dismisses the keyboard.
        binding.rootLayout.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(activity, binding.etEmail); // hide keyboard
        });
    }

    /**
     * Setup various text watcher to update input view color
     */
    private void setupTextWatchers() {

        // last name
        binding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The border follows the text on every change: red as soon as the field is
                // emptied, green once it has any character. Unlike validateForm, this length is
                // not trimmed, so a field holding only spaces shows green here.
                binding.etLastName.setBackground(getResources().getDrawable(s.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // company name
        binding.etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etCompanyName.setBackground(getResources().getDrawable(s.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // phone
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the same 10-character threshold as validateForm, but measured before
                // trimming.
                binding.etPhone.setBackground(getResources().getDrawable(s.length() < 10 ? R.drawable.border_red : R.drawable.border_green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // email
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the full email pattern on each keystroke, so the border stays red until the
                // address is complete.
                binding.etEmail.setBackground(getResources().getDrawable((s.length() == 0 || !isValidEmail(s.toString())) ? R.drawable.border_red : R.drawable.border_green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // message
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.etMessage.setBackground(getResources().getDrawable(s.length() == 0 ? R.drawable.border_red : R.drawable.border_green));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment leaves the foreground.
        KeyboardUtils.hideKeyboard(activity, binding.etEmail);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_RESIZE makes the hosting activity's window resize when the soft keyboard opens
        // rather than being covered by it. It is set again each time the fragment resumes.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached root stops the text watchers and click listeners from being added a
        // second time when the view is requested again.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);
            rootView = binding.getRoot();
            setupTextWatchers();
            setupClickListeners();
        }
        return rootView;
    }
}
