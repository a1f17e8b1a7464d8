// Stand-in for SmartRefreshLayout 1.1's com.scwang.smartrefresh.layout.constant.SpinnerStyle: how a
// header moves while pulled. This stand-in has the one style it draws: the header translates down
// with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
