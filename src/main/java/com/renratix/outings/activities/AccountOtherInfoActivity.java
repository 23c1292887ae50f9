/*
 * Loads the signed-in user's club extra-info fields from the server, builds one input view per
 * field, and sends the edited values back. onCreate binds the views and calls initViews, which
 * reads the stored user and starts the fetch. The fetch callback stores the field list and builds
 * the views through initExtraInfo. The update menu item calls updateExtraInfos, which reads the
 * views back through getCustomFields. extraInfosArray and tempExtraInfoObjsArray are shared state
 * that must stay in the same index order: position i of one describes position i of the other.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.customviews.CheckboxExtraInfo;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.MultiselectCustomView;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountOtherInfoActivity extends SuperActivity {
    private UserObject currentUser;
    @BindView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;
    @BindView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Server field definitions, sorted in place by initExtraInfo. It stays null until a fetch
     * returns a body, and updateExtraInfos does nothing while it is null.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;
    /**
     * Reused map from field id to entered value. It is cleared on each getCustomFields call, so no
     * values linger from an earlier save.
     */
    private HashMap<Long, String> customFieldsHash = new HashMap<>();
    private ArrayList<Object> editableViewArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_other_info);
        // Must follow setContentView so the bound toolbar and layouts exist before initViews uses
        // them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, this.toolbar, R.drawable.icon_back, R.string.title_other_info, R.menu.menu_my_account_update, this.menuItemClickListener);
        this.toolbar.setNavigationOnClickListener(this.navIconClick);
        // Must run before fetchExtraItems, which reads this user's id for the request.
        this.currentUser = Utils.getUser(this);
        fetchExtraItems();
    }

    private void fetchExtraItems() {
        showProgress("Loading...");
        ExtraInfosRequestObject extraInfosRequestObject = new ExtraInfosRequestObject();
        extraInfosRequestObject.setId(this.currentUser.getId());
        ServerCom.getInstance().fetchExtraInfoFields(extraInfosRequestObject, this.extraInfoOutingCallBack);
    }

    Callback<ExtraInfoResponseObj> extraInfoOutingCallBack = new Callback<ExtraInfoResponseObj>() {
        @Override
        public void onResponse(Call<ExtraInfoResponseObj> call, Response<ExtraInfoResponseObj> response) {
            AccountOtherInfoActivity.this.hideProgress();
            // The spinner is hidden first on every path. A response without a body returns with no
            // message and builds no views.
            if (response != null) {
                ExtraInfoResponseObj extraInfoResponseObj = response.body();
                if (extraInfoResponseObj == null) {
                    return;
                }
                AccountOtherInfoActivity.this.extraInfosArray = extraInfoResponseObj.getExtraInfosObjectArrayList();
                // An empty list leaves extraInfosArray non-null but builds nothing. A later save
                // then sends "{}".
                if (AccountOtherInfoActivity.this.extraInfosArray != null && AccountOtherInfoActivity.this.extraInfosArray.size() > 0) {
                    AccountOtherInfoActivity.this.initExtraInfo();
                }
            }
        }

        @Override
        public void onFailure(Call<ExtraInfoResponseObj> call, Throwable t) {
            AccountOtherInfoActivity.this.hideProgress();
            AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
        }
    };

    private void updateExtraInfos() {
        if (this.extraInfosArray == null) {
            return;
        }
        // Nothing is sent if no fetch has produced a field list yet.
        showProgress();
        UpdateExtraInfoRequestObj updateExtraInfoRequestObj = new UpdateExtraInfoRequestObj();
        updateExtraInfoRequestObj.setId(this.currentUser.getId());
        updateExtraInfoRequestObj.setCustomFields(getCustomFields());
        ServerCom.getInstance().updateExtraInfo(updateExtraInfoRequestObj, this.updateExtraInfosCallBack);
    }

    /**
     * Built views, appended in the same order as the sorted extraInfosArray. getCustomFields reads
     * them back by that index.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();

    private void initExtraInfo() {
        Object extraInfoView;
        if (this.extraInfosArray.size() > 0) {
            // Sorting in place reorders extraInfosArray itself, so its indices still match the
            // views appended below in the same loop.
            Collections.sort(this.extraInfosArray, new SortComparator());
            Iterator<ExtraInfosObject> it = this.extraInfosArray.iterator();
            while (it.hasNext()) {
                ExtraInfosObject extraInfosObject = it.next();
                // The field type is compared without regard to case, so "Checkbox" and "checkbox"
                // both select the checkbox view.
                if (extraInfosObject.getFieldType().equalsIgnoreCase("text_input")) {
                    extraInfoView = new LabelEditExtraInfo(this);
                    ((LabelEditExtraInfo) extraInfoView).setLabel(extraInfosObject.getTitle());
                    ((LabelEditExtraInfo) extraInfoView).setValue(extraInfosObject.getSelectedValue());
                    ((LabelEditExtraInfo) extraInfoView).setRequired(extraInfosObject.isRequired());
                    ((LabelEditExtraInfo) extraInfoView).setIsEditable(extraInfosObject.isEditable());
                    ((LabelEditExtraInfo) extraInfoView).addDoneBtnToKeyboard();
                    // Every text field gets the keyboard done button, not just the last one.
                    this.containerLinearLayout.addView((View) extraInfoView);
                } else if (extraInfosObject.getFieldType().equalsIgnoreCase("checkbox")) {
                    // The box starts checked for any non-empty stored value and unchecked for an
                    // empty one.
                    extraInfoView = new CheckboxExtraInfo(this);
                    ((CheckboxExtraInfo) extraInfoView).setLabel(extraInfosObject.getTitle());
                    ((CheckboxExtraInfo) extraInfoView).setValue(!extraInfosObject.getSelectedValue().isEmpty());
                    ((CheckboxExtraInfo) extraInfoView).setRequired(extraInfosObject.isRequired());
                    ((CheckboxExtraInfo) extraInfoView).setEditable(extraInfosObject.isEditable());
                    this.containerLinearLayout.addView((View) extraInfoView);
                } else if (extraInfosObject.getFieldType().equalsIgnoreCase("multiselect_input")) {
                    // The options adapter is set before the stored value is applied.
                    extraInfoView = new MultiselectCustomView(this);
                    ((MultiselectCustomView) extraInfoView).setTitle(extraInfosObject.getTitle());
                    ((MultiselectCustomView) extraInfoView).setAdapter(extraInfosObject.getExtraInfoOptionsObjects());
                    ((MultiselectCustomView) extraInfoView).setValue(extraInfosObject.getSelectedValue());
                    ((MultiselectCustomView) extraInfoView).setEditable(extraInfosObject.isEditable());
                    ((MultiselectCustomView) extraInfoView).setRequired(extraInfosObject.isRequired());
                    this.containerLinearLayout.addView((View) extraInfoView);
                } else {
                    // Any field type other than the three matched above falls through to a
                    // spinner.
                    extraInfoView = new LabelSpinnerExtraInfo(this);
                    ((LabelSpinnerExtraInfo) extraInfoView).setLabel(extraInfosObject.getTitle());
                    ((LabelSpinnerExtraInfo) extraInfoView).setRequired(extraInfosObject.isRequired());
                    ((LabelSpinnerExtraInfo) extraInfoView).setEditable(extraInfosObject.isEditable());
                    // Leading blank entry so no option is preselected
                    ArrayList<Object> spinnerObjectsArray = new ArrayList<>();
                    spinnerObjectsArray.add("");
                    spinnerObjectsArray.addAll(extraInfosObject.getExtraInfoOptionsObjects());
                    ArrayAdapter<Object> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerObjectsArray);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    ((LabelSpinnerExtraInfo) extraInfoView).setAdapter(arrayAdapter);
                    ((LabelSpinnerExtraInfo) extraInfoView).setValue(extraInfosObject.getSelectedValue());
                    this.containerLinearLayout.addView((View) extraInfoView);
                }
                // Added for every field, including spinners, so the index alignment with
                // extraInfosArray holds.
                this.tempExtraInfoObjsArray.add(extraInfoView);
            }
        }
    }

    Callback<UserObject> updateExtraInfosCallBack = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            AccountOtherInfoActivity.this.hideProgress();
            if (response != null) {
                UserObject user = response.body();
                if (user != null) {
                    // The returned user replaces the stored one, so later Utils.getUser calls see
                    // the saved values.
                    Utils.setUser(AccountOtherInfoActivity.this, user);
                    Toast.makeText(AccountOtherInfoActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                } else if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // Unlike the fetch failure, the alert is shown before the progress indicator is
            // hidden.
            AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
            AccountOtherInfoActivity.this.hideProgress();
        }
    };

    private void populateExtraFields() {
        if (this.currentUser.getClubExtraInfos() != null && this.currentUser.getClubExtraInfos().size() > 0) {
            this.customFieldsLayout.setVisibility(View.VISIBLE);
            int count = 0;
            for (ClubExtraInfo field : this.currentUser.getClubExtraInfos()) {
                if (field.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(field.getTitle());
                    labelEditExtraInfo.setValue(field.getExtraFieldValue());
                    if (count == this.currentUser.getClubExtraInfos().size() - 1) {
                        labelEditExtraInfo.addDoneBtnToKeyboard();
                    }
                    this.customFieldsLayout.addView(labelEditExtraInfo);
                    this.editableViewArrayList.add(labelEditExtraInfo);
                } else if (field.getFieldType().equalsIgnoreCase("select_input")) {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(this);
                    labelSpinnerExtraInfo.setLabel(field.getTitle());
                    ArrayList<Object> dropDownArray = new ArrayList<>();
                    dropDownArray.add("");
                    dropDownArray.addAll(field.getExtraInfoOptionsObjects());
                    ArrayAdapter<Object> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dropDownArray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(dataAdapter);
                    labelSpinnerExtraInfo.setValue(field.getExtraFieldValue());
                    this.customFieldsLayout.addView(labelSpinnerExtraInfo);
                    this.editableViewArrayList.add(labelSpinnerExtraInfo);
                }
                count++;
            }
        }
    }

    // Serializes field id -> entered value as JSON, relying on both lists sharing the same order
    private String getCustomFields() {
        // The loop assumes tempExtraInfoObjsArray has at least as many entries as extraInfosArray,
        // which initExtraInfo provides by adding one view per field.
        this.customFieldsHash.clear();
        if (this.extraInfosArray.size() > 0) {
            for (int i = 0; i < this.extraInfosArray.size(); i++) {
                long id = this.extraInfosArray.get(i).getId();
                String value;
                // Each view is read by its own type: text, "1"/"0", the checked options, or a
                // spinner's selected value.
                if (this.tempExtraInfoObjsArray.get(i) instanceof LabelEditExtraInfo) {
                    value = ((LabelEditExtraInfo) this.tempExtraInfoObjsArray.get(i)).getText().toString();
                } else if (this.tempExtraInfoObjsArray.get(i) instanceof CheckboxExtraInfo) {
                    value = ((CheckboxExtraInfo) this.tempExtraInfoObjsArray.get(i)).getCheckBoxValue();
                } else if (this.tempExtraInfoObjsArray.get(i) instanceof MultiselectCustomView) {
                    value = ((MultiselectCustomView) this.tempExtraInfoObjsArray.get(i)).getSelectedItems();
                } else {
                    value = ((LabelSpinnerExtraInfo) this.tempExtraInfoObjsArray.get(i)).getValueSelected().toString();
                }
                this.customFieldsHash.put(id, value);
            }
        }
        // Gson writes the Long keys as JSON strings. For example, a single text field with id 7
        // holding "abc" gives {"7":"abc"}. HashMap iteration decides the key order.
        return new Gson().toJson(this.customFieldsHash);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccountOtherInfoActivity.this.finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_update) {
                AccountOtherInfoActivity.this.updateExtraInfos();
                // The result is false whether or not the update item was tapped.
                return false;
            }
            return false;
        }
    };

    private class SortComparator implements Comparator<ExtraInfosObject> {
        @Override
        public int compare(ExtraInfosObject objectA, ExtraInfosObject objectB) {
            // Orders by ascending sort value. With A at 3 and B at 1, the result is 2, so B comes
            // first.
            return objectA.getSort() - objectB.getSort();
        }
    }
}
