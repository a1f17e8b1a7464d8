// Stand-in for Fragmentation 1.x's me.yokeyword.fragmentation.ISupportActivity: a host whose back
// press reaches its fragments first.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    /** 没有 Fragment 处理返回键时调用 */
    void onBackPressedSupport();
}
