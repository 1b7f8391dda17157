package app.ui.styles;

/**
 * Each array is sorted ascending. Inserting a value shifts the position of every later attribute.
 */
public abstract class StyleableAttrIds {
    public static final int[] colorStateListItemAttrs = new int[]{
            16843173, 16843551, 16844359,
            2130968626,
            2130969204
    };
    public static final int[] fontFamilyAttrs = new int[]{
            2130969098, 2130969099,
            2130969100, 2130969101,
            2130969102, 2130969103,
            2130969104, 2130969105
    };
    public static final int[] fontFamilyFontAttrs = new int[]{
            16844082, 16844083, 16844095,
            16844143, 16844144, 2130969096,
            2130969106, 2130969107, 2130969108, 2130969842
    };
    public static final int[] gradientColorAttrs = new int[]{
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050,
            16844051
    };
    /**
     * The first id here also appears in colorStateListItemAttrs; the arrays are independent.
     */
    public static final int[] gradientColorItemAttrs = {16843173, 16844052};
}
