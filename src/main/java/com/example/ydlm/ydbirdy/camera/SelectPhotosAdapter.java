/*
 * Binds each file's image into a grid cell with Glide and keeps the shared choice state in
 * MyApplication in step with taps. That state is held twice, as the chosen list and as the
 * path-to-flag map, and every tap updates both together so they agree. The flag map decides which
 * way a tap goes and whether the check mark shows.
 */
package com.example.ydlm.ydbirdy.camera;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.util.FileInfo;

import java.util.ArrayList;

/**
 * One folder's images in a grid. Tapping an image adds it to, or takes it from, the chosen images
 * kept in MyApplication, with its flag in getIsChoose() keyed by path.
 */
public class SelectPhotosAdapter extends RecyclerView.Adapter<SelectPhotosAdapter.ViewHolder> {
    private ArrayList<FileInfo> mFileInfos;

    public SelectPhotosAdapter(ArrayList<FileInfo> fileInfos) {
        mFileInfos = fileInfos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FileInfo fileInfo = mFileInfos.get(position);
        final String path = fileInfo.getResourceUrl();
        MyApplication app = MyApplication.getInstance();
        // The path is loaded as a file URI, with the launcher icon as the placeholder while it
        // decodes.
        Glide.with(MyApplication.getContext()).load("file://" + path).placeholder(R.mipmap.ic_launcher)
                .into(holder.photoImg);
        // A path never tapped has no map entry, and Boolean.TRUE.equals treats that null as not
        // chosen, so the mark stays hidden.
        holder.checkImg.setVisibility(Boolean.TRUE.equals(app.getIsChoose().get(path)) ? View.VISIBLE : View.GONE);

        holder.photoImg.setOnClickListener(view -> {
            if (Boolean.TRUE.equals(app.getIsChoose().get(path))) {
                // List.remove matches by FileInfo's equals, so the chosen entry goes out when it
                // equals this one. The flag is then set to false rather than removed from the map.
                app.getChooseImages().remove(fileInfo);
                app.getIsChoose().put(path, false);
                holder.checkImg.setVisibility(View.GONE);
            } else {
                app.getChooseImages().add(fileInfo);
                app.getIsChoose().put(path, true);
                holder.checkImg.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mFileInfos == null ? 0 : mFileInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_img)
        ImageView photoImg;
        @BindView(R.id.check_img)
        ImageView checkImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
