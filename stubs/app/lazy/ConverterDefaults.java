// Stand-in: the defaults of an unidentified library's converter (see A/P0_2.java).
package app.lazy;

public enum ConverterDefaults {
    DEFAULT
}
