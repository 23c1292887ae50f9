/*
 * The adapter keeps its own list of folders, and setData replaces that list in full. Each bind
 * writes the name with the photo count, picks a cover, and sets a click that passes the bound
 * folder on. A folder with photos loads its first photo's thumbnail through Picasso. A folder
 * without photos shows the placeholder drawable.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnFolderClickListener;
import com.renratix.outings.objects.GalleryObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The galleries as a grid of folders: the first photo as the cover, the name and the photo
 * count. A tap hands the folder to the listener.
 */
public class GalleriesPickerAdapter extends RecyclerView.Adapter<GalleriesPickerAdapter.FolderViewHolder> {
    private final Context mContext;
    private final OnFolderClickListener mListener;
    /**
     * setData copies elements into this list, so later changes to the caller's list show only
     * after the next setData.
     */
    private final List<GalleryObject> mFolders = new ArrayList<>();

    public GalleriesPickerAdapter(Context context, OnFolderClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * The list passed in must not be null, since addAll would throw. An empty list clears the
     * grid.
     */
    public void setData(List<GalleryObject> folders) {
        mFolders.clear();
        mFolders.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.gallery_folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final GalleryObject folder = mFolders.get(position);
        // For example, a folder named "Summer" with 12 photos reads "Summer (12)".
        holder.name.setText(folder.getName() + " (" + folder.getPhotos().size() + ")");
        // An empty folder has no first photo to load, so the placeholder is set directly.
        if (folder.getPhotos().isEmpty()) {
            holder.cover.setImageResource(R.drawable.folder_placeholder);
        } else {
            // The placeholder shows until the thumbnail arrives.
            Picasso.with(mContext).load(folder.getPhotos().get(0).getThumbPhoto())
                    .placeholder(R.drawable.folder_placeholder).into(holder.cover);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null. It receives the folder bound to this row when the
                // row was last bound.
                mListener.onFolderClick(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    /**
     * Looks up the cover and name views once per row view.
     */
    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        FolderViewHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.coverImageView);
            name = (TextView) view.findViewById(R.id.nameTextView);
        }
    }
}
