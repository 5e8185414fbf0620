package com.sylatix.sonic.d;

/**
 * Told how preparing the sonic animation ended: {@code SonicController.PREPARED} (800) when the
 * frames are loaded, {@code SonicController.PREPARE_FAILED} otherwise.
 */
public interface OnPrepareListener {
    void onPrepared(int code);
}
