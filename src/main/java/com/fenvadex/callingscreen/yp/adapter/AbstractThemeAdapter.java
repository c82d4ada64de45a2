/*
 * Binds a list of ImageModel entries to grid cells, loading each image as a drawable looked up by
 * the entry's name. The checkImageRandom flag fixed at construction picks the mode for every row.
 * In selection mode each cell shows a check icon that toggles the entry's checked state and
 * reports the whole list to the ClickOnCheckImageData callback. Otherwise the icon is hidden and
 * tapping the image opens PreviewActivity for that entry. Entries are changed in place, so the
 * list the caller passed sees the toggles.
 */
package com.fenvadex.callingscreen.yp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvadex.callingscreen.yp.ClickOnCheckImageData;
import com.fenvadex.callingscreen.yp.R;
import com.fenvadex.callingscreen.yp.activity.PreviewActivity;
import com.fenvadex.callingscreen.yp.model.ImageModel;

import java.util.ArrayList;

public class AbstractThemeAdapter extends RecyclerView.Adapter<AbstractThemeAdapter.MyAbstractTheme> {

    Context context;
    ArrayList<ImageModel> arrayList;
    boolean checkImageRandom;
    ClickOnCheckImageData clickOnCheckImageData;

    public AbstractThemeAdapter(Context context, ArrayList<ImageModel> arrayList, boolean checkImageRandom, ClickOnCheckImageData clickOnCheckImageData) {
        this.context = context;
        this.arrayList = arrayList;
        this.checkImageRandom = checkImageRandom;
        this.clickOnCheckImageData = clickOnCheckImageData;
    }

    @NonNull
    @Override
    public MyAbstractTheme onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abstract_item, parent, false);
        return new MyAbstractTheme(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAbstractTheme holder, final int position) {

        // getIdentifier turns the stored name into an id at bind time and returns 0 when no
        // drawable of that name exists.
        int resourceId = context.getResources().getIdentifier(arrayList.get(position).getResId(),
                "drawable", context.getPackageName());

        holder.iv_abstract.setImageResource(resourceId);

        // Listeners read the position from the view's tag at click time, so a recycled view
        // reports the row it was last bound to.
        holder.iv_abstract.setTag(position);


        if(checkImageRandom){

            holder.iv_check.setVisibility(View.VISIBLE);

        }else{
            holder.iv_check.setVisibility(View.GONE);
            // The image click listener is attached only in preview mode.
            clickImage(holder);
        }

        if (arrayList.get(position).isCheckData()) {

            // The icon is chosen from the entry's current flag on every bind, which is how a
            // toggle shows up after notifyDataSetChanged.
            holder.iv_check.setImageResource(R.mipmap.seelct);

        }else{

            holder.iv_check.setImageResource(R.mipmap.non_select);

        }

        holder.iv_check.setTag(position);

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int position = (int) v.getTag();


                // Flips the flag: checked becomes unchecked and unchecked becomes checked.
                if (arrayList.get(position).isCheckData()) {

                    arrayList.get(position).setCheckData(false);

                } else {
                    arrayList.get(position).setCheckData(true);

                }
                // The callback receives the full list, checked and unchecked entries alike, and
                // the receiver filters it.
                clickOnCheckImageData.clickOnImage(arrayList);

                // Rebinds all rows so the icon for the toggled entry is redrawn.
                notifyDataSetChanged();
            }
        });

    }

    private void clickImage(final MyAbstractTheme holder) {

        holder.iv_abstract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = (int) v.getTag();

                Intent abstractIntent = new Intent(context, PreviewActivity.class);
                // checkCat tells PreviewActivity the category, and abstractPath carries the
                // drawable name used in the lookup above.
                abstractIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                abstractIntent.putExtra("checkCat", "abstract");
                abstractIntent.putExtra("abstractPath",arrayList.get(position).getResId());
                context.startActivity(abstractIntent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyAbstractTheme extends RecyclerView.ViewHolder {
        ImageView iv_abstract;
        ImageView iv_check;

        public MyAbstractTheme(View itemView) {
            super(itemView);

            iv_abstract = itemView.findViewById(R.id.iv_abstract);
            iv_check = itemView.findViewById(R.id.iv_check);

        }
    }

}
