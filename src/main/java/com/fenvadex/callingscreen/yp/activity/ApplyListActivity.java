/*
 * Lists the themes stored in the local database, split into an image tab and a video tab that one
 * toggle icon switches between. initDefine opens the database and shows the image tab first. Each
 * tap on iv_apply_list flips checkCat, swaps the icon drawable and moves the bold font between the
 * two labels, then rebuilds the list from the database. Both list builders keep only rows of their
 * own types, copy them, drop repeated URIs through removeDuplicates and hand the result to a new
 * adapter.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.adapter.ApplyThemeImageAdapter;
import com.fenvadex.callingscreen.yp.adapter.ApplyThemeVideoAdapter;
import com.fenvadex.callingscreen.yp.database.DBhelper;
import com.fenvadex.callingscreen.yp.database.Fav_model;

import java.io.IOException;
import java.util.ArrayList;

public class ApplyListActivity extends AppCompatActivity implements View.OnClickListener {
    TextView btn_img, btn_video;
    Context context;
    RecyclerView rv_appylist;
    ImageView iv_apply_list,iv_back;
    DBhelper dBhelper;
    /**
     * 0 while the image tab is shown and 1 while the video tab is shown; onClick reads it to
     * decide which way to switch.
     */
    int checkCat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);

        initDefine();
    }

    private void initDefine() {
        context = this;
        btn_img = findViewById(R.id.btn_img);
        btn_video = findViewById(R.id.btn_video);
        rv_appylist = findViewById(R.id.rv_appylist);
        iv_apply_list = findViewById(R.id.iv_apply_list);
        iv_back = findViewById(R.id.iv_back);
        iv_apply_list.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        Typeface typeface_bold= ResourcesCompat.getFont(context,R.font.mon_bold);
        Typeface typeface_reg= ResourcesCompat.getFont(context,R.font.mon_reg);
        btn_img.setTypeface(typeface_bold);
        btn_video.setTypeface(typeface_reg);

        // Matches the starting state, checkCat 0, where the image tab is shown with the image
        // label in bold.
        iv_apply_list.setBackground(getResources().getDrawable(R.drawable.imageon));
        
        dBhelper=new DBhelper(context);
        try {
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dBhelper.openDatabase();
        // Called only after openDatabase, since it reads rows right away.
        adapterAssign_image();

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_apply_list:
                // Each branch sets the icon and fonts, updates checkCat and then reloads, so the
                // visible tab and checkCat change together.
                if (checkCat == 0) {
                    iv_apply_list.setBackground(getResources().getDrawable(R.drawable.videoon));
                    Typeface typeface_bold= ResourcesCompat.getFont(context,R.font.mon_bold);
                    Typeface typeface_reg= ResourcesCompat.getFont(context,R.font.mon_reg);
                    btn_img.setTypeface(typeface_reg);
                    btn_video.setTypeface(typeface_bold);
                    
                    checkCat=1;


                    adapterAssign();
                }
                else {
                    iv_apply_list.setBackground(getResources().getDrawable(R.drawable.imageon));
                    Typeface typeface_bold= ResourcesCompat.getFont(context,R.font.mon_bold);
                    Typeface typeface_reg= ResourcesCompat.getFont(context,R.font.mon_reg);
                    btn_img.setTypeface(typeface_bold);
                    btn_video.setTypeface(typeface_reg);
                    checkCat=0;
                    adapterAssign_image();
                }
                break;

            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private void adapterAssign() {
        ArrayList<Fav_model> videoList = new ArrayList<>();
        // getAllData is queried twice, once for the null test and once for the rows. When it
        // returns null, the layout manager and the previous adapter are left in place.
        if (dBhelper.getAllData()!=null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            rv_appylist.setLayoutManager(gridLayoutManager);
            ArrayList<Fav_model> data = dBhelper.getAllData();
            for (int i = 0; i < data.size(); i++) {
                // Rows typed "videoTheme" or "video" make up the video tab, which is laid out two
                // per row.
                if (data.get(i).getCheck_type().equals("videoTheme") || data.get(i).getCheck_type().equals("video")){
                    // Only type, check flag, id and URI are copied into a fresh model, so the
                    // adapter gets new objects rather than those getAllData returned.
                    Fav_model favModel = new Fav_model();
                    favModel.setCheck_type(data.get(i).getCheck_type());
                    favModel.setCheck(data.get(i).getCheck());
                    favModel.setId(data.get(i).getId());
                    favModel.setUriData(data.get(i).getUriData());
                    videoList.add(favModel);
                }
            }
            // Duplicates are dropped after filtering, so a "video" row and a "videoTheme" row with
            // the same URI collapse into the first one met.
            ApplyThemeVideoAdapter applyThemeAdapter = new ApplyThemeVideoAdapter(context, removeDuplicates(videoList));
            rv_appylist.setAdapter(applyThemeAdapter);
        }
    }

    /**
     * Runs in quadratic time by scanning the result list for every input item. For example, URIs
     * "a.mp4", "A.MP4" and "b.mp4" come out as "a.mp4" and "b.mp4". An empty input gives an empty
     * list.
     */
    public ArrayList<Fav_model> removeDuplicates(ArrayList<Fav_model> list) {

        // Keeps the first entry for each uri (case-insensitive), in the original order
        ArrayList<Fav_model> unique = new ArrayList<>();
        for (Fav_model o1 : list) {
            boolean found = false;
            for (Fav_model o2 : unique) {
                // Because the comparison ignores case, the kept entry carries the first spelling
                // of the URI.
                if (o1.getUriData().equalsIgnoreCase(o2.getUriData())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                unique.add(o1);
            }
        }

        return unique;
    }

    private void adapterAssign_image() {
        ArrayList<Fav_model> imageList = new ArrayList<>();
        if (dBhelper.getAllData()!=null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            rv_appylist.setLayoutManager(gridLayoutManager);
            ArrayList<Fav_model> data = dBhelper.getAllData();
            for (int i = 0; i < data.size(); i++) {
                // The image tab takes rows typed "abstract", as saved by AbstractActivity, or
                // "galleryImg", and shows them three per row.
                if (data.get(i).getCheck_type().equals("abstract") || data.get(i).getCheck_type().equals("galleryImg")){
                    Fav_model favModel = new Fav_model();
                    favModel.setCheck_type(data.get(i).getCheck_type());
                    favModel.setCheck(data.get(i).getCheck());
                    favModel.setId(data.get(i).getId());
                    favModel.setUriData(data.get(i).getUriData());
                    imageList.add(favModel);
                }
            }
            ApplyThemeImageAdapter applyThemeAdapter = new ApplyThemeImageAdapter(context, removeDuplicates(imageList));
            rv_appylist.setAdapter(applyThemeAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper that initDefine opened.
        dBhelper.close();
    }
}
