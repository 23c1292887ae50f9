// Stand-in for com.evrencoskun.tableview (0.8.x API, not served): the base class of every holder
// the app's table adapters create. It is a plain RecyclerView.ViewHolder around the item view.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
