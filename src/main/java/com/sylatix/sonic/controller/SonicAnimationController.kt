/*
 * Loads a list of SVG frames on a background thread, then shows them one at a time in a SonicView
 * on the main thread. prepareAnimation has to finish before playAnimation, because playback reads
 * the svgs array that loading replaces. Playback advances about every 33 ms, clears the frames
 * after the last one and calls completion 713 ms later.
 */
package com.sylatix.sonic.controller

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.sylatix.sonic.SvgResources
import com.sylatix.sonic.androidsvg.SVG
import com.sylatix.sonic.widget.SonicView
import java.io.IOException
import java.util.concurrent.Executors

class SonicAnimationController(private val context: Context) {

    private var svgs = SparseArray<SVG>()

    private fun loadSvgs(callback: (SparseArray<SVG>) -> Unit) {
        // Each call creates a new single-thread executor, and the callback runs on that worker
        // thread, not the main thread.
        Executors.newSingleThreadExecutor().execute {
            var i = 0
            val tmpSvgs = SparseArray<SVG>()
            for (resId in SvgResources.artboardIds) {
                try {
                    // Keys stay consecutive from 0, so frame order follows artboardIds.
                    tmpSvgs.put(i, SVG.getFromResource(context.resources, resId))
                    i++
                } catch (iOException: IOException) {
                    // Stop loading; the frames loaded so far are still delivered
                    break
                }
            }
            callback.invoke(tmpSvgs)
        }
    }

    fun playAnimation(
        sonicView: SonicView,
        completion: () -> Unit,
        error: () -> Unit,
    ) {
        // Frames are posted to the main looper so setSvg runs on the UI thread, and index is
        // captured by the Runnable to count the frames shown.
        val handler = Handler(Looper.getMainLooper())
        var index = 0
        handler.post(object : Runnable {
            override fun run() {
                try {
                    sonicView.setSvg(svgs[index])
                    index++
                    if (index < SvgResources.artboardCount) {
                        // Reposts this same Runnable, so frame k appears near 33*k ms; with 30
                        // frames, the last would show near 957 ms.
                        handler.postDelayed(this, 33)
                    } else if (index == SvgResources.artboardCount) {
                        handler.postDelayed({
                            completion()
                        }, 713)
                        // Runs right after completion is scheduled, so a second playAnimation
                        // without a new prepareAnimation finds no frames.
                        svgs.clear()
                    }
                } catch (illegalArgumentException: IllegalArgumentException) {
                    // An IllegalArgumentException during a frame step stops the loop and reports
                    // error.
                    handler.removeCallbacks(this)
                    error()
                }
            }
        })
    }

    fun prepareAnimation(
        completionAnim: () -> Unit,
        error: () -> Unit,
    ) {
        val handler = Handler(Looper.getMainLooper())
        loadSvgs { svgList ->
            if (svgList.size() == SvgResources.artboardCount) {
                this.svgs = svgList
                handler.post {
                    completionAnim()
                }
            } else {
                handler.post {
                    error()
                }
            }
        }
    }
}
