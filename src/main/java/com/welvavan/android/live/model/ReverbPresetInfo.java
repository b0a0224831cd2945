/*
 * Holds a reverb preset's display name and icon resource id, both set once through the
 * constructor.
 */
package com.welvavan.android.live.model;

/** 混响 */
public class ReverbPresetInfo {
    private String rpName;
    private int rpIcon;

    public ReverbPresetInfo(String rpName, int rpIcon) { this.rpName = rpName; this.rpIcon = rpIcon; }
    public String getRpName() { return rpName; }
    public int getRpIcon() { return rpIcon; }
}
