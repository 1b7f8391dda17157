/*
 * Holds two fixed int arrays of attribute ids: two entries in primaryAttrIds and seven in
 * themeAttrIds, with android.R.attr.layout_gravity first.
 */
package app.theme;

public abstract class ThemeAttrIds {
    public static final int[] primaryAttrIds = {2130969203, 2130969644};
    public static final int[] themeAttrIds = {
            android.R.attr.layout_gravity,
            2130969216,
            2130969217,
            2130969218,
            2130969267,
            2130969277,
            2130969278,
    };
}
