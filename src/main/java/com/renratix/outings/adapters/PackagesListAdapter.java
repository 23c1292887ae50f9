/*
 * Shows purchasable packages as a single-choice list of rows with a title, price, description and
 * check box, and writes the choice back into the package objects. A tap on a row records its
 * position in selectedItemPosition, clears every package's selected flag and count, and redraws
 * the whole list. Each bind then sets count 1 on the chosen row and 0 on the others, and marks the
 * app-wide outing registration as changed. A package that arrives with its selected flag set also
 * claims the selection when its row is bound.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class PackagesListAdapter extends RecyclerView.Adapter<PackagesListAdapter.ViewHolder> {

    private ArrayList<PackageObject> packagesObjectArrayList;
    private Context mContext;
    private int rank = 0;
    private SettingObject setting;

    private RecyclerView mRecyclerView;

    /**
     * Position of the chosen row, or -1 when none is chosen; it is set by taps and by binding a
     * package already flagged as selected.
     */
    private int selectedItemPosition = -1;

    public PackagesListAdapter(Context context, ArrayList<PackageObject> packagesObjects) {

        this.mContext = context;
        this.packagesObjectArrayList = packagesObjects;

        //Getting app settings object
        setting = Utils.getSettings(GoClub.getAppContext());

    }

    @Override
    public int getItemCount() {
        return packagesObjectArrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.package_item_view, parent, false);
        ViewHolder vh = new ViewHolder(v);

        mRecyclerView = (RecyclerView) parent;
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PackageObject packageObj = packagesObjectArrayList.get(position);
        holder.title.setText(packageObj.getTitle());
        // Parses the price text as a float and shows two decimals, so "12.5" becomes "$ 12.50"; a
        // price that does not parse throws NumberFormatException.
        holder.price.setText("$ " + String.format("%.2f", Float.valueOf(packageObj.getPrice())));
        holder.description.setText(packageObj.getDescription());

        if (selectedItemPosition == position) {
            holder.checkBox.setChecked(true);
            packagesObjectArrayList.get(position).setCount(1);
            setDataIsDirty();
        } else {
            holder.checkBox.setChecked(false);
            packagesObjectArrayList.get(position).setCount(0);
            setDataIsDirty();
        }

        // Runs after the position check, so a preselected package overrides it and becomes the
        // remembered selection for later binds.
        if (packageObj.isSelected()) {
            holder.checkBox.setChecked(true);
            packagesObjectArrayList.get(position).setCount(1);
            setDataIsDirty();
            selectedItemPosition = position;
        }
    }

    /**
     * Every bind resets the invites-edited flag on the shared registration object, and marks the
     * object dirty only when its count comes from packages.
     */
    private void setDataIsDirty() {
        ((GoClub) (mContext.getApplicationContext())).getOutingRegistrationObject().setInvitesEdited(false);
        if (((GoClub) (mContext.getApplicationContext())).getOutingRegistrationObject().isCountTypeFromPackages())
            ((GoClub) (mContext.getApplicationContext())).getOutingRegistrationObject().setDirty(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mainLayout) LinearLayout mainLayout;
        @BindView(R.id.title) TextView title;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.description) TextView description;
        @BindView(R.id.checkBox) AppCompatCheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The check box only displays the state; taps on it and on the row both go to onClick.
            this.checkBox.setEnabled(false);
            this.checkBox.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectedItemPosition = getLayoutPosition();

            for (PackageObject packageObj : packagesObjectArrayList) {
                packageObj.setSelected(false);
                packageObj.setCount(0);
            }
            notifyDataSetChanged();
        }
    }

}
