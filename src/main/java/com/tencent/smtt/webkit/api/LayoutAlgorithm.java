/*
 * Three layout modes, passed to WebSettings.setLayoutAlgorithm.
 */
package com.tencent.smtt.webkit.api;

public enum LayoutAlgorithm {
    NORMAL,
    SINGLE_COLUMN, 
    NARROW_COLUMNS    
}
