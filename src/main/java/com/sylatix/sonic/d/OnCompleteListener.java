package com.sylatix.sonic.d;

/**
 * Told when the sonic animation has finished: {@code SonicController.COMPLETED} after the last
 * frame, {@code SonicController.PLAY_FAILED} when a frame could not be drawn or nothing was
 * prepared.
 */
public interface OnCompleteListener {
    void onComplete(int code);
}
