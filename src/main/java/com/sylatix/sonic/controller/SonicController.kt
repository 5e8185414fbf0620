package com.sylatix.sonic.controller

import android.content.Context
import android.media.RingtoneManager
import com.sylatix.sonic.d.OnCompleteListener
import com.sylatix.sonic.d.OnPrepareListener
import com.sylatix.sonic.widget.SonicView

/**
 * Runs the success sonic: prepare prepares the frames and reports PREPARED or PREPARE_FAILED,
 * isPlaying tells whether it is playing, and play plays the prepared frames on a SonicView, with
 * the sound cue when the type asks for sound. Frames are used up by playing, so each play needs a
 * new prepare.
 */
class SonicController {
    private var animationController: SonicAnimationController? = null
    private var context: Context? = null
    private var type = SonicType.SOUND_AND_ANIMATION
    private var prepared = false
    private var playing = false

    fun prepare(context: Context, type: SonicType, listener: OnPrepareListener) {
        val appContext = context.applicationContext
        this.context = appContext
        this.type = type
        prepared = false
        val controller = SonicAnimationController(appContext)
        animationController = controller
        controller.prepareAnimation(
            {
                prepared = true
                listener.onPrepared(PREPARED)
            },
            { listener.onPrepared(PREPARE_FAILED) },
        )
    }

    fun isPlaying(): Boolean = playing

    fun play(listener: OnCompleteListener, sonicView: SonicView) {
        val controller = animationController
        if (controller == null || !prepared) {
            listener.onComplete(PLAY_FAILED)
            return
        }
        prepared = false
        playing = true
        if (type == SonicType.SOUND_AND_ANIMATION) {
            playSound()
        }
        controller.playAnimation(
            sonicView,
            {
                playing = false
                listener.onComplete(COMPLETED)
            },
            {
                playing = false
                listener.onComplete(PLAY_FAILED)
            },
        )
    }

    /**
     * The sound cue is the device's notification sound.
     */
    private fun playSound() {
        val appContext = context ?: return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) ?: return
        RingtoneManager.getRingtone(appContext, uri)?.play()
    }

    companion object {
        const val PREPARED = 800
        const val PREPARE_FAILED = 801
        const val COMPLETED = 900
        const val PLAY_FAILED = 901
    }
}
