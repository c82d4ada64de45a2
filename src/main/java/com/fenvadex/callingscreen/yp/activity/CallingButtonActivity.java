/*
 * Shows a vertical list of nine answer and reject button designs, built from drawables found by
 * name at run time. onCreate wires the views in initDefine before adapterAssign fills
 * arr_ansbutton and attaches a ButtonThemeAdapter. A banner ad is requested on each resume.
 */
package com.fenvadex.callingscreen.yp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.AdNetworkClass;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.adapter.ButtonThemeAdapter;
import com.fenvadex.callingscreen.yp.model.Button_model;

import java.util.ArrayList;

public class CallingButtonActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    RecyclerView rv_calling_button;
    ImageView iv_back;
    ArrayList<Button_model> arr_ansbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_button);
        initDefine();
        adapterAssign();
    }

    private void adapterAssign() {
        getAns_buttonList();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        rv_calling_button.setLayoutManager(linearLayoutManager);
        ButtonThemeAdapter buttonThemeAdapter=new ButtonThemeAdapter(context,arr_ansbutton);
        rv_calling_button.setAdapter(buttonThemeAdapter);
    }

    private void initDefine(){
        context=this;
        // Created here so that getAns_buttonList can clear and refill it.
        arr_ansbutton=new ArrayList<>();
        rv_calling_button=findViewById(R.id.rv_calling_button);
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }
    private ArrayList<Button_model> getAns_buttonList(){
        arr_ansbutton.clear();
        // Indices 0 to 8 give nine entries, from answer_0 and reject_0 up to answer_8 and
        // reject_8.
        for (int i=0;i<9;i++){
            // getIdentifier looks the drawable up by name and returns 0 when no drawable of that
            // name exists. A missing design therefore gives an id of 0 rather than an error.
            int ansResID = getResources().getIdentifier("answer_" + i, "drawable", getPackageName());
            int rejectResID = getResources().getIdentifier("reject_" + i, "drawable", getPackageName());
            Button_model button_model=new Button_model();
            button_model.setAns_btn(ansResID);
            button_model.setRej_btn(rejectResID);
            // The plain names are kept beside the resource ids in each model.
            button_model.setBtnName_ans("answer_"+i);
            button_model.setBtnName_rej("reject_"+i);

            arr_ansbutton.add(button_model);
        }
        return arr_ansbutton;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdMobConsent();
    }

    private void AdMobConsent() {
        LoadBannerAd();
    }

    private void LoadBannerAd() {
        RelativeLayout relativeLayout = findViewById(R.id.ad_layout);
        AdNetworkClass.ShowBannerAd(this, relativeLayout);
    }
}
