package chat

/** Colour presets of the room chat's message bubbles, sender icons and tags. */
enum class BackgroundPreset(val color: Int) { PRESET_PURPLE(0x661E2740), PRESET_RED(0x66FF4A50), PRESET_BLUE(0x663478FC) }

enum class IconPreset(val color: Int) { PRESET_ANCHOR_ICON(0xFFFFA653.toInt()), PRESET_AUDIENCE_ICON(0xFFA7A6B7.toInt()) }

enum class TagPreset(val color: Int) { PRESET_OVAL_PURPLE(0xFFA653FF.toInt()), PRESET_OVAL_RED(0xFFFF4A50.toInt()) }

class BackgroundStyle(val preset: BackgroundPreset)

class IconStyle(val preset: IconPreset)

class TagStyle(val preset: TagPreset)
