/*
 * Shows a vertical list of six rows that all use the answer and reject drawables of the one button
 * design whose index is read from SharePrefHelper. onCreate calls initDefine before adapterAssign,
 * which builds the list and attaches a ButtonAnimationAdapter. A banner ad is requested on each
 * resume.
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
import com.fenvadex.callingscreen.yp.adapter.ButtonAnimationAdapter;
import com.fenvadex.callingscreen.yp.model.Button_model;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import java.util.ArrayList;

public class CallingButtonAnimationActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    RecyclerView rv_calling_button;
    ImageView iv_back;
    ArrayList<Button_model> arr_ansbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_anim_button);
        initDefine();
        adapterAssign();
    }

    private void adapterAssign() {

        getAns_buttonList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_calling_button.setLayoutManager(linearLayoutManager);
        ButtonAnimationAdapter buttonAnimationAdapter=new ButtonAnimationAdapter(context,arr_ansbutton);
        rv_calling_button.setAdapter(buttonAnimationAdapter);

    }

    private void initDefine(){
        context=this;
        arr_ansbutton=new ArrayList<>();
        rv_calling_button=findViewById(R.id.rv_calling_button);

        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }
    private ArrayList<Button_model> getAns_buttonList(){
        arr_ansbutton.clear();
        // Read once per build. For example, an index of 3 resolves every row to answer_3 and
        // reject_3.
        int lastposition = SharePrefHelper.getcheck_button(context);

            // The inclusive bound 0 to 5 gives six entries, and each holds the same pair because
            // the lookup does not use i.
            for (int i = 0; i <= 5; i++) {
                // getIdentifier returns 0 when no drawable of that name exists.
                int ansResID = getResources().getIdentifier("answer_" + lastposition, "drawable", getPackageName());
                int rejectResID = getResources().getIdentifier("reject_" + lastposition, "drawable", getPackageName());
                Button_model button_model = new Button_model();
                button_model.setAns_btn(ansResID);
                button_model.setRej_btn(rejectResID);
                // Unlike CallingButtonActivity, these models get no button names, only resource
                // ids.
                arr_ansbutton.add(button_model);
            }
        return arr_ansbutton;
    }

    @Override
    public void onClick(View v) {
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
