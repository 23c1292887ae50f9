/*
 * Shows the signed-in user's membership card: an optional photo and a vertical list of field
 * values. onCreate binds the views, initViews loads the stored user and sets up the RecyclerView,
 * then getExtraFields asks the server for that member's extra fields. The GetUserExtraFields
 * callback adds a "Member Name" entry to the response and calls updateUI. updateUI shows the photo
 * only when the response settings allow it, then fills the list. Leaving by the back key or the
 * close button plays a slide-down exit animation.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.MembershipCardsRecyclerAdapter;
import com.renratix.outings.objects.MemberShipExtraFieldsResponse;
import com.renratix.outings.objects.MembershipCardExtraInfoRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MembershipCardActivity extends SuperActivity {

    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.membersInfoListView)
    RecyclerView membersInfoListView;
    @BindView(R.id.backBtn)
    ImageView crossBtn;

    /**
     * Loaded in initViews from Utils.getUser; onCreate reads its id right after, so initViews must
     * run first.
     */
    UserObject memberObject;
    MemberShipExtraFieldsResponse extraFieldObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card);
        ButterKnife.bind(this);
        initViews();
        getExtraFields(memberObject.getId());
    }

    private void initViews() {
        memberObject = Utils.getUser(this);
        crossBtn.setOnClickListener(crossBtnClick);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        membersInfoListView.setLayoutManager(linearLayoutManager);
    }

    private void updateUI() {
        // Only sets VISIBLE here; when the setting is false, the thumbnail keeps the visibility
        // the layout gives it.
        if (extraFieldObject.getSettings().isShowImage()) {
            thumbnail.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(memberObject.getPicture())
                    .fit()
                    .centerCrop()
                    .transform(new RoundedCornersTransformation(10, 10))
                    .into(thumbnail);
        }
        MembershipCardsRecyclerAdapter mAdapter = new MembershipCardsRecyclerAdapter(MembershipCardActivity.this, extraFieldObject.getExtraFieldValues());
        membersInfoListView.setAdapter(mAdapter);

    }

    private void getExtraFields(int memberId) {

        MembershipCardExtraInfoRequestObject request = new MembershipCardExtraInfoRequestObject();
        request.setMemberId(memberId);
        ServerCom.getInstance().getExtraInfoByMemberId(request, new GetUserExtraFields());
    }

    // callback for getting the user's extra fields
    private class GetUserExtraFields implements Callback<MemberShipExtraFieldsResponse> {

        @Override
        public void onResponse(Call<MemberShipExtraFieldsResponse> call, Response<MemberShipExtraFieldsResponse> response) {
            hideProgress();
            if (response != null) {
                extraFieldObject = response.body();
                // A missing body is replaced by an empty response, so the member name can still be
                // added and shown.
                if (extraFieldObject == null) {
                    extraFieldObject = new MemberShipExtraFieldsResponse();
                }
                // The member's name is added to the response's values before updateUI builds the
                // list from them.
                extraFieldObject.AddExtraFieldValueObject("Member Name", memberObject.getName());
                if (extraFieldObject != null) {
                    updateUI();
                } else {
                    AlertHelper.showAlertDialog(MembershipCardActivity.this, "An error occured");
                    Log.v("Login Callback", "Login Failed");
                }
            }
        }

        @Override
        public void onFailure(Call<MemberShipExtraFieldsResponse> call, Throwable t) {
            hideProgress();
            AlertHelper.showAlertDialog(MembershipCardActivity.this, "An error occured");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Enter animation 0 and exit slide_out_down, the same pair crossBtnClick uses, so both
        // ways out look alike.
        MembershipCardActivity.this.overridePendingTransition(0, R.anim.slide_out_down);
    }

    View.OnClickListener crossBtnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish comes first and the transition override right after it, which is when a
            // finishing activity's exit animation is picked up.
            finish();
            MembershipCardActivity.this.overridePendingTransition(0, R.anim.slide_out_down);
        }
    };



}
