/*
 * Swipes the guide pager with synthetic touch events and checks which of the skip (pass) and start
 * buttons is visible. The adapter must hold three pages: pass shows on the middle page, and start
 * replaces it only on the last page. Swiping back restores pass.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.example.ydlm.ydbirdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityNewTest {
    @Test
    public void swipingToTheLastPageSwapsSkipForStart() {
        GuideActivityNew guide = Robolectric.buildActivity(GuideActivityNew.class).setup().get();
        // Idling runs posted layout work, so the pager has a width and height before swipe reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = guide.findViewById(R.id.guide_vp);
        View pass = guide.findViewById(R.id.pass);
        View start = guide.findViewById(R.id.guide_ib_start);
        assertEquals(3, pages.getAdapter().getCount());

        swipe(pages, 1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, pass.getVisibility());
        swipe(pages, 1);
        assertEquals(2, pages.getCurrentItem());
        assertEquals(View.GONE, pass.getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        swipe(pages, -1);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, pass.getVisibility());
        assertEquals(View.GONE, start.getVisibility());
    }

    /** Drags a finger across the pager: towards the next page (1) or the previous one (-1). */
    static void swipe(ViewPager pager, int direction) {
        // Every event stays on the pager's horizontal midline, so only the x coordinate changes.
        float y = pager.getHeight() / 2f;
        // A forward swipe runs from 90% to 10% of the width; with a width of 480 it goes from 432
        // to 48.
        float from = pager.getWidth() * (direction > 0 ? 0.9f : 0.1f);
        float to = pager.getWidth() * (direction > 0 ? 0.1f : 0.9f);
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Four moves 10 ms apart each cover a quarter of the distance, so the pager gets a drag
        // rather than a tap, and the UP event at 50 ms ends it.
        for (int i = 1; i <= 4; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 4, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, to, y, 0));
        // Idling lets the pager settle on its new page before the caller reads getCurrentItem.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
