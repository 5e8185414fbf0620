/*
 * Adapts SearchAutoWord items into three row layouts chosen by each item's view type: 0 for the
 * history layout, 1 for the product layout, 2 for the shop layout. convert fills each row. Types 1
 * and 2 colour matched index words in the title through showSearchTitle, which uses an
 * Aho-Corasick trie from the org.ahocorasick library.
 */
package com.ralleria.customer.search;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.search.SearchAutoWord;
import com.ralleria.customer.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

public class SearchAutoAdapter extends BaseMultiItemQuickAdapter<SearchAutoWord, BaseViewHolder> {

    Pattern emojiPattern = Pattern.compile("\\P{M}\\p{M}*+");
    /**
     * Matches single characters in two surrogate-pair ranges and in U+2600 to U+27FF; one hit is
     * enough to reject a whole string.
     */
    Pattern emojiFilterPattern = Pattern.compile("["
            + "\uD83C\uDC00-\uD83C\uDFFF"
            + "]|["
            + "\uD83D\uDC00-\uD83D\uDFFF"
            + "]|["
            + "\u2600-\u27ff"
            + "]");

    public SearchAutoAdapter(List<SearchAutoWord> data) {
        super(data);
        // The int passed here must equal the item's type for its layout to be picked; unregistered
        // types get no layout here.
        addItemType(0, R.layout.layout_auto_history_item_view);
        addItemType(2, R.layout.layout_search_shop_item_view);
        addItemType(1, R.layout.layout_auto_product_item_view);
    }

    // Colours every occurrence of the index words inside the title.
    private void showSearchTitle(TextView textView, SearchAutoWord item) {
        // Null or empty index-word lists skip the trie and show the plain title.
        if (item.search_index_info != null && item.search_index_info.search_index_word != null
                && item.search_index_info.search_index_word.size() != 0) {
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder(item.search_title);
                Trie.TrieBuilder trieBuilder = Trie.builder();
                trieBuilder.ignoreCase();
                // Matching ignores case, and each occurrence, overlapping ones included, yields
                // its own Emit.
                trieBuilder.addKeywords(item.search_index_info.search_index_word);
                Trie trie = trieBuilder.build();
                Collection<Emit> c = trie.parseText(item.search_title);
                for (Emit interval : c) {
                    // Emit ends are inclusive and span ends exclusive, hence +1: "tea" in "Green
                    // tea" gives start 6, end 8, span 6 to 9.
                    builder.setSpan(
                            new ForegroundColorSpan(ColorUtils.parseColor(item.search_index_info.search_index_color)),
                            interval.getStart(), interval.getEnd() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(builder);
            } catch (Exception e) {
                // Any exception while building the spans falls back to the uncoloured title.
                textView.setText(item.search_title);
            }
        } else {
            textView.setText(item.search_title);
        }

    }

    private List<String> upperAndRemoveEmojiCharFormat(List<String> origin) {
        List<String> result = new ArrayList<>();
        // Null or empty input returns a new empty list, never null.
        if (origin != null && origin.size() > 0) {
            // Strings containing any matched character are dropped whole; the rest are
            // upper-cased, e.g. "milk" becomes "MILK".
            result = origin.stream().filter(item -> {
                Matcher m = emojiFilterPattern.matcher(item);
                return !m.find();
            }).map(String::toUpperCase).collect(Collectors.toList());
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchAutoWord item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tvTitle, item.search_title);
        } else if (helper.getItemViewType() == 1) {
            showSearchTitle((TextView) helper.getView(R.id.search_auto_title), item);
            // The discount layout's visibility depends on whether the discount text is non-empty;
            // the text is set either way.
            helper.setGone(R.id.search_auto_discount_layout, !TextUtils.isEmpty(item.shop_discount));
            helper.setText(R.id.search_auto_discount, item.shop_discount);
            helper.setGone(R.id.tvShopName, !TextUtils.isEmpty(item.shop_delivery_info));
            helper.setText(R.id.tvShopName, item.shop_delivery_info);
        } else if (helper.getItemViewType() == 2) {
            showSearchTitle((TextView) helper.getView(R.id.tvTitle), item);
            // The count row follows the same rule, keyed on search_result_count.
            helper.setGone(R.id.tvExpression, !TextUtils.isEmpty(item.search_result_count));
            helper.setText(R.id.tvExpression, item.search_result_count);
        }

    }
}
