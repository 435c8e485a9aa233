/*
 * RecyclerView adapter with one row per Thirukkural. onCreateViewHolder inflates
 * thirukkural_list_item and keeps its four text views, and onBindViewHolder copies the number,
 * both lines and desc of the item at the position into them. The list is held by reference, so its
 * owner must notify the adapter after changing it.
 */
package com.allania.godsongs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.model.Thirukkural;

import java.util.ArrayList;

/**
 * Binds each Thirukkural to a row with its number, its two lines and its meaning.
 */
public class ThirukkuralAdapter extends RecyclerView.Adapter<ThirukkuralAdapter.ViewHolder> {
    private ArrayList<Thirukkural> listdata;

    public ThirukkuralAdapter(ArrayList<Thirukkural> listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.thirukkural_list_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Thirukkural myListData = listdata.get(position);
        // String.valueOf is needed because an int passed to setText is read as a string resource
        // id, and an unknown id throws.
        holder.txtNumber.setText(String.valueOf(myListData.getNumber()));
        holder.txtLine1.setText(myListData.getLine1());
        holder.txtLine2.setText(myListData.getLine2());
        holder.txtDesc.setText(myListData.getDesc());
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up the four views once per row, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNumber;
        public TextView txtLine1;
        public TextView txtLine2;
        public TextView txtDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtNumber = itemView.findViewById(R.id.txtNumber);
            this.txtLine1 = itemView.findViewById(R.id.txtLine1);
            this.txtLine2 = itemView.findViewById(R.id.txtLine2);
            this.txtDesc = itemView.findViewById(R.id.txtDesc);
        }
    }
}
