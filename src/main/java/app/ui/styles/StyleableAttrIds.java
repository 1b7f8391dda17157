/*
 * Holds five fixed int arrays of attribute ids. Some mix android.R.attr constants with numeric
 * literals, and others use only literals or only platform constants.
 */
package app.ui.styles;

public abstract class StyleableAttrIds {
    /**
     * Five ids: color, alpha and lStar from the platform, then two literals.
     */
    public static final int[] colorStateListItemAttrs = new int[]{
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            2130968626,
            2130969204
    };
    /**
     * Eight literal ids and no platform attributes.
     */
    public static final int[] fontFamilyAttrs = new int[]{
            2130969098, 2130969099,
            2130969100, 2130969101,
            2130969102, 2130969103,
            2130969104, 2130969105
    };
    /**
     * Ten ids: five platform font attributes, followed by five literals.
     */
    public static final int[] fontFamilyFontAttrs = new int[]{
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969096,
            2130969106, 2130969107, 2130969108, 2130969842
    };
    /**
     * Twelve platform gradient attributes, from startColor through endY.
     */
    public static final int[] gradientColorAttrs = new int[]{
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor,
            android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
    };
    /**
     * The first id here also appears in colorStateListItemAttrs; the arrays are independent.
     */
    public static final int[] gradientColorItemAttrs = {android.R.attr.color, android.R.attr.offset};
}
