/*
 * Lets the signed-in user edit profile details, phone numbers, password and photo and send them to
 * the server. initViews fills the fields from the stored user and attaches phone-number
 * formatters. Tapping the photo opens the gallery, and onActivityResult records the chosen file
 * path and shows the image. The toolbar done item runs validated and then savePersonalInfo; a
 * successful response replaces the stored user and closes the screen, while a failure keeps it
 * open with a toast.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalInfoActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.daNumberLabelEditText)
    LabelEditText daNumber;
    @BindView(R.id.firstNameLabelEditText)
    LabelEditText firstName;
    @BindView(R.id.lastNameLabelEditText)
    LabelEditText lastName;
    @BindView(R.id.emailLabelEditText)
    LabelEditText emailId;
    @BindView(R.id.homeLabelEditText)
    LabelEditText homeNumber;
    @BindView(R.id.officeLabelEditText)
    LabelEditText officeNumber;
    @BindView(R.id.mobileLabelEditText)
    LabelEditText mobileNumber;
    @BindView(R.id.newPasswordEditText)
    EditText newPasswordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    /**
     * Loaded in initViews; savePersonalInfo reads its id, so saving assumes a stored user was
     * found.
     */
    private UserObject currentUser;

    /**
     * Request code that ties the gallery pick started in loadImagefromGallery to onActivityResult.
     */
    private int RESULT_LOAD_IMG = 1;
    private int keyDel=0;
    /**
     * File path of the picked image; when set it is encoded and sent on save, and it stays null if
     * no image was ever picked.
     */
    private String imagePath;
    /**
     * True only when the most recent gallery result delivered an image.
     */
    private boolean profileImageChanged=false;
    /**
     * Saving starts only when validated passes; the listener returns false in every case.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_done:
                    if(validated()){
                        savePersonalInfo();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    View.OnClickListener userImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadImagefromGallery();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_personal_info,
                R.menu.menu_personal_info_update,
                menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        initViews();
    }

    private void initViews() {
        // With no stored user the fields stay blank and the phone formatters are not attached, but
        // the photo tap is still wired.
        currentUser = Utils.getUser(getApplicationContext());
        if (currentUser != null) {
            daNumber.setText(currentUser.getDa());
            firstName.setText(currentUser.getFirstName());
            lastName.setText(currentUser.getLastName());
            emailId.setText(currentUser.getEmail());
            // Numbers are formatted before the watchers are added below, so these initial setText
            // calls do not trigger the watchers.
            mobileNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getMobileNo()));
            homeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getHomeNo()));
            officeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getOfficeNo()));
            String firstLetterFN=currentUser.getFirstNameFirstLetter();
            String firstLetterLN=currentUser.getLastNameFirstLetter();

            // Round grey badge with the user's initials, shown as the placeholder until the
            // picture loads.
            TextDrawable failedOutput = TextDrawable.builder()
                    .buildRound(firstLetterFN+firstLetterLN,
                            Color.GRAY);
            mobileNumber.addTextChangedListener(mobileNumberTextWatcher);
            homeNumber.addTextChangedListener(homeNumberTextWatcher);
            officeNumber.addTextChangedListener(officeNumberTextWatcher);
            // The picture is resized to 80 by 80 and passed through ImageTrans_CircleTransform
            // before display.
            Picasso.with(getApplicationContext()).load(currentUser.getPicture()).placeholder(failedOutput).resize(80, 80).transform(new ImageTrans_CircleTransform()).into(userImage);
        }
        userImage.setOnClickListener(userImageClickListener);
    }

    //This is the code to pick the image from gallery
    public void loadImagefromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //When an Image is picked
        try {
            // Any other outcome counts as nothing picked and clears the flag, but imagePath keeps
            // its earlier value and is still sent on save.
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != data) {
                // Get the Image from data

                Uri selectedImage = data.getData();
                // Asks the media provider for the DATA column, which holds the image's file path.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // The cursor is closed even if reading fails; the exception then reaches the outer
                // catch, which shows a toast.
                try {
                    // Move to first row
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    cursor.close();
                }

                // Set the Image in ImageView after decoding the String
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(this,imagePath));
                // Only reached after the path was read and the image displayed without an
                // exception.
                profileImageChanged=true;
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
                profileImageChanged=false;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
            profileImageChanged=false;
        }

    }
    /**
     * Builds the update request from the current field text, not from currentUser, so every field
     * is sent each time. Phone numbers lose spaces, hyphens, plus signs and parentheses, so "+1
     * (555) 123-4567" becomes "15551234567". A blank new password leaves the password out, and a
     * picture is added only when imagePath is set.
     */
    private void savePersonalInfo() {
        showProgress(getString(R.string.progress_update_user));
        UserUpdateRequestObject userUpdateRequestObject = new UserUpdateRequestObject();
        userUpdateRequestObject.setId(currentUser.getId());
        userUpdateRequestObject.setDa(daNumber.getText().toString());
        userUpdateRequestObject.setFirstName(firstName.getText().toString());
        userUpdateRequestObject.setLastName(lastName.getText().toString());
        userUpdateRequestObject.setEmail(emailId.getText().toString());
        userUpdateRequestObject.setMobileNo(mobileNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        userUpdateRequestObject.setHomeNo(homeNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        userUpdateRequestObject.setOfficeNo(officeNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        if(newPasswordEditText.getText().length()>0){
            userUpdateRequestObject.setPassword(newPasswordEditText.getText().toString());
        }
        if(imagePath!=null) {
            userUpdateRequestObject.setPicture(Utils.getStringImage(this,imagePath));
        }
        ServerCom.getInstance().updateUserInfo(userUpdateRequestObject, updateUserInfoResponseHandler);

    }
    /**************************************SERVER RESPONSE HANDLER********************************************************/
    Callback<UserObject> updateUserInfoResponseHandler = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null && response.isSuccessful() && response.body() != null) {
                UserObject userObjectReceived = response.body();
                // The returned user replaces the stored one, which initViews reads the next time
                // this screen opens.
                Utils.setUser(PersonalInfoActivity.this, userObjectReceived);
                finish();
            }

        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(PersonalInfoActivity.this.getApplicationContext(), "An error occured",Toast.LENGTH_SHORT).show();
        }
    };
    /**************************************END OF SERVER RESPONSE HANDLER********************************************************/

    TextWatcher mobileNumberTextWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Reformats the mobile number as it is typed; empty text is left alone so the field can be
        // cleared.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() > 0) {
                // The watcher removes itself before setText so its own rewrite does not call
                // onTextChanged again, and re-adds itself afterwards.
                mobileNumber.removeTextChangedListener(mobileNumberTextWatcher);
                String originalString = charSequence.toString();
                String formattedString= Utils.FormatStringAsPhoneNumberWithPlus(originalString);
                mobileNumber.setText(formattedString);
                // Moves the cursor through LabelEditText's setSelection, given the new text, after
                // the reformat.
                mobileNumber.setSelection(mobileNumber.getText().toString());
                mobileNumber.addTextChangedListener(mobileNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher dummyTextWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher homeNumberTextWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Same self-removing reformat as the mobile watcher, applied to the home number.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() > 0) {
                homeNumber.removeTextChangedListener(homeNumberTextWatcher);
                String originalString = charSequence.toString();
                String formattedString= Utils.FormatStringAsPhoneNumberWithPlus(originalString);
                homeNumber.setText(formattedString);
                homeNumber.setSelection(homeNumber.getText().toString());
                homeNumber.addTextChangedListener(homeNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    TextWatcher officeNumberTextWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Same self-removing reformat as the mobile watcher, applied to the office number.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.length() > 0) {
                officeNumber.removeTextChangedListener(officeNumberTextWatcher);
                String originalString = charSequence.toString();
                String formattedString= Utils.FormatStringAsPhoneNumberWithPlus(originalString);
                officeNumber.setText(formattedString);
                officeNumber.setSelection(officeNumber.getText().toString());
                officeNumber.addTextChangedListener(officeNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Compares the two password fields as exact strings, so two empty fields pass and saving
     * without a new password is allowed.
     */
    private boolean validated() {
        if(newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())){
            return true;
        }else{
            showToast("Passwords do not match");
            return false;
        }
    }
    /**
     * Uses SuperActivity's progressDialog and makes it non-cancelable, so the user cannot dismiss
     * it while the update is in flight.
     */
    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Null check lets this run even when no dialog was ever created.
        if(progressDialog!=null){
            progressDialog.cancel();
        }
    }
    private void showToast(String message){
        Toast toast = Toast.makeText(PersonalInfoActivity.this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
