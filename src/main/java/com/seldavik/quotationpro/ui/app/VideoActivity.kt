/*
 * Plays an intro video whose id comes from app settings held in AppSettingsMemoryCache. onCreate
 * starts the player at once when the cache already holds a non-empty id. Otherwise it asks
 * VideoViewModel to fetch the settings and waits for a LOADING or SUCCESS result to call
 * initializePlayer. initializePlayer stores the id in videoId before initializing the player view,
 * and the listener's onReady later reads that field to load the video.
 */
package com.seldavik.quotationpro.ui.app

import com.seldavik.quotationpro.ui.base.BaseActivity
import android.os.Bundle
import androidx.activity.viewModels
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.seldavik.quotationpro.R
import com.seldavik.quotationpro.data.remote.Status
import com.seldavik.quotationpro.databinding.ActivityVideoBinding
import com.seldavik.quotationpro.utils.AppSettingsMemoryCache
import com.seldavik.quotationpro.utils.LocaleUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class VideoActivity : Hilt_VideoActivity<ActivityVideoBinding>() {
    private val videoViewModel: VideoViewModel by viewModels()
    /**
     * Stays empty until initializePlayer finds an id, so it also serves as the flag that keeps the
     * observer from starting the player twice.
     */
    private var videoId = ""

    override fun createBinding(): ActivityVideoBinding {
        return ActivityVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActionBar()
        bindViewEvents()
        subscribeObserver()
        // show video
        if (this.getYoutubeIntroVideoId() == null) {
            // With no usable id cached, the settings are fetched, and the observer registered by
            // subscribeObserver starts the player once data arrives.
            videoViewModel.fetchAppSettings()
        } else {
            initializePlayer()
        }
    }

    private fun bindViewEvents() {
    }

    private fun setupActionBar() {
        supportActionBar?.title = LocaleUtil.translate(getString(R.string.video_screen_actionbar_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun subscribeObserver() {
        videoViewModel.appSettingsResult.observe(this) { resource ->
            when (resource.status) {
                Status.LOADING, Status.SUCCESS -> {
                    // A LOADING result carries the cached settings and SUCCESS the fetched ones;
                    // the first that yields an id starts the player, once. initializePlayer
                    // rereads the id from AppSettingsMemoryCache, not from this data, so the cache
                    // must already hold it.
                    if (resource.data != null && videoId.isEmpty()) {
                        initializePlayer()
                    }
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Only onReady acts; every other callback is left empty.
     */
    private val youTubePlayerListener = object : YouTubePlayerListener {
        override fun onApiChange(youTubePlayer: YouTubePlayer) {
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        }

        override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
        ) {
        }

        override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
        ) {
        }

        override fun onReady(youTubePlayer: YouTubePlayer) {
            // Starts the video at second 0. videoId is set in initializePlayer before initialize
            // is called, so it is filled by the time the player is ready.
            youTubePlayer.loadVideo(videoId, 0f)
        }

        override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
        ) {
        }

        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        }

        override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        }

        override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        }

    }

    private fun initializePlayer() {
        val youtubeIntroVideoId = this.getYoutubeIntroVideoId()
        // Without a non-empty cached id nothing happens and videoId stays empty, so a later
        // LOADING or SUCCESS result can try again.
        if (youtubeIntroVideoId != null) {
            this.videoId = youtubeIntroVideoId
            // Registers the player view as an observer of this activity's lifecycle so it receives
            // the activity's lifecycle events.
            lifecycle.addObserver(binding.youtubePlayer)
            val options = IFramePlayerOptions.Builder()
                .controls(1)
                .build()
            binding.youtubePlayer.initialize(youTubePlayerListener, options)
        }
    }

    /**
     * Returns null both when the key is missing and when its value is null or empty, so an empty
     * cached value sends onCreate down the fetch path.
     */
    private fun getYoutubeIntroVideoId(): String? {
        if (AppSettingsMemoryCache.contains("android_youtube_intro_video_id")) {
            val value = AppSettingsMemoryCache.getFromMemory("android_youtube_intro_video_id")
            if (!value.isNullOrEmpty()) {
                return AppSettingsMemoryCache.getFromMemory("android_youtube_intro_video_id")
            }
        }
        return null
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation just closes this screen and returns true to mark it handled.
        finish()
        return true
    }
}
