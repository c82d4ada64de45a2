/*
 * Lists saved video themes from the app database, each with a frame grabbed from the video as its
 * thumbnail, and lets the user mark one as applied. Rows of type videoTheme name a bundled raw
 * resource and are read with the platform MediaMetadataRetriever through an android.resource uri.
 * Rows of type video hold a file location that is read with FFmpegMediaMetadataRetriever. Each
 * bind starts one background task for the row and stores it on the holder, so the next bind of
 * that holder can cancel it. Tapping a thumbnail resets flagged rows, flags the tapped one, then
 * reloads, filters and dedups the list before rebinding.
 */
package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class ApplyThemeVideoAdapter extends RecyclerView.Adapter<ApplyThemeVideoAdapter.MyApplyTheme>{


    Context context;
    ArrayList<Fav_model> allData;
    DBhelper dBhelper;

    public ApplyThemeVideoAdapter(Context context, ArrayList<Fav_model> allData) {
        this.context = context;
        this.allData = allData;
        dBhelper = new DBhelper(context);
        try{
            dBhelper.createDatabase();

        }catch (IOException e){
            e.printStackTrace();
        }
        dBhelper.openDatabase();
    }

    @NonNull
    @Override
    public MyApplyTheme onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.applyvideo_item,parent,false);
        return new MyApplyTheme(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyApplyTheme holder, int position) {
        
        // Only the text "1" shows the applied marker.
        if(allData.get(position).getCheck().equals("1")){
            holder.iv_appy.setVisibility(View.VISIBLE);
        }else{
            holder.iv_appy.setVisibility(View.GONE);
        }

        // A recycled holder's earlier thumbnail task must not draw over this row.
        if (holder.thumbTask != null) {
            // cancel(false) lets a running extraction finish but makes AsyncTask skip
            // onPostExecute, so the old frame is never set on this view.
            holder.thumbTask.cancel(false);
        }
        if (allData.get(position).getCheck_type().equals("videoTheme")) {
            try {
                // Looks up the stored name among raw resources; the resulting id, 0 when nothing
                // matches, is embedded in the uri.
                int resId = context.getResources().getIdentifier(allData.get(position).getUriData(), "raw", context.getPackageName());
                Log.d("ApplyThemeVideoAdapter", "Resource ID: " + resId);
                Uri mediaUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                rawVideoThumbnailTask = new RawVideoThumbnailTask(mediaUri, holder.Image_view);
                // AsyncTask.execute runs tasks one after another on a shared background thread, so
                // thumbnails fill in in bind order.
                rawVideoThumbnailTask.execute();
                // Kept on the holder so the next bind of this holder can cancel it.
                holder.thumbTask = rawVideoThumbnailTask;
                Log.e("ApplyThemeVideoAdapter", "videoTheme ");
            } catch (Exception e) {
                Log.e("ApplyThemeVideoAdapter", "Error in videoTheme processing", e);
                e.printStackTrace();
            }
        } else if (allData.get(position).getCheck_type().equals("video")) {
            try {
                // uriData is handed to the FFmpeg retriever exactly as stored, with no uri
                // parsing.
                videoFileThumbnailTask = new VideoFileThumbnailTask(allData.get(position).getUriData(), holder.Image_view);
                videoFileThumbnailTask.execute();
                holder.thumbTask = videoFileThumbnailTask;
                Log.e("ApplyThemeVideoAdapter", "video");
            } catch (Exception e) {
                Log.e("ApplyThemeVideoAdapter", "Error in video processing", e);
                e.printStackTrace();
            }
        }
        // The click handler reads the position from this tag at click time rather than capturing
        // the bind-time parameter.
        holder.Image_view.setTag(position);
        holder.Image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position=(int)v.getTag();

                // The reset runs first so it cannot clear the mark set on the tapped row.
                checkData();

                if (allData.get(position).getCheck_type().equals("videoTheme")) {
                    dBhelper.updateData(String.valueOf(allData.get(position).getId()), 1);
                } else if (allData.get(position).getCheck_type().equals("video")) {

                    dBhelper.updateData(String.valueOf(allData.get(position).getId()), 1);

                }

                // Replaces allData with a freshly filtered list from the database; the rebind then
                // restarts the thumbnail task for every visible row.
                getData();
                notifyDataSetChanged();
            }
        });
    }

    private void getData(){

        ArrayList<Fav_model> arrFilteredData = new ArrayList<>();

        if (dBhelper.getAllData() != null) {

            ArrayList<Fav_model> arrdata = dBhelper.getAllData();

            for(int i = 0 ; i < arrdata.size(); i++){

                // Keeps only the two video types, so image rows from the same table are dropped.
                if (arrdata.get(i).getCheck_type().equals("videoTheme") || arrdata.get(i).getCheck_type().equals("video")) {

                    Fav_model favModel = new Fav_model();
                    favModel.setCheck_type(arrdata.get(i).getCheck_type());
                    favModel.setCheck(arrdata.get(i).getCheck());
                    favModel.setId(arrdata.get(i).getId());
                    favModel.setUriData(arrdata.get(i).getUriData());

                    arrFilteredData.add(favModel);

                }

            }

            // Example: video rows /a/Clip.mp4 id 2 and /a/clip.mp4 id 9 collapse to id 2, because
            // the comparison ignores letter case and the first entry wins.
            allData = removeDuplicates(arrFilteredData);

        }

    }

    public  ArrayList<Fav_model> removeDuplicates(ArrayList<Fav_model> list) {
        // Keeps the first entry for each uri, in order.
        Set<String> seen = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        ArrayList<Fav_model> unique = new ArrayList<>();
        for (Fav_model o : list) {
            if (seen.add(o.getUriData())) {
                unique.add(o);
            }
        }
        return unique;
    }


    /**
     * Walks every row of every type and passes 0 to updateData for each row whose flag is "1".
     */
    private void checkData(){
        if(dBhelper!=null && dBhelper.getAllData().size()>0) {
            for (int i = 0; i < dBhelper.getAllData().size(); i++) {
                if (dBhelper.getAllData().get(i).getCheck().equals("1")) {
                    dBhelper.updateData(String.valueOf(dBhelper.getAllData().get(i).getId()), 0);
                }
            }
        }
    }
    /**
     * Adapter-wide fields that every bind overwrites; per-row cancellation uses holder.thumbTask
     * instead.
     */
    RawVideoThumbnailTask rawVideoThumbnailTask;
    VideoFileThumbnailTask videoFileThumbnailTask;
    @Override
    public int getItemCount() {
        return allData.size();
    }

    public class MyApplyTheme extends RecyclerView.ViewHolder {

        ImageView iv_appy;
        /**
         * The task last started for this holder; it is typed as the shared AsyncTask base so
         * either task kind fits.
         */
        AsyncTask<String, String, Bitmap> thumbTask;

        ImageView Image_view;
        CardView rl_video;
        public MyApplyTheme(View itemView) {
            super(itemView);

            Image_view = itemView.findViewById(R.id.Image_view);

            rl_video = itemView.findViewById(R.id.rl_video);
            iv_appy = itemView.findViewById(R.id.iv_appy);

        }
    }

    /**
     * Declared as an inner class so it can use the adapter's context for both the retriever and
     * Glide.
     */
    private final class RawVideoThumbnailTask extends AsyncTask<String, String, Bitmap> {
        Uri uri;
        ImageView iv_videoThumb;

        public RawVideoThumbnailTask(Uri uri, ImageView iv_videoThumb) {
            this.uri = uri;
            this.iv_videoThumb = iv_videoThumb;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                Log.d("ApplyThemeVideoAdapter", "Setting data source: " + uri.toString());
                mediaMetadataRetriever.setDataSource(context, uri);
                // Asks for the sync frame closest to 1,000,000 microseconds, one second in; a null
                // result leaves the image unchanged.
                bitmap = mediaMetadataRetriever.getFrameAtTime(1_000_000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                    Log.d("ApplyThemeVideoAdapter", "Successfully retrieved frame");
                } else {
                    Log.e("ApplyThemeVideoAdapter", "Failed to retrieve frame");
                }
            } catch (Exception e) {
                Log.e("ApplyThemeVideoAdapter", "Error retrieving video frame", e);
            } finally {
                try {
                    // Released in finally so the retriever is freed even when setDataSource or the
                    // frame grab throws.
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            if (result != null) {
                Log.d("ApplyThemeVideoAdapter", "Setting thumbnail in ImageView");
                // Runs on the main thread after the background step, so Glide sets the view from
                // the UI thread.
                Glide.with(context).load(result).into(iv_videoThumb);
            } else {
                Log.e("ApplyThemeVideoAdapter", "Resulting bitmap is null, thumbnail not set");
            }
        }

    }

    /**
     * Same shape as the raw task, but takes the stored string directly instead of a resource uri.
     */
    private final class VideoFileThumbnailTask extends AsyncTask<String, String, Bitmap> {
        String uri;
        ImageView iv_videoThumb;

        public VideoFileThumbnailTask(String uri, ImageView iv_videoThumb) {
            this.uri = uri;
            this.iv_videoThumb = iv_videoThumb;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                mediaMetadataRetriever.setDataSource(uri);
                // Grabs at 2,000,000, twice the raw task's offset, so file videos are sampled
                // later into the clip.
                bitmap = mediaMetadataRetriever.getFrameAtTime(2_000_000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (IllegalArgumentException e) {
                // A missing or unreadable file gives no thumbnail.
                Log.e("ApplyThemeVideoAdapter", "Error retrieving video frame", e);
            } finally {
                // Runs whether or not setDataSource or the grab threw, including for exceptions
                // other than the one caught.
                mediaMetadataRetriever.release();
            }

            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // Unlike RawVideoThumbnailTask, the result is passed to Glide without a null check.
            Glide.with(context).load(result).into(iv_videoThumb);
        }
    }

}
