/*
 * Shows one form as a column of input views built from the form's extra fields, lets the user pick
 * images for image fields, and sends the answers to the server. The form arrives as a serializable
 * intent extra. populateData sorts its fields by sort value and appends one view per field to both
 * the layout and tempExtraInfoObjsArray, so position i in that list belongs to field i of
 * extraInfosArray. Validation, the JSON of answers and the multipart image parts all walk the
 * fields with a shared index that relies on that alignment. A successful submit sets RESULT_OK and
 * closes the activity.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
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
import com.renratix.outings.customviews.LabelImageExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormDetailActivity extends SuperActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;

    /**
     * Set from the extra_form intent extra; populateData reads its fields straight after, in the
     * same initViews call.
     */
    private FormObject formObject;

    /**
     * The form's fields, sorted in place by sort value in populateData; this order is the order of
     * the views in tempExtraInfoObjsArray.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;
    /**
     * Holds one custom view per field, in the same order as extraInfosArray; an image view's
     * position here doubles as its gallery request code.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList();

    private int RESULT_LOAD_IMG = 1;
    /**
     * Path of the last picked image file as returned through FileUtil; this path, not the
     * compressed file, is what the image view receives.
     */
    private String imagePath;
    /**
     * actualImage is the last picked file; compressedImage is filled in later by the asynchronous
     * compressor, so it can still be null or hold an older result right after a pick.
     */
    private File compressedImage, actualImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_detail);
        ButterKnife.bind(this);
        initViews();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Only the submit action is handled, and data is sent only when validated() returns true.
     * Returning false reports the click as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_submit:
                    if (validated()) {
                        submitData();
                    }
                    break;
            }
            return false;
        }
    };

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_form, R.menu.menu_form_submit, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle arguments = getIntent().getExtras();
        // formObject is assigned only when the extra_form key is present; populateData reads it
        // right after this check.
        if (arguments.containsKey("extra_form")) {
            formObject = (FormObject) arguments.getSerializable("extra_form");
        }

        populateData();
    }

    private void populateData() {
        extraInfosArray = formObject.getExtraFields();
        if (extraInfosArray.size() > 0) {
            Collections.sort(extraInfosArray, new FormDetailActivity.SortComparator());
            // Position of the current field. A text field gets a keyboard Done button only at the
            // last position: with 3 fields only index 2 qualifies, and only if that field is a
            // text field.
            int dataFileds = 0;
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                String fieldType = extraInfo.getFieldType();
                if (fieldType.equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo editInfo = new LabelEditExtraInfo(this);
                    editInfo.setLabel(extraInfo.getTitle());
                    editInfo.setRequired(extraInfo.isRequired());
                    if (dataFileds == extraInfosArray.size() - 1) {
                        editInfo.addDoneBtnToKeyboard();
                    }
                    containerLinearLayout.addView(editInfo);
                    tempExtraInfoObjsArray.add(editInfo);
                } else if (fieldType.equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo editInfo = new CheckboxExtraInfo(this);
                    editInfo.setLabel(extraInfo.getTitle());
                    editInfo.setRequired(extraInfo.isRequired());
                    containerLinearLayout.addView(editInfo);
                    tempExtraInfoObjsArray.add(editInfo);
                } else if (fieldType.equalsIgnoreCase("select_input")) {
                    LabelSpinnerExtraInfo editInfo = new LabelSpinnerExtraInfo(this);
                    editInfo.setLabel(extraInfo.getTitle());

                    ArrayList<Object> optionsArray = new ArrayList<>();
                    // A blank first entry makes the spinner start on an empty choice that comes
                    // before the field's own options.
                    optionsArray.add("");
                    optionsArray.addAll(extraInfo.getExtraInfoOptionsObjects());
                    ArrayAdapter<Object> selectionsAdapter = new ArrayAdapter<Object>
                            (this, R.layout.spinner_item, optionsArray);
                    selectionsAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    editInfo.setAdapter(selectionsAdapter);
                    containerLinearLayout.addView(editInfo);
                    tempExtraInfoObjsArray.add(editInfo);
                } else {//image type
                    final LabelImageExtraInfo labelImage = new LabelImageExtraInfo(this);
                    labelImage.setLabel(extraInfo.getTitle());
                    labelImage.setRequired(extraInfo.isRequired());
                    labelImage.setOnImageSelectedListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The view's position is looked up at click time and used as the
                            // request code, so onActivityResult can find the same view again.
                            loadImageFromGallery(tempExtraInfoObjsArray.indexOf(labelImage));
                        }
                    });
                    containerLinearLayout.addView(labelImage);
                    tempExtraInfoObjsArray.add(labelImage);
                }
                dataFileds++;
            }
        }
    }

    public void loadImageFromGallery(int index) {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent; the request code is the index of the image field
        startActivityForResult(galleryIntent, index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode bound keeps get() in range. A request code that points at a non-image
        // view fails the cast and lands in the catch, which only shows a generic toast.
        try {
            // When an Image is picked
            if (requestCode < tempExtraInfoObjsArray.size() && resultCode == RESULT_OK
                    && null != data) {
                LabelImageExtraInfo labelImage = (LabelImageExtraInfo) tempExtraInfoObjsArray.get(requestCode);

                actualImage = FileUtil.from(this, data.getData());
                imagePath = actualImage.getPath();

                // Compression starts here but runs asynchronously; the image view is given the
                // original path at once rather than the compressed file.
                compressImage();
                labelImage.setImage(this, imagePath);
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Starts compressing actualImage. On success the result is stored in compressedImage on the
     * main thread; on error the message is shown in a toast.
     */
    public void compressImage() {
        if (actualImage == null) {
            Toast.makeText(this, "Please choose an image!", Toast.LENGTH_SHORT).show();
        } else {

            // Compress image on an io thread, deliver the result on the main thread
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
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
                            Toast.makeText(FormDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Send data to server for submission
     */
    private void submitData() {
        // The progress shown here is hidden again in both onResponse and onFailure of
        // submitCallback.
        showProgress("Submitting data...");
        RequestBody outingId =
                RequestBody.create(
                        MediaType.parse("text/plain"),
                        String.valueOf(formObject.getId()));
        // userID stays null when the stored user has no id, and submitForm is then called with
        // that null part.
        RequestBody userID = null;
        if (Utils.getUser(getApplicationContext()).getId() != null)
            userID = RequestBody.create(
                    MediaType.parse("text/plain"),
                    String.valueOf(Utils.getUser(getApplicationContext()).getId()));

        // All non-image answers travel as one JSON string part, while image files go as separate
        // multipart parts built by getExtraInfoHFiles.
        RequestBody extraFieldValues =
                RequestBody.create(
                        MediaType.parse("text/plain"),
                        getExtraInfoHashString());

        ServerCom.getInstance().submitForm(getExtraInfoHFiles(), outingId, userID, extraFieldValues, submitCallback);
    }

    Callback<ArrayList<SubmitFormResponseObject>> submitCallback = new Callback<ArrayList<SubmitFormResponseObject>>() {
        @Override
        public void onResponse(Call<ArrayList<SubmitFormResponseObject>> call, Response<ArrayList<SubmitFormResponseObject>> response) {
            hideProgress();
            Log.v("Submit Callback", "Response:" + response.body());
            // Success is judged only by the absence of an error body; the parsed response body is
            // only logged.
            if (response.errorBody() == null) {
                Toast.makeText(FormDetailActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                Intent data = new Intent();
                // RESULT_OK tells the calling activity that the form was submitted.
                setResult(RESULT_OK, data);
                finish();
            } else {
                Toast.makeText(FormDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<ArrayList<SubmitFormResponseObject>> call, Throwable t) {
            Log.v("Submit Callback", "Failed");
            hideProgress();
            Toast.makeText(FormDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    /*
     *Get extra info objects string
     */
    private String getExtraInfoHashString() {

        // Keys are field ids as strings, so two fields with the same id keep only the last value;
        // with no views the result is the JSON text {}.
        Map<String, String> eiMap = new HashMap<>();
        if (!tempExtraInfoObjsArray.isEmpty()) {
            int index = 0;
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                // For each extra info type add it to map with key: id, value:user data
                switch (extraInfo.getFieldType()) {
                    case "text_input":
                        LabelEditExtraInfo editInfo
                                = (LabelEditExtraInfo) tempExtraInfoObjsArray.get(index);
                        eiMap.put(extraInfo.getId().toString(), editInfo.getText().toString());
                        break;
                    case "checkbox":
                        CheckboxExtraInfo checkInfo
                                = (CheckboxExtraInfo) tempExtraInfoObjsArray.get(index);
                        eiMap.put(extraInfo.getId().toString(), checkInfo.getCheckBoxValue());
                        break;
                    case "select_input":
                        LabelSpinnerExtraInfo selectInfo
                                = (LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(index);
                        eiMap.put(extraInfo.getId().toString(), selectInfo.getValueSelected());
                        break;
                }
                index++;
            }
        }
        // Gson writes the entries in HashMap iteration order, not field order, for example
        // {"12":"2","7":"abc"}.
        return new Gson().toJson(eiMap);
    }

    /*
     *Get the extra info Files
     */
    private ArrayList<MultipartBody.Part> getExtraInfoHFiles() {
        // Holds one part per image_input field, in field order; the list is empty when there are
        // none.
        ArrayList<MultipartBody.Part> eiFilesArray = new ArrayList<>();
        if (!tempExtraInfoObjsArray.isEmpty()) {
            int index = 0;
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                // Only fields whose type equals image_input exactly produce a part; index still
                // advances for every field.
                if (extraInfo.getFieldType().equals("image_input")) {
                    LabelImageExtraInfo labelImageExtraInfo
                            = (LabelImageExtraInfo) tempExtraInfoObjsArray.get(index);
                    String mediaPath = labelImageExtraInfo.getFilePath();

                    File media;
                    if (mediaPath == null || mediaPath.isEmpty()) {
                        // No image picked, send a placeholder file
                        media = createDummyFile();
                    } else {
                        // Use the user-picked file
                        media = new File(mediaPath);
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), media);
                    MultipartBody.Part mediaPart =
                            MultipartBody.Part.createFormData("media[][file]", "photo" + extraInfo.getId() + ".jpg", requestBody);
                    eiFilesArray.add(mediaPart);
                }
                index++;
            }
        }
        return eiFilesArray;
    }


    /**
     * Writes a short text payload into dummy.jpg in the cache directory, overwriting it on each
     * call, so every empty image field in one submit sends the same file. If the write fails the
     * error is only printed and the File is still returned.
     */
    private File createDummyFile() {
        // Create a dummy file in the cache directory
        File dummyFile = new File(getCacheDir(), "dummy.jpg");
        try (FileOutputStream fos = new FileOutputStream(dummyFile)) {
            String dummyContent = "dummy content";
            fos.write(dummyContent.getBytes());
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dummyFile;
    }


    private boolean validated() {
        // With no views there is nothing to check, so the method falls through and returns true.
        if (tempExtraInfoObjsArray.size() > 0) {
            boolean valid = true;
            String errorMsg = "";

            int index = 0;
            // Fields and views are matched by index as in populateData. Each case sets valid from
            // the view's isRequired() and a message naming the field. A type with no case keeps
            // the values from the previous field.
            for (ExtraInfosObject extraInfo : extraInfosArray) {
                switch (extraInfo.getFieldType()) {
                    case "text_input":
                        LabelEditExtraInfo editInfo
                                = (LabelEditExtraInfo) tempExtraInfoObjsArray.get(index);
                        valid = editInfo.isRequired();
                        errorMsg = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "checkbox":
                        CheckboxExtraInfo checkInfo
                                = (CheckboxExtraInfo) tempExtraInfoObjsArray.get(index);
                        valid = checkInfo.isRequired();
                        errorMsg = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "select_input":
                        LabelSpinnerExtraInfo selectInfo
                                = (LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(index);
                        valid = selectInfo.isRequired();
                        errorMsg = "Enter " + extraInfo.getTitle() + " data.";
                        break;
                    case "image_input":
                        LabelImageExtraInfo imageInfo
                                = (LabelImageExtraInfo) tempExtraInfoObjsArray.get(index);
                        valid = imageInfo.isRequired();
                        errorMsg = "Select " + extraInfo.getTitle() + " data.";
                        break;
                }

                //Stop as soon as it become false
                if (!valid) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                    return valid;
                }

                index++;
            }
        }
        return true;
    }

    /**
     * Orders fields by ascending sort value: left 3 and right 1 give 2, so the left field is
     * placed after the right one.
     */
    private class SortComparator implements Comparator<ExtraInfosObject> {
        @Override
        public int compare(ExtraInfosObject left, ExtraInfosObject right) {
            return left.getSort() - right.getSort();
        }
    }
}
