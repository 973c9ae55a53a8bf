/*
 * Drives the drawing board under Robolectric as a user would, then checks pixels, either on screen
 * or in the saved work. openFromPoster reaches the board through the main screen's poster tab,
 * then builds it from the very intent that tap started. touch, drag and stroke make synthetic
 * finger gestures, and boardShows renders the board frame to look for a colour. One test puts a
 * coloured stroke, a moved sticker and a solid background into one saved work. The other checks
 * that undo and redo hide and restore a black stroke, that the two buttons' alpha follows, and
 * that the eraser wipes the stroke out.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.DrawingBoardActivity;
import flc.ast.fragment.PosterFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawingBoardTest {

    static DrawingBoardActivity openFromPoster() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Tab 1 is the poster page; executing pending transactions makes sure its fragment and
        // view exist before getFragments().get(1) reads it.
        main.mDataBinding.tabLayout.getTabAt(1).select();
        main.getSupportFragmentManager().executePendingTransactions();
        PosterFragment poster = (PosterFragment) main.getSupportFragmentManager().getFragments().get(1);
        TestSupport.tap(poster.getView().findViewById(R.id.drawingBoardEntry));
        // The board is built from the intent the entry tap produced, so whatever that intent
        // carries reaches the activity, and the assert fails first if the tap started some other
        // screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DrawingBoardActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DrawingBoardActivity.class, intent).setup().visible().get();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and metaState is 0; each event comes from
        // MotionEvent's pool and goes back with recycle once dispatched.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A horizontal finger drag from fromX to toX at height y. */
    static void drag(View view, float fromX, float toX, float y) {
        // Sends four events: DOWN, a MOVE at the midpoint, a MOVE at the end, then UP. From 20 to
        // 220 the moves land at x 120 and x 220.
        touch(view, MotionEvent.ACTION_DOWN, fromX, y);
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(view, MotionEvent.ACTION_MOVE, toX, y);
        touch(view, MotionEvent.ACTION_UP, toX, y);
    }

    static void stroke(View canvas, float y) {
        // Every stroke is the same 200-pixel drag from x 20 to x 220, so callers choose only the
        // height.
        drag(canvas, 20, 220, y);
    }

    static boolean boardShows(DrawingBoardActivity board, int color) {
        // Renders bgView itself rather than the drawing layer, so the check sees whatever that
        // frame draws: background, drawing and stickers together.
        return TestSupport.hasColor(ImageUtils.view2Bitmap(board.mDataBinding.bgView), color);
    }

    @Test
    public void strokeAndSolidBackgroundAreSaved() throws Exception {
        DrawingBoardActivity board = openFromPoster();
        int stroke = Color.parseColor("#446AFF");
        int bg = Color.parseColor("#FF7A7A");

        board.mDataBinding.tabLayout.getTabAt(1).select(); // graffiti colour
        // The test relies on position 9 of the graffiti colour list being #446AFF; the saved file
        // is checked for that colour at the end.
        TestSupport.tapItem(board.mDataBinding.rvList, 9, 0);
        board.mDataBinding.tabLayout.getTabAt(5).select(); // sticker, placed in the middle
        TestSupport.tapItem(board.mDataBinding.rvList, 0, 0);
        View frame = board.mDataBinding.bgView;
        int cx = frame.getWidth() / 2, cy = frame.getHeight() / 2;
        // The expected sticker colour is read from pixel (48, 48) of the sticker drawable, not
        // written out in the test.
        int sticker = BitmapFactory.decodeResource(board.getResources(), R.drawable.ic_sticker1).getPixel(48, 48);
        // Drags from the centre 80 px to the left. On a frame 480 wide, cx is 240 and the sticker
        // pixel must then show at x 160, while x 250 must be white, so the sticker left the middle
        // instead of leaving a copy there.
        drag(frame, cx, cx - 80, cy);
        Bitmap shown = ImageUtils.view2Bitmap(frame);
        assertEquals(sticker, shown.getPixel(cx - 80, cy));
        assertEquals(Color.WHITE, shown.getPixel(cx + 10, cy));
        // The stroke runs 70 px below the centre line.
        stroke(frame, cy + 70);

        board.mDataBinding.tabLayout.getTabAt(4).select(); // background
        board.mDataBinding.bgTabLayout.getTabAt(1).select(); // solid
        // Position 2 of the solid background list is expected to be #FF7A7A, the bg colour looked
        // for in the saved file.
        TestSupport.tapItem(board.mDataBinding.rvList, 2, 0);

        TestSupport.tap(board.mDataBinding.ivSave);
        // Saving finishes the activity when it is done, so the test idles until isFinishing holds
        // before it reads the works.
        assertTrue(TestSupport.idleUntil(() -> board.isFinishing()));
        // Exactly one new work file is expected; more would mean the save wrote twice.
        assertEquals(1, TestSupport.works().length);
        Bitmap saved = BitmapFactory.decodeFile(TestSupport.works()[0].getPath());
        assertTrue(TestSupport.hasColor(saved, bg));
        assertTrue(TestSupport.hasColor(saved, stroke));
        assertTrue(TestSupport.hasColor(saved, sticker));
    }

    @Test
    public void undoRedoAndEraserFollowTheStroke() {
        DrawingBoardActivity board = openFromPoster();
        // With no colour chosen the stroke is expected in black.
        stroke(board.mDataBinding.drawingView, 80);
        assertTrue(boardShows(board, Color.BLACK));
        TestSupport.tap(board.mDataBinding.ivUndo);
        assertFalse(boardShows(board, Color.BLACK));
        // After the only stroke is undone, undo shows at 0.3 alpha because it has nothing left to
        // undo, and redo shows at full alpha.
        assertEquals(0.3f, board.mDataBinding.ivUndo.getAlpha(), 0.01f);
        assertEquals(1f, board.mDataBinding.ivRedo.getAlpha(), 0.01f);
        TestSupport.tap(board.mDataBinding.ivRedo);
        assertTrue(boardShows(board, Color.BLACK));
        // Redoing the only undone step leaves redo at 0.3 alpha again.
        assertEquals(0.3f, board.mDataBinding.ivRedo.getAlpha(), 0.01f);

        board.mDataBinding.tabLayout.getTabAt(2).select(); // eraser
        // The eraser runs along the same line at y 80, so it covers the whole black stroke.
        stroke(board.mDataBinding.drawingView, 80);
        assertFalse(boardShows(board, Color.BLACK));
    }
}
