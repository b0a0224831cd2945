// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// one sound of an animation.
package com.opensource.svgaplayer.entities

class SVGAAudioEntity {
    var playId: Int? = null
}
