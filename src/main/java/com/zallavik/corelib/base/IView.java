package com.zallavik.corelib.base;

/**
 * View辅助基类BaseActivity、BaseFragment等,用于规范所有view的行为和功能
 */
public interface IView {
}
