package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.model.Button_model;
import com.fenvadex.callingscreen.yp.other.SharePrefHelper;

import java.util.ArrayList;

/**
 * Row i plays button animation i on the saved pair, in the order the call screens read the saved
 * value. The saved animation is marked; a tap saves the row's index.
 */
public class ButtonAnimationAdapter extends RecyclerView.Adapter<ButtonAnimationAdapter.MyButtonAnimation> {

    private static final int[] ANIMATIONS = {R.anim.zoom_out, R.anim.drag_left_right, R.anim.milkshake,
            R.anim.blink, R.anim.rotate, R.anim.drag_up_down};
    Context context;
    ArrayList<Button_model> arrayList;

    public ButtonAnimationAdapter(Context context, ArrayList<Button_model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyButtonAnimation onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.button_anim_item, parent, false);
        return new MyButtonAnimation(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyButtonAnimation holder, int position) {
        holder.iv_ans.setImageResource(arrayList.get(position).getAns_btn());
        holder.iv_reject.setImageResource(arrayList.get(position).getRej_btn());

        Animation animation = AnimationUtils.loadAnimation(context, ANIMATIONS[position]);
        animation.setRepeatCount(Animation.INFINITE);
        holder.iv_ans.startAnimation(animation);
        holder.iv_reject.startAnimation(animation);

        if (SharePrefHelper.get_animButton(context) == position) {
            holder.iv_check.setImageResource(R.mipmap.seelct);
        } else {
            holder.iv_check.setImageResource(R.mipmap.non_select);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefHelper.set_animButton(context, holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyButtonAnimation extends RecyclerView.ViewHolder {
        ImageView iv_ans, iv_reject, iv_check;

        public MyButtonAnimation(View itemView) {
            super(itemView);
            iv_ans = itemView.findViewById(R.id.iv_ans);
            iv_reject = itemView.findViewById(R.id.iv_reject);
            iv_check = itemView.findViewById(R.id.iv_check);
        }
    }
}
