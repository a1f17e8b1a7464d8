// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.helper.ExceptionHandler: receives the
// transaction faults Fragmentation reports instead of throwing them (see Fragmentation).
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
