/*
 * Form for referring a friend: first and last name, email, phone number and notes, sent to the
 * server through ServerCom with a Retrofit callback. The send menu item first checks that the
 * required fields are non-empty. While typing, the phone field is reformatted for display, and
 * spaces, hyphens, plus signs and parentheses are stripped again before sending. The result counts
 * as success only when the response echoes the submitted first name. The failure dialog offers
 * Retry, which resends the current field values.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferAfriendActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.firstName)
    EditText firstName;

    @BindView(R.id.lastName)
    EditText lastName;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.phoneNumber)
    EditText phoneNumber;

    @BindView(R.id.notes)
    EditText notes;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Nothing is sent unless every required field passes validation.
            if(item.getItemId() == R.id.send){
                if(validated()){
                    sendDataToServer();
                }
            }
            return false;
        }
    };

    /**
     * Rewrites the phone text as formatted on each change and removes itself around setText so its
     * own edit does not trigger it again.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text is left alone so the field can be cleared completely.
            if (s.length() > 0) {
                phoneNumber.removeTextChangedListener(mobileNumberTextWatcher);
                phoneNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(s.toString()));
                phoneNumber.addTextChangedListener(mobileNumberTextWatcher);
                // setText puts the cursor back at the start, so it is moved to the end to keep
                // typing natural.
                phoneNumber.setSelection(phoneNumber.getText().length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    Callback<CreateReferResponseObject> createReferResponseObjectCallback = new Callback<CreateReferResponseObject>() {
        @Override
        public void onResponse(Call<CreateReferResponseObject> call, Response<CreateReferResponseObject> response) {
            hideProgress();
            if(response != null){
                CreateReferResponseObject createReferResponseObject = response.body();
                // Success requires a body whose first name equals the current first-name field; a
                // non-2xx reply has a null body in Retrofit and ends in the failure alert.
                if(createReferResponseObject != null && createReferResponseObject.getFirstName().equals(firstName.getText().toString())){
                    showAlertSuccessAlert();
                }
                else{
                    showAlertFailureAlert();
                }
            }
        }

        @Override
        public void onFailure(Call<CreateReferResponseObject> call, Throwable t) {
            // Network or parsing errors reach here and offer the same retry dialog.
            hideProgress();
            showAlertFailureAlert();
        }
    };
    DialogInterface.OnClickListener successDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the OK button is wired; it just closes the dialog.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    dialog.dismiss();
                    break;
            }

        }
    };
    DialogInterface.OnClickListener failureDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Retry resends using the current field values without running validation
                    // again.
                    sendDataToServer();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }

        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_afriend);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_refer_friend, R.menu.menu_refer_a_friend, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        phoneNumber.addTextChangedListener(mobileNumberTextWatcher);
    }

    private boolean validated(){
        // Checks run in order first name, last name, phone, email; the first empty one shows a
        // toast and stops. Notes are optional.
        if(firstName.getText().length() == 0){
            showToast("Please enter the first name");
            return false;
        }
        if(lastName.getText().length() == 0){
            showToast("Please enter the last name");
            return false;
        }
        if(phoneNumber.getText().length() == 0){
            showToast("Please enter the phone number");
            return false;
        }
        if(email.getText().length() == 0){
            showToast("Please enter the email address");
            return false;
        }
        return true;
    }
    private void sendDataToServer(){
        // The response callback hides this progress indicator on success or failure.
        showProgress(getString(R.string.progress_refer_send));
        CreateReferRequestObject reqObj = new CreateReferRequestObject();
        reqObj.setFirstName(firstName.getText().toString());
        reqObj.setLastName(lastName.getText().toString());
        // Strips whitespace, hyphens, plus signs and parentheses, e.g. "+1 (234) 567-8901" is sent
        // as "12345678901".
        reqObj.setPhoneNumber(phoneNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        reqObj.setEmail(email.getText().toString());
        // The referral is tied to the id of the locally stored user.
        reqObj.setMemberId(Utils.getUser(getApplicationContext()).getId());
        reqObj.setNotes(notes.getText().toString());
        ServerCom serverCom = ServerCom.getInstance();
        serverCom.referAfriend(reqObj, createReferResponseObjectCallback);
    }
    private void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showAlertSuccessAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success").setMessage(getString(R.string.title_successful_refer)).setPositiveButton("OK", successDialogClickListener
        );
        builder.create().show();
    }

    private void showAlertFailureAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // "OK" is the negative button and only dismisses, while "Retry" is the positive button and
        // resends.
        builder.setTitle("Alert").setMessage("An error occured.Please try again.").setNegativeButton("OK", failureDialogClickListener
        ).setPositiveButton("Retry", failureDialogClickListener);
        builder.create().show();
    }

}
