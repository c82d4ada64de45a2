/*
 * Lists saved image themes from the app database and lets the user mark one as applied. Only rows
 * whose type is abstract or galleryImg are drawn. Abstract rows name a bundled drawable,
 * galleryImg rows hold a uri that Glide loads, and a row flagged "1" shows the applied marker. A
 * tap runs checkData to reset flagged rows and flags the tapped row; getData then rereads the
 * table, filters it to these two types, drops repeated uris and replaces allData before the whole
 * list is rebound. The constructor opens its own database helper for these reads and writes.
 */
package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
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

public class ApplyThemeImageAdapter extends RecyclerView.Adapter<ApplyThemeImageAdapter.MyApplyThemeImage> {
    Context context;
    ArrayList<Fav_model> allData;
    DBhelper dBhelper;


    public ApplyThemeImageAdapter(Context context, ArrayList<Fav_model> allData) {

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
    public MyApplyThemeImage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.applyimage_item,parent,false);
        return new MyApplyThemeImage(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyApplyThemeImage holder, int position) {
        Log.e("checkAbs",allData.get(position).getUriData()+"");
        // Rows of any other type skip this block, so the card keeps whatever visibility and image
        // the recycled holder last had.
        if (allData.get(position).getCheck_type().equals("abstract") || allData.get(position).getCheck_type().equals("galleryImg")) {

            holder.rl_image.setVisibility(View.VISIBLE);

            // The flag is stored as text, and only "1" counts as applied.
            if(allData.get(position).getCheck().equals("1")){
                holder.iv_appy.setVisibility(View.VISIBLE);
            }else{
                holder.iv_appy.setVisibility(View.GONE);
            }

            if (allData.get(position).getCheck_type().equals("abstract")) {
                int resourceId = context.getResources().getIdentifier(allData.get(position).getUriData(),
                        "drawable", context.getPackageName());

                holder.iv_image.setImageResource(resourceId);

            } else if (allData.get(position).getCheck_type().equals("galleryImg")) {
                Glide.with(context)
                        .load(allData.get(position).getUriData())
                        .into(holder.iv_image);
            }
        }

        // Tagged for rows of every type, so every card gets the click listener.
        holder.rl_image.setTag(position);
        holder.rl_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position=(int)v.getTag();

                // The reset runs before the new flag is written, so it cannot undo the mark on the
                // tapped row.
                checkData();
                if (allData.get(position).getCheck_type().equals("abstract")) {
                    // Both branches make the same call; a tapped row of any other type is only
                    // reset by checkData and is not flagged.
                    dBhelper.updateData(String.valueOf(allData.get(position).getId()), 1);
                } else if (allData.get(position).getCheck_type().equals("galleryImg")) {

                    dBhelper.updateData(String.valueOf(allData.get(position).getId()), 1);

                }

                // Rebuilds allData from the database so the markers reflect the stored flags
                // rather than the old in-memory copies.
                getData();
                notifyDataSetChanged();
            }
        });

    }

    private void getData(){

        ArrayList<Fav_model> arrFilteredData = new ArrayList<>();

        // getAllData is queried here and again on the next line; when the first call gives null,
        // allData is left unchanged.
        if (dBhelper.getAllData() != null) {

            ArrayList<Fav_model> arrdata = dBhelper.getAllData();

            for(int i = 0 ; i < arrdata.size(); i++){

                if (arrdata.get(i).getCheck_type().equals("abstract") || arrdata.get(i).getCheck_type().equals("galleryImg")) {

                    // Fresh copies of the four fields, so the filtered list shares no objects with
                    // the database result.
                    Fav_model favModel = new Fav_model();
                    favModel.setCheck_type(arrdata.get(i).getCheck_type());
                    favModel.setCheck(arrdata.get(i).getCheck());
                    favModel.setId(arrdata.get(i).getId());
                    favModel.setUriData(arrdata.get(i).getUriData());

                    arrFilteredData.add(favModel);

                }

            }

            // Example: rows abstract a1 id 3, videoTheme v id 5 and galleryImg A1 id 7 filter down
            // to a1 and A1, and the dedup keeps only id 3.
            allData = removeDuplicates(arrFilteredData);

        }

    }

    public  ArrayList<Fav_model> removeDuplicates(ArrayList<Fav_model> list) {
        // Keeps the first entry for each uri, in order.
        Set<String> seen = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // The case-insensitive comparator treats uris that differ only in letter case as the same
        // uri.
        ArrayList<Fav_model> unique = new ArrayList<>();
        for (Fav_model o : list) {
            if (seen.add(o.getUriData())) {
                unique.add(o);
            }
        }
        return unique;
    }


    /**
     * Scans every row in the table, not only image types, and passes 0 to updateData for each row
     * whose flag is "1"; getAllData is called again for the bound, the test and the id on each
     * step.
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



    @Override
    public int getItemCount() {
        // Counts the current allData, which getData may have replaced with a filtered list.
        return allData.size();
    }

    public class MyApplyThemeImage extends RecyclerView.ViewHolder{
        ImageView iv_image, iv_appy;
        CardView rl_image;

        public MyApplyThemeImage(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            iv_appy = itemView.findViewById(R.id.iv_appy);
            rl_image = itemView.findViewById(R.id.rl_image);

        }
    }
}
