/*
 * Maps layouts to their bindings by hand. getLayoutId turns a root view's tag into a layout id
 * through reflection on R.layout. getDataBinder then finds each child view by id and passes the
 * views, in order, to that layout's binding constructor. Views are passed by position, so each
 * case's findViewById order must match its constructor's parameter order. A swapped pair of views
 * of the same type would still compile but bind the wrong views.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityBeautyBindingImpl;
import flc.ast.databinding.ActivityDraftsBindingImpl;
import flc.ast.databinding.ActivityDrawingBoardBindingImpl;
import flc.ast.databinding.ActivityJigsawPuzzleBindingImpl;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.databinding.ActivityPicEditBindingImpl;
import flc.ast.databinding.ActivityPosterPuzzleBindingImpl;
import flc.ast.databinding.ActivitySelectPicBinding;
import flc.ast.databinding.ActivitySpecialEffectsBindingImpl;
import flc.ast.databinding.FragmentFrameBindingImpl;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.databinding.FragmentPosterBindingImpl;
import flc.ast.databinding.FragmentPuzzleBindingImpl;
import flc.ast.databinding.FragmentResourcesBindingImpl;
import flc.ast.databinding.ItemGradientColorBindingImpl;
import flc.ast.databinding.ItemTemplateBindingImpl;


/**
 * What the data-binding compiler would generate: builds each layout's binding from its inflated
 * root, finding every view by its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        // A layout with no case here falls through to null, so a new binding layout needs its own
        // case listing every bound id.
        switch (layoutId) {
            case R.layout.activity_main:
                // findViewById returns null for an id absent from this root, and the binding
                // receives that null as is.
                return new ActivityMainBinding(c, v, v.findViewById(R.id.container), v.findViewById(R.id.tabLayout));
            case R.layout.fragment_home:
                return new FragmentHomeBinding(c, v, v.findViewById(R.id.layoutTitle), v.findViewById(R.id.ivEdit),
                        v.findViewById(R.id.ivBeauty), v.findViewById(R.id.ivJigsaw), v.findViewById(R.id.ivEffects),
                        v.findViewById(R.id.recyclerView), v.findViewById(R.id.emptyView));
            case R.layout.activity_select_pic:
                return new ActivitySelectPicBinding(c, v, v.findViewById(R.id.ivBack), v.findViewById(R.id.tvConfirm),
                        v.findViewById(R.id.recyclerView));
            case R.layout.activity_pic_edit:
                // This is the longest argument list. Adding or moving a view in the layout's
                // binding means adding or moving its lookup at the same position here.
                return new ActivityPicEditBindingImpl(c, v, v.findViewById(R.id.cropView), v.findViewById(R.id.drawingView),
                        v.findViewById(R.id.etText), v.findViewById(R.id.layoutTitle), v.findViewById(R.id.ivImage),
                        v.findViewById(R.id.ivBack), v.findViewById(R.id.ivSave), v.findViewById(R.id.ivCut),
                        v.findViewById(R.id.container), v.findViewById(R.id.ivUndo), v.findViewById(R.id.ivRedo),
                        v.findViewById(R.id.ivRestore), v.findViewById(R.id.ivEraser), v.findViewById(R.id.adjustLayout),
                        v.findViewById(R.id.graffitiLayout), v.findViewById(R.id.recyclerView),
                        v.findViewById(R.id.pic_brightness_seek_bar), v.findViewById(R.id.pic_contrast_seek_bar),
                        v.findViewById(R.id.sbSize), v.findViewById(R.id.pic_saturation_seek_bar),
                        v.findViewById(R.id.stickerView), v.findViewById(R.id.tabLayout),
                        v.findViewById(R.id.ivMyComposeBack), v.findViewById(R.id.ivSaturation),
                        v.findViewById(R.id.ivTemperature), v.findViewById(R.id.textStickerView));
            case R.layout.activity_beauty:
                return new ActivityBeautyBindingImpl(c, v, v.findViewById(R.id.layoutTitle), v.findViewById(R.id.ivShow),
                        v.findViewById(R.id.ivBack), v.findViewById(R.id.ivSave), v.findViewById(R.id.seekBar),
                        v.findViewById(R.id.tabLayout));
            case R.layout.activity_drafts:
                return new ActivityDraftsBindingImpl(c, v, v.findViewById(R.id.layoutTitle), v.findViewById(R.id.ivBack),
                        v.findViewById(R.id.recyclerView));
            case R.layout.activity_drawing_board:
                return new ActivityDrawingBoardBindingImpl(c, v, v.findViewById(R.id.drawingView), v.findViewById(R.id.etText),
                        v.findViewById(R.id.container), v.findViewById(R.id.frameContainer),
                        v.findViewById(R.id.ivTiananmen), v.findViewById(R.id.ivGraffitiRe),
                        v.findViewById(R.id.ivGraffitiAr), v.findViewById(R.id.ivSave), v.findViewById(R.id.ivCanvas),
                        v.findViewById(R.id.sizeLayout), v.findViewById(R.id.recyclerView), v.findViewById(R.id.sbSize),
                        v.findViewById(R.id.stickerView), v.findViewById(R.id.tabLayout), v.findViewById(R.id.bgTabLayout),
                        v.findViewById(R.id.textStickerView));
            case R.layout.activity_jigsaw_puzzle:
                return new ActivityJigsawPuzzleBindingImpl(c, v, v.findViewById(R.id.pintuContent),
                        v.findViewById(R.id.ivStartToolbarBack), v.findViewById(R.id.container), v.findViewById(R.id.ivSave),
                        v.findViewById(R.id.pintuPanel), v.findViewById(R.id.puzzleView), v.findViewById(R.id.recyclerView),
                        v.findViewById(R.id.scaleImageView), v.findViewById(R.id.tabLayout),
                        v.findViewById(R.id.tvHorizontalPintu), v.findViewById(R.id.tvVerticalPintu));
            case R.layout.activity_poster_puzzle:
                return new ActivityPosterPuzzleBindingImpl(c, v, v.findViewById(R.id.layoutTitle),
                        v.findViewById(R.id.frameContainer), v.findViewById(R.id.ivBack), v.findViewById(R.id.svSave),
                        v.findViewById(R.id.puzzleView), v.findViewById(R.id.stickerView), v.findViewById(R.id.tabLayout),
                        v.findViewById(R.id.textStickerView), v.findViewById(R.id.viewPager));
            case R.layout.activity_special_effects:
                return new ActivitySpecialEffectsBindingImpl(c, v, v.findViewById(R.id.layoutTitle),
                        v.findViewById(R.id.gpuImageView), v.findViewById(R.id.ivImage), v.findViewById(R.id.ivBack),
                        v.findViewById(R.id.ivSave), v.findViewById(R.id.recyclerView));
            case R.layout.fragment_frame:
                return new FragmentFrameBindingImpl(c, v, v.findViewById(R.id.etText), v.findViewById(R.id.recyclerView));
            case R.layout.fragment_puzzle:
                return new FragmentPuzzleBindingImpl(c, v, v.findViewById(R.id.recyclerView));
            case R.layout.fragment_poster:
                // The poster and resources fragment layouts both supply event1Container and
                // event5Container at the front of their argument lists.
                return new FragmentPosterBindingImpl(c, v, v.findViewById(R.id.event1Container),
                        v.findViewById(R.id.event5Container), v.findViewById(R.id.drawingBoardEntry),
                        v.findViewById(R.id.posterPuzzleEntry), v.findViewById(R.id.draftsEntry),
                        v.findViewById(R.id.recyclerView), v.findViewById(R.id.rvTemplate), v.findViewById(R.id.emptyView));
            case R.layout.fragment_resources:
                return new FragmentResourcesBindingImpl(c, v, v.findViewById(R.id.event1Container),
                        v.findViewById(R.id.event5Container), v.findViewById(R.id.rvSticker), v.findViewById(R.id.rvFilter),
                        v.findViewById(R.id.rvGradientColor));
            case R.layout.item_gradient_color:
                return new ItemGradientColorBindingImpl(c, v, v.findViewById(R.id.tvTitle));
            case R.layout.item_template:
                return new ItemTemplateBindingImpl(c, v, v.findViewById(R.id.ivImage));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // A layout inflated into several root views gets no binding from this overload.
        return null;
    }

    /**
     * A binding layout's root carries the tag "layout/<name>_0".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag, or one not starting with "layout/", gives 0, which stands for no binding
        // layout.
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // Cuts off the seven-character "layout/" prefix, and the last underscore with
            // everything after it, then reads the static int of the R.layout field with that name.
            // For example, "layout/fragment_home_0" becomes "fragment_home" and so
            // R.layout.fragment_home. Underscores inside the name survive because only the last
            // one is cut.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A tag that names no R.layout field, or a field that cannot be read, ends here as 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR ids are mapped, so every id converts to null.
        return null;
    }
}
