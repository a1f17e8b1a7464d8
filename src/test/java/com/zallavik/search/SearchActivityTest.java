/*
 * Tests the search screen, opened both from the home search bar and directly with an empty
 * keyword. The hot-word and history rows are read as plain text lists by texts(). Every search
 * must open the browser screen, as assertSearched checks. The history test seeds Session with ten
 * words and relaunches the screen after each search. This shows the stored order, the ten-word cap
 * and how a reused word moves, then clears it.
 */
package com.zallavik.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallavik.AppHost;
import com.zallavik.AppTest;
import com.zallavik.R;
import com.zallavik.browser.ui.BrowserActivity;
import com.zallavik.corelib.http.Api;
import com.zallavik.corelib.util.Session;
import com.zallavik.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/** Search: hot words, history, suggestions with labels, and the search that opens the results page. */
public class SearchActivityTest extends AppTest {

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // The cast assumes every child of these flow layouts is a TextView.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static void assertSearched(String keyword) {
        Intent browser = AppHost.nextActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The keyword is passed through Uri.encode, so Chinese words appear percent-encoded after
        // searchUrl.
        assertEquals(Api.ModuleM.searchUrl + Uri.encode(keyword), browser.getStringExtra("url"));
        assertEquals(keyword, browser.getStringExtra("title"));
        assertTrue(browser.getBooleanExtra("isSearchResult", false));
    }

    @Test
    public void searchFromHomeSearchBar() {
        MainActivity main = AppHost.launch(new Intent(AppHost.app(), MainActivity.class));
        assertTrue(AppHost.await(() -> main.findViewById(R.id.mLinSearch) != null));
        main.findViewById(R.id.mLinSearch).performClick();
        SearchActivity search = AppHost.launch(AppHost.nextActivity());

        ViewGroup hot = search.findViewById(R.id.mFlowLayoutTag);
        assertTrue(AppHost.await(() -> hot.getChildCount() > 0));
        // The hot words must appear in exactly this order.
        assertEquals(Arrays.asList("连衣裙", "T恤", "蓝牙耳机", "保温杯", "运动鞋", "牛仔裤", "防晒衣", "手机壳"), texts(hot));

        // 联想词：每行一个词，有标签的行显示标签；点标签搜“词+标签”
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("连衣裙");
        RecyclerView suggestions = search.findViewById(R.id.mRecyclerView);
        // Suggestions load asynchronously: wait until the list is visible and holds all three rows
        // before reading holders.
        assertTrue(AppHost.await(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() == 3));
        View first = suggestions.findViewHolderForAdapterPosition(0).itemView;
        View third = suggestions.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("连衣裙", ((TextView) first.findViewById(R.id.tv_search_keyword)).getText().toString());
        // The first row carries the label "碎花"; the second row has no labels, so its whole label
        // block is GONE.
        assertEquals("碎花", ((TextView) first.findViewById(R.id.tvLableOne)).getText().toString());
        assertEquals(View.GONE, suggestions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linLable).getVisibility());
        assertEquals("连衣裙长款", ((TextView) third.findViewById(R.id.tv_search_keyword)).getText().toString());

        // 再输入一个字：复用的第一行只显示这个词自己的两个标签
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("连衣裙长");
        assertTrue(AppHost.await(() -> suggestions.getChildCount() == 1));
        View row = suggestions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("连衣裙长款", ((TextView) row.findViewById(R.id.tv_search_keyword)).getText().toString());
        // The third label must be hidden, not left over from the row's earlier content.
        assertEquals(View.GONE, row.findViewById(R.id.tvLableThree).getVisibility());
        row.findViewById(R.id.tvLableTwo).performClick();
        assertSearched("连衣裙长款雪纺");
        // The search screen closes itself once the results page is opened.
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyKeepsTenNewestFirst() {
        LinkedHashSet<String> history = new LinkedHashSet<>();
        for (int i = 1; i <= 10; i++) {
            history.add("w" + i);
        }
        // The set keeps insertion order, w1 oldest to w10 newest, and the screen must show it
        // reversed.
        Session.getInstance().setSearchHistory(history);
        // An empty "keyWord" extra opens with an empty box. The same intent is reused for every
        // relaunch below.
        Intent open = new Intent(AppHost.app(), SearchActivity.class).putExtra("keyWord", "");
        SearchActivity search = AppHost.launch(open);
        assertEquals(Arrays.asList("w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2", "w1"),
                texts(search.findViewById(R.id.mFlowLayoutHistory)));

        search.findViewById(R.id.mTvSearch).performClick();
        // A blank search shows a toast and opens nothing.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.nextActivity());

        // 新词放最前，最旧的挤掉
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("保温杯");
        search.findViewById(R.id.mTvSearch).performClick();
        assertSearched("保温杯");
        // Relaunching rereads the stored history. The new word leads, and the cap of ten pushes
        // out w1, the oldest.
        search = AppHost.launch(open);
        ViewGroup shown = search.findViewById(R.id.mFlowLayoutHistory);
        assertEquals(Arrays.asList("保温杯", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), texts(shown));

        // 点历史里的词：移到最前，其余不丢
        shown.getChildAt(5).performClick();
        assertSearched("w6");
        search = AppHost.launch(open);
        assertEquals(Arrays.asList("w6", "保温杯", "w10", "w9", "w8", "w7", "w5", "w4", "w3", "w2"),
                texts(search.findViewById(R.id.mFlowLayoutHistory)));

        search.findViewById(R.id.mIvClearHistory).performClick();
        // Clearing hides the whole history block and empties the stored set.
        assertEquals(View.GONE, search.findViewById(R.id.mLinHistory).getVisibility());
        assertTrue(Session.getInstance().getSearchHistory().isEmpty());
    }
}
