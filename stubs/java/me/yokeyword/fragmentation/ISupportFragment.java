// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.ISupportFragment: a fragment that the
// support API loads, shows, hides and finds, and that may take the host's back press.
package me.yokeyword.fragmentation;

/**
 * The library's interface declares many more methods than this one.
 */
public interface ISupportFragment {
    /** 返回 true 表示已处理返回键 */
    boolean onBackPressedSupport();
}
