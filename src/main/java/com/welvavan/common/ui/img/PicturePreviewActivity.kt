/*
 * Reads a list of picture addresses and a start index from the intent. It builds a black
 * full-screen image with an index label under it, all in code, and loads the current picture with
 * Glide. Each tap advances the position and reloads; a tap on the last picture closes the
 * activity. start packs the extras under the keys onCreate reads.
 */
package com.welvavan.common.ui.img

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * Shows one of the given pictures full screen with its place ("2/5"); a tap moves to the next one, the last tap closes.
 */
class PicturePreviewActivity : AppCompatActivity() {

    private lateinit var pictures: List<String>
    private var position = 0
    private lateinit var imageView: ImageView
    private lateinit var indexText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes empty; show then draws nothing, and the first tap closes.
        pictures = intent.getStringArrayListExtra(EXTRA_LIST) ?: arrayListOf()
        // The index is used as given, so callers pass 0 until the list size; show indexes the list
        // with it directly.
        position = intent.getIntExtra(EXTRA_POSITION, 0)
        imageView = ImageView(this).apply { setBackgroundColor(Color.BLACK) }
        indexText = TextView(this).apply { setTextColor(Color.WHITE) }
        setContentView(FrameLayout(this).apply {
            addView(imageView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(indexText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
        imageView.setOnClickListener {
            // With 5 pictures at position 3 (label "4/5"), a tap moves to 4 ("5/5"). The next tap
            // finds 5 < 5 false and finishes.
            if (position + 1 < pictures.size) {
                position++
                show()
            } else {
                finish()
            }
        }
        show()
    }

    private fun show() {
        // An empty list keeps the label blank and avoids indexing into it.
        if (pictures.isEmpty()) return
        indexText.text = "${position + 1}/${pictures.size}"
        Glide.with(this).load(pictures[position]).into(imageView)
    }

    companion object {
        const val EXTRA_LIST = "list"
        const val EXTRA_POSITION = "position"

        @JvmStatic
        fun start(context: Context, list: List<String>, position: Int) {
            context.startActivity(Intent(context, PicturePreviewActivity::class.java).apply {
                // Copied into an ArrayList because putStringArrayListExtra takes that type.
                putStringArrayListExtra(EXTRA_LIST, ArrayList(list))
                putExtra(EXTRA_POSITION, position)
            })
        }
    }
}
