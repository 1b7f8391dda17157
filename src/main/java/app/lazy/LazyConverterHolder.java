/*
 * Keeps one shared P0_2, created from ConverterDefaults.DEFAULT when the class initializes.
 */
package app.lazy;

import A.P0_2;

public abstract class LazyConverterHolder {
    public static final P0_2 converter = new P0_2(ConverterDefaults.DEFAULT);}
