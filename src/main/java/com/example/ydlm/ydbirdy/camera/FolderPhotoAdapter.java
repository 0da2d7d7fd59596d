/*
 * Grid adapter over the folder list built by FolderPhotoActivity. Each row shows the folder name,
 * its image count and its first image as a cover, and tapping the cover opens SelectPhotosActivity
 * with that folder. The list is held by reference, so changes the activity makes appear after
 * notifyDataSetChanged.
 */
package com.example.ydlm.ydbirdy.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.application.MyApplication;

import java.util.ArrayList;

public class FolderPhotoAdapter extends RecyclerView.Adapter<FolderPhotoAdapter.ViewHolder> {
    private ArrayList<FileFolder> mFileFolder;
    private Activity mActivity;

    public FolderPhotoAdapter(Activity activity, ArrayList<FileFolder> fileFolder) {
        mActivity = activity;
        mFileFolder = fileFolder;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_ablum_item, parent, false);
        ViewHolder holder = new ViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FileFolder fileFolder = mFileFolder.get(position); //拿到对应的实体类
        holder.uploadAblumFolderCount.setText(String.valueOf(fileFolder.getFileInfos().size()));
        holder.uploadAblumFolderName.setText(fileFolder.getName());
        if (fileFolder.getFileInfos().size() > 0) {
            String imgUrl = "file://" + fileFolder.getFileInfos().get(0).getResourceUrl();
            Glide.with(MyApplication.getContext()).load(imgUrl).placeholder(R.mipmap.ic_launcher)
                    .animate(R.anim.slide_in_left)
                    .into(holder.uploadAblumFolderChoose);
        }

        holder.uploadAblumFolderChoose.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, SelectPhotosActivity.class);
            Bundle bundle = new Bundle();
            // The whole folder is serialized under "Images", the key SelectPhotosActivity reads,
            // so the receiving screen gets a copy rather than this object.
            bundle.putSerializable("Images", fileFolder);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mFileFolder == null ? 0 : mFileFolder.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.upload_ablum_folder_choose)
        ImageView uploadAblumFolderChoose;
        @BindView(R.id.upload_ablum_folder_count)
        TextView uploadAblumFolderCount;
        @BindView(R.id.upload_ablum_folder_name)
        TextView uploadAblumFolderName;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through FolderPhotoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
