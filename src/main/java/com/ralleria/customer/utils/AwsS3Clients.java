/*
 * Lazily creates, in static fields, one Cognito credentials provider, one S3 client and one
 * TransferUtility, and reuses each after its first request. The transfer utility is built on the
 * S3 client, and the client is built on the credentials provider, so a first call to
 * getTransferUtility can create all three in that order. Both the credentials and the client use
 * the ap-northeast-1 region.
 */
package com.ralleria.customer.utils;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

public class AwsS3Clients {
    final static String COGNITO_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID";

    private static AmazonS3Client s3Client;
    private static TransferUtility transferUtility;
    private static CognitoCachingCredentialsProvider credentialsProvider;

    private static CognitoCachingCredentialsProvider getCredentialsProvider(Context ctx) {
        if (credentialsProvider == null) {
            credentialsProvider = new CognitoCachingCredentialsProvider(
                    ctx.getApplicationContext(),
                    COGNITO_POOL_ID,
                    Regions.fromName("ap-northeast-1"));
        }
        return credentialsProvider;
    }

    public static AmazonS3Client getS3Client(Context ctx) {
        if (s3Client == null) {
            // Only the application context is passed on, so the cached objects do not keep a
            // reference to the Activity that first asked for them.
            s3Client = new AmazonS3Client(getCredentialsProvider(ctx.getApplicationContext()));
            s3Client.setRegion(Region.getRegion(Regions.fromName("ap-northeast-1")));
        }
        return s3Client;
    }

    public static TransferUtility getTransferUtility(Context ctx) {
        if (transferUtility == null) {
            transferUtility = new TransferUtility(getS3Client(ctx.getApplicationContext()), ctx.getApplicationContext());
        }
        return transferUtility;
    }

}
