/*
 * Taps rows of the choice list and finds the selected row from the background resource of each
 * row's check box. expressageInfo follows the choice: it holds a row's text while that row is
 * chosen and returns to its unselected value once the choice is cleared.
 */
package com.example.ydlm.ydbirdy.activity;

import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ydlm.ydbirdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The choice list: a tapped row is selected alone, and a second tap clears the choice. */
@RunWith(RobolectricTestRunner.class)
public class MailPriceActivityTest {
    @Test
    public void tappedRowIsSelectedAndTappedAgainIsCleared() {
        MailPriceActivity activity = Robolectric.buildActivity(MailPriceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.expressage_rv);

        // row is borrowed from MyOrderMoenyActivityTest and returns the view for an adapter
        // position.
        row(list, 2).performClick();
        assertEquals(2, selected(list));
        assertEquals("测试数据", activity.expressageInfo);
        row(list, 0).performClick();
        // Choosing row 0 must also deselect row 2, which selected checks by allowing only one
        // match.
        assertEquals(0, selected(list));

        row(list, 0).performClick();
        // A second tap on the already chosen row leaves no row selected.
        assertEquals(-1, selected(list));
        assertEquals("非必选", activity.expressageInfo);
    }

    /** The one row whose box shows the selected icon, or -1 when none does. */
    private static int selected(RecyclerView list) {
        int found = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View box = row(list, i).findViewById(R.id.optional);
            // getCreatedFromResId gives the resource id the background drawable was loaded from,
            // so the comparison does not depend on its pixels.
            if (shadowOf(box.getBackground()).getCreatedFromResId() == R.drawable.check_selected_icon) {
                // A second selected row fails here, so each call also asserts that at most one row
                // is selected.
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }
}
