/*
 * Shows a list of strings as tappable text rows, with the last row in gray and the others in the
 * accent color. A tap reports the row's position to the one listener set from outside.
 */
package com.example.ydlm.ydbirdy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;

import java.util.List;

public class CheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    private Context context;

    private List<String> mList;

    private LayoutInflater mLayoutInflater;

    public CheckItemAdapter(Context context, List<String> list) {
        this.context=context;
        this.mList=list;
        this.mLayoutInflater=LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.layout_check_item,null,false);

        return new CheckItemVH(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both branches set a color because holders are recycled. For example, with three items
        // position 2 is gray and positions 0 and 1 use the accent color.
        if (mList.size()-1==position){
            ((CheckItemVH)holder).textView.setTextColor(context.getResources().getColor(R.color.appTextGray));
        }else {
            ((CheckItemVH)holder).textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        ((CheckItemVH)holder).textView.setText(mList.get(position));

        ((CheckItemVH)holder).textView.setOnClickListener(v -> {
            if (mTextCheckListener!=null){
                mTextCheckListener.textCheckItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    class CheckItemVH extends RecyclerView.ViewHolder {

        public TextView textView;

        public CheckItemVH(View itemView) {
            super(itemView);
            this.textView=itemView.findViewById(R.id.text_one);

        }
    }

    /**
     * Null until setTextCheckListener is called; taps are ignored while it is null.
     */
    private textCheckListener mTextCheckListener;

    public void setTextCheckListener(textCheckListener textCheckListener){
        this.mTextCheckListener=textCheckListener;
    }

    public  interface textCheckListener{
        void textCheckItem(int position);
    }

}
