/*
 * Backs a RecyclerView of title rows, each a text label with an optional thumbnail, whose click
 * opens the next screen. The type string decides both: "subtitle" hides the image while other
 * types load a thumbnail with Glide. "title" rows open SubTitleActivity with msgUrl and the row's
 * title, and every other type opens WebviewActivity with the title and the matching slogamList
 * entry. listdata, imageList and slogamList are parallel lists read at the same position, while
 * getItemCount follows listdata only. addTitle replaces titles and images, and addSubtitle appends
 * to all three lists.
 */
package com.allania.godsongs.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allania.godsongs.R;
import com.allania.godsongs.SubTitleActivity;
import com.allania.godsongs.WebviewActivity;
import com.allania.godsongs.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ListTitleAdapter extends RecyclerView.Adapter<ListTitleAdapter.ViewHolder> {

    /**
     * Its size is the item count, so imageList and slogamList must be at least as long at every
     * position that is read.
     */
    private List<String> listdata;
    private List<String> imageList = new ArrayList<>();
    /**
     * Starts empty; the four-argument constructor leaves it so, and only the five-argument
     * constructor and addSubtitle fill it.
     */
    private List<String> slogamList= new ArrayList<>();
    Context context;
    String type;
    /**
     * Set only by addTitle and passed on only by clicks on "title" rows.
     */
    String msgUrl;

    public ListTitleAdapter(Context context, List<String> listdata, List<String> imageList, String type) {
        this.context = context;
        this.listdata = listdata;
        this.imageList = imageList;
        this.type = type;
    }
    public ListTitleAdapter(Context context,List<String> listdata, List<String> imageList,List<String> slogamList,String type)
    {
        this.context = context;
        this.listdata = listdata;
        this.imageList = imageList;
        this.slogamList = slogamList;
        this.type = type;
    }

    @NonNull
    @Override
    public ListTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_list_item, parent, false);
        ListTitleAdapter.ViewHolder viewHolder = new ListTitleAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListTitleAdapter.ViewHolder holder, final int position) {
        holder.txtMain.setText(listdata.get(position));
        if(type.equalsIgnoreCase("subtitle")){
            // Visibility is set in both branches because rows are recycled; a row hidden for a
            // subtitle would otherwise stay hidden when reused for another type.
            holder.imageView.setVisibility(View.GONE);
        }else{
            holder.imageView.setVisibility(View.VISIBLE);
            // centerCrop scales the image to fill the ImageView and crops what overflows.
            Glide.with(context).load(Util.getThumbIcon(imageList.get(position))).centerCrop().into(holder.imageView);
        }

        holder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // The type comparison ignores case, as in onBindViewHolder above.
                if(type.equalsIgnoreCase("title")){
                  intent = new Intent(context, SubTitleActivity.class);
                  intent.putExtra(context.getString(R.string.msgUrl),msgUrl);
                  intent.putExtra(context.getString(R.string.title_key),listdata.get(position));
                  context.startActivity(intent);
                  }else if(type.equalsIgnoreCase("subtitle")){
                     intent = new Intent(context, WebviewActivity.class);
                     intent.putExtra(context.getString(R.string.title_key),listdata.get(position));
                     intent.putExtra(context.getString(R.string.title_line),slogamList.get(position));
                     context.startActivity(intent);
                    }else{
                         intent = new Intent(context, WebviewActivity.class);
                         intent.putExtra(context.getString(R.string.title_key),listdata.get(position));
                         intent.putExtra(context.getString(R.string.title_line),slogamList.get(position));
                         context.startActivity(intent);
                    }


            }
        });

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }


// Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMain;
        LinearLayout listLayout;
        ImageView imageView;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            txtMain = itemView.findViewById(R.id.textView);
            listLayout = itemView.findViewById(R.id.list_layout);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Replaces the current titles and images rather than appending.
     */
    public void addTitle(Context context,String type,List<String> listTitle, List<String> image,String msgUrl){
        // Fresh lists filled by addAll, so later changes to the caller's lists do not alter the
        // adapter; slogamList keeps its old entries.
        listdata = new ArrayList<>();
        imageList = new ArrayList<>();
        listdata.addAll(listTitle);
        imageList.addAll(image);
        this.context = context;
        this.msgUrl = msgUrl;
        this.type = type;
        // The whole data set is replaced, so a full refresh is signalled rather than a ranged one.
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing lists and reports the new titles as inserted at the old end.
     */
    public void addSubtitle(Context context, List<String> listTitle, List<String> image,List<String> slogam,String type){
        listdata.addAll(listTitle);
        imageList.addAll(image);
        slogamList.addAll(slogam);
        this.context = context;
        this.type = type;
        // With 5 existing titles and 3 new ones the size becomes 8, so the insert starts at 8 - 3
        // = 5 for 3 items.
        notifyItemRangeInserted(listdata.size() - listTitle.size(),listTitle.size());
    }
}
