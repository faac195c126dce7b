package com.velsavex.configs;

/**
 * One ad platform's account in the config file.
 */
public class AdConfig {
    /**
     * Both stay null until set; nothing here checks them.
     */
    public String app_id;
    public String appSecret;
}
