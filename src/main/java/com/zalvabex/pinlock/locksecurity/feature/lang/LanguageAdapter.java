/*
 * Shows the selectable languages as rows, each styled as chosen or not from the model's active
 * flag and given a flag icon from its code. A tap first hands the row's code to
 * IClickItemLanguage, then makes that row the only active one and rebinds the whole list. setCheck
 * applies a selection by code from outside and falls back to English when the code matches no row.
 * The models' active flags are the only selection state, and taps, setCheck and binding all share
 * them.
 */
package com.zalvabex.pinlock.locksecurity.feature.lang;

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
import com.zalvabex.pinlock.locksecurity.feature.languageStart.IClickItemLanguage;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LangugeViewHolder> {

    private List<LanguageModel> languageModelList;
    private IClickItemLanguage iClickItemLanguage;
    private Context context;

    public LanguageAdapter(List<LanguageModel> languageModelList, IClickItemLanguage iClickItemLanguage, Context context) {
        this.languageModelList = languageModelList;
        this.iClickItemLanguage = iClickItemLanguage;
        this.context = context;
    }

    @NonNull
    @Override
    public LangugeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language,parent,false);
        return new LangugeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageAdapter.LangugeViewHolder holder, int position) {
        // A null entry returns before any view is touched, so a recycled row keeps the text and
        // style it last showed.
        var mLanguage = languageModelList.get(position);
        if (mLanguage == null) {
            return;
        }
        holder.txtName.setText(mLanguage.getLanguageName());

        // Each branch sets both the background and the text colour, which also resets a recycled
        // row from its earlier style.
        if (mLanguage.getActive() == true) {
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_c10_ffe771_str_2b281b));
            holder.txtName.setTextColor(Color.parseColor("#FFFFFFFD"));
        }
else{
            holder.layoutItem.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_not_choose_lang));
            holder.txtName.setTextColor(Color.parseColor("#424242"));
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



        // The listener hears the code before the flags change, so anything it reads from the list
        // still shows the old selection.
        holder.layoutItem.setOnClickListener(v -> {
            iClickItemLanguage.onClickItemLanguage(mLanguage.getCode());

            // Matching by identity rather than by code means only the tapped object becomes
            // active, even if another row has the same code. For example, tapping de in [en, de,
            // fr] leaves de active and clears en and fr.
            for (var item : languageModelList) {
                if (item == mLanguage) {
                    mLanguage.setActive(true);
                } else {
                    item.setActive(false);
                }
            }


            // A full refresh is needed because the row that lost its active style can be anywhere
            // in the list.
            notifyDataSetChanged();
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
     * Every row whose code equals the argument becomes active, and all others become inactive.
     * With no match, rows coded en are switched on, so setCheck("ja") on [en, de] activates en. If
     * no row is en, nothing stays active. A null code matches nothing and takes the same fallback,
     * while each model's own code must be non-null.
     */
    public void setCheck(String code) {
        boolean matched=false;
        for (var language:languageModelList){
            if (language.getCode().equals(code)){
                language.setActive(true);
                matched=true;
            }
            else {
                language.setActive(false);
            }
        }
        if (matched==false){
            for (var language:languageModelList){
                if (language.getCode().equals("en")){
                    language.setActive(true);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Only the name, row layout and flag icon views are looked up, and the whole row layout is the
     * click target.
     */
    public class LangugeViewHolder extends RecyclerView.ViewHolder{
        private TextView txtName;
        private ImageView imgCheck;
        private View divider;
        private ConstraintLayout layoutItem;
        private ImageView icLang;
        public LangugeViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtNameSetting);
            layoutItem = itemView.findViewById(R.id.layoutItemSetting);
            icLang = itemView.findViewById(R.id.icLangSetting);

        }
    }

}
