package banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播里的视频页，videoView 为承载视频封面的视图
 */
class VideoBannerHolder(val videoView: View) : RecyclerView.ViewHolder(videoView)
