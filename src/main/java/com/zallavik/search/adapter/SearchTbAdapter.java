/*
 * Shows one row per suggested keyword in a RecyclerView, with the typed keyword moved to the front
 * and highlighted, plus up to three tag labels taken from a matching Subsection. The constructor
 * and updateData copy the keywords into a list the adapter owns, but keep the caller's subsection
 * list by reference. updateData then redraws the whole list. Taps on the keyword or on a label go
 * to the single OnItemClickListener, as the keyword alone or the keyword followed by the label
 * text.
 */
package com.zallavik.search.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavik.R;
import com.zallavik.corelib.util.TextUtil;
import com.zallavik.search.entity.Subsection;

import java.util.ArrayList;
import java.util.List;

public class SearchTbAdapter extends RecyclerView.Adapter<SearchTbAdapter.ViewHolder> {

    private String keyword;
    private Context context;
    private OnItemClickListener listener;
    /**
     * This list is only ever filled or cleared, never reassigned, so it is never null. Copying
     * into it means later changes to the caller's list do not affect the rows.
     */
    private List<String> keywords = new ArrayList<>();
    private List<Subsection> subsections;

    public SearchTbAdapter(Context context, List<String> keywords, List<Subsection> subsections, String keyword) {
        this.context = context;
        if (keywords != null && keywords.size() > 0) {
            this.keywords.addAll(keywords);
        }
        // A null or empty subsection list leaves the field null, which binding treats as no labels
        // at all.
        if (subsections != null && subsections.size() > 0) {
            this.subsections = subsections;
        }

        this.keyword = keyword;
    }

    public void updateData(List<String> keywords, List<Subsection> subsections, String keyword) {
        // A null or empty keywords list keeps the previous rows, so passing an empty list does not
        // clear the adapter; the highlight keyword is replaced in every case.
        if (keywords != null && keywords.size() > 0) {
            this.keywords.clear();
            this.keywords.addAll(keywords);
        }
        if (subsections != null && subsections.size() > 0) {
            // The previous list is cleared before being replaced, and because it is held by
            // reference this empties the list object the caller passed in earlier.
            if (this.subsections != null && this.subsections.size() > 0) {
                this.subsections.clear();
            }
            this.subsections = subsections;
        }

        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_taobao_keyword, viewGroup, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // This local holds the row's suggestion and shadows the field, which holds the typed text
        // used only by highlightKeyword.
        final String keyword = keywords.get(position);
        //搜索关键词
        viewHolder.tvSearchKeyword.setText(highlightKeyword(keyword));
        viewHolder.tvSearchKeyword.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(keyword);
            }
        });
        // Label clicks send the row keyword joined to the label's text as read at click time, e.g.
        // row "handbag" and label "leather" give "handbagleather"; reading it then matters because
        // the holder is reused for other rows.
        viewHolder.tvLableOne.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(keyword + viewHolder.tvLableOne.getText());
            }
        });
        viewHolder.tvLableTwo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(keyword + viewHolder.tvLableTwo.getText());
            }
        });
        viewHolder.tvLableThree.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(keyword + viewHolder.tvLableThree.getText());
            }
        });

        //标签内容
        viewHolder.linLable.setVisibility(View.GONE);
        // Every label is reset to GONE before the scan because a recycled holder may still show
        // labels from another row.
        viewHolder.tvLableOne.setVisibility(View.GONE);
        viewHolder.tvLableTwo.setVisibility(View.GONE);
        viewHolder.tvLableThree.setVisibility(View.GONE);

        // Subsections whose index is not position + 1 are skipped. The loop stops at the first null
        // subsection or the first matching one with no data. The index is 1-based, so row 0 matches
        // "1". An index that is not a number throws NumberFormatException.
        if (subsections != null && subsections.size() != 0) {
            for (int j = 0; j < subsections.size(); j++) {
                Subsection subsection = subsections.get(j);
                if (subsection == null) {
                    break;
                }
                String index = subsection.getIndex();
                // A subsection with an empty index skips the position check, so its data is
                // applied to whatever row is being bound.
                if (TextUtil.isNotEmpty(index)) {
                    int realIndex = Integer.valueOf(index);
                    if (realIndex != position + 1) {
                        continue;
                    }
                }
                List<String> data = subsection.getData();
                if (data == null || data.size() == 0) {
                    break;
                }
                viewHolder.linLable.setVisibility(View.VISIBLE);
                // Only the first three data entries can fill a label, and an empty string leaves
                // its slot hidden; since the outer loop keeps going after a match, a later
                // matching subsection can overwrite labels set here.
                for (int i = 0; i < data.size(); i++) {
                    String str = data.get(i);
                    if (TextUtil.isNotEmpty(str)) {
                        if (i == 0) {
                            viewHolder.tvLableOne.setVisibility(View.VISIBLE);
                            viewHolder.tvLableOne.setText(str);
                        }
                        if (i == 1) {
                            viewHolder.tvLableTwo.setVisibility(View.VISIBLE);
                            viewHolder.tvLableTwo.setText(str);
                        }
                        if (i == 2) {
                            viewHolder.tvLableThree.setVisibility(View.VISIBLE);
                            viewHolder.tvLableThree.setText(str);
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return keywords == null ? 0 : keywords.size();
    }

    /**
     * Views are looked up once per inflated item so that binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSearchKeyword, tvLableOne, tvLableTwo, tvLableThree;
        LinearLayout linLable;
        RelativeLayout rlContent;

        public ViewHolder(View view) {
            super(view);

            tvSearchKeyword = view.findViewById(R.id.tv_search_keyword);
            tvLableOne = view.findViewById(R.id.tvLableOne);
            tvLableTwo = view.findViewById(R.id.tvLableTwo);
            tvLableThree = view.findViewById(R.id.tvLableThree);
            linLable = view.findViewById(R.id.linLable);
            rlContent = view.findViewById(R.id.rlContent);
        }
    }

    /**
     * 去掉文本中的关键词并把关键词放在开头,留下后续内容
     */
    private CharSequence highlightKeyword(String key) {
        // Example: keyword "bag" and key "handbag" give "hand", which becomes "baghand" with "bag"
        // in grey (the styled text of the font tag is returned). If keyword is null, replace
        // throws, the exception is caught, and key comes back unchanged.
        try {
            // Every occurrence is removed, not just the first: keyword "bag" and key "bagbag"
            // leave an empty rest, so only the grey "bag" is shown.
            String rest = key.replace(keyword, "");
            return Html.fromHtml("<font color=#999999>" + keyword + "</font>" + rest);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return key;
    }

    /**
     * Only one listener is held; a new one replaces the old, and null makes all clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(String keyword);
    }
}
