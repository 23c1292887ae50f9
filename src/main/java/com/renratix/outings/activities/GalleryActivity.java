/*
 * Shows the photos of the gallery passed in the intent in a three-column grid and lets the member
 * add one from the device. The upload button first asks for storage read permission through
 * Dexter, then opens the system image picker. The picked content comes back in onActivityResult,
 * which turns it into a File with FileUtil and hands it to upload. The photo object the server
 * returns is appended to the same list the grid adapter reads, so the grid grows without fetching
 * the gallery again.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryUploadRequestObject;
import com.renratix.outings.objects.GalleryUploadResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One gallery (extra_gallery_item from GalleriesActivity): its photos in a grid, and an upload
 * of a photo picked from the device (galleries/upload_gallery_photo). After an upload the screen
 * returns RESULT_OK, so that GalleriesActivity fetches the galleries again.
 */
public class GalleryActivity extends SuperActivity {
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int RESULT_LOAD_IMG = 1;

    private GalleryObject gallery;
    /**
     * The one list the adapter reads, filled from the gallery in onCreate and appended to after
     * each upload; being final, it is never swapped for another list.
     */
    private final ArrayList<GalleryUploadResponseObject> photos = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.uploadButton)
    Button uploadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        // The extra must be present, because gallery is dereferenced on the next lines and a
        // missing extra gives null here.
        gallery = (GalleryObject) getIntent().getSerializableExtra("extra_gallery_item");
        // The photos are added to this activity's own list, so uploads made here grow that list
        // and not the gallery object's list.
        photos.addAll(gallery.getPhotos());

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, gallery.getName(), -1, null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(GalleryActivity.this).inflate(R.layout.gallery_folder_item, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty subclass is made; the image
                // view is found again on every bind rather than kept in the holder.
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView.findViewById(R.id.coverImageView);
                // Picasso loads the thumbnail asynchronously; calling into on a recycled ImageView
                // cancels that view's earlier request, so a late image does not land in the wrong
                // cell.
                Picasso.with(GalleryActivity.this).load(photos.get(position).getThumbPhoto()).into(image);
            }

            @Override
            public int getItemCount() {
                // The count follows photos, so the notifyDataSetChanged after an upload shows the
                // new photo at the end.
                return photos.size();
            }
        };
        recyclerView.setAdapter(adapter);

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askPermissionAndPick();
            }
        });
    }

    /**
     * Granted opens the picker, denied only shows a toast, and the rationale case carries on with
     * the request without any explanation dialog.
     */
    private void askPermissionAndPick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(GalleryActivity.this, "Permission denied!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Dexter waits on this token; if it is never continued or cancelled, the
                        // permission request stays pending.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results with null data and results for other request codes all end here
        // with nothing uploaded.
        if (requestCode != RESULT_LOAD_IMG || resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            // Any exception from building the File or from starting the upload lands in the catch
            // below, which shows a generic toast and sends nothing.
            upload(FileUtil.from(this, data.getData()));
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The request holds only the gallery id, and the file goes with it; the progress shown here is
     * hidden in both callbacks.
     */
    private void upload(File photo) {
        GalleryUploadRequestObject request = new GalleryUploadRequestObject();
        request.setGalleryId(gallery.getId());
        showProgress("Uploading...");
        ServerCom.getInstance().uploadGalleryPicture(photo, request, new Callback<GalleryUploadResponseObject>() {
            @Override
            public void onResponse(Call<GalleryUploadResponseObject> call, Response<GalleryUploadResponseObject> response) {
                hideProgress();
                // Retrofit gives a null body for a non-2xx response, so the server's error body is
                // shown instead.
                if (response.body() != null) {
                    photos.add(response.body());
                    adapter.notifyDataSetChanged();
                    // The OK result is set on each successful upload, and a later failed upload
                    // does not clear it, so the caller reloads once any upload has succeeded.
                    setResult(RESULT_OK);
                } else {
                    Toast.makeText(GalleryActivity.this, Utils.getErrorResponse(response.errorBody()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GalleryUploadResponseObject> call, Throwable t) {
                hideProgress();
                // A network or parsing failure leaves both the grid and the activity result
                // unchanged.
                Toast.makeText(GalleryActivity.this, "An error occured", Toast.LENGTH_LONG).show();
            }
        });
    }
}
