/*
 * Shows the gallery folders of the current outing in a two-column grid and opens a folder in
 * GalleryActivity when it is tapped. onCreate reads the stored settings and outing, sets up the
 * grid, and calls fetchGalleryImages. That request carries the outing id, and galleryCallback
 * either fills the adapter or shows the empty text. When GalleryActivity returns RESULT_OK for
 * request code 1, the folders are fetched again.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GalleriesPickerAdapter;
import com.renratix.outings.interfaces.OnFolderClickListener;
import com.renratix.outings.objects.GalleryObject;
import com.renratix.outings.objects.GalleryRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GalleriesActivity extends SuperActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_images)
    TextView emptyImagesTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Both are loaded from stored app data in onCreate; the outing, when present, supplies the id
     * for the gallery request.
     */
    SettingObject setting;
    OutingsResponseObject outing;

    private GalleriesPickerAdapter galleryAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Span count of the grid, applied both in the GridLayoutManager constructor and through
     * setSpanCount.
     */
    int columns = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galleries);
        ButterKnife.bind(this);

        setting = Utils.getSettings(getApplicationContext());
        outing = Utils.getOuting(getApplicationContext());

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_gallery, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        //Initiate adapter with no data and set up the grid layout
        galleryAdapter = new GalleriesPickerAdapter(this, folderClickListener);
        layoutManager = new GridLayoutManager(this, columns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        layoutManager.setSpanCount(columns);

        //Try to fetch gallery data
        fetchGalleryImages();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    OnFolderClickListener folderClickListener = new OnFolderClickListener() {
        @Override
        public void onFolderClick(GalleryObject folder) {
            Intent i = new Intent(GalleriesActivity.this, GalleryActivity.class);
            i.putExtra("extra_gallery_item", folder);
            // Request code 1 is the one onActivityResult checks before fetching the folders again.
            startActivityForResult(i, 1);
        }
    };

    private void fetchGalleryImages() {
        showProgress(getString(R.string.progress_gallery_images));

        GalleryRequestObject gro = new GalleryRequestObject();
        // Without a stored outing, the request is sent with no id set.
        if (outing != null) {
            gro.setId(outing.getId());
        }

        //Send request to the server
        ServerCom.getInstance().getAllGalleryImages(gro, galleryCallback);
    }

    Callback<List<GalleryObject>> galleryCallback = new Callback<List<GalleryObject>>() {
        @Override
        public void onResponse(Call<List<GalleryObject>> call, Response<List<GalleryObject>> response) {
            hideProgress();
            // An error response has no parsed body, so it falls into the empty branch just like an
            // empty list.
            if (response != null) {
                List<GalleryObject> folders = response.body();
                if (folders != null && folders.size() > 0) {
                    //Hide empty text
                    emptyImagesTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    //Load gallery items to list
                    galleryAdapter.setData(folders);
                    // The adapter is attached only once there is data, so the grid has no adapter
                    // until a non-empty response arrives.
                    recyclerView.setAdapter(galleryAdapter);
                } else {
                    //Show empty text
                    emptyImagesTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<List<GalleryObject>> call, Throwable t) {
            hideProgress();
            // On failure only the empty text is made visible; the grid keeps whatever visibility
            // it had before.
            emptyImagesTv.setVisibility(View.VISIBLE);
            Log.v("Fetching images", "Failed");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            fetchGalleryImages();
        }
    }
}
