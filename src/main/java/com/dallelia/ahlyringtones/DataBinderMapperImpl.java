/*
 * Turns the root view of an inflated layout into the binding object for that layout. A layout
 * resource id is first translated through the static layoutIds table into a dense local id from 1
 * to 39, and getDataBinder switches on that local id. Most cases check the root's tag against one
 * expected string, gather the tagged views with ViewDataBinding.mapBindings, build the binding,
 * mark it fully dirty, clear the tags they have read, attach the binding to the root and call
 * invalidateAll. A layout id missing from the table gives null, while a missing or mismatched tag
 * raises an exception.
 */
package com.dallelia.ahlyringtones;

import app.ui.AboutUsBinding;
import app.ui.FragmentCommentsBindingImpl;
import app.ui.FragmentFavoriteNewsBindingImpl;
import app.ui.FragmentImagesBindingImpl;
import app.ui.ContentImageBinding;
import app.ui.ContentImageBindingImpl;
import app.ui.VideosItemBindingImpl;
import app.ui.ContentMainBinding;
import ui.ContentMainBindingImpl;
import ui.ContentSettingsBinding;
import ui.ContentSettingsBindingImpl;
import ui.CustomAlertDialogBindingImpl;
import app.ui.FragmentSocialLoginBindingImpl;
import app.ui.FragmentLoginBindingImpl;
import app.ui.FragmentUpdatePasswordBindingImpl;
import app.ui.ActivityLoginBindingImpl;
import app.ui.NativeAdItemBindingImpl;
import app.ui.FragmentSocialMediaLinkingBindingImpl;
import app.ui.FragmentNoConnectionBindingImpl;
import app.ui.ContentAboutUsBinding;
import app.ui.ContentAboutUsBindingImpl;
import app.ui.ImageToolbarBinding;
import app.ui.FormBinding;
import app.ui.FragmentCategoryImagesBindingImpl;
import app.ui.NavBinding;
import app.ui.MusicItemBindingImpl;
import ui.PopupContentBindingImpl;
import app.ui.FragmentNewsDetailsBindingImpl;
import app.ui.FragmentUpdateProfileBindingImpl;
import app.ui.CommentsItemBindingImpl;
import app.ui.FragmentNewsBindingImpl;
import app.ui.FragmentMusicBindingImpl;
import ui.RingtonesItemBindingImpl;
import app.ui.FragmentProfileBindingImpl;
import app.ui.FragmentResetPasswordBindingImpl;
import app.ui.SettingsBinding;
import app.ui.FragmentRingtonesBindingImpl;
import app.ui.FragmentResourceNewsBindingImpl;
import app.ui.SwipeRecyclerListBinding;
import app.ui.ThumbnailBinding;
import app.ui.ThumbnailCardBinding;
import app.ui.NewsItemBindingImpl;
import app.ui.CategoriesItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields. The only shared state is the static layoutIds table, which is filled
 * once during class initialization and is only read by the methods shown here, so separate
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 39 with no gaps and no zero. Zero is reserved because
     * SparseIntArray.get returns 0 for a missing key, and both getDataBinder forms read 0 as "not in this
     * table". A new layout needs the next number, a put in the static block and a case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYABOUTUS = 1;
    /**
     * The current numbering follows the alphabetical order of the layout names in the static
     * block. These constants are private and used only in the put calls and the switch cases, so
     * renumbering is safe as long as each put and its matching case still use the same constant.
     */
    private static final int LAYOUT_ACTIVITYIMAGE = 2;
    private static final int LAYOUT_ACTIVITYLOGIN = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYSETTINGS = 5;
    private static final int LAYOUT_CATEGORIESITEM = 6;
    private static final int LAYOUT_CATEGORYIMAGESITEM = 7;
    private static final int LAYOUT_COMMENTSITEM = 8;
    private static final int LAYOUT_CONTENTABOUTUS = 9;
    private static final int LAYOUT_CONTENTIMAGE = 10;
    private static final int LAYOUT_CONTENTMAIN = 11;
    private static final int LAYOUT_CONTENTSETTINGS = 12;
    private static final int LAYOUT_CUSTOMALERTDIALOG = 13;
    private static final int LAYOUT_FRAGMENTCATEGORYIMAGES = 14;
    private static final int LAYOUT_FRAGMENTCOMMENTS = 15;
    private static final int LAYOUT_FRAGMENTEMAILREGISTER = 16;
    private static final int LAYOUT_FRAGMENTFAVORITENEWS = 17;
    private static final int LAYOUT_FRAGMENTIMAGES = 18;
    private static final int LAYOUT_FRAGMENTLOGIN = 19;
    private static final int LAYOUT_FRAGMENTMUSIC = 20;
    private static final int LAYOUT_FRAGMENTNEWS = 21;
    private static final int LAYOUT_FRAGMENTNEWSDETAILS = 22;
    private static final int LAYOUT_FRAGMENTNOCONNECTION = 23;
    private static final int LAYOUT_FRAGMENTPROFILE = 24;
    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 25;
    private static final int LAYOUT_FRAGMENTRESOURCENEWS = 26;
    private static final int LAYOUT_FRAGMENTRINGTONES = 27;
    private static final int LAYOUT_FRAGMENTSOCIALLOGIN = 28;
    private static final int LAYOUT_FRAGMENTSOCIALMEDIALINKING = 29;
    private static final int LAYOUT_FRAGMENTUPDATEPASSWORD = 30;
    private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 31;
    private static final int LAYOUT_FRAGMENTVIDEOS = 32;
    private static final int LAYOUT_IMAGESITEM = 33;
    private static final int LAYOUT_MUSICITEM = 34;
    private static final int LAYOUT_NATIVEADITEM = 35;
    private static final int LAYOUT_NEWSITEM = 36;
    private static final int LAYOUT_POPUPCONTENT = 37;
    private static final int LAYOUT_RINGTONESITEM = 38;
    private static final int LAYOUT_VIDEOSITEM = 39;

    /**
     * Keys are R.layout resource ids and values are the local ids above. The initial capacity of
     * 39 equals the number of puts, so the table does not need to grow while the static block
     * runs. SparseIntArray keeps keys sorted and finds them by binary search.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(39);

    static {
        // Runs once when the class is initialized, before either getDataBinder form can read the
        // table. SparseIntArray.put replaces the value for a key that is already present, so two
        // puts with the same resource id would leave only the later local id.
        layoutIds.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        layoutIds.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        layoutIds.put(R.layout.categories_item, LAYOUT_CATEGORIESITEM);
        layoutIds.put(R.layout.category_images_item, LAYOUT_CATEGORYIMAGESITEM);
        layoutIds.put(R.layout.comments_item, LAYOUT_COMMENTSITEM);
        layoutIds.put(R.layout.content_about_us, LAYOUT_CONTENTABOUTUS);
        layoutIds.put(R.layout.content_image, LAYOUT_CONTENTIMAGE);
        layoutIds.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        layoutIds.put(R.layout.content_settings, LAYOUT_CONTENTSETTINGS);
        layoutIds.put(R.layout.custom_alert_dialog, LAYOUT_CUSTOMALERTDIALOG);
        layoutIds.put(R.layout.fragment_category_images, LAYOUT_FRAGMENTCATEGORYIMAGES);
        layoutIds.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
        layoutIds.put(R.layout.fragment_email_register, LAYOUT_FRAGMENTEMAILREGISTER);
        layoutIds.put(R.layout.fragment_favorite_news, LAYOUT_FRAGMENTFAVORITENEWS);
        layoutIds.put(R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
        layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIds.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
        layoutIds.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        layoutIds.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
        layoutIds.put(R.layout.fragment_no_connection, LAYOUT_FRAGMENTNOCONNECTION);
        layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        layoutIds.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
        layoutIds.put(R.layout.fragment_resource_news, LAYOUT_FRAGMENTRESOURCENEWS);
        layoutIds.put(R.layout.fragment_ringtones, LAYOUT_FRAGMENTRINGTONES);
        layoutIds.put(R.layout.fragment_social_login, LAYOUT_FRAGMENTSOCIALLOGIN);
        layoutIds.put(R.layout.fragment_social_media_linking, LAYOUT_FRAGMENTSOCIALMEDIALINKING);
        layoutIds.put(R.layout.fragment_update_password, LAYOUT_FRAGMENTUPDATEPASSWORD);
        layoutIds.put(R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
        layoutIds.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
        layoutIds.put(R.layout.images_item, LAYOUT_IMAGESITEM);
        layoutIds.put(R.layout.music_item, LAYOUT_MUSICITEM);
        layoutIds.put(R.layout.native_ad_item, LAYOUT_NATIVEADITEM);
        layoutIds.put(R.layout.news_item, LAYOUT_NEWSITEM);
        layoutIds.put(R.layout.popup_content, LAYOUT_POPUPCONTENT);
        layoutIds.put(R.layout.ringtones_item, LAYOUT_RINGTONESITEM);
        layoutIds.put(R.layout.videos_item, LAYOUT_VIDEOSITEM);
    }

    /**
     * Builds a new one-element list on each call. This mapper's only declared dependency is the
     * androidx base adapters mapper, so layouts that this class does not list are not resolved by
     * any other mapper named here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because the dependency has the same simple name as
        // this class. Without the package, Java would resolve the name to this class and the
        // result would list this mapper as its own dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for a layout id that is not in layoutIds. For a listed layout it returns a
     * fully set up binding or throws, because every case ends in either a return or a throw, so no
     * case falls through into the next. The view passed in must be the layout's root, since its
     * tag is the one that gets checked.
     */
    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // Example: for a view inflated from R.layout.fragment_news the table gives 21, and the
        // switch picks LAYOUT_FRAGMENTNEWS. For a resource id that was never put, get gives 0, the
        // test below fails, and control goes straight to the final return null without reading the
        // view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be in this table. getTag returns
            // the plain tag, which is separate from the keyed tag that some item branches later
            // set under R.id.dataBinding.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 39 has a case. Each case has the same outer shape: an exact
            // match on the string "layout/<layout name>_0", and otherwise an
            // IllegalArgumentException that quotes the tag actually received.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYABOUTUS: {
                    // Calling equals on the string literal means a tag that is not a String simply
                    // fails the match instead of throwing a cast error. The tag cannot be null
                    // here because the earlier check has already thrown for that case.
                    if ("layout/activity_about_us_0".equals(tag)) {
                        // The second argument is the size of the returned array, and it must be
                        // greater than the highest slot read below. Here slot 0 is the root
                        // CoordinatorLayout, slot 1 the included content binding and slot 2 the
                        // Toolbar. Lowering the count to 2 would make bindings[2] throw
                        // ArrayIndexOutOfBoundsException.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, AboutUsBinding.sIncludes, AboutUsBinding.sViewsWithIds);
                        // Each cast must match the real view type that mapBindings stored in that
                        // slot. Putting a different widget in the layout at that slot would make
                        // this line throw ClassCastException.
                        AboutUsBinding binding = new AboutUsBinding(null, view, (ContentAboutUsBinding) bindings[1],
                                (Toolbar) bindings[2]);
                        // -1L has all 64 bits set in two's complement, so every dirty flag the
                        // binding tracks starts set. The same assignment comes right after
                        // construction in each case that builds its binding from mapBindings.
                        binding.dirtyFlags = -1L;
                        // the included layout's binding points back to its parent
                        ViewDataBinding content = binding.content;
                        // The null check keeps an absent include from throwing here. When it is
                        // present, the link is set before setRootTag and invalidateAll run.
                        if (content != null) {
                            content.mContainingBinding = binding;
                        }
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        // setRootTag(view) comes before invalidateAll() in every branch that calls setRootTag. The four
                        // list-item branches that store the binding under a keyed tag skip setRootTag
                        // altogether.
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when the layout id matched activity_about_us but the root's tag
                    // string differs from the one expected, for example a tag ending in a suffix
                    // other than _0. The message includes the received tag so the mismatch shows
                    // up in the stack trace.
                    throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYIMAGE: {
                    if ("layout/activity_image_0".equals(tag)) {
                        // Size 5 with slots 1, 3 and 4 read: slot 0 is the root CoordinatorLayout
                        // and slot 2 is not passed to the constructor. The size still has to be 5
                        // because bindings[4] is read.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, ImageToolbarBinding.sIncludes,
                                ImageToolbarBinding.sViewsWithIds);
                        ImageToolbarBinding binding = new ImageToolbarBinding(null, view,
                                (ContentImageBinding) bindings[1], (ImageView) bindings[3], (Toolbar) bindings[4]);
                        binding.dirtyFlags = -1L;
                        ViewDataBinding content = binding.content;
                        if (content != null) {
                            content.mContainingBinding = binding;
                        }
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        // This layout passes null for includes, so it has no included binding. For
                        // that reason there is no content field to link back to a parent. Slot 1
                        // of the size 4 array is not passed to the constructor. Only slots 2 and 3
                        // are passed, and the root is slot 0.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, ActivityLoginBindingImpl.sViewsWithIds);
                        ActivityLoginBindingImpl binding = new ActivityLoginBindingImpl(null, view, (TextView) bindings[2],
                                (FrameLayout) bindings[3]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, NavBinding.sIncludes, NavBinding.sViewsWithIds);
                        // The argument order follows the constructor's parameter list, not the
                        // slot numbers: slot 3 (BottomNavigationView) comes before slot 2
                        // (Toolbar). Swapping them to match slot order would put each view in the
                        // wrong parameter, and each cast would then fail.
                        NavBinding binding = new NavBinding(null, view, (ContentMainBinding) bindings[1],
                                (BottomNavigationView) bindings[3], (Toolbar) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ViewDataBinding content = binding.content;
                        if (content != null) {
                            content.mContainingBinding = binding;
                        }
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, SettingsBinding.sIncludes, SettingsBinding.sViewsWithIds);
                        SettingsBinding binding = new SettingsBinding(null, view,
                                (ContentSettingsBinding) bindings[1], (Toolbar) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ViewDataBinding content = binding.content;
                        if (content != null) {
                            content.mContainingBinding = binding;
                        }
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORIESITEM: {
                    if ("layout/categories_item_0".equals(tag)) {
                        // All of slots 1 to 3 are passed, but in reverse order (3, 2, 1), again to
                        // match the constructor's parameters.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, CategoriesItemBindingImpl.sViewsWithIds);
                        CategoriesItemBindingImpl binding = new CategoriesItemBindingImpl(null, view,
                                (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        // mapBindings finds views by their tags, so tags are cleared only after it
                        // has returned. Here both the root at slot 0 and the binding's boundView
                        // lose their tags before setRootTag runs.
                        binding.boundView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for categories_item is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYIMAGESITEM: {
                    if ("layout/category_images_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ThumbnailBinding.sViewsWithIds);
                        ThumbnailBinding binding = new ThumbnailBinding(null, view, (ImageView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for category_images_item is invalid. Received: " + tag);
                }
                case LAYOUT_COMMENTSITEM: {
                    if ("layout/comments_item_0".equals(tag)) {
                        // The one-argument constructor is handed only the view. This case does no
                        // mapBindings call, no dirty flag setup, no tag clearing, no setRootTag
                        // and no invalidateAll of its own. The same holds for the other cases that
                        // call a constructor taking just the view.
                        return new CommentsItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for comments_item is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTABOUTUS: {
                    if ("layout/content_about_us_0".equals(tag)) {
                        // Size 10, and slots 1, 4, 6, 7, 8 and 9 go to the constructor. Slots 2, 3
                        // and 5 are not passed, and slot 0 is the root NestedScrollView whose tag
                        // is cleared below.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, ContentAboutUsBindingImpl.sViewsWithIds);
                        ContentAboutUsBindingImpl binding = new ContentAboutUsBindingImpl(null, view, (ImageView) bindings[6],
                                (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[7],
                                (TextView) bindings[1], (ImageView) bindings[9]);
                        binding.dirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.boundView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for content_about_us is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTIMAGE: {
                    if ("layout/content_image_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ContentImageBindingImpl.sViewsWithIds);
                        ContentImageBindingImpl binding = new ContentImageBindingImpl(null, view, (ImageButton) bindings[4],
                                (ImageButton) bindings[3], (TextView) bindings[1], (ImageButton) bindings[2]);
                        binding.dirtyFlags = -1L;
                        binding.boundView.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for content_image is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTMAIN: {
                    if ("layout/content_main_0".equals(tag)) {
                        // The classes used in this case, custom_alert_dialog, popup_content and
                        // ringtones_item expose the id table as VIEWS_WITH_IDS, while the rest use
                        // sViewsWithIds. When copying a case for a new layout, use the field name
                        // that the target class actually declares.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ContentMainBindingImpl.VIEWS_WITH_IDS);
                        ContentMainBindingImpl binding = new ContentMainBindingImpl(null, view, (FrameLayout) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                }
                case LAYOUT_CONTENTSETTINGS: {
                    if ("layout/content_settings_0".equals(tag)) {
                        // Same view-only construction as the comments_item case, with no setup
                        // steps taken here.
                        return new ContentSettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for content_settings is invalid. Received: " + tag);
                }
                case LAYOUT_CUSTOMALERTDIALOG: {
                    if ("layout/custom_alert_dialog_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, CustomAlertDialogBindingImpl.VIEWS_WITH_IDS);
                        CustomAlertDialogBindingImpl binding = new CustomAlertDialogBindingImpl(null, view,
                                (TextView) bindings[2], (Button) bindings[4], (Button) bindings[3],
                                (TextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for custom_alert_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCATEGORYIMAGES: {
                    if ("layout/fragment_category_images_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentCategoryImagesBindingImpl.sViewsWithIds);
                        // Unlike most cases, this constructor takes the view first, with no
                        // leading null, and takes a trailing null after the RecyclerView (slot 2)
                        // and SwipeRefreshLayout (slot 1). The same parameter order appears in the
                        // other RelativeLayout list cases below.
                        FragmentCategoryImagesBindingImpl binding = new FragmentCategoryImagesBindingImpl(view, (RecyclerView) bindings[2],
                                (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_category_images is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOMMENTS: {
                    if ("layout/fragment_comments_0".equals(tag)) {
                        return new FragmentCommentsBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTEMAILREGISTER: {
                    if ("layout/fragment_email_register_0".equals(tag)) {
                        // The fragment_email_register layout is bound by FormBinding, so the class
                        // name does not follow the layout name. All slots 1 to 7 of the size 8
                        // array go to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FormBinding.sViewsWithIds);
                        FormBinding binding = new FormBinding(null, view, (EditText) bindings[2],
                                (EditText) bindings[1], (TextView) bindings[5], (TextView) bindings[6],
                                (EditText) bindings[3], (Button) bindings[4], (TextView) bindings[7]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_email_register is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFAVORITENEWS: {
                    if ("layout/fragment_favorite_news_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentFavoriteNewsBindingImpl.sViewsWithIds);
                        // This case shares its shape with the fragment_category_images,
                        // fragment_images, fragment_music, fragment_news, fragment_resource_news,
                        // fragment_ringtones and fragment_videos cases. Each uses a size 3 array
                        // with a RelativeLayout root at slot 0, a SwipeRefreshLayout at slot 1 and
                        // a RecyclerView at slot 2.
                        FragmentFavoriteNewsBindingImpl binding = new FragmentFavoriteNewsBindingImpl(view, (RecyclerView) bindings[2],
                                (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorite_news is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTIMAGES: {
                    if ("layout/fragment_images_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentImagesBindingImpl.sViewsWithIds);
                        FragmentImagesBindingImpl binding = new FragmentImagesBindingImpl(view, (RecyclerView) bindings[2],
                                (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTLOGIN: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FragmentLoginBindingImpl.sViewsWithIds);
                        FragmentLoginBindingImpl binding = new FragmentLoginBindingImpl(null, view, (TextView) bindings[6],
                                (TextView) bindings[5], (EditText) bindings[1], (Button) bindings[3],
                                (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[7]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMUSIC: {
                    if ("layout/fragment_music_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentMusicBindingImpl.sViewsWithIds);
                        FragmentMusicBindingImpl binding = new FragmentMusicBindingImpl(view,
                                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNEWS: {
                    if ("layout/fragment_news_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentNewsBindingImpl.sViewsWithIds);
                        FragmentNewsBindingImpl binding = new FragmentNewsBindingImpl(view,
                                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNEWSDETAILS: {
                    if ("layout/fragment_news_details_0".equals(tag)) {
                        // The largest array among the single-root cases that take many slots apart
                        // from music_item: size 13, with slots 1 to 12 passed except slot 4. The
                        // SwipeRefreshLayout at slot 1 is the constructor's last argument.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 13, null, FragmentNewsDetailsBindingImpl.sViewsWithIds);
                        FragmentNewsDetailsBindingImpl binding = new FragmentNewsDetailsBindingImpl(null, view, (ImageButton) bindings[9],
                                (EditText) bindings[11], (ImageButton) bindings[12], (ImageView) bindings[2],
                                (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[5],
                                (Button) bindings[10], (TextView) bindings[3], (ImageButton) bindings[8],
                                (SwipeRefreshLayout) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTNOCONNECTION: {
                    if ("layout/fragment_no_connection_0".equals(tag)) {
                        return new FragmentNoConnectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_no_connection is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        // Same view-only construction as the comments_item case.
                        return new FragmentProfileBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESETPASSWORD: {
                    if ("layout/fragment_reset_password_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentResetPasswordBindingImpl.sViewsWithIds);
                        // Size 5, with slots 1 to 4 passed in slot order and the root LinearLayout
                        // at slot 0.
                        FragmentResetPasswordBindingImpl binding = new FragmentResetPasswordBindingImpl(null, view, (ImageButton) bindings[1],
                                (TextView) bindings[2], (EditText) bindings[3], (Button) bindings[4]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRESOURCENEWS: {
                    if ("layout/fragment_resource_news_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentResourceNewsBindingImpl.sViewsWithIds);
                        FragmentResourceNewsBindingImpl binding = new FragmentResourceNewsBindingImpl(view, (RecyclerView) bindings[2],
                                (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_resource_news is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRINGTONES: {
                    if ("layout/fragment_ringtones_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, FragmentRingtonesBindingImpl.sViewsWithIds);
                        FragmentRingtonesBindingImpl binding = new FragmentRingtonesBindingImpl(view, (RecyclerView) bindings[2],
                                (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_ringtones is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSOCIALLOGIN: {
                    if ("layout/fragment_social_login_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, FragmentSocialLoginBindingImpl.sViewsWithIds);
                        FragmentSocialLoginBindingImpl binding = new FragmentSocialLoginBindingImpl(null, view, (TextView) bindings[2],
                                (Button) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_social_login is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSOCIALMEDIALINKING: {
                    if ("layout/fragment_social_media_linking_0".equals(tag)) {
                        return new FragmentSocialMediaLinkingBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_social_media_linking is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUPDATEPASSWORD: {
                    if ("layout/fragment_update_password_0".equals(tag)) {
                        return new FragmentUpdatePasswordBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUPDATEPROFILE: {
                    if ("layout/fragment_update_profile_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FragmentUpdateProfileBindingImpl.sViewsWithIds);
                        // Slot 1 holds a CircularImageView from the shapeimageview library, so the
                        // view at that slot in the layout must be of that type for the cast to
                        // succeed.
                        FragmentUpdateProfileBindingImpl binding = new FragmentUpdateProfileBindingImpl(null, view, (EditText) bindings[2],
                                (EditText) bindings[4], (EditText) bindings[3], (CircularImageView) bindings[1],
                                (Button) bindings[5]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIDEOS: {
                    if ("layout/fragment_videos_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, SwipeRecyclerListBinding.sViewsWithIds);
                        // The fragment_videos layout is bound by SwipeRecyclerListBinding, so
                        // searching for a class named after the layout will not find this case.
                        // Search by the tag string instead.
                        SwipeRecyclerListBinding binding = new SwipeRecyclerListBinding(view,
                                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], null);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                }
                case LAYOUT_IMAGESITEM: {
                    if ("layout/images_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ThumbnailCardBinding.sViewsWithIds);
                        // Has the same shape as the category_images_item case: size 2 with a
                        // CardView root and one ImageView. It still builds a different class,
                        // ThumbnailCardBinding rather than ThumbnailBinding.
                        ThumbnailCardBinding binding = new ThumbnailCardBinding(null, view, (ImageView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for images_item is invalid. Received: " + tag);
                }
                case LAYOUT_MUSICITEM: {
                    if ("layout/music_item_0".equals(tag)) {
                        // Size 14, with slots 1, 2, 3 and 8 to 13 passed; slots 4 to 7 are not
                        // passed. Although this is a list item with a CardView root, this case
                        // clears the root's tag and calls setRootTag, unlike the four item cases
                        // that store the binding under a keyed tag.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 14, null, MusicItemBindingImpl.sViewsWithIds);
                        MusicItemBindingImpl binding = new MusicItemBindingImpl(null, view, (TextView) bindings[2],
                                (TextView) bindings[12], (ImageButton) bindings[13], (TextView) bindings[3],
                                (SeekBar) bindings[10], (ImageButton) bindings[8], (RelativeLayout) bindings[9],
                                (TextView) bindings[11], (TextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        // These three views are clearing their mapBindings tags, along with the
                        // root at slot 0. All of this happens after mapBindings has read the tags.
                        binding.firstBoundView.setTag(null);
                        binding.secondBoundView.setTag(null);
                        ((CardView) bindings[0]).setTag(null);
                        binding.thirdBoundView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for music_item is invalid. Received: " + tag);
                }
                case LAYOUT_NATIVEADITEM: {
                    if ("layout/native_ad_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, NativeAdItemBindingImpl.sViewsWithIds);
                        // Here the CardView at slot 0 is passed into the constructor as a field
                        // instead of being cast only to clear its tag. Only boundView has its tag
                        // cleared before the binding is stored on the root.
                        NativeAdItemBindingImpl binding = new NativeAdItemBindingImpl(null, view, (FrameLayout) bindings[2],
                                (CardView) bindings[0]);
                        binding.dirtyFlags = -1L;
                        binding.boundView.setTag(null);
                        // the root view carries its binding under this id
                        view.setTag(R.id.dataBinding, binding);
                        // invalidateAll() still runs here, but setRootTag(view) is not called; the keyed tag set above
                        // is what ties the binding to the root.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for native_ad_item is invalid. Received: " + tag);
                }
                case LAYOUT_NEWSITEM: {
                    if ("layout/news_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, NewsItemBindingImpl.sViewsWithIds);
                        // Size 9, and all slots 0 to 8 are passed, with the CardView root at slot
                        // 0 given to the constructor as a field.
                        NewsItemBindingImpl binding = new NewsItemBindingImpl(null, view, (ImageButton) bindings[7],
                                (CardView) bindings[0], (ImageButton) bindings[8], (ImageView) bindings[4],
                                (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                                (TextView) bindings[1], (ImageButton) bindings[6]);
                        binding.dirtyFlags = -1L;
                        binding.firstBoundView.setTag(null);
                        binding.secondBoundView.setTag(null);
                        binding.thirdBoundView.setTag(null);
                        binding.fourthBoundView.setTag(null);
                        // This key is the same as in the native ad item branch. The four
                        // item layouts that store their binding on the root all use this one key,
                        // so a lookup by it finds the binding in any of them.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
                }
                case LAYOUT_POPUPCONTENT: {
                    if ("layout/popup_content_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, PopupContentBindingImpl.VIEWS_WITH_IDS);
                        PopupContentBindingImpl binding = new PopupContentBindingImpl(null, view, (ImageView) bindings[1],
                                (TextView) bindings[2]);
                        binding.dirtyFlags = -1L;
                        ((LinearLayout) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for popup_content is invalid. Received: " + tag);
                }
                case LAYOUT_RINGTONESITEM: {
                    if ("layout/ringtones_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 10, null, RingtonesItemBindingImpl.VIEWS_WITH_IDS);
                        // Size 10: slots 0 to 3, 8 and 9 are passed and slots 4 to 7 are not. The
                        // four bound views clear their tags before the binding is stored under the
                        // keyed tag.
                        RingtonesItemBindingImpl binding = new RingtonesItemBindingImpl(null, view, (TextView) bindings[2],
                                (ImageButton) bindings[8], (CardView) bindings[0], (ImageButton) bindings[9],
                                (TextView) bindings[3], (TextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        binding.firstBoundView.setTag(null);
                        binding.secondBoundView.setTag(null);
                        binding.thirdBoundView.setTag(null);
                        binding.fourthBoundView.setTag(null);
                        // Like the news_item and native_ad_item cases, the binding is stored under
                        // R.id.dataBinding, and setRootTag is not called.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for ringtones_item is invalid. Received: " + tag);
                }
                case LAYOUT_VIDEOSITEM: {
                    if ("layout/videos_item_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(view, 7, null, VideosItemBindingImpl.sViewsWithIds);
                        // Size 7, and all slots 0 to 6 are passed. This is the last of the four
                        // item cases that store the binding under R.id.dataBinding rather than
                        // calling setRootTag.
                        VideosItemBindingImpl binding = new VideosItemBindingImpl(null, view, (CardView) bindings[0],
                                (ImageView) bindings[4], (ImageView) bindings[3], (ImageButton) bindings[6],
                                (TextView) bindings[2], (ImageButton) bindings[5], (TextView) bindings[1]);
                        binding.dirtyFlags = -1L;
                        binding.firstBoundView.setTag(null);
                        binding.secondBoundView.setTag(null);
                        binding.thirdBoundView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for videos_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for the id, because every local id in the table
        // has a case and each case returns or throws.
        return null;
    }

    /**
     * Array form, for a layout whose binding spans several root views. It reads layoutIds the same
     * way as the single-view form, and only the first view's tag is checked.
     */
    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // Returning early on an empty array keeps views[0] from being read, which would otherwise
        // throw ArrayIndexOutOfBoundsException before the table lookup.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected, and only when the layout id is in the table. An untagged
            // first view throws the same RuntimeException as in the single-view form.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
