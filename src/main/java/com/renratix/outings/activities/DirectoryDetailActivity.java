/*
 * Loads one club member's full record from the server and shows their contact details, location,
 * picture and extra fields, with shortcuts to dial, text or email them. onCreate reads a
 * UserObject from the intent and fetchMemberById sends only its id through ServerCom.
 * getMemberCallBack then replaces member with the server's copy and calls initViews, which hides
 * empty rows, fills the views and appends extra-field rows. The member field is the shared state:
 * the click listeners read it when tapped and pass its values to makeAPhoneCall, sendMessage or
 * sendAnEmail, which hand off to other apps through intents.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubImageView;
import com.renratix.outings.customviews.LabelCustomFieldsViews;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for detail view of a club member in member directory.
 */
public class DirectoryDetailActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.memberImage)
    ImageView memberImage;

    @BindView(R.id.memberName)
    TextView memberName;

    @BindView(R.id.detail_view)
    RelativeLayout detailView;

    @BindView(R.id.mobileLabel)
    TextView mobileLabel;

    @BindView(R.id.mobilePhoneIcon)
    GoClubImageView mobilePhoneIcon;

    @BindView(R.id.mobileNumber)
    TextView mobileNumber;

    @BindView(R.id.messageIcon)
    GoClubImageView messageIcon;

    @BindView(R.id.mobileLayout)
    RelativeLayout mobileLayout;

    @BindView(R.id.homeLabel)
    TextView homeLabel;

    @BindView(R.id.homePhoneIcon)
    GoClubImageView homePhoneIcon;

    @BindView(R.id.homeNumber)
    TextView homeNumber;

    @BindView(R.id.homeLayout)
    RelativeLayout homeLayout;

    @BindView(R.id.officeLabel)
    TextView officeLabel;

    @BindView(R.id.officePhoneIcon)
    GoClubImageView officePhoneIcon;

    @BindView(R.id.officeNumber)
    TextView officeNumber;

    @BindView(R.id.officeLayout)
    RelativeLayout officeLayout;

    @BindView(R.id.emailLabel)
    TextView emailLabel;

    @BindView(R.id.emailIcon)
    GoClubImageView emailIcon;

    @BindView(R.id.emailId)
    TextView emailId;

    @BindView(R.id.emailLayout)
    RelativeLayout emailLayout;

    @BindView(R.id.cityLayout)
    RelativeLayout cityLayout;

    @BindView(R.id.city_value)
    TextView city;

    @BindView(R.id.countryLayout)
    RelativeLayout countryLayout;

    @BindView(R.id.country_value)
    TextView country;

    @BindView(R.id.stateLayout)
    RelativeLayout stateLayout;

    @BindView(R.id.state_value)
    TextView state;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;



    /**
     * Holds the object passed in the intent until the server answers, then the fetched copy; views
     * are only filled from the fetched copy.
     */
    private UserObject member;
    private SettingObject settings;

    // Image Viewer
    private String[] imagesURLS = new String[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_detail_view);
        // Must come after setContentView, because binding looks views up in the inflated layout;
        // the toolbar used next is assigned here.
        ButterKnife.bind(this);

        ViewUtils.initToolbar(this,
                toolbar,
                R.drawable.icon_back,
                R.string.title_directory_detail_activity,
                -1,
                null);
        // navIconClick is assigned by a field initializer when the activity is constructed, so it
        // is already non-null when onCreate runs.
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle passedVariables = getIntent().getExtras();
        // The member is fetched only when this key is present; without it the screen keeps the
        // inflated layout and no request is sent.
        if(passedVariables.containsKey("extra_member")){
            this.member = (UserObject) passedVariables.getSerializable("extra_member");
            fetchMemberById();
        }
    }

    /**
     * Opens a full-screen viewer over imagesURLS starting at the given index, with Picasso loading
     * each URL into the viewer's ImageView; the array has one slot, so 0 is the only valid start
     * position.
     */
    private void showImage(int startPosition) {
        new StfalconImageViewer.Builder<>(this, imagesURLS, new ImageLoader<String>() {
            @Override
            public void loadImage(ImageView imageView, String image) {

                Picasso.with(DirectoryDetailActivity.this).load(image).into(imageView);
            }
        }).withStartPosition(startPosition).show();
    }

    /**
     * Initializes certain views
     */
    private void initViews(){
        this.settings = Utils.getSettings(this);

        // Each listener reads member when it is tapped rather than copying values now, so it
        // always uses the member that initViews was called for.
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendMessage(member.getMobileNo());
            }
        });

        mobilePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The application context is only used by makeAPhoneCall to show its toast.
                makeAPhoneCall(getApplicationContext(),member.getMobileNo());
            }
        });

        officePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                makeAPhoneCall(getApplicationContext(),member.getOfficeNo());
            }
        });

        homePhoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                makeAPhoneCall(getApplicationContext(),member.getHomeNo());
            }
        });

        emailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendAnEmail(member.getEmail());
            }
        });

        // A row is hidden when its value is empty, and non-empty rows keep their layout
        // visibility. Because length() is called directly, each of these getters must return a
        // non-null string.
        if(member.getMobileNo().length()==0) {
            mobileLayout.setVisibility(View.GONE);
        }

        if(member.getHomeNo().length()==0) {
            homeLayout.setVisibility(View.GONE);
        }

        if(member.getOfficeNo().length()==0) {
            officeLayout.setVisibility(View.GONE);
        }

        if(member.getEmail().length()==0){
            emailLayout.setVisibility(View.GONE);
        }

        if(member.getCity().length()==0){
            cityLayout.setVisibility(View.GONE);
        }

        if(member.getCountry().length()==0){
            countryLayout.setVisibility(View.GONE);
        }

        if(member.getState().length()==0){
            stateLayout.setVisibility(View.GONE);
        }

        // populateData also fills imagesURLS and sets the picture's click listener, so tapping the
        // image does nothing before the server answers.
        populateData();

        populateExtraFields();
    }

    /**
     * Populates the views with data
     */
    private void populateData(){

        memberName.setText(member.getName());
        // Only the displayed text is formatted; the call and message icons use the raw number from
        // member.
        mobileNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getMobileNo()));
        homeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getHomeNo()));
        officeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(member.getOfficeNo()));
        emailId.setText(member.getEmail());
        country.setText(member.getCountry());
        city.setText(member.getCity());
        // Shown through the upper-case getter, while the check that hides the row uses getState.
        state.setText(member.getStateUpperCase());


        // Builds an initials placeholder that Picasso shows while the picture loads. For example,
        // a first name starting with "A" and a last name starting with "B" give "AB" on a gray
        // rounded rectangle.
        String firstLetter = member.getFirstNameFirstLetter();
        String secondLetter = member.getLastNameFirstLetter();
        TextDrawable drawable = TextDrawable.builder()
                .buildRoundRect(firstLetter + secondLetter, Color.GRAY, 5); // radius in px

        // A radius of 5 and a margin of 0 give the loaded picture the same corner radius as the
        // placeholder.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(5, 0);

        Picasso.with(this)
                .load(member.getPicture())
                .fit()
                .centerInside()
                .transform(transformation)
                .placeholder(drawable)
                .into(memberImage);

        // The image viewer reads this slot, so tapping the picture shows whatever URL was stored
        // here.
        if (member.getPicture()!=null){
            imagesURLS[0] = member.getPicture();
        }

        memberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(0);
            }
        });
    }

    /**
     * Populate extra fields
     */
    private void populateExtraFields(){
        // The container is made visible only for a non-null, non-empty list. Otherwise it keeps
        // its inflated visibility. Each entry becomes one LabelCustomFieldsViews row, appended in
        // list order.
        if(member.getClubExtraInfos() != null
                && member.getClubExtraInfos().size() > 0){
            customFieldsLayout.setVisibility(View.VISIBLE);

            for(ClubExtraInfo obj: member.getClubExtraInfos()){
                LabelCustomFieldsViews view = new LabelCustomFieldsViews(this);
                view.updateView(obj);
                customFieldsLayout.addView(view);
            }
        }
    }

    /**
     * navigation click listener
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes this screen and returns to the activity that started it.
            finish();
        }
    };

    /**
     * Callback for fetching the member by id.
     */
    Callback<UserObject> getMemberCallBack = new Callback<UserObject>() {
        // On Android, Retrofit delivers callbacks on the main thread, so the views can be updated
        // directly here. The progress loader is hidden on both the success and the failure path.
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            //remove the progress loader
            hideProgress();

            if(response!=null){
                // Retrofit returns a null body for a non-2xx status, so an error response leaves
                // the screen unpopulated.
                UserObject resultObject = response.body();

                if(resultObject!=null){
                    member = resultObject;
                    initViews();
                }
            }
        }

        // On a network or parsing failure, only the loader is hidden and a log line is written, so
        // the views stay as inflated.
        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            //remove the progress loader
            hideProgress();

            Log.v("User Search Callback", "Failed");
        }
    };

    /**
     * Opens phone's dialer app
     * @param context
     * @param mobileNumebr
     */
    private void makeAPhoneCall(Context context, String mobileNumebr) {
        // Strips whitespace, hyphens and parentheses before building the tel: URI. For example,
        // "(555) 123-4567" becomes "5551234567".
        String number = mobileNumebr.replaceAll("[\\s\\-()]", "");
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no CALL_PHONE
            // permission is needed. The catch covers devices with no app that handles it.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(context, "Calling app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens email app
     * @param destinationEmail
     */
    private void sendAnEmail(String destinationEmail) {
        // Builds a mailto: intent addressed to the member with an empty subject and body, then
        // wraps it in a chooser so the user picks the mail app.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.setData(Uri.parse("mailto:" + destinationEmail));
        String subject = "";
        String body = "";
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        startActivity(Intent.createChooser(emailIntent, null));
    }


    /**
     * Opens messaging app
     * @param mobileNumebr
     */
    private void sendMessage(String mobileNumebr) {
        // The smsto: URI carries the recipient, and messaging apps read the "sms_body" extra as
        // prefilled text, which is empty here.
        Uri messageURI = Uri.parse("smsto:" + mobileNumebr);
        Intent messageIntent = new Intent(Intent.ACTION_SENDTO, messageURI);
        String body = "";
        messageIntent.putExtra("sms_body", body);

        try {
            startActivity(messageIntent);
        } catch (ActivityNotFoundException activityException) {
            Toast.makeText(this, "Messaging app not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true only for a non-null, non-empty string that is not the literal "null" in any
     * letter case. For example, "NULL" and "" give false, while "5551234" gives true.
     */
    private boolean checkPhoneNumber(String phnNumber) {
        boolean result = false;
        if (phnNumber != null && phnNumber.length() > 0) {
            if (!phnNumber.equalsIgnoreCase("null")) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True from API 23 upward, the level at which dangerous permissions such as CALL_PHONE must be
     * granted at run time.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Asks for CALL_PHONE through Dexter. If granted, it opens the dialer for the given number; if
     * denied, it shows a toast. When a rationale would normally be shown, the request simply
     * continues without one. Nothing happens until check() starts the request.
     */
    private void checkpermission(final String Mobile_No) {
        Dexter.withActivity(DirectoryDetailActivity.this)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        makeAPhoneCall(DirectoryDetailActivity.this, Mobile_No);
                    }
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(DirectoryDetailActivity.this, "Permission to make call denied!", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Requires member to already hold the id from the intent. The loader shown here is hidden in
     * both branches of getMemberCallBack.
     */
    private void fetchMemberById(){

        //show the progress loader
        showProgress();

        MemberByIdRequestObject models = new MemberByIdRequestObject();
        models.setId(member.getId());

        ServerCom.getInstance().getMemberById(models, getMemberCallBack);
    }
}
