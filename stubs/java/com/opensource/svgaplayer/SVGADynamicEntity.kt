// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// no dynamic images or texts.
package com.opensource.svgaplayer

class SVGADynamicEntity
