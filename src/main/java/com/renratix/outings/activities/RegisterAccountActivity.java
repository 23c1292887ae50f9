/*
 * Collects a new account's profile from form fields, title/country/state spinners and three
 * phone-number pickers, and registers it with the server, with a compressed profile picture when
 * one has been picked and compressed. The toolbar's update item runs validate, then
 * registerMember, whose callback stores the returned user and, if the outing stored in Utils is
 * open for registration, calls openRegisterActivity. That method either posts a registration order
 * itself through sendOrderToServer and registrationCallback, or starts NewRegistrationActivity and
 * waits for it in onActivityResult; either success path sets RESULT_OK and finishes. State shared
 * across these steps is outingsObject (read in initViews), compressedImage (filled asynchronously
 * by compressImage) and the OutingRegistrationObject held by the GoClub application.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.rilixtech.CountryCodePicker;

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
 * Relies on SuperActivity's showProgress and hideProgress, which bracket each of the two server
 * calls made here; every callback path hides the progress it opened.
 */
public class RegisterAccountActivity extends SuperActivity {


    /**
     * Five empty slots until initTitleSpinner replaces it with the nameTitles resource array;
     * titleOnItemSelectedListener indexes it by spinner position, so it must be the same array the
     * title adapter shows.
     */
    String[] titlesArray = new String[5];
    /**
     * Replaced by initCountrySpinner with the list the country adapter wraps, so a spinner
     * position is also a valid index here.
     */
    ArrayList<String> countriesArray = new ArrayList<>();
    /**
     * Reassigned by initStatesSpinner for every country change, just before the state adapter is
     * built from it, keeping stateOnItemSelectedListener's index in step with what the spinner
     * shows.
     */
    ArrayList<String> states = new ArrayList<>();

    private UserObject currentUser;
    /**
     * Loaded once in initViews from Utils.getOuting; after the account is created it decides
     * between the call dialog, direct registration and NewRegistrationActivity.
     */
    private OutingsResponseObject outingsObject;

    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.nameTitleEditText)
    LabelTextView nameTitleTextView;
    @BindView(R.id.countryTextView)
    LabelTextView2 countryTextView;
    @BindView(R.id.stateTextView)
    LabelTextView2 stateTextView;
    @BindView(R.id.firstNameEditText)
    LabelEditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    LabelEditText lastNameEditText;
    @BindView(R.id.addressEditText)
    LabelEditText addressEditText;
    @BindView(R.id.zipEditText)
    LabelEditText zipEditText;
    @BindView(R.id.cityEditText)
    LabelEditText cityEditText;
    @BindView(R.id.ghinNumberEditText)
    LabelEditText2 ghinNumberEditText;
    @BindView(R.id.emailEditText)
    LabelEditText emailEditText;
    @BindView(R.id.passwordEditText)
    LabelEditText passwordEditText;
    @BindView(R.id.repeatPasswordEditText)
    LabelEditText2 repeatPasswordEditText;
    @BindView(R.id.ccp1)
    CountryCodePicker ccp1;
    @BindView(R.id.mobileNumberEditText)
    AppCompatEditText mobileNumberEditText;
    @BindView(R.id.ccp2)
    CountryCodePicker ccp2;
    @BindView(R.id.homeNumberEditText)
    AppCompatEditText homeNumberEditText;
    @BindView(R.id.ccp3)
    CountryCodePicker ccp3;
    @BindView(R.id.officeNumberEditText)
    AppCompatEditText officeNumberEditText;
    @BindView(R.id.titleSpinner)
    Spinner titleSpinner;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;

    @BindView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;

    private String imagePath;
    /**
     * Request code for the gallery pick; it differs from NEWREGISTRATIONACTIVITY so
     * onActivityResult can tell the two results apart.
     */
    private int RESULT_LOAD_IMG = 1;
    private int stateIndex = 0;
    private HashMap<Integer, String> customFieldsHash = new HashMap<>();
    private ArrayList<Object> editableViewArrayList = new ArrayList<>();


    /**
     * actualImage is the File made from the picked image, compressedImage the smaller copy that is
     * uploaded; both are set back to null once the account is created so a later attempt sends no
     * old picture.
     */
    private File actualImage;
    private File compressedImage;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Only the update item acts, and only when validate passes; the listener returns false for
     * every item, reporting the click as not handled.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_update:
                    if (validate()) {
                        registerMember();
                    }
                    break;

            }
            return false;
        }
    };
    private CountryStateJsonManager countryStateJsonManager;

    /**
     * Copies the chosen country into countryTextView, which is what registerMember sends, and
     * rebuilds the state list for that country so the states always belong to the shown country.
     */
    AdapterView.OnItemSelectedListener countryOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            countryTextView.setText(countriesArray.get(i));
             initStatesSpinner(countriesArray.get(i));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Mirrors the chosen state into stateTextView, the value registerMember reads.
     */
    AdapterView.OnItemSelectedListener stateOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            stateTextView.setText(states.get(i));
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * The label views only show the chosen value; tapping one opens its spinner's dropdown through
     * performClick. The same holds for the country and state listeners below.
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

    AdapterView.OnItemSelectedListener titleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            nameTitleTextView.setText(titlesArray[i]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };


    /**
     * Reformats the mobile number on every non-empty change. The watcher removes itself before
     * setText because setText would call onTextChanged again and loop; the cursor is then moved to
     * the end, since replacing the text resets it. Empty text is left alone, so clearing the field
     * works.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            if (s != null && s.length() > 0) {
                mobileNumberEditText.removeTextChangedListener(this);
                mobileNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
                mobileNumberEditText.addTextChangedListener(this);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * Same reformatting pattern as mobileNumberTextWatcher, for the home number.
     */
    TextWatcher homeNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            if (s != null && s.length() > 0) {
                homeNumberEditText.removeTextChangedListener(this);
                homeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                homeNumberEditText.setSelection(homeNumberEditText.getText().length());
                homeNumberEditText.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same reformatting pattern as mobileNumberTextWatcher, for the office number.
     */
    TextWatcher officeNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            if (s != null && s.length() > 0) {
                officeNumberEditText.removeTextChangedListener(this);
                officeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                officeNumberEditText.setSelection(officeNumberEditText.getText().length());
                officeNumberEditText.addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * A non-null body counts as success: the user is stored through Utils.setUser and the picture
     * files are dropped. A null body shows the parsed error body or a generic message. A null
     * response only hides the progress.
     */
    Callback<UserObject> registerMemberCallback = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject userObject = response.body();
                if (userObject != null) {
                    Utils.setUser(RegisterAccountActivity.this, userObject);
                    compressedImage = null;
                    actualImage = null;
                    // An open outing continues straight to outing registration; a closed one shows
                    // a dialog with the phone number from the stored settings.
                    if (outingsObject.isRegistrationOpen()) {
                        openRegisterActivity();
                    } else {
                        AlertHelper.showEventReservationCallDialog(RegisterAccountActivity.this, Utils.getSettings(RegisterAccountActivity.this).getPhone());
                    }
                } else {
                    if (response.errorBody() != null) {
                        AlertHelper.showAlertDialog(RegisterAccountActivity.this, Utils.getErrorResponse(response));
                    } else {
                        AlertHelper.showAlertDialog(RegisterAccountActivity.this, "An error occured");
                    }
                }

            }
        }

        // Network or conversion failure: the activity stays open with the form intact so the user
        // can retry.
        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            AlertHelper.showAlertDialog(RegisterAccountActivity.this, "An error occured");
            hideProgress();
        }
    };

    /**
     * ButterKnife.bind must run before initViews, because initViews uses every bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {


        // Wires the back icon, title and update menu; the menu clicks go to menuItemClickListener.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_my_account, R.menu.menu_my_account_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // Read here so both server callbacks can use it later without reloading it.
        outingsObject = Utils.getOuting(this);

        // The handicap field's hint is the lookup provider name from the stored settings.
        ghinNumberEditText.setHint(Utils.getSettings(this).getHandicapLookupProvider());

        // Registering each text field with its picker is what lets ccp1 to ccp3 return those
        // numbers in registerMember. Without a device country code, the pickers keep their own
        // default country.
        ccp1.registerPhoneNumberTextView(mobileNumberEditText);
        ccp2.registerPhoneNumberTextView(homeNumberEditText);
        ccp3.registerPhoneNumberTextView(officeNumberEditText);
        // Utils.getCountryCode is called again for each picker rather than stored once.
        if(Utils.getCountryCode(this)!=null)
        {
            ccp1.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

            ccp2.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

            ccp3.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));
        }

        // Must exist before initCountrySpinner, and before any country selection, since
        // initStatesSpinner also uses it.
        countryStateJsonManager = new CountryStateJsonManager();
        mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
        homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
        officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);
        userImage.setOnClickListener(userImageClickListener);

        nameTitleTextView.setOnClickListener(titleSpinnerOnClickListener);
        countryTextView.setOnClickListener(countrySpinnerOnClickListener);
        stateTextView.setOnClickListener(stateSpinnerOnClickListener);

        // Country spinner first: attaching it can trigger initStatesSpinner, which needs the
        // manager created above.
        initCountrySpinner();
        initTitleSpinner();

    }

    /**
     * Fills the country spinner from countryStateJsonManager and attaches the listener after
     * setAdapter, so the listener always reads the list the adapter was built from.
     */
    private void initCountrySpinner() {
        countriesArray = countryStateJsonManager.getCountriesStringList(RegisterAccountActivity.this);
        ArrayAdapter<String> spinnerCountryArrayAdapter = new ArrayAdapter<String>(RegisterAccountActivity.this, android.R.layout.simple_spinner_item, countriesArray);
        spinnerCountryArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countrySpinner.setAdapter(spinnerCountryArrayAdapter);
        countrySpinner.setOnItemSelectedListener(countryOnItemSelectedListener);
    }


    /**
     * Builds a fresh adapter over the states of the given country, then setStateValue("") selects
     * the first state or, when the country has no states, clears stateTextView so an old state is
     * not sent with a new country.
     */
    private void initStatesSpinner( String country) {

        if (states == null) {
            states = new ArrayList<>();
        }

        states.clear();
        states = countryStateJsonManager.getStates(RegisterAccountActivity.this, country);


        ArrayAdapter<String> spinnerCountryArrayAdapter = new ArrayAdapter<String>(RegisterAccountActivity.this, android.R.layout.simple_spinner_item, states);
        spinnerCountryArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(spinnerCountryArrayAdapter);
        setStateValue("");
        stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);

    }

    /**
     * setTitleValue("") selects an empty entry if the resource array has one, otherwise the first
     * title.
     */
    private void initTitleSpinner() {
        titlesArray = getResources().getStringArray(R.array.nameTitles);
        ArrayAdapter<String> titleArrayAdapter = new ArrayAdapter<String>(RegisterAccountActivity.this, android.R.layout.simple_spinner_item, titlesArray);
        titleArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        titleSpinner.setAdapter(titleArrayAdapter);
        setTitleValue("");
        titleSpinner.setOnItemSelectedListener(titleOnItemSelectedListener);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast shows. Matching is
     * tested before length: "abc"/"abc" passes the match and fails the 8-character rule, while
     * "abcdefgh"/"abcdefgi" fails on the match. Address, phones, country and state are not
     * checked.
     */
    private boolean validate() {

        boolean isValid = true;

        if (firstNameEditText.getText().length() == 0) {
            showToast("Please enter the first name");
            isValid = false;
        } else if (lastNameEditText.getText().length() == 0) {
            showToast("Please enter the last name");
            isValid = false;
        } else if (emailEditText.getText().length() == 0) {
            showToast("Please enter the email");
            isValid = false;
        } else if (!(passwordEditText.getText().toString().equals(repeatPasswordEditText.getText().toString()))) {
            showToast("Passwords do not match");
            isValid = false;
        }else if (passwordEditText.getText().length()<8)
        {
            showToast("Passwords length must be atleast 8 characters");
            isValid = false;
        }

        return isValid;

    }

    /**
     * Builds the request from the visible views rather than from the spinners, so the text views
     * must be kept in step by the selection listeners. The title is only sent when non-empty. The
     * phone numbers come from the pickers that initViews registered with the fields.
     */
    private void registerMember() {

        if (!validate()) return;
        showProgress("Registering member...");
        RegisterMemberRequestObject requestObject = new RegisterMemberRequestObject();
        if (nameTitleTextView.getText().toString().length() > 0) {
            requestObject.setTitle(nameTitleTextView.getText().toString());
        }

        requestObject.setFirstName(firstNameEditText.getText().toString());
        requestObject.setLastName(lastNameEditText.getText().toString());
        requestObject.setEmail(emailEditText.getText().toString());
        if (passwordEditText.getText().toString().length() > 0) {
            requestObject.setPassword(passwordEditText.getText().toString());
        }
        requestObject.setAddress(addressEditText.getText().toString());
        requestObject.setZip(zipEditText.getText().toString());
        requestObject.setCountry(countryTextView.getText().toString());
        requestObject.setCity(cityEditText.getText().toString());
        requestObject.setState(stateTextView.getText().toString());
        requestObject.setMobilePhone(ccp1.getNumber());
        requestObject.setHomePhone(ccp2.getNumber());
        requestObject.setOffice(ccp3.getNumber());
        requestObject.setGhin(ghinNumberEditText.getText().toString());
        requestObject.setGender("Male");

        // Settings that allow sign-up make the account a member; otherwise it is registered as a
        // guest.
        if(Utils.getSettings(getApplicationContext()).isSignUpAllowed()) {
            requestObject.setPlayerType("member");
        }else
        {
            requestObject.setPlayerType("guest");
        }

        // compressedImage is set asynchronously by compressImage; if the compressed file has not
        // arrived yet, this takes the branch without a picture.
        if (compressedImage != null) {
            ServerCom.getInstance().registerMemberWithPicture(compressedImage, requestObject, registerMemberCallback);
        } else {
            ServerCom.getInstance().registerMember(requestObject, registerMemberCallback);
        }

    }


    /**
     * On API 23 and above, READ_EXTERNAL_STORAGE is requested through checkpermission before the
     * gallery opens; older versions open it directly.
     */
    View.OnClickListener userImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canMakeSmores()) {
                checkpermission();
            } else {
                loadImagefromGallery();
            }
        }
    };

    public void loadImagefromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);

    }

    /**
     * Request code for NewRegistrationActivity; an OK result there means the outing registration
     * finished.
     */
    private int NEWREGISTRATIONACTIVITY = 1003;

    /**
     * A NewRegistrationActivity result of OK passes RESULT_OK up and finishes; any other result
     * from it leaves the form open. A gallery pick with data is turned into a File, compression is
     * started, and the preview is shown. Any other request or result, such as a cancelled pick,
     * shows the not-picked toast. An exception anywhere shows a generic toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == NEWREGISTRATIONACTIVITY) {
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != data) {


                // FileUtil.from turns the picked content Uri into a File, whose path is kept for
                // the preview.
                actualImage = FileUtil.from(RegisterAccountActivity.this, data.getData());

                imagePath = actualImage.getPath();

                // Compression runs in the background; the preview below uses the uncompressed
                // image, rotated by Utils.getCorrectlyRotatedImage.
                compressImage();
                userImage.setBackground(null);
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(this, imagePath));
                profileImageChanged = true;
            } else {
                showToast("You haven't picked Image");
                profileImageChanged = false;

            }
        } catch (Exception e) {
            showToast("Something went wrong");
            profileImageChanged = false;

        }
    }

    private boolean profileImageChanged = false;


    // Runtime permissions are needed from Marshmallow (API 23) on
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Granted opens the gallery and denied shows a toast. When a rationale is due, the request
     * simply continues without showing one.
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
                        showToast("Permission denied");
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * Linear, case-insensitive search of the adapter, so "texas" selects "Texas". A missing value
     * selects position 0; with an empty adapter there is no selection to refresh the text view, so
     * it is cleared here.
     */
    public void setStateValue(String value) {
        boolean found = false;
        for (int i = 0; i < stateSpinner.getAdapter().getCount(); i++) {
            if (((String) stateSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                stateSpinner.setSelection(i);
                found = true;
                break;
            }
        }
        if (!found) {
            stateSpinner.setSelection(0);
            if (stateSpinner.getAdapter().getCount() == 0) {
                stateTextView.setText("");
            }
        }

    }

    /**
     * Same search as setStateValue, falling back to the first country; the text view is not
     * cleared here.
     */
    public void setCountryValue(String value) {
        boolean found = false;
        for (int i = 0; i < countrySpinner.getAdapter().getCount(); i++) {
            if (((String) countrySpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                countrySpinner.setSelection(i);
                found = true;
                break;
            }
        }
        if (!found) {
            countrySpinner.setSelection(0);
        }


    }


    /**
     * Same search for titles; a missing value, including "", falls back to the first title.
     */
    public void setTitleValue(String value) {
        boolean found = false;
        for (int i = 0; i < titleSpinner.getAdapter().getCount(); i++) {
            if (((String) titleSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                titleSpinner.setSelection(i);
                found = true;
                break;
            }
        }
        if (!found) {
            titleSpinner.setSelection(0);
        }

    }


    /**
     * Without a picked file only a toast shows. Otherwise the compressed file is delivered on the
     * main thread into compressedImage, and an error shows its message as a toast while
     * compressedImage keeps its old value.
     */
    public void compressImage() {
        if (actualImage == null) {
            showToast("Please choose an image");
        } else {
            // Compress image on a background thread and keep the result for upload
            new Compressor(this).compressToFileAsFlowable(actualImage)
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
                            showToast(throwable.getMessage());
                        }
                    });
        }
    }


    /**
     * The outing is stored on the application-wide registration object first, because both paths
     * read it there: sendOrderToServer takes the outing id from it.
     */
    private void openRegisterActivity() {

        ((GoClub) getApplicationContext().getApplicationContext()).getOutingRegistrationObject().setOutingObject(outingsObject);

        if (isDirectRegistration()) {
            register();
        } else {
            Intent intent = new Intent(this, NewRegistrationActivity.class);
            intent.putExtra("extra_outing_item", outingsObject);
            startActivityForResult(intent, NEWREGISTRATIONACTIVITY);
        }


    }

    /**
     * Direct registration only when the outing has no package types, no extra fields and no
     * member/guest count; any non-zero count needs NewRegistrationActivity.
     */
    private boolean isDirectRegistration() {
        return outingsObject.getPackagesTypeCount() == 0 && outingsObject.getExtraFieldsCount() == 0 && outingsObject.getMemberAndGuestCount() == 0;
    }

    private void register() {
        sendOrderToServer();
    }


    /**
     * The member comes from the shared registration object when one is set, otherwise from the
     * user stored by registerMemberCallback. The request carries just that member id and the
     * outing id.
     */
    public void sendOrderToServer() {
        showProgress("Sending data...");

        RegistrationRequestObject registrationObject = new RegistrationRequestObject();

        OutingRegistrationObject outingRegistrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();

        UserObject member;
        if (outingRegistrationObject.getMemberObject() != null) {
            member = outingRegistrationObject.getMemberObject();
        } else {
            member = Utils.getUser(this);
        }
        int memberId = member.getId();

        registrationObject.setMemberId(memberId);
        registrationObject.setOutingId(outingRegistrationObject.getOutingObject().getId());

        ServerCom.getInstance().postRegistrationOrder(registrationObject, registrationCallback);
    }


    /**
     * A non-null body counts as success. The outing is saved only when it has modules, the member
     * is stored again, the shared registration data is cleared, and RESULT_OK is returned. A null
     * body or a failure shows "Error" and keeps the activity open.
     */
    Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, final Response<RegisterOutingResponseObject> response) {
            hideProgress();
            RegisterOutingResponseObject responseObject = response.body();
            if (responseObject != null) {
                if (responseObject != null) {
                    if (outingsObject.getModulesObjects().size() > 0) {
                        Utils.setOuting(RegisterAccountActivity.this, outingsObject);
                    }
                    // The member must be read before clearAllData below, which empties the same
                    // shared object.
                    OutingRegistrationObject oro = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
                    UserObject userObject = oro.getMemberObject() != null ? oro.getMemberObject() : Utils.getUser(RegisterAccountActivity.this);
                    Utils.setUser(RegisterAccountActivity.this, userObject);
                    Toast.makeText(RegisterAccountActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                    ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

            } else {
                Toast.makeText(RegisterAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(RegisterAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };



}
