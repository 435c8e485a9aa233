/*
 * Binds a list of Lizard items to rows inflated from lizard_list_item, one row per element.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its three TextViews once so they can
 * be reused. onBindViewHolder then fills those views with a bold label followed by the item's
 * paagam, left and right values. The constructor keeps the caller's list rather than a copy, so
 * later changes to that list appear only after the adapter is notified.
 */
package com.allania.godsongs.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.R;
import com.allania.godsongs.model.Lizard;

import java.util.ArrayList;

public class LizardAdapter extends RecyclerView.Adapter<LizardAdapter.ViewHolder> {
    private ArrayList<Lizard> listdata;

    public LizardAdapter(ArrayList<Lizard> listdata) {
        this.listdata = listdata;
    }
    @Override
    public LizardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching the view to RecyclerView.
        View listItem= layoutInflater.inflate(R.layout.lizard_list_item, parent, false);
        LizardAdapter.ViewHolder viewHolder = new LizardAdapter.ViewHolder(listItem);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(LizardAdapter.ViewHolder holder, int position) {
        final Lizard myListData = listdata.get(position);
        // Html.fromHtml renders the label in bold, and any markup characters in the concatenated
        // value are parsed as HTML too.
        holder.txtPaagam.setText(Html.fromHtml("<b>பாகம் :</b> "+myListData.getPaagam()));
        holder.txtLeft.setText(Html.fromHtml("<b>இடது :</b>"+myListData.getLeft()));
        holder.txtRight.setText(Html.fromHtml("<b>வலது :</b> "+myListData.getRight()));
    }
    @Override
    public int getItemCount() {
        // The row count follows the shared list's size at the time RecyclerView asks for it.
        return listdata.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
         public TextView txtPaagam;
         public TextView txtLeft;
         public TextView txtRight;
         public ViewHolder(View itemView) {
            super(itemView);
            this.txtPaagam = itemView.findViewById(R.id.txtPaagam);
            this.txtLeft = itemView.findViewById(R.id.txtLeft);
            this.txtRight = itemView.findViewById(R.id.txtRight);
        }
    }
}
