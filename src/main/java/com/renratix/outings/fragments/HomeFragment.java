/*
 * Shows the home screen: the user avatar, the club or event logo and background, a grid of action
 * buttons, promotional banners and a notification badge. onCreateView binds the views and runs
 * initViews, which loads the avatar, builds the action grid, reads the selected course and starts
 * the banner request; onResume refreshes the background and grid again. What the grid contains
 * depends on the stored user's player type and the stored outing, which showOutingsDialog changes
 * before rebuilding the grid and background. Button taps and dialog choices go to the host
 * activity through the ActivityCallback captured in onAttach, and badge counts arrive as EventBus
 * events only while the fragment is started.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allenliu.badgeview.BadgeFactory;
import com.renratix.outings.R;
import com.renratix.outings.activities.HomeConfigurations;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.adapters.BannersListAdapter;
import com.renratix.outings.adapters.HomeActionButtonsRecyclerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.ActivityCallback;
import com.renratix.outings.interfaces.FragmentCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.HomeActionButtonObject;
import com.renratix.outings.objects.NotifEvent;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PromoBannersResponseObject;
import com.renratix.outings.objects.PromotionsRequestObj;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.CustomAppBarBehavior;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements FragmentCallback {
    /**
     * Host activity callback, set in onAttach; every action button and every outing choice is
     * forwarded through it.
     */
    private ActivityCallback mListener;
    /**
     * Filled by updateView from the application object.
     */
    private TodaysResponseObject todaysObject;
    private CourseObject selectedCourse;
    @BindView(R.id.image_user)
    ImageView userImage;
    @BindView(R.id.main_image)
    ImageView homeMainBg;
    @BindView(R.id.promotions_list_view)
    RecyclerView bannersRecycler;
    @BindView(R.id.logoImageView)
    ImageView logoImageView;
    @BindView(R.id.mainClubLayout)
    RelativeLayout mainClubLayout;
    @BindView(R.id.change_club_outing)
    TextView changeClubOuting;
    @BindView(R.id.club_outing_tv)
    TextView clubOrOutingTv;
    @BindView(R.id.overlayImageView)
    ImageView overlayImageView;

    @BindView(R.id.image_notif)
    ImageView notifImage;

    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    @BindView(R.id.actionButtonsRecyclerView)
    RecyclerView actionsRecyclerView;
    /**
     * Action buttons currently shown; rebuilt by updateHomeIcons and cleared before each rebuild
     * that follows an outing change.
     */
    private ArrayList<HomeActionButtonObject> homeActionsList;
    HomeActionButtonsRecyclerAdapter homeActionButtonsRecyclerAdapter;
    CustomAppBarBehavior appBarBehavior;
    /**
     * Kept as a field so the choice listener can dismiss the dialog it belongs to.
     */
    AlertDialog outingDialog;
    /**
     * Outing last read by changeHomeBgIcon; a local variable with the same name hides it inside
     * updateHomeIcons.
     */
    OutingsResponseObject outings;
    View.OnClickListener changeClubOrOutingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showOutingsDialog();
        }
    };

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, so getArguments returns a bundle that carries nothing.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container,
                false);
        // Binding has to happen before initViews, because initViews uses the annotated view
        // fields.
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    //init view item
    public void initViews() {
        // The half-transparent overlay dims the background image beneath it.
        overlayImageView.setAlpha(0.5f);
        try {
            // A missing user leaves the layout's image in place; any exception here only shows a
            // toast, and the rest of the setup still runs.
            UserObject user = Utils.getUser(getContext());
            if (user != null) {
                String userPic = user.getPicture();
                Picasso.with(getContext()).load(userPic)
                        .placeholder(R.drawable.ic_person_grey600_24dp)
                        .error(R.drawable.ic_person_grey600_24dp)
                        .transform(new CropCircleTransformation())
                        .into(userImage);
            }
        } catch (Exception ex) {
            showToast("Error occurred when loading background...");
        }
        changeClubOuting.setOnClickListener(changeClubOrOutingClickListener);
        nestedScroll.scrollTo(0, 0);
        // Keeps the grid from taking focus, so it does not pull the nested scroll view away from
        // the top set just above.
        actionsRecyclerView.setFocusable(false);
        // The grid and course data are prepared before the banner request goes out; the banners
        // fill in whenever the response arrives.
        updateHomeIcons();
        updateView();
        fetchPromotions();
        //open navigation drawer
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the host to MainActivity, so this click handler assumes the fragment lives
                // in that activity.
                MainActivity activity = (MainActivity) getActivity();
                activity.showHideNavDrawer();
            }
        });
        //show notifications
        notifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity activity = (MainActivity) getActivity();
                activity.showNotif();
            }
        });
    }

    //listen for notification event count
    @Subscribe
    public void onEvent(NotifEvent notifEvent) {
        // Each event binds a badge to the notification icon showing that event's count.
        if (notifEvent != null) {
            BadgeFactory.create(getContext())
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidthAndHeight(20, 20)
                    .setBadgeBackground(getResources().getColor(R.color.red))
                    .setTextSize(10)
                    .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                    .setBadgeCount(notifEvent.getNotifCount())
                    .setShape(1)
                    .setSpace(1, 1)
                    .bind(notifImage);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time when the host lacks ActivityCallback, since every click path calls
        // mListener.
        if (context instanceof ActivityCallback) {
            mListener = (ActivityCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls balanced, so
        // onEvent runs only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void updateView() {
        // Reads the selected course and today's data from the application object; either may be
        // null.
        selectedCourse = ((GoClub) getActivity().getApplicationContext()).getSelectedCourse();
        todaysObject = ((GoClub) getActivity().getApplication()).getCourseTodaysObject();

        if (todaysObject != null && todaysObject.getCourseStatuses() != null) {
            int courseStatusesCount = todaysObject.getCourseStatuses().size();
        }
    }

    @Override
    public void updateHomeIcons() {
        // A missing user or player type becomes an empty string, so the check below treats that
        // case as a non-guest.
        String playerType = Utils.getUser(getContext()) != null && Utils.getUser(getContext()).getPlayerType() != null ? Utils.getUser(getContext()).getPlayerType() : "";
        boolean isGolfclubActiongGuranteed = playerType.equalsIgnoreCase("guest");
        // Non-guests with no stored outing get the club's home actions. Guests, and anyone with a
        // stored outing, get the actions of the selected outing.
        if (!isGolfclubActiongGuranteed && Utils.getOuting(getContext()) == null) {
            HomeConfigurations.getInstance(getActivity());
            homeActionsList = HomeConfigurations.getHomeActions(getContext(), true, null);
            clubOrOutingTv.setText("HOME");
        } else {
            // getSelectedOuting falls back to the first stored outing; when it returns null, the
            // list and the title keep their previous values.
            OutingsResponseObject outings = getSelectedOuting();
            if (outings != null) {
                HomeConfigurations.getInstance(getActivity());
                homeActionsList = HomeConfigurations.getHomeActions(getContext(), false, outings);
                clubOrOutingTv.setText(outings.getName());
            }
        }
        // An empty or null list rebuilds nothing, so the grid keeps its old adapter.
        if (homeActionsList != null && homeActionsList.size() > 0) {
            homeActionButtonsRecyclerAdapter = new HomeActionButtonsRecyclerAdapter(getActivity(), homeActionsList, actionsOnClickListener);
            // Two columns; the span lookup below decides how many columns each item fills.
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            actionsRecyclerView.setLayoutManager(layoutManager);
            actionsRecyclerView.setAdapter(homeActionButtonsRecyclerAdapter);
            // Lets the outer NestedScrollView scroll the whole page instead of the grid scrolling
            // on its own.
            actionsRecyclerView.setNestedScrollingEnabled(false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                int sizeSpecial = 2;
                int sizeOther = 1;
                // Captured once, when the lookup is created, so it matches the list given to this
                // adapter.
                int totalSize = homeActionsList.size();

                @Override
                public int getSpanSize(int position) {

                    // With an odd count the first item spans both columns, so the rest pair up
                    // evenly. For 5 actions, item 0 fills row one and items 1–4 fill two rows of
                    // two. For 4 actions, every item takes one column.
                    if (totalSize % 2 == 1) {
                        // the first item takes the full row
                        if (position == 0) {
                            return sizeSpecial;
                        } else
                            return sizeOther;
                    } else {
                        return sizeOther;
                    }
                }
            });
        }
        nestedScroll.scrollTo(0, 0);
    }

    @Override
    public void updateViaPairingId() {
        // Called when the pairing changes: empties the current actions, then rebuilds the grid,
        // logo and background from the stored state.
        if (homeActionsList != null)
            homeActionsList.clear();
        updateHomeIcons();
        changeHomeBgIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so an outing changed while the fragment was away shows when it
        // returns.
        changeHomeBgIcon();
        updateHomeIcons();
    }

    public void changeHomeBgIcon() {
        try {
            // With a stored outing, its logo and background are used; otherwise the settings' logo
            // and default background. When no outing is stored the settings must exist, or the
            // catch below shows the toast.
            SettingObject settingObject = Utils.getSettings(getContext());
            outings = Utils.getOuting(getActivity());

            boolean shouldDownscaleForSlowDevices = Utils.supportsOpenGLES20(getActivity());
            String clubLogo = null;
            String navBg = outings != null ? outings.getLogo() : settingObject.getLogo();
            String mainBg = outings != null ? outings.getBackground() : settingObject.getDefaultBackgroundImage();
            clubLogo = navBg;
            // A null or failing logo URL falls back to the bundled outing logo.
            Picasso.with(getContext()).load(clubLogo)
                    .placeholder(R.drawable.outing_logo)
                    .error(R.drawable.outing_logo)
                    .fit().centerInside()
                    .into(logoImageView);

            // Without a background URL, the bundled home background is shown instead.
            if (mainBg != null) {
                clubLogo = mainBg;
                if (shouldDownscaleForSlowDevices) {
                    Picasso.with(getContext()).load(clubLogo).fit()
                            .centerCrop()
                            .into(homeMainBg);
                } else {
                    Picasso.with(getContext()).load(clubLogo).fit()
                            .centerCrop()
                            .into(homeMainBg);
                }
            } else {
                if (shouldDownscaleForSlowDevices) {
                    Picasso.with(getContext()).load(R.drawable.home_bg).fit()
                            .centerCrop()
                            .into(homeMainBg);
                } else {
                    Picasso.with(getContext()).load(R.drawable.home_bg).fit()
                            .centerCrop()
                            .into(homeMainBg);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Error occured when loading background...", Toast.LENGTH_SHORT).show();
        }
    }

    //listen on clicking the buttons on home screen
    View.OnClickListener actionsOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Each action view must carry a String tag naming its action; a null tag makes the
            // string switch throw.
            String action = (String) view.getTag();
            switch (action) {
                case "showCourseVC":
                    mListener.onCourseGPS();
                    break;
                case "loadTeeTimes":
                    mListener.onTeeTimesList();
                    break;
                case "loadTodayInfo":
                    mListener.onToday();
                    break;
                case "loadLeaderboard":
                    mListener.onLeaderboard();
                    break;
                case "loadShop":
                    mListener.onProShop();
                    break;
                case "loadLessons":
                    mListener.onProLessons();
                    break;
                case "loadMembershipCard":
                    mListener.onLoadMemberShipCard();
                    break;
                case "loadEvents":
                    mListener.onEvents();
                    break;
                case "loadGallery":
                    mListener.onGalleries();
                    break;
                case "loadScore":
                    mListener.onScoring();
                    break;
                case "loadItinerary":
                    mListener.onItinerary();
                    break;
                case "loadCourtsBookings":
                    mListener.onLoadCourtBooking();
                    break;
                case "loadBilling":
                    mListener.onLoadBilling();
                    break;
                case "loadDirectory":
                    mListener.onDirectory();
                    break;
                case "loadOutingsVC":
                    mListener.onOutings();
                    break;
                case "loadReservations":
                    mListener.onReservation();
                    break;
                case "loadFoodMenu":
                    mListener.onFood();
                    break;
                case "loadPartnerClubs":
                    mListener.onLoadPartnerClub();
                    break;
                // Tags that end in a colon take a parameter from a second tag on the same view,
                // keyed by module_value, module_id or module_name.
                case "loadEventsWithListId:":
                    mListener.onEventsWithListId((String) view.getTag(R.id.module_value));
                    break;
                case "loadListing:":
                    mListener.onLoadListing((Integer) view.getTag(R.id.module_id));
                    break;
                case "loadBooking:":
                    mListener.onLoadBooking((Integer) view.getTag(R.id.module_id), (String) view.getTag(R.id.module_name));
                    break;
                case "loadWhooshSSO:":
                    mListener.onLoadWhooshSSO((Integer) view.getTag(R.id.module_id));
                    break;
                case "loadAbout":
                    mListener.onAbout();
                    break;
                case "loadForms":
                    mListener.onForms();
                    break;
                case "loadKonnectBooking":
                    mListener.onKonnectBookings();
                    break;
                case "loadExternalShop":
                    mListener.onExternalProShop();
                    break;
                case "loadReferFriend":
                    mListener.onReferAFriend();
                    break;
                // This tag and the same tag with a trailing colon are separate cases: this one
                // takes no parameter, and the colon form below passes module_value.
                case "loadExternalURL":
                    mListener.onBookExternalTeeTime();
                    break;
                case "loadExternalSSO:":
                    mListener.onLoadExternalSSO((Integer) view.getTag(R.id.module_id));
                    break;
                case "loadExternalURL:":
                    mListener.onLoadExternalUrl((String) view.getTag(R.id.module_value));
                    break;
                case "loadHandicap":
                    mListener.onHandicapActivity();
                    break;
                case "loadAuctions":
                    mListener.onAuction();
                    break;

                // Unknown tags do nothing.
                default:
                    break;
            }

        }
    };

    View.OnClickListener homeDetailOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * Sorts outings alphabetically, ignoring case; an outing with a null name would make the
     * compare throw.
     */
    public class OutingNameComparator implements Comparator<OutingsResponseObject> {
        @Override
        public int compare(final OutingsResponseObject object1, final OutingsResponseObject object2) {
            return object1.getName().compareToIgnoreCase(object2.getName());
        }
    }

    public void showOutingsDialog() {
        try {
            // Any exception while reading or sorting the stored outings lands in the catch and its
            // "No outings found" toast.
            final ArrayList<OutingsResponseObject> outingsList = Utils.getOutingsArray(getContext());
            Collections.sort(outingsList, new OutingNameComparator());
            CharSequence[] items = null;
            boolean isGolfclubActionGuranteed = false;
            boolean hasUser = Utils.getUser(getContext()) != null;
            String playerType = hasUser && Utils.getUser(getContext()).getPlayerType() != null ? Utils.getUser(getContext()).getPlayerType() : "";

            // only non-guest users get the "HOME" entry
            isGolfclubActionGuranteed = hasUser && !playerType.equalsIgnoreCase("guest");
            // One slot per outing plus "Switch Event", and one more for "HOME" when it is shown.
            // For example, 3 outings give 4 items for a guest and 5 for any other user.
            items = new CharSequence[outingsList.size() + 1 ];
            if (isGolfclubActionGuranteed)
                items = new CharSequence[outingsList.size() + 2];

            int index = 0;
            // set the items of dialog

            if (isGolfclubActionGuranteed) {
                items[index] = "HOME";
                index++;
            }
            // Item order: the optional "HOME", then the outings in sorted order, then "Switch
            // Event" as the last entry.
            for (OutingsResponseObject sc : outingsList) {
                items[index] = sc.getName();
                index = index + 1;
            }

            items[index] = "Switch Event";

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            final CharSequence[] finalItems = items;
            // Nothing is preselected (-1); the listener acts on the first tap.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    CharSequence outingName = finalItems[position];
                    // Compared by reference against the same literal objects used to fill the
                    // array above.
                    if (outingName == "Switch Event") {
                        mListener.SwitchToEvent();
                    } else {
                        if (outingName == "HOME") {
                            Utils.setOuting(getContext(), null);
                            mListener.clubChanged(true, null);
                        } else {
                            // When "HOME" takes slot 0, positions shift by one. With HOME, A, B,
                            // C, Switch Event, tapping position 2 selects outingsList.get(1),
                            // which is B.
                            if (finalItems[0] == "HOME") {
                                Utils.setOuting(getContext(), outingsList.get(position - 1));
                            } else {
                                Utils.setOuting(getContext(), outingsList.get(position));
                            }
                            // Reads the stored outing back, so the host receives exactly what was
                            // saved.
                            mListener.clubChanged(false, Utils.getOuting(getContext()));
                        }
                        // Rebuilds the grid and background for the new choice; "Switch Event"
                        // skips this and leaves them as they are.
                        homeActionsList.clear();
                        updateHomeIcons();
                        changeHomeBgIcon();
                    }
                    // Every choice, "Switch Event" included, closes the dialog.
                    outingDialog.dismiss();
                }
            });
            outingDialog = builder.create();
            outingDialog.setCancelable(true);
            outingDialog.show();
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "No outings found", Toast.LENGTH_SHORT).show();
        }
    }

    private OutingsResponseObject getSelectedOuting() {
        OutingsResponseObject outing = null;
        try {
            outing = Utils.getOuting(getContext());
            if (outing == null) {
                // With no stored outing, the first outing in the stored list becomes the selection
                // and is saved. An empty or missing list throws, and the method returns null.
                outing = (OutingsResponseObject) Utils.getOutingsArray(getContext()).get(0);
                Utils.setOuting(getContext(), outing);
            }
        } catch (Exception ex) {
            return null;
        }
        return outing;
    }

    private void fetchPromotions() {
        PromotionsRequestObj promoRequest = new PromotionsRequestObj();
        // The current UTC date-time string is parsed with Long.valueOf, so it must be a plain
        // numeric string.
        String date = DateHelper.getCurrentUTCDateTime();
        promoRequest.setPromotionDateTime(Long.valueOf(date));
        ServerCom.getInstance().getPromotions(promoRequest, new Callback<List<PromoBannersResponseObject>>() {
            @Override
            public void onResponse(Call<List<PromoBannersResponseObject>> call, Response<List<PromoBannersResponseObject>> response) {
                if (response != null && response.body() != null) {
                    ArrayList<PromoBannersResponseObject> bannersList = (ArrayList<PromoBannersResponseObject>) response.body();
                    // The recycler is made visible and filled only when at least one banner
                    // arrives; otherwise it keeps the visibility set in the layout.
                    if (bannersList != null && bannersList.size() > 0 && bannersRecycler != null) {
                        bannersRecycler.setVisibility(View.VISIBLE);
                        LinearLayoutManager layoutManager
                                = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        bannersRecycler.setLayoutManager(layoutManager);
                        BannersListAdapter bannersListAdapter = new BannersListAdapter(getContext(), bannersList);
                        bannersRecycler.setAdapter(bannersListAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<PromoBannersResponseObject>> call, Throwable t) {

            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
