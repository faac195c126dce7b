package com.ixtavio.mobad.pangolin;

/**
 * Maps the SDK's error codes to this library's: a placement with no ad to NO_AD, any other code
 * to -1, the general failure the adapters also report.
 */
class ErrorCodeMapper {

    private static final int SDK_NO_AD = 20000;
    private static final int NO_AD = 10200;

    static int map(int code) {
        // Every other code, 0 included, maps to -1.
        return code == SDK_NO_AD ? NO_AD : -1;
    }
}
