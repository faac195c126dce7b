package com.ixtavio.mobad.service.report;

import com.ixtavio.cmn.an.log.LogTool;

/**
 * Reports what happens to an ad: load failure and success, click, show and close. No reporting
 * server is here, so each report is written to the log.
 */
public class AdReporter {

    /**
     * One shared instance serves every caller; the reporter keeps no state of its own.
     */
    private static final String TAG = "AdReporter";
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * A failed load: the error code, and the milliseconds since the request.
     */
    public void reportFail(String posId, String source, String requestId, int code, long costMillis) {
        report("fail", posId, source, requestId, "code=" + code + " cost=" + costMillis);
    }

    public void reportSuccess(String posId, String source, String requestId, long costMillis) {
        report("success", posId, source, requestId, "cost=" + costMillis);
    }

    /**
     * A click: its action and style, and whether it is the ad's first click.
     */
    public void reportClick(String posId, String source, String requestId, int adAction, int style, boolean first) {
        report("click", posId, source, requestId, "action=" + adAction + " style=" + style + " first=" + first);
    }

    public void reportShow(String posId, String source, String requestId, boolean first) {
        report("show", posId, source, requestId, "first=" + first);
    }

    public void reportClose(String posId, String source, String requestId) {
        report("close", posId, source, requestId, "");
    }

    /**
     * Each event is one info line: the event name, the three ids, then the details. A close has
     * empty details, so its line ends in a space.
     */
    private void report(String event, String posId, String source, String requestId, String details) {
        LogTool.i(TAG, event + " posId=" + posId + " source=" + source + " requestId=" + requestId + " " + details);
    }
}
