package app.ui;

import com.dallelia.ahlyringtones.R;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;
import model.ImageItem;

public final class ImageToolbarBinding extends ImageToolbarBaseBinding {

    /**
     * 5 is one more than the highest index used below (the toolbar at 4).
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"content_image"}, new int[]{1}, new int[]{R.layout.content_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.fullImage, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ImageToolbarBinding(DataBindingComponent dataBindingComponent, View view, ContentImageBinding content, ImageView imageView, Toolbar toolbar) {
        super(dataBindingComponent, view, content, imageView, toolbar);
    }

    /**
     * Mask 17 (bits 1 and 16) sends mImage to the included content, and mask 20 (bits 4 and 16) sends
     * mTypeface. For example, flags 5 pass both masks, while 1 alone passes only the first.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        Typeface typeface;
        ImageItem image;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        image = mImage;
        typeface = mTypeface;
        long typefaceDirty = dirtyFlags & 20;
        if ((dirtyFlags & 17) != 0)
            content.setModel(image);
        if (typefaceDirty != 0)
            content.setTypeface(typeface);
        executeBindingsOn(content);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (content.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * 16 lies in both masks, so the next pass sends both the image and the typeface.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // Local field 0 is the observed image.
            case 0:
                // A change to field 0 raises bit 1, which the next pass turns into setModel.
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Raises bit 1 without changing mImage, so the next pass sends mImage to the included content again.
     */
    @Override
    public final void updateImage() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * The typeface is stored before bit 4 is raised, so the pass that sees the bit reads it.
     */
    @Override
    public final void updateTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * The image is observed as local field 0 and stored before bit 1 is raised, so the pass that sees the bit sends it
     * to the included content.
     */
    @Override
    public final void setImage(ImageItem image) {
        updateRegistration(0, image);
        mImage = image;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
}
