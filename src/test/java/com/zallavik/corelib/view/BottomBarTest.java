package com.zallavik.corelib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void selectingReportsPreviousPositionAndClearsTips() {
        Activity context = Robolectric.setupActivity(Activity.class);
        final BottomBar bar = new BottomBar(context, null);
        context.setContentView(bar);
        for (String title : new String[]{"home", "circle", "mine"}) {
            bar.addItem(new BottomBarTab(context, android.R.drawable.ic_menu_search, title));
        }
        final List<String> events = new ArrayList<>();
        bar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                events.add("selected " + position + " " + prePosition);
                bar.getItem(position).setTips(false);
            }

            @Override
            public void onTabUnselected(int position) {
                events.add("unselected " + position);
            }

            @Override
            public void onTabReselected(int position) {
                events.add("reselected " + position);
            }
        });
        bar.setCurrentItem(2);
        bar.setCurrentItem(1);
        bar.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("selected 2 0", "unselected 0", "selected 1 2", "unselected 2",
                "selected 0 1", "unselected 1"), events);

        events.clear();
        bar.getItem(1).setTips(true);
        bar.getItem(2).setTips(true);
        bar.getItem(1).performClick();
        bar.getItem(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("selected 1 0", "unselected 0", "reselected 1"), events);
        assertEquals(1, bar.getCurrentItemPosition());
        assertEquals(View.GONE, bar.getItem(1).tipView.getVisibility());
        assertEquals(View.VISIBLE, bar.getItem(2).tipView.getVisibility());
    }
}
