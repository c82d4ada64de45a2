package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvadex.callingscreen.yp.ClickOnCheckVideoData;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.activity.PreviewActivity;
import com.fenvadex.callingscreen.yp.model.VideoModel;

import java.util.ArrayList;

/**
 * Grid of bundled raw videos. In select mode each cell toggles a check flag; otherwise a tap
 * opens PreviewActivity.
 */
public class VideoThemeAdapter extends RecyclerView.Adapter<VideoThemeAdapter.MyVideoTheme> {

    Context context;
    ArrayList<VideoModel> arrayList;
    boolean checkVideoRandom;
    ClickOnCheckVideoData clickOnCheckVideoData;

    public VideoThemeAdapter(Context context, ArrayList<VideoModel> arrayList, boolean checkVideoRandom, ClickOnCheckVideoData clickOnCheckVideoData) {
        this.context = context;
        this.arrayList = arrayList;
        this.checkVideoRandom = checkVideoRandom;
        this.clickOnCheckVideoData = clickOnCheckVideoData;
    }

    @NonNull
    @Override
    public MyVideoTheme onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.videolist_item, parent, false);
        return new MyVideoTheme(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoTheme holder, final int position) {

        // The model's id is a raw resource name; its first frame is the thumbnail.
        int resourceId = context.getResources().getIdentifier(arrayList.get(position).getResId(),
                "raw", context.getPackageName());
        Glide.with(context)
                .load(Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId))
                .into(holder.iv_videoThumb);

        holder.iv_videoThumb.setTag(position);

        if (checkVideoRandom) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
            clickVideo(holder);
        }

        if (arrayList.get(position).isCheckData()) {
            holder.iv_check.setImageResource(R.mipmap.seelct);
        } else {
            holder.iv_check.setImageResource(R.mipmap.non_select);
        }

        holder.iv_check.setTag(position);

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = (int) v.getTag();
                arrayList.get(position).setCheckData(!arrayList.get(position).isCheckData());
                clickOnCheckVideoData.clickOnVideo(arrayList);
                notifyDataSetChanged();
            }
        });
    }

    private void clickVideo(final MyVideoTheme holder) {
        holder.iv_videoThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                Intent videoIntent = new Intent(context, PreviewActivity.class);
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                videoIntent.putExtra("checkCat", "videoTheme");
                videoIntent.putExtra("videoPath", arrayList.get(position).getResId());
                context.startActivity(videoIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyVideoTheme extends RecyclerView.ViewHolder {
        ImageView iv_videoThumb;
        ImageView iv_check;

        public MyVideoTheme(View itemView) {
            super(itemView);
            iv_videoThumb = itemView.findViewById(R.id.iv_videoThumb);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
