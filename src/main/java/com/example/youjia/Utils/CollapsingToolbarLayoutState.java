/*
 * Three states a collapsing toolbar can be in.
 */
package com.example.youjia.Utils;

/**
 * 折叠标题栏的状态：展开、折叠、中间。
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
