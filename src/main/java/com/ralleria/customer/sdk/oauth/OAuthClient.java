/*
 * Plain public fields; nothing here checks that they are set.
 */
package com.ralleria.customer.sdk.oauth;

/**
 * The client credentials the requests are signed with, and the scopes asked for.
 */
public class OAuthClient {
    public String appKey;
    public String appSecret;
    public String scopes;
}
