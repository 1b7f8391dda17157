package app.ui;

import com.dallelia.ahlyringtones.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import h1.c_2;

/**
 * No expressions are bound: b() only clears the flags, and i() ignores every field.
 */
public final class DetailBinding extends DetailBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Ids map to indices 1 to 4 in the order title, action, body, footer, the same order as
        // the constructor parameters.
        sViewsWithIds.put(R.id.googleSignInButton, 1);
        sViewsWithIds.put(R.id.emailSignInLink, 2);
        sViewsWithIds.put(R.id.signUpLink, 3);
        sViewsWithIds.put(R.id.loginFooter, 4);
    }

    public DetailBinding(c_2 bindingComponent, View root, TextView titleText, Button actionButton, TextView bodyText, TextView footerText) {
        super(bindingComponent, root, titleText, actionButton, bodyText, footerText);
    }

    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    /**
     * Flag 1 keeps e() true until the next b().
     */
    @Override
    public final void f() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        k();
    }

    @Override
    public final boolean i(int localFieldId, Object object) {
        boolean result;
        switch (localFieldId) {
            default:
                result = false;
                break;
        }
        return result;
    }

    /** The name under which the mapper reads the table above. */
    public static final SparseIntArray VIEWS_WITH_IDS = sViewsWithIds;
}
