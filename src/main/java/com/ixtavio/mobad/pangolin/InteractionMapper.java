package com.ixtavio.mobad.pangolin;

/**
 * Maps the SDK's interaction type of an ad to the action and the style of its click reports:
 * a download ad's click downloads an app, any other opens a web page.
 */
class InteractionMapper {

    private static final int SDK_TYPE_DOWNLOAD = 4;
    private static final int ACTION_OPEN_PAGE = 1;
    private static final int ACTION_DOWNLOAD = 2;
    private static final int STYLE_WEB = 0;
    private static final int STYLE_APP = 1;

    /**
     * Only type 4 counts as a download. Every other value, unknown ones included, opens a page.
     */
    static int getAdAction(int interactionType) {
        return interactionType == SDK_TYPE_DOWNLOAD ? ACTION_DOWNLOAD : ACTION_OPEN_PAGE;
    }

    /**
     * Splits on the same type as getAdAction, so the action and the style always agree.
     */
    static int getStyle(int interactionType) {
        return interactionType == SDK_TYPE_DOWNLOAD ? STYLE_APP : STYLE_WEB;
    }
}
