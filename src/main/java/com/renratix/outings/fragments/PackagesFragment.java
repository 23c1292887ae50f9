/*
 * Acts as one step of a stepper flow and lists the packages available to the current member for a
 * chosen outing. newInstance stores the step position and outing in the arguments, onCreate reads
 * them back, and onCreateView sets up the list and requests the packages. A non-empty response is
 * stored on the application's shared registration object, and the list is built from that object;
 * any other outcome shows the empty text. Verification passes when no packages are stored and
 * otherwise fails only when the member-and-guest count is zero.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PackagesListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PackageRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This fragment shows the package items
 */
public class PackagesFragment extends Fragment implements Step {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    LayoutInflater layoutInflater;

    @BindView(R.id.packagesListView)
    RecyclerView packagesListView;
    @BindView(R.id.emptyTextView)
    TextView emptyTextView;

    /**
     * Set only when the host context implements StepperListener; onSelected calls it directly, so
     * the host must implement it.
     */
    private StepperLayout.StepperListener mListener;
    private int position;

    public ProgressDialog progressDialog;

    private PackagesListAdapter mAdapter;
    private ArrayList<PackageObject> mData;
    OutingsResponseObject outingsObject;
    SettingObject setting;

    public static PackagesFragment newInstance(int position, OutingsResponseObject outingObject) {
        PackagesFragment fragment = new PackagesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        // The outing goes into the Bundle as a Serializable, so the fragment gets it back as a
        // copy after recreation.
        args.putSerializable(ARG_OUTING, outingObject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and outingsObject stays null, and fetchItems needs
        // an outing, so fragments must be made through newInstance.
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject)getArguments().getSerializable(ARG_OUTING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.packages_fragment, container, false);
        ButterKnife.bind(this, view);
        progressDialog = new ProgressDialog(getActivity());
        setting = Utils.getSettings(getContext());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        packagesListView.setLayoutManager(llm);
        fetchItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Hides the progress dialog before the view goes away, so a request still running does not
        // leave it showing.
        hideProgress();
        super.onDestroyView();
    }

    private void fetchItems() {
        // Shown before the request is sent; both callback methods hide it again.
        showProgress(getString(R.string.progress_message_load));
        PackageRequestObject requestObject = new PackageRequestObject();
        requestObject.setOutingId(outingsObject.getId());
        // Requires a stored user, because its id is read here without a null check.
        requestObject.setMemberId(Utils.getUser(getContext()).getId());
        ServerCom.getInstance().getAllPackagesForOuting(requestObject, getAllPackagesCallBack);
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    Callback<List<PackageObject>> getAllPackagesCallBack = new Callback<List<PackageObject>>() {
        @Override
        public void onResponse(Call<List<PackageObject>> call, Response<List<PackageObject>> response) {
            hideProgress();
            if (getContext() == null) {
                return;
            }
            // The cast to ArrayList expects the converter to return an ArrayList for the List
            // body; a null body simply leaves mData null.
            mData = (ArrayList<PackageObject>) response.body();
            Log.v("Packages Callback", "Response:"+ response.body());
            if (mData != null && mData.size()>0) {
                // The packages go onto the application-wide registration object so verifyStep and
                // later steps see the same list, and the adapter is built from that stored list.
                GoClub application = (GoClub) getContext().getApplicationContext();
                OutingRegistrationObject registrationObject = application.getOutingRegistrationObject();
                registrationObject.setPackageObjects(mData);
                setData(application.getOutingRegistrationObject().getPackageObjects());
            } else {
                // A null body, an empty list and an HTTP error response all end up here and show
                // the empty text with no message.
                packagesListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<PackageObject>> call, Throwable t) {
            // Network or conversion failures also show only the empty text; no error message
            // reaches the user.
            hideProgress();
            packagesListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Builds a new adapter on each call with a non-empty list; an empty list only toggles the
     * views to the empty state.
     */
    public void setData(ArrayList<PackageObject> data) {
        if (data.isEmpty()) {
            packagesListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            packagesListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            mAdapter = new PackagesListAdapter(getContext(), data);
            packagesListView.setAdapter(mAdapter);
        }
    }

     @Override
    public VerificationError verifyStep() {
        GoClub application = (GoClub) getContext().getApplicationContext();
        OutingRegistrationObject registrationObject = application.getOutingRegistrationObject();
        // With no packages stored, the step passes so the user can move on. Example: 3 packages
        // and a count of 0 return "Select a package first"; a count of 2 returns null.
        if (registrationObject.getPackageObjects().size() == 0) {
            return null;
        }
        if(registrationObject.getMemberAndGuestCount() == 0){
            return new VerificationError("Select a package first");
        }
         return null;
    }

    @Override
    public void onSelected() {
        // Reports this step's stored position to the host listener whenever the stepper selects
        // it.
        mListener.onStepSelected(position);
    }

    @Override
    public void onError(VerificationError verificationError) {
        // Shows the message of whatever error verifyStep returned as a short toast.
        Toast.makeText(getActivity(), verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
