/*
 * Shows one outing's details and manages the user's registration state for it. The outing comes
 * from a serialized intent extra, from a server lookup by a promo banner's object id, or from the
 * stored current outing. initViews and populateData then fill in the gallery, dates, HTML
 * description, optional PDF and buttons, and checkStates decides which registration actions
 * appear. Registration goes through openRegisterActivity, which places the outing on the app-level
 * registration object that sendOrderToServer later reads. Child screens started with request code
 * 1, a successful registration and an outing switch all end this screen with RESULT_OK.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renratix.outings.R;
import com.renratix.outings.adapters.SlidingImage_Adapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.PassCodeDialogCallBack;
import com.renratix.outings.objects.ItemImages;
import com.renratix.outings.objects.OutingByIdRequestObject;
import com.renratix.outings.objects.OutingMemberObject;
import com.renratix.outings.objects.OutingRegRequestObject;
import com.renratix.outings.objects.OutingRegResponseObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CirclePageIndicator;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutingsDetailActivity extends SuperActivity implements PassCodeDialogCallBack {

    @BindView(R.id.mainImage)
    ImageView mainImage;

    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.startDateTextView)
    public TextView startDateTextView;

    @BindView(R.id.titleTextView)
    public TextView titleTextView;

    @BindView(R.id.descriptionTextView)
    public TextView description;

    @BindView(R.id.register_outing_button)
    public GoClubRoundButton registerForOuting;

    @BindView(R.id.already_registered_btn)
    public GoClubRoundButton alreadyRegisteredBtn;

    @BindView(R.id.pairing_id_button)
    public GoClubRoundButton pairIdBtn;

    @BindView(R.id.addressTextView)
    public TextView addressTextView;

    @BindView(R.id.pdfView)
    public PDFView pdfview;

    @BindView(R.id.backBtn)
    public ImageView backBtn;

    @BindView(R.id.starting_title)
    public TextView startTitle;

    @BindView(R.id.startTime)
    public TextView startTime;

    @BindView(R.id.endDateTextView)
    public TextView endDateTextView;

    @BindView(R.id.endTime)
    public TextView endTime;

    @BindView(R.id.ending_title)
    public TextView endTitle;

    @BindView(R.id.endDateLayout)
    public LinearLayout endDateLayout;

    @BindView(R.id.view_itinerary_button)
    public GoClubRoundButton viewItineraryBtn;

    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Set by the app bar offset listener in initViews: false once the bar has scrolled more than
     * 120 px, true otherwise.
     */
    private boolean appBarExpanded = true;

    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.active_outing)
    public TextView activeOuting;

    @BindView(R.id.edit_registered_btn)
    public GoClubRoundButton editRegistrationBtn;

    @BindView(R.id.bookingInfoLayout)
    public LinearLayout bookingInfoLayout;

    @BindView(R.id.bookingInfoTV)
    public TextView bookingInfoTV;

    @BindView(R.id.registrantsLayout)
    public LinearLayout registrantsLayout;

    @BindView(R.id.viewListTextView)
    TextView viewListTextView;

    @BindView(R.id.registrantsCountTextView)
    TextView registrantsCountTextView;

    /**
     * Static, so one value is shared by every instance of this screen; the pager's scroll callback
     * writes the position into it.
     */
    private static int currentPage;
    private static int NUM_PAGES;

    /**
     * Kept so the pairing dialog stays referenced after pairIdBtnOnClickListener shows it.
     */
    private EventLoginDialogForOtherClubs eventLoginDialog;
    /**
     * The outing every listener and state check reads. Most of them dereference it, so it must be
     * set (by onCreate, by the banner lookup, or by the pairing callback) before any button
     * becomes clickable.
     */
    private OutingsResponseObject outingsObject;
    private PromoBannersResponseObject bannerObject;
    /**
     * Loaded once in onCreate. Its color strings go through Color.parseColor, which throws
     * IllegalArgumentException on a malformed value.
     */
    private SettingObject settingObject;

    //////////////////////Btn actions///////////////////////////////////

    View.OnClickListener bookingInfoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(OutingsDetailActivity.this, BookingInfoActivity.class);
            // Passes the whole outing as a serializable extra, not just its id.
            intent.putExtra("extra_outing_item", outingsObject);
            startActivity(intent);
        }
    };

    View.OnClickListener pairIdBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // On a successful pairing the returned outing replaces the current one and goes
            // through the same store-and-finish path as a manual switch.
            eventLoginDialog = Utils.showEventLoginDialogForOtherClubs(OutingsDetailActivity.this,
                    new EventLoginCallBack() {

                        @Override
                        public void EventLoginSuccessful(OutingsResponseObject outingsObject) {
                            OutingsDetailActivity.this.outingsObject = outingsObject;
                            outingSelectedOrSwitched();
                        }

                        @Override
                        public void dialogDismissed() {

                        }
                    });
            eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            OutingsDetailActivity.currentPage = position;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    View.OnClickListener viewItineraryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ItineraryActivity gets no extras. The outing is stored through Utils.setOuting
            // first, which also changes the stored outing that checkStates compares ids against.
            Utils.setOuting(OutingsDetailActivity.this, outingsObject);
            Intent intent = new Intent(OutingsDetailActivity.this, ItineraryActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener registerOutingClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // When registration is open this starts the sign-up or registration flow. When it is
            // closed it offers a call instead, using the outing's own phone number or, if that is
            // empty, the club phone from settings.
            if (outingsObject.isRegistrationOpen()) {
                openRegisterActivity();
            } else {
                if (outingsObject.getPhoneNumber().isEmpty()) {
                    SettingObject settingObject = Utils.getSettings(OutingsDetailActivity.this);
                    AlertHelper.showReservationCallDialog(OutingsDetailActivity.this, settingObject.getPhone());
                } else {
                    Log.i("GOCLUB", "from outing phone no");
                    AlertHelper.showReservationCallDialog(OutingsDetailActivity.this, outingsObject.getPhoneNumber());
                }
            }
        }
    };

    View.OnClickListener editRegistrationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            final AlertDialog alertDialog = new AlertDialog.Builder(OutingsDetailActivity.this).create();
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setTitle("");
            alertDialog.setMessage("Manage Registration");

            // Edit sets the regEditing flag on the outing before opening the registration flow, so
            // the shared registration object carries it.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Edit Registration",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            outingsObject.setRegEditing(true);
                            openRegisterActivity();
                        }
                    });

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Delete Registration",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            doDeleteRegistration();
                        }
                    });

            // The buttons of an AlertDialog exist only once it is shown, so the red color on the
            // delete button is applied in onShow and not right after create().
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(getResources().getColor(R.color.red));
                }
            });

            alertDialog.show();

        }
    };

    View.OnClickListener switchOutingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // A non-empty pairing id means switching would affect an existing pairing, so the user
            // must confirm through dialogClickListener. With no pairing id the switch happens at
            // once.
            if (Utils.getPairingId(getApplicationContext()) != null
                    && Utils.getPairingId(getApplicationContext()).length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OutingsDetailActivity.this);

                builder.setTitle("Alert").setMessage(getString(R.string.switch_outing_warning)).setNegativeButton("Cancel", dialogClickListener)
                        .setPositiveButton("Continue", dialogClickListener);

                AlertDialog dialog = builder.create();
                dialog.show();
                // Button coloring follows show() for the same reason as in the edit dialog:
                // getButton returns the buttons only after the dialog is shown.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            } else {
                outingSelectedOrSwitched();
            }


        }
    };

    View.OnClickListener proceedWithBookingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadBookingVC();
        }
    };

    View.OnClickListener cognitoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (outingsObject.getFormUrl().startsWith("http://") || outingsObject.getFormUrl().startsWith("https://")) {
                Utils.gotoURL(OutingsDetailActivity.this, outingsObject.getFormUrl());
            } else {
                String cognitoUrl = "http://" + outingsObject.getFormUrl();
                Utils.gotoURL(OutingsDetailActivity.this, cognitoUrl);
            }
        }
    };

    View.OnClickListener viewRegistrantsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Does nothing when there are no registrants. Only the outing id is passed, not the
            // object.
            if (outingsObject.getRegisterMembersCount() > 0) {
                Intent intent = new Intent(OutingsDetailActivity.this, EventRegistrantsActivity.class);
                intent.putExtra("extra_outing_item_id", outingsObject.getId());
                startActivity(intent);
            }
        }
    };

    /**
     * Shared by the switch-outing confirmation. Cancel does nothing and Continue performs the
     * switch.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    outingSelectedOrSwitched();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings_detail);
        ButterKnife.bind(this);

        // Installs the default font for ViewPump-wrapped inflation. It works together with
        // attachBaseContext, which wraps the context.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        Bundle bundle = getIntent().getExtras();
        settingObject = Utils.getSettings(getApplicationContext());

        // Extras take priority over the stored outing. If extras exist but carry neither key,
        // nothing is populated. If both keys are present, the outing from the extra is shown first
        // and then rebuilt from the server reply.
        if (bundle != null) {


            if (bundle.containsKey("extra_outing_item")) {
                outingsObject = (OutingsResponseObject) bundle.getSerializable("extra_outing_item");
                initWithOuting();
            }

            if(bundle.containsKey("extra_banner_obj")){
                bannerObject = (PromoBannersResponseObject) bundle.getSerializable("extra_banner_obj");
                // Here the screen fills in asynchronously: initViews and populateData run only
                // when getOutingById succeeds.
                getOutingById(bannerObject);
            }
        } else {
            outingsObject = Utils.getOuting(OutingsDetailActivity.this);
            initWithOuting();
        }


    }

    private void initWithOuting() {
        initViews();
        populateData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initViews() {
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);
        // The collapsed toolbar scrim uses the club's first accent color from settings.
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The threshold is 120 px of collapse. For example, verticalOffset -150 gives abs
                // 150 > 120, so the bar counts as collapsed. The options menu is invalidated on
                // every offset change either way.
                if (Math.abs(verticalOffset) > 120) {
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                } else {
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });

        backBtn.setOnClickListener(navIconClick);

        //Set up photos gallery

        ItemImages mainImage = new ItemImages(outingsObject.getBannerOrMainImage());
        ArrayList<ItemImages> slideImages = outingsObject.getOutingImages();
        // The banner or main image is inserted at index 0 of the list the outing returns, so the
        // gallery always opens on it, followed by the outing's other images.
        slideImages.add(0, mainImage);

        mPager.setVisibility(View.VISIBLE);
        circlePageIndicator.setVisibility(View.VISIBLE);
        mPager.setAdapter(new SlidingImage_Adapter(OutingsDetailActivity.this, slideImages));
        circlePageIndicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The indicator dot radius is 3 dp in pixels; for example, density 2.0 gives 6 px.
        circlePageIndicator.setRadius(3 * density);
        circlePageIndicator.setOnPageChangeListener(pageChangeListener);

        viewListTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        viewListTextView.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(this,1));
        viewListTextView.setOnClickListener(viewRegistrantsOnClickListener);

        // Registrant list and booking info stay at their layout default unless a condition here
        // makes them visible.
        if (settingObject.registrantsAllowed()){
            registrantsLayout.setVisibility(View.VISIBLE);
        }

        if (outingsObject.isRegister()){
            bookingInfoLayout.setVisibility(View.VISIBLE);
        }

        bookingInfoTV.setOnClickListener(bookingInfoOnClickListener);

        pairIdBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        pairIdBtn.setOnClickListener(pairIdBtnOnClickListener);

        // Every module whose action is "loadItinerary" shows the itinerary button. Several matches
        // repeat the same setup, and with no match the button keeps its layout visibility.
        for (int i = 0; i < outingsObject.getModulesObjects().size(); i++) {
            if (outingsObject.getModulesObjects().get(i).getAction().equals("loadItinerary")) {
                viewItineraryBtn.setVisibility(View.VISIBLE);
                viewItineraryBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
                viewItineraryBtn.setOnClickListener(viewItineraryClickListener);
            }
        }


    }

    private void populateData() {

        // The PDF is downloaded on a background thread and loaded into the view later. The view is
        // made visible right away, before any data arrives.
        if (outingsObject.getPdfUrl() != null) {
            pdfview.setVisibility(View.VISIBLE);
            new RetrievePDFromUrl().fetchPDF(outingsObject.getPdfUrl());
        } else {
            pdfview.setVisibility(View.GONE);
        }

        titleTextView.setText(outingsObject.getName());
        titleTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        registrantsCountTextView.setText(outingsObject.getRegisterdMembersCountString());
        startDateTextView.setText(DateHelper.getOutingDateFormat(outingsObject.getStartDate()));

        // Uppercase meridiem markers are lowercased, e.g. "7:30 PM" becomes "7:30 pm".
        startTime.setText(DateHelper.getOutingTimeFormatted(outingsObject.getStartDate()).replace("AM", "am").replace("PM", "pm"));

        // The end date block appears only when the outing has an end date. Otherwise it stays at
        // its layout default.
        if (outingsObject.getEndDate() != null) {
            endDateLayout.setVisibility(View.VISIBLE);
            endTitle.setVisibility(View.VISIBLE);
            endDateTextView.setText(DateHelper.getOutingDateFormat(outingsObject.getEndDate()));
            endTime.setText(DateHelper.getOutingTimeFormatted(outingsObject.getEndDate()).replace("AM", "am").replace("PM", "pm"));
        }

        String descriptionText = outingsObject.getDescription();
        // Strips every img tag, then every HTML comment, before rendering. (?s) lets a comment
        // span line breaks, so "a<img src=x>b<!--x\ny-->c" becomes "abc".
        descriptionText = descriptionText.replaceAll("\\<img[^>]*>", "");
        descriptionText = descriptionText.replaceAll("(?s)<!--.*?-->", "");

        description.setText(Html.fromHtml(descriptionText));
        description.setMovementMethod(new ScrollingMovementMethod());
        // LinkMovementMethod is set last, so it is the movement method the view keeps, and anchors
        // in the rendered HTML respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        registerForOuting.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        alreadyRegisteredBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        editRegistrationBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));

        // Brought to the front because the already-registered button can overlap the other action
        // buttons in the layout.
        alreadyRegisteredBtn.bringToFront();

        // Must run after the outing is set. It decides labels, visibility and listeners of the
        // action buttons.
        checkStates();

        //for club events
        if(outingsObject.isOutingTypeClubEvents()){
            pairIdBtn.setVisibility(View.GONE);
        }
    }

    private void loadBookingVC() {
        Intent intent = new Intent(OutingsDetailActivity.this, BookingsByMemberListActivity.class);
        // The booking list is opened for the outing's booking module permission id.
        intent.putExtra("permission_id", outingsObject.getBookingModulePermissionId());
        intent.putExtra("extra_toolbar_title", "Booking");
        startActivity(intent);
    }

    /**
     * Decides which buttons appear, in priority order. A linked booking module with permission id
     * > 0 wins and returns early. Otherwise the registration state picks register versus
     * already-registered, the stored current outing picks "already registered" versus "switch
     * outing", and a final check decides the edit button.
     */
    private void checkStates() {

        if (outingsObject.isBookingModuleAssociated() && outingsObject.getBookingModulePermissionId() > 0) {
            alreadyRegisteredBtn.setText(getString(R.string.proceed_with_booking));
            alreadyRegisteredBtn.setOnClickListener(proceedWithBookingClickListener);
            hideEditRegistration();
            return;
        }

        // For an outing the user is not registered for, the label depends on isRegistrationOpen.
        // The "Cognito Form" type opens the form URL; any other type uses the in-app register
        // flow.
        if (!outingsObject.isRegister()) {
            if(outingsObject.getRegistrationType().equals("Cognito Form")){

                registerForOuting.setVisibility(View.VISIBLE);
                alreadyRegisteredBtn.setVisibility(View.GONE);

                registerForOuting.setText( (outingsObject.isRegistrationOpen()) ? getString(R.string.register_for_event_text) :
                        getString(R.string.call_club_for_detials));

                registerForOuting.setOnClickListener(cognitoClickListener);

            }else{
                registerForOuting.setVisibility(View.VISIBLE);
                registerForOuting.setOnClickListener(registerOutingClick);

                registerForOuting.setText( (outingsObject.isRegistrationOpen()) ? getString(R.string.register_for_event_text) :
                        getString(R.string.call_club_for_detials));
                registerForOuting.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
                alreadyRegisteredBtn.setVisibility(View.GONE);
            }

            // Settings may override the label, but only when the current text equals exactly
            // "Register for this event" and settings report a custom register button text.
            if(registerForOuting.getText().toString().equals("Register for this event")
                    && Utils.getSettings(this).isRegisterBtnText()){
                registerForOuting.setText(Utils.getSettings(this).getRegisterBtnText());
            }

        } else {
            registerForOuting.setVisibility(View.GONE);
            alreadyRegisteredBtn.setVisibility(View.VISIBLE);
            alreadyRegisteredBtn.setText(getString(R.string.already_registered));
            enableEditRegistration();
        }

        // For a registered outing the stored current outing decides the label. A matching id means
        // it is already active, so the button shows "already registered" with no action. A
        // different id, or no stored outing, offers to switch.
        if (Utils.getOuting(getApplicationContext()) != null && outingsObject.isRegister()) {

            if (outingsObject.getId() == Utils.getOuting(getApplicationContext()).getId()) {
                activeOuting.setVisibility(View.VISIBLE);

                alreadyRegisteredBtn.setText(getString(R.string.already_registered));
                alreadyRegisteredBtn.setOnClickListener(null);
            } else {
                activeOuting.setVisibility(View.GONE);
                alreadyRegisteredBtn.setText(getString(R.string.switch_outing));
                alreadyRegisteredBtn.setOnClickListener(switchOutingClickListener);
            }

            enableEditRegistration();

        } else if(outingsObject.isRegister()){
            activeOuting.setVisibility(View.GONE);

            alreadyRegisteredBtn.setText(getString(R.string.switch_outing));

            alreadyRegisteredBtn.setOnClickListener(switchOutingClickListener);

            enableEditRegistration();
        }


        // The edit button survives only when the user is registered, owns the registration and
        // isPaymentTypeHeard is false. Otherwise the hideEditRegistration below overrides every
        // earlier enableEditRegistration call.
        if (outingsObject.isRegister() && outingsObject.isOwner() && !settingObject.isPaymentTypeHeard()) {
            enableEditRegistration();
            return;
        }

        hideEditRegistration();



    }

    /**
     * The outing is placed on the shared registration object first, because sendOrderToServer and
     * later registration screens read it from there. With no stored user, sign-up runs first.
     * Otherwise registration is posted directly or goes through NewRegistrationActivity, both
     * screens using request code 1.
     */
    private void openRegisterActivity() {

        ((GoClub) getApplicationContext().getApplicationContext()).getOutingRegistrationObject().setOutingObject(outingsObject);

        if (Utils.getUser(this.getApplicationContext()) == null) {

            Intent intent = new Intent(OutingsDetailActivity.this, SignUpActivity.class);
            intent.putExtra("extra_outing_item", outingsObject);
            startActivityForResult(intent, 1);

        } else {
            if(OutingsDetailActivity.this.isDirectRegistration()){
                OutingsDetailActivity.this.register();
            }else{
                Intent intent = new Intent(this, NewRegistrationActivity.class);
                intent.putExtra("extra_outing_item", outingsObject);
                startActivityForResult(intent,1);
            }
        }

    }

    /**
     * Registration is direct only when the outing has no packages, no extra fields and no
     * member/guest entries; for example, counts 0, 0, 0 give true, and any non-zero count gives
     * false.
     */
    private boolean isDirectRegistration(){
        if(outingsObject.getPackagesTypeCount() == 0 && outingsObject.getExtraFieldsCount() == 0 && outingsObject.getMemberAndGuestCount() == 0){
            return true;
        }

        return false;
    }

    private void register(){
        sendOrderToServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A request 1 child finishing with RESULT_OK is passed up and this screen closes. Any
        // other result leaves it open.
        if (requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Expects openRegisterActivity to have set the outing on the shared registration object. The
     * member chosen on that object takes priority over the stored user.
     */
    public void sendOrderToServer() {
        showProgress("Sending data...");

        RegistrationRequestObject requestObject = new RegistrationRequestObject();

        OutingRegistrationObject orderObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();

        UserObject user = orderObject.getMemberObject() != null ? orderObject.getMemberObject() : Utils.getUser(this);

        requestObject.setMemberId(user.getId());
        requestObject.setOutingId(orderObject.getOutingObject().getId());

        ServerCom.getInstance().postRegistrationOrder(requestObject, registrationCallback);
    }

    Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            RegisterOutingResponseObject object = response.body();

            // Retrofit gives a null body for non-success HTTP codes, so those show "Error" like a
            // transport failure does. On success the outing becomes the stored current outing only
            // if it has modules, the user is persisted, the shared registration data is cleared,
            // and the screen finishes with RESULT_OK.
            if (object != null) {

                if (object != null && outingsObject.getModulesObjects().size() > 0) {
                    Utils.setOuting(OutingsDetailActivity.this, outingsObject);
                }

                OutingRegistrationObject orderObject = ((GoClub) getApplicationContext())
                        .getOutingRegistrationObject();

                UserObject user = orderObject.getMemberObject() != null ? orderObject.getMemberObject()
                        : Utils.getUser(OutingsDetailActivity.this);

                Utils.setUser(OutingsDetailActivity.this, user);

                Toast.makeText(OutingsDetailActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();

                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
            } else {
                Toast.makeText(OutingsDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(OutingsDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void passCodeEntered(String code) {

        // An exact, case-sensitive comparison with the outing's passcode. A match opens the same
        // flow as the register button.
        if (code.equals(outingsObject.getPassCode())) {
            openRegisterActivity();

        } else {
            Toast.makeText(OutingsDetailActivity.this, "Passcode does not match", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The outing is stored as current only when it has at least one module. The screen then
     * finishes with RESULT_OK whether or not it was stored.
     */
    private void outingSelectedOrSwitched() {
        if (outingsObject.getModulesObjects() != null && outingsObject.getModulesObjects().size() > 0) {
            Utils.setOuting(getApplicationContext(), outingsObject);
            checkStates();
        }
        setResult(RESULT_OK, new Intent());
        finish();
    }

    class RegistrationInfoCallBack implements Callback<OutingRegResponseObject> {
        @Override
        public void onResponse(Call<OutingRegResponseObject> call, Response<OutingRegResponseObject> response) {
            hideProgress();
            if (response != null && response.body() != null) {
                OutingRegResponseObject object = response.body();

                outingsObject.setRegEditing(true);
                outingsObject.setRegistrationInfoResponseObject(object);
                openRegisterActivity();
            } else {
                Toast.makeText(OutingsDetailActivity.this, "No info found.", Toast.LENGTH_SHORT).show();
                outingsObject.setRegEditing(true);
                openRegisterActivity();
            }
        }

        @Override
        public void onFailure(Call<OutingRegResponseObject> call, Throwable t) {
            hideProgress();
            AlertHelper.showAlertDialog(OutingsDetailActivity.this, "An error occured");
        }
    }

    private void fetchRegisteredData(){
        showProgress("Loading data...");
        OutingRegRequestObject requestObject = new OutingRegRequestObject();
        requestObject.setId(48612);
        ServerCom.getInstance().getOutingRegistrationInfo(requestObject, new RegistrationInfoCallBack());
    }

    /**
     * Deletes the registration of the stored user for this outing; the member id is narrowed to
     * int for the request.
     */
    private void doDeleteRegistration() {
        showProgress();
        RegistrationInfoRequestObject request = new RegistrationInfoRequestObject();
        request.setOutingId(outingsObject.getId());
        request.setMemberId(Utils.getUser(OutingsDetailActivity.this).getId().intValue());

        ServerCom.getInstance().deleteRegistrationOrder(request, new Callback<OutingMemberObject>() {
            @Override
            public void onResponse(Call<OutingMemberObject> call, Response<OutingMemberObject> response) {
                hideProgress();

                // On a non-null reply the app returns to MainActivity with CLEAR_TOP | NEW_TASK,
                // which removes this screen. A null body only hides the progress indicator and
                // shows no message.
                if (response != null && response.body() != null) {

                    OutingMemberObject outingMember = response.body();

                    if (outingMember != null) {
                        Toast.makeText(OutingsDetailActivity.this, "Registration Deleted", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(OutingsDetailActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return;
                    }
                }

            }

            @Override
            public void onFailure(Call<OutingMemberObject> call, Throwable t) {
                hideProgress();
                Toast.makeText(OutingsDetailActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the edit button and binds the manage-registration dialog. hideEditRegistration is its
     * inverse and also drops the listener.
     */
    private void enableEditRegistration() {
        editRegistrationBtn.setVisibility(View.VISIBLE);
        editRegistrationBtn.setOnClickListener(editRegistrationClickListener);
    }

    private void hideEditRegistration(){
        editRegistrationBtn.setVisibility(View.GONE);
        editRegistrationBtn.setOnClickListener(null);
    }

    /**
     * Each instance runs its fetches on its own single worker thread, and populateData creates a
     * new instance on every call.
     */
    class RetrievePDFromUrl {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public void fetchPDF(String url){
            executor.execute(() -> {
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.connect();

                    // Only an HTTP 200 reply is loaded. Other codes and IOExceptions leave the
                    // visible PDF view empty.
                    if (urlConnection.getResponseCode() == 200) {
                        onPostExecute(urlConnection.getInputStream());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }

        protected void onPostExecute(InputStream inputStream) {
            // Loading happens on the UI thread; PDFView reads the response stream passed in from
            // the worker thread.
            runOnUiThread(() -> pdfview.fromStream(inputStream).load());
        }
    }

    /**
     * Looks up the outing by the banner's object id. The member id is sent only when a user is
     * stored.
     */
    private void getOutingById(PromoBannersResponseObject bannersObject){
        showProgress();
        OutingByIdRequestObject requestObject = new OutingByIdRequestObject();
        requestObject.setOutingId(bannersObject.getObjectId());

        if (Utils.getUser(this) != null){
            requestObject.setMemberId(Utils.getUser(this).getId());
        }

        ServerCom.getInstance().getOutingById(requestObject, new Callback<OutingsResponseObject>() {
            @Override
            public void onResponse(Call<OutingsResponseObject> call, Response<OutingsResponseObject> response) {
                hideProgress();

                // On success the reply replaces the outing and the screen is built from it. An
                // error body shows the server's message. A null body with no error body only hides
                // the progress indicator.
                if (response != null && response.body() != null){
                    OutingsDetailActivity.this.outingsObject = response.body();
                    initViews();
                    populateData();
                }else {
                    if (response != null && response.errorBody() != null){
                        String errorMessage = Utils.getErrorResponse(response);
                        Toast.makeText(OutingsDetailActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<OutingsResponseObject> call, Throwable t) {
                hideProgress();
                Toast.makeText(OutingsDetailActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
            }
        });
    }

}
