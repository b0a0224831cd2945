/*
 * Package-wide sound settings, off and zero by default.
 */
package app.svga

var soundEnabled = false

/**
 * Readable anywhere, but assignable only inside this file.
 */
var maxSoundStreams = 0
    private set
