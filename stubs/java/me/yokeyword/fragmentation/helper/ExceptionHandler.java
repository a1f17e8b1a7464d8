// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.helper.ExceptionHandler: receives the
// transaction faults Fragmentation reports instead of throwing them (see Fragmentation), in a(Exception),
// the short name the app's code overrides.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void a(Exception e);
}
