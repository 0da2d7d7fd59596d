/*
 * Opens order 1's details with type 3, waits for its two goods pictures, and taps the second one.
 * It then checks that the started intent targets the viewer and carries the URL list, and that the
 * built viewer shows two pages starting at index 1.
 */
package com.example.ydlm.ydbirdy.activity;

import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped goods picture on a waiting order's details opens the viewer on that picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {
    @Test
    public void tappedOrderPictureOpensTheViewerOnIt() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        NewMailOrderDetailsActivity details = Robolectric.buildActivity(NewMailOrderDetailsActivity.class,
                new Intent().putExtra("orderId", 1).putExtra("type", 3)).setup().get();
        RecyclerView pictures = details.findViewById(R.id.recyclerView);
        // The adapter can still be null right after setup, so the null check must come before the
        // count check.
        TestServer.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);

        row(pictures, 1).performClick();
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // Index 1 of the urls extra is the tapped picture.
        assertTrue(viewer.getStringArrayListExtra("urls").get(1).endsWith("/g1_2.jpg"));

        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, viewer).setup().get();
        ViewPager pages = photo.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        // The viewer opens on the tapped position, 1, rather than on the first page.
        assertEquals(1, pages.getCurrentItem());
    }
}
