/*
 * Shows a list of image paths or URLs as image rows loaded with Glide, with a default cover when a
 * load fails. Tapping an image opens PhotoActivity with the full list and the tapped position.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.activity.PhotoActivity;

import java.util.List;

public class ImageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<String> mStrings;

    public ImageViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.mStrings = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imgeview, null, false);
        return new itemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder keeps no view references, so the image view is looked up on each bind.
        ImageView imageView = holder.itemView.findViewById(R.id.imgView);

        Glide.with(context).load(mStrings.get(position)).error(R.mipmap.default_cover).into(imageView);

        holder.itemView.setOnClickListener(v -> {
            // Passes the whole list together with the index that was tapped.
            PhotoActivity.startAction(context, mStrings, position);
        });

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mStrings.size();
    }

    class itemVH extends RecyclerView.ViewHolder {

        public itemVH(View itemView) {
            super(itemView);
        }
    }
}
