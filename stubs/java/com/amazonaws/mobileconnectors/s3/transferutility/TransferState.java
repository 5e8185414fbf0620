// Stand-in for the AWS Android SDK (com.amazonaws, not served): states of a transfer.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
  /**
   * The SDK's enum also has PAUSED, CANCELED and other states.
   */
  WAITING, IN_PROGRESS, COMPLETED, FAILED
}
