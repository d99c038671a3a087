/*
 * Checks four custom views built in a fresh activity. SearchView must pass typed text and search
 * taps to its two listeners, and ShakeTextView must animate only on failure. LPButtonView and
 * LPLinearlayout must draw round rectangles and text, read back through the legacy canvas shadow,
 * and MaxEmsTextView must truncate long text with an ellipsis.
 */
package com.mobile.mbank.common.api.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mobile.mbank.common.api.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void searchTextAndSearchTapsReachTheListeners() {
        SearchView searchView = new SearchView(activity);
        // Text changes and searches are recorded in order so the whole sequence is compared at the
        // end.
        final List<String> heard = new ArrayList<>();
        searchView.setSearchTextListener(new SearchView.SearchTextListener() {
            @Override
            public void onTextChange(String keyWord) {
                heard.add("text " + keyWord);
            }
        });
        searchView.setSearchClicktListener(new SearchView.SearchClickListener() {
            @Override
            public void onClick(String keyWord) {
                heard.add("search " + keyWord);
            }
        });
        EditText edit = (EditText) searchView.findViewById(R.id.edit_search);
        View clear = searchView.findViewById(R.id.iv_search_clear);

        edit.setText("南城");
        // The clear icon appears once the field holds text.
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The search button and, next, the keyboard's search action each report the current
        // keyword, hence the two "search 南城" entries.
        searchView.findViewById(R.id.search_fm).performClick();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Clearing must hide the icon and report both an empty text change and a search with an
        // empty keyword.
        clear.performClick();
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals("[text 南城, search 南城, search 南城, text , search ]", heard.toString());
    }

    @Test
    public void shakeTextShakesOnlyOnFailure() {
        ShakeTextView text = new ShakeTextView(activity);
        text.setText("验证成功", true);
        // Success text starts no animation.
        assertNull(text.getAnimation());
        text.setText("再试一次", false);
        assertNotNull(text.getAnimation());
        // The failure text keeps the #333333 colour.
        assertEquals(Color.parseColor("#333333"), text.getCurrentTextColor());
    }

    @Test
    public void paintedViewsDrawTheirShapeAndText() {
        LPButtonView button = new LPButtonView(activity, null);
        button.setType(activity, "#3A87F5", 200, 80, "确定", "#FFFFFF", 16, 0);
        button.setBorderColor("#FF0000");
        button.setValue("下一步");
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888));
        button.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // The button draws two round rectangles, the first painted at alpha 160 out of 255.
        assertEquals(2, drawn.getRoundRectPaintHistoryCount());
        assertEquals(160, drawn.getDrawnRoundRect(0).paint.getAlpha());
        // The last text drawn is the value set by setValue, not the label passed to setType.
        assertEquals("下一步", drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);

        LPLinearlayout layout = new LPLinearlayout(activity, "#000000", 10);
        // With isBorder false, a single filled round rectangle in the given colour is drawn.
        layout.isBorder = false;
        layout.layout(0, 0, 200, 60);
        Canvas layoutCanvas = new Canvas(Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888));
        layout.draw(layoutCanvas);
        ShadowLegacyCanvas layoutDrawn = Shadow.extract(layoutCanvas);
        assertEquals(1, layoutDrawn.getRoundRectPaintHistoryCount());
        assertEquals(Color.BLACK, layoutDrawn.getDrawnRoundRect(0).paint.getColor());

        MaxEmsTextView name = new MaxEmsTextView(activity);
        // With a limit of 11, the 14-character name keeps its first 11 characters and gains "...",
        // giving 东莞市南城区鸿福路支行....
        name.setMaxEmsLength(11);
        name.setTargetText("东莞市南城区鸿福路支行营业部");
        assertEquals("东莞市南城区鸿福路支行...", name.getText().toString());
    }
}
