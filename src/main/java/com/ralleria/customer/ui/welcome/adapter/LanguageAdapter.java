/*
 * Binds each LocalizedDescription to a list row, showing its title and description and
 * highlighting the row whose language code equals the adapter's current language. The selected
 * code sits in a public field set by the constructor or setLanguage; a change only shows on rows
 * bound afterwards, because nothing here refreshes the list.
 */
package com.ralleria.customer.ui.welcome.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.model.me.LocalizedDescription;
import com.ralleria.customer.utils.LanguageUI;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<LocalizedDescription, BaseViewHolder> {

    /**
     * Starts as the empty string and is compared with equals in convert, so it must never be set
     * to null.
     */
    public String language="";

    public LanguageAdapter(int layoutResId, @Nullable List<LocalizedDescription> data, String language) {
        super(layoutResId, data);
        this.language=language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalizedDescription item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_des, item.getDes());
        // A matching row gets the primary colour and a visible underline; INVISIBLE rather than
        // GONE keeps the underline's space, so selected and unselected rows keep the same height.
        if(language.equals(item.getLanguage())){
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.colorPrimary));
            holder.setTextColor(R.id.tv_des, ContextCompat.getColor(mContext,R.color.colorPrimary));
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }else{
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext,R.color.color_303141));
            holder.setTextColor(R.id.tv_des, ContextCompat.getColor(mContext,R.color.color_878797));
            holder.getView(R.id.line).setVisibility(View.INVISIBLE);
        }
        // The icon depends on both the item's language and whether the row is selected. setGone
        // here receives a visibility flag: true shows the image and false removes it from the
        // layout.
        if(item.isShow_img()){
            holder.setImageResource(R.id.iv_img, LanguageUI.getDrawable(item.getLanguage(), language.equals(item.getLanguage())));
            holder.setGone(R.id.iv_img,true);
        }else{
            holder.setGone(R.id.iv_img,false);
        }
    }

    /**
     * Leaves language as "", so no row is highlighted unless an item's language is also empty or
     * setLanguage is called before binding.
     */
    public LanguageAdapter(int layoutResId, @Nullable List<LocalizedDescription> data) {
        super(layoutResId, data);
    }
}
