/*
 * Drives the start-up language list, where each row shows a language name and flag and is styled
 * as chosen when its model is active. A tap hands the code to IClickItemLanguage and then calls
 * setCheck with it. Taps and outside selection therefore share one path, which rewrites every
 * model's active flag and rebinds all rows. Unlike LanguageAdapter.setCheck, no fallback applies
 * when a code matches nothing.
 */
package com.zalvabex.pinlock.locksecurity.feature.languageStart;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmelix.animation.livewallpaper.views.language.model.LanguageModel;
import com.zalvabex.pinlock.locksecurity.R;

import java.util.List;

public class LanguageStartAdapter extends RecyclerView.Adapter<LanguageStartAdapter.LangugeViewHolder> {

    private List<LanguageModel> languageModelList;
    private IClickItemLanguage iClickItemLanguage;
    private Context context;

    public LanguageStartAdapter(List<LanguageModel> languageModelList, IClickItemLanguage iClickItemLanguage, Context context) {
        this.languageModelList = languageModelList;
        this.iClickItemLanguage = iClickItemLanguage;
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageStartAdapter.LangugeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_start,parent,false);
        return new LangugeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageStartAdapter.LangugeViewHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled row keeps what it last
        // showed.
        var mLanguage = languageModelList.get(position);
        if (mLanguage == null) {
            return;
        }



            holder.tvLang.setText(mLanguage.getLanguageName());
        // Both branches set the background and the text colour, which resets a recycled row from
        // whatever style it had.
        if (mLanguage.getActive() == true) {
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_c10_ffe771_str_2b281b));
            holder.tvLang.setTextColor(Color.parseColor("#FFFFFFFD"));
        } else {
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_not_choose_lang));
            holder.tvLang.setTextColor(Color.parseColor("#424242"));
        }

        // Only these seven codes load a flag icon. Any other code clears the row's icon.
        if (mLanguage.getCode().equals("en")){
            Glide.with(context).asBitmap().load(R.drawable.ic_en).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("de")){
            Glide.with(context).asBitmap().load(R.drawable.ic_ger).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("es")){
            Glide.with(context).asBitmap().load(R.drawable.ic_span).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("fr")){
            Glide.with(context).asBitmap().load(R.drawable.ic_fr).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("pt")){
            Glide.with(context).asBitmap().load(R.drawable.ic_port).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("hi")){
            Glide.with(context).asBitmap().load(R.drawable.ic_hi).into(holder.icLang);
        }
        else
        if (mLanguage.getCode().equals("in")){
            Glide.with(context).asBitmap().load(R.drawable.ic_indo).into(holder.icLang);
        }
        else {
            Glide.with(context).clear(holder.icLang);
        }

        // The listener runs before the flags are rewritten and the list rebinds, so it still sees
        // the old selection.
        holder.layoutItem.setOnClickListener(v -> {
            iClickItemLanguage.onClickItemLanguage(mLanguage.getCode());
            // Matching by code rather than by identity means every row that shares the tapped code
            // becomes active.
            setCheck(mLanguage.getCode());
        });

    }


    @Override
    public int getItemCount() {
        if (languageModelList != null)
            return languageModelList.size();
        else
            return 0;
    }
    /**
     * Each model's active flag becomes whether its code equals the argument. With no match, such
     * as setCheck("ja") on [en, de], every row ends up inactive. Each model's getCode must be
     * non-null, since equals is called on it.
     */
    public void setCheck(String code) {
        for (var language:languageModelList){
            if (language.getCode().equals(code)){
                language.setActive(true);
            }
            else {
                language.setActive(false);
            }
        }
        // The whole list is rebound because any row's flag may have changed.
        notifyDataSetChanged();
    }

    /**
     * Only the icon, name and row layout are looked up, and the whole row layout is the click
     * target.
     */
    public class LangugeViewHolder extends RecyclerView.ViewHolder{
        private ImageView rdbCheck;
        private ImageView icLang;
        private TextView tvLang;
        private View divider;
        private ConstraintLayout layoutItem;
        public LangugeViewHolder(@NonNull View itemView) {
            super(itemView);
            icLang = itemView.findViewById(R.id.icLang);
            tvLang = itemView.findViewById(R.id.txtName);
            layoutItem = itemView.findViewById(R.id.layoutItem);
        }
    }

}
