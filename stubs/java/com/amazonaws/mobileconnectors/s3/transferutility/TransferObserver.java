// Stand-in for the AWS Android SDK (com.amazonaws, not served): the handle of one transfer, which
// passes its progress and state changes to the listener set on it.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
  private final int id;
  private TransferListener listener;
  private TransferState state = TransferState.WAITING;

  TransferObserver(int id) {
    this.id = id;
  }

  public void setTransferListener(TransferListener listener) {
    this.listener = listener;
  }

  public void cleanTransferListener() {
    listener = null;
  }

  public TransferState getState() {
    return state;
  }

  void report(TransferState newState, long bytesCurrent, long bytesTotal, Exception error) {
    boolean changed = newState != state;
    state = newState;
    if (listener == null) {
      return;
    }
    if (error != null) {
      listener.onError(id, error);
    } else {
      listener.onProgressChanged(id, bytesCurrent, bytesTotal);
    }
    if (changed) {
      listener.onStateChanged(id, newState);
    }
  }
}
