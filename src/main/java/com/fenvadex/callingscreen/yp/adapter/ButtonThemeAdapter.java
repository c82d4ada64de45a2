package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.model.Button_model;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import java.util.ArrayList;

/**
 * One row per answer/reject pair. The saved pair is marked; a tap saves the row's index, which is
 * the suffix of the pair's drawables.
 */
public class ButtonThemeAdapter extends RecyclerView.Adapter<ButtonThemeAdapter.MyButtonTheme> {

    Context context;
    ArrayList<Button_model> arrayList;

    public ButtonThemeAdapter(Context context, ArrayList<Button_model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyButtonTheme onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.button_item, parent, false);
        return new MyButtonTheme(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyButtonTheme holder, int position) {
        holder.iv_ans.setImageResource(arrayList.get(position).getAns_btn());
        holder.iv_reject.setImageResource(arrayList.get(position).getRej_btn());

        if (SharePrefHelper.getcheck_button(context) == position) {
            holder.iv_check.setImageResource(R.mipmap.seelct);
        } else {
            holder.iv_check.setImageResource(R.mipmap.non_select);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefHelper.setcheck_button(context, holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyButtonTheme extends RecyclerView.ViewHolder {
        ImageView iv_ans, iv_reject, iv_check;

        public MyButtonTheme(View itemView) {
            super(itemView);
            iv_ans = itemView.findViewById(R.id.iv_ans);
            iv_reject = itemView.findViewById(R.id.iv_reject);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
