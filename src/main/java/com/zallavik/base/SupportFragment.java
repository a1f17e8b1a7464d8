package com.zallavik.base;

/**
 * 应用内 Fragment 的基类，承接 Fragmentation 的 SupportFragment
 */
public class SupportFragment extends me.yokeyword.fragmentation.SupportFragment {
}
