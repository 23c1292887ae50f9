package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renratix.outings.R;
import com.renratix.outings.adapters.RegistrationPagerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.fragments.HeardPaymentFragment;
import com.renratix.outings.fragments.PaymentFragment;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the member for an outing (extra_outing_item) in steps: packages, group (members and
 * guests), extra questions and payment (RegistrationPagerAdapter; HeardPaymentFragment takes the
 * payment step when the club's payment gateway is Heard). Each step fills GoClub's
 * OutingRegistrationObject, and the steps themselves send it through sendRegistrationCall (the
 * extra-info step for an unpaid registration, the payment step otherwise): as an update when the
 * outing is being edited (regEditing), through Heard when that is the club's gateway, else as a
 * new registration. A registration that the server takes ends the screen with RESULT_OK.
 */
public class NewRegistrationActivity extends SuperActivity implements StepperLayout.StepperListener,
        SendRegistrationToServer {

    private static final int STEP_COUNT = 4;

    private OutingsResponseObject outingsObject;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stepperLayout)
    StepperLayout stepperLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);
        ButterKnife.bind(this);
        outingsObject = (OutingsResponseObject) getIntent().getSerializableExtra("extra_outing_item");
        // The steps build on the app-wide registration data, so an earlier, unfinished pass must
        // not leave its packages or group in it.
        if (savedInstanceState == null) {
            registration().clearAllData();
        }
        registration().setOutingObject(outingsObject);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, outingsObject.getName(), -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final boolean heard = Utils.getSettings(this).isPaymentTypeHeard();
        stepperLayout.setAdapter(new RegistrationPagerAdapter(getSupportFragmentManager(), this, STEP_COUNT, outingsObject) {
            @Override
            public Step createStep(int position) {
                if (position == 3 && heard) {
                    return HeardPaymentFragment.newInstance(position, outingsObject);
                }
                return super.createStep(position);
            }
        });
        stepperLayout.setListener(this);
    }

    private OutingRegistrationObject registration() {
        return ((GoClub) getApplicationContext()).getOutingRegistrationObject();
    }

    /**
     * The payment step sends the registration itself when it is verified, so completing has
     * nothing more to send.
     */
    @Override
    public void onCompleted(View completeButton) {
    }

    /**
     * Each step shows its own error (or, like the extra-info step, none).
     */
    @Override
    public void onError(VerificationError verificationError) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {
    }

    @Override
    public void onReturn() {
        finish();
    }

    /**
     * The payment steps start Stripe's method picker and payment session from this activity, so
     * their results are passed on to them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PaymentFragment || fragment instanceof HeardPaymentFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void sendRegistrationCall() {
        OutingRegistrationObject order = registration();
        UserObject user = order.getMemberObject() != null ? order.getMemberObject() : Utils.getUser(this);

        RegistrationRequestObject request = new RegistrationRequestObject();
        request.setMemberId(user.getId());
        request.setOutingId(outingsObject.getId());
        request.setPackageObjects(order.getPackagesString());
        request.setMembers(order.getMembersHashString());
        request.setGuests(order.getGuestsHashString());
        request.setExtraInfo(order.getExtraInfosObjects());
        request.setStripToken(order.getStripeToken());
        request.setTotalPrice(order.getTotalPrice());
        request.setTotalPaid(order.getPayableamount());

        showProgress("Sending data...");
        if (outingsObject.isRegEditing()) {
            ServerCom.getInstance().postUpdateRegistrationOrder(request, registrationCallback);
        } else if (Utils.getSettings(this).isPaymentTypeHeard()) {
            ServerCom.getInstance().postRegistrationWithHeard(request, registrationCallback);
        } else {
            ServerCom.getInstance().postRegistrationOrder(request, registrationCallback);
        }
    }

    private final Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            if (response.body() != null) {
                Toast.makeText(NewRegistrationActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                registration().clearAllData();
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                Toast.makeText(NewRegistrationActivity.this, Utils.getErrorResponse(response.errorBody()), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(NewRegistrationActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };
}
