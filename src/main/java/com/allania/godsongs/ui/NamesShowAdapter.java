/*
 * Lists Star items as rows that show a background colour, an image and the star name, and opens a
 * screen for the row that is tapped. The screen is chosen by the peyarchi string given to the
 * constructor, and the tapped row's position and sometimes its name go along as extras. The view
 * holder looks up the row's views once, so each bind only fills them in.
 */
package com.allania.godsongs.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.godsongs.MonthWebviewActivity;
import com.allania.godsongs.R;
import com.allania.godsongs.model.Star;

import java.util.ArrayList;

public class NamesShowAdapter extends RecyclerView.Adapter<NamesShowAdapter.ViewHolder> {
    /**
     * The list is stored as passed and never changed here; getItemCount reads its size, so it must
     * not be null.
     */
    private ArrayList<Star> listdata;
    Context context;
    /**
     * This is compared, ignoring case, on every tap, so it must not be null by then. Any value
     * other than baby, guru, sani or rasi opens the Rahu Kethu screen.
     */
    String peyarchi;

    public NamesShowAdapter(Context context,ArrayList<Star> listdata,String peyarchi) {
        this.listdata = listdata;
        this.context=context;
        this.peyarchi=peyarchi;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.row_star_select, parent, false);
        // Each row is at least a quarter of the list's measured height, so about four rows fill
        // it; a 1600 px list gives 400 px rows. If the list has not been measured yet this is 0,
        // and no minimum applies.
        listItem.setMinimumHeight(parent.getMeasuredHeight() / 4);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Star myListData = listdata.get(position);
        // getColorBg gives a colour resource id, which is turned into a colour through the
        // context.
        holder.ll_star_parent.setBackgroundColor(context.getResources().getColor(myListData.getColorBg()));
        holder.iv_star.setImageResource(myListData.getStarImage());
        holder.tv_star_name.setText(myListData.getStarName());
        holder.ll_star_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The baby and rasi branches pass the zero-based position, while guru, sani and
                // Rahu Kethu pass position + 1; the third row sends 2 in the first case and 3 in
                // the second.
                if (peyarchi.equalsIgnoreCase("baby")) {
                    Intent intent = new Intent(context, BabyNamesResultActivity.class);
                    intent.putExtra(context.getString(R.string.star_name), myListData.getStarName());
                    intent.putExtra(context.getString(R.string.star_pos), position);
                    context.startActivity(intent);
                } else if (peyarchi.equalsIgnoreCase("guru")) {
                    Intent intent = new Intent(context, GuruViewActivity.class);
                    intent.putExtra("guru_pairuchi_name", position + 1);
                    context.startActivity(intent);
                } else if (peyarchi.equalsIgnoreCase("sani")) {
                    Intent intent = new Intent(context, SaniViewActivity.class);
                    intent.putExtra("sani_pairuchi_name", position + 1);
                    context.startActivity(intent);
                } else if (peyarchi.equalsIgnoreCase("rasi")) {
                    Intent intent = new Intent(context, MonthWebviewActivity.class);
                    intent.putExtra(context.getString(R.string.title_line), myListData.getStarName());
                    intent.putExtra(context.getString(R.string.title_index), position);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, RahuKethuViewActivity.class);
                    intent.putExtra("rahu_kethu_pairuchi_name", position + 1);
                    context.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public RelativeLayout ll_star_parent;
        public ImageView iv_star;
        public TextView tv_star_name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ll_star_parent = itemView.findViewById(R.id.ll_star_parent);
            this.iv_star = itemView.findViewById(R.id.iv_star);
            this.tv_star_name = itemView.findViewById(R.id.tv_star_name);

        }
    }


}
