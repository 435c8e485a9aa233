/*
 * Binds each Aathichudi in a list to an inflated row, writing its main line, translation and
 * description into three TextViews held by ViewHolder.
 */
package com.allania.godsongs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.model.Aathichudi;

import java.util.ArrayList;

public class AathichudiAdapter extends RecyclerView.Adapter<AathichudiAdapter.ViewHolder> {
    /**
     * Holds the same list object passed to the constructor, so the item count follows that list's
     * current size.
     */
    private ArrayList<Aathichudi> listdata;

    public AathichudiAdapter(ArrayList<Aathichudi> listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View listItem= layoutInflater.inflate(R.layout.aathichudi_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Aathichudi myListData = listdata.get(position);
        holder.txtMain.setText(myListData.getMainLine());
        // The translation follows a fixed prefix, so "abc" is shown as "Translate: abc".
        holder.txtTrans.setText("Translate: "+myListData.getTrans());
        holder.txtDesc.setText(myListData.getDesc());
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    /**
     * Looks up the three TextViews once per row, so binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMain;
        public TextView txtTrans;
        public TextView txtDesc;
        public ViewHolder(View itemView) {
            super(itemView);
            this.txtMain = itemView.findViewById(R.id.txtMain);
            this.txtTrans = itemView.findViewById(R.id.txtTrans);
            this.txtDesc = itemView.findViewById(R.id.txtDesc);
        }
    }
}
