/*
 * Builds the registration step that collects an outing's extra-info answers. When the step becomes
 * visible and the outing declares extra fields, it asks the server for the field definitions,
 * sorts them, and adds one input view per field to the container. The views are kept in a list
 * with the same order as the sorted definitions, so later code reads the view at the same index as
 * each definition. On verification it checks the fields, turns the values (keyed by field id) into
 * a JSON-style string and stores it on the application-wide registration object. For outings other
 * than "Paid Registration", it then asks the host activity to send the registration.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.CheckboxExtraInfo;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.MultiselectCustomView;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Step interface lets a stepstone StepperLayout call verifyStep, onSelected and onError as the
 * user moves between steps.
 */
public class RegistrationExtraInfoFragment extends SuperRegistrationFragment implements Step {

    @BindView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;

    SettingObject setting;

    /**
     * Holds the views made by initExtraInfo, one per sorted definition, in the same order; the
     * casts in getExtraInfoHash and checkForRequiredValues rely on this.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();
    LayoutInflater layoutInflater;

    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    private int position;
    private OutingsResponseObject outingsObject;
    private OutingRegistrationObject outingRegistrationObject;
    private StepperLayout.StepperListener mListener;
    private SendRegistrationToServer sendRegistrationListener;
    /**
     * Stays null until the server callback fills it, so setUserVisibleHint treats null or empty as
     * "not loaded yet".
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;

    public ProgressDialog progressDialog;
    /**
     * Set for each field that checkForRequiredValues looks at; the text of the last field checked
     * is the one shown in a failure toast.
     */
    String errorTitle = "";

    public RegistrationExtraInfoFragment() {
        // Required empty public constructor
    }

    /**
     * This Factory method to create RegistrationExtraInfoFragment
     */
    public static RegistrationExtraInfoFragment newInstance(int sectionNumber, OutingsResponseObject object) {
        // Stores the step position and the serialized outing in the arguments Bundle, which
        // onCreate reads back.
        RegistrationExtraInfoFragment fragment = new RegistrationExtraInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, sectionNumber);
        args.putSerializable(ARG_OUTING, object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each listener is set only when the host activity implements that interface; otherwise it
        // stays null.
        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
        if (context instanceof SendRegistrationToServer) {
            sendRegistrationListener = (SendRegistrationToServer) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Reads back the values that newInstance put into the arguments.
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        layoutInflater = inflater;

        rootView = inflater.inflate(R.layout.fragment_outings_register, container, false);

        //to bind views with butter knife
        ButterKnife.bind(this, rootView);

        // This class declares its own progressDialog, which hides the superclass field, so the
        // showProgress and hideProgress below use this dialog.
        progressDialog = new ProgressDialog(getActivity());

        setting = com.renratix.outings.support.Utils.getSettings(getContext());
        // The same application-scoped registration object is updated in verifyStep, so the steps
        // of the registration flow share it.
        outingRegistrationObject  = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject();

        return rootView;
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * create ExtraInfo views
     */
    private void initExtraInfo() {
        // An empty list adds no views, and tempExtraInfoObjsArray stays empty.
        if (extraInfosArray.size() > 0) {

            // Sorts in place, so getExtraInfoHash and checkForRequiredValues walk the definitions
            // in the same order in which the views were added.
            Collections.sort(extraInfosArray, new SortComparator());

            for (ExtraInfosObject extraInfo : extraInfosArray) {

                if (extraInfo.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(getContext());
                    labelEditExtraInfo.setLabel(extraInfo.getTitle());
                    labelEditExtraInfo.setRequired(extraInfo.isRequired());
                    labelEditExtraInfo.setText(extraInfo.getSelectedValue());
                    labelEditExtraInfo.addDoneBtnToKeyboard();
                    containerLinearLayout.addView(labelEditExtraInfo);
                    tempExtraInfoObjsArray.add(labelEditExtraInfo);
                } else if (extraInfo.getFieldType().equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo checkboxExtraInfo = new CheckboxExtraInfo(getContext());
                    checkboxExtraInfo.setLabel(extraInfo.getTitle());
                    checkboxExtraInfo.setRequired(extraInfo.isRequired());
                    // Only the exact string "1" checks the box; any other saved value leaves it at
                    // its default.
                    if (extraInfo.getSelectedValue().equals("1")) {
                        checkboxExtraInfo.setValue(true);
                    }
                    containerLinearLayout.addView(checkboxExtraInfo);
                    tempExtraInfoObjsArray.add(checkboxExtraInfo);
                } else if (extraInfo.getFieldType().equalsIgnoreCase("multiselect_input")){
                    MultiselectCustomView multiSelectCustomView = new MultiselectCustomView(getContext());
                    multiSelectCustomView.setTitle(extraInfo.getTitle());
                    multiSelectCustomView.setAdapter(extraInfo.getExtraInfoOptionsObjects());
                    multiSelectCustomView.setRequired(extraInfo.isRequired());
                    multiSelectCustomView.setValue(extraInfo.getSelectedValue());
                    containerLinearLayout.addView(multiSelectCustomView);
                    tempExtraInfoObjsArray.add(multiSelectCustomView);
                } else {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(getContext());
                    labelSpinnerExtraInfo.setLabel(extraInfo.getTitle());
                    labelSpinnerExtraInfo.setRequired(extraInfo.isRequired());

                    ArrayList<String> allSpinnerValues = new ArrayList<String>();
                    // Puts an empty entry at index 0 ahead of the options, so the adapter has one
                    // more item than the definition has options.
                    allSpinnerValues.add("");
                    allSpinnerValues.addAll(extraInfo.getExtraInfoOptionsObjects());
                    ArrayAdapter<String> extraInfoSpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, allSpinnerValues);
                    extraInfoSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                    labelSpinnerExtraInfo.setAdapter(extraInfoSpinnerAdapter);
                    labelSpinnerExtraInfo.setValue(extraInfo.getSelectedValue());
                    containerLinearLayout.addView(labelSpinnerExtraInfo);
                    tempExtraInfoObjsArray.add(labelSpinnerExtraInfo);
                }
            }
        }
    }

    /**
     * Call api to get old reg values.
     */
    private void fetchExtraItems() {
        // The dialog is closed in the callback's onResponse or onFailure.
        showProgress("Loading...");
        RegistrationInfoRequestObject object = new RegistrationInfoRequestObject();
        object.setOutingId(outingsObject.getId());
        // The member id is set only when a stored user exists; otherwise the request carries just
        // the outing id.
        if (com.renratix.outings.support.Utils.getUser(getContext()) != null) {
            object.setMemberId(com.renratix.outings.support.Utils.getUser(getContext()).getId());
        }
        ServerCom.getInstance().getRegExtraInfoFields(object, extraInfoOutingCallBack);

    }

    /**
     * get all extraInfo values in map
     */
    private Map<String,String> getExtraInfoHash() {
        Map<String, String> extraInfoMap = new HashMap<String, String>();

        // Pairs each definition with the view at the same index; count moves forward once per
        // definition.
        if (tempExtraInfoObjsArray.size() > 0) {
            int count = 0;
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                if (extraInfo.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = (LabelEditExtraInfo) tempExtraInfoObjsArray.get(count);
                    extraInfoMap.put(extraInfo.getId().toString(), labelEditExtraInfo.getText().toString());
                } else if (extraInfo.getFieldType().equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo checkboxExtraInfo = (CheckboxExtraInfo) tempExtraInfoObjsArray.get(count);
                    extraInfoMap.put(extraInfo.getId().toString(), checkboxExtraInfo.getCheckBoxValue());
                } else if (extraInfo.getFieldType().equalsIgnoreCase("multiselect_input")) {
                    MultiselectCustomView multiSelectCustomView = (MultiselectCustomView) tempExtraInfoObjsArray.get(count);
                    extraInfoMap.put(extraInfo.getId().toString(), multiSelectCustomView.getSelectedItems());
                } else {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = (LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(count);
                    extraInfoMap.put(extraInfo.getId().toString(), labelSpinnerExtraInfo.getValueSelected());
                }
                count++;
            }
        }
        return extraInfoMap;
    }

    /**
     * convert hashmap to string format
     */
    private String createJsonString(Map<String, String> map) {
        try {
            // Builds the text by hand: each entry adds a key, a value and a trailing comma, and
            // then the last comma is cut off.
            String json =  "{ ";

            for (Map.Entry<String, String> entry : map.entrySet()) {
                json+="\""+entry.getKey() +"\""+" : "+getJsonValue(entry.getValue())+",  ";
            }

            int lastComma = json.lastIndexOf(",");
            // Example: a map of {"5":"yes"} builds `{ "5" : "yes",  `, and cutting at the last
            // comma gives `{ "5" : "yes" }`. An empty map has no comma and gives `{  }`.
            json = (lastComma >= 0 ? json.substring(0, lastComma) : json)+" }";
            return json;
        } catch(Exception e) {
            return null;
        }
    }

    private String getJsonValue(Object obj){
        if (obj==null){
            return "";
        }
        // Numbers and booleans are written unquoted. Since getExtraInfoHash puts only Strings in
        // the map, values reach the quoted branch unless they are null.
        if (obj instanceof Number || obj instanceof Boolean){
            return obj.toString();
        }
        // escape backslashes and quotes so user text keeps the JSON valid
        return "\""+obj.toString().replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads the fields only once, on the first time the step is shown while nothing is
            // loaded yet, so showing the step again does not fetch again or add a second set of
            // views.
            if ((extraInfosArray == null || extraInfosArray.size() == 0) && outingsObject.getExtraFieldsCount() > 0) {
                fetchExtraItems();
            }
        }
    }

    @Override
    public VerificationError verifyStep() {

        // Returns false and shows a toast for the first field that fails; the values are saved
        // only when every field passes.
        boolean passRule = checkForRequiredValues();

        if (passRule) {
            ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().setExtraInfosObjects(createJsonString(getExtraInfoHash()));
            // With the stepstone stepper, returning null lets it move on to the next step. Paid
            // registrations therefore continue in the stepper instead of sending the registration
            // from here.
            if(outingsObject.getRegistrationType().equals("Paid Registration"))
                return null;
            // After asking the activity to send the registration, the step still returns an error,
            // so the stepper stays on this step.
            sendRegistrationListener.sendRegistrationCall();
        } else {
            return new VerificationError("");
        }
        // The empty message never contains "Error", so onError shows no toast for these returns.
        return new VerificationError("");
    }

    @Override
    public void onSelected() { mListener.onStepSelected(2); }

    @Override
    public void onError(VerificationError error) {
        // Only messages that contain "Error" are shown; the empty messages from verifyStep are
        // not.
        if(error.getErrorMessage().contains("Error"))
            Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    Callback<List<ExtraInfosObject>> extraInfoOutingCallBack = new Callback<List<ExtraInfosObject>>() {
        @Override
        public void onResponse(Call<List<ExtraInfosObject>> call, Response<List<ExtraInfosObject>> response) {
            hideProgress();
            if (response != null) {
                // A null body, or an empty list, leaves the container without views.
                extraInfosArray = (ArrayList<ExtraInfosObject>) response.body();

                if (extraInfosArray != null && extraInfosArray.size() > 0) {
                    initExtraInfo();
                }
            }
        }

        @Override
        public void onFailure(Call<List<ExtraInfosObject>> call, Throwable t) {
            hideProgress();
        }
    };

    private boolean checkForRequiredValues() {
        boolean passRule = true;
        if (tempExtraInfoObjsArray.size() > 0) {
            int count = 0;
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                // Matches field types case-sensitively, unlike the equalsIgnoreCase checks above.
                // A type that matches no case leaves passRule and errorTitle as they were from the
                // previous field.
                switch(extraInfo.getFieldType()) {
                    case "text_input":
                        LabelEditExtraInfo labelEditExtraInfo = (LabelEditExtraInfo) tempExtraInfoObjsArray.get(count);
                        passRule = labelEditExtraInfo.isRequired();
                        errorTitle = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "checkbox":
                        CheckboxExtraInfo checkboxExtraInfo = (CheckboxExtraInfo) tempExtraInfoObjsArray.get(count);
                        passRule = checkboxExtraInfo.isRequired();
                        errorTitle = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "multiselect_input":
                        MultiselectCustomView multiSelectCustomView = (MultiselectCustomView) tempExtraInfoObjsArray.get(count);
                        passRule = multiSelectCustomView.isRequired();
                        errorTitle = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "select_input":
                        LabelSpinnerExtraInfo labelSpinnerExtraInfo = (LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(count);
                        passRule = labelSpinnerExtraInfo.isRequired();
                        errorTitle = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                }

                // Stops at the first failing field, so only one toast is shown.
                if (!passRule) {
                    Toast.makeText(getActivity(), errorTitle, Toast.LENGTH_SHORT).show();
                    break;
                }
                count++;
            }
        }
        return passRule;
    }

    private class SortComparator implements Comparator<ExtraInfosObject> {
        @Override
        public int compare(ExtraInfosObject event, ExtraInfosObject event1) {
            // Orders definitions by ascending sort value; a negative result places event before
            // event1.
            return event.getSort() - event1.getSort();
        }
    }
}
