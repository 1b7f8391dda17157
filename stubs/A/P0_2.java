// Stand-in: a converter of an unidentified library under its shrunk name (only app/lazy/LazyConverterHolder, library
// code, makes one): it keeps the defaults it is made with.
package A;

public class P0_2 {
    public final Object defaults;

    public P0_2(Object defaults) {
        this.defaults = defaults;
    }
}
