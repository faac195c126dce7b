package com.ixtavio.mobad.cmn.ui.click;

/**
 * The parts of an ad that take clicks. Each has a flag bit; an ad item holds the flags of the
 * areas it lets click.
 */
public enum ClickArea {
    /**
     * Each flag must stay a distinct single bit, or canClick would mix areas.
     */
    ClickBt(1),
    Logo(1 << 1),
    ClickElement(1 << 2);

    public final int flag;

    ClickArea(int flag) {
        this.flag = flag;
    }
}
