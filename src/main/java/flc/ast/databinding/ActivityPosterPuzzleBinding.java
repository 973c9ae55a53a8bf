/*
 * Holds direct references to the views of a layout that combines a puzzle view, sticker layers, a
 * tab strip and a pager, plus one click-listener variable. Subclasses must apply that listener
 * through setClickListener. The constructor only stores what it is given, so a view field is null
 * if the caller passed null.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.jigsaw.puzzle.PuzzleView;

public abstract class ActivityPosterPuzzleBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final FrameLayout frameContainer;

  public final ImageView ivBack;

  public final ImageView ivSave;

  public final PuzzleView puzzleView;

  public final StickerView stickerView;

  public final TabLayout tabLayout;

  public final TextStickerView textStickerView;

  public final ViewPager2 viewPager;

  /**
   * Only a holder; writing it directly skips the dirty flag and rebind that setClickListener
   * performs.
   */
  public View.OnClickListener mClickListener;

  public ActivityPosterPuzzleBinding(DataBindingComponent bindingComponent, View root,
      RelativeLayout rootLayout, FrameLayout frameContainer, ImageView ivBack, ImageView ivSave,
      PuzzleView puzzleView, StickerView stickerView, TabLayout tabLayout,
      TextStickerView textStickerView, ViewPager2 viewPager) {
    // A local-field count of zero means no observable objects are watched, so field-change
    // callbacks have nothing to report.
    super((Object) bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.puzzleView = puzzleView;
    this.stickerView = stickerView;
    this.tabLayout = tabLayout;
    this.textStickerView = textStickerView;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the listener and schedule a pass so the views pick it up.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
