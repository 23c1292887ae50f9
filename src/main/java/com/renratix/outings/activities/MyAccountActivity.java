/*
 * Shows and edits the signed-in member's profile. onCreate binds the views and asks the server for
 * the member's record, and initViews fills the form only after that request returns a user:
 * toolbar, phone pickers, title, country and state spinners, contact fields, avatar and
 * club-specific extra fields. Each spinner opens from a text view, and that text view mirrors the
 * chosen item. The update menu action validates the passwords, then packs the form fields and the
 * extra-field values (as a JSON map) into one request. That request goes out with or without a
 * compressed gallery image, and a successful reply replaces the locally stored user.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the showProgress and hideProgress of SuperActivity with one ProgressDialog, which both
 * the load request and the update request use.
 */
public class MyAccountActivity extends SuperActivity {
    /**
     * Created in onCreate before fetchMemberById runs, so showProgress can use it without a null
     * check.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.nameTitleEditText)
    LabelTextView nameTitleTextView;
    @BindView(R.id.firstNameEditText)
    LabelEditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    LabelEditText lastNameEditText;
    @BindView(R.id.emailEditText)
    LabelEditText emailEditText;
    @BindView(R.id.passwordEditText)
    LabelEditText passwordEditText;
    @BindView(R.id.addressEditText)
    LabelEditText addressEditText;
    @BindView(R.id.cityEditText)
    LabelEditText cityEditText;
    @BindView(R.id.zipEditText)
    LabelEditText zipEditText;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.titleSpinner)
    Spinner titleSpinner;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;

    @BindView(R.id.ghinNumberEditText)
    LabelEditText2 ghinNumberEditText;
    @BindView(R.id.repeatPasswordEditText)
    LabelEditText2 repeatPasswordEditText;
    @BindView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;


    @BindView(R.id.ccp1)
    CountryCodePicker ccp1;
    @BindView(R.id.ccp2)
    CountryCodePicker ccp2;
    @BindView(R.id.ccp3)
    CountryCodePicker ccp3;

    @BindView(R.id.mobileNumberEditText)
    AppCompatEditText mobileNumberEditText;
    @BindView(R.id.homeNumberEditText)
    AppCompatEditText homeNumberEditText;
    @BindView(R.id.officeNumberEditText)
    AppCompatEditText officeNumberEditText;

    @BindView(R.id.view_club_card)
    public GoClubRoundButton viewClubCard;

    @BindView(R.id.countryTextView)
    LabelTextView2 countryTextView;

    @BindView(R.id.stateTextView)
    LabelTextView2 stateTextView;

    /**
     * Replaced in initTitleSpinner by the nameTitles resource. titleOnItemSelectedListener indexes
     * it by spinner position, so it must stay the same array the adapter was built from.
     */
    String titlesArray [] = new String[5];

    /**
     * Reassigned in initCountrySpinner to the list handed to the country adapter. The country
     * listener reads it by spinner position, so list and adapter must stay in step.
     */
    ArrayList<String> countriesArray = new ArrayList<>();
    /**
     * Reassigned in initStatesSpinner to the list backing the state adapter.
     * stateOnItemSelectedListener reads it by position.
     */
    ArrayList<String> states = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    private int RESULT_LOAD_IMG = 1;
    /**
     * Set in onActivityResult. registerMember decides whether to upload a picture from
     * compressedImage, not from this flag.
     */
    private boolean profileImageChanged = false;
    /**
     * Local file copied from the picked gallery URI. Cleared after a successful update.
     */
    private File actualImage;
    /**
     * Filled asynchronously by compressImage. When it is non-null, registerMember uses the picture
     * upload call; it is reset to null after a successful update so the same image is not sent
     * again.
     */
    private File compressedImage;
    private String imagePath;
    /**
     * Created in initViews just before initCountrySpinner, which needs it. initStatesSpinner also
     * needs it.
     */
    private CountryStateJsonManager countryStateJsonManager;

    /**
     * Starts as the stored user from Utils.getUser, whose id fetchMemberById needs. Replaced by
     * the server's record in getMemberCallBack before any view is filled.
     */
    private UserObject currentUser;
    private int stateIndex = 0;
    /**
     * Cleared and refilled on each getCustomFields call, keyed by extra-field id.
     */
    private HashMap<Integer, String> customFieldsHash = new HashMap<>();
    /**
     * Holds the LabelEditExtraInfo and LabelSpinnerExtraInfo views in the order
     * populateExtraFields built them. getCustomFields reads each view's tag and value back from
     * it.
     */
    private ArrayList<Object> editableViewArrayList = new ArrayList<>();


    @BindView(R.id.user_image)
    ImageView userImage;



    /**
     * Closes the screen without sending anything.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Acts only on action_update. Returning false leaves the click reported as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_update) {
                if (validate()) {
                    registerMember();
                }
            }
            return false;
        }
    };

    /**
     * Attached to the title text view, so tapping the label opens the spinner's dropdown.
     */
    View.OnClickListener titleSpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            titleSpinner.performClick();
        }
    };

    View.OnClickListener countrySpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            countrySpinner.performClick();
        }
    };

    View.OnClickListener stateSpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            stateSpinner.performClick();
        }
    };

    /**
     * Copies the chosen title into nameTitleTextView, which is the value registerMember sends.
     */
    AdapterView.OnItemSelectedListener titleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            nameTitleTextView.setText(titlesArray[index]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Shows the chosen country and rebuilds the state list for it. For example, picking position 3
     * shows countriesArray.get(3) and loads that country's states, which in turn reselects the
     * user's stored state if it is in the new list.
     */
    AdapterView.OnItemSelectedListener countryOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            countryTextView.setText(countriesArray.get(index));
            initStatesSpinner(countriesArray.get(index));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Copies the chosen state into stateTextView, the value registerMember sends.
     */
    AdapterView.OnItemSelectedListener stateOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            stateTextView.setText(states.get(index));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };



    /**
     * Reformats the mobile number on every non-empty change.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s!= null && s.length() > 0) {
                // The watcher detaches itself before setText; otherwise its own edit would call
                // onTextChanged again without end.
                mobileNumberEditText.removeTextChangedListener(mobileNumberTextWatcher);
                mobileNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                // setText moves the cursor, so it is put back at the end before the watcher is
                // reattached.
                mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
                mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same reformatting as the mobile watcher, for the home number.
     */
    TextWatcher homeNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s!= null && s.length() > 0) {
                homeNumberEditText.removeTextChangedListener(homeNumberTextWatcher);
                homeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                homeNumberEditText.setSelection(homeNumberEditText.getText().length());
                homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same reformatting as the mobile watcher, for the office number.
     */
    TextWatcher officeNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s!= null && s.length() > 0) {
                officeNumberEditText.removeTextChangedListener(officeNumberTextWatcher);
                officeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                officeNumberEditText.setSelection(officeNumberEditText.getText().length());
                officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The form is filled only when the member request answers. Until then the progress dialog
     * stays up over the layout defaults.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        currentUser = Utils.getUser(MyAccountActivity.this);
        fetchMemberById();
    }

    /**
     * Runs from getMemberCallBack once the server's record is in currentUser.
     */
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_my_account,
                R.menu.menu_my_account_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The handicap field's hint comes from the stored settings' lookup provider.
        ghinNumberEditText.setHint(Utils.getSettings(this).getHandicapLookupProvider());

        // Phone pickers, spinners, field values and all click listeners are set up only inside
        // this block.
        if (currentUser != null) {
            // Ties each edit text to its picker, so ccp1, ccp2 and ccp3.getNumber can read the
            // numbers in registerMember.
            ccp1.registerPhoneNumberTextView(mobileNumberEditText);
            ccp2.registerPhoneNumberTextView(homeNumberEditText);
            ccp3.registerPhoneNumberTextView(officeNumberEditText);
            // Applies the stored country code as each picker's default only when one is available.
            if (Utils.getCountryCode(this) != null) {
                ccp1.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

                ccp2.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

                ccp3.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));
            }

            // Must exist before initCountrySpinner runs, because that method and the state loading
            // it triggers both read from it.
            countryStateJsonManager = new CountryStateJsonManager();
            initCountrySpinner();

            // The formatting watchers are attached before the stored phone numbers are set below.
            mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
            homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
            officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);

            if(currentUser != null) {
                initTitleSpinner();
                nameTitleTextView.setText(currentUser.getTitle());
                firstNameEditText.setText(currentUser.getFirstName());
                lastNameEditText.setText(currentUser.getLastName());
                emailEditText.setText(currentUser.getEmail());
                addressEditText.setText(currentUser.getAddress());
                zipEditText.setText(currentUser.getZip());
                cityEditText.setText(currentUser.getCity());

                // Any exception here, such as a null number reaching length(), stops setting the
                // remaining numbers. The catch lets the rest of the form still load.
                try {
                    if (currentUser.getMobileNo().length() > 0)
                        ccp1.setFullNumber(currentUser.getMobileNo());
                    if (currentUser.getHomeNo().length() > 0)
                        ccp2.setFullNumber(currentUser.getHomeNo());
                    if (currentUser.getOfficeNo().length() > 0)
                        ccp3.setFullNumber(currentUser.getOfficeNo());
                } catch (Exception e) {

                }

                ghinNumberEditText.setText(currentUser.getGhin());

                // The user's initials on a round gray drawable serve as the placeholder while
                // Picasso loads the picture URL.
                String firstName = currentUser.getFirstNameFirstLetter();
                String lastName = currentUser.getLastNameFirstLetter();
                TextDrawable drawable = TextDrawable.builder().buildRound(firstName + lastName, Color.GRAY);

                mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);

                // The loaded picture is fitted to the view, center-cropped and cut to a circle.
                Picasso.with(MyAccountActivity.this).load(currentUser.getPicture())
                        .placeholder(drawable)
                        .fit()
                        .centerCrop()
                        .transform(new ImageTrans_CircleTransform())
                        .into(userImage);
            }


            userImage.setOnClickListener(userImageClickListener);
            nameTitleTextView.setOnClickListener(titleSpinnerOnClickListener);
            countryTextView.setOnClickListener(countrySpinnerOnClickListener);
            stateTextView.setOnClickListener(stateSpinnerOnClickListener);

            // Extra club fields are added last, below the fixed fields.
            populateExtraFields();
        }
    }

    /**
     * Loads the titles, selects the user's stored title and only then attaches the listener that
     * mirrors later choices.
     */
    private void initTitleSpinner() {
        titlesArray = getResources().getStringArray(R.array.nameTitles);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, titlesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        titleSpinner.setAdapter(adapter);
        setTitleValue(currentUser.getTitle());
        titleSpinner.setOnItemSelectedListener(titleOnItemSelectedListener);
    }

    /**
     * Fills the country spinner from CountryStateJsonManager and selects the user's stored
     * country, falling back to the first entry.
     */
    private void initCountrySpinner() {
        countriesArray = countryStateJsonManager.getCountriesStringList(this);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countriesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countrySpinner.setAdapter(adapter);
        setCountryValue(currentUser.getCountry());
        countrySpinner.setOnItemSelectedListener(countryOnItemSelectedListener);
    }

    /**
     * Swaps in the states of the given country and reselects the user's stored state. If that
     * state is not in the new list, the selection falls back to position 0, or the state text is
     * cleared when the country has no states.
     */
    private void initStatesSpinner(String country) {
        if (states == null)
            states = new ArrayList<>();
        states.clear();
        states = countryStateJsonManager.getStates(this, country);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, states);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter);
        setStateValue(currentUser.getState());
        stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks three things in order: a user is held, the password and repeat fields match, and a
     * non-empty password has at least 8 characters. Example: "abc123" typed twice fails the length
     * check with 6 characters. Both fields empty passes, and registerMember then leaves the
     * password unset.
     */
    private boolean validate() {
        if (currentUser == null) {
            showToast("No user found");
            return false;
        }
        else if (!passwordEditText.getText().toString().equals(repeatPasswordEditText.getText().toString())) {
            showToast("Passwords do not match");
            return false;
        }
        else if (passwordEditText.getText().length() > 0 &&
                passwordEditText.getText().length() < 8) {
            showToast("Passwords length must be atleast 8 characters");
            return false;
        }
        return true;
    }

    /**
     * Builds the update request from the form. Title and password are set only when non-empty. The
     * id comes from the stored user through Utils.getUser, not from currentUser. Gender, player
     * type and staff are copied unchanged from currentUser.
     */
    private void registerMember() {
        if (validate()) {
            showProgress("Registering member...");
            RegisterMemberRequestObject requestObject = new RegisterMemberRequestObject();
            requestObject.setId(Utils.getUser(MyAccountActivity.this).getId().toString());
            if (nameTitleTextView.getText().toString().length() > 0)
                requestObject.setTitle(nameTitleTextView.getText().toString());

            requestObject.setFirstName(firstNameEditText.getText().toString());
            requestObject.setLastName(lastNameEditText.getText().toString());
            requestObject.setEmail(emailEditText.getText().toString());

            if (passwordEditText.getText().toString().length() > 0)
                requestObject.setPassword(passwordEditText.getText().toString());

            requestObject.setAddress(addressEditText.getText().toString());
            requestObject.setZip(zipEditText.getText().toString());
            requestObject.setCountry(countryTextView.getText().toString());
            requestObject.setCity(cityEditText.getText().toString());
            requestObject.setState(stateTextView.getText().toString());
            requestObject.setMobilePhone(ccp1.getNumber());
            requestObject.setHomePhone(ccp2.getNumber());
            requestObject.setOffice(ccp3.getNumber());
            requestObject.setGhin(ghinNumberEditText.getText().toString());
            requestObject.setGender(currentUser.getGender());
            requestObject.setPlayerType(currentUser.getPlayerType());
            requestObject.setStaff(currentUser.getStaff());
            // Extra-field values travel as a JSON string built from the views made by
            // populateExtraFields.
            requestObject.setCustomFields(getCustomFields());

            // A finished compressed image selects the upload-with-picture call; otherwise only the
            // fields are updated. Both calls share one callback.
            if (compressedImage != null)
                ServerCom.getInstance().registerMemberWithPicture(compressedImage, requestObject, registerMemberCallback);
            else
                ServerCom.getInstance().updateMember(requestObject, registerMemberCallback);
        }
    }

    /**
     * The progress dialog is hidden first in both paths. On success the returned user is stored
     * and the image files are dropped so the next update sends fields only. A null body shows the
     * server's error text when there is an error body, or a generic alert otherwise.
     */
    Callback<UserObject> registerMemberCallback = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject user = response.body();
                if (user != null) {
                    Utils.setUser(MyAccountActivity.this, user);
                    compressedImage = null;
                    actualImage = null;
                    Toast.makeText(MyAccountActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.errorBody() != null) {
                        AlertHelper.showAlertDialog(MyAccountActivity.this, Utils.getErrorResponse(response));
                    } else {
                        AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
            hideProgress();

        }
    };

    /**
     * Opens an image picker on external media. The chosen image comes back to onActivityResult
     * under RESULT_LOAD_IMG.
     */
    public void loadImagefromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    /**
     * Copies the picked image to a file, starts compression and shows a rotation-corrected preview
     * right away. compressedImage is set only when the background compression finishes, so until
     * then registerMember sends no picture.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        try {
            // A cancelled pick, or a result with no data, lands in the else branch and only shows
            // a toast.
            if (reqCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && data != null) {
                actualImage = FileUtil.from(this, data.getData());
                imagePath = actualImage.getPath();

                compressImage();

                userImage.setBackground(null);
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(
                        MyAccountActivity.this, imagePath));
                profileImageChanged = true;
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
                profileImageChanged = false;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
            profileImageChanged = false;
        }

    }

    /**
     * On devices that need runtime permissions, storage read access is requested before the
     * gallery opens. Older versions open the gallery directly.
     */
    View.OnClickListener userImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (canMakeSmores()) {
                checkpermission();
            } else {
                loadImagefromGallery();
            }

        }
    };

    /**
     * Not cancelable, so the user cannot dismiss it while a request is running.
     */
    @Override
    public void showProgress(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Uses cancel, so it is also called on failure paths without further checks.
     */
    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * True for SDK_INT 23 and above, the levels that grant permissions at runtime.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE through Dexter. A grant opens the gallery and a denial shows
     * a toast.
     */
    private void checkpermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadImagefromGallery();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(MyAccountActivity.this, "Permission denied!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing any explanation to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Linear, case-insensitive search of the adapter, so "texas" selects "Texas". A null or
     * unmatched state selects position 0. An empty list has nothing to select, so the listener
     * cannot update the text, and it is cleared here instead.
     */
    public void setStateValue(String state) {
        boolean set = false;
        for(int i =0; i < stateSpinner.getAdapter().getCount(); i++)
        {
            String item = (String) stateSpinner.getAdapter().getItem(i);
            if ( item.equalsIgnoreCase(state)) {
                stateSpinner.setSelection(i);
                set = true;
                break;
            }
        }
        if (!set) {
            stateSpinner.setSelection(0);
            if (stateSpinner.getAdapter().getCount() == 0) {
                stateTextView.setText("");
            }
        }
    }

    /**
     * Same case-insensitive search for the country. An unmatched or null country selects the first
     * country.
     */
    public void setCountryValue(String country) {
        boolean set = false;
        for(int i =0; i < countrySpinner.getAdapter().getCount(); i++)
        {
            String item = (String) countrySpinner.getAdapter().getItem(i);
            if ( item.equalsIgnoreCase(country)) {
                countrySpinner.setSelection(i);
                set = true;
                break;
            }
        }
        if (!set) {
            countrySpinner.setSelection(0);
        }
    }

    /**
     * Same case-insensitive search for the title. An unmatched or null title selects the first
     * entry of nameTitles.
     */
    public void setTitleValue(String title) {
        boolean set = false;
        for(int i =0; i < titleSpinner.getAdapter().getCount(); i++)
        {
            String item = (String) titleSpinner.getAdapter().getItem(i);
            if ( item.equalsIgnoreCase(title)) {
                titleSpinner.setSelection(i);
                set = true;
                break;
            }
        }

        if (!set) {
            titleSpinner.setSelection(0);
        }
    }

    /**
     * Makes one view per club extra field and keeps the layout's visibility untouched when there
     * are none. Only "text_input" and "select_input" types get a view. Other types are skipped but
     * still advance count.
     */
    private void populateExtraFields() {
        if (currentUser.getClubExtraInfos() == null || currentUser.getClubExtraInfos().size() <=0)
            return;


        customFieldsLayout.setVisibility(View.VISIBLE);
        int count = 0;
        for (ClubExtraInfo clubExtraInfo: currentUser.getClubExtraInfos()) {
            if (clubExtraInfo.getFieldType().equalsIgnoreCase("text_input")) {
                LabelEditExtraInfo labelEdit = new LabelEditExtraInfo(this);
                labelEdit.setLabel(clubExtraInfo.getTitle());
                labelEdit.setValue(clubExtraInfo.getExtraFieldValue());

                // The keyboard Done button goes on a text field only when it is the last entry of
                // the list. With 3 entries, that is the one at count 2.
                if (count == currentUser.getClubExtraInfos().size() - 1) {
                    labelEdit.addDoneBtnToKeyboard();
                }
                // The field id stored as the tag is how getCustomFields maps each value back to
                // its field.
                labelEdit.setTag(clubExtraInfo.getId());
                customFieldsLayout.addView(labelEdit);
                editableViewArrayList.add(labelEdit);
            } else if (clubExtraInfo.getFieldType().equalsIgnoreCase("select_input")) {
                LabelSpinnerExtraInfo labelSpinner = new LabelSpinnerExtraInfo(this);
                labelSpinner.setLabel(clubExtraInfo.getTitle());
                // Leading empty entry lets the user leave the field unset
                ArrayList options = new ArrayList<>();
                options.add("");
                // The blank entry sits at position 0, so each real option's position is its index
                // in the options list plus one.
                options.addAll(clubExtraInfo.getExtraInfoOptionsObjects());

                ArrayAdapter adapter = new ArrayAdapter(this,
                        android.R.layout.simple_spinner_item,
                        options);
                adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                labelSpinner.setAdapter(adapter);
                // Preselects the member's stored value for this field.
                labelSpinner.setValue(clubExtraInfo.getExtraFieldValue());
                labelSpinner.setTag(clubExtraInfo.getId());
                customFieldsLayout.addView(labelSpinner);
                editableViewArrayList.add(labelSpinner);
            }
            count++;
        }

    }


    /**
     * Reads every built extra-field view and serialises the results as a JSON object keyed by
     * field id. For example, text field 7 holding "Blue" and select field 9 left blank give
     * {"7":"Blue","9":""}, because Gson writes the Integer keys as strings. No extra infos gives
     * "{}".
     */
    private String getCustomFields() {
        customFieldsHash.clear();

        if (currentUser.getClubExtraInfos() != null) {
            for (int i = 0; i < editableViewArrayList.size(); i++) {
                // Each view carries the id of the field it was built from; populateExtraFields
                // builds views for text and select fields only.
                int customId = (Integer) ((View) editableViewArrayList.get(i)).getTag();
                String value = "";
                // Any view that is not a text field is treated as a spinner, and its selected
                // value is sent.
                if (editableViewArrayList.get(i) instanceof LabelEditExtraInfo) {
                    value = ((LabelEditExtraInfo) editableViewArrayList.get(i)).getText().toString();
                }else {
                    value = ((LabelSpinnerExtraInfo) editableViewArrayList.get(i)).getValueSelected().toString();
                }
                customFieldsHash.put(customId, value);
            }
        }

        Gson gson = new Gson();
        return gson.toJson(customFieldsHash);
    }


    /**
     * Compresses on an IO thread and stores the result on the main thread. If compression fails,
     * the error is printed and shown as a toast, and compressedImage keeps its previous value.
     */
    public void compressImage() {
        if (actualImage == null) {
            Toast.makeText(this, "Please choose an image!", Toast.LENGTH_SHORT).show();
        } else {

            // Compress on a background thread and keep the result for upload
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            compressedImage = file;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            Toast.makeText(MyAccountActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }



    /**
     * Requests the full member record using the id of the stored user, so that user must be
     * present when onCreate runs.
     */
    private void fetchMemberById() {
        showProgress("Loading...");
        MemberByIdRequestObject memberByIdRequestObject = new MemberByIdRequestObject();
        memberByIdRequestObject.setId(currentUser.getId());
        ServerCom.getInstance().getMemberById(memberByIdRequestObject, getMemberCallBack);
    }

    /**
     * A returned user replaces currentUser, and only then is the form built.
     */
    Callback<UserObject> getMemberCallBack = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {

            hideProgress();
            if (response != null) {
                UserObject user = response.body();
                // A null body keeps the held user and shows the server's message or a generic alert.
                if (user != null) {
                    currentUser = user;
                    initViews();
                } else if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(MyAccountActivity.this, Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
                }

            }
        }

        // On failure the progress is hidden and an alert shown, and the form stays unfilled.
        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            hideProgress();
            Log.v("User Search Callback", "Failed");
            AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
        }
    };
}
