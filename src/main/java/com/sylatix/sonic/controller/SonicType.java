package com.sylatix.sonic.controller;

/**
 * What the success sonic plays: the animation with its sound, or the animation alone.
 */
public enum SonicType {
    SOUND_AND_ANIMATION,
    ANIMATION_ONLY
}
