/*
 * Services extend this to share the one client set at construction; nothing here checks it for
 * null.
 */
package com.ralleria.customer.sdk.service;

/**
 * Base of the service implementations, giving subclasses the shared client that runs their calls.
 */
public class BaseService {

    protected BaseServiceClient baseServiceClient;

    public BaseService(BaseServiceClient baseServiceClient) {
        this.baseServiceClient = baseServiceClient;
    }
}
