/*
 * Builds the account screen by inflating its layout, binding its views, styling the status bar and
 * toolbar, and wiring its tap targets. The personal-info and other-info rows each open their own
 * activity, and the toolbar's navigation icon opens the host's drawer. The logout row wipes stored
 * session data and returns to the welcome screen. A hidden view counts taps and, once enough have
 * landed, shows a build-information dialog.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.activities.AccountOtherInfoActivity;
import com.renratix.outings.activities.MainActivity;
import com.renratix.outings.activities.MyAccountActivity;
import com.renratix.outings.activities.WelcomeScreenActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

public class MyAccountFragment extends Fragment {
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.personal_info_tv)
    TextView personalInfoTv;
    @BindView(R.id.other_info_tv)
    TextView otherInfoTv;

    @BindView(R.id.logoutTv)
    TextView logoutTV;

    @BindView(R.id.hiddenBuildInfoView)
    View buildInfoView;

    public ProgressDialog progressDialog;

    View.OnClickListener personalInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getContext(), MyAccountActivity.class);
            startActivity(i);
        }
    };

    /**
     * Counts taps on the hidden view: taps one to five raise it from 0 to 5, and it is never
     * lowered, so the sixth tap and every later one open the dialog.
     */
    int tapCount = 0;

    View.OnClickListener otherInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(getContext(), AccountOtherInfoActivity.class);
            startActivity(i);
        }
    };

    public static MyAccountFragment newInstance() {
        MyAccountFragment fragment = new MyAccountFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_account, container, false);
        // Binding must come before initToolBar and initViews, since both use the bound fields and
        // would otherwise see null.
        ButterKnife.bind(this, root);
        initToolBar();
        initViews();

        return root;
    }

    /**
     * Casts the host to MainActivity, so a tap throws ClassCastException if the fragment sits in
     * any other activity.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).openDrawer();
        }
    };

    private void initToolBar() {
        // Top padding equal to the status bar height pushes the layout's content down below that
        // bar.
        topLayout.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        // The colour comes from the first colour string in stored settings; Color.parseColor
        // throws if that string is not a colour it recognises.
        ViewUtils.setStatusBar(getActivity(), Color.parseColor(Utils.getSettings(getContext()).getColors().getAColor1()));
        ViewUtils.initToolbar(getContext(), toolbar, R.drawable.ic_menu, R.string.title_my_account, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        buildInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapCount >= 5) {
                    showBuildInfo();
                }else{
                    tapCount++;
                }

            }
        });
    }

    /**
     * Logout clears every stored session item (the user, outing, scorecard, outings array and last
     * search) and the application-level course selection. The pairing id is reset to an empty
     * string and the course id to -1 rather than null. It then opens the welcome screen and
     * finishes the host activity, which takes it off the back stack.
     */
    View.OnClickListener logoutTvClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.setUser(getContext(), null);
            Utils.setOuting(getContext(), null);
            Utils.setScoreCard(getContext(), null);
            Utils.setPairingId(getContext(), "");
            Utils.setCourseId(getContext(), -1);
            Utils.setOutingsArray(getContext(), null);
            Utils.setLastSearchedItem(getContext(),null);
            ((GoClub) getContext().getApplicationContext()).setSelectedCourseIndex(null);
            ((GoClub) getContext().getApplicationContext()).setSelectedCourse(null);

            startActivity(new Intent(getActivity(), WelcomeScreenActivity.class));
            getActivity().finish();
        }
    };


    private void initViews() {
        personalInfoTv.setOnClickListener(personalInfoClick);
        otherInfoTv.setOnClickListener(otherInfoClick);
        logoutTV.setOnClickListener(logoutTvClick);
    }

    private void showBuildInfo(){
        // Fixed text written here; nothing is read from the running build.
        String buildInfo="BASE URL: https://outings.example/\n\nBuild: 12\nVersion: 1.7.2\n";
        AlertHelper.showAlertDialog(getActivity(),buildInfo);
    }
}
